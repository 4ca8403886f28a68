/*
 * Extension helpers for watermark views: one turns an hour of day into a period label, and one
 * turns a colour key or colour string into an ARGB int, falling back to black.
 */
@file:JvmName("MarkView101Kt")

package com.melvenix.camera.watermark.modelview

import android.graphics.Color
import com.melvenix.camera.watermark.GlobalData

fun Int.getTimePeriod(): String {
    with(this) {
        // The ranges cover hours 0 to 23 with no gaps; any other value gives an empty string.
        return when (this) {
            in 0..4 -> "凌晨"
            in 5..8 -> "早晨"
            in 9..10 -> "上午"
            in 11..13 -> "中午"
            in 14..16 -> "下午"
            in 17..18 -> "傍晚"
            in 19..22 -> "晚上"
            23 -> "午夜"
            else -> ""
        }
    }
}

fun String.toColor(defaultColor: String = "#000000"): Int {
    // Known GlobalData colour keys are swapped for their value strings, the default key becomes
    // defaultColor, and anything else is treated as a colour string itself.
    val colorString = if (this == GlobalData.color_default) defaultColor
    else if (this == GlobalData.color_black) GlobalData.color_black_value
    else if (this == GlobalData.color_white) GlobalData.color_white_value
    else if (this == GlobalData.color_red) GlobalData.color_red_value
    else if (this == GlobalData.color_blue) GlobalData.color_blue_value
    else if (this == GlobalData.color_yellow) GlobalData.color_yellow_value
    else if (this == GlobalData.color_purple) GlobalData.color_purple_value
    else this
    // A string that cannot be parsed, such as "abc", returns black instead of throwing.
    return try {
        Color.parseColor(colorString)
    } catch (e: Throwable) {
        Color.BLACK
    }
}
