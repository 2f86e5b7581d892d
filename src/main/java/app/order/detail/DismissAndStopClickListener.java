/*
 * Click handler that closes a confirmation dialog and then starts the activity's reach QR scan.
 */
package app.order.detail;

import android.view.View;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

public final class DismissAndStopClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;
    public final ConfirmationDialog dialog;

    public DismissAndStopClickListener(OrderDetailActivity activity, ConfirmationDialog confirmationDialog) {
        this.activity = activity;
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the scan is started, in that order, so it is gone when
        // the scan flow begins.
        dialog.dismiss();
        activity.startReachQrScan();
    }
}
