/*
 * Draws the data's title on one line, centred vertically in the bounds. On every draw the text
 * size goes back to 13dp and is then passed through fitTextBounds against the full width and 90%
 * of the height. The incoming drawable only has its bounds set.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px

/**
 * 带裁剪的水印标题
 */
internal class ClippedTitleDrawable(data: LRData) :
    LRWatermarkDrawable(data, "dsfdsfdsfdssfdsf", "好改相机", R.mipmap.water16, 0) {
    /**
     * Fraction of the bounds width given to the title. The text x is width - availableWidth +
     * availableWidth / 2, so with 1.0 and bounds 200 px wide it is 0 + 100 = 100.
     */
    val scale: Double = 1.0

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#D0D0D1")
            textSize = App.context.dp2px(13f).toFloat()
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
            it.setBounds(bounds)
            clipRect.set(bounds)
            canvas.save()
            clipRect.offset(-(bounds.width() * scale).toInt(), 0)
            canvas.clipRect(clipRect)
            canvas.restore()
            val availableHeight = bounds.height() * 0.9
            val availableWidth = bounds.width() * scale
            titlePaint.textSize = App.context.dp2px(13f).toFloat()
            val text = lrData.title
            fitTextBounds(titlePaint, text, availableWidth = availableWidth, availableHeight)
            drawCenteredText(
                canvas, text,
                (bounds.width() - availableWidth + availableWidth * 0.5).toFloat(),
                bounds.centerY().toFloat(),
                titlePaint
            )
        }
    }
}
