package scanner;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The camera scanner of the scan screen: the screen's barcode view decodes continuously while the
 * screen is resumed, and each code read goes to the screen. After a read the camera pauses for
 * two seconds so one code is not sent twice.
 */
public final class ScannerSession implements BarcodeCallback, DefaultLifecycleObserver {
    public final ScanActivity activity;
    public final DecoratedBarcodeView barcodeView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean resumed;

    public ScannerSession(ScanActivity activity) {
        this.activity = activity;
        this.barcodeView = activity.findViewById(R.id.barcodeView);
        barcodeView.decodeContinuous(this);
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        if (result.getText() == null) {
            return;
        }
        // Prevent duplicate scans
        barcodeView.pause();
        activity.onBarcodeScanned(result.getText());
        handler.postDelayed(() -> {
            if (resumed) {
                barcodeView.resume();
            }
        }, 2000);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        barcodeView.resume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
        barcodeView.pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
    }
}
