package com.melvenix.camera.page.guide

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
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

/**
 * A hint bubble over the activity's content, placed under [anchor] (the watermark), telling how the mark is
 * operated. It removes itself after the time given to [show], or when the user operates the mark.
 */
class MarkOperationIntro(private val anchor: View, private val activity: Activity) {
	private var tip: TextView? = null

	fun show(msg: String, time: Long) {
		val content = activity.findContentView() ?: return
		dismiss(activity)
		val location = IntArray(2).also { anchor.getLocationInWindow(it) }
		val origin = IntArray(2).also { content.getLocationInWindow(it) }
		val view = TextView(activity).apply {
			text = msg
			setTextColor(Color.WHITE)
			setPadding(24, 12, 24, 12)
			background = GradientDrawable().apply {
				cornerRadius = 12f
				setColor(0xCC000000.toInt())
			}
		}
		val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
			leftMargin = location[0] - origin[0]
			topMargin = location[1] - origin[1] + anchor.height
		}
		content.addView(view, params)
		tip = view
		shown[activity] = this
		view.postDelayed({ dismissTip() }, time)
	}

	private fun dismissTip() {
		tip?.removeFromParent()
		tip = null
		if (shown[activity] === this) shown.remove(activity)
	}

	companion object {
		private val shown = java.util.WeakHashMap<Activity, MarkOperationIntro>()

		/**
		 * The user has operated the mark (dragged or tapped it): the intro of [activity] has done its job and goes.
		 */
		fun show(activity: Activity) {
			dismiss(activity)
		}

		private fun dismiss(activity: Activity) {
			shown[activity]?.dismissTip()
		}
	}
}
