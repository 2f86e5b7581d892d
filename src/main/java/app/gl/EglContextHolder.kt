/*
 * Wraps an existing EGL context and pixel format in EglContextBase and tears them down. release
 * unbinds the current thread, destroys the context, releases the thread state and terminates the
 * display, and finalize calls release.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLContext
import egl.EglContextHandle
import egl.EglHandles

public class EglContextHolder (context: EGLContext, pixelFormat: Int)
    : EglContextBase (EglContextHandle(context), pixelFormat)
{
    fun release ()
    {
        if (display != EglHandles.NO_DISPLAY)
        {
            EGL14.eglMakeCurrent (display.display,
                                  EglHandles.NO_SURFACE.surface,
                                  EglHandles.NO_SURFACE.surface,
                                  EglHandles.NO_CONTEXT.context)
            EGL14.eglDestroyContext (display.display, context.context);
            EGL14.eglReleaseThread ();
            EGL14.eglTerminate (display.display);
        }

        // Resetting the handles makes a second release, such as the one from finalize, skip every
        // EGL call.
        display = EglHandles.NO_DISPLAY
        context = EglHandles.NO_CONTEXT
        surface = null
    }

    protected fun finalize ()
    {
        release ()
    }
}
