/*
 * Text view that darkens while pressed. A down event sets isClicking and schedules a redraw, and
 * up or cancel clears it. onDraw paints a black layer at alpha 25 over the text while the flag is
 * set. Touch handling is still passed to the superclass, so clicks behave as usual.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * 按下时在文字上叠加一层半透明的暗色
 */
class ClickDarkTextView(
    ctx: Context, attributeSet: AttributeSet
) : AppCompatTextView(ctx, attributeSet) {

    var isClicking = false

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isClicking) {
            canvas?.drawARGB(25,0,0,0)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isClicking = true
                    postInvalidate()
                }
                MotionEvent.ACTION_UP -> {
                    isClicking = false
                    postInvalidate()
                }
                MotionEvent.ACTION_CANCEL -> {
                    isClicking = false
                    postInvalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
