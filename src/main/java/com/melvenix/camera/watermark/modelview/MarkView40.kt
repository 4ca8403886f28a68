/*
 * Shows a title and a combined date line, sending each formatted item by type: type 0 is the
 * title, type 2 is the time, and any other type is the week text.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.melvenix.camera.databinding.MarkView40Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

@Keep
class MarkView40 : BaseMarkView<MarkView40Binding>() {
    override fun initView() {

    }

    override fun bindData(context: Context) {
        mBinding?.apply {
            var time = ""
            var week = ""
            mWaterMarkModel?.formatItem()?.let { list ->
                list.forEachIndexed { _, baseMarkModel ->
                    when (baseMarkModel.type) {
                        0 -> {
                            title.text = baseMarkModel.value.toString()
                        }

                        2 -> {
                            time = baseMarkModel.value.toString()
                        }

                        else -> {
                            week = baseMarkModel.value.toString()
                        }
                    }
                }
            }
            // The two values are joined with one space. If neither value was found, the line is
            // just that space.
            data.text = "$time $week"
        }

    }

    override fun getViewBinding(context: Context): MarkView40Binding =
        MarkView40Binding.inflate(LayoutInflater.from(context))

    override fun refreshDate(date: Date, time: Long) {
    }

}
