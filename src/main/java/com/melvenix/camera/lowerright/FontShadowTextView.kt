/*
 * Renders text like its parent view but repeats the drawing so its shadow builds up, with the
 * repeat count adjustable at runtime.
 */
package com.melvenix.camera.lowerright

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.melvenix.camera.widget.FontTextView

import kotlin.jvm.JvmOverloads

class FontShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs) {

    /**
     * Extra draw passes before the final one; setting it invalidates so the new count shows on the
     * next frame.
     */
    var times: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    // Drawing the text repeatedly stacks its shadow to make it stronger
    override fun onDraw(canvas: Canvas?) {
        for (i in 0 until times) {
            super.onDraw(canvas)
        }
        // The view is always drawn once more, so times = 2 gives three passes and zero or negative
        // gives one.
        super.onDraw(canvas)
    }
}
