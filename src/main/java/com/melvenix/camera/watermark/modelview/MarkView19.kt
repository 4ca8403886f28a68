/*
 * Shows a watermark with an HH:mm field, a dotted date plus the weekday from AppUtil.getWeek, and
 * an address from the model's formatted items. bindData fills all three and calls startLoop.
 * refreshDate rewrites only the HH:mm field, so the date, weekday and address keep their bound
 * values.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView19Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView19 : BaseMarkView<MarkView19Binding>() {

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // The model's ownerTime is used when present; otherwise the shared
        // GlobalData.myMarkTimeStamp is used.
        val time = mWaterMarkModel?.ownerTime ?: GlobalData.myMarkTimeStamp
        val beijTime = Date(time)
        mBinding?.ftHour?.text = TimeUtils.date2String(beijTime, SimpleDateFormat("HH:mm"))
        mBinding?.ftTime?.text =
            TimeUtils.date2String(beijTime, SimpleDateFormat("yyyy.MM.dd")) + " " + AppUtil.getWeek(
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
        mBinding?.ftHour?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }

    override fun initView() {

    }

    override fun getViewBinding(context: Context): MarkView19Binding {
        return MarkView19Binding.inflate(LayoutInflater.from(context))
    }
}
