/*
 * Fills a watermark layout with hour, date, weekday (plus weather when enabled) and address, all
 * taken from the model's items. It then tints the texts and a line view by a color item and fades
 * the line by an alpha item. bindData does all of this once and then calls startLoop; refreshDate
 * later rewrites only the hour text. getColor turns a color setting into a color int for both the
 * text step and the line step.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView53Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView53 : BaseMarkView<MarkView53Binding>() {
    /**
     * Named color settings are swapped for their stored values; any other string goes to
     * Color.parseColor unchanged, so it must already be a parsable color such as "#RRGGBB", or
     * parseColor throws IllegalArgumentException.
     */
    private fun getColor(value: String): Int {
        var colorValue = value
        when (value) {
            GlobalData.color_default -> {
                colorValue = GlobalData.color_default_value
            }
            GlobalData.color_black -> {
                colorValue = GlobalData.color_black_value
            }
            GlobalData.color_white -> {
                colorValue = GlobalData.color_white_value
            }
            GlobalData.color_red -> {
                colorValue = GlobalData.color_red_value
            }
            GlobalData.color_blue -> {
                colorValue = GlobalData.color_blue_value
            }
            GlobalData.color_yellow -> {
                colorValue = GlobalData.color_yellow_value
            }
            GlobalData.color_purple -> {
                colorValue = GlobalData.color_purple_value
            }
            else -> {}
        }
        return Color.parseColor(colorValue)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // The model's ownerTime is used when present; without it, or without a model, the global
        // mark timestamp is used.
        val timestamp =
            if (mWaterMarkModel?.ownerTime == null) GlobalData.myMarkTimeStamp else mWaterMarkModel?.ownerTime
        val date = Date(timestamp!!)
        val hour = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.ftHour?.text = hour
        val time = TimeUtils.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        mBinding?.ftTime?.text = time
        //星期和天气
        val weather = mWaterMarkModel?.formatItem()?.find {
            it.type == 7
        }
        val weekWeather = mBinding?.ftWeekWeather
        // Weather is appended only when its item exists and is switched on, giving the weekday, a
        // space, then the weather value.
        if (weather != null && weather.isSwitch) {
            val weatherValue = AppUtil.getWeek(date) + ' ' + weather.value
            weekWeather?.text = weatherValue
        } else {
            weekWeather?.text = AppUtil.getWeek(date)
        }
        //地址
        val address = mWaterMarkModel?.formatItem()?.find {
            it.type == 3
        }
        mBinding?.ftAddress?.text = address?.getValue()
        //颜色
        val color = mWaterMarkModel?.formatItem(all = true)?.find {
            it.type == 14
        }
        color?.let {
            mBinding?.apply {
                ftTime.setTextColor(getColor(it.value.toString()))
                ftHour.setTextColor(getColor(it.value.toString()))
                ftAddress.setTextColor(getColor(it.value.toString()))
                ftWeekWeather.setTextColor(getColor(it.value.toString()))
                // The default setting uses a drawable resource for the line; every other setting
                // gets a plain fill of the parsed color.
                if (it.value.toString() == GlobalData.color_default) {
                    viewLine.setBackgroundResource(R.drawable.bg_ffb629)
                } else {
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.setColor(getColor(it.value.toString()))
                    viewLine.background = gradientDrawable
                }
            }
        }

        //透明度
        val alpha = mWaterMarkModel?.formatItem(all = true)?.find {
            it.type == 13
        }
        alpha?.let {
            mBinding?.apply {
                // mutate() keeps the alpha change off other users of the same drawable. This runs
                // after the color step, so it fades whichever background that step set; an alpha
                // of 0.5 gives 127.
                val background = viewLine.background.mutate()
                background.alpha = (255 * alpha.alpha).toInt()
            }
        }

        startLoop()
    }

    override fun initView() {}

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        // Date and weekday are not refreshed here; they keep the values from the last bindData.
        val hour = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.ftHour?.text = hour
    }

    override fun getViewBinding(context: Context): MarkView53Binding =
        MarkView53Binding.inflate(LayoutInflater.from(context))
}
