package com.melvenix.camera.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/** Same as visible(); the name some watermark views use. */
fun View.show() = visible()

/** Same as gone(). */
fun View.hide() = gone()

/**
 * textview 对字体颜色渐变的处理
 */
fun TextView.setTextViewStyles(startColor: Int, endColor: Int) {
    val textShader = LinearGradient(
        0f, 0f, 0f, this.paint.textSize,
        startColor, endColor, Shader.TileMode.CLAMP
    )
    this.paint.shader = textShader
    this.invalidate()
}
