/*
 * Writes the model's items into a date line and a single content line during bindData. initView
 * and refreshDate do nothing.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView34Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView34 : BaseMarkView<MarkView34Binding>() {
    override fun getViewBinding(context: Context): MarkView34Binding {
        return MarkView34Binding.inflate(LayoutInflater.from(context))
    }

    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
    }

    override fun bindData(context: Context) {
        mBinding?.run {
            mWaterMarkModel?.formatItem()?.run {
                this.forEach {
                    // The date text is the item's own value followed by the weekday of
                    // GlobalData.myMarkTimeStamp. Every other type, title included, goes to
                    // tvContent, so the last such item in the list is the one left showing.
                    if (it.type == 2) {
                        tvData.text = "${it.value} ${
                            AppUtil.getWeek(Date(GlobalData.myMarkTimeStamp))
                        }"
                    } else {
                        tvContent.text = it.value.toString()
                    }

                }
            }
        }
    }

    override fun initView() {}
}
