package com.braratro.ondemandonduty.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.commons.LocationPermissionDialog;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device checks of the login screen: location permission through the app's notice, the
 * system request and the settings offer, and automatic date and time (BaseActivity).
 */
@RunWith(AppHost.Runner.class)
public class DevicePermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** On a fresh install: the notice, the request; a denial offers the settings, allowing signs in. */
    @Test
    public void missingLocationShowsTheNoticeThenAsksAndADenialOffersTheSettings() throws Exception {
        AppHost host = AppHost.launch(false).steps("type:email=driver1;type:password=pass1234;click:email_sign_in_button");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationPermissionDialog);

        host.steps("click:close_button;deny;click:button_yes");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.askedOfAnotherApp().getAction());
        host.steps("click:email_sign_in_button;click:close_button;allow;allow;wait:2");
        assertTrue(host.current() instanceof OrderListActivity);
    }

    /** With automatic date and time off the app asks for it and leads to the date settings. */
    @Test
    public void automaticTimeOffLeadsToTheDateSettings() throws Exception {
        AppHost host = AppHost.launch().steps("autotime:off");
        assertEquals(app.getString(R.string.time_message), ((TextView) host.view("dialog_header")).getText().toString());
        host.steps("click:button_yes");
        assertEquals(Settings.ACTION_DATE_SETTINGS, host.askedOfAnotherApp().getAction());
    }
}
