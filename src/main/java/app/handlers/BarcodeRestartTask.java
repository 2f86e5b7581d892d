/*
 * Runnable that hands scanning from the on-screen camera view to the hardware BarcodeReader of a
 * ScanActivity after a trigger change. It pauses the camera barcode view, waits half a second,
 * then calls the reader's aim, light and decode with the event's state. The activity and event are
 * captured at construction. Interruption and the two scanner exceptions are printed and swallowed,
 * while a null reader throws an uninitialized-property exception naming barcodeReader.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerNotClaimedException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;

public final class BarcodeRestartTask implements Runnable {
    public final ScanActivity activity;
    public final TriggerStateChangeEvent event;

    public BarcodeRestartTask(ScanActivity scanActivity, TriggerStateChangeEvent barcodeEvent) {
        this.activity = scanActivity;
        this.event = barcodeEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScanActivity scanActivity = this.activity;
        TriggerStateChangeEvent barcodeEvent = this.event;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        Intrinsics.checkNotNullParameter(barcodeEvent, "$event");
        ((DecoratedBarcodeView) scanActivity.findViewById(R.id.barcodeView)).getBarcodeView().pause();
        // The camera preview is paused before the sleep. The 500 ms sleep blocks whichever thread
        // runs this task.
        try {
            Thread.sleep(500);
            BarcodeReader barcodeReader = scanActivity.barcodeReader;
            if (barcodeReader != null) {
                // The same boolean trigger state drives aim, then light, then decode, in that
                // order.
                barcodeReader.aim(barcodeEvent.getState());
                // The field is reread before each call. If it is null at any step, the remaining
                // calls are skipped and UninitializedPropertyAccessException is thrown.
                BarcodeReader barcodeReader2 = scanActivity.barcodeReader;
                if (barcodeReader2 != null) {
                    barcodeReader2.light(barcodeEvent.getState());
                    BarcodeReader barcodeReader3 = scanActivity.barcodeReader;
                    if (barcodeReader3 != null) {
                        barcodeReader3.decode(barcodeEvent.getState());
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("barcodeReader");
                throw null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ScannerNotClaimedException e2) {
            e2.printStackTrace();
        } catch (ScannerUnavailableException e3) {
            e3.printStackTrace();
        }
    }
}
