/*
 * Holds one guide step's target view, tip text and minimum highlight size, where -1 or any value
 * of 0 or less means no minimum.
 */
package com.melvenix.camera.page.guide

import android.view.View

data class GuideStep(
	private val view: View,
	private val text: String,
	private val size: Int = -1
) {
	fun getPadding() = size

	fun getTipText() = text

	fun getTargetView(): View = view
}
