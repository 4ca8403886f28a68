/*
 * Dims the text to half opacity while a touch is held and restores full opacity on release or
 * cancel. The base class still handles every event, so clicks keep working.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class ClickTransparentTextView(ctx: Context, attributeSet: AttributeSet) :
    AppCompatTextView(ctx, attributeSet) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> alpha = 0.5F
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            -> alpha = 1F
        }
        return super.onTouchEvent(event)
    }
}
