/*
 * Keeps at most one loading dialog per manager: show builds it only when the field is empty, and
 * dismiss or hide closes it and clears the field for the next show.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;

import com.braratro.ondemandonduty.R;

public class LoadingDialogManager {
    public ProgressDialog dialog;
    /**
     * Read when show builds a dialog; changing it afterwards does not affect one already shown.
     */
    public boolean isCancelable;
    public Context context;

    public LoadingDialogManager(Context context) {
        isCancelable=true;
        this.context=context;
    }

    public void dismiss() {
        ProgressDialog progressDialog = this.dialog;
        if (progressDialog != null) progressDialog.dismiss();
        this.dialog = null;
    }

    /** Same as dismiss: closes the dialog if one is up. */
    public void hide() {
        dismiss();
    }

    public void show() {
        if (dialog == null) {
            dialog = new LoadingDialog(this, context, R.style.full_screen_dialog);
            dialog.setCancelable(isCancelable);
            dialog.show();

        }
    }
}
