package com.braratro.ondemandonduty.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

/**
 * Sign-in from the start, through the app's own login screen, against the backend
 * stand-in that AppHost's runner starts.
 */
@RunWith(AppHost.Runner.class)
public class LoginTest {

    private static Set<String> orders(AppHost host) {
        OrderListActivity list = (OrderListActivity) host.current();
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) shown.add(list.adapter.orders.get(i).getExternalId());
        return shown;
    }

    /** The seeded driver sees their orders; after a logout another driver signs in on the login screen it leaves. */
    @Test
    public void seededDriverSeesTheirOrdersAndAnotherSignsInAfterTheLogout() throws Exception {
        AppHost host = AppHost.launch().steps("type:email=driver1;type:password=pass1234;click:email_sign_in_button;wait:3");
        assertEquals("[1001, 1002]", orders(host).toString());

        host.steps("click:logout_button;click:button_yes;wait:2");
        assertTrue(host.current() instanceof AuthActivity);
        host.steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3");
        assertTrue(orders(host).contains("2001") && !orders(host).contains("1001"));
    }

    /** A wrong password gets the app's message and no list; an empty one is refused on the field. */
    @Test
    public void wrongOrEmptyPasswordIsRefused() throws Exception {
        String refused = RuntimeEnvironment.getApplication().getString(R.string.auth_error);
        AppHost host = AppHost.launch().steps("type:email=driver1;type:password=wrong;click:email_sign_in_button;wait:2");
        assertEquals(refused, ((TextView) host.view("dialog_header")).getText().toString());
        assertTrue(host.current() instanceof AuthActivity);

        host.steps("back;type:password=;click:email_sign_in_button");
        assertEquals(refused, ((TextView) host.view("password")).getError().toString());
    }
}
