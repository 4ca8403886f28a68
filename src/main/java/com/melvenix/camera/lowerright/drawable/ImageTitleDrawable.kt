/*
 * Draws the badge image clipped to the lower half of its bounds and writes at most the first four
 * title characters centred in the upper half. The text size restarts at 20dp before each fit. A
 * title under four characters is fitted using a fixed four-character string, while the real title
 * is what gets drawn.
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
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px
import kotlin.ranges.coerceAtMost

internal class ImageTitleDrawable(data: LRData) :
    LRWatermarkDrawable(
        data,
        "今日水印",
        "好改水印",
        data.get17DefaultImage(),
        0
    ) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = Color.WHITE
            textSize = App.context.dp2px(20f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }
    private val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        drawable: Drawable?,
        rawDrawable: Drawable?
    ) {
        drawable?.let {
            // Keeps at most four characters, so "ABCDEF" becomes "ABCD" and an empty title stays
            // empty.
            val text = lrData.title.run {
                substring(0, 0 + length.coerceAtMost(4))
            }
            it.setBounds(bounds)
            clipRect.set(bounds)
            canvas.save()
            // Shifting the clip down by half its height leaves only the bottom half of the bounds
            // visible to the image.
            clipRect.offset(0, (clipRect.height() * 0.5).toInt())
            canvas.clipRect(clipRect)
            it.draw(canvas)
            canvas.restore()
            val availableHeight = 0.5 * bounds.height()
            titlePaint.textSize = App.context.dp2px(20f).toFloat()
            fitTextBounds(
                titlePaint,
                if (text.length < 4) "水印相机" else text,
                availableWidth = bounds.width().toDouble(),
                availableHeight = availableHeight
            )
            // The y is half of availableHeight: bounds 120 high give availableHeight 60 and a text
            // centre at 30, counted from the canvas origin rather than bounds.top.
            drawCenteredText(
                canvas,
                text,
                bounds.centerX().toFloat(),
                (availableHeight * 0.5f).toFloat(),
                titlePaint
            )
        }
    }
}
