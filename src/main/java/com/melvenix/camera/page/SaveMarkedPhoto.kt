/*
 * Saves the watermarked bitmap through BitmapUtil at the caller's quality and returns a nullable
 * path.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap
import com.melvenix.camera.utils.BitmapUtil

suspend fun saveMarkedPhoto(
    activity: MainActivity,
    markBitmap: Bitmap,
    quality: Int
): String? = BitmapUtil.saveBitmap(
    activity,
    markBitmap,
    quality
)
