package runner;

import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.honeywell.aidc.BarcodeReadEvent;

/**
 * Hands a barcode read by the hardware scanner to the scan screen. Posted to the UI thread.
 */
public final class ScanResultTask implements Runnable {
    public final ScanActivity activity;
    public final BarcodeReadEvent event;
    public final int kind;

    public ScanResultTask(ScanActivity activity, BarcodeReadEvent event, int kind) {
        this.activity = activity;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (event != null) {
            activity.onBarcodeScanned(event.getBarcodeData());
        }
    }
}
