/*
 * Saves a bitmap to the album as 90-quality JPEG and returns its path or null.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils

suspend fun saveAlbum(fileBitmap: Bitmap) = ImageUtils.save2Album(
    fileBitmap,
    "",
    Bitmap.CompressFormat.JPEG,
    90
)?.path
