/*
 * Paints a solid quadrilateral filling the bounds, with its left edge slanting inward toward the
 * top. The color comes from the constructor, and draw uses neither its drawable nor its text
 * argument.
 */
package com.melvenix.camera.watermark.modelview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint

import com.melvenix.camera.R
import com.melvenix.camera.lowerright.drawable.LowerRightDrawable

class MarkView118LogoBgDrawable(
    drawColor: Int,
    val narrow: Boolean
) : LowerRightDrawable("打卡", "", R.drawable.bg_radius_6_white) {
    /**
     * Built on first use with the constructor color; the fill style paints the closed path solid.
     */
    val paint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = drawColor
            style = Paint.Style.FILL
        }
    }

    /**
     * One path is shared by all draws, so it is reset first each time to drop the previous shape.
     */
    val path = Path()

    override fun draw(canvas: Canvas, bounds: Rect, drawable: Drawable?, text: String) {
        path.reset()
        // Slanted left edge: top and bottom x offsets as a share of the width
        val topInset: Float
        val bottomInset: Float
        // With a width of 100, narrow puts the top at x 12.8 and the bottom at x 3.2; otherwise
        // they are 12 and 3.
        if (narrow) {
            topInset = bounds.width() * 0.128f
            bottomInset = bounds.width() * 0.032f
        } else {
            topInset = bounds.width() * 0.12f
            bottomInset = bounds.width() * 0.03f
        }
        // Traces the inset top-left, top-right, bottom-right and inset bottom-left corners, and
        // close() joins back to the start.
        path.moveTo(topInset, 0f)
        path.lineTo(bounds.width().toFloat(), 0f)
        path.lineTo(bounds.width().toFloat(), bounds.height().toFloat())
        path.lineTo(bottomInset, bounds.height().toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

}
