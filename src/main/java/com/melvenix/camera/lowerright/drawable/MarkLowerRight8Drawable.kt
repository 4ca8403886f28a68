/*
 * Draws the raw watermark image with its top third cut away, then centres the first one or two
 * title characters in the band left empty. A null raw image skips both steps, and the title paint
 * is reset to 12dp and fitted on each draw.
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

class MarkLowerRight8Drawable(data: LRData) : LRWatermarkDrawable(
    data,
    "马克",
    "好改",
    R.mipmap.water8,
    R.mipmap.water_self_8
) {
    /**
     * 标题画笔
     */
    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/FZZZHONGHJW.TTF")
            it.color = Color.WHITE.toAlphaColor(0.8f)
            it.textSize = 12.dp2px.toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    private val clipBounds = Rect()

    /**
     * 绘制内容
     *
     * [bounds] 基本区域
     */
    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        if (rawDrawable == null)
            return

        val title = lrData.title.substring(0, lrData.title.length.coerceAtMost(2))

        // 图片
        rawDrawable.bounds = bounds
        // 顶部裁掉
        clipBounds.set(bounds)
        // Restoring right after the image removes the clip, so the title in the top band stays
        // visible.
        canvas.save()
        // The clip's top moves down by a third of the height, e.g. 120 gives 39 (39.6 truncated),
        // so that band shows no image.
        clipBounds.offset(0, (clipBounds.height() * 0.33).toInt())
        canvas.clipRect(clipBounds)
        rawDrawable.draw(canvas)
        canvas.restore()

        val maxTitleHeight = bounds.height() * 0.33
        titlePaint.textSize = 12.dp2px.toFloat()
        // Since title is cut to two characters or fewer, the fixed four-character string is always
        // measured and the fit depends only on bounds.
        fitTextBounds(
            titlePaint,
            if (title.length < 4) "水印相机" else title,
            bounds.width().toDouble(),
            maxTitleHeight
        )

        val titleCenterX = bounds.centerX().toFloat()
        // Centres the title at half the hidden band's height, measured from the top of bounds.
        val titleCenterY = (bounds.top + maxTitleHeight / 2).toFloat()
        drawCenteredText(canvas, title, titleCenterX, titleCenterY, titlePaint)
    }
}
