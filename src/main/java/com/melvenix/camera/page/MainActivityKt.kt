/*
 * Top-level helpers for the main page: a photo file's EXIF orientation in degrees, a shared flag,
 * and a suspending wait on a callback that is bounded by a timeout.
 */
@file:JvmName("MainActivityKt")

package com.melvenix.camera.page

import android.media.ExifInterface
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * A read failure is printed and gives 0, and so does any orientation other than the three rotate
 * tags.
 */
fun File.exifRotation(): Int {
    return runCatching {
        when(ExifInterface(absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)){
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }.onFailure { it.printStackTrace() }.getOrDefault(0)
}

var indicatorAnimEnd: Boolean = false

suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long,
    crossinline block: (Continuation<T>) -> Unit
): T =
    withTimeout<T>(timeout){
        // The block must resume the continuation it is given; if that does not happen within
        // timeout milliseconds, withTimeout cancels the wait and throws.
        suspendCancellableCoroutine<T> { block(it) }
    }

/**
 * Whether the main screen is already open, so that a page opened from a push link can go over it.
 */
fun isEnabled(): Boolean = com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
