package com.lib.scanners.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraSource;
import geometry.Size;

/**
 * Drawn over the camera preview. It keeps the preview size, as seen in the current orientation,
 * so what is drawn lines up with the frames the scanner reads.
 */
public class GraphicOverlay extends View {

    private int previewWidth;
    private int previewHeight;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the preview size of the camera; in portrait its width and height are swapped.
     */
    public void setCameraInfo(CameraSource cameraSource) {
        Size previewSize = cameraSource.previewSize;
        if (previewSize == null) {
            return;
        }
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewWidth = previewSize.getHeight();
            previewHeight = previewSize.getWidth();
        } else {
            previewWidth = previewSize.getWidth();
            previewHeight = previewSize.getHeight();
        }
    }

    /**
     * Redraws the overlay; callable from any thread.
     */
    public void update() {
        postInvalidate();
    }
}
