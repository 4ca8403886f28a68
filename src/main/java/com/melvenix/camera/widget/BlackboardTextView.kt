/*
 * Shows a day count as a row of badge bitmaps with one character centred over each. setText turns
 * a millisecond difference into a label and a mode. onDraw walks the label one character at a
 * time, resizing the shared Paint for each character according to mode. onMeasure sizes the view
 * from the label length and the bitmap height.
 */
package com.melvenix.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.melvenix.camera.R
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.sp2px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BlackboardTextView(
        ctx: Context, attributeSet: AttributeSet
) : View(ctx, attributeSet) {

    private val paint = Paint()
    private var text: String = ""
    private val countdownBitmap = ImageUtils.getBitmap(R.drawable.countdown_img)
    private val charStep = 44.dp2px
    private var mode = STATE_PAST
    private val gap = 3.dp2px

    init {

        paint.isAntiAlias = true
        paint.textSize = 26.sp2px.toFloat()
        paint.color = Color.WHITE
        paint.isFakeBoldText = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // Centres a row in which each bitmap overlaps the next by gap. With width 300, bitmap
            // width 50, gap 3 and three characters, the row is 144 wide and starts at 78.
            var bitmapLeft = (width - (countdownBitmap.width - gap) * text.length.toFloat() - gap) / 2
            var textStart = (width - charStep * text.length) / 2.toFloat()
            // Text centres sit charStep apart around the view centre; the added 22dp moves the
            // first centre to the middle of its 44dp slot.
            textStart += 22.dp2px
            for (i in 0 until text.length) {
                canvas.drawBitmap(
                        countdownBitmap, bitmapLeft, 0f, paint
                )
                var offsetY = 3.dp2px
                when (mode) {
                    // Past labels such as "第5天" draw the first and last characters at 26sp on the
                    // plain baseline and the digits at 38sp raised 3dp. TODAY draws every letter
                    // large, and future labels shrink only the last character.
                    STATE_PAST -> if (i != 0 && i != text.length - 1) {
                        paint.textSize = 38.sp2px.toFloat()
                    } else {
                        paint.textSize = 26.sp2px.toFloat()
                        offsetY = 0
                    }
                    STATE_TODAY ->
                        paint.textSize = 38.sp2px.toFloat()
                    STATE_FUTURE ->
                        if (i != text.length - 1) {
                            paint.textSize = 38.sp2px.toFloat()
                        } else {
                            paint.textSize = 26.sp2px.toFloat()
                            offsetY = 0
                        }
                    else -> {

                    }
                }
                val bounds = paint.measureText(text[i].toString())
                canvas.drawText(
                        text[i].toString(),
                        textStart - bounds / 2,
                        (countdownBitmap.height + paint.textSize) / 2 - offsetY,
                        paint
                )
                bitmapLeft += (countdownBitmap.width - gap).toFloat()
                textStart += charStep.toFloat()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (text.length < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Three characters, bitmap height 100 and a 2dp of 6px give a width of 288; empty text
            // gives 2dp.
            setMeasuredDimension(
                    text.length * countdownBitmap.height - 2.dp2px * (text.length - 1),
                    countdownBitmap.height
            )
        }
    }

    /**
     *  根据时间差（毫秒）设置显示的文字，之后在主线程重新布局
     */
    fun setText(timeDiff: Long) {
        // Integer division by the milliseconds in a day truncates toward zero, so any nonzero
        // difference under a day shows 0, and only exactly 0 gives TODAY.
        text = if (timeDiff < 0) {
            mode = STATE_PAST
                "第${-timeDiff / 86400000}天"
            } else if (timeDiff == 0L) {
                mode = STATE_TODAY
                "TODAY"
            } else {
                mode = STATE_FUTURE
                "${timeDiff / 86400000}天"
            }
        // Layout is requested on the main dispatcher, so setText may be called from other threads.
        GlobalScope.launch(Dispatchers.Main) {
            requestLayout()
        }
    }

    companion object {
        const val STATE_PAST = 1
        const val STATE_TODAY = 2
        const val STATE_FUTURE = 3
    }
}
