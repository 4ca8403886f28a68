package com.gd.glrecord.egl.texture

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.egl.EglDebugger

/**
 * An external (OES) texture of the current EGL context with the SurfaceTexture that fills it.
 * Producers (the camera, a video decoder, a Canvas through a Surface) write into surfaceTexture;
 * updateTexImage latches their newest frame into the texture on the GL thread.
 */
class ExternalTexture private constructor(val textureId: Int) {

    val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES

    val surfaceTexture: SurfaceTexture = SurfaceTexture(textureId)

    fun updateTexImage() {
        surfaceTexture.updateTexImage()
    }

    /**
     * Writes the transform of the latched frame (buffer orientation and crop) into matrix, which
     * maps texture coordinates 0..1 onto the frame.
     */
    fun updateTransformMatrix(matrix: FloatArray) {
        surfaceTexture.getTransformMatrix(matrix)
    }

    companion object {
        /**
         * Creates the texture in the EGL context current on this thread.
         */
        fun create(): ExternalTexture {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            EglDebugger.logGlError("glGenTextures")
            val target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
            GLES20.glBindTexture(target, ids[0])
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glBindTexture(target, 0)
            EglDebugger.logGlError("external texture ${ids[0]}")
            return ExternalTexture(ids[0])
        }
    }
}
