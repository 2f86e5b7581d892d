/*
 * RxJava Consumer that stores a result in a view model's LiveData, chosen by switching_field.
 * Index 0 posts a ScanBarcodeResponse to a ScanViewModel's barcodeResponse. Any other index posts
 * a BillHistoryModel's bills to a ProfileViewModel's billHistory. The receiver is cast on every
 * call, so it must be of the type the chosen branch expects.
 */
package app.handlers;

import io.reactivex.functions.Consumer;

import app.profile.ProfileViewModel;
import app.ui.LogoutViewModel;

import com.braratro.ondemandonduty.model.ScanBarcodeResponse;
import com.braratro.ondemandonduty.model.profile.BillHistoryModel;

public final class ResponseConsumer implements Consumer {
    // Selects which receiver type and handler accept uses.
    public final int switching_field;
    public final Object receiver;

    public ResponseConsumer(LogoutViewModel logoutViewModel, int i) {
        this.switching_field = i;
        this.receiver = logoutViewModel;
    }

    @Override // Consumer
    public final void accept(Object p0) {
        if (this.switching_field == 0) {
            ScanViewModel scanViewModel = (ScanViewModel) this.receiver;
            ScanBarcodeResponse scanBarcodeResponse = (ScanBarcodeResponse) p0;
            scanViewModel.barcodeResponse.setValue(scanBarcodeResponse);
            return;
        }
        ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
        BillHistoryModel billHistoryModel = (BillHistoryModel) p0;
        profileViewModel.billHistory.setValue(billHistoryModel.getBills());
    }
}
