/*
 * Base for GL programs: the constructor builds the program from vertex and fragment source through
 * EglDebugger, throws if that yields -1, then calls the subclass's initLocations.
 */
package gl

import android.opengl.GLES20
import app.egl.EglDebugger

/**
 * 绘制opengl对象基类
 */
abstract class ShaderProgram(vShaderCode: String, fShaderCode: String) {
    var programId = -1

    init {
        programId = EglDebugger.createProgram(vShaderCode, fShaderCode)
        if (programId == -1) {
            throw RuntimeException("programCompile Failed")
        }
        initLocations(programId)
    }

    abstract fun initLocations(programId: Int)

    fun release() {
        if (programId != -1) {
            GLES20.glDeleteProgram(programId)
            programId = -1
        }
    }
}
