package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * A quote stripe in front of a paragraph for systems before API 28, where QuoteSpan cannot take a
 * stripe width and gap: a [stripeWidth] px bar in [color], then [gapWidth] px of space before the
 * text.
 */
class LegacyQuoteSpan(
    val color: Int,
    val stripeWidth: Int = DEFAULTS.standardStripeWidth(),
    val gapWidth: Int = DEFAULTS.standardGapWidth()
) : LeadingMarginSpan {

    /** QuoteSpan's standard sizes, in px. */
    companion object DEFAULTS {
        fun standardStripeWidth(): Int = 2
        fun standardGapWidth(): Int = 2
    }

    override fun getLeadingMargin(first: Boolean): Int = stripeWidth + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        val style = p.style
        val paintColor = p.color
        p.style = Paint.Style.FILL
        p.color = color
        c.drawRect(x.toFloat(), top.toFloat(), (x + dir * stripeWidth).toFloat(), bottom.toFloat(), p)
        p.style = style
        p.color = paintColor
    }
}
