/*
 * Keeps MarkView9's behavior but uses its own layout and icon. The MarkView115 layout is inflated,
 * and its root is rebound as a MarkView9Binding so the inherited code can drive it.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.melvenix.camera.R
import com.melvenix.camera.databinding.MarkView115Binding
import com.melvenix.camera.databinding.MarkView9Binding

@StabilityInferred(parameters = 0)
class MarkView115 : MarkView9() {

    override fun getViewBinding(context: Context): MarkView9Binding {
        val bind = MarkView115Binding.inflate(LayoutInflater.from(context))
        // bind throws if the 115 layout lacks any view ID and type that MarkView9Binding requires.
        return MarkView9Binding.bind(bind.root)
    }

    override val icon: Int get() {
        return R.drawable.jr_icon_circle_6dp_fbc43f_115
    }
}
