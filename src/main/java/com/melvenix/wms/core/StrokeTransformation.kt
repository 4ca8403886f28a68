/*
 * Glide transformation that optionally rounds an image's corners and optionally surrounds its
 * opaque shape with a white outline. transform rounds first, then either copies the result into a
 * pooled bitmap or builds a blurred white silhouette, hardens its edge with toSolidBitmap, draws
 * the rounded image over it and places that on a larger pooled bitmap. The output depends only on
 * the constructor values, so equals, hashCode and the disk cache key are all derived from them.
 */
package com.melvenix.wms.core

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.melvenix.camera.utils.dp2px
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class StrokeTransformation(
    private val drawBorder: Boolean,
    private val rounded: Boolean = true,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    val roundValue: Int = 10f.dp2px.toInt()
) : BitmapTransformation() {
    /**
     * Blur radius of the outline; the bordered output grows by twice this value in each dimension.
     */
    val blurRadius = 1.5f.dp2px
    /**
     * Built from every setting and shared by hashCode and updateDiskCacheKey.
     */
    private val cacheKey =
        "StrokeTransformation3-${drawBorder}-${rounded}-${maxWidth}-${maxHeight}${roundValue}"
    private val cacheKeyBytes = cacheKey.toByteArray()

    override fun equals(other: Any?): Boolean {
        return other is StrokeTransformation && other.drawBorder == this.drawBorder && other.rounded == this.rounded && other.maxWidth == this.maxWidth && other.maxHeight == this.maxHeight && other.roundValue == this.roundValue
    }

    override fun hashCode() = cacheKey.hashCode()
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // When maxWidth and maxHeight are set, the radius is divided by the fit scale so corners
        // still look roundValue wide once the image is shown shrunk into those bounds: roundValue
        // 30, maxWidth 300 over width 600 gives 0.5, maxHeight 300 over height 400 gives 0.75, the
        // minimum 0.5 makes the radius 60.
        val roundnessCache = if (rounded) {
            if (roundValue > 0) {
                var roundness = roundValue
                if (maxWidth > 0 && maxHeight > 0 && toTransform.width > 0 && toTransform.height > 0) {
                    val scaleX = maxWidth * 1.0f / toTransform.width
                    val scaleY = maxHeight * 1.0f / toTransform.height
                    val scale = minOf(scaleX, scaleY)
                    roundness = (roundness / scale).toInt()
                }
                TransformationUtils.roundedCorners(pool, toTransform, roundness)
            } else toTransform
        } else toTransform
        // A bitmap's config can be null, so ARGB_8888 is used for the pooled output in that case.
        val config = roundnessCache.config ?: Bitmap.Config.ARGB_8888
        if (drawBorder) {
            val emboss = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID)
            val offsetXY = IntArray(2)
            val pt = Paint().apply {
                color = Color.WHITE
                maskFilter = emboss
                isAntiAlias = true
                style = Paint.Style.FILL
            }
            // The SOLID blur makes the extracted mask extend past the image edges, and offsetXY
            // receives where the mask sits relative to the image; the image and the final
            // placement are both shifted by this offset.
            val extractedAlpha = roundnessCache.extractAlpha(pt, offsetXY)
            val maskBitmap = Bitmap.createBitmap(extractedAlpha.width, extractedAlpha.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(maskBitmap)
            val alphaToImage = Paint().apply {
                isAntiAlias = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                color = Color.WHITE
            }
            val fillAlphaPaint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
            }
            // draw border source with padding on which alphaToImage will be applied
            canvas.save()
            // toSolidBitmap turns the soft blur fringe into an opaque band, then the white rect
            // drawn with SRC_IN keeps only that band's coverage, leaving a white silhouette.
            canvas.drawBitmap(
                toSolidBitmap(extractedAlpha),
                Rect(0, 0, maskBitmap.width, maskBitmap.height),
                Rect(0, 0, maskBitmap.width, maskBitmap.height),
                fillAlphaPaint
            )
            // final image from which border will be constructed
            canvas.drawRect(0f, 0f, maskBitmap.width.toFloat(), maskBitmap.height.toFloat(), alphaToImage)
            extractedAlpha.recycle()
            canvas.restore()
            // draw source image over the border
            canvas.drawBitmap(roundnessCache, -offsetXY[0].toFloat(), -offsetXY[1].toFloat(), null)
            val outBitmap = pool.get(
                (toTransform.width + blurRadius * 2).toInt(), (toTransform.height + blurRadius * 2).toInt(),
                config
            )
            Canvas(outBitmap).drawBitmap(maskBitmap, offsetXY[0] + blurRadius, offsetXY[1] + blurRadius, null)
            return outBitmap
        } else {
            val outBitmap = pool.get(toTransform.width, toTransform.height, config)
            Canvas(outBitmap).drawBitmap(roundnessCache, 0f, 0f, null)
            return outBitmap
        }
    }

    /**
     * Pixels with alpha above 5 become fully opaque with their RGB kept, so alpha 0x40 becomes
     * 0xFF, while alpha 0 to 5 stays unchanged and the faintest blur tail is not hardened.
     */
    fun toSolidBitmap(sourceImg: Bitmap): Bitmap {
        val pixels = IntArray(sourceImg.width * sourceImg.height)
        sourceImg.getPixels(pixels, 0, sourceImg.width, 0, 0, sourceImg.width, sourceImg.height)

        // Make every pixel with alpha above 5 fully opaque
        for (i in pixels.indices) {
            if (Color.alpha(pixels[i]) > 5) pixels[i] = (pixels[i] and 0x00FFFFFF) or -0x1000000
        }
        return Bitmap.createBitmap(pixels, sourceImg.width, sourceImg.height, Bitmap.Config.ARGB_8888)
    }
}
