/*
 * Closes a ConfirmationDialog and then confirms through an ActionCallback whenever its view is
 * clicked; both references are fixed at construction.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;

public final class DismissConfirmClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final ActionCallback callback;

    public DismissConfirmClickListener(ConfirmationDialog confirmationDialog, ActionCallback actionCallback) {
        this.dialog = confirmationDialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        ActionCallback actionCallback = this.callback;
        // The dialog is gone before onConfirm runs, which matters when the callback opens new UI.
        confirmationDialog.dismiss();
        actionCallback.onConfirm();
    }
}
