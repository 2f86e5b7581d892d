package camera;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.scanners.camera.CameraSourcePreview;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import scanning.BarcodeResult;

/**
 * State of the camera scanner of the scan screen. The fragment observes workflowState to show
 * the prompt and start or stop the preview, and detectedBarcode to hand a read code on.
 */
public final class WorkflowModel extends ViewModel {

    // The order matters: the observers switch on the ordinal.
    public enum WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    public final MutableLiveData<WorkflowState> workflowState = new MutableLiveData<>();
    public final MutableLiveData<BarcodeResult> detectedBarcode = new MutableLiveData<>();

    // Whether the camera preview is running; read and written on the main thread.
    private boolean isCameraLive;

    // Set by the first code read after detecting starts, so later frames are not reported again.
    private final AtomicBoolean detected = new AtomicBoolean();

    /**
     * Called on the main thread. Going back to DETECTING lets the next code through.
     */
    public void setWorkflowState(WorkflowState state) {
        if (state == WorkflowState.DETECTING) {
            detected.set(false);
        }
        workflowState.setValue(state);
    }

    /**
     * Called on the frame processing thread for each code read.
     */
    public void onBarcodeDetected(BarcodeResult barcode) {
        if (detected.compareAndSet(false, true)) {
            workflowState.postValue(WorkflowState.DETECTED);
            detectedBarcode.postValue(barcode);
        }
    }

    /** Starts the camera preview unless it is running; a camera that cannot open is logged and released. */
    public void startPreview(CameraSourcePreview preview, CameraSource cameraSource) {
        if (isCameraLive) {
            return;
        }
        try {
            isCameraLive = true;
            preview.setCameraSource(cameraSource);
            preview.setStartRequested(true);
            preview.startCamera();
        } catch (IOException | RuntimeException e) {
            // A RuntimeException comes from Camera.open when the camera is in use elsewhere.
            Log.e("WorkflowModel", "Failed to start camera preview!", e);
            isCameraLive = false;
            cameraSource.stop();
        }
    }

    /** Stops the camera preview if it is running. */
    public void stopPreview(CameraSourcePreview preview, CameraSource cameraSource) {
        if (!isCameraLive) {
            return;
        }
        isCameraLive = false;
        preview.setStartRequested(false);
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
