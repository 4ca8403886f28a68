/*
 * Converts between dp, sp and px, and reads the default display's pixel size. dp2px and sp2px
 * truncate and use the system metrics, whatever the receiver. px2dp and px2sp round using this
 * context's metrics.
 */
package com.melvenix.camera.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.melvenix.camera.App

/**
 * This routes through App.context, so it needs the app context to be set before its first use.
 */
inline val Int.dp: Int get() = App.context.dp2px(this.toFloat())

inline val Int.dpf: Float get() = App.context.dp2px(this.toFloat()).toFloat()

/**dp转px*/
fun Context.dp2px(dpValue: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().displayMetrics
).toInt()

/** Get Screen pixel width */
fun Context.windowWidth(): Int {
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    // getMetrics fills the new DisplayMetrics in place, and run then reads its width.
    return DisplayMetrics().apply { display.getMetrics(this) }.run { widthPixels }
}

/** Get Screen pixel height */
fun Context.windowHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    return DisplayMetrics().apply { display.getMetrics(this) }.run { heightPixels }
}

/**
 * sp转px
 */
fun Context.sp2px(spValue: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * px转dp
 */
fun Context.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before toInt rounds to the nearest value: 47px at density 3 gives 15.67 + 0.5, so
    // 16.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * px转sp
 */
fun Context.px2sp(pxValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}
