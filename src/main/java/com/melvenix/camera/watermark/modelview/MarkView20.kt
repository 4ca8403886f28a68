/*
 * Fills a two-line watermark from the model's formatted items: the first type-2 item gives the
 * time text and the first type-3 item gives the address.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView20Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView20 : BaseMarkView<MarkView20Binding>() {
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun bindData(context: Context) {
        // type 2: time item
        val timeItem =
            mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 2 }
        // The time value gets the model's moduleId as modelId, unlike the address. A missing item
        // sets the text to null.
        mBinding?.ftTime?.text = timeItem?.getValue(modelId = mWaterMarkModel?.moduleId)

        // type 3: address item
        val addressItem =
            mWaterMarkModel?.formatItem()?.firstOrNull { it.type == 3 }
        mBinding?.ftAddress?.text = addressItem?.getValue()
    }

    override fun initView() {
    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, interval: Long) {
    }

    override fun getViewBinding(context: Context): MarkView20Binding {
        return MarkView20Binding.inflate(LayoutInflater.from(context))
    }
}
