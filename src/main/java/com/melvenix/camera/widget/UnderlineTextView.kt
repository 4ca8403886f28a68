/*
 * A FontTextView that draws a line under each text line, offset below the baseline. The text is
 * drawn first, and the line is painted only while strokeWidth is non-zero.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px

class UnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FontTextView(context, attrs) {

    /**
     * The setter pushes the width into paint, creating the lazy paint on first use, and then
     * redraws.
     */
    var strokeWidth: Float = 0f
        set(value) {
            paint.strokeWidth = value
            field = value
            invalidate()
        }
    var underColor: Int = Color.BLACK
        set(value) {
            paint.color = value
            field = value
            invalidate()
        }
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // This 1 dp default is overwritten whenever strokeWidth is set. The strokeWidth field
            // starts at 0, though, so nothing is drawn until it is set.
            strokeWidth = App.context.dp2px(1f).toFloat()
            color = underColor
        }
    }
    /**
     * Distance below each line's baseline; the stroke is placed a further strokeWidth lower.
     */
    var linePositionHeight: Int = 3.dp2px
    private val lineRect by lazy { Rect() }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val lineCount = lineCount
        repeat(lineCount) { line ->
            var baseline = getLineBounds(line, lineRect)
            baseline += linePositionHeight
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            val secStart = lineStart + 1
            val secLine = layout.getLineForOffset(secStart)
            // return exits onDraw entirely, not just this iteration, so later lines get no
            // underline.
            if (secLine < 0 || secLine > getLineCount() || layout.getLineEnd(secLine) < secStart) {
                return
            }
            if (lineEnd == 0 || strokeWidth == 0f) return
            val startX = layout.getPrimaryHorizontal(lineStart)
            // Adds the first character's width to the last character's start x. For example,
            // startX 10 with the second character at 30 extends the end by 20.
            val endX = layout.getPrimaryHorizontal(lineEnd - 1) + (layout.getPrimaryHorizontal(secStart) - startX)
            canvas?.drawLine(startX, baseline + strokeWidth, endX, baseline + strokeWidth, paint)
        }
    }
}
