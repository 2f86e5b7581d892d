/*
 * Closes the dialog held by an OrderDialogManager if it is still showing and always clears the
 * field, so the manager's next show builds a new dialog.
 */
package app.common;

import android.app.ProgressDialog;

public final class DismissDialogTask implements Runnable {
    public final OrderDialogManager owner;

    public DismissDialogTask(OrderDialogManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        OrderDialogManager manager = owner;
        ProgressDialog dialog=manager.dialog;
        if(dialog !=null && dialog.isShowing()) dialog.dismiss();
        manager.dialog=null;
    }
}
