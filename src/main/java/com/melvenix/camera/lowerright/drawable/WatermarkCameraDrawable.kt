/*
 * Draws only the leftmost part of the raw drawable and writes the title centred in the strip to
 * its right. The scale value sets both how far the clip is shifted and the width the title may
 * use. The clip is undone before the text is drawn.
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
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px

class WatermarkCameraDrawable(data: LRData) :
    LRWatermarkDrawable(data, "水印相机", "好改相机", R.mipmap.water3, 0) {
    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 13.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()

    /**
     * The share of the bounds' width given to the title strip on the right: 72%.
     */
    private val scale = 0.72

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        rawDrawable?.let {
            it.bounds = bounds
            clipBounds.set(bounds)
            canvas.save()
            // Shifting the clip left by 72% of the width leaves only the left 28% of the raw
            // drawable visible. For a width of 100 that is the first 28 pixels.
            clipBounds.offset((-bounds.width()*scale).toInt(), 0)
            canvas.clipRect(clipBounds)
            it.draw(canvas)
            canvas.restore()
            val topY = bounds.height() * 0.90
            // The title may be as wide as the strip the clip left clear, 72 for a width of 100.
            val textBounds = bounds.width() * scale
            titlePaint.textSize = 13.dp2px.toFloat()
            val title = lrData.title
            fitTextBounds(titlePaint, title, textBounds, topY)
            // The x value is width - strip + strip/2, which is 0.64 of the width (64 for a width
            // of 100), the middle of the right-hand strip.
            drawCenteredText(canvas, title,
                (bounds.width() - textBounds + textBounds*0.5).toFloat(),
                bounds.centerY().toFloat(), titlePaint)
        }
    }
}
