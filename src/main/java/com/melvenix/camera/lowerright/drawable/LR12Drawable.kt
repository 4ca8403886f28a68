/*
 * Draws a watermark whose image fills the lower part of its bounds, with the title centred in the
 * top 30 percent. The image is drawn through a clip shifted downward inside save/restore, and the
 * title is then drawn unclipped with a lazily built white paint sized by fitTextBounds. Nothing is
 * drawn when image is null.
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

class LR12Drawable(data: LRData) :
    LRWatermarkDrawable(data, "今日水印", "好改水印", R.mipmap.water12, 0) {

    val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER  // 设置文字居中对齐
        }
    }

    /**
     * Kept as a field so each draw reuses it instead of allocating.
     */
    val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        image: Drawable?,
        logo: Drawable?
    ) {
        // Height of the top text strip: for bounds 100 high this is 30, so the image shows from y
        // 30 to 100.
        val rectHeight = bounds.height() * 0.3
        image?.apply {
            setBounds(bounds)
            canvas.save()
            clipRect.set(bounds)
            // 往下移
            clipRect.offset(0, rectHeight.roundToInt())
            canvas.clipRect(clipRect)
            draw(canvas) // 绘制裁剪后的图像
            canvas.restore()  // 恢复画布
            // 绘制文字
            titlePaint.apply {
                // Reset before fitting since the same paint instance is passed to fitTextBounds on
                // every draw.
                textSize = 12.dp2px.toFloat()
                val text = lrData.title
                val rectWidth = bounds.width() * 0.95
                // Titles under four characters are fitted using rawStr instead, but the real title
                // is still what gets drawn.
                fitTextBounds(this, if (text.length < 4) rawStr else text, rectWidth, rectHeight)
                // Centred horizontally on bounds and vertically at half the strip, 15 for a strip
                // of 30.
                drawCenteredText(
                    canvas,
                    text,
                    bounds.centerX().toFloat(),
                    (rectHeight * 0.5).toFloat(),
                    this
                )  // 居中绘制

            }
        }
    }

}
