// Stand-in for the camera device: under Robolectric CameraX finds no camera and delivers no frame.
// Tests and the start command hand this source a bitmap (a still "in front of the lens"); the main
// screen's capture path takes it when CameraX has no camera bound or the capture fails.
package device

import android.graphics.Bitmap

object CameraFrames {

    @Volatile
    private var frame: Bitmap? = null

    /** Puts the bitmap in front of the lens; every later capture sees it until the next put. */
    fun put(bitmap: Bitmap?) {
        frame = bitmap
    }

    fun hasFrame(): Boolean = frame != null

    /** A mutable copy of the current frame, or null when nothing was handed in. */
    fun take(): Bitmap? = frame?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
}
