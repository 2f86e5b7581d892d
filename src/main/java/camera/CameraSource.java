package camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import geometry.Size;

/**
 * Opens the back camera for the camera scanner and feeds its preview frames, one at a time, to a
 * frame detector on a processing thread. CameraSourcePreview opens the camera and starts the
 * thread once its surface is ready; stop() undoes both.
 */
public final class CameraSource {

    private static final String TAG = "CameraSource";

    // Preview size asked for; the supported size closest to it is used.
    private static final int REQUESTED_PREVIEW_WIDTH = 1280;
    private static final int REQUESTED_PREVIEW_HEIGHT = 720;

    // Buffers handed to the camera: one being filled, one pending, one being processed, one spare.
    private static final int BUFFER_COUNT = 4;

    /**
     * Receives each preview frame (NV21) on the processing thread.
     */
    public interface FrameDetector {
        void detect(byte[] data, int width, int height, int rotationDegrees);
    }

    private final Context context;
    public Camera camera;
    public Size previewSize;
    public int rotationDegrees;
    public Thread processingThread;
    public final FrameProcessor processingRunnable = new FrameProcessor(this);
    // Keyed by identity: the camera hands back the same arrays it was given.
    public final Map<byte[], ByteBuffer> frameBuffers = new IdentityHashMap<>();
    private volatile FrameDetector frameDetector;

    public CameraSource(Context context) {
        this.context = context;
    }

    public void setFrameDetector(FrameDetector detector) {
        this.frameDetector = detector;
    }

    /**
     * Opens the back camera with a preview size, rotation and focus mode, and registers the
     * preview buffers. The caller sets the display and starts the preview.
     */
    public Camera createCamera() throws IOException {
        int cameraId = getBackCameraId();
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        try {
            setUp(camera, cameraId);
        } catch (IOException | RuntimeException e) {
            // The caller never gets this camera, so it is released here.
            camera.release();
            throw e;
        }
        return camera;
    }

    private void setUp(Camera camera, int cameraId) throws IOException {
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size == null) {
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        setRotation(camera, parameters, cameraId);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);

        camera.setPreviewCallbackWithBuffer(new FramePreviewCallback(processingRunnable));
        for (int i = 0; i < BUFFER_COUNT; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
    }

    /**
     * Stops the processing thread, then the preview, and releases the camera.
     */
    public synchronized void stop() {
        synchronized (processingRunnable.lock) {
            processingRunnable.active = false;
            processingRunnable.pendingBuffer = null;
            processingRunnable.lock.notifyAll();
        }
        if (processingThread != null) {
            try {
                processingThread.join();
            } catch (InterruptedException e) {
                Log.d(TAG, "Frame processing thread interrupted on stop.");
            }
            processingThread = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                Log.e(TAG, "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
        frameBuffers.clear();
    }

    private static int getBackCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - REQUESTED_PREVIEW_WIDTH) + Math.abs(size.height - REQUESTED_PREVIEW_HEIGHT);
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int angle = (cameraInfo.orientation - degrees + 360) % 360;
        rotationDegrees = angle;
        camera.setDisplayOrientation(angle);
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer(Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = (long) size.getWidth() * size.getHeight() * bitsPerPixel;
        int bufferSize = (int) Math.ceil(sizeInBits / 8.0d) + 1;
        byte[] byteArray = new byte[bufferSize];
        ByteBuffer byteBuffer = ByteBuffer.wrap(byteArray);
        frameBuffers.put(byteArray, byteBuffer);
        return byteArray;
    }

    /**
     * Runs on the processing thread: waits for the newest frame FramePreviewCallback left in
     * pendingBuffer, hands it to the detector, then gives the buffer back to the camera.
     */
    public static final class FrameProcessor implements Runnable {
        public final Object lock = new Object();
        public final CameraSource source;
        public boolean active = true;
        public ByteBuffer pendingBuffer;

        public FrameProcessor(CameraSource source) {
            this.source = source;
        }

        @Override
        public void run() {
            while (true) {
                ByteBuffer data;
                synchronized (lock) {
                    while (active && pendingBuffer == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            Log.e(TAG, "Frame processing loop terminated.", e);
                            return;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    data = pendingBuffer;
                    pendingBuffer = null;
                }
                try {
                    FrameDetector detector = source.frameDetector;
                    Size size = source.previewSize;
                    if (detector != null && size != null) {
                        detector.detect(data.array(), size.getWidth(), size.getHeight(), source.rotationDegrees);
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "Exception thrown from receiver.", e);
                } finally {
                    Camera camera = source.camera;
                    if (camera != null) {
                        camera.addCallbackBuffer(data.array());
                    }
                }
            }
        }
    }
}
