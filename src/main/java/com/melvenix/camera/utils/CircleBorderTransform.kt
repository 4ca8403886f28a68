/*
 * Glide transformation that circle-crops an image through CircleCrop, then strokes a coloured ring
 * just inside the circle's edge. Border width and colour feed equals, hashCode and the disk-cache
 * key, so images with different borders are cached separately.
 */
package com.melvenix.camera.utils

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt

import java.nio.ByteBuffer
import java.security.MessageDigest

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class CircleBorderTransform(private val borderWidth: Float, @ColorInt borderColor: Int) :
    CircleCrop() {
    /**
     * Set up once in init as an anti-aliased stroke; its colour also serves as the border colour
     * in equality and cache keys.
     */
    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        borderPaint.setColor(borderColor)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        //获取输出长宽中较小的一边, 确定圆心和半径
        val centerX = w / 2
        val centerY = h / 2
        // Subtracting half the stroke keeps the ring inside the bounds. Example: 150x150 with
        // border 4 gives centre (75,75) and radius 73.
        val radius: Float = centerX.coerceAtMost(centerY) - borderWidth / 2
        val canvas = Canvas(bitmap)
        canvas.drawCircle(centerX, centerY, radius, borderPaint)

        // Detaches the bitmap from the canvas before it goes back to Glide.
        canvas.setBitmap(null)

        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is CircleBorderTransform && other.borderWidth == borderWidth &&
            other.borderPaint.color == borderPaint.color

    override fun hashCode(): Int =
        31 * (31 * ID.hashCode() + borderWidth.hashCode()) + borderPaint.color

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes exactly hold the 4-byte float width followed by the 4-byte int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderPaint.color).array())
    }

    private companion object {
        private const val ID = "com.melvenix.camera.utils.CircleBorderTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
