/*
 * Draws a watermark: the raw image when the title equals the raw title, otherwise the image's top
 * 60% above a bottom band holding the title. With a self image resource of 0, whenever the self
 * image is absent the base fallback calls drawContent, so the default title is also drawn as text.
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

class TodayWatermarkDrawable(
    data: LRData
) : LRWatermarkDrawable(
    data,
    "今日水印相机",
    "好改水印相机",
    R.drawable.jr_vip_y,
    0
) {

    val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }
    private val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        rawDrawable: Drawable?,
        selfDrawable: Drawable?
    ) {
        rawDrawable?.apply {
            setBounds(bounds)
            // Height of the bottom text band, 40% of the bounds; 40 px for 200×100.
            val radius = 0.4 * bounds.height()

            // Clip the original image, shifted up by the height of the text area
            clipRect.set(bounds)
            canvas.save()
            // Shifting the clip up by the band height hides the image's bottom band; for 200×100
            // only y 0..60 shows.
            clipRect.offset(0, -radius.roundToInt())
            canvas.clipRect(clipRect)

            draw(canvas)

            // Reset clip
            canvas.restore()

            // Draw the scaled text
            val textWidth = (0.95 * bounds.width())

            // Reset on each draw, since fitTextBounds leaves the paint at its shrunk size and
            // sizes would otherwise only fall.
            titlePaint.textSize = 12.dp2px.toFloat()
            val text = lrData.title
            fitTextBounds(titlePaint, text, textWidth, radius)
            // x works out to 0.525 × width and y to the band's middle, 0.8 × height; for 200×100
            // that is (105, 80), with text at most 190 wide and 40 tall.
            canvas.drawCenteredText(
                text,
                (bounds.width() - textWidth + textWidth * 0.5).toFloat(),
                (bounds.height() - radius / 2).toFloat(),
                titlePaint
            )
        }
    }
}
