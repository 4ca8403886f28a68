/*
 * Draws outlined text by painting it twice: first widened with stroke and fake bold in
 * outlineColor, then again in the normal color on top. The width attribute is in dp and converted
 * at draw time. A zero or absent width draws plain text.
 */
package com.melvenix.wms.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.melvenix.camera.R
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.widget.FontTextView

class OutlineTextView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null): FontTextView(context, attrs) {

    private var outlineColor: Int = 0
    private var outlineWidth: Float = 0f

    private var isDrawingOutline: Boolean = false

    init{
        attrs?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OutlineTextView)
            // Index 1 is the outline color, defaulting to the text color, and index 0 is the
            // width.
            outlineColor = typedArray.getColor(1, currentTextColor)
            outlineWidth = typedArray.getFloat(0, 0f)
            typedArray.recycle()
        }
    }
    override fun invalidate() {
        // 绘制描边时 onDraw 会多次调用，如果外方尝试 invalidate 则屏蔽掉它
        if(isDrawingOutline){
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if(outlineWidth > 0){
            isDrawingOutline = true // 标记正在绘制描边

            // 绘制描边
            val paint = paint
            paint.isAntiAlias = true
            val textColor = currentTextColor
            paint.style = Paint.Style.FILL_AND_STROKE
            // Changing the text color requests a redraw, which the invalidate override ignores
            // while isDrawingOutline is true.
            setTextColor(outlineColor)
            paint.strokeWidth = outlineWidth.dp2px
            paint.isFakeBoldText = true
            paint.setShadowLayer(1f, 0f, 0f, 0)
            super.onDraw(canvas)


            // 恢复文字
            paint.style = Paint.Style.FILL_AND_STROKE
            setTextColor(textColor)
            paint.strokeWidth = 0f
            paint.isFakeBoldText = false
            paint.setShadowLayer(0f, 0f, 0f, 0)
            super.onDraw(canvas)
            setTextColor(textColor)

            isDrawingOutline = false // 恢复
        }else{
            val paint = paint
            paint.isAntiAlias = true
            // The TextView paint is shared across draws, so the outline settings are reset here.
            paint.style = Paint.Style.FILL
            paint.isFakeBoldText = false
            paint.strokeWidth = 0f
            super.onDraw(canvas)
        }
    }

}
