/*
 * Draws a fixed icon across the whole watermark bounds, then writes the title centred over it. The
 * white title paint and the icon are both loaded lazily once. The raw and self drawables passed in
 * are not used here.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.res.ResourcesCompat

import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px

class TodayCameraDrawable(data: LRData) :
    LRWatermarkDrawable(data, "今日相机",  "好改相机", R.mipmap.water2, R.mipmap.water_self_2) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val watermarkIcon by lazy {
        // Resolved with the context's theme. It may be null, in which case drawContent draws
        // nothing at all, not even the title.
        ResourcesCompat.getDrawable(resources, R.drawable.water_small_2, context.theme)
    }

    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        watermarkIcon?.let {
            it.bounds = bounds
            it.draw(canvas)
            // Passed as the height limit for the fit: 90% of the bounds' height, so with a height
            // of 100 the text may be up to 90 tall.
            val topY = bounds.height() * 0.90
            titlePaint.textSize = 12.dp2px.toFloat()
            val title = lrData.title
            // The title may use up to 85% of the width, leaving a margin on each side.
            val textBounds = bounds.width() * 0.85
            fitTextBounds(titlePaint, title, textBounds, topY)
            // Centred on both axes of the bounds, over the icon.
            drawCenteredText(canvas, title,
                bounds.centerX().toFloat(),
                bounds.centerY().toFloat(), titlePaint)
        }
    }
}
