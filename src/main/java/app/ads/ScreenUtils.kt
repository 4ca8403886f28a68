package app.ads

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Screen sizes for ad slots, read from the activity's window (so a split-screen window counts, not
 * the whole display).
 */
object ScreenUtils {

    fun screenWidth(activity: Activity): Int = metrics(activity).widthPixels

    fun screenHeight(activity: Activity): Int = metrics(activity).heightPixels

    /** px to dp, rounded. Example: 1080 px at density 3.0 gives 360. */
    fun pxToDp(activity: Activity, px: Int): Int = (px / activity.resources.displayMetrics.density + 0.5f).toInt()

    @Suppress("DEPRECATION")
    private fun metrics(activity: Activity): DisplayMetrics =
        DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }
}
