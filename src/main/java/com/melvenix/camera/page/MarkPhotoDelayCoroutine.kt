/*
 * Suspends the calling coroutine for 30 milliseconds without blocking its thread.
 */
package com.melvenix.camera.page

import kotlinx.coroutines.delay

class MarkPhotoDelayCoroutine {
    suspend operator fun invoke() {
        delay(30)
    }
}
