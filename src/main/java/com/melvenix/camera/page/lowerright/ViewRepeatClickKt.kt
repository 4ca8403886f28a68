package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

// Calls back once on press, then every 20 ms after the press has been held for 800 ms.
@SuppressLint("ClickableViewAccessibility")
fun View.setOnRepeatClickListener(call: (View) -> Unit) {
    val view = this
    val clickRunnable = object : Runnable {
        override fun run() {
            call(view)
            // Reposts itself every 20 ms until UP or CANCEL removes it.
            postDelayed(this, 20)
        }
    }
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            call(view)
            // A press released within 800 ms fires once.
            view.postDelayed(clickRunnable, 800)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            view.removeCallbacks(clickRunnable)
        }
        // Consuming every event keeps UP and CANCEL coming to this listener.
        return@setOnTouchListener true
    }
}
