/*
 * When the dialog is cancelled, for example by a back press, the held ConfirmAction is told
 * through onDismiss, not onCancel.
 */
package app.ui;

import android.content.DialogInterface;

import app.callbacks.ConfirmAction;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public final ConfirmAction action;

    public DismissOnCancelListener(ConfirmAction confirmAction) {
        this.action = confirmAction;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.action.onDismiss();
    }
}
