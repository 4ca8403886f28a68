/*
 * Draws a watermark whose image fills the lower half of its bounds, with at most four title
 * characters centred in the upper half. The image is drawn through a downward-shifted clip between
 * save and restore, then the title is fitted and drawn with a lazily built white paint. Nothing is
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

class LR14Drawable(data: LRData) : LRWatermarkDrawable(data, "今日水印", "好改水印", R.mipmap.water14, 0) {

    /**
     * Created on first access, so the font is read once per instance.
     */
    val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            color = Color.WHITE
            textSize = 20.dp2px.toFloat()
            textAlign = Paint.Align.CENTER  // 设置文字居中对齐
        }
    }

    /**
     * One Rect per instance, reset from bounds on each draw.
     */
    val clipRect = Rect()

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        image: Drawable?,
        logo: Drawable?
    ) {
        image?.apply {
            val text = lrData.title
            // 最多取前 4 个字
            val title = text.substring(0, text.length.coerceAtMost(4))
            setBounds(bounds)
            clipRect.set(bounds)
            canvas.save()
            // 往下移
            clipRect.offset(0, (clipRect.height() * 0.5).toInt())
            canvas.clipRect(clipRect)
            draw(canvas) // 绘制裁剪后的图像
            // The clip is undone before the text so the title in the top half stays visible.
            canvas.restore()  // 恢复画布
            val rectHeight = bounds.height() * 0.5
            // 绘制文字
            titlePaint.apply {
                textSize = 20.dp2px.toFloat()
                // Fitting against a four-character string when the title is shorter keeps short
                // titles at a full title's size, within the full width and top half.
                fitTextBounds(
                    this,
                    if (title.length < 4) "水印相机" else title,
                    bounds.width().toDouble(),
                    rectHeight
                )
                // Drawn at the bounds centre on x and at a quarter of the height on y, 20 for
                // bounds 80 high.
                drawCenteredText(
                    canvas,
                    title,
                    bounds.centerX().toFloat(),
                    ((rectHeight / 2).toFloat()),
                    this
                )  // 居中绘制
            }
        }
    }

}
