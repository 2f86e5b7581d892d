package app.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.driver2.ErrorAndSettingsAction;

import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions of the login screen: the location (and, before Android 13, storage and phone
 * state) permissions the driver must grant, the launchers that ask for them and the settings
 * action offered after a denial. Created by AuthActivity before it starts.
 */
public class AuthViewModel {

  /** The state of the permission overlay on the login screen. */
  public enum OverlayState { OFF, OPEN, CAPTURING }

  /** The driver's authentication state kept by the preference store. */
  public enum State { LOGGED_OUT, LOGGED_IN }

  public final AuthActivity activity;

  public final List<String> permissions = new ArrayList<>();

  public boolean allGranted = true;

  /** Asks for all of {@link #permissions}; the result goes to PermissionsResultCallback. */
  public final ActivityResultLauncher<String[]> mediaHelper;

  /** Asks for background location apart, as Android 11 and later require. */
  public final ActivityResultLauncher<String> backgroundLocationLauncher;

  /** Opens the app's system settings page. */
  public final ErrorAndSettingsAction settingsAction;

  public AuthViewModel(AuthActivity activity) {
    this.activity = activity;
    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      permissions.add(Manifest.permission.READ_PHONE_STATE);
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    mediaHelper = activity.registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(), new PermissionsResultCallback(this, activity));
    backgroundLocationLauncher = activity.registerForActivityResult(
        new ActivityResultContracts.RequestPermission(), new LocationPermissionCallback(activity, this));
    settingsAction = new ErrorAndSettingsAction(activity);
  }

  /** Rereads whether every permission is granted. */
  public void refresh() {
    allGranted = true;
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        allGranted = false;
      }
    }
  }

  /** Closes the overlay: nothing is pending. */
  public void reset() {
    allGranted = true;
  }

  /** Asks for the permissions that are missing, or reports them granted. */
  public void requestPermissions() {
    refresh();
    if (allGranted) {
      activity.onPermissionsGranted();
    } else {
      mediaHelper.launch(permissions.toArray(new String[0]));
    }
  }
}
