package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

fun Canvas.drawCenteredText(text: String, x: Float, y: Float, paint: Paint) {
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    // The baseline puts the vertical center of the glyph bounds at y; top -20 and height 24 give a
    // baseline of y + 8.
    drawText(text, x, y - bounds.height() / 2 - bounds.top, paint)
}

// The same, with the canvas passed first (its own JVM name, as both take the same arguments).
@JvmName("drawCenteredTextOn")
fun drawCenteredText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) = canvas.drawCenteredText(text, x, y, paint)
