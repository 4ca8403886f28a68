/*
 * Builds a watermark whose title is punched out of a white rounded rectangle, with the user name
 * drawn beneath it. measureContent runs once in init and fixes contentBounds from the raw image
 * size and the name's text bounds; the intrinsic sizes, minimum sizes and drawBounds all read it.
 * drawContent renders the cut-out inside a layer over drawBounds, then onAfterDraw places the name
 * in the strip between drawBounds and the bottom of bounds.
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

class TodayWatermarkDrawable3(data: LRData) : LRWatermarkDrawable(
    data,
    "今日水印相机",
    "好改水印相机",
    R.mipmap.water5,
    0
) {
    /**
     * 标题画笔
     */
    private val titlePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-85W.otf")
            it.color = Color.BLACK
            it.textSize = 12.dp2px.toFloat()
            it.textAlign = Paint.Align.CENTER
        }
    }

    /**
     * 用户名画笔
     */
    private val namePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).also {
            it.typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-65W.otf")
            it.color = Color.WHITE
            it.textSize = 10.dp2px.toFloat()
            it.textAlign = Paint.Align.CENTER
            it.setShadowLayer(3f, 0f, 1.dp2px.toFloat(), Color.parseColor("#80" + "323232"))
        }
    }

    /**
     * SRC_OUT keeps new white only where the layer is still transparent and clears pixels the
     * title already covers, which leaves the letters as holes.
     */
    private val xfermode: PorterDuffXfermode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }

    /**
     * 内容矩形（请进行必要时的测量！）
     */
    private val contentBounds = Rect()

    private val textBounds3 = Rect()

    private val gap = 2.dp2px

    /**
     * contentBounds, textBounds3 and gap are declared above, so they exist when this runs; with no
     * raw image contentBounds stays empty and the intrinsic sizes are zero.
     */
    init {
        measureContent()
    }

    /**
     * 绘制内容
     *
     * [bounds] 基本区域
     */
    override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, selfDrawable: Drawable?) {
        // 标题saveLayer
        canvas.saveLayer(RectF(drawBounds), titlePaint)

        // 绘制标题
        val maxTitleHeight = drawBounds.height() * 0.9
        titlePaint.textSize = 12.dp2px.toFloat()
        val title = lrData.title
        // The title is fitted to 90% of drawBounds in width and height, starting again from 12dp
        // each draw.
        fitTextBounds(titlePaint, title, drawBounds.width() * 0.9, maxTitleHeight)

        val titleCenterX = drawBounds.centerX().toFloat()
        val titleCenterY = drawBounds.centerY().toFloat()
        // Reset each draw because the round-rect step below leaves the paint white.
        titlePaint.color = Color.BLACK
        drawCenteredText(canvas, title, titleCenterX, titleCenterY, titlePaint)

        // 绘制圆角白色前景，标题处镂空
        titlePaint.xfermode = xfermode
        val whiteRoundRectRect = RectF(drawBounds)
        val cornerRadius = 2f.dp2px
        titlePaint.color = Color.WHITE // 白色，不透明
        canvas.drawRoundRect(
            whiteRoundRectRect, cornerRadius, 2f.dp2px,
            titlePaint
        )
        canvas.restore()
        // Clearing the xfermode lets the next draw's title be painted normally before the cut-out.
        titlePaint.xfermode = null

        // 绘制额外内容
        onAfterDraw(canvas, bounds)
    }

    /**
     * 返回水印图标的固有高度
     */
    override fun getIntrinsicHeight(): Int {
        return contentBounds.height()
    }

    /**
     * 返回水印图标的固有宽度
     */
    override fun getIntrinsicWidth(): Int {
        return contentBounds.width()
    }

    /**
     * 返回水印图标的最小高度
     */
    override fun getMinimumHeight(): Int {
        return contentBounds.height()
    }

    /**
     * 返回水印图标的最小宽度
     */
    override fun getMinimumWidth(): Int {
        return contentBounds.width()
    }

    /**
     * 实时的绘制区域（受rawDrawable影响！）
     *
     * 若不指定就默认为基本bounds
     */
    override val drawBounds: Rect
        get() {
            // Without a raw image this is the drawable's own bounds; with one it is a rect of the
            // image's intrinsic size at the top, right-aligned to contentBounds, e.g. content
            // width 120 and image width 100 give left 20, right 120.
            var drawBounds = bounds
            rawDrawable?.let { rawDrawable ->
                drawBounds = Rect(0, 0, rawDrawable.intrinsicWidth, rawDrawable.intrinsicHeight)
                drawBounds.offsetTo(contentBounds.right - rawDrawable.intrinsicWidth, 0)
            }
            return drawBounds
        }

    /**
     * 在绘制完成后进行，绘制额外内容
     *
     * [bounds] 基本区域
     */
    override fun onAfterDraw(canvas: Canvas, bounds: Rect) {
        // 底部用户名
        drawCenteredText(
            canvas,
            lrData.userName,
            bounds.centerX().toFloat(),
            (bounds.bottom - drawBounds.bottom - gap) / 2f + drawBounds.bottom + gap,
            namePaint
        )
    }

    /**
     * 测量内容
     */
    private fun measureContent() {
        rawDrawable?.let { rawDrawable ->
            namePaint.getTextBounds(lrData.userName, 0, lrData.userName.length, textBounds3)

            val w =
                max(rawDrawable.intrinsicWidth, textBounds3.width() + 4.dp2px)
            // Height stacks image, gap and name; onAfterDraw centres the name in the strip below,
            // e.g. bounds.bottom 150, drawBounds.bottom 100, gap 6 give y = 22 + 106 = 128.
            val h = rawDrawable.intrinsicHeight + gap + textBounds3.height()
            contentBounds.set(0, 0, w, h)
        }
    }
}
