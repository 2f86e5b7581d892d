package app.gl

import android.opengl.GLES20

object GlUtils {
    /**
     * Throws when the last GL call left an error flag set; op names the call in the message.
     */
    @JvmStatic
    fun checkError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("Error during $op: glError 0x${Integer.toHexString(error)}")
        }
    }
}
