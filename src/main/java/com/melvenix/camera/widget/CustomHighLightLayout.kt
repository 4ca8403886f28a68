/*
 * Paints a translucent dark overlay over its whole area and cuts a rounded-rectangle hole with a
 * white outline, so what lies behind the view shows through at the chosen rectangle.
 * setHighlightRect stores the hole's position and size. onDraw fills the overlay, then
 * drawHighlight strokes the outline and clears its inside.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout

import com.melvenix.camera.utils.dp2px

class CustomHighLightLayout(
    private val ctx: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(ctx, attributeSet) {
    private var width: Int = 0
    private var height: Int = 0
    private var left: Float = 0F
    private var top: Float = 0F
    private var paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; without this the overlay would never be drawn.
        setWillNotDraw(false)
    }

    private fun drawHighlight(canvas: Canvas) {
        val highlightPath = Path()
        val highlightPaint = Paint()
        val highlightRadius = floatArrayOf(
            7f.dp2px, 7f.dp2px, 7f.dp2px, 7f.dp2px,  // top-left, top-right   x,y 半径
            7f.dp2px, 7f.dp2px, 7f.dp2px, 7f.dp2px // bottom-right, bottom-left
        )
        // 高亮外层线条路径，圆角
        highlightPath.addRoundRect(
            left,
            top,
            left + width,
            top + height,
            highlightRadius,
            Path.Direction.CCW
        )
        // 高亮路径外层画笔
        highlightPaint.color = Color.WHITE
        highlightPaint.style = Paint.Style.STROKE
        highlightPaint.isAntiAlias = true
        highlightPaint.strokeWidth = 2f.dp2px
        canvas.drawPath(highlightPath, highlightPaint)
        // 将在绘制的路径内部绘制出透明的画笔，让背景露出来
        highlightPaint.style = Paint.Style.FILL
        // The 2dp stroke straddles the path by 1dp on each side. Insetting the fill by 1dp, with a
        // 6dp radius (7 minus 1), clears exactly up to the stroke's inner edge and keeps the whole
        // outline.
        highlightPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(
            left + 1f.dp2px,
            top + 1f.dp2px,
            left + width - 1f.dp2px,
            top + height - 1f.dp2px,
            6f.dp2px,
            6f.dp2px,
            highlightPaint
        )
    }

    /**
     *  设置高亮矩形的位置和大小
     */
    fun setHighlightRect(highlightWidth: Int = 0, highlightHeight: Int = 0, left: Float = 0F, top: Float = 0F) {
        // Only stores the values; no redraw is requested here, so the caller must invalidate for a
        // new rectangle to appear.
        this.width = highlightWidth
        this.height = highlightHeight
        this.left = left
        this.top = top
    }

    /**
     * onDraw runs before children are drawn, so child views appear above the overlay rather than
     * dimmed by it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val myCanvas = canvas ?: return
        // 绘制的灰色背景
        myCanvas.drawColor(Color.parseColor("#80000000"))
        // 绘制镂空内容
        drawHighlight(myCanvas)
    }
}
