/*
 * Draws the lower part of the raw drawable and writes the title in the band left clear above it. A
 * height of 31% of the bounds splits the area into that upper band and the picture below. The clip
 * rectangle is one reused object, and the clip is undone before the text is drawn.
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

import kotlin.math.roundToInt

class TodayWatermarkDrawable2(data: LRData) :
    LRWatermarkDrawable(data, "今日水印","好改水印", R.mipmap.water1_video, R.mipmap.water_self_1) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * A reusable scratch rect, overwritten on every draw.
     */
    private val clipBounds = Rect()

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        // The height of the band kept for the title: with a bounds height of 200 this is 62.
        val topY = bounds.height()*0.31
        rawDrawable?.let {
            it.bounds = bounds
            canvas.save()
            clipBounds.set(bounds)
            // Shifting the clip down by topY hides the top band of the raw drawable, so only the
            // part below topY (from 62 to 200 in the example) is painted.
            clipBounds.offset(0, topY.roundToInt())
            canvas.clipRect(clipBounds)
            it.draw(canvas)
            canvas.restore()
            // The size is reset to 12dp so that each fit starts from the same size.
            titlePaint.textSize = 12.dp2px.toFloat()
            val title = lrData.title
            val textBounds = bounds.width() * 0.95
            // Titles shorter than 4 characters are sized against rawText, but the title itself is drawn
            val showTitle = if(title.length < 4) {
                rawStr
            } else {
                title
            }
            fitTextBounds(titlePaint,
                showTitle, textBounds, topY)
            // Half the band height (31 in the example) puts the text's centre line in the middle
            // of the band.
            val y = topY * 0.5f
            drawCenteredText(canvas, title, bounds.centerX().toFloat(), y.toFloat(), titlePaint)
        }
    }
}
