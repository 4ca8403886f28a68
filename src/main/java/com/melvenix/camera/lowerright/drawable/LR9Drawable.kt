/*
 * Draws one lower-right watermark style: the raw image is clipped so that its top third stays
 * empty, and the first one or two characters of the watermark title are centered in that empty
 * band. The title paint is built lazily on first use, and a single Rect is reused for clipping on
 * every draw.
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
import com.melvenix.camera.watermark.modelview.toAlphaColor

class LR9Drawable(data: LRData) : LRWatermarkDrawable(data, "马克", "好改", R.mipmap.water9, 0) {

    /**
     * Loading the asset font waits for the first draw through this lazy, and titlePaint only reads
     * its value.
     */
    private val titlePaintLazy = lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = Color.WHITE.toAlphaColor(0.8f)
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val titlePaint: TextPaint
        get() = titlePaintLazy.value

    private val clipBounds = Rect()

    override fun drawContent(
        canvas: Canvas,
        content: Rect,
        rawDrawable: Drawable?,
        selfDrawable: Drawable?
    ) {
        rawDrawable?.let {
            val inDrawableSize = 0.33
            // At most two characters are kept, so the length test below always picks the
            // four-character sample for fitting.
            val leftText = lrData.title.substring(0, lrData.title.length.coerceAtMost(2))
            it.bounds = content
            clipBounds.set(content)
            canvas.apply {
                save()
                // Moving the clip down by a third of the height hides the image's top band; for
                // example, a content 300px high gives a 99px offset.
                clipBounds.offset(0, (clipBounds.height() * inDrawableSize).toInt())
                canvas.clipRect(clipBounds)
                it.draw(this)
                restore()
            }

            val titleSize = content.height() * inDrawableSize
            // The size is reset before each fit so that sizing always starts from the same base.
            titlePaint.textSize = 12.dp2px.toFloat()
            // Short titles are fitted using a four-character sample text
            fitTextBounds(
                titlePaint,
                if (leftText.length < 4) "水印相机" else leftText,
                content.width().toDouble(),
                titleSize
            )
            drawCenteredText(
                canvas,
                leftText,
                content.centerX().toFloat(),
                (titleSize / 2).toFloat(),
                titlePaint
            )
        }
    }
}
