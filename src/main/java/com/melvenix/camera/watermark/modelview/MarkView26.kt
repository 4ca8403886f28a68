/*
 * Shows the weekday, the year and the month with day of the date given to refreshDate, each in its
 * own text view. In this class, neither bindData nor initView calls startLoop.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView26Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView26 : BaseMarkView<MarkView26Binding>() {
    override fun getViewBinding(context: Context): MarkView26Binding =
        MarkView26Binding.inflate(LayoutInflater.from(context))

    override fun bindData(context: Context) {
        mWaterMarkModel?.formatItem()
    }

    override fun initView() {
    }


    override fun refreshDate(date: Date, timeStamp: Long) {
        mBinding?.run {
            tvWeek.text = AppUtil.getWeek(date)
            tvYear.text = TimeUtils.date2String(date, "yyyy")
            // Literal characters follow the month and the day. Both numbers are padded to two
            // digits, so month 3 and day 7 appear as 03 and 07.
            tvMonth.text = TimeUtils.date2String(date, "MM月dd日")
        }
    }

}
