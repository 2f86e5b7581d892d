package com.braratro.ondemandonduty.ui.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.di.AppComponent;
import app.socket.SocketManager;
import app.sync2.MultiCallback;
import app.ui.observers.CallbackAdapter;
import breaks.StartBreakCallback;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;

import host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order list (jobs D1, D2, D6, S3, S4, S8) of the seeded driver, signed in through the login
 * screen, against the backend stand-in; socket events enter through the app's SocketManager.
 */
@RunWith(AppHost.Runner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
    }

    private OrderListActivity orderList() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.usernameTextView.setText("driver1");
        auth.passwordEditText.setText("pass1234");
        auth.findViewById(R.id.email_sign_in_button).performClick();
        AppHost.settle(2);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AppHost.settle(2);
        return list;
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void event(String type, String text) {
        SocketNotification notification = new SocketNotification();
        notification.setType(type);
        notification.setText(text);
        AppComponent.get().provide(SocketManager.class).handleNotification(notification);
        AppHost.settle(1);
    }

    @Test
    public void refreshEndsWithTheSyncTimeAndARefusedBreakIsShownAsAnError() {
        OrderListActivity list = orderList();
        list.syncTimeTextView.setText("");
        list.swipeToRefresh.setRefreshing(true);
        list.onSwipeSyncData();
        AppHost.settle(2);
        assertFalse(list.swipeToRefresh.isRefreshing());
        assertNotEquals("", list.syncTimeTextView.getText().toString());
        assertEquals(2, list.adapter.getItemCount());

        new StartBreakCallback(list).onConfirm(); // the server refuses: no shift is running
        AppHost.settle(2);
        assertEquals(app.getString(R.string.you_cannot_change_status), dialogText(R.id.dialog_header));
    }

    @Test
    public void onShiftLogoutAndBreakAreRefusedAndAForcedLogoutEndsTheSession() {
        OrderListActivity list = orderList();
        new CallbackAdapter(list).onConfirm(); // the shift information dialog's start
        AppHost.settle(2);
        assertEquals(1, list.shiftStatus.getShiftBreak());

        list.findViewById(R.id.logout_button).performClick();
        assertEquals(app.getString(R.string.pleas_end), dialogText(R.id.dialog_header));
        AppHost.settle(0);
        list.findViewById(R.id.break_layout).performClick();
        assertEquals(app.getString(R.string.warning_finish_all_order), ShadowToast.getTextOfLatestToast());

        new MultiCallback(list).onConfirm(); // the end-shift confirmation
        AppHost.settle(2);
        event("FLO", "");
        AppHost.settle(1);
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCashWarningShowsTheBannerUntilTheUnblock() {
        OrderListActivity list = orderList();
        event("CASH_WARNING", "{\"m\":\"Deposit your cash\",\"cod\":\"950 AED\",\"limit\":\"1000\",\"cash_senters\":2}");
        assertEquals(View.VISIBLE, list.cashAlertLayout.getVisibility());
        assertEquals(true, list.cashAlertCardView.isShown());
        assertEquals("950 AED", list.totalCashTextView.getText().toString());

        event("CASH_UNBLOCK", "");
        assertEquals(View.GONE, list.cashAlertLayout.getVisibility());
    }
}
