package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet in front of a paragraph for systems before API 28, where BulletSpan cannot take a radius:
 * a dot of [bulletRadius] px in [color] on the first line, then [gapWidth] px before the text.
 */
class LegacyBulletSpan(
    val gapWidth: Int = DEFAULTS.standardGapWidth(),
    val color: Int,
    val bulletRadius: Int = DEFAULTS.standardBulletRadius()
) : LeadingMarginSpan {

    /** BulletSpan's standard sizes, in px. */
    companion object DEFAULTS {
        fun standardGapWidth(): Int = 2
        fun standardBulletRadius(): Int = 4
    }

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the paragraph gets the dot.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = p.style
        val paintColor = p.color
        p.style = Paint.Style.FILL
        p.color = color
        val centerY = (top + bottom) / 2f
        c.drawCircle(x + dir * bulletRadius.toFloat(), centerY, bulletRadius.toFloat(), p)
        p.style = style
        p.color = paintColor
    }
}
