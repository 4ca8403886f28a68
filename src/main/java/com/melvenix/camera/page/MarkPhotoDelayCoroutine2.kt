package com.melvenix.camera.page

import kotlinx.coroutines.delay

class MarkPhotoDelayCoroutine2 {
    suspend operator fun invoke() {
        delay(30)
    }
}
