/*
 * FrameLayout that hosts a SurfaceView for a CameraSource preview, sizes its children to the
 * preview's aspect ratio, and opens the camera once a start has been requested and the surface
 * exists. The flags startRequested and surfaceReady gate startCamera, which runs both from
 * onLayout and from the surface callback, so whichever of the two comes last actually starts the
 * camera. Under a lock on the source, startCamera creates the camera, attaches the preview and
 * launches the processing thread, then refreshes the overlay and clears the request. The caller
 * must assign cameraSource and set startRequested to true before layout or surface creation.
 */
package com.lib.scanners.camera

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import camera.CameraSource
import com.braratro.ondemandonduty.R
import geometry.Size
import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val surfaceView: SurfaceView
    /**
     * Cleared by startCamera after a start, so later layout passes skip the relayout and overlay
     * refresh.
     */
    var startRequested: Boolean = false
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    var surfaceReady: Boolean = false
    var cameraSource: CameraSource? = null
    var overlay: GraphicOverlay? = null
    /**
     * Keeps the last known preview size, so layout still uses it if the source's previewSize
     * becomes null.
     */
    var previewSize: Size? = null

    init {
        surfaceView = SurfaceView(context).apply {
            holder.addCallback(SurfaceCallback())
            addView(this)
        }
    }

    @Throws(IOException::class)
    fun startCamera() {
        if (startRequested && surfaceReady) {
            cameraSource?.let { source ->
                val surfaceHolder = surfaceView.holder
                // Locking on the source makes the null check and camera creation atomic, so two
                // callers cannot both open a camera.
                synchronized(source) {
                    // Opens the camera and starts the frame processing thread only once
                    if (source.camera == null) {
                        val camera = source.createCamera()
                        try {
                            camera.setPreviewDisplay(surfaceHolder)
                            camera.startPreview()
                        } catch (e: Exception) {
                            // Releases the camera before rethrowing so a failed preview attach
                            // leaves source.camera null; startRequested stays true, and a later
                            // call can retry.
                            camera.release()
                            throw e
                        }
                        source.camera = camera
                        val processingThread = Thread(source.processingRunnable)
                        val runnable = source.processingRunnable
                        // Sets active under the runnable's lock and wakes any thread waiting on it
                        // before the processing thread starts.
                        synchronized(runnable.lock) {
                            runnable.active = true
                            (runnable.lock as Object).notifyAll()
                        }
                        processingThread.start()
                        source.processingThread = processingThread
                    }
                }
            }

            requestLayout()
            overlay?.apply {
                cameraSource?.also {
                    setCameraInfo(it)
                }
                update()
            }
            startRequested = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        overlay = findViewById(R.id.camera_preview_graphic_overlay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width: Int = right - left
        val height: Int = bottom - top

        cameraSource?.previewSize?.also {
            previewSize = it
        }

        // Ratio of the preview as the screen shows it: in portrait, width and height swap, so a
        // 1280x720 preview gives 720/1280 = 0.5625, and in landscape it gives 1280/720 ≈ 1.78.
        val previewRatio = previewSize?.run {
            val (size1, size2) = when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    this.height to this.width
                }
                else -> {
                    this.width to this.height
                }
            }
            size1 / size2.toFloat()
        }

        // With no preview size the view's own ratio is used, so the computed height equals the
        // view height.
        val displayRatio = previewRatio ?: (width.toFloat() / height)
        // Height the children need to keep that ratio at full width, e.g. width 1080 with ratio
        // 0.5625 gives 1920.
        val calculatedHeight = (width / displayRatio).toInt()

        // If that height fits, children are laid out from the top at that height, leaving any
        // spare space below.
        if (calculatedHeight <= height) {
            val childTop = 0
            val childBottom = width
            val childCount = childCount
            (0 until childCount).forEach { i ->
                getChildAt(i).layout(0, childTop, childBottom, calculatedHeight)
            }
        } else {
            // Otherwise children are centred and cropped equally top and bottom, e.g. 1920 needed
            // in a 1600-high view shifts them up by 160.
            val childTopYShift = (calculatedHeight - height) / 2
            val childCount = childCount
            (0 until childCount).forEach { i ->
                getChildAt(i).apply {
                    // The static overlay container keeps exactly the view's bounds instead of
                    // being shifted.
                    if (id == R.id.static_overlay_container) {
                        layout(0, 0, width, height)
                    } else {
                        layout(0, -childTopYShift, width, height + childTopYShift)
                    }
                }
            }
        }

        // Each layout pass retries the start because the preview size may now be known; an
        // IOException is only logged.
        try {
            startCamera()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }

    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            // Marks the surface ready and attempts the start, which proceeds only if one was
            // requested.
            surfaceReady = true
            try {
                startCamera()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
            // do nothing
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Blocks later startCamera calls until the surface is created again.
            surfaceReady = false
        }
    }
}
