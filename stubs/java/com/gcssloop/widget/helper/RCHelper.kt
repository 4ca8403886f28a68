// Stand-in for rclayout (not served): com.gcssloop.widget.helper.RCHelper, the shared part of the RC* views: corner
// radii (one for all or one per corner) or a circle, an optional stroke, and the clipping of what the view draws.
// There is no R for stand-ins, so layout attributes are read by name: round_corner, round_corner_top_left,
// round_corner_top_right, round_corner_bottom_left, round_corner_bottom_right, round_as_circle, clip_background,
// stroke_width, stroke_color.
package com.gcssloop.widget.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class RCHelper(private val view: View, attrs: AttributeSet?) {
    /** Radii of the four corners as Path wants them: top-left, top-right, bottom-right, bottom-left (x, y each). */
    private val radii = FloatArray(8)
    var roundAsCircle = false
    var clipBackground = false
    var strokeWidth = 0
    var strokeColor = Color.WHITE
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        if (attrs != null) for (i in 0 until attrs.attributeCount) {
            runCatching {
                when (attrs.getAttributeName(i)) {
                    "round_corner" -> radii.fill(dimension(attrs, i))
                    "round_corner_top_left" -> corner(0, dimension(attrs, i))
                    "round_corner_top_right" -> corner(1, dimension(attrs, i))
                    "round_corner_bottom_right" -> corner(2, dimension(attrs, i))
                    "round_corner_bottom_left" -> corner(3, dimension(attrs, i))
                    "round_as_circle" -> roundAsCircle = attrs.getAttributeBooleanValue(i, false)
                    "clip_background" -> clipBackground = attrs.getAttributeBooleanValue(i, false)
                    "stroke_width" -> strokeWidth = dimension(attrs, i).toInt()
                    "stroke_color" -> strokeColor = color(attrs, i)
                }
            }
        }
    }

    val radius: Float get() = radii[0]

    fun setRadius(radius: Float) {
        radii.fill(radius)
        refresh()
    }

    private fun corner(index: Int, r: Float) {
        radii[index * 2] = r
        radii[index * 2 + 1] = r
    }

    private fun dimension(attrs: AttributeSet, i: Int): Float {
        val res = view.resources
        val ref = attrs.getAttributeResourceValue(i, 0)
        if (ref != 0) return res.getDimension(ref)
        val m = Regex("""(-?[0-9.]+)\s*([a-z]*)""").matchEntire(attrs.getAttributeValue(i).trim()) ?: return 0f
        val unit = when (m.groupValues[2]) {
            "px", "" -> TypedValue.COMPLEX_UNIT_PX
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            "pt" -> TypedValue.COMPLEX_UNIT_PT
            "in" -> TypedValue.COMPLEX_UNIT_IN
            "mm" -> TypedValue.COMPLEX_UNIT_MM
            else -> TypedValue.COMPLEX_UNIT_DIP
        }
        return TypedValue.applyDimension(unit, m.groupValues[1].toFloat(), res.displayMetrics)
    }

    private fun color(attrs: AttributeSet, i: Int): Int {
        val ref = attrs.getAttributeResourceValue(i, 0)
        if (ref != 0) return view.context.getColor(ref)
        return Color.parseColor(attrs.getAttributeValue(i))
    }

    /** Rebuilds the outline for the view's current size. */
    fun refresh() {
        val w = view.width.toFloat()
        val h = view.height.toFloat()
        path.reset()
        if (roundAsCircle) path.addCircle(w / 2, h / 2, minOf(w, h) / 2, Path.Direction.CW)
        else path.addRoundRect(RectF(0f, 0f, w, h), radii, Path.Direction.CW)
        view.invalidate()
    }

    private val hasShape: Boolean get() = roundAsCircle || radii.any { it > 0f }

    /** Runs [draw] with the canvas clipped to the outline. */
    fun clip(canvas: Canvas, draw: () -> Unit) {
        if (!hasShape) return draw()
        val count = canvas.save()
        canvas.clipPath(path)
        draw()
        canvas.restoreToCount(count)
    }

    /** Draws the stroke inside the outline. */
    fun drawStroke(canvas: Canvas) {
        if (strokeWidth <= 0) return
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth * 2f
        clip(canvas) {
            if (hasShape) canvas.drawPath(path, paint)
            else canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), paint)
        }
    }
}
