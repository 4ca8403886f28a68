/*
 * Draws a camera frame held in an external OES texture onto a shape. The vertex shader multiplies
 * positions by the shape's MVP matrix and texture coordinates by the texture's transform matrix.
 * The fragment shader samples through samplerExternalOES, which requires the
 * GL_OES_EGL_image_external extension. ShaderProgram's constructor compiles this source and calls
 * initLocations, and draw then runs once per frame on the thread that holds the GL context.
 */
package gl

import android.opengl.GLES20
import app.egl.EglDebugger
import com.gd.glrecord.egl.shape.GLShape
import com.gd.glrecord.egl.texture.ExternalTexture

/**
 * 绘制Camera纹理对象
 */
class OesTextureProgram : ShaderProgram(
    vShaderCode = """uniform mat4 uMVPMatrix;
uniform mat4 uTexMatrix;
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTexMatrix * aTextureCoord).xy;
}""",
    fShaderCode = """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    gl_FragColor = texture2D(sTexture, vTextureCoord);
}"""
) {
    var uMvpMatrixHandle = 0
    var uTexMatrixHandle = 0
    var aPositionHandle = 0
    var aTextureCoordHandle = 0
    /**
     * Runs from ShaderProgram's constructor after the program is built. Each name must match a
     * declaration in the shader source; GL returns -1 for a name that is absent or unused, and
     * EglDebugger.traceLabel receives that value as is.
     */
    override fun initLocations(programId: Int) {
        aPositionHandle = GLES20.glGetAttribLocation(programId, "aPosition")
        EglDebugger.traceLabel(aPositionHandle, "aPosition")
        aTextureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord")
        EglDebugger.traceLabel(aTextureCoordHandle, "aTextureCoord")
        uMvpMatrixHandle = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
        EglDebugger.traceLabel(uMvpMatrixHandle, "uMVPMatrix")
        uTexMatrixHandle = GLES20.glGetUniformLocation(programId, "uTexMatrix")
        EglDebugger.traceLabel(uTexMatrixHandle, "uTexMatrix")
    }

    /**
     * 绘制
     * @param texture Camera纹理
     */
    fun draw(shape: GLShape, texture: ExternalTexture) {
        EglDebugger.logGlError("draw start")
        // Latches the newest camera frame before binding, so the draw samples the current frame.
        texture.updateTexImage()
        GLES20.glUseProgram(programId)
        EglDebugger.logGlError("useProgram")
        // sTexture is never set, so the sampler keeps its default unit 0, which is the unit
        // activated here.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        EglDebugger.logGlError("glActiveTexture")
        GLES20.glBindTexture(texture.target, texture.textureId)
        EglDebugger.logGlError("glBindTexture")
        GLES20.glUniformMatrix4fv(uMvpMatrixHandle, 1, false, shape.matrix, 0)
        // The texture's transform overwrites shape.texMatrix each frame before it is uploaded.
        texture.updateTransformMatrix(shape.texMatrix)
        GLES20.glUniformMatrix4fv(uTexMatrixHandle, 1, false, shape.texMatrix, 0)
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        GLES20.glVertexAttribPointer(
            aPositionHandle, shape.coordsPerVertex,
            GLES20.GL_FLOAT, false, shape.stride, shape.vertexBuffer
        )
        EglDebugger.logGlError("glEnableVertexAttribArray");
        GLES20.glEnableVertexAttribArray(aTextureCoordHandle)
        EglDebugger.logGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(
            aTextureCoordHandle, shape.coordsPerVertex,
            GLES20.GL_FLOAT, false, shape.stride, shape.texCordBuffer
        )
        EglDebugger.logGlError("glVertexAttribPointer");
        // As a triangle strip, four vertices make two triangles, which is enough for a quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, shape.vertexCount)
        EglDebugger.logGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(aPositionHandle)
        GLES20.glDisableVertexAttribArray(aTextureCoordHandle)
        GLES20.glBindTexture(texture.target, 0)
        GLES20.glUseProgram(0)
        EglDebugger.logGlError("draw done")
    }
}
