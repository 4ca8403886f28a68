/*
 * Draws the given text in black, centred on the bounds, unless it equals the raw title, in which
 * case the base class draws the raw image instead. The text size starts at 95% of the width and
 * drops one unit at a time until the glyphs fit.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.melvenix.camera.App
import com.melvenix.camera.R

class LRCheckInImageDrawable(
    text: String
) : LRTextDrawable("打卡", text, R.drawable.dk_tu2) {

    val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
        }
    }

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, text: String) {
        val radius = bounds.height() * 0.95f
        // Text is drawn only when the raw image loaded; the image gets new bounds here but is not
        // drawn.
        rawDrawable?.apply {
            setBounds(bounds)
            textPaint.textSize = (bounds.width() * 0.95).toFloat()
            fitTextBounds(textPaint, text, bounds.width() * 0.95, radius.toDouble())
            // The glyph box is centred on y = 0.475 × height; e.g. 100×40 bounds start at size 95,
            // shrink until at most 95 wide and 38 tall, and centre at (50, 19).
            canvas.drawCenteredText(
                text,
                bounds.centerX().toFloat(),
                (radius * 0.5).toFloat(),
                textPaint
            )
        }
    }
}
