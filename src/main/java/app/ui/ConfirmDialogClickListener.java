/*
 * Handler for a confirmation dialog's decline button. On click it first dismisses the stored
 * dialog and then calls onCancel on the stored ConfirmAction, so the callback runs after the
 * dialog is closed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final app.callbacks.ConfirmAction callback;
    public ConfirmDialogClickListener(ConfirmationDialog confirmationDialog, app.callbacks.ConfirmAction confirmAction) {
        dialog = confirmationDialog;
        callback = confirmAction;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        app.callbacks.ConfirmAction confirmAction = this.callback;
        dialog.dismiss();
        confirmAction.onCancel();
    }
}
