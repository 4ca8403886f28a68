package com.melvenix.camera.utils

/**
 * The result is the same as NumUtils.MD5, including the empty-string case.
 */
fun String.md5(): String {
    return NumUtils.MD5(this)
}
