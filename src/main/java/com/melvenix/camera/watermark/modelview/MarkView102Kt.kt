/*
 * Checks whether two packed colours are nearly the same by comparing red, green and blue; alpha is
 * ignored.
 */
@file:JvmName("MarkView102Kt")

package com.melvenix.camera.watermark.modelview

import android.graphics.Color
import kotlin.math.abs

fun Any.isLookLikeColor(fromColor: Int, toColor: Int): Boolean {
    val r1 = Color.red(fromColor)
    val r2 = Color.red(toColor)
    val g1 = Color.green(fromColor)
    val g2 = Color.green(toColor)
    val b1 = Color.blue(fromColor)
    val b2 = Color.blue(toColor)

    // Each channel must differ by less than 10; for example, 200 and 209 match, while 200 and 210
    // do not.
    return abs(r1 - r2) < 10 && abs(g1 - g2) < 10 && abs(b1 - b2) < 10
}
