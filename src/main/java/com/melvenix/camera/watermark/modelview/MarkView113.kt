/*
 * Fills a fixed layout with time, date, weekday with optional weather, and an optional address.
 * The date comes from GlobalData.myMarkTimeStamp and the rest from the model's formatted items.
 * bindData fills every field and then calls startLoop. refreshDate rewrites only time and date, so
 * weekday, weather and address keep what bindData set.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView113Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView113 : BaseMarkView<MarkView113Binding>() {


    override fun initView() {
    }

    override fun getViewBinding(context: Context): MarkView113Binding {
        return MarkView113Binding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun bindData(context: Context) {
        // The timestamp comes from GlobalData, not from the model.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.time?.text =
            TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        val str = TimeUtils.date2String(date, SimpleDateFormat("yyyy/MM/dd"))
        mBinding?.date?.text = str

        // Only the first type-7 item is used. `== true` treats a missing item like a switched-off
        // one, and both show the weekday alone.
        val typeTime = mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 7 }
        if (typeTime?.isSwitch == true) {
            // The weather value follows the weekday after one space, with "℃" rewritten as "°C".
            mBinding?.weekAndWeather?.text =
                AppUtil.getWeek(date) + " " + (typeTime.value
                    ?.toString() ?: "").replace(
                    "℃",
                    "°C"
                )
        } else {
            mBinding?.weekAndWeather?.text = AppUtil.getWeek(date)
        }
        // The address group is shown only when the first type-3 item exists and is switched on.
        // Otherwise the whole group is hidden.
        val addressModel = mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 3 }
        if (addressModel?.isSwitch == true) {
            mBinding?.address?.text = addressModel.getValue()
            mBinding?.addressGroup?.visible()
        } else {
            mBinding?.addressGroup?.gone()
        }

        startLoop()
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.time?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
        mBinding?.date?.text = TimeUtils.date2String(date, SimpleDateFormat("yyyy/MM/dd"))
    }
}
