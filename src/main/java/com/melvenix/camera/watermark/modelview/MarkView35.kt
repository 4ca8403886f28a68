/*
 * Sends each formatted item to a title, date or location text according to its type during
 * bindData, and copies each value as it is. The other overrides are empty.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView35Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView35 : BaseMarkView<MarkView35Binding>() {
    override fun getViewBinding(context: Context): MarkView35Binding {
        return MarkView35Binding.inflate(LayoutInflater.from(context))
    }

    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
    }

    override fun bindData(context: Context) {
        mBinding?.run {
            mWaterMarkModel?.formatItem()?.run {
                this.forEach {
                    // Anything that is not type 0 or type 2 goes to tvLocation, so with several
                    // such items the last one wins. A null value shows as the text "null".
                    when (it.type) {
                        0 -> {
                            tvTitle.text = it.value.toString()
                        }
                        2 -> {
                            tvData.text = it.value.toString()
                        }
                        else -> {
                            tvLocation.text = it.value.toString()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {}
}
