/*
 * Fills a watermark layout with the current date and time and with text taken from the model
 * items. refreshDate splits the date into separate year, month, day, hour, minute and second
 * views. bindData walks the items to set the title and the location. Both methods do nothing while
 * mBinding is null.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView42Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import java.util.Date

class MarkView42 : BaseMarkView<MarkView42Binding>() {
    override fun initView() {

    }

    /**
     * Only date is read, and time is ignored. "HH" gives a 24-hour value, so 3 pm shows as "15".
     */
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.let {
            val calendar = date.toCalendar()
            it.tvYears.text = calendar.format("yyyy")
            it.tvMonth.text = calendar.format("MM")
            it.tvDay.text = calendar.format("dd")

            it.tvHours.text = calendar.format("HH")
            // tvMil receives the minute field ("mm").
            it.tvMil.text = calendar.format("mm")
            it.tvSeconds.text = calendar.format("ss")
        }
    }

    override fun getViewBinding(context: Context): MarkView42Binding {
        return MarkView42Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        mBinding?.let {
            // Items are scanned in order, so when several items match, the last one sets the text.
            // A blank "内容" value shows a prompt at half opacity instead of leaving the slot empty.
            mWaterMarkModel?.items?.forEach {  model ->
                if (model.type == 0 && model.key == "内容"){
                    val value = model.stringValue()
                    if (value.isBlank()) {
                        it.tvTitle.text = "请输入内容…"
                        it.tvTitle.alpha = 0.5f
                    } else {
                        it.tvTitle.text = value
                        it.tvTitle.alpha = 1f
                    }
                } else if (model.type == 3) {
                    it.tvLocation.text = model.stringValue()
                }
            }
        }
    }
}
