/*
 * Suspend wrapper that saves the bitmap held in a Ref at the given quality and returns the saver's
 * result.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap

import com.melvenix.camera.utils.BitmapUtil

import kotlin.jvm.internal.Ref

suspend fun saveMarkedPhoto(activity: MainActivity, markBitmap: Ref.ObjectRef<Bitmap?>, quality: Int): String? {
    // The Ref's element must be non-null here, or !! throws.
    return BitmapUtil.saveBitmap(activity,markBitmap.element!!,quality)
}
