/*
 * Fills a two-field watermark from the model's formatted items, sending each item to the clock
 * text or the content text according to its type.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.melvenix.camera.databinding.MarkView38Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

@Keep
class MarkView38 : BaseMarkView<MarkView38Binding>() {
    override fun initView() {

    }

    override fun bindData(context: Context) {
        mBinding?.apply {
            // Items are matched by type, not by position. Type 2 goes to clock and type 0 goes to
            // content, and other types are skipped. A later item of the same type overwrites the
            // text of an earlier one.
            mWaterMarkModel?.formatItem()?.let { list ->
                list.forEachIndexed { _, baseMarkModel ->
                    if (baseMarkModel.type == 2) {
                        clock.text = baseMarkModel.value.toString()
                    } else if (baseMarkModel.type == 0) {
                        content.text = baseMarkModel.value.toString()
                    }
                }
            }
        }

    }

    override fun getViewBinding(context: Context): MarkView38Binding =
        MarkView38Binding.inflate(LayoutInflater.from(context))

    override fun refreshDate(date: Date, time: Long) {
    }

}
