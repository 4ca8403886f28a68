/*
 * Draws a watermark whose image fills the upper part of its bounds, with the title centred in a
 * strip left empty along the bottom. drawContent first draws the image through a clip shifted
 * upward, then restores the canvas and draws the title with a lazily built white paint, sized by
 * fitTextBounds to the strip. Nothing is drawn when image is null.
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

class LR11Drawable(data: LRData) :
    LRWatermarkDrawable(data, "今日水印相机", "好改水印相机", R.drawable.jr_y, 0) {

    /**
     * Built on first access only, so the font asset is read once per instance rather than on every
     * draw.
     */
    val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZRuiZHK_Cu.TTF")
            color = Color.WHITE
            textSize = 12.dp2px.toFloat()
            textAlign = Paint.Align.CENTER  // 设置文字居中对齐
        }
    }

    /**
     * Reused on every draw so no Rect is allocated per frame.
     */
    val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        image: Drawable?,
        logo: Drawable?
    ) {
        image?.apply {
            setBounds(bounds)
            // 根据容器的高度计算外部矩形的高度
            val rectHeight = bounds.height() * 0.4347
            // Shifting the clip up by rectHeight hides the bottom strip: for bounds 200x100,
            // rectHeight is 43.47, so the image shows only down to y 57 and the rest is left for
            // the text.
            clipRect.set(bounds)
            canvas.save()
            // 往上移
            clipRect.offset(0, -rectHeight.roundToInt())
            canvas.clipRect(clipRect)
            draw(canvas) // 绘制裁剪后的图像
            // Restoring here keeps the clip to the image alone, so the text below is not cut off
            // by it.
            canvas.restore()  // 恢复画布
            val rectWidth = bounds.width() * 0.95
            // 绘制文字
            titlePaint.apply {
                // The paint is shared across draws and handed to fitTextBounds, so resetting to
                // 12dp gives each fit the same starting size.
                textSize = 12.dp2px.toFloat()
                val text = lrData.title
                fitTextBounds(this, text, rectWidth, rectHeight)
                // Coordinates are measured from the canvas origin: for a 200x100 bounds this gives
                // x 105 (0.525 of the width) and y 78.3, the middle of the bottom strip.
                drawCenteredText(
                    canvas,
                    text,
                    (bounds.width() - rectWidth + rectWidth * 0.5).toFloat(),
                    (bounds.height() - rectHeight * 0.5).toFloat(),
                    this
                )  // 居中绘制
            }
        }
    }
}
