/*
 * Only inflates its layout. Data binding, view setup and date refresh are all empty, so the view
 * shows just what the layout holds and never changes with the model or the clock.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.melvenix.camera.databinding.MarkView116Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView116 : BaseMarkView<MarkView116Binding>() {

    override fun getViewBinding(context: Context): MarkView116Binding {
        return MarkView116Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
    }

    override fun initView() {
    }

    override fun refreshDate(date: Date, timeStamp: Long) {

    }
}
