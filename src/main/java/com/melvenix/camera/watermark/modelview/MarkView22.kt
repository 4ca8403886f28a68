/*
 * Shows a title, a time line and an address for a watermark. bindData takes the title from the
 * first item of type 0, the address from the first of type 3 and the time from
 * GlobalData.myMarkTimeStamp, then calls startLoop. refreshDate later rewrites only the time, in
 * the same pattern.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView22Binding
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.text.SimpleDateFormat
import java.util.Date

class MarkView22 : BaseMarkView<MarkView22Binding>() {
    override fun getViewBinding(context: Context): MarkView22Binding =
        MarkView22Binding.inflate(LayoutInflater.from(context))

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        val date = Date(GlobalData.myMarkTimeStamp)
        // With no model or no type-0 item, the title text is set to null.
        val model = mWaterMarkModel?.formatItem()?.find { it.type == 0 }
        // The placeholder text of an unedited item is replaced by a default title
        (if ("点击编辑本条内容" == model?.getValue())
            "定格这一刻"
        else model?.getValue()).let { mBinding?.ftTitle?.text = it }
        TimeUtils.date2String(date, SimpleDateFormat("HH:mm yyyy.MM.dd")).let { mBinding?.ftTime?.text = it }
        val addressModel = mWaterMarkModel?.formatItem()?.find { it.type == 3 }
        mBinding?.ftAddress?.text = addressModel?.getValue()
        startLoop()
    }

    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeStamp: Long) {
        // Uses the date passed in, not GlobalData.myMarkTimeStamp, so the time shown follows the
        // caller after the first bind.
        mBinding?.ftTime?.text = TimeUtils.date2String(date, SimpleDateFormat("HH:mm yyyy.MM.dd"))
    }

}
