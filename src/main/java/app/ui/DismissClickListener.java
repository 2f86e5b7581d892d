/*
 * A click listener that dismisses the LocationPermissionDialog given at construction, whichever
 * view was clicked.
 */
package app.ui;

import android.view.View;

import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final LocationPermissionDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationPermissionDialog locationPermissionDialog = this.dialog;
        locationPermissionDialog.dismiss();
    }

    public DismissClickListener(LocationPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
