/*
 * Converts a color string to a color int, returning one fixed color when the string is null, empty
 * or fails to parse.
 */
package com.melvenix.camera.page.edit.common

import android.graphics.Color

/**
 * 解析颜色字符串，安全解析颜色字符串，若解析失败则返回默认颜色。
 */
fun parseColorSafely(color: String?): Int = try {
    if (color.isNullOrEmpty()) {
        Color.parseColor("#A6F50E04")
    } else {
        Color.parseColor(color)
    }
} catch (e: Throwable) {
    // Any exception from parsing falls back to the same fixed color used for empty input.
    Color.parseColor("#A6F50E04")
}
