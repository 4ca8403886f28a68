/*
 * Decides whether the image at data.oldPath has nearly transparent pixels. It loads the image
 * through Glide, blocking until the bitmap arrives, shrinks it toward 120 pixels and then scans
 * every pixel.
 */
package com.melvenix.wms.fields.brand.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.bumptech.glide.Glide
import com.melvenix.wms.fields.brand.BrandData
import kotlin.math.max

/**
 * 判断图片是否有透明像素
 */
internal fun transparencyCheck(style: EditBrandStyle, data: BrandData): Boolean {
    val target = Glide.with(style.context).asBitmap().load(data.oldPath).submit()
    val bitmap = target.get()
    val w = 120 / bitmap.width.toFloat()
    val h = 120 / bitmap.height.toFloat()
    // The scale drops below 1 only when both sides exceed 120, and then the shorter side becomes
    // 120; for example, 480x240 gives 0.25 and 0.5, so a scale of 0.5 yields 240x120.
    val scale = max(w, h)
    var bitmap2: Bitmap
    bitmap2 = if (scale < 1) {
        bitmap2 = Bitmap.createBitmap(
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap2)
        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            Rect(0, 0, bitmap2.width, bitmap2.height),
            null
        )
        // Hands the loaded bitmap back to Glide once it has been copied into the smaller one.
        Glide.with(style.context).clear(target)
        bitmap2
    } else bitmap
    val pixels = IntArray(bitmap2.width * bitmap2.height)
    bitmap2.getPixels(pixels, 0, bitmap2.width, 0, 0, bitmap2.width, bitmap2.height)

    for (i in pixels.indices) {
        // An alpha below 5 out of 255 counts as transparent, and the first such pixel ends the
        // scan with true.
        if (Color.alpha(pixels[i]) < 5) {
            return true
        }

    }
    return false
}
