/*
 * Click handler for the location-permission dialog on the auth screen. It dismisses the dialog if
 * it is showing, then sets the login view model's locationPermissionStatus to the stored
 * GPS-enabled flag. setValue is called from the click callback, which runs on the main thread.
 */
package app.ui.observers;

import android.view.View;

import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;

import java.util.Objects;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final AuthActivity activity;
    public final LocationPermissionDialog loginDialog;

    public LoginDialogClickListener(AuthActivity activity, LocationPermissionDialog loginDialog) {
        this.activity = activity;
        this.loginDialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthActivity activity = this.activity;
        LocationPermissionDialog loginDialog = this.loginDialog;
        Objects.requireNonNull(activity);
        if (loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        LoginViewModel loginViewModel = activity.loginViewModel;
        loginViewModel.locationPermissionStatus.setValue(loginViewModel.repository.driverPrefs.isGpsEnabled());
    }
}
