/*
 * Hosts one child view that is drawn rotated by an arbitrary angle and scaled by scaleValue, and
 * sizes itself to fit the turned, scaled content. attachChild moves a view in, copies its scaleX
 * into scaleValue and sets this layout's params from the child's tag. onMeasure then picks a
 * measuring path from the angle and fullScreen. onLayout centres the child and builds the inverse
 * rotation matrix. dispatchDraw rotates the canvas, and dispatchTouchEvent maps touch points back
 * through that matrix, so layout must run before touches map correctly.
 */
package com.melvenix.wms.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.utils.dp2px

import kotlin.jvm.JvmOverloads
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Clears the no-draw flag so the layout's own drawing runs. The layout starts hidden, and
     * onViewAdded shows it once a child exists.
     */
    init {
        setWillNotDraw(false)
        visibility = View.GONE
    }

    /**
     * Only index 0 is treated as content; attachChild removes the old child before adding, so at
     * most one child is attached through it.
     */
    val childView: View?
        get() = getChildAt(0)

    /**缩放比例*/
    var scaleValue = 1.0f
        set(value) {
            // Hands the value to ViewUtils.applyScale for the child, then re-measures and redraws,
            // because every measure path multiplies the child's size by scaleValue.
            field = value
            childView?.let { ViewUtils.applyScale(it, value) }
            requestLayout()
            invalidate()
        }

    /**旋转角度*/
    override fun getRotation(): Float = rotationAngle

    /**
     * Stores the angle in rotationAngle without calling super, so the View's own rotation property
     * stays unchanged; dispatchDraw does the turning instead. The early return on an equal angle
     * skips a needless layout pass.
     */
    override fun setRotation(rotation: Float) {
        if (this.rotationAngle == rotation) return
        this.rotationAngle = rotation
        requestLayout()
        invalidate()
    }
    private var rotationAngle: Float = 0.0f
    /** 是否将坞站内容全屏显示*/
    var fullScreen = false
    /**
     * Holds the running fade so a new startBoundAnimation can cancel it before starting another.
     */
    private var boundAnimator: ValueAnimator? = null

    /**是否显示边框*/
    private var showBounds = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Inverse of the draw rotation, rebuilt in onLayout and read by dispatchTouchEvent.
     */
    private val rotateMatrix = Matrix()
    private val roundedBounds = Rect()
    private val contentRect = RectF()
    private val rotatedRect = RectF()
    /**
     * Reused buffers for the touch point before and after mapping, so no arrays are allocated per
     * event.
     */
    private val touchPoint = FloatArray(2)
    private val mappedPoint = FloatArray(2)
    /**
     * Stored by attachChild.
     */
    var parentScale = 1f

    /**
     * Dashed white stroke, 2dp wide, with 8dp dashes and 4dp gaps, created on first use.
     */
    private val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = dp2px(App.context, 2f).toFloat()
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(
                floatArrayOf(
                    dp2px(App.context, 8f).toFloat(),
                    dp2px(App.context, 4f).toFloat()
                ), 0f
            )
        }
    }
    private val borderRect = RectF()
    /**
     * Fade level of the border from 1 to 0; every change triggers a redraw.
     */
    private var boundAlpha = 1f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * @return 是否全屏显示内容
     * */
    fun isFullScreen(): Boolean {
        return fullScreen
    }

    /**
     * 坞站非全屏0度展示时，调用此方法获取View的宽高值*/
    fun measureScaled(widthMeasureSpec: Int, heightMeasureSpec: Int, v: View) {
        var newWidthMeasureSpec: Int? = null
        var newHeightMeasureSpec: Int? = null

        // Scales only above 1: the space is divided by scaleValue so the child, once scaled up,
        // still fits. Example: width 1000 with scale 2 gives the child 500.
        if (scaleValue > 1f) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / scaleValue).toInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            )
            val originHeight = MeasureSpec.getSize(heightMeasureSpec)
            val targetHeight = (originHeight / scaleValue).toInt()
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                targetHeight,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        }
        val finalWidthMeasureSpec = newWidthMeasureSpec ?: widthMeasureSpec
        val finalHeightMeasureSpec = newHeightMeasureSpec ?: heightMeasureSpec

        // The child is first measured with an unspecified height of 0 (UNSPECIFIED is 0), so it
        // takes its natural height.
        if (scaleValue > 0f) {
            measureChildWithMargins(
                v,
                finalWidthMeasureSpec,
                0,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                ),
                0
            )
            val measuredHeightValue = (v.measuredHeight * scaleValue).toInt()
            val containerHeight = MeasureSpec.getSize(heightMeasureSpec)
            // If the scaled height overflows, the child is measured again at an exact height.
            // Example: natural height 400 at scale 2 is 800; against a container of 600 the child
            // is forced to 600 / 2 = 300.
            if (measuredHeightValue > containerHeight) {
                val adjustedHeight = (containerHeight / scaleValue).toInt()
                measureChildWithMargins(
                    v,
                    finalWidthMeasureSpec,
                    0,
                    MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY),
                    0
                )
            }
        } else {
            measureChildWithMargins(
                v,
                finalWidthMeasureSpec,
                0,
                finalHeightMeasureSpec,
                0
            )
        }

        // Own size is the child's measured size times scaleValue, limited by the original specs
        // rather than the divided ones.
        val width = resolveSize((v.measuredWidth * scaleValue).toInt(), widthMeasureSpec)
        val height = resolveSize((v.measuredHeight * scaleValue).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * 全屏显示时获取坞站宽高值*/
    fun measureFullScreen(widthMeasureSpec: Int, heightMeasureSpec: Int, v: View) {
        // In full screen, no scaling is applied; the child gets the parent's specs unchanged.
        measureChildWithMargins(
            v,
            widthMeasureSpec,
            0,
            heightMeasureSpec,
            0
        )
        // 默认获取子View的宽高作为父容器的宽高值
        val width = resolveSize(v.measuredWidth, widthMeasureSpec)
        val height = resolveSize(v.measuredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * 坞站90度展示时调用此方法获取宽高值*/
    fun measureQuarterTurn(widthMeasureSpec: Int, heightMeasureSpec: Int, v: View) {
        // Each spec keeps its own size but takes the other axis's mode, because the axes trade
        // places after a quarter turn.
        val finalWidth = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getMode(heightMeasureSpec)
        )
        val finalHeight = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.getMode(widthMeasureSpec)
        )

        var finalScaledWidth = finalWidth
        var finalScaledHeight = finalHeight

        if (scaleValue > 1f) {
            val targetWidth = (MeasureSpec.getSize(finalWidth) / scaleValue)
            val targetHeight = (MeasureSpec.getSize(finalHeight) / scaleValue)

            finalScaledWidth = MeasureSpec.makeMeasureSpec(
                targetWidth.toInt(),
                MeasureSpec.getMode(finalWidth)
            )
            finalScaledHeight = MeasureSpec.makeMeasureSpec(
                targetHeight.toInt(),
                MeasureSpec.getMode(finalHeight)
            )
        }

        if (scaleValue > 0f) {
            // The child's width spec is the height-based one, since its width lies vertically once
            // turned. Its height is first left unspecified.
            measureChildWithMargins(
                v,
                finalScaledHeight,
                0,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                0
            )
            val measuredHeight = (v.measuredHeight * scaleValue).toInt()
            val parentHeight = MeasureSpec.getSize(widthMeasureSpec)
            // The child's scaled height lies horizontally after the turn, so it is checked against
            // the parent's width and re-measured exactly at width / scaleValue when it overflows.
            if (measuredHeight > parentHeight) {
                val calculatedHeight = (parentHeight / scaleValue).toInt()
                measureChildWithMargins(
                    v,
                    finalScaledHeight,
                    0,
                    MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY),
                    0
                )
            }
        } else {
            measureChildWithMargins(
                v,
                finalScaledHeight,
                0,
                finalScaledWidth,
                0
            )
        }

        // Width and height are swapped here: on screen the layout is as wide as the scaled child
        // is tall.
        val width = resolveSize((v.measuredHeight * scaleValue).toInt(), finalWidth)
        val height = resolveSize((v.measuredWidth * scaleValue).toInt(), finalHeight)
        setMeasuredDimension(width, height)
    }

    /**
     * 坞站全屏显示90度展示时调用此方法获取宽高值*/
    fun measureFullScreenQuarterTurn(widthMeasureSpec: Int, heightMeasureSpec: Int, v: View) {
        // Sizes are swapped and forced exact, so the child fills the rotated area. Example: parent
        // specs of 1080 by 1920 give the child 1920 by 1080 exactly, and the layout measures 1080
        // by 1920.
        val finalWidth = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.EXACTLY
        )
        val finalHeight = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.EXACTLY
        )
        // Calls measure directly, so the child's margins are not subtracted here, unlike the other
        // paths.
        v.measure(finalWidth, finalHeight)
        setMeasuredDimension(v.measuredHeight, v.measuredWidth)
    }

    /**
     * 绘制坞站内容*/
    override fun dispatchDraw(canvas: Canvas?) {
        canvas ?: return

        canvas.save()
        // Rotates about the centre, matching the centred child from onLayout and the inverse
        // matrix used for touch.
        canvas.rotate(
            rotationAngle,
            width / 2f,
            height / 2f
        )

        // With clipping off, only the first visible child is drawn, by hand. The canvas is
        // translated to its left and top and scaled about its pivot, which onLayout sets to its
        // centre.
        if (clipChildren) {
            super.dispatchDraw(canvas)
        } else {
            childView?.takeIf {
                it.visibility == VISIBLE
            }?.let { child ->
                canvas.save()
                canvas.translate(
                    child.left.toFloat(),
                    child.top.toFloat()
                )
                canvas.scale(
                    child.scaleX,
                    child.scaleY,
                    child.pivotX,
                    child.pivotY
                )
                child.draw(canvas)
                canvas.restore()
            }
        }
        // The border is drawn after restore, so it stays unrotated around the whole canvas.
        canvas.restore()

        // showBounds stays true after a fade; the alpha check is what hides the border once it
        // reaches 0.
        if (showBounds && boundAlpha > 0f) {
            borderRect.set(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat()
            )
            // A negative inset enlarges the rectangle, so the border sits 5dp outside each edge.
            borderRect.inset(dp2px(App.context, -5f).toFloat(), dp2px(App.context, -5f).toFloat())

            // Maps the fade to paint alpha. Example: 0.5 gives 127.
            borderPaint.alpha = (boundAlpha * 255).toInt()
            canvas.drawRoundRect(
                borderRect,
                dp2px(App.context, 12f).toFloat(),
                dp2px(App.context, 12f).toFloat(),
                borderPaint
            )
        }
    }

    /**
     * 属性动画相关*/
    fun startBoundAnimation(delay: Long) {
        // Restarts cleanly: any running fade is cancelled and the border is shown fully opaque
        // before fading from 1 to 0 over 500 ms after the given delay.
        boundAnimator?.cancel()
        boundAlpha = 1f
        showBounds = true

        val animatorInstance = ValueAnimator.ofFloat(boundAlpha, 0f)
        animatorInstance.startDelay = delay
        animatorInstance.duration = 500
        animatorInstance.addUpdateListener { animation ->
            boundAlpha = animation.animatedValue as Float
        }
        animatorInstance.start()
        this.boundAnimator = animatorInstance
    }
    /**
     * Scaling this layout itself is rejected; scale goes through scaleValue and is applied to the
     * child.
     */
    override fun setScaleX(scaleX: Float) {
        throw  UnsupportedOperationException()
    }
    override fun setScaleY(scaleY: Float) {
        throw  UnsupportedOperationException()
    }
    /** 将其他地方的坞站view添加到这里来*/
    fun attachChild(child: View?, parentScale: Float = 1.0f) {
        // Removes the current child first, so the layout never holds more than the new view.
        super.removeView(this.childView)
        // A null child leaves the layout empty and hidden.
        if (child == null) {
            super.setVisibility(GONE)
            return
        }
        ViewUtils.detachView(child)
        // Reads the child's own scaleX as the display scale, which in turn calls
        // ViewUtils.applyScale through the setter.
        scaleValue = child.scaleX
        this.parentScale = parentScale
        child.alpha = 1f
        // Reset on every attach; only the "fullscreen" tag turns it back on.
        fullScreen = false
        // Index -1 appends. The child keeps its existing params, or gets match-parent FrameLayout
        // params when it has none.
        super.addView(child, -1, with(child) {
            this.layoutParams ?: FrameLayout.LayoutParams(-1, -1)
        })
        if (child.tag == "fullscreen") {
            fullScreen = true
            // This cast requires the layout to already have MarginLayoutParams, which means it is
            // attached to a parent, or it throws. Full screen fills the parent and clears all
            // stored values and margins.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                width = MarginLayoutParams.MATCH_PARENT
                height = MarginLayoutParams.MATCH_PARENT
                if (this is VDHLayout.LayoutParams) {
                    storedLeft = 0
                    storedTop = 0
                    storedBottom = 0
                    storedRight = 0
                    topMargin = 0
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                }
            }
        } else if (child.tag == "normal") {
            // Normal content wraps its size. Children tagged "occ" under R.id.tv_key get no inset;
            // all others get 4dp on every side. Any other tag leaves the params as they are.
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                width = MarginLayoutParams.WRAP_CONTENT
                height = MarginLayoutParams.WRAP_CONTENT
                if (this is VDHLayout.LayoutParams) {
                    if (child.getTag(R.id.tv_key) == "occ") {
                        storedLeft = 0
                        storedTop = 0
                        storedBottom = 0
                        storedRight = 0
                        topMargin = 0
                        bottomMargin = 0
                        leftMargin = 0
                        rightMargin = 0
                    } else {
                        storedLeft = dp2px(App.context, 4f)
                        storedTop = dp2px(App.context, 4f)
                        storedBottom = dp2px(App.context, 4f)
                        storedRight = dp2px(App.context, 4f)
                        topMargin = dp2px(App.context, 4f)
                        bottomMargin = dp2px(App.context, 4f)
                        leftMargin = dp2px(App.context, 4f)
                        rightMargin = dp2px(App.context, 4f)
                    }
                }
            }
        }
    }


    /**
     * 当前方法主要用于处理触摸事件的逻辑，按旋转矩阵映射触摸坐标后再分发。
     *
     * @param ev 输入的MotionEvent对象，代表触摸事件。
     *
     * @return Boolean 返回处理后的事件结果，通常为true表示事件被处理，false表示未被处理。
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is reported as not handled.
        ev ?: return false

        touchPoint[0] = ev.x
        touchPoint[1] = ev.y
        // Maps the screen point into the child's unrotated frame using the inverse rotation built
        // in onLayout.
        rotateMatrix.mapPoints(mappedPoint, touchPoint)
        ev.setLocation(mappedPoint[0], mappedPoint[1])
        val result = super.dispatchTouchEvent(ev)
        // Restores the original coordinates so the caller sees the event unchanged after dispatch.
        ev.setLocation(touchPoint[0], touchPoint[1])
        return result
    }

    /**
     * 布局视图，子View居中放置。
     *
     * @param changed 是否是新的视图大小。
     * @param l 视图左边界的坐标。
     * @param t 视图上边界的坐标。
     * @param r 视图右边界的坐标。
     * @param b 视图下边界的坐标。
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t

        contentRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // Builds the inverse of the draw rotation, normalised into the range 0 to 360. Example: 90
        // becomes 270, and -90 becomes (360 + 90) % 360 = 90.
        rotateMatrix.setRotate(
            (360f - (rotationAngle % 360f)) % 360f,
            contentRect.centerX(),
            contentRect.centerY()
        )
        rotateMatrix.mapRect(
            rotatedRect,
            contentRect
        )
        rotatedRect.round(roundedBounds)

        // Centres the child using integer division. Example: width 1080 with a child 600 wide
        // gives left 240.
        childView?.let { child ->
            val left = (width - child.measuredWidth) / 2
            val top = (height - child.measuredHeight) / 2
            val right = left + child.measuredWidth
            val bottom = top + child.measuredHeight
            child.layout(left, top, right, bottom)
            // Sets the pivot to the centre, so the scale applied in dispatchDraw grows the child
            // about its middle.
            child.pivotY = child.height / 2f
            child.pivotX = child.width / 2f
        }
    }

    /**
     * 测量视图尺寸
     * @param widthMeasureSpec 水平方向的测量规格
     * @param heightMeasureSpec 垂直方向的测量规格
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs FrameLayout's measuring first; when a child exists, the branches below replace the
        // measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        childView?.let { v ->
            val rotation = abs(getRotation() % 180f)
            when {
                rotation == 90f -> {
                    if (fullScreen) {
                        measureFullScreenQuarterTurn(
                            widthMeasureSpec,
                            heightMeasureSpec,
                            v
                        )
                    } else {
                        measureQuarterTurn(
                            widthMeasureSpec,
                            heightMeasureSpec,
                            v
                        )
                    }
                }
                abs(rotationAngle % 180f) == 0f -> {
                    if (fullScreen) {
                        measureFullScreen(
                            widthMeasureSpec,
                            heightMeasureSpec,
                            v
                        )
                    } else {
                        measureScaled(
                            widthMeasureSpec,
                            heightMeasureSpec,
                            v
                        )
                    }
                }
                else -> {
                    // For any other angle, the child takes its natural size with unspecified specs
                    // of 0.
                    measureChildWithMargins(
                        v,
                        MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED),
                        0,
                        MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED),
                        0
                    )
                    // Uses the bounding box of the turned child, w·|cos| + h·|sin| by w·|sin| +
                    // h·|cos|. Example: 100 by 50 at 45° gives about 106.07, ceiled to 107 on both
                    // axes, then multiplied by scaleValue.
                    val targetWidth = Math.ceil(
                        (v.measuredWidth * abs(
                            cos(
                                rotationAngle * 2.0 * PI / 360.0
                            )
                        ) + v.measuredHeight * abs(
                            sin(
                                rotationAngle * 2.0 * PI / 360.0
                            )
                        ))
                    )
                    val targetHeight = Math.ceil(v.measuredWidth * abs(sin(rotationAngle * 2.0 * PI / 360.0)) +
                            v.measuredHeight * abs(cos(rotationAngle * 2.0 * PI / 360.0)))
                    val width = resolveSize((targetWidth * scaleValue).toInt(), widthMeasureSpec)
                    val height = resolveSize((targetHeight * scaleValue).toInt(), heightMeasureSpec)
                    setMeasuredDimension(width, height)
                }
            }
        }
    }

    /**
     * 重写onViewAdded方法，在视图添加到父布局时触发。
     * @param view 当前被添加到父布局的视图对象，可以为null。
     */
    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)
        // Makes the layout visible whenever it holds a child, undoing the hidden state set in init
        // or by attachChild(null).
        if (childCount > 0) {
            visibility = VISIBLE
        }
    }
}
