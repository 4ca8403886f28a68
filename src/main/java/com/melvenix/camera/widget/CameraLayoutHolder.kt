/*
 * Looks up five child views of the camera screen by id inside the given ViewGroup and bundles them
 * into one value, so callers can pass the header, menu, preview, mode and status bar views
 * together.
 */
package com.melvenix.camera.widget

import android.view.View
import android.view.ViewGroup
import com.melvenix.camera.R

data class CameraLayoutHolder(
    val headerView: View,
    val menuView: View,
    val previewView: View,
    val modeView: View,
    val statusBar: View
) {
    companion object {
        /**
         * Every id must resolve under view, because a missing one would yield null for a non-null
         * property.
         */
        fun create(view: ViewGroup) = view.run {
            val previewView = findViewById<View>(R.id.preview_container)
            val headerView = findViewById<View>(R.id.cl_camera_options)
            val modeView = findViewById<View>(R.id.take_container_rl)
            val menuView = findViewById<View>(R.id.cl_camera_more)
            val statusBar = findViewById<View>(R.id.statusBar)
            CameraLayoutHolder(headerView, menuView, previewView, modeView, statusBar)
        }
    }
}
