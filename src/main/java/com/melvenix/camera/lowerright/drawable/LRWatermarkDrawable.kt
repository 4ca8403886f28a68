package com.melvenix.camera.lowerright.drawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import com.melvenix.camera.App
import com.melvenix.camera.lowerright.LRData

/**
 * LRWatermarkDrawable is an abstract base class for drawing watermarks
 *
 * @property lrData The data needed to construct the watermark
 * @param rawStr Title for which the raw image is drawn
 * @param selfStr Title for which the custom image is drawn, also used as the title when the data has none
 * @param rawImgRes The resource ID of the original image
 * @param selfImgRes The resource ID of the custom image
 */
abstract class LRWatermarkDrawable(
    val lrData: LRData,
    val rawStr: String,
    val selfStr: String,
    private val rawImgRes: Int,
    private val selfImgRes: Int
) : Drawable() {

    /**
     * Reset at the start of each draw; when set while drawing, the following drawing steps still run
     */
    var redrawPending: Boolean = false

    /**
     * 原始图片的Drawable Original picture's Drawable
     */
    val rawDrawable by lazy {
        ResourcesCompat.getDrawable(resources, rawImgRes, context.theme)
    }
    val selfDrawable by lazy {
        // A failed lookup, such as an ID of 0, yields null, so draw falls back to
        // onSelfDrawableFallback.
        try {
            ResourcesCompat.getDrawable(resources, selfImgRes, context.theme)
        } catch (e: Throwable) {
            null
        }
    }
    private val boundsRect: Rect = bounds
    private val textBounds = Rect()

    init {
        // This changes the shared data. A blank or whitespace-only title becomes selfStr, so draw
        // takes the custom-image branch.
        if (lrData.title.isBlank()) lrData.title = selfStr
    }

    /**
     * Shrinks the text size of a text paint brush until the text fits
     *
     * @param titlePaint The brush to shrink
     * @param text The text to shrink
     * @param availableWidth Target width
     * @param availableHeight Target height
     * @return If matched, return the target text bounds; otherwise, continue to tighten until it matches the conditions
     */
    fun fitTextBounds(
        titlePaint: TextPaint,
        text: String,
        availableWidth: Double,
        availableHeight: Double
    ): Rect {
        // textBounds is one shared Rect, so the next call overwrites the returned value. Each pass
        // lowers textSize by 1 and recurses; a size of 36 that fits only at 33 ends after 3 steps.
        titlePaint.getTextBounds(text, 0, text.length, textBounds)
        // A height of 0 or less skips the height check; width is always checked.
        if ((textBounds.height() > availableHeight && availableHeight > 0) || textBounds.width() > availableWidth) {
            titlePaint.textSize--
            return fitTextBounds(titlePaint, text, availableWidth, availableHeight)
        } else {
            return textBounds
        }
    }

    override fun draw(canvas: Canvas) {
        // reset redraw pending
        redrawPending = false
        // redrawPending was just cleared, so entry depends on the title alone. A callback that
        // sets it during this branch lets the later steps run too.
        if (lrData.title == rawStr || redrawPending) {
            rawDrawable?.apply {
                // Inside apply, bounds and draw act on the inner drawable, while drawBounds
                // belongs to this class.
                bounds = drawBounds
                draw(canvas)
            } ?: onRawDrawableFallback(canvas, getBounds())
            onAfterDraw(canvas, getBounds())
            if (!redrawPending) return
        }
        if (lrData.title == selfStr || redrawPending) {
            selfDrawable?.apply {
                bounds = drawBounds
                draw(canvas)
            } ?: onSelfDrawableFallback(canvas, getBounds())
            onAfterDraw(canvas, getBounds())
            if (!redrawPending) return
        }
        drawContent(canvas, getBounds(), rawDrawable, selfDrawable)
    }

    /**
     * @return The bounds of the drawable
     */
    open val drawBounds: Rect
        get() = boundsRect

    /**
     * Callback for raw drawable fallback
     */
    open fun onRawDrawableFallback(canvas: Canvas, bounds: Rect) {
    }

    /**
     * Callback for self drawable fallback
     */
    open fun onSelfDrawableFallback(canvas: Canvas, bounds: Rect) {
        // An ID of 0 means there is no custom image, so the generated content is drawn in its
        // place.
        if (selfImgRes == 0) {
            drawContent(canvas, bounds, rawDrawable, selfDrawable)
        }
    }

    /**
     * Callback for drawing content
     */
    abstract fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        rawDrawable: Drawable?,
        selfDrawable: Drawable?
    )

    /**
     * Callback for after drawing
     */
    open fun onAfterDraw(canvas: Canvas, bounds: Rect) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSPARENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun getIntrinsicWidth(): Int {
        return rawDrawable?.intrinsicWidth ?: 0
    }

    override fun getIntrinsicHeight(): Int {
        return rawDrawable?.intrinsicHeight ?: 0
    }

    override fun getMinimumWidth(): Int {
        return rawDrawable?.minimumWidth ?: 0
    }

    override fun getMinimumHeight(): Int {
        return rawDrawable?.minimumHeight ?: 0
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        rawDrawable?.setBounds(bounds)
        selfDrawable?.setBounds(bounds)
    }

    val context: Context get() = App.context
    val resources: Resources get() = context.resources
}
