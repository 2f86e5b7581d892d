package decode;

import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.honeywell.aidc.AidcManager;

/**
 * Called once the scanner's decode service is connected: takes the service's barcode reader for
 * the scan screen and claims it, so hardware reads reach the screen.
 */
public final class DecodeServiceTask implements AidcManager.CreatedCallback {
    public final ScanActivity activity;

    public DecodeServiceTask(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreated(AidcManager manager) {
        activity.setBarcodeReader(manager.createBarcodeReader());
        activity.setScannerEnabled(true);
    }
}
