/*
 * Replaces its text range with the same characters drawn in a paint of the span's own textSize,
 * shifted by verticalOffset pixels from the baseline. getSize builds that paint, raises the line
 * metrics when the span's size is larger than the surrounding text, and returns the measured
 * width; draw then reuses the same paint.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * An implementation of [ReplacementSpan] which draws the text at its own size, shifted vertically.
 */
class OffsetTextSpan constructor(val textSize: Int, val verticalOffset: Int) : ReplacementSpan() {

    /**
     * Set only in getSize and read in draw, so the span must be measured before it is drawn.
     */
    private lateinit var mPaint: Paint

    /**
     * @see [ReplacementSpan.getSize]
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        this.mPaint = Paint(paint)
        this.mPaint.apply { this.textSize = this@OffsetTextSpan.textSize.toFloat() }
        // Only a larger size replaces the line metrics, so the line grows to fit the bigger
        // glyphs; a smaller size keeps the surrounding metrics.
        if (fm != null && this.textSize > paint.textSize) {
            val fontMetricsInt = this.mPaint.fontMetricsInt
            fm.run {
                descent = fontMetricsInt.descent
                ascent = fontMetricsInt.ascent
                top = fontMetricsInt.top
                bottom = fontMetricsInt.bottom
            }
        }
        // The width comes from the resized paint, so the reserved space matches the drawn text.
        return this.mPaint.measureText(text, start, end).toInt()
    }

    /**
     * @see [ReplacementSpan.draw]
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = canvas.drawText(text, start, end, x, (y + verticalOffset).toFloat(), this.mPaint)
}
