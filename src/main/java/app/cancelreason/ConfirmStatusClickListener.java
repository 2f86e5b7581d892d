/*
 * Confirms a chosen status by dismissing the confirmation dialog, showing the fragment's loading
 * dialog and starting the update through the fragment's view model. The outcome is not returned
 * here; updateStatus later publishes it through updateResult.
 */
package app.cancelreason;

import android.app.Dialog;
import android.view.View;

import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.util.Objects;

public final class ConfirmStatusClickListener implements View.OnClickListener {

    public final OtherStatusDialogFragment fragment;
    public final ConfirmationDialog dialog;
    public final CheckStatusList checkStatus;

    public ConfirmStatusClickListener(OtherStatusDialogFragment fragment, ConfirmationDialog confirmationDialog, CheckStatusList checkStatusList) {
        this.fragment = fragment;
        this.dialog = confirmationDialog;
        this.checkStatus = checkStatusList;
    }

    @Override
    public final void onClick(View view) {
        OtherStatusDialogFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        CheckStatusList checkStatusList = this.checkStatus;
        // A null fragment throws before the dialog is dismissed or the loading dialog appears.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        fragment.loadingDialog.show();
        // This passes a freshly constructed CancelReason instead of null, so updateStatus takes
        // its non-null branch and adds an info entry from that object's name.
        fragment.viewModel.updateStatus(fragment.orderDetail.getExternalId(), fragment.orderDetail.getActivePoint().getPoiId(), checkStatusList, new CancelReason());
    }
}
