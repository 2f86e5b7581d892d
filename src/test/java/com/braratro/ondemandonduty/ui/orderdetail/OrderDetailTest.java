package com.braratro.ondemandonduty.ui.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;
import com.braratro.ondemandonduty.ui.proof.showfiles.FilePreviewDialogFragment;
import com.braratro.ondemandonduty.ui.proof.showfiles.FilePreviewFragment;

import com.braratro.ondemandonduty.R;

import host.AppHost;
import host.Maps;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail (jobs O1, O2, O3, O7, O9, O13, O15, O18) of the seeded orders, opened as the order list
 * opens it after the driver signs in against the backend stand-in.
 */
@RunWith(AppHost.Runner.class)
public class OrderDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<OrderDetailActivity> controller;
    private OrderDetailActivity detail;

    /** The driver signs in, the order list loads their orders, and the order opens as the list opens it. */
    private void open(String driver, String order) throws Exception {
        AppHost.launch().steps("type:email=" + driver + ";type:password=pass1234;click:email_sign_in_button;wait:3");
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("external_id", order);
        controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        detail = controller.get();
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
    public void noKeepsTheStepAndYesAdvancesIt() throws Exception {
        open("driver1", "1001");
        assertEquals(View.GONE, detail.getPinTextview.getVisibility());
        String step = detail.statusActionButton.getText().toString();
        answer(R.id.button_no);
        assertEquals(step, detail.statusActionButton.getText().toString());
        answer(R.id.button_yes);
        assertNotEquals(step, detail.statusActionButton.getText().toString());
    }

    /** O1: once picked up, the pickup card shows the time of the pickup, not the epoch. */
    @Test
    public void pickedUpPointShowsItsTime() throws Exception {
        open("driver1", "1002");
        for (int i = 0; i < 3 && detail.orderDetail.getActivePointPosition() == 0; i++) answer(R.id.button_yes);
        assertEquals(1, detail.orderDetail.getActivePointPosition());
        for (int i = 0; i < detail.pointViewPager.getChildCount(); i++) {
            View card = detail.pointViewPager.getChildAt(i);
            if (!"Central Store".contentEquals(((TextView) card.findViewById(R.id.point_name)).getText())) continue;
            String time = ((TextView) card.findViewById(R.id.point_timestamp)).getText().toString();
            assertTrue(time, time.trim().matches("\\d\\d:\\d\\d:\\d\\d\\(today\\)"));
        }
    }

    /** driver2 signs in, opens the first order (answering the shift dialog: the shift starts) and goes back to the list. */
    private static final String DRIVER2 = "type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;click:view_order_item;click:button_yes;wait:3;";
    /** The order shown moves on to Arrived For Pickup (two steps, each confirmed). */
    private static final String TO_ARRIVAL = "click:status_action_button;click:button_yes;wait:2;click:status_action_button;click:button_yes;wait:2;";

    /** O3: a PIN shorter than 4 is refused, and the driver can submit again (a wrong PIN then reaches validation). */
    @Test
    public void shortArrivalPinCanBeRetyped() throws Exception {
        AppHost host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=0;wait:3;" + TO_ARRIVAL + "type:otpView=12;click:buttonSubmit;wait:1");
        assertEquals(app.getString(R.string.enter_arrival_pin), ((TextView) host.view("textViewMessage")).getText().toString());
        host.steps("wait:7;type:otpView=1234;click:buttonSubmit;wait:1");
        assertEquals(app.getString(R.string.error_validating_arrival_pin), ((TextView) host.view("textViewMessage")).getText().toString());
    }

    /** O1: the order's map gets the ETA route between its pickup and delivery as the ETA service answers it. */
    @Test
    public void etaRouteIsDrawnOnTheMap() throws Exception {
        AppHost host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=0;wait:3");
        List<Object[]> routes = Maps.calls(((OrderDetailActivity) host.current()).googleMap, "addPolyline");
        assertEquals(1, routes.size());
        List<LatLng> route = ((PolylineOptions) routes.get(0)[0]).getPoints();
        assertEquals(5, route.size());
        assertEquals(new LatLng(25.2048, 55.2708), route.get(0));
        assertEquals(new LatLng(25.2210, 55.2850), route.get(4));
    }

    /** O13: the chat sheet opens and settles (its layout listener runs once). */
    @Test
    public void chatOpensAndSettles() throws Exception {
        open("driver1", "1001");
        detail.findViewById(R.id.action_button).performClick();
        AppHost.settle(0.5);
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.chat_button).performClick();
        AppHost.settle(1);
        Dialog chat = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.edit1).getVisibility());
    }

    /** O3: the store's arrival QR is checked with the code the driver scanned; another code falls back to the PIN. */
    @Test
    public void arrivalQrIsCheckedWithTheScannedCode() throws Exception {
        // the driver stands at the store, on shift (the location service keeps the fix)
        AppHost host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=1;wait:3;fix:25.2048,55.2708;" + TO_ARRIVAL + "scan:STORE-99;wait:8");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertTrue(host.view("buttonArrivalPIN").isShown());
        host.steps("click:buttonScanQRCode;wait:2;scan:STORE-11;wait:3");
        assertEquals(app.getString(R.string.successfully_validated_arrived_qr), ShadowToast.getTextOfLatestToast());
        assertNotEquals("Arrived For Pickup", ((TextView) host.view("status_action_button")).getText().toString());
    }

    /** O9: a status's actions are collected in turn (a delivery-attempt reason, then a note) before it is sent. */
    @Test
    public void otherStatusCollectsReasonThenNote() throws Exception {
        open("driver2", "2012");
        for (int i = 0; i < 3 && detail.orderDetail.getActivePointPosition() == 0; i++) answer(R.id.button_yes);
        detail.otherStatusButton.performClick();
        AppHost.settle(1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.file_recycler_view), 0).performClick(); // Customer not available
        AppHost.settle(1);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.file_recycler_view);
        assertEquals(2, reasons.getAdapter().getItemCount());
        row(reasons, 1).performClick();
        AppHost.settle(1);
        Dialog note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.note_input)).setText("Nobody answered");
        note.findViewById(R.id.button_yes).performClick();
        AppHost.settle(2);
        assertTrue(detail.isFinishing());
        assertEquals(1, detail.viewModel.orderRepository.getOrderDetail("2012").getLastPoint().getNotePointProofs().size());
    }

    /** O18, O15: a signature needs a stroke; saved, it is the point's file and opens in the file preview. */
    @Test
    public void signatureIsTheFileOfThePoint() throws Exception {
        open("driver1", "1002");
        String point = detail.orderDetail.getActivePoint().getCustomer();
        detail.findViewById(R.id.action_button).performClick();
        AppHost.settle(0.5);
        ShadowDialog.getLatestDialog().findViewById(R.id.signature_button).performClick();
        ActivityController<OrderExtrasActivity> extras = Robolectric.buildActivity(OrderExtrasActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppHost.settle(1);
        View save = extras.get().findViewById(R.id.saveButton);
        save.performClick();
        assertEquals(app.getString(R.string.please_enter_sign), ShadowToast.getTextOfLatestToast());
        View pad = ((ViewGroup) extras.get().findViewById(R.id.drawableArea)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 150, 20, 0));
        AppHost.settle(0.5);
        save.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(extras.get().isFinishing());
        extras.pause().stop().destroy();
        controller.pause().resume();
        AppHost.settle(1);

        View pointCard = null;
        for (int i = 0; i < detail.pointViewPager.getChildCount(); i++) {
            View card = detail.pointViewPager.getChildAt(i);
            if (point.contentEquals(((TextView) card.findViewById(R.id.point_name)).getText())) pointCard = card;
        }
        pointCard.findViewById(R.id.more_button).performClick();
        AppHost.settle(0.5);
        tapMenu(app.getString(R.string.files) + " 1");
        AppHost.settle(1);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.file_recycler_view);
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        AppHost.settle(1);
        FilePreviewDialogFragment preview = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof FilePreviewDialogFragment) preview = (FilePreviewDialogFragment) f;
        assertTrue(preview.getChildFragmentManager().getFragments().get(0) instanceof FilePreviewFragment);
    }

    /** Taps the entry of the popup menu shown (a list in a window of its own) with that title. */
    private void tapMenu(String title) {
        ShadowWindowManagerImpl windows = Shadow.extract(detail.getSystemService(Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            ListView list = root instanceof ViewGroup ? firstList((ViewGroup) root) : null;
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (title.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static ListView firstList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) return (ListView) child;
            ListView inner = child instanceof ViewGroup ? firstList((ViewGroup) child) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Row n of a list shown in a dialog, laid out as the screen lays it out. */
    private static View row(RecyclerView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(n).itemView;
    }
}
