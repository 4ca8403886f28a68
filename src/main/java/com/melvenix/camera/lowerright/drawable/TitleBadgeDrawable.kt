/*
 * Draws a white rounded badge with the title cut out of it and the user name underneath in white
 * with a shadow. updateSize measures the badge image plus the name line into contentRect.
 * contentRect then supplies the intrinsic and minimum sizes and the right edge that drawBounds
 * aligns to. contentRect changes only in updateSize, so updateSize has to run again after the name
 * or image changes.
 */
package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.dp2px
import kotlin.math.max

/**
 * 标题徽章，下方绘制用户名
 */
internal class TitleBadgeDrawable(data: LRData) :
    LRWatermarkDrawable(data, "今日水印相机", "好改水印相机", R.mipmap.water15, 0) {

    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
            color = Color.BLACK
            textSize = App.context.dp2px(12f).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val namePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
            color = Color.WHITE
            textSize = App.context.dp2px(10f).toFloat()
            textAlign = Paint.Align.CENTER
            setShadowLayer(3f, 0f, 1.dp2px.toFloat(), Color.parseColor("#80323232"))
        }
    }

    private val xfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    override fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        drawable: Drawable?,
        rawDrawable: Drawable?
    ) {
        // The layer limits the SRC_OUT rect to the title drawn inside it. Without the layer, the
        // rect would also erase whatever the canvas already holds under the badge.
        canvas.saveLayer(RectF(drawBounds), titlePaint)
        val availableHeight = drawBounds.height() * 0.9
        titlePaint.textSize = App.context.dp2px(12f).toFloat()
        val text = lrData.title
        fitTextBounds(
            titlePaint,
            text,
            availableWidth = drawBounds.width() * 0.9,
            availableHeight = availableHeight
        )
        val centerX = drawBounds.centerX().toFloat()
        val centerY = drawBounds.centerY().toFloat()
        // The previous draw left this paint white from the round rect, so its colour is set back
        // before the title is drawn.
        titlePaint.color = Color.BLACK
        drawCenteredText(canvas, text, centerX, centerY, titlePaint)
        // SRC_OUT：白色圆角矩形只保留文字以外的部分，文字处镂空
        titlePaint.xfermode = xfermode
        canvas.drawRoundRect(
            RectF(drawBounds),
            2f.dp2px,
            2f.dp2px,
            titlePaint.apply { color = Color.WHITE })
        canvas.restore()
        // Clearing the mode keeps the next draw's title from being drawn with SRC_OUT.
        titlePaint.xfermode = null
        onAfterDraw(canvas, bounds)
    }

    private val contentRect = Rect()

    override fun getIntrinsicHeight(): Int {
        return contentRect.height()
    }

    override fun getIntrinsicWidth(): Int {
        return contentRect.width()
    }

    override fun getMinimumHeight(): Int {
        return contentRect.height()
    }

    override fun getMinimumWidth(): Int {
        return contentRect.width()
    }

    private val textBounds2 = Rect()
    private val padding = App.context.dp2px(2f).toInt()

    /**
     * With a badge image, this is a rect of the image's intrinsic size, right-aligned to
     * contentRect at top 0: content width 98 and image width 80 give (18, 0, 98, h). Without an
     * image, it is the drawable's own bounds.
     */
    override val drawBounds: Rect
        get() = rawDrawable?.run {
            Rect(0, 0, intrinsicWidth, intrinsicHeight)
                .apply {
                    offsetTo(contentRect.right - intrinsicWidth, 0)
                }
        } ?: bounds

    override fun onAfterDraw(canvas: Canvas, bounds: Rect) {
        // The y centres the name in the space below the badge after padding: badge bottom 40,
        // bounds bottom 60 and padding 4 give 40 + 8 + 4 = 52, midway between 44 and 60.
        drawCenteredText(
            canvas,
            lrData.userName,
            bounds.centerX().toFloat(),
            drawBounds.bottom + (bounds.bottom - drawBounds.bottom - padding) / 2f + padding,
            namePaint
        )
    }

    fun updateSize() {
        rawDrawable?.let {
            namePaint.getTextBounds(
                lrData.userName,
                0,
                lrData.userName.length,
                textBounds2
            )
            // The height stacks the image, the padding and the name. The width is the wider of the
            // image and the name plus 4dp, e.g. 80 vs 90 + 8 gives 98. With no image, contentRect
            // stays empty and all four size getters return 0.
            val height = it.intrinsicHeight + padding + textBounds2.height()
            val width =
                max(it.intrinsicWidth, textBounds2.width() + App.context.dp2px(4f).toInt())
            contentRect.set(0, 0, width, height)
        }
    }

    /**
     * This block must stay below contentRect, textBounds2 and padding, since Kotlin runs
     * initialisers in declaration order.
     */
    init {
        updateSize()
    }
}
