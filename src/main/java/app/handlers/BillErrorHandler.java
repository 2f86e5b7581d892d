/*
 * One class serving two owners, both held as an Object and cast inside each method. As an
 * ActionCallback it stops live scanning and resets a ScanActivity's scan view. As an RxJava
 * Consumer it turns a Throwable into a revenue error on a ProfileViewModel. The owner must be of
 * the type the called method casts to, or a ClassCastException follows.
 */
package app.handlers;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.callbacks.ActionCallback;
import app.callbacks.LiveBarcodeFragment;
import app.profile.ProfileViewModel;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;

public final class BillErrorHandler implements ActionCallback, Consumer {
    public final Object owner;

    public BillErrorHandler(Object owner) {
        this.owner = owner;
    }

    @Override // app.actions.ActionCallback
    public void onConfirm() {
        ScanActivity scanActivity = (ScanActivity) this.owner;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        // Requires an attached fragment tagged liveBarcodeScanning, or checkNotNull throws. The
        // scanner is stopped before the view is reset.
        Fragment findFragmentByTag = scanActivity.getSupportFragmentManager().findFragmentByTag("liveBarcodeScanning");
        Intrinsics.checkNotNull(findFragmentByTag);
        ((LiveBarcodeFragment) findFragmentByTag).stopScanner();
        scanActivity.resetScanView();
    }

    @Override // Consumer
    public void accept(Object obj) {
        ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
        Throwable th = (Throwable) obj;
        profileViewModel.handleError(th);
        // The Throwable goes only to handleError. The posted ErrorData carries fixed title and
        // message resources and no exception text.
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.profile);
        errorData.setMessage(R.string.error_revenue);
        errorData.setExceptionMessage(null);
        profileViewModel.revenueError.setValue(errorData);
    }
}
