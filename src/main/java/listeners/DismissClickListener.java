/*
 * Closes the dialog given at construction whenever the view it is attached to is clicked.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so every view sharing this listener closes the same dialog.
        dialog.dismiss();
    }
}
