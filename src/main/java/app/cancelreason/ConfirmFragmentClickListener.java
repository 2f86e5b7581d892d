/*
 * Click handler for a confirmation dialog that closes the dialog and then asks the owning fragment
 * to run prepareCheckStatusActions.
 */
package app.cancelreason;

import android.app.Dialog;
import android.view.View;

import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.util.Objects;

public final class ConfirmFragmentClickListener implements View.OnClickListener {

    public final OtherStatusConfirmationDialogFragment fragment;
    public final ConfirmationDialog dialog;

    public ConfirmFragmentClickListener(OtherStatusConfirmationDialogFragment fragment, ConfirmationDialog confirmationDialog) {
        this.fragment = fragment;
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        OtherStatusConfirmationDialogFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        // A null fragment throws here, before the dialog is dismissed, so a failed click leaves
        // the confirmation on screen.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        fragment.prepareCheckStatusActions();
    }
}
