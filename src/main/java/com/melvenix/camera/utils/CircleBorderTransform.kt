package com.melvenix.camera.utils

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class CircleBorderTransform(private val borderWidth: Float, @ColorInt borderColor: Int) :
    CircleCrop() {
    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        borderPaint.setColor(borderColor)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    /**
     * Draws a stroked circle over whatever the superclass transform produced.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        val w = outWidth.toFloat()
        val h = outHeight.toFloat()
        //获取输出长宽中较小的一边, 确定圆心和半径
        val centerX = w / 2
        val centerY = h / 2
        // Subtracting half the stroke keeps the ring inside the bounds. Example: 200x150 with
        // border 4 gives centre (100,75) and radius 73.
        val radius: Float = centerX.coerceAtMost(centerY) - borderWidth / 2
        val canvas = Canvas(bitmap)
        canvas.drawCircle(centerX, centerY, radius, borderPaint)

        // Detaches the canvas so it holds no reference to the returned bitmap.
        canvas.setBitmap(null)

        return bitmap
    }
}
