/*
 * Gives text a translucent white outline by running the inherited draw twice: a stroke pass under
 * a color filter, then a plain fill pass.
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
class StrokeTextView2 constructor(ctx: Context, attr: AttributeSet? = null) :
    FontTextView(ctx, attr) {
    /**
     * 描边的颜色
     */
    var strokeColor: Int = Color.parseColor("#99ffffff")


    /**
     * 描边的宽度
     */
    var strokeWidth: Int =  App.context.dpToPx(2)

    /**
     * Created at construction from strokeColor's initial value, so a later color change needs a
     * new filter assigned here.
     */
    var colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC)

    override fun onDraw(canvas: Canvas?) {


        paint?.strokeWidth = strokeWidth.toFloat()
        paint?.style = Paint.Style.STROKE
        paint?.colorFilter = colorFilter
        super.onDraw(canvas)
        paint?.style = Paint.Style.FILL
        // Clearing the filter lets the fill pass use the view's own text color.
        paint?.colorFilter = null
        super.onDraw(canvas)


    }
}
