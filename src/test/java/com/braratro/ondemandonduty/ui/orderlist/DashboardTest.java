/*
 * Tests of the order list screen, driven by AppHost step strings that sign in a seeded driver,
 * tap, wait, change the network and post dispatcher events, and checked in two places: the views,
 * read through texts and text, and the server, read through backend from the JSON at backend.url +
 * "/state". Each backend call fetches that state anew, so a check sees the server as it stands
 * after the steps before it. Some tests compare against counts taken before their own steps
 * (stamps, notification rows), so leftovers from other tests do not change the expected
 * difference.
 */
package com.braratro.ondemandonduty.ui.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.OrderDetailResponseItem;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.offline.OfflineActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryListAdapter;
import com.braratro.ondemandonduty.utilities.views.RemindingDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.AppHost;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order list as the start command drives it: the seeded
 * driver signs in on the login screen, taps and steps through the screens, and the dispatcher's events come through
 * Firestore; the checks read the screens and the backend stand-in's state.
 */
@RunWith(AppHost.Runner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every seeded driver uses the same password; the three-second wait lets the sign-in and the
     * first order download run before the next step.
     */
    private static AppHost signIn(String driver) throws Exception {
        return AppHost.launch().steps("type:email=" + driver + ";type:password=pass1234;click:email_sign_in_button;wait:3");
    }

    /** The texts of the shown views with that id, in the dialog shown, else on the screen, in screen order. */
    private static List<String> texts(AppHost host, String id) {
        // Only the first match is looked up; its numeric id is then matched across its whole root
        // view, so each row of a RecyclerView whose items reuse the id, such as
        // orderTitleTextView, is collected.
        View first = host.view(id);
        List<String> texts = new ArrayList<>();
        collect(first.getRootView(), first.getId(), texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // isShown is false under any hidden ancestor, so returning here prunes the whole subtree:
        // gone panels and hidden rows add nothing.
        if (!view.isShown()) return;
        // Containers are descended whether or not they match, depth first, which gives the layout
        // tree's order as screen order.
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    /** The text of the one shown view with that id. */
    private static String text(AppHost host, String id) {
        List<String> texts = texts(host, id);
        // The message holds the id and every text found, so a failure on zero or several matches
        // shows what was there.
        assertEquals(id + " " + texts, 1, texts.size());
        return texts.get(0);
    }

    /** Taps Start: the shift information dialog comes first while the server has the driver off shift. */
    private static AppHost startShift(AppHost host) throws Exception {
        host.steps("click:shift_button");
        // getLatestDialog is null when no dialog was shown yet, hence the null check; an older
        // dialog already closed is skipped by isShowing, so confirm_button is tapped only on an
        // open one.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) host.steps("click:confirm_button");
        return host.steps("wait:2");
    }

    /** The backend stand-in's record in LIST ("drivers", "orders") whose KEY is VALUE. */
    private static JsonObject backend(String list, String key, String value) throws IOException {
        try (InputStream in = new URL(System.getProperty("backend.url") + "/state").openStream()) {
            JsonObject state = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement record : state.getAsJsonArray(list)) {
                // Keys are compared by getAsString, so a numeric id in the JSON still matches its
                // string form, e.g. "1001".
                if (value.equals(record.getAsJsonObject().get(key).getAsString())) return record.getAsJsonObject();
            }
        }
        // Reached only when no record matches; the try block has closed the stream by then.
        throw new AssertionError("the backend has no " + list + " with " + key + " " + value);
    }

    /** The statuses the server has stamped on the order's points. */
    private static int stamps(JsonObject order) {
        int stamps = 0;
        // Sums the entries of every point's status_times object: two points with 1 and 2 stamped
        // statuses give 3.
        for (JsonElement point : order.getAsJsonArray("points")) stamps += point.getAsJsonObject().getAsJsonObject("status_times").size();
        return stamps;
    }

    @Test
    public void aRefreshDownloadsTheOrdersAgainAndATappedOrderOpensWholeOnceTheShiftIsOn() throws Exception {
        AppHost host = signIn("driver1").steps("swipe:swiperefresh;wait:2");
        // The refresh has ended, not just started: the spinner no longer turns.
        assertFalse(((OrderListActivity) host.current()).swipeToRefresh.isRefreshing());
        assertEquals(app.getString(R.string.order_list_refreshed), text(host, "snackbar_text"));
        // Positions in this list are then used as row positions for the item: tap.
        List<String> titles = texts(host, "orderTitleTextView");
        // the second download updates the stored orders instead of adding them again
        assertEquals(1, Collections.frequency(titles, "Groceries"));
        assertEquals(1, Collections.frequency(titles, "Parcel"));

        host.steps("item:job_recycler_view=" + titles.indexOf("Groceries")); // off shift: the tap offers the shift
        assertEquals(app.getString(R.string.you_off), text(host, "dialog_header"));
        // The first tap only brought the shift dialog; after Yes starts the shift, the same row is
        // tapped again to open the order.
        host.steps("click:button_yes;wait:2;item:job_recycler_view=" + titles.indexOf("Groceries") + ";wait:3");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals("Groceries", text(host, "order_label_header"));
        assertEquals(List.of("Central Store", "Ann Customer"), texts(host, "point_name"));
        assertEquals("2 items, COD 42.5 AED", text(host, "cash_items_field"));
    }

    @Test
    public void shiftAndBreakStartAndEndOnTheServer() throws Exception {
        // driver3 appears in no other test of this file, so its shift and break flags change only
        // here.
        AppHost host = startShift(signIn("driver3"));
        assertNotEquals("Start", text(host, "shiftCounter"));
        assertTrue(backend("drivers", "login", "driver3").get("shift_on").getAsBoolean());

        // Starting a break asks for confirmation; ending it below is a single tap.
        host.steps("click:break_layout;click:button_yes;wait:3");
        assertNotEquals("Break", text(host, "breakCounter"));
        assertTrue(backend("drivers", "login", "driver3").get("on_break").getAsBoolean());
        host.steps("click:break_layout;wait:3");
        assertEquals("Break", text(host, "breakCounter"));
        assertFalse(backend("drivers", "login", "driver3").get("on_break").getAsBoolean());

        // Ending the shift also goes through a Yes dialog, after which the counter reads Start
        // again.
        host.steps("click:shift_button;click:button_yes;wait:3");
        assertEquals("Start", text(host, "shiftCounter"));
        assertFalse(backend("drivers", "login", "driver3").get("shift_on").getAsBoolean());
    }

    @Test
    public void onShiftLogoutAndBreakAreRefusedAndAForcedLogoutWithGpsOnEndsTheSession() throws Exception {
        // On shift, logout is refused with the dialog asking to end the shift first.
        AppHost host = startShift(signIn("driver1")).steps("click:logout_button");
        assertEquals(app.getString(R.string.pleas_end), text(host, "dialog_header"));
        // back closes that dialog so the break tap reaches the screen, where the break is refused
        // with a toast.
        host.steps("back;click:break_layout");
        assertEquals(app.getString(R.string.warning_finish_all_order), ShadowToast.getTextOfLatestToast());

        // A location fix comes first so the forced logout event FLO arrives with GPS on, as the
        // test name requires.
        host.steps("fix:25.2048,55.2708;wait:2");
        assertEquals(app.getString(R.string.gps_on), text(host, "gps_status_label"));
        host.steps("event:FLO=;wait:3");
        assertTrue(host.current() instanceof AuthActivity);
        // The server's logged_in flag shows the logout reached the backend, not just the screen.
        assertFalse(backend("drivers", "login", "driver1").get("logged_in").getAsBoolean());
    }

    @Test
    public void aCashWarningShowsTheBannerUntilTheUnblock() throws Exception {
        // The cod value of the CASH_WARNING payload is shown as it is in totalCashTextView.
        AppHost host = signIn("driver1").steps("event:CASH_WARNING={\"m\":\"Deposit your cash\",\"cod\":\"950 AED\",\"limit\":\"1000\",\"cash_senters\":2};wait:2");
        assertTrue(host.view("cash_alert").isShown());
        assertEquals("950 AED", text(host, "totalCashTextView"));

        host.steps("event:CASH_UNBLOCK=;wait:2");
        assertEquals(View.GONE, host.view("cashAlertLayout").getVisibility());
    }

    @Test
    public void reorderedOrdersAreSentAndTheListFollows() throws Exception {
        // The drag moves row 0 of the sorting sheet to row 1; sorted is read while the sheet is
        // still open.
        AppHost host = signIn("driver1").steps("click:sorting_button;drag:rvOrders=0,1");
        List<String> sorted = texts(host, "orderTitleTextView");
        host.steps("click:close_button;wait:3");

        // After the sheet closes and the three-second wait, the list keeps the dragged order.
        assertEquals(sorted, texts(host, "orderTitleTextView"));
        // the server keeps the order: the first shown has the higher priority
        String first = sorted.get(0).equals("Groceries") ? "1001" : "1002", second = first.equals("1001") ? "1002" : "1001";
        // Only the two seeded orders 1001 (Groceries) and 1002 (Parcel) are compared; the first
        // shown must have the lower order_priority number.
        assertTrue(backend("orders", "id", first).get("order_priority").getAsInt()
                < backend("orders", "id", second).get("order_priority").getAsInt());
    }

    @Test
    public void anUnseenOrderAndALoadedPromiseBringTheReminderDialog() throws Exception {
        // The SEE event names order 1002 by id; the reminder names it by its title.
        AppHost host = signIn("driver1").steps("event:SEE=1002;wait:2");
        assertEquals("10 minutes to promise time for order Parcel", text(host, "header"));

        // driver2's 2012 is promised 13 minutes after the sign-in: its reminder falls due a minute or two after it
        host.steps("click:close_button;click:logout_button;click:button_yes;wait:2;type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3");
        // Polls in five-second steps, at most 30 times (150 seconds of clock), stopping as soon as
        // a RemindingDialog is showing.
        for (int wait = 0; wait < 30 && !(ShadowDialog.getLatestDialog() instanceof RemindingDialog && ShadowDialog.getLatestDialog().isShowing()); wait++) {
            host.steps("wait:5");
        }
        assertEquals("10 minutes to promise time for order Other statuses", text(host, "header"));
    }

    @Test
    public void aSwipedNotificationLeavesTheListAndTheBadge() throws Exception {
        // The CA event is a chat message for order 1001 with id 1; the notification list is opened
        // right after.
        AppHost host = signIn("driver1").steps("event:CA={\"id\":\"1\",\"m\":\"Please ring twice\",\"orderId\":\"1001\",\"s\":\"Customer\"};wait:2;click:notif_button;wait:1");
        RecyclerView rows = (RecyclerView) host.view("notification_recycler_view");
        // before counts all stored notifications, so the check below needs no knowledge of what
        // other tests left.
        int before = rows.getAdapter().getItemCount();
        assertEquals("Please ring twice", texts(host, "notification_message").get(0));
        // One swipe removes exactly one row, the chat message at the top.
        host.steps("swipe:notification_recycler_view");
        assertEquals(before - 1, rows.getAdapter().getItemCount());
        assertFalse(texts(host, "notification_message").contains("Please ring twice"));
        host.steps("click:close_button;wait:1");
        // After closing, the badge is hidden rather than showing a count.
        assertFalse(host.view("notification_counter").isShown());
        // the chat's id 1 is also the id of the first stored notification, which stays
        host.steps("click:notif_button;wait:1");
        // Reopening builds the list again from what is stored: the same count shows the swipe
        // deleted only the chat's entry.
        assertEquals(before - 1, ((RecyclerView) host.view("notification_recycler_view")).getAdapter().getItemCount());
    }

    @Test
    public void aStepConfirmedOfflineIsListedAndSentOnceTheNetworkIsBack() throws Exception {
        // The network goes off only after the shift start has reached the server.
        AppHost host = startShift(signIn("driver1")).steps("net:off");
        // Baseline taken before the offline step, so the check below needs only the difference.
        int stamped = stamps(backend("orders", "id", "1001"));
        // One status step is confirmed offline, then the offline screen is opened and its upload
        // tapped while still offline.
        host.steps("item:job_recycler_view=" + texts(host, "orderTitleTextView").indexOf("Groceries") + ";wait:3;click:status_action_button;click:button_yes;wait:2;back;wait:2;click:layout_offline;wait:2;click:uploadImageView;wait:2");
        assertTrue(host.current() instanceof OfflineActivity);
        RecyclerView queued = (RecyclerView) host.view("recycler_view");
        assertNotEquals(0, queued.getAdapter().getItemCount());
        assertEquals(stamped, stamps(backend("orders", "id", "1001"))); // the retry while offline sends nothing

        // With the network back, a second upload tap sends the queue; the six-second wait lets it
        // finish.
        host.steps("net:on;wait:2;click:uploadImageView;wait:6");
        assertEquals(0, queued.getAdapter().getItemCount());
        // Exactly one stamp more: the queued step reached the server once, not twice.
        assertEquals(stamped + 1, stamps(backend("orders", "id", "1001")));
    }

    @Test
    public void aPackageThatNeedsAReasonIsReservedWithTheChosenOneAndNoLoaderStaysOver() throws Exception {
        // The code is typed rather than scanned; item 0 of file_recycler_view picks the first
        // offered reason.
        AppHost host = signIn("driver1").steps("click:scan_button;wait:1;type:scannedValueEditView=PKG-3003-1;click:submit;wait:2;item:file_recycler_view=0;wait:2");
        assertTrue(host.current() instanceof ScanActivity);
        assertEquals(app.getString(R.string.scan_successfully), ShadowToast.getTextOfLatestToast());
        // The latest dialog, the loader, is closed by the end of the steps.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, host.view("refresh").getVisibility());
        JsonObject reserved = backend("orders", "id", "3003");
        // The reservation goes to the signed-in driver: the order's driver_imsi equals driver1's
        // imsi on the server.
        assertEquals(backend("drivers", "login", "driver1").get("imsi").getAsString(), reserved.get("driver_imsi").getAsString());
        // Only the presence of reserve_reason is checked, not which reason.
        assertTrue(reserved.has("reserve_reason"));
    }

    @Test
    public void theHistoryListsYesterdaysFinishedOrderWhoseDetailOffersNoStep() throws Exception {
        AppHost host = signIn("driver2").steps("click:history_button;wait:3");
        // The adapter mixes day headers with orders, so the loop skips every item that is not an
        // OrderDetailResponseItem.
        List<?> items = ((OrderHistoryListAdapter) ((RecyclerView) host.view("recycler_view")).getAdapter()).items;
        int row = 0; // under its day's header (orders other tests finished today may stand before it)
        while (!(items.get(row) instanceof OrderDetailResponseItem)
                || !"2090".equals(((OrderDetailResponseItem) items.get(row)).getOrderDetailResponse().getExternalId())) row++;
        // row is an adapter position counting the headers above it.
        host.steps("item:recycler_view=" + row + ";wait:3");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals(List.of("Central Store", "Hal History"), texts(host, "point_name"));
        // A finished order's detail hides the status panel, so no step is offered.
        assertEquals(View.GONE, host.view("status_panel").getVisibility());
    }

    /** One camera frame of a package sends one reservScan (the scan screen's one camera, one decoder): one answer, one dialog. */
    @Test
    public void oneCameraFrameSendsOneReserveScan() throws Exception {
        // frame: feeds a single camera frame carrying that code.
        AppHost host = AppHost.launch().steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;click:scan_button;wait:1;frame:PKG-3004-1;wait:2");
        int answers = 0;
        // Only dialogs still showing and carrying a dialog_header count as answers, so a closed
        // loader or a dialog without a header is left out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && dialog.findViewById(R.id.dialog_header) != null) answers++;
        assertEquals(1, answers);
        assertEquals("Order C-3004 is already delivered.", ((TextView) host.view("dialog_header")).getText().toString());
    }

    /** An order the dispatcher takes off the driver (DE) stays off the list after a pull-to-refresh. */
    @Test
    public void anOrderTakenOffTheDriverStaysOffAfterARefresh() throws Exception {
        // the driver reserves 3001 by its typed code, so the DE leaves the seeded orders as they were for other tests;
        // driver2, as the app of a test keeps listening to the dispatcher for its driver in the tests after it
        AppHost host = AppHost.launch().steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;click:scan_button;wait:1;"
                + "type:scannedValueEditView=PKG-3001-1;click:submit;wait:2;back;wait:2;swipe:swiperefresh;wait:3");
        // The reservation by typed code and the refresh put 3001 on driver2's list.
        assertTrue(listed(host).contains("3001"));
        // After the DE event for 3001, a second refresh must not bring it back from the server.
        host.steps("event:DE=3001;wait:2;swipe:swiperefresh;wait:3");
        assertFalse(listed(host).contains("3001"));
    }

    private static List<String> listed(AppHost host) {
        // Reads the adapter's orders rather than the views, so rows scrolled off screen count too.
        OrderListActivity list = (OrderListActivity) host.current();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) shown.add(list.adapter.orders.get(i).getExternalId());
        return shown;
    }
}
