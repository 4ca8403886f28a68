/*
 * Outlines text by drawing the inherited view twice per frame: a thick tinted stroke, then normal
 * filled text over it.
 */
package com.melvenix.camera.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import com.melvenix.camera.App
import com.melvenix.camera.utils.dpToPx

@SuppressLint("AppCompatCustomView")
class StrokeTextView118 constructor(ctx: Context, attr: AttributeSet? = null) :
    FontTextClockView(ctx, attr) {
    /**
     * 描边的颜色
     */
    var strokeColor: Int = Color.parseColor("#ffffff")


    /**
     * 描边的宽度
     */
    var strokeWidth: Int = App.context.dpToPx( 2)

    /**
     * Built once from the initial strokeColor; SRC mode paints every stroked pixel in that color,
     * ignoring the text color.
     */
    var colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC)

    override fun onDraw(canvas: Canvas?) {


        paint?.strokeWidth = strokeWidth.toFloat()
        paint?.style = Paint.Style.STROKE
        paint?.colorFilter = colorFilter
        super.onDraw(canvas)
        // The fill pass covers the inner half of the centered stroke, so only the outer edge stays
        // visible.
        paint?.style = Paint.Style.FILL
        paint?.colorFilter = null
        super.onDraw(canvas)


    }
}
