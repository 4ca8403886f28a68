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

/**
 * LRTextDrawable is an abstract base class for drawing text with a raw image resource.
 *
 * @param rawStr The text for which the raw image is drawn.
 * @param renderStr The text to render.
 * @param rawImgRes The resource ID of the raw image to display.
 */
abstract class LRTextDrawable(
    val rawStr: String,
    private val renderStr: String,
    private val rawImgRes: Int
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

    /**
     * Read once at construction and handed out by getDrawBounds.
     */
    private val boundsRect: Rect = bounds
    private val textBounds = Rect()

    /**
     * Shrinks the text size of a text paint brush until the text fits
     *
     * @param titlePaint The brush to shrink
     * @param text The text to shrink
     * @param width Target width
     * @param height Target height
     * @return If matched, return the target text bounds; otherwise, continue to tighten until it matches the conditions
     */
    fun fitTextBounds(
        titlePaint: TextPaint,
        text: String,
        width: Double,
        height: Double
    ): Rect {
        titlePaint.getTextBounds(text, 0, text.length, textBounds)
        // The returned value is the shared textBounds Rect, and each pass lowers textSize by 1. A
        // height of 0 or less skips the height check.
        if ((textBounds.height() > height && height > 0) || textBounds.width() > width) {
            titlePaint.textSize--
            return fitTextBounds(titlePaint, text, width, height)
        } else {
            return textBounds
        }
    }

    override fun draw(canvas: Canvas) {
        // reset redraw pending
        redrawPending = false
        // redrawPending was just cleared, so this depends on renderStr alone. A callback that sets
        // it during the branch also lets drawContent run.
        if (renderStr == rawStr || redrawPending) {
            rawDrawable?.apply {
                // Inside apply, bounds and draw act on rawDrawable; getDrawBounds belongs to this
                // class.
                bounds = getDrawBounds()
                draw(canvas)
            } ?: onRawDrawableFallback(canvas, getBounds())
            onAfterDraw(canvas, getBounds())
            if (!redrawPending) return
        }
        // Reached when renderStr differs from rawStr, or when a callback set redrawPending.
        drawContent(canvas, getBounds(), rawDrawable, renderStr)
    }

    /**
     * @return The bounds of the drawable
     */
    open fun getDrawBounds(): Rect {
        return boundsRect
    }

    /**
     * Callback for raw drawable fallback
     */
    open fun onRawDrawableFallback(canvas: Canvas, bounds: Rect) {
    }

    /**
     * Callback for drawing content
     */
    abstract fun drawContent(
        canvas: Canvas,
        bounds: Rect,
        rawDrawable: Drawable?,
        text: String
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
        // Reading rawDrawable here loads it on first use.
        rawDrawable?.setBounds(bounds)
    }

    val context: Context get() = App.context
    val resources: Resources get() = context.resources
}
