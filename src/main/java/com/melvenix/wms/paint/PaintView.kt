package com.melvenix.wms.paint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melvenix.camera.utils.dp2px

/**
 * The signature canvas of PaintActivity: the finger draws black strokes, [bitmap] gives back what was
 * drawn and [clear] starts over.
 */
class PaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 4f.dp2px
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** Finished strokes, in drawing order. */
    private val strokes = ArrayList<Path>()
    /** The stroke under the finger, null between strokes. */
    private var current: Path? = null
    private var lastX = 0f
    private var lastY = 0f

    /** True while nothing has been drawn since the view was made or cleared. */
    fun isEmpty(): Boolean = strokes.isEmpty() && current == null

    /**
     * What was drawn, on a transparent background, cut to the strokes plus half a stroke width on each
     * side (so a signature in a corner is not returned with the empty rest of the screen). Before
     * anything is drawn it is the empty view-sized image.
     */
    val bitmap: Bitmap
        get() {
            val paths = strokes + listOfNotNull(current)
            val bounds = RectF()
            val pathBounds = RectF()
            paths.forEachIndexed { index, path ->
                path.computeBounds(pathBounds, true)
                // RectF.union skips empty rects, and a dot has no height, so the union is done by hand.
                if (index == 0) bounds.set(pathBounds) else bounds.set(
                    minOf(bounds.left, pathBounds.left), minOf(bounds.top, pathBounds.top),
                    maxOf(bounds.right, pathBounds.right), maxOf(bounds.bottom, pathBounds.bottom)
                )
            }
            val margin = paint.strokeWidth / 2f
            bounds.inset(-margin, -margin)
            if (paths.isEmpty() || !bounds.intersect(0f, 0f, width.toFloat(), height.toFloat()) || bounds.width() < 1f || bounds.height() < 1f) {
                bounds.set(0f, 0f, width.coerceAtLeast(1).toFloat(), height.coerceAtLeast(1).toFloat())
            }
            val result = Bitmap.createBitmap(bounds.width().toInt().coerceAtLeast(1), bounds.height().toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.translate(-bounds.left, -bounds.top)
            drawStrokes(canvas)
            return result
        }

    fun clear() {
        strokes.clear()
        current = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    private fun drawStrokes(canvas: Canvas) {
        strokes.forEach { canvas.drawPath(it, paint) }
        current?.let { canvas.drawPath(it, paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                current = Path().apply { moveTo(x, y) }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Curves through the midpoints keep fast strokes smooth.
                current?.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                current?.let {
                    // A tap without moving leaves a dot.
                    it.lineTo(x + 0.1f, y)
                    strokes.add(it)
                }
                current = null
            }
            MotionEvent.ACTION_CANCEL -> {
                current?.let { strokes.add(it) }
                current = null
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
