/*
 * Hands the bitmap to BitmapUtil with the activity at quality 90.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap
import com.melvenix.camera.utils.BitmapUtil

suspend fun saveBitmap(
    activity: MainActivity,
    fileBitmap: Bitmap
) = BitmapUtil.saveBitmap(
    activity,
    fileBitmap,
    90
)
