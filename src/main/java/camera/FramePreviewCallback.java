/*
 * Bridges camera preview frames to a frame processor under the processor's lock. Each call first
 * hands the previously pending buffer back to the camera for reuse. It then looks up the
 * ByteBuffer registered for this frame's byte array in the camera source's map, makes it the new
 * pending buffer and wakes the threads waiting on the lock. Arrays that are not in the map are
 * logged and dropped.
 */
package camera;

import android.hardware.Camera;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Receives preview frames from the camera and hands the buffer matching each frame
 * to the frame processor.
 */
public final class FramePreviewCallback implements android.hardware.Camera.PreviewCallback {

    public final CameraSource.FrameProcessor frameProcessor;

    public FramePreviewCallback(CameraSource.FrameProcessor processor) {
        this.frameProcessor = processor;
    }

    @Override
    public final void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
        CameraSource.FrameProcessor processor = this.frameProcessor;
        Objects.requireNonNull(processor);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(camera, "camera");
        Object obj = processor.lock;
        CameraSource cameraSource = processor.source;
        synchronized (obj) {
            ByteBuffer pendingBuffer = processor.pendingBuffer;
            // A frame that was not consumed before the next one arrived is given back to the
            // camera here, so the newest frame replaces it.
            if (pendingBuffer != null) {
                camera.addCallbackBuffer(pendingBuffer.array());
                processor.pendingBuffer = null;
            }
            // By this point the old pending buffer is already cleared, so an unknown array leaves
            // the processor with no frame until a matching one arrives.
            if (!cameraSource.frameBuffers.containsKey(data)) {
                Log.d("CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                return;
            }
            processor.pendingBuffer = cameraSource.frameBuffers.get(data);
            // notifyAll wakes any thread blocked on the lock waiting for a frame.
            processor.lock.notifyAll();
        }
    }
}
