package app.ui.span

import android.graphics.Paint
import android.text.style.LineHeightSpan

/**
 * Gives every line of its text the height [height] px. [verticalAlignment] places the glyphs in the
 * line when it is taller or shorter than the font: [ALIGN_BOTTOM], [ALIGN_BASELINE], [ALIGN_CENTER]
 * or [ALIGN_TOP].
 */
class FixedLineHeightSpan(val height: Int, val verticalAlignment: Int = ALIGN_CENTER) : LineHeightSpan {

    companion object {
        const val ALIGN_BOTTOM = 0
        const val ALIGN_BASELINE = 1
        const val ALIGN_CENTER = 2
        const val ALIGN_TOP = 3
    }

    override fun chooseHeight(
        text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt
    ) {
        val fontHeight = fm.descent - fm.ascent
        val extra = height - fontHeight
        when (verticalAlignment) {
            // The extra room (or the cut) goes above the text.
            ALIGN_BOTTOM, ALIGN_BASELINE -> fm.ascent -= extra
            // It goes below the text.
            ALIGN_TOP -> fm.descent += extra
            // Split evenly, the odd pixel below.
            else -> {
                fm.ascent -= extra / 2
                fm.descent += extra - extra / 2
            }
        }
        fm.top = fm.ascent
        fm.bottom = fm.descent
    }
}
