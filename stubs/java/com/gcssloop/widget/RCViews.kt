// Stand-in for rclayout (not served): the com.gcssloop.widget RC* views, i.e. the usual layouts and views with their
// content clipped to rounded corners (or a circle) and an optional stroke. The radius is set in the layout
// (round_corner etc., see RCHelper) or with radius / setRadius. Layouts clip their children, and their background too
// with clip_background; RCImageView and RCFontTextView clip everything they draw.
package com.gcssloop.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gcssloop.widget.helper.RCHelper

open class RCFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) =
        if (helper.clipBackground) helper.clip(canvas) { super.draw(canvas) } else super.draw(canvas)

    override fun dispatchDraw(canvas: Canvas) {
        helper.clip(canvas) { super.dispatchDraw(canvas) }
        helper.drawStroke(canvas)
    }
}

open class RCLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) =
        if (helper.clipBackground) helper.clip(canvas) { super.draw(canvas) } else super.draw(canvas)

    override fun dispatchDraw(canvas: Canvas) {
        helper.clip(canvas) { super.dispatchDraw(canvas) }
        helper.drawStroke(canvas)
    }
}

/**
 * Touches are not limited to the rounded shape in this stub, unlike rclayout's RCRelativeLayout,
 * which ignores a press that starts outside it.
 */
open class RCRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) =
        if (helper.clipBackground) helper.clip(canvas) { super.draw(canvas) } else super.draw(canvas)

    override fun dispatchDraw(canvas: Canvas) {
        helper.clip(canvas) { super.dispatchDraw(canvas) }
        helper.drawStroke(canvas)
    }
}

open class RCConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) =
        if (helper.clipBackground) helper.clip(canvas) { super.draw(canvas) } else super.draw(canvas)

    override fun dispatchDraw(canvas: Canvas) {
        helper.clip(canvas) { super.dispatchDraw(canvas) }
        helper.drawStroke(canvas)
    }
}

open class RCImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) {
        helper.clip(canvas) { super.draw(canvas) }
        helper.drawStroke(canvas)
    }
}

open class RCFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val helper = RCHelper(this, attrs)

    var radius: Float
        get() = helper.radius
        set(value) = helper.setRadius(value)

    fun setRadius(radius: Int) = helper.setRadius(radius.toFloat())

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.refresh()
    }

    override fun draw(canvas: Canvas) {
        helper.clip(canvas) { super.draw(canvas) }
        helper.drawStroke(canvas)
    }
}
