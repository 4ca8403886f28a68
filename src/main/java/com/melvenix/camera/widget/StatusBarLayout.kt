package com.melvenix.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The bar at the top of a screen whose content is drawn under the status bar (see
 * immerseStatusBar / ActivityHelper.setup): it adds the status bar height to its top padding, so its
 * children start below the status bar while its background fills the area behind it. Empty, it is
 * exactly as tall as the status bar, which CameraLayoutHelper reads through its bottom.
 */
open class StatusBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        setPadding(paddingLeft, paddingTop + statusBarHeight(), paddingRight, paddingBottom)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun statusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
