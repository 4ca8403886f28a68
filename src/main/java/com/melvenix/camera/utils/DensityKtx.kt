package com.melvenix.camera.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Converting back to Int truncates. Example: 1 dp at density 2.625 gives 2 px.
 */
val Int.dp2px
    get() = toFloat().dp2px.toInt()

val Int.sp2px
    get() = toFloat().sp2px.toInt()

val Long.dp2px
    get() = toFloat().dp2px.toLong()

val Long.sp2px
    get() = toFloat().sp2px.toLong()

val Double.dp2px
    get() = toFloat().dp2px.toDouble()

val Double.sp2px
    get() = toFloat().sp2px.toDouble()


/**
 * Uses system display metrics rather than a Context's, so per-context overrides are ignored.
 * Example: 45dp at density 3.0 gives 135px.
 */
val Float.dp2px
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this@dp2px,
        Resources.getSystem().displayMetrics
    )


val Float.sp2px
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this@sp2px,
        Resources.getSystem().displayMetrics
    )

/**
 * dp to px as an Int, like Context.dp2px (system display metrics). Example: 2 dp at density 3.0 gives
 * 6 px.
 */
fun Context.dpToPx(dp: Int): Int = dp.toFloat().dp2px.toInt()

/** dp2px(context, dp) as the callers write it; same value as Context.dp2px (system metrics). Example: 12 dp at density 3.0 gives 36 px. */
fun dp2px(context: Context, dpValue: Number): Int = dpValue.toFloat().dp2px.toInt()
