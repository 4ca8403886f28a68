package com.melvenix.camera.watermark.base

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px

/**
 * Builds a filled rounded rectangle; radius is in dp and converted to pixels here, so callers pass
 * dp values.
 */
fun Any.createRoundDrawable(radius: Int, bgColor:Int):Drawable {
    val real = dp2px(App.seWebViewDataSuffix(),radius).toFloat()
    // RoundRectShape reads eight values, an x and y radius for each of the four corners, so every
    // corner gets the same radius.
    val radii = floatArrayOf(
        real,
        real,
        real,
        real,
        real,
        real,
        real,
        real
    )

    val rr = RoundRectShape(radii, null, null)
    val rd = ShapeDrawable(rr)

    rd.paint.color = bgColor
    rd.paint.style = Paint.Style.FILL
    return rd
}

fun Any.createRoundDrawable1(radius: Int, startColor:Int, endColor:Int):Drawable {
    val real = dp2px(App.seWebViewDataSuffix(),radius).toFloat()
    val radii = floatArrayOf(
        real,
        real,
        real,
        real,
        real,
        real,
        real,
        real
    )

    val rr = RoundRectShape(radii, null, null)
    val rd = ShapeDrawable(rr)

    rd.paint.color = Color.TRANSPARENT
    rd.paint.style = Paint.Style.FILL
    // Gradient runs over fixed pixel coordinates, not the drawable's bounds; past them, CLAMP
    // repeats the end colours.
    rd.paint.shader = LinearGradient(0f,0f, 300f,200f, startColor, endColor, Shader.TileMode.CLAMP)
    return rd
}
