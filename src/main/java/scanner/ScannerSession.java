package scanner;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The barcode view of the scan screen. The screen's camera reader is its LiveBarcodeFragment in the
 * same container: the device has one camera, the fragment holds it and hands each code read once to
 * the screen (stopped after a read, reset by "Scan again"). So this view reads no codes and does not
 * open the camera with the screen; when the hardware trigger's release has resumed it, the screen's
 * pause lets the camera go.
 */
public final class ScannerSession implements DefaultLifecycleObserver {
    public final ScanActivity activity;
    public final DecoratedBarcodeView barcodeView;

    public ScannerSession(ScanActivity activity) {
        this.activity = activity;
        this.barcodeView = activity.findViewById(R.id.barcodeView);
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        barcodeView.pause();
    }
}
