/*
 * Shows a clock, the date with its weekday, and an address. startLoop is called from initView, not
 * bindData. Each refreshDate rewrites all three texts from the date it is given and the model's
 * current address item.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView27Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView27 : BaseMarkView<MarkView27Binding>() {
    override fun getViewBinding(context: Context): MarkView27Binding =
        MarkView27Binding.inflate(LayoutInflater.from(context))

    override fun bindData(context: Context) {
    }

    override fun initView() {
        startLoop()
    }


    @SuppressLint("SetTextI18n")
    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.run {
            tvClock.text = TimeUtils.date2String(date, "HH:mm")
            // Two spaces separate the date and the weekday.
            tvYear.text =
                "${TimeUtils.date2String(date, "yyyy-MM-dd")}  ${AppUtil.getWeek(date)}"
            // The fixed fallback string shows when the model, the address item or its string value
            // is null.
            tvLocation.text = mWaterMarkModel?.getItemWithType(MarkItemType.Address, true)?.stringValue() ?: "定位失败"
        }
    }

}
