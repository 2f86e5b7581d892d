/*
 * Sets up one external OES GL texture on unit GL_TEXTURE0 and the objects built on its id. These
 * are a SurfaceTexture that receives frames into that texture, a Surface wrapping the
 * SurfaceTexture for producers to write to, and a TextureRenderer bound to the same id.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import capture.CaptureResultHandler;
import geometry2.CameraSize;
import gl.texture.Texture;
import render.TextureRenderer;
import render.TextureWrapper;

public class TextureSurfaceHolder  {
    public SurfaceConfig config;
    public final Object lock = new Object();
    public static final CaptureResultHandler LOG = new CaptureResultHandler(
            TextureSurfaceHolder.class.getSimpleName());

    public TextureWrapper texture;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public TextureRenderer renderer;

    public TextureSurfaceHolder(SurfaceConfig config, CameraSize size2) {
        this.config = config;
        texture = new TextureWrapper(new Texture(GLES20.GL_TEXTURE0, GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                null, 4));
        surfaceTexture = new SurfaceTexture(texture.glTexture.id);
        // Any buffer a producer queues without setting its own size takes this CameraSize's width
        // and height.
        surfaceTexture.setDefaultBufferSize(size2.width, size2.height);
        surface = new Surface(surfaceTexture);
        renderer = new TextureRenderer(texture.glTexture.id);
    }
}
