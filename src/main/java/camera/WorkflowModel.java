package camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
    public boolean isCameraLive;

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
}
