/*
 * Click listener that dismisses the InformationDialog it was built with, used for the yes button
 * of error dialogs.
 */
package app.ui.base;

import android.view.View;

import com.braratro.ondemandonduty.utilities.views.InformationDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final InformationDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissDialogListener(InformationDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
