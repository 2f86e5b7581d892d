package com.braratro.ondemandonduty.ui.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import com.braratro.ondemandonduty.ui.proof.showfiles.FilePreviewDialogFragment;
import com.braratro.ondemandonduty.ui.proof.showfiles.FilePreviewFragment;

import com.braratro.ondemandonduty.R;

import host.AppHost;
import host.Maps;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The order detail of the seeded orders, opened by a tap on its row in the order list
 * after the driver signs in against the backend stand-in.
 */
@RunWith(AppHost.Runner.class)
public class OrderDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;
    private OrderDetailActivity detail;
    /** The status button's next step, confirmed (the button refuses a tap within a second of the last). */
    private static final String NEXT = "click:status_action_button;click:button_yes;wait:1;";

    /** The driver signs in and taps the row of the order with that title in the list. */
    private void open(String driver, String title) throws Exception {
        host = AppHost.launch().steps("type:email=" + driver + ";type:password=pass1234;click:email_sign_in_button;wait:3");
        tap(title);
    }

    /** Taps the order's row; off shift, the tap first offers the shift, which the driver starts, and taps again. */
    private void tap(String title) throws Exception {
        String row = "item:job_recycler_view=" + rowOf(title) + ";wait:2";
        host.steps(row);
        if (!(host.current() instanceof OrderDetailActivity)) host.steps("click:button_yes;wait:2;" + row);
        detail = (OrderDetailActivity) host.current();
    }

    /** The place of the row showing that title, the list laid out whole as a driver scrolls through it. */
    private int rowOf(String title) {
        RecyclerView list = (RecyclerView) host.view("job_recycler_view");
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        list.requestLayout();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (title.contentEquals(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.orderTitleTextView)).getText())) return i;
        }
        throw new AssertionError("no order " + title + " in the list");
    }

    private String text(String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Lets the tap guard of the clicked buttons (a task on the main looper) run before the next test. */
    @After
    public void settle() {
        AppHost.settle(0);
    }

    /** No leaves the step as it is, Yes moves it on; no Passcode link before a compliance PIN is asked. */
    @Test
    public void noKeepsTheStepAndYesAdvancesIt() throws Exception {
        open("driver1", "Groceries");
        assertEquals(View.GONE, detail.getPinTextview.getVisibility());
        String step = text("status_action_button");
        host.steps("click:status_action_button;click:button_no;wait:1");
        assertEquals(step, text("status_action_button"));
        host.steps(NEXT);
        assertNotEquals(step, text("status_action_button"));
    }

    /** A picked-up order opens again from the list at its step, and its pickup card shows the time of the pickup, not the epoch. */
    @Test
    public void pickedUpOrderOpensAgainAtItsStep() throws Exception {
        open("driver1", "Parcel");
        for (int i = 0; i < 3 && detail.orderDetail.getActivePointPosition() == 0; i++) host.steps(NEXT);
        host.steps("back;wait:2");
        tap("Parcel");
        assertEquals("Active", detail.orderDetail.getStatusName());
        assertEquals(1, detail.orderDetail.getActivePointPosition());
        assertEquals("On the way", text("status_action_button"));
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

    /** A PIN shorter than 4 is refused, and the driver can submit again (a wrong PIN then reaches validation). */
    @Test
    public void shortArrivalPinCanBeRetyped() throws Exception {
        host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=0;wait:3;" + TO_ARRIVAL + "type:otpView=12;click:buttonSubmit;wait:1");
        assertEquals(app.getString(R.string.enter_arrival_pin), ((TextView) host.view("textViewMessage")).getText().toString());
        host.steps("wait:7;type:otpView=1234;click:buttonSubmit;wait:1");
        assertEquals(app.getString(R.string.error_validating_arrival_pin), ((TextView) host.view("textViewMessage")).getText().toString());
    }

    /** The order's map gets the ETA route between its pickup and delivery as the ETA service answers it. */
    @Test
    public void etaRouteIsDrawnOnTheMap() throws Exception {
        host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=0;wait:3");
        List<Object[]> routes = Maps.calls(((OrderDetailActivity) host.current()).googleMap, "addPolyline");
        assertEquals(1, routes.size());
        List<LatLng> route = ((PolylineOptions) routes.get(0)[0]).getPoints();
        assertEquals(5, route.size());
        assertEquals(new LatLng(25.2048, 55.2708), route.get(0));
        assertEquals(new LatLng(25.2210, 55.2850), route.get(4));
    }

    /** The chat sheet opens and settles (its layout listener runs once); a message with a per cent sign goes out and is shown. */
    @Test
    public void chatOpensAndSettles() throws Exception {
        open("driver1", "Groceries");
        host.steps("click:action_button;click:chat_button;wait:1");
        assertEquals(View.VISIBLE, host.view("edit1").getVisibility());
        host.steps("type:edit1=50% done;click:imageViewbbb;wait:3");
        assertTrue(shows(host.view("scroll_v"), "50% done"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The store's arrival QR is checked with the code the driver scanned; another code falls back to the PIN. */
    @Test
    public void arrivalQrIsCheckedWithTheScannedCode() throws Exception {
        // the driver stands at the store, on shift (the location service keeps the fix)
        host = AppHost.launch().steps(DRIVER2 + "item:job_recycler_view=1;wait:3;fix:25.2048,55.2708;" + TO_ARRIVAL + "scan:STORE-99;wait:8");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertTrue(host.view("buttonArrivalPIN").isShown());
        host.steps("click:buttonScanQRCode;wait:2;scan:STORE-11;wait:3");
        assertEquals(app.getString(R.string.successfully_validated_arrived_qr), ShadowToast.getTextOfLatestToast());
        assertNotEquals("Arrived For Pickup", ((TextView) host.view("status_action_button")).getText().toString());
    }

    /** A status's actions are collected in turn (a delivery-attempt reason, then a note) before it is sent. */
    @Test
    public void otherStatusCollectsReasonThenNote() throws Exception {
        open("driver2", "Other statuses");
        for (int i = 0; i < 3 && detail.orderDetail.getActivePointPosition() == 0; i++) host.steps(NEXT);
        host.steps("click:other_status_button;wait:1;item:file_recycler_view=0;wait:1"); // Customer not available
        assertEquals(2, ((RecyclerView) host.view("file_recycler_view")).getAdapter().getItemCount());
        host.steps("item:file_recycler_view=1;wait:1;type:note_input=Nobody answered;click:button_yes;wait:2");
        assertTrue(detail.isFinishing());
        assertEquals(1, detail.viewModel.orderRepository.getOrderDetail("2012").getLastPoint().getNotePointProofs().size());
    }

    /** A signature needs a stroke; saved, it is the point's file and opens in the file preview. */
    @Test
    public void signatureIsTheFileOfThePoint() throws Exception {
        open("driver1", "Parcel");
        String point = detail.orderDetail.getActivePoint().getCustomer();
        host.steps("click:action_button;click:signature_button;wait:2;click:saveButton");
        assertEquals(app.getString(R.string.please_enter_sign), ShadowToast.getTextOfLatestToast());
        host.steps("draw:drawableArea;click:saveButton;wait:3");
        assertTrue(host.current() == detail);
        int card = 0;
        while (!point.contentEquals(((TextView) detail.pointViewPager.getChildAt(card).findViewById(R.id.point_name)).getText())) card++;
        host.steps("click:more_button#" + card + ";menu:" + app.getString(R.string.files) + " 1;wait:1");
        host.steps("item:file_recycler_view=" + (((RecyclerView) host.view("file_recycler_view")).getAdapter().getItemCount() - 1) + ";wait:1");
        FilePreviewDialogFragment preview = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof FilePreviewDialogFragment) preview = (FilePreviewDialogFragment) f;
        assertTrue(preview.getChildFragmentManager().getFragments().get(0) instanceof FilePreviewFragment);
    }
}
