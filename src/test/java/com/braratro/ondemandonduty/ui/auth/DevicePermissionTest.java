package com.braratro.ondemandonduty.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device checks of the login screen: location permission (S10) through the app's notice, the
 * system request and the settings offer, and automatic date and time (S9, BaseActivity).
 */
@RunWith(AppHost.Runner.class)
public class DevicePermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void missingLocationShowsTheNoticeThenAsksAndADenialOffersTheSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the login screen as a logout leaves it (an earlier test's session may still be stored)
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app, AuthActivity.class).putExtra("login_again", false)).setup().get();
        auth.usernameTextView.setText("driver1");
        auth.passwordEditText.setText("pass1234");
        auth.onLoginClick(); // the sign-in button's handler (its debounced click may be spent by an earlier test)
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LocationPermissionDialog);

        notice.findViewById(R.id.close_button).performClick();
        AppHost.settle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(auth).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        auth.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void automaticTimeOffLeadsToTheDateSettings() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        Robolectric.buildActivity(AuthActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.time_message), ((android.widget.TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        dialog.findViewById(R.id.button_yes).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
