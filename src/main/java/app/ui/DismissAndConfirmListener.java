/*
 * Positive-button handler for a ConfirmationDialog: each click closes the dialog and then calls
 * the ActionCallback's onConfirm.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;

public final class DismissAndConfirmListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final ActionCallback callback;

    public DismissAndConfirmListener(ConfirmationDialog confirmationDialog, ActionCallback actionCallback) {
        this.dialog = confirmationDialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        ActionCallback actionCallback = this.callback;
        // Dismissing first means onConfirm runs with the dialog already closed.
        confirmationDialog.dismiss();
        actionCallback.onConfirm();
    }
}
