/*
 * Fills a watermark layout from a millisecond timestamp. The hour and minute go into separate
 * fields, and the day line joins a year-month-day string with AppUtil.getWeek. The address comes
 * from the model's formatted items. bindData sets everything once and calls startLoop, while
 * refreshDate rewrites only the time fields, so bindData must run first.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView17Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView17 : BaseMarkView<MarkView17Binding>() {

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        // The model's ownerTime is used unless the model or its ownerTime is null; then the shared
        // GlobalData.myMarkTimeStamp supplies the time.
        val time = mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp
        val beijTime = Date(time)
        // Two-digit 24-hour values in the default time zone, so 9:05 pm shows as 21 and 05.
        mBinding?.ftHour?.text = TimeUtils.date2String(beijTime, SimpleDateFormat("HH"))
        mBinding?.ftMinute?.text = TimeUtils.date2String(beijTime, SimpleDateFormat("mm"))
        mBinding?.ftTime?.text =
            TimeUtils.date2String(beijTime, SimpleDateFormat("yyyy年MM月dd日")) + " " + AppUtil.getWeek(
                beijTime
            )
        // item of type 3 holds the text shown in the address line
        mBinding?.ftAddress?.text =
            mWaterMarkModel?.formatItem()
                ?.firstOrNull { it.type == 3 }?.getValue()
        startLoop()//开启循环刷新
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        // Hour and minute are refreshed here; date and address keep the values set in bindData.
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH"))
        mBinding?.ftMinute?.text = TimeUtils.date2String(date, SimpleDateFormat("mm"))
    }

    override fun initView() {

    }

    override fun getViewBinding(context: Context): MarkView17Binding {
        return MarkView17Binding.inflate(LayoutInflater.from(context))
    }
}
