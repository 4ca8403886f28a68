package com.melvenix.wms.views

import android.view.View
import android.view.ViewGroup

/**
 * View moves used by RotateLayout when it takes in a docked view.
 */
object ViewUtils {

    /** Scales [view] evenly on both axes (about its pivot). */
    fun applyScale(view: View, scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
    }

    /** Takes [view] out of its parent, if it has one, so it can be added elsewhere. */
    fun detachView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
