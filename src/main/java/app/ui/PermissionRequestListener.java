/*
 * Bound to one PermissionRationaleDialog and the request code that dialog read from its arguments.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Requests the fine location permission when the rationale dialog's button is clicked.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final PermissionRationaleDialog owner;
    public final int requestCode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionRationaleDialog owner = this.owner;
        int requestCode = this.requestCode;

        ActivityCompat.requestPermissions(owner.getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
        // The click handler runs before the dialog is dismissed, so clearing the flag here keeps
        // the dialog's onDismiss from finishing the activity while the permission prompt is up.
        owner.finishOnDismiss = false;
    }

    public PermissionRequestListener(PermissionRationaleDialog dialog, int requestCode) {
        super();
        this.owner = dialog;
        this.requestCode = requestCode;
    }
}
