package camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

import detection.BarcodeResult;

/**
 * State of the live barcode scanning screen. The activity observes workflowState to show
 * the prompt and start or stop the preview, and detectedBarcode to show the code read.
 */
public final class BarcodeWorkflow extends ViewModel {

    // The order matters: the observers switch on the ordinal.
    public enum State {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    public final MutableLiveData<State> workflowState = new MutableLiveData<>();
    public final MutableLiveData<BarcodeResult> detectedBarcode = new MutableLiveData<>();

    // Whether the camera preview is running; read and written on the main thread.
    public boolean isCameraLive;

    // Set by the first code read after detecting starts, so later frames are not reported again.
    private final AtomicBoolean detected = new AtomicBoolean();

    /**
     * Called on the main thread. Going back to DETECTING lets the next code through.
     */
    public void setWorkflowState(State state) {
        if (state == State.DETECTING) {
            detected.set(false);
        }
        workflowState.setValue(state);
    }

    /**
     * Called on the frame processing thread for each code read.
     */
    public void onBarcodeDetected(BarcodeResult barcode) {
        if (detected.compareAndSet(false, true)) {
            workflowState.postValue(State.DETECTED);
            detectedBarcode.postValue(barcode);
        }
    }
}
