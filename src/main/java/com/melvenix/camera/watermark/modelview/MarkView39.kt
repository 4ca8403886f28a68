/*
 * Builds a day-counter watermark from the model's items: a note, a day label and two dates. It
 * then shows a date line, the millisecond gap between the two dates, and a heading chosen by which
 * date is later.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView39Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

@Keep
class MarkView39 : BaseMarkView<MarkView39Binding>() {
    override fun initView() {

    }

    override fun bindData(context: Context) {
        var content = ""
        var time = ""
        var day = ""
        var dayTime = 0L
        var curTime = 0L
        mWaterMarkModel?.formatItem()?.let { list ->
            list.forEachIndexed { _, baseMarkModel ->
                if (baseMarkModel.type == 0) {
                    content = baseMarkModel.value.toString()
                } else if (baseMarkModel.type == 3) {
                    day = baseMarkModel.value.toString()
                } else if (baseMarkModel.type == 2) {
                    // Among type 2 items, one whose className contains "event" is the target date.
                    // Any other is the current date, and its raw text also feeds the date line.
                    if (baseMarkModel.className?.contains("event") == true){
                        dayTime = TimeUtils.string2Millis(baseMarkModel.value.toString(), "yyyy-MM-dd")
                    }else{
                        curTime = TimeUtils.string2Millis(baseMarkModel.value.toString(), "yyyy-MM-dd")
                        time = baseMarkModel.value.toString()
                    }
                }
            }
        }
        mBinding?.apply {
            data.text = "${time}·${day}"
            this.day.setText(dayTime - curTime)

            // Both dates are parsed with the same day-only pattern, so dates on the same day pick
            // the same-day heading. With no event item, dayTime stays 0 and the last branch wins.
            if (dayTime > curTime){
                title.text = "距离${content}还有"
            }else if(dayTime == curTime){
                title.text = "今天${content}"
            }else{
                title.text = "今天是${content}的"
            }
        }

    }

    override fun getViewBinding(context: Context): MarkView39Binding =
        MarkView39Binding.inflate(LayoutInflater.from(context))

    override fun refreshDate(date: Date, time: Long) {
    }

}
