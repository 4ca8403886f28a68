package com.melvenix.camera.page

import android.view.Surface

/**
 * What the camera page is doing, for views that draw differently while recording video.
 */
object CameraPageState {

    /**
     * True while the camera page is in video mode: switching to video (SwitchTakeTypeCoroutine) sets
     * CameraManager's orientation to Surface.ROTATION_270, photo mode keeps ROTATION_0.
     */
    fun isVideoMode(): Boolean = CameraManager.getOrientation() == Surface.ROTATION_270
}
