package com.braratro.ondemandonduty.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import host.AppHost;
import host.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in (jobs A1, D1) through the app's own login screen, LoginLocationCallback, the real Retrofit
 * client and LoginObserver2, against the backend stand-in that AppHost's runner starts.
 */
@RunWith(AppHost.Runner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A1, D1, S3: the seeded driver sees their orders; after a logout another driver signs in on the login screen it leaves. */
    @Test
    public void seededDriverSeesTheirOrdersAndAnotherSignsInAfterTheLogout() {
        Driver.signIn("driver1", "pass1234");
        OrderListActivity orderList = Driver.open(OrderListActivity.class);
        java.util.Set<String> shown = new java.util.TreeSet<>();
        for (int i = 0; i < orderList.adapter.getItemCount(); i++) shown.add(orderList.adapter.orders.get(i).getDescription());
        assertEquals("[Groceries, Parcel]", shown.toString());

        orderList.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        AppHost.settle(2);
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Driver.signIn("driver2", "pass1234");
        orderList = Driver.open(OrderListActivity.class);
        shown.clear();
        for (int i = 0; i < orderList.adapter.getItemCount(); i++) shown.add(orderList.adapter.orders.get(i).getExternalId());
        assertTrue(shown.contains("2001") && !shown.contains("1001"));
    }

    @Test
    public void wrongOrEmptyPasswordIsRefused() {
        AuthActivity activity = Driver.signIn("driver1", "wrong");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.auth_error), ((TextView) dialog.findViewById(R.id.dialog_header)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.dismiss();
        activity.passwordEditText.setText("");
        activity.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals(app.getString(R.string.auth_error), activity.passwordEditText.getError().toString());
    }
}
