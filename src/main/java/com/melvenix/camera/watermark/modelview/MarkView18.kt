/*
 * Shows a watermark with one HH:mm field and a dotted year.month.day date. Both come from
 * GlobalData.myMarkTimeStamp, with no model time consulted. bindData sets both and starts the
 * loop, while refreshDate updates only the HH:mm field from the Date it receives, so the date
 * keeps its bound value.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView18Binding
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView18 : BaseMarkView<MarkView18Binding>() {

    @SuppressLint("SimpleDateFormat")
    override fun bindData(context: Context) {
        val beijTime = Date(GlobalData.myMarkTimeStamp)
        mBinding?.ftHhMm?.text = TimeUtils.date2String(beijTime, SimpleDateFormat("HH:mm"))
        mBinding?.ftTime?.text = TimeUtils.date2String(beijTime, SimpleDateFormat("yyyy.MM.dd"))
        startLoop()//开启循环刷新
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timestamp: Long) {
        // A time of 7:30 am is written as 07:30.
        mBinding?.ftHhMm?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm"))
    }

    override fun initView() {

    }

    override fun getViewBinding(context: Context): MarkView18Binding {
        return MarkView18Binding.inflate(LayoutInflater.from(context))
    }
}
