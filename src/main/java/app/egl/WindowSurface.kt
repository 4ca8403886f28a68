package app.egl

import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * An EGL window surface of an EglEnv over an Android Surface (made by
 * EglEnv.createWrappedSurface). Drawing goes to it after makeCurrent; swapBuffers hands the frame
 * to the Surface's consumer (the screen or an encoder).
 */
class WindowSurface internal constructor(
    private val env: EglEnv,
    private var eglSurface: EGLSurface,
    private var surface: Surface?,
    private val releaseSurface: Boolean
) {

    fun makeCurrent() {
        if (!EGL14.eglMakeCurrent(env.display, eglSurface, eglSurface, env.context)) {
            EglDebugger.logEglError("eglMakeCurrent")
        }
    }

    /**
     * Posts the drawn frame. Returns false when EGL refused (e.g. the surface is gone).
     */
    fun swapBuffers(): Boolean {
        val done = EGL14.eglSwapBuffers(env.display, eglSurface)
        if (!done) EglDebugger.logEglError("eglSwapBuffers")
        return done
    }

    /**
     * Stamps the next swapped frame, in nanoseconds; an encoder takes it as the frame's time.
     */
    fun setPresentationTime(nsecs: Long) {
        EGLExt.eglPresentationTimeANDROID(env.display, eglSurface, nsecs)
    }

    fun width(): Int = query(EGL14.EGL_WIDTH)

    fun height(): Int = query(EGL14.EGL_HEIGHT)

    private fun query(what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(env.display, eglSurface, what, value, 0)
        return value[0]
    }

    /**
     * Destroys the EGL surface (and the Surface, if it was handed over). Repeated calls do nothing.
     */
    fun release() {
        if (eglSurface == EGL14.EGL_NO_SURFACE) return
        EGL14.eglDestroySurface(env.display, eglSurface)
        eglSurface = EGL14.EGL_NO_SURFACE
        if (releaseSurface) surface?.release()
        surface = null
    }
}
