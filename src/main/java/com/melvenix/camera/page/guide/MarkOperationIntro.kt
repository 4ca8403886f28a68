package com.melvenix.camera.page.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melvenix.wms.fields.dayTakeCount.parentView

/**
 * 获取内容布局
 */
fun Activity.findContentView(): FrameLayout? {
	// Null when the content view is missing or is not a FrameLayout.
	val decor = window.decorView.findViewById<View>(android.R.id.content)
	return decor as? FrameLayout
}

/**
 * 从父布局中移除自身
 */
fun View.removeFromParent() {
	// The parent must be a ViewGroup; the cast throws for any other type.
	parentView()?.run {
		(this as ViewGroup).removeView(this@removeFromParent)
	}
}

/**
 * Shows immediately with time defaulting to 5000 and returns the instance.
 */
fun View.createMarkOperationIntro(
	activity: Activity, msg: String, time: Long = 5 * 1000L
): MarkOperationIntro {
	return MarkOperationIntro(
		this, activity
	).let {
		it.show(msg, time)
		it
	}
}
