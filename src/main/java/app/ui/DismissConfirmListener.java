/*
 * Pairs one ConfirmationDialog with one ActionCallback: each click dismisses that dialog and then
 * calls onConfirm.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.callbacks.ActionCallback;

public final class DismissConfirmListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final ActionCallback callback;

    public DismissConfirmListener(ConfirmationDialog confirmationDialog, ActionCallback actionCallback) {
        this.dialog = confirmationDialog;
        this.callback = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        ConfirmationDialog confirmationDialog = this.dialog;
        ActionCallback actionCallback = this.callback;
        confirmationDialog.dismiss();
        // Nothing here checks whether the dialog was showing, so every click reaches onConfirm.
        actionCallback.onConfirm();
    }
}
