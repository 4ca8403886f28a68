package app.egl

import android.opengl.EGL14
import android.opengl.GLES20
import android.util.Log

/**
 * GL helpers for the recording pipeline: error logging, attribute/uniform checks and shader
 * programs. Errors are logged, not thrown, so a bad frame does not end a recording.
 */
object EglDebugger {
    private const val TAG = "EglDebugger"

    /**
     * Logs every pending GL error after op. glGetError returns one flag per call, so it is read
     * until clear (bounded, as a lost context may keep reporting).
     */
    fun logGlError(op: String) {
        for (i in 0 until 8) {
            val error = GLES20.glGetError()
            if (error == GLES20.GL_NO_ERROR) return
            Log.e(TAG, "$op: glError 0x${Integer.toHexString(error)}")
        }
    }

    /**
     * Logs the EGL error left by op.
     */
    internal fun logEglError(op: String) {
        Log.e(TAG, "$op: EGL error 0x${Integer.toHexString(EGL14.eglGetError())}")
    }

    /**
     * Warns when an attribute or uniform named label was not found (location -1), e.g. when the
     * shader compiler dropped it as unused.
     */
    fun traceLabel(location: Int, label: String) {
        if (location < 0) {
            Log.w(TAG, "unable to locate '$label' in program")
        }
    }

    /**
     * Compiles both shaders and links them. Returns the program id, or -1 when a shader does not
     * compile or the program does not link.
     */
    fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        if (vertexShader == 0) return -1
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader)
            return -1
        }
        val program = GLES20.glCreateProgram()
        logGlError("glCreateProgram")
        if (program == 0) {
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            return -1
        }
        GLES20.glAttachShader(program, vertexShader)
        logGlError("glAttachShader")
        GLES20.glAttachShader(program, fragmentShader)
        logGlError("glAttachShader")
        GLES20.glLinkProgram(program)
        // The shaders stay alive while attached; flagging them now frees them with the program.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        val linked = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "could not link program: ${GLES20.glGetProgramInfoLog(program)}")
            GLES20.glDeleteProgram(program)
            return -1
        }
        return program
    }

    /**
     * Returns the compiled shader, or 0 on failure.
     */
    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        logGlError("glCreateShader type=$type")
        if (shader == 0) return 0
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            Log.e(TAG, "could not compile shader $type: ${GLES20.glGetShaderInfoLog(shader)}")
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }
}
