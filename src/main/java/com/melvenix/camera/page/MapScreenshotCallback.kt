/*
 * Bridges an AMap screenshot listener to a coroutine by resuming the held continuation with the
 * captured bitmap.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap

import com.amap.api.maps.AMap

import kotlin.coroutines.Continuation

// 定义一个回调类
class MapScreenshotCallback(
    private val continuation: Continuation<Bitmap?>
) : AMap.OnMapScreenShotListener {
    override fun onMapScreenShot(bitmap: Bitmap?) {
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        // Status is not checked, so a null bitmap resumes as success.
        continuation.resumeWith( Result.success(bitmap))
    }
}
