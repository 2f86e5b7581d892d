/*
 * A click listener that opens the privacy policy web page through an ACTION_VIEW intent, started
 * from the held dialog's context, whichever view was clicked.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final LocationPermissionDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationPermissionDialog locationPermissionDialog = this.dialog;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://company.example/en/privacy-policy"));
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // intent.
        locationPermissionDialog.getContext().startActivity(intent);
    }

    public PrivacyPolicyClickListener(LocationPermissionDialog dialog) {
        this.dialog = dialog;
    }
}
