package com.melvenix.wms.views

/**
 * Told of the zoom CameraScaleView shows, e.g. 1.4 for "1.4x", whenever the user changes it.
 */
fun interface ScaleListener {
    fun onScale(scale: Float)
}
