/*
 * Turns device orientation readings into a quarter-turn index kept in lastRotation, and rotates
 * the activity's views to match. The index times 90 gives the rotation in degrees. The first
 * reading is bucketed over the whole circle. Later readings change the index only within 20
 * degrees of a right angle, and other angles keep the previous index.
 */
package com.melvenix.camera.page

import android.view.OrientationEventListener
import com.melvenix.camera.page.video.VideoRecorder

class OrientationListener(private val activity: MainActivity) : OrientationEventListener(activity) {
    /**
     * 上次手机方向
     */
    var lastRotation = -1

    override fun onOrientationChanged(orientation: Int) {
        if (lastRotation == -1) {
            lastRotation = when {
                // For example, a first reading of 100 maps to 3, and 200 maps to 2.
                orientation !in 45..314 -> 0
                orientation in 225..314 -> 1
                orientation < 135 -> 3
                else -> 2
            }
        } else {
            lastRotation = when {
                orientation in 0..20 || orientation in 340..360 -> 0
                orientation in 70..110 -> 3
                orientation in 160..200 -> 2
                orientation in 250..290 -> 1
                else -> lastRotation
            }
        }
        val binding = activity.binding
        val rotation = (lastRotation * 90).toFloat()
        binding.viewCountdown.rotation = (lastRotation * 90).toFloat()
        activity.setZoom((lastRotation * 90).toFloat())
        // Camera rotation is pushed only when dragView's rotationType differs from the index, and
        // the drag view is not turned while VideoRecorder is active.
        if (binding.dragView.rotationType != lastRotation) {
            activity.runOnUiThread {
                binding.apply {
                    if (!VideoRecorder.isActive()) {
                        dragView.rotation = rotation
                    }
                }
            }
            CameraManager.setRotation(lastRotation)
        }
        binding.cameraScale.setViewRotation((lastRotation * 90).toFloat())
    }
}
