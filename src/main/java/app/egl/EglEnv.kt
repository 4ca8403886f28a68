package app.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.view.Surface

/**
 * One EGL display and GLES 2 context for the recording pipeline. Its config is recordable, so the
 * same context draws into MediaCodec input surfaces and into on-screen surfaces; textures and
 * programs made while any of its window surfaces is current serve all of them.
 */
class EglEnv private constructor(
    internal val display: EGLDisplay,
    private val config: EGLConfig,
    internal val context: EGLContext
) {

    /**
     * Wraps surface (an encoder input or a SurfaceHolder surface) in a window surface of this
     * context. With releaseSurface the Surface is released together with it, as for an encoder
     * input surface; a view's surface stays with its view. Returns null when EGL refuses it.
     */
    fun createWrappedSurface(surface: Surface, releaseSurface: Boolean): WindowSurface? {
        val attributes = intArrayOf(EGL14.EGL_NONE)
        val eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, attributes, 0)
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            EglDebugger.logEglError("eglCreateWindowSurface")
            return null
        }
        return WindowSurface(this, eglSurface, surface, releaseSurface)
    }

    companion object Factory {
        // EGLExt.EGL_RECORDABLE_ANDROID, public only from API 26.
        private const val EGL_RECORDABLE_ANDROID = 0x3142

        /**
         * Opens the default display and creates the context. Returns null when the device has no
         * usable EGL (no display, no RGBA8888 recordable GLES 2 config, no context).
         */
        fun create(): EglEnv? {
            val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            if (display == null || display == EGL14.EGL_NO_DISPLAY) {
                EglDebugger.logEglError("eglGetDisplay")
                return null
            }
            val version = IntArray(2)
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                EglDebugger.logEglError("eglInitialize")
                return null
            }
            val attributes = intArrayOf(
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) ||
                count[0] == 0 || configs[0] == null
            ) {
                EglDebugger.logEglError("eglChooseConfig")
                return null
            }
            val contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
            val context = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0
            )
            if (context == null || context == EGL14.EGL_NO_CONTEXT) {
                EglDebugger.logEglError("eglCreateContext")
                return null
            }
            return EglEnv(display, configs[0]!!, context)
        }
    }
}
