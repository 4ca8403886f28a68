/*
 * Draws a label whose characters are spread across a fixed-width key column, then a value that
 * starts right of that column and wraps onto further rows, with an optional icon after the value's
 * first character. setContent stores the strings and requests layout. onMeasure counts the rows
 * the value needs, and onDraw draws the key first because the value reuses the baseline computed
 * there.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.melvenix.camera.R
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.sp2px

class KeyAlignmentTextView(ctx: Context, attributeSet: AttributeSet) : View(ctx, attributeSet) {
    private var keyText = ""
    private var valueText = ""
    private var width = 0
    private var height = 0
    private var color = 0
    private var textSize = 0F
    private val paint = Paint()
    /**
     * Baseline set by drawKeyText and reused by drawValueText as both the first-row baseline and
     * the row step. It keeps its old value when the key is blank.
     */
    private var textY = 0F
    private var iconResId = 0

    init {
        val typeArray = ctx.obtainStyledAttributes(attributeSet, R.styleable.KeyAlignmentTextView)
        // Missing attributes fall back to white, 14sp, 60dp wide and 20dp high. If reading throws,
        // fields not yet set stay zero, and recycle runs in finally either way.
        try {
            // 属性下标：0 文字大小，1 文字颜色，2 高度，3 宽度
            color = typeArray.getColor(1, Color.WHITE)
            textSize =
                typeArray.getDimension(0, 14.sp2px.toFloat())
            width = typeArray.getDimension(3, 60.dp2px.toFloat())
                .toInt()
            height = typeArray.getDimension(2, 20.dp2px.toFloat())
                .toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typeArray.recycle()
        }

        paint.textSize = textSize
        paint.color = color
        paint.isAntiAlias = true
    }

    private fun drawKeyText(canvas: Canvas) {
        if (keyText.isBlank()) return
        val rect = Rect()
        paint.getTextBounds(keyText, 0, keyText.length, rect)
        val widthVal = rect.width() + rect.left
        val heightVal = rect.height() + rect.bottom

        // Centres the text vertically within height. With height 60, bounds height 30 and bottom
        // 6, heightVal is 36 and textY is 36 + 12 = 48.
        textY = heightVal + (height - heightVal) / 2F

        if (keyText.length <= 1) {
            canvas.drawText(keyText, ((width - widthVal) / 2).toFloat(), textY, paint)
            return
        }

        // Integer math places the first char at 0 and the last near the right edge. For width 180
        // and key "AB" with widthVal 40, spaceX is 20 + 140 = 160.
        val spaceX =
            widthVal / keyText.length + (width - widthVal) / (keyText.length - 1)

        var curX = 0F
        keyText.forEachIndexed { index, c ->
            if (c.isWhitespace()) {
                canvas.drawText(" ", curX, textY, paint)
            } else {
                canvas.drawText(c.toString(), curX, textY, paint)
            }
            curX += spaceX
        }
    }

    private fun drawValueText(canvas: Canvas) {
        if (valueText.isBlank()) return
        // The value starts at the key column's right edge; getWidth below is the view's measured
        // width, not this field.
        var curX = width
        var startY = textY
        valueText.forEachIndexed { index, _ ->
            val valueChar = valueText.subSequence(index, index + 1).toString()
            val charLen = paint.measureText(valueChar)
            // 超出控件宽度时换行
            if (curX + charLen + 10.dp2px > getWidth()) {
                // Each new row moves down by one baseline distance, so row n sits at n times
                // textY.
                startY += textY
                curX = 0
            }
            canvas.drawText(valueChar, curX.toFloat(), startY, paint)
            curX += charLen.toInt()
            // The icon is drawn at 35% scale after the first character only. cloudy_icon is
            // centred vertically, other icons sit on the bottom edge, and a 5dp gap follows.
            if (index == 0 && iconResId != 0) {
                val source = ImageUtils.getBitmap(iconResId)
                val bitmap = ImageUtils.scale(source, 0.35F, 0.35F)
                canvas.drawBitmap(
                    bitmap,
                    curX.toFloat(),
                    if (iconResId == R.drawable.cloudy_icon) {
                        (height - bitmap.height) / 2F
                    } else {
                        height - bitmap.height.toFloat()
                    },
                    paint,
                )
                curX += bitmap.width + 5.dp2px
            }
        }
    }

    /**
     *  设置键、值对的内容
     *  @param key: String 键
     *  @param value: String 值（数据）
     *  @param resId : Int 显示数据的图标
     */
    fun setContent(key: String?, value: String, resId: Int? = 0) {
        iconResId = resId ?: 0
        keyText = key ?: ""
        valueText = value
        requestLayout()
    }

    /**
     * Changes the key column width and redraws without remeasuring, so the row count from
     * onMeasure is not recomputed here.
     */
    fun setWidth(value: Int) {
        width = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val newCanvas = canvas ?: return
        drawKeyText(newCanvas)
        drawValueText(newCanvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewWidth = 200.dp2px
        // Width is always 200dp; height is one row per line the value wraps onto, counted the
        // same way drawValueText lays it out.
        var rows = 1
        var curX = width
        if (valueText.isNotBlank()) {
            valueText.forEachIndexed { index, _ ->
                val charLen = paint.measureText(valueText.subSequence(index, index + 1).toString())
                if (curX + charLen + 10.dp2px > viewWidth) {
                    rows++
                    curX = 0
                }
                curX += charLen.toInt()
                if (index == 0 && iconResId != 0) {
                    val source = ImageUtils.getBitmap(iconResId)
                    curX += ImageUtils.scale(source, 0.35F, 0.35F).width + 5.dp2px
                }
            }
        }
        // Measure specs are ignored. For example, a value that wraps twice with a 20dp height
        // attribute gives 3 rows and 60dp.
        setMeasuredDimension(
            viewWidth,
            rows * height
        )
    }
}
