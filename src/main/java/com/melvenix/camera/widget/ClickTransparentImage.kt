/*
 * Image view that drops to half opacity on touch down and returns to full opacity on up or cancel.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按下时变为半透明
 */
class ClickTransparentImage(
    ctx: Context, attributeSet: AttributeSet
) : AppCompatImageView(ctx, attributeSet) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    alpha = 0.5f
                }
                MotionEvent.ACTION_UP -> {
                    alpha = 1f
                }
                MotionEvent.ACTION_CANCEL -> {
                    alpha = 1f
                }
            }
        }
        // The superclass result is returned unchanged, so click handling is unaffected by the
        // alpha change.
        return super.onTouchEvent(event)
    }
}
