package com.melvenix.wms.utils

import android.app.Activity

/**
 * Setup shared by pages that draw under the status bar. Called before super.onCreate.
 */
object ActivityHelper {

    /** Transparent status bar with dark icons, content laid out behind it (see immerseStatusBar). */
    fun setup(activity: Activity) {
        activity.immerseStatusBar()
    }
}
