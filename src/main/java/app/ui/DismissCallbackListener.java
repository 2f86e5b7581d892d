/*
 * Binds one ConfirmationDialog to one ConfirmAction so that a click on the bound view reports the
 * negative choice.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ConfirmAction;

/**
 * Negative action (No): the dialog is dismissed first, then onCancel is called.
 */
public final class DismissCallbackListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final ConfirmAction action;

    public DismissCallbackListener(ConfirmationDialog confirmationDialog, ConfirmAction confirmAction) {
        this.dialog = confirmationDialog;
        this.action = confirmAction;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        ConfirmAction confirmAction = this.action;
        confirmationDialog.dismiss();
        // This path reports the negative choice through onCancel; a system cancel of a dialog is
        // reported instead through onDismiss by the cancel listeners.
        confirmAction.onCancel();
    }
}
