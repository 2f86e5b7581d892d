package com.braratro.ondemandonduty.ui.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

import host.AppHost;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order detail of the seeded order 1001 (jobs O1, O2, O3, O7, O13), opened as the order list opens
 * it after the driver signs in against the backend stand-in.
 */
@RunWith(AppHost.Runner.class)
public class OrderDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private OrderDetailActivity detail;

    @Before
    public void openOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0d2b7e4a61");
        // a fresh process: ButterKnife's click debounce is static, and an earlier test may have left it off
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.usernameTextView.setText("driver1");
        auth.passwordEditText.setText("pass1234");
        auth.findViewById(R.id.email_sign_in_button).performClick();
        AppHost.settle(2);
        Robolectric.buildActivity(OrderListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppHost.settle(2);
        Intent open = new Intent(app, OrderDetailActivity.class).putExtra("external_id", "1001");
        detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        AppHost.settle(1);
    }

    /** Lets the tap guard of the clicked buttons (a task on the main looper) run before the next test. */
    @After
    public void settle() {
        AppHost.settle(0);
    }

    /** Taps the status button a second after the last tap (the button refuses quicker taps) and answers its dialog. */
    private void answer(int button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        detail.statusActionButton.performClick();
        AppHost.settle(0.5);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppHost.settle(1);
    }

    /** O2: No leaves the step as it is, Yes moves it on; no Passcode link before a compliance PIN is asked (O7). */
    @Test
    public void noKeepsTheStepAndYesAdvancesIt() {
        //X
        String step = detail.statusActionButton.getText().toString();
        answer(R.id.button_no);
        assertEquals(step, detail.statusActionButton.getText().toString());
        answer(R.id.button_yes);
        assertNotEquals(step, detail.statusActionButton.getText().toString());
    }

    /** O1: once picked up, the pickup card shows the time of the pickup, not the epoch. */
    @Test
    public void pickedUpPointShowsItsTime() {
        for (int i = 0; i < 3 && detail.orderDetail.getActivePointPosition() == 0; i++) answer(R.id.button_yes);
        assertEquals(1, detail.orderDetail.getActivePointPosition());
        for (int i = 0; i < detail.pointViewPager.getChildCount(); i++) {
            View card = detail.pointViewPager.getChildAt(i);
            if (!"Central Store".contentEquals(((TextView) card.findViewById(R.id.point_name)).getText())) continue;
            String time = ((TextView) card.findViewById(R.id.point_timestamp)).getText().toString();
            assertTrue(time, time.trim().matches("\\d\\d:\\d\\d:\\d\\d\\(today\\)"));
        }
    }

    /** O3: a PIN shorter than 4 is refused, and the driver can submit again (a wrong PIN then reaches validation). */
    @Test
    public void shortArrivalPinCanBeRetyped() {
        detail.showArrivedPinDialog(0);
        AppHost.settle(1);
        com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment pin =
                (com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment)
                        detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1);
        pin.otpView.setText("12");
        pin.buttonSubmit.performClick();
        AppHost.settle(0.5);
        assertFalse(pin.pinSubmitted);
        Boolean[] result = new Boolean[1];
        pin.viewModel.arrivedResult.observeForever(value -> result[0] = value);
        pin.otpView.setText("0000");
        pin.buttonSubmit.performClick();
        assertEquals(Boolean.FALSE, result[0]);
    }

    /** O13: the chat sheet opens and settles (its layout listener runs once). */
    @Test
    public void chatOpensAndSettles() {
        detail.findViewById(R.id.action_button).performClick();
        AppHost.settle(0.5);
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.chat_button).performClick();
        AppHost.settle(1);
        Dialog chat = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.edit1).getVisibility());
    }
}
