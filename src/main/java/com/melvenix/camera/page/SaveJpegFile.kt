/*
 * Compresses a bitmap as 90-quality JPEG into the activity's photoFile. Compress's boolean becomes
 * a success, and any throw becomes a failure.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap
import java.io.FileOutputStream

suspend fun saveJpegFile(
    activity: MainActivity,
    bitmap: Bitmap
): Result<Boolean> = try {
    val outputStream = FileOutputStream(activity.photoFile)
    Result.success(
        outputStream.use {
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                90,
                outputStream
            )
        }
    )
} catch (e: Throwable) {
    Result.failure(e)
}
