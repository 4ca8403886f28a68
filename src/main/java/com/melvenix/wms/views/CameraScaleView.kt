/*
 * Draws a vertical zoom scale along the right edge and turns touches on it into progressValue, a
 * number from 0 to 2 that getScaleValue maps to a zoom factor from 1x to 10x. onTouchEvent records
 * the down point and claims the gesture only when it starts inside the scale strip. Moves then go
 * to handleMove for dragging, and UP or CANCEL goes to applyTouchScale for taps. Default mode
 * shows three stops with the current value on the nearest one, while touch mode shows a ticked
 * ruler with 10x, 2x and 1x circles. A 2-second Runnable on the main Handler switches back to
 * default mode, and value changes from a drag or a finished gesture are reported through
 * scaleListener and followed by postInvalidate.
 */
package com.melvenix.wms.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.melvenix.camera.App
import com.melvenix.camera.utils.dp2px

import kotlin.math.abs
import kotlin.math.roundToInt

class CameraScaleView(ctx: Context, attr: AttributeSet?) : View(ctx, attr) {

    /**
     * Degrees by which every label is rotated about its own centre; it is changed through
     * setViewRotation, which redraws only when the value differs.
     */
    var rotationValue = 0f

    /**
     * 值为0-2之间的数值，表示当前进度
     */
    var progressValue = 0f
    /**
     * True only while a gesture that began inside the scale strip is in progress; it gates
     * handleMove, the large centred label in onDraw and the result of onTouchEvent, and
     * applyTouchScale clears it.
     */
    var needTouch = false

    /**
     * The ACTION_DOWN position and the progress at that moment; drags are measured relative to
     * them, and all three are reset to 0 after UP or CANCEL.
     */
    var downX = 0f
    var downY = 0f
    var downProgressValue = 0f
    var scaleListener: ScaleListener? = null

    /**
     * Set once vertical travel passes touchSlop; from then on the gesture counts as a drag rather
     * than a tap.
     */
    var isMove = false
    val paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    val textPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = dp2px(App.context, 12).toFloat()
        }
    }
    val bigTextPaint: TextPaint by lazy {
        TextPaint().apply {
            textAlign = Paint.Align.CENTER
            textSize = dp2px(App.context, 36).toFloat()
            color = Color.WHITE
        }
    }

    val SHOW_MODE_DEFAULT = 0
    val SHOW_MODE_TOUCH = 1
    /**
     * Pixel length of the whole 0..2 range, so one progress unit covers progressHeight / 2.
     */
    val progressHeight: Int = dp2px(App.context, 120)
    var showMode = SHOW_MODE_DEFAULT
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    val circleWidth = dp2px(App.context, 32)
    val defaultColor = Color.parseColor("#ffffff")
    val defaultCircleColor = Color.parseColor("#000000")
    val selectColor = Color.parseColor("#ffff00")

    /**
     * Used only to schedule and cancel the cancelMode timer.
     */
    val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    val cancelMode = Runnable {
        showMode = SHOW_MODE_DEFAULT
        postInvalidate()
    }

    /**
     * Drops any pending timer and applies default mode at once, so no delayed post is left behind,
     * for example on detach.
     */
    fun runCancelMode() {
        mHandler.removeCallbacks(cancelMode)
        cancelMode.run()
    }

    /**
     * 命中检测：当处于扩展模式（SHOW_MODE_TOUCH）时，根据按下坐标判断是否触到了某个刻度。
     * 返回 0=10x,1=2x,2=1x，-1 表示未命中任何刻度。
     * 注意：需要和绘制时的坐标保持一致。
     */
    fun hitTestScaleIndex(): Int {
        // The circles tested here only exist in touch mode.
        if (showMode != SHOW_MODE_TOUCH) return -1
        // Centre of the top (10x) stop; stops follow at startY + i * progressHeight / 2, for
        // example with height 1000, progressHeight 360, circleWidth 96 and 2 dp = 6 px they are at
        // 586, 766 and 946.
        val startY = height - progressHeight - circleWidth / 2 - dp2px(App.context, 2)
        val itemGap = progressHeight / 2f
        // 勾选圈中心 X（与扩展模式下需要确认后绘制的中心一致）
        val centerX = width - dp2px(App.context, 30) - circleWidth / 2f
        val r = circleWidth / 2f
        for (i in 0..2) {
            val y = startY + i * itemGap
            val rect = android.graphics.RectF(centerX - r, y - r, centerX + r, y + r)
            // Tests the ACTION_DOWN point, not where the finger was lifted.
            if (rect.contains(downX, downY)) return i
        }
        return -1
    }

    fun drawDefaultScale(canvas: Canvas?) {
        val startY = this.height - progressHeight - circleWidth / 2 - dp2px(App.context, 2)
        val itemGap = progressHeight / 2f
        // The thresholds snap to the nearest stop: progress 1.2 picks index 1, the middle circle,
        // yet its label shows the exact value 3.6x.
        val selectedIndex = when {
            progressValue >= 1.5f -> 0
            progressValue >= 0.5f -> 1
            else -> 2
        }
        val centerX = (this.width - circleWidth / 2).toFloat() - dp2px(App.context, 5)
        for (i in 0..2) {
            val centerY = startY + i * itemGap
            if (i == selectedIndex) {
                // 绘制背景
                paint.color = defaultCircleColor
                paint.style = Paint.Style.FILL
                // Alpha is set after color because assigning the colour also replaces the alpha
                // channel.
                paint.setAlpha(128)
                canvas?.drawCircle(centerX, centerY, circleWidth / 2f, paint)
                // 绘制边框
                paint.color = defaultColor
                paint.strokeWidth = dp2px(App.context, 1).toFloat()
                paint.style = Paint.Style.STROKE
                paint.setAlpha(255)
                canvas?.drawCircle(centerX, centerY, circleWidth / 2f, paint)
                // 绘制文本
                textPaint.color = defaultColor
                // Translate, rotate and translate back turns the text about the circle centre;
                // restore undoes it before the next drawing.
                canvas?.save()
                canvas?.translate(centerX, centerY)
                canvas?.rotate(rotationValue)
                canvas?.translate(-centerX, -centerY)
                // drawText takes a baseline, so the 5 dp offset moves the text down towards the
                // circle centre.
                canvas?.drawText(getScaleValueString(), centerX, centerY + dp2px(App.context, 5), textPaint)
                canvas?.restore()
            } else {
                paint.setAlpha(255)
                paint.color = defaultColor
                paint.style = Paint.Style.FILL
                // Unselected stops are plain 4 dp dots.
                canvas?.drawCircle(centerX, centerY, dp2px(App.context, 4).toFloat(), paint)
            }
        }
    }

    fun drawTouchScale(canvas: Canvas?) {
        // Ten intervals give eleven ticks; ticks 0, 5 and 10 line up with the 10x, 2x and 1x
        // circles, so they are drawn longer and opaque.
        val itemHeight = 10
        val startY = this.height - progressHeight - circleWidth / 2 - dp2px(App.context, 2)
        val itemGap = progressHeight / itemHeight.toFloat()
        paint.color = defaultColor
        paint.style = Paint.Style.FILL
        for (i in 0..itemHeight) {
            val centerX = this.width - dp2px(App.context, 5)
            var startX = centerX - dp2px(App.context, 11)
            val centerY = startY + i * itemGap
            if (i == 0 || i == 5 || i == 10) {
                startX = centerX - dp2px(App.context, 20)
                paint.setAlpha(255)
            } else {
                paint.setAlpha(150)
            }
            paint.strokeWidth = dp2px(App.context, 1).toFloat()
            canvas?.drawLine(startX.toFloat(), centerY, centerX.toFloat(), centerY, paint)
        }
        val halfItemGap = progressHeight / 2f
        val centerX = this.width - dp2px(App.context, 30) - circleWidth / 2f
        paint.color = defaultCircleColor
        paint.style = Paint.Style.FILL
        paint.setAlpha(150)
        canvas?.drawCircle(centerX, startY.toFloat(), circleWidth / 2f, paint)
        textPaint.color = defaultColor
        canvas?.save()
        canvas?.translate(centerX, startY.toFloat())
        canvas?.rotate(rotationValue)
        canvas?.translate(-centerX, -startY.toFloat())
        canvas?.drawText("10x", centerX, startY.toFloat() + dp2px(App.context, 5), textPaint)
        canvas?.restore()
        canvas?.drawCircle(centerX, startY + halfItemGap, circleWidth / 2f, paint)
        textPaint.color = defaultColor
        canvas?.save()
        canvas?.translate(centerX, startY + halfItemGap)
        canvas?.rotate(rotationValue)
        canvas?.translate(-centerX, -(startY + halfItemGap))
        canvas?.drawText("2x", centerX, startY + halfItemGap + dp2px(App.context, 5), textPaint)
        canvas?.restore()
        canvas?.drawCircle(centerX, startY + halfItemGap * 2, circleWidth / 2f, paint)
        textPaint.color = defaultColor
        canvas?.save()
        canvas?.translate(centerX, halfItemGap * 2 + startY)
        canvas?.rotate(rotationValue)
        canvas?.translate(-centerX, -(halfItemGap * 2 + startY))
        canvas?.drawText("1x", centerX, halfItemGap * 2 + startY + dp2px(App.context, 5), textPaint)
        canvas?.restore()
        val centerX1 = this.width - dp2px(App.context, 5)
        val startX1 = centerX1 - dp2px(App.context, 20)
        // Inverts the value so that 2 sits at the top: progress 0.5 gives viewValue 1.5 and a
        // yellow line at startY + 0.75 * progressHeight.
        val viewValue = 2 - progressValue
        val dy = startY + progressHeight * (viewValue / 2f)
        paint.color = selectColor
        paint.setAlpha(255)
        canvas?.drawLine(startX1.toFloat(), dy, centerX1.toFloat(), dy, paint)

        paint.color = defaultColor
        paint.strokeWidth = dp2px(App.context, 2).toFloat()
        paint.style = Paint.Style.STROKE
        // A ring marks a stop only when progress is within 0.05 of it, for example 1.03 gives
        // index 1 while 1.5 gives no ring.
        val index = when {
            progressValue < 0.05f -> 2
            progressValue > 0.95f && progressValue < 1.05f -> 1
            progressValue > 1.95f -> 0
            else -> -1
        }
        if (index != -1) {
            paint.strokeWidth = dp2px(App.context, 1).toFloat()
            canvas?.drawCircle(centerX, startY + halfItemGap * index, circleWidth / 2f, paint)
        }
    }

    /**
     * Runs at the end of every claimed gesture; only an undragged, uncancelled tap changes the
     * value here, but the 2-second timer restart, the listener call and the redraw happen in every
     * case.
     */
    fun applyTouchScale() {
        if (click) {
            if (showMode == SHOW_MODE_DEFAULT) {
                val startY = this.height - progressHeight - circleWidth / 2 - dp2px(App.context, 2)
                val itemGap = progressHeight / 2f
                val selectedIndex = when {
                    progressValue >= 1.5f -> 0
                    progressValue >= 0.5f -> 1
                    else -> 2
                }
                val centerX = this.width - circleWidth / 2 - dp2px(App.context, 5)
                val radius = circleWidth / 2f
                var clickedIndex = -1
                for (i in 0..2) {
                    val cy = startY + i * itemGap
                    val rect = android.graphics.RectF(centerX - radius, cy - radius, centerX + radius, cy + radius)
                    if (rect.contains(downX, downY)) {
                        clickedIndex = i
                        break
                    }
                }

                // Tapping the selected stop opens touch mode, tapping another stop jumps to it,
                // and a tap on no stop leaves clickedIndex at -1, which matches no branch.
                if (clickedIndex == selectedIndex) {
                    showMode = SHOW_MODE_TOUCH
                } else {
                    when (clickedIndex) {
                        0 -> progressValue = 2.0f
                        1 -> progressValue = 1.0f
                        2 -> progressValue = 0.0f
                    }
                }
            } else {
                // The narrow ruler strip next to the right edge, the same rectangle ACTION_DOWN
                // uses in default mode.
                val downBgRect = RectF(
                    width - circleWidth - dp2px(App.context, 5).toFloat(),
                    height - progressHeight - circleWidth.toFloat(),
                    width.toFloat(),
                    height.toFloat()
                )
                if (downBgRect.contains(downX, downY)) {
                    //在刻度区域内
                    if (downY > this.height - circleWidth / 2) {
                        progressValue = 0.0f
                    } else if (downY < this.height - progressHeight - circleWidth / 2) {
                        progressValue = 2.0f
                    } else {
                        // Distance up from the bottom sets the value: with height 1000,
                        // progressHeight 360 and circleWidth 96, centerY is 592, and downY 772
                        // gives viewY 180 and progress 1.0, which is 2x.
                        val centerY = this.height - progressHeight - circleWidth / 2
                        var viewY = progressHeight - (downY - centerY)
                        if (viewY < 0f) {
                            viewY = 0f
                        } else if (viewY > progressHeight) {
                            viewY = progressHeight.toFloat()
                        }
                        progressValue = viewY / progressHeight * 2f
                        if (progressValue < 0.0f) progressValue = 0.0f
                        else if (progressValue > 2.0f) progressValue = 2.0f
                    }
                } else {
                    // Taps left of the strip may still hit one of the 10x, 2x or 1x circles drawn
                    // 30 dp in from the edge.
                    val idx = hitTestScaleIndex()
                    when (idx) {
                        0 -> progressValue = 2.0f
                        1 -> progressValue = 1.0f
                        2 -> progressValue = 0.0f
                    }
                }
            }
        }
        needTouch = false
        mHandler.removeCallbacks(cancelMode)
        mHandler.postDelayed(cancelMode, 2000)
        scaleListener?.onScale(getScaleValue())
        postInvalidate()
    }

    /**
     * 值为1-10之间的数值，表示当前进度
     */
    fun getScaleValue(): Float {
        // Piecewise linear: 0..1 maps to 1x..2x and 1..2 maps to 2x..10x at 8 per unit, so
        // progress 1.5 gives 6.0.
        val valueFront = if (progressValue <= 1) {
            progressValue + 1f
        } else {
            (progressValue - 1) * 8f + 2f
        }
        // Rounds to one decimal: progress 0.33 gives 1.33, then 13, then 1.3.
        return (valueFront * 10).roundToInt() / 10f
    }

    fun getScaleValueString(): String {
        val value = getScaleValue()
        val intValue = value.toInt()
        // Whole values drop the decimal, so 2.0 prints as "2x" while 3.6 prints as "3.6x".
        return if (value == intValue.toFloat()) "${intValue}x" else "${value}x"
    }

    fun handleMove(event: MotionEvent) {
        if (!needTouch) return
        val moveX = event.x
        val moveY = event.y
        val diffY = moveY - downY
        if (!isMove) {
            //认为moved，我们才进行滑动操作
            if (abs(diffY) > touchSlop) isMove = true
            if (!isMove) return
        }
        click = false
        mHandler.removeCallbacks(cancelMode)
        // A drag always switches to the ruler view and stops the pending return to default mode
        // until the gesture ends.
        showMode = SHOW_MODE_TOUCH
        // Moving up gives a negative diffY and raises the value: with progressHeight 360, dragging
        // up 90 px from 1.0 gives 1.5, that is 6x. The slop distance is not subtracted.
        val viewValue = diffY * 1f / progressHeight * 2
        progressValue = downProgressValue - viewValue
        if (progressValue < 0.0f) progressValue = 0.0f
        else if (progressValue > 2.0f) progressValue = 2.0f
        postInvalidate()
        scaleListener?.onScale(getScaleValue())
    }

    /**
     * Changes the value without calling scaleListener.
     */
    fun resetProgress() {
        this.progressValue = 0f
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCancelMode()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showMode == SHOW_MODE_DEFAULT) {
            drawDefaultScale(canvas)
        } else if (showMode == SHOW_MODE_TOUCH) {
            drawTouchScale(canvas)
        }
        //缩放提示
        if (needTouch) {
            canvas?.save()
            canvas?.translate(width / 2f, dp2px(App.context, 40).toFloat())
            canvas?.rotate(rotationValue)
            canvas?.translate(-width / 2f, -dp2px(App.context, 40).toFloat())
            canvas?.drawText(getScaleValueString(), width / 2f, dp2px(App.context, 50).toFloat(), bigTextPaint)
            canvas?.restore()
        }
    }

    /**
     * True from ACTION_DOWN until a drag passes the slop or the gesture is cancelled.
     */
    var click = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The hit strip runs from the top of the top circle to the bottom of the view; in
                // touch mode it widens left to include the circles drawn 30 dp in.
                var left = width - circleWidth - dp2px(App.context, 5)
                val right = width
                var top = this.height - progressHeight - circleWidth
                val bottom = height
                if (showMode == SHOW_MODE_TOUCH) {
                    left = width - dp2px(App.context, 30) - circleWidth
                }
                val downBgRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                downX = event.x
                downY = event.y
                downProgressValue = progressValue
                needTouch = downBgRect.contains(event.x, event.y)
                click = true
                isMove = false
            }

            MotionEvent.ACTION_MOVE -> {
                handleMove(event)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture is never treated as a tap, so applyTouchScale then only
                // restarts the timer, notifies and redraws.
                if (event.action == MotionEvent.ACTION_CANCEL) click = false
                applyTouchScale()
                downX = 0f
                downY = 0f
                downProgressValue = 0f
            }
        }

        // Returning false from ACTION_DOWN outside the strip means Android delivers no further
        // events of that gesture to this view.
        return needTouch
    }

    public fun setViewRotation(rotation: Float) {
        if (this.rotationValue == rotation) return;
        this.rotationValue = rotation
        postInvalidate()
    }
}
