package com.melvenix.camera.utils

/**
 * The result is the same as NumUtils.MD5, including the empty-string case.
 */
fun String.md5(): String {
    return NumUtils.MD5(this)
}

/**
 * A colour as the text a colour field shows: "#RRGGBB" when it is opaque, "#AARRGGBB" otherwise, in
 * upper case. Color.parseColor reads both back. Example: 0xFF1A2B3C gives "#1A2B3C".
 */
fun int2Hex2(color: Int): String {
    return if (color ushr 24 == 0xFF) {
        String.format("#%06X", color and 0xFFFFFF)
    } else {
        String.format("#%08X", color)
    }
}
