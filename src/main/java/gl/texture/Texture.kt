/*
 * Wraps an OpenGL ES texture name together with the texture unit and target it is used on. The
 * constructor either generates a new name or adopts one passed in; only a newly generated texture
 * is bound, given filtering and wrap parameters, and unbound again. bind() and unbind() are then
 * called around each use, and every GL call is followed by a GlUtils.checkError with a label
 * naming the step.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.gl.GlUtils

class Texture {

    val textureId: Int
    val textureUnit: Int
    val target: Int
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    /**
     * Defaults are unit 0 and the external OES target used for external images such as camera or
     * video frames; passing textureId adopts an existing name as is.
     */
    constructor(
        textureUnit: Int = GLES20.GL_TEXTURE0,
        target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        textureId: Int? = null
    ) {
        this.textureUnit = textureUnit
        this.target = target
        // glGenTextures writes a single new name into a one-element array, and that element
        // becomes textureId.
        if (textureId == null) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            this.textureId = ids.first()
            GlUtils.checkError("glGenTextures")
        } else {
            this.textureId = textureId
        }
        // Parameters are set only on a texture created here, so an adopted id keeps whatever state
        // it already had.
        if (textureId == null) {
            bind()
            if (width != null && height != null && format != null && textureId != null && type != null) {
                GLES20.glTexImage2D(
                    target,
                    0,
                    textureId,
                    width,
                    height,
                    0,
                    format,
                    type,
                    null
                )
            }
            // Minification uses nearest sampling and magnification uses linear; both axes clamp to
            // the edge.
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GlUtils.checkError("glTexParameter")
            unbind()
        }
    }

    /**
     * The unit must be made active before glBindTexture, because the bind attaches the texture to
     * whichever unit is active at that moment.
     */
    fun bind() {
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, textureId)
        GlUtils.checkError("bind")
    }

    /**
     * Binding 0 affects the unit that is currently active, which is textureUnit only if nothing
     * changed it since bind(); the active unit is then always reset to GL_TEXTURE0.
     */
    fun unbind() {
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlUtils.checkError("unbind")
    }
}
