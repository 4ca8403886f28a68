/*
 * Runs a step-by-step guide overlay over an activity. Steps are added first. show() then opens
 * step 0, and each next() moves on until the last step, after which dismiss() removes the overlay
 * and reports through onFinished whether the user skipped. Each manager creates one overlay view
 * and swaps out any earlier view with the same tag in the content frame.
 */
package com.melvenix.camera.page.guide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.melvenix.wms.fields.dayTakeCount.parentView

class GuideIntroManager(activity: Activity) {

	private val steps = mutableListOf<GuideStep>()

	/**
	 * Stays -1 until show() runs. A next() call made before show() moves to step 0, or dismisses
	 * when there are no steps.
	 */
	private var currentIndex = -1

	var onFinished: (Boolean) -> Unit = {}

	private var guideView: GuideIntroView?

	init {
		guideView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)?.run {
			findViewWithTag<GuideIntroView>("tag-guide-intro")?.let {
				removeView(it)
			}
			GuideIntroView(activity).apply {
				visibility = View.INVISIBLE
				tag = "tag-guide-intro"
				this@run.addView(this, ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				))
			}
		}
	}

	val stepCount get() = steps.size

	fun addStep(step: GuideStep) {
		steps.add(step)
	}

	fun getStep(index: Int) = steps[index]

	/**
	 * The overlay is removed only when parentView() returns a ViewGroup. onFinished runs on every
	 * call, even when there is nothing left to remove.
	 */
	fun dismiss(isSkip: Boolean = false) {
		guideView?.apply {
			parentView()?.run {
				if (this is ViewGroup) {
					removeView(this@apply)
				}
			}
		}
		onFinished.invoke(isSkip)
	}

	fun show() {
		if (steps.isNullOrEmpty()) {
			dismiss()
			return
		}
		// If the content frame was not found in init, there is no overlay, so the guide finishes
		// at once.
		guideView?.also {
			currentIndex = 0
			it.showStep(this, 0)
			it.bringToFront()
		} ?: kotlin.run {
			dismiss()
		}
	}

	fun next() {
		if (currentIndex >= steps.size - 1) {
			dismiss()
		} else {
			currentIndex++
			guideView?.showStep(this, currentIndex)
		}
	}
}
