/*
 * Builds a Path over a bitmap's visible pixels, using one rectangle per row that spans from the
 * first to the last pixel with alpha above zero. Transparent gaps inside a row are filled in, and
 * fully transparent rows add nothing.
 */
package com.melvenix.wms.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path

fun bitmapToPath(bitmap: Bitmap): Path {
    val path = Path()

    val width = bitmap.width
    val height = bitmap.height

    val pixels = IntArray(width * height)
    // The stride equals the width, so pixel (x, y) sits at index y * width + x.
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

    // 遍历每行，添加对应的矩形区域
    for (y in 0 until height) {
        var startX = -1
        var endX = -1

        for (x in 0 until width) {
            val alpha = Color.alpha(pixels[y * width + x])

            if (alpha > 0) {
                if (startX == -1) {
                    startX = x
                }

                endX = x
            }
        }

        if (startX != -1 && endX != -1) {
            // Opaque pixels at x 2 to 5 in row 7 give a rect from (2, 7) to (6, 8).
            path.addRect(startX.toFloat(), y.toFloat(), endX + 1f, y + 1f, Path.Direction.CW)
        }
    }

    return path
}
