/*
 * Click handler that closes both the confirmation dialog and the fragment behind it, ending the
 * flow without starting any status action.
 */
package app.cancelreason;

import android.app.Dialog;
import android.view.View;

import com.braratro.ondemandonduty.ui.otherstatus.OtherStatusConfirmationDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import java.util.Objects;

public final class ConfirmSheetClickListener implements View.OnClickListener {

    public final OtherStatusConfirmationDialogFragment fragment;
    public final ConfirmationDialog dialog;

    public ConfirmSheetClickListener(OtherStatusConfirmationDialogFragment fragment, ConfirmationDialog confirmationDialog) {
        this.fragment = fragment;
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        OtherStatusConfirmationDialogFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        // A null fragment throws here, before either dismissal, so nothing closes on a failed
        // click.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        fragment.dismiss();
    }
}
