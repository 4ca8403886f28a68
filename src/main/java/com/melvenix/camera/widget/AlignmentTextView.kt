/*
 * Draws one line of text spread evenly across the view width, using its own Paint and its own text
 * field rather than the TextView text. The init block loads size, colour, text, bold and font path
 * from styled attributes into the Paint once. onMeasure sizes the view from that text, and onDraw
 * draws the normal TextView content before calling drawSpacedText. drawSpacedText gets its
 * vertical position from computeBaseline, which subclasses may override.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melvenix.camera.R
import com.melvenix.camera.utils.FontUtils
import com.melvenix.camera.utils.sp2px

/**
 * 将文字均匀分布在控件宽度内进行绘制，子类可以复写基线的计算
 */
open class AlignmentTextView(
        ctx: Context, attributeSet: AttributeSet? = null
) : AppCompatTextView(ctx, attributeSet) {

    var attributeSet: AttributeSet? = attributeSet
    private var measuredWidth: Float = 0f
    private var measuredHeight: Float = 0f
    private var text: String = ""
    private val paint: Paint = Paint()
    private var textSize = 0f
    private var textColor: Int = 0
    private var boldText: Boolean = false
    private var fontPath:String ?= null


    init {
        text = ""
        val typeArray: TypedArray = ctx.obtainStyledAttributes(
                attributeSet, R.styleable.AlignmentTextView
        )
        try {
            // Attributes are read by index in R.styleable.AlignmentTextView order. If a read
            // throws, later fields keep their defaults (10sp, a fixed colour, empty text, not
            // bold), and typeArray is still recycled.
            textSize = typeArray.getDimension(0, 10.sp2px.toFloat())
            textColor = typeArray.getColor(1, Color.parseColor("#ff434f6d"))
            text = typeArray.getString(2) ?: ""
            boldText = typeArray.getBoolean(3, false)
            val fontArray = context.obtainStyledAttributes(attributeSet, R.styleable.FontTextView)
            fontPath = fontArray.getString(0)
            fontArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typeArray.recycle()
        }
        paint.isAntiAlias = true
        paint.color = textColor
        paint.textSize = textSize
        paint.isFakeBoldText = boldText
        // Shadow values are copied from the TextView only here, so later shadow changes never
        // reach this Paint.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        if (!TextUtils.isEmpty(fontPath)) {
            val typeFace = FontUtils.instance.createTypefaceFromAsset(context, fontPath)
            paint.typeface = typeFace
        }
    }

    /**
     * 自己对画笔进行移动，通过手动计算宽度，实现控件内居中
     */
    fun drawSpacedText(canvas: Canvas) {
        if (text.isBlank()) {
            return
        }
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val boundsWidth = bounds.left + bounds.width()
        val boundsHeight = bounds.bottom + bounds.height()
        val baseline = computeBaseline(measuredHeight, boundsHeight)
        // 如果只有一个字，不会触发画布的移动
        if (text.length <= 1) {
            canvas.drawText(text, (measuredWidth - boundsWidth) / 2, baseline, paint)
        } else {
            // Step is the integer-divided per-character share of the text width plus the spare
            // width split over the gaps. For "ABC" with boundsWidth 30 and measuredWidth 60, that
            // is 10 + 15 = 25, so characters start at 0, 25 and 50.
            val step = boundsWidth / text.length + (measuredWidth - boundsWidth) / (text.length - 1)
            var currentX = 0f
            for (i in 0 until text.length) {
                canvas.drawText(text[i].toString(), currentX, baseline, paint)
                currentX += step
            }
        }
    }

    /**
     * 计算基线
     * @param measuredHeight 控件高度
     * @param boundTextHeight 文字所占据总矩形的高度
     */
    open fun computeBaseline(measuredHeight: Float, boundTextHeight: Int): Float {
        // Example: a view height of 100 and a bounds value of 20 give 20 + 40 = 60.
        return boundTextHeight + (measuredHeight - boundTextHeight) / 2F
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let { drawSpacedText(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val boundsWidth = bounds.left + bounds.width()
        // The width spec is ignored. Bounds of 80 with minWidth 100 give 100, and bounds of 120
        // give 120 plus 6sp; the height comes straight from the height spec.
        measuredWidth = if (boundsWidth < minWidth) minWidth.toFloat() else boundsWidth.toFloat() + 6.sp2px
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        setMeasuredDimension(measuredWidth.toInt(), measuredHeight.toInt())
    }

    /**
     * 动态设置画笔颜色
     */
    fun setPaintColor(color: Int) {
        paint.color = color
        requestFocus()
    }

    /**
     * Overload that only changes the private text drawn by drawSpacedText; requestLayout makes
     * onMeasure size the view to it again.
     */
    fun setText(text: String?) {
        this.text = text ?: ""
        requestLayout()
    }

}
