/*
 * Handles the result of a single location permission request for the auth screen.
 */
package app.common;

import androidx.activity.result.ActivityResultCallback;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import app.ui.ViewUtils;

public final class LocationPermissionCallback implements ActivityResultCallback {
    public final AuthActivity activity;
    public final AuthViewModel owner;

    public LocationPermissionCallback(AuthActivity activity, AuthViewModel viewModel) {
        this.activity = activity;
        this.owner = viewModel;
    }

    @Override
    public final void onActivityResult(Object result) {
        AuthActivity activity = this.activity;
        AuthViewModel owner = this.owner;
        Boolean _boolean=(Boolean) result;
        // A true result hands control to onPermissionsGranted; false shows a permissions dialog
        // whose settings button runs the view model's settingsAction. The result is unboxed, so it
        // must be a non-null Boolean.
        if (_boolean) {
            activity.onPermissionsGranted();
        } else {
            ViewUtils.showActionDialog(
                    activity,
                    R.string.permissions,
                    R.string.permissions_location_message,
                    R.string.permission_settings,
                    R.string.button_close,
                    owner.settingsAction);
        }
    }
}
