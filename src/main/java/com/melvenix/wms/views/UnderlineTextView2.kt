package com.melvenix.wms.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.widget.FontTextView

/**
 * Text underlined line by line in its own colour: each laid-out line gets a 1dp rule 2dp below its
 * baseline, as long as the line's text. Bottom padding is left to the layout.
 */
class UnderlineTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f.dp2px
    }
    private val lineGap = 2f.dp2px

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layout ?: return
        linePaint.color = currentTextColor
        for (line in 0 until layout.lineCount) {
            // Blank lines (e.g. an empty last line) get no rule.
            if (layout.getLineEnd(line) - layout.getLineStart(line) <= 0 || layout.getLineWidth(line) <= 0f) continue
            val y = totalPaddingTop + layout.getLineBaseline(line) + lineGap
            val startX = totalPaddingLeft + layout.getLineLeft(line)
            val endX = totalPaddingLeft + layout.getLineRight(line)
            canvas.drawLine(startX, y, endX, y, linePaint)
        }
    }
}
