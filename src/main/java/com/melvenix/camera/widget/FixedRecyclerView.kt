/*
 * A list that ignores all touch input. Every touch hook returns false without calling the base
 * class, so neither it nor its children react to touches.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class FixedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun draw(c: Canvas?) {
        // Any exception thrown while drawing is caught and discarded instead of propagating.
        runCatching {
            super.draw(c)
        }
    }
}
