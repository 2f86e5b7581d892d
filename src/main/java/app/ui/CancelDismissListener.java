/*
 * Reports a dialog cancel, such as a back press, to the held ConfirmAction through onDismiss
 * rather than onCancel.
 */
package app.ui;

import android.content.DialogInterface;

import app.callbacks.ConfirmAction;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final ConfirmAction action;

    public CancelDismissListener(ConfirmAction confirmAction) {
        this.action = confirmAction;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.action.onDismiss();
    }
}
