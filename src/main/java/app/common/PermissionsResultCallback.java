/*
 * Handles the result of a multi-permission request for the auth screen, recording in the view
 * model whether every permission was granted and then either continuing or explaining the refusal.
 */
package app.common;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import java.util.Iterator;
import java.util.Map;

import app.ui.ViewUtils;

public final class PermissionsResultCallback
        implements ActivityResultCallback {
    public final AuthViewModel owner;
    public final AuthActivity activity;

    public PermissionsResultCallback(AuthViewModel viewModel, AuthActivity activity) {
        this.owner = viewModel;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        AuthViewModel owner = this.owner;
        AuthActivity activity = this.activity;
        Map<String,Boolean> grantResults = (Map<String,Boolean>) result;
        // Reset before each scan so a previous result cannot leave it false; any entry equal to
        // FALSE clears it, so an empty map or a null value counts as granted.
        owner.allGranted=true;
        Iterator<Map.Entry<String, Boolean>> it = grantResults.entrySet().iterator();
        while (it.hasNext()) {
            if (Boolean.FALSE.equals(it.next().getValue())) {
                owner.allGranted=false;
            }
        }

        if (owner.allGranted) {
            /* On Android 11+ background location is requested separately */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                owner.backgroundLocationLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
            } else {
                activity.onPermissionsGranted();
            }
        } else {
            ViewUtils.showActionDialog(
                    activity,
                    R.string.permissions,
                    R.string.permissions_message,
                    R.string.permission_settings,
                    R.string.button_close,
                    owner.settingsAction);
        }
    }
}
