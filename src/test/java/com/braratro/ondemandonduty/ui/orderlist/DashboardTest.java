package com.braratro.ondemandonduty.ui.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiServices;
import app.di.AppComponent;
import app.socket.SocketManager;
import app.sync2.MultiCallback;
import app.ui.observers.CallbackAdapter;
import breaks.StartBreakCallback;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.OrderDetailResponseItem;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.ui.auth.AuthActivity;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.utilities.views.RemindingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import android.net.ConnectivityManager;

import app.driver.SyncApi;
import com.braratro.ondemandonduty.ui.notification.DriverNotificationAdapter;
import com.braratro.ondemandonduty.ui.offline.OfflineActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryListAdapter;
import notificationui.NotificationSwipeCallback;
import order.clubbing.OrderClubbingAdapter;
import order.clubbing.OrderClubbingCallback;

import host.AppHost;
import host.Driver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * The order list (jobs D1, D2, D5, D6, D8, D9, D10, D11, D12, D15, S3, S4, S8) of the seeded driver, signed in through the login
 * screen, against the backend stand-in; socket events enter through the app's SocketManager.
 */
@RunWith(AppHost.Runner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private OrderListActivity orderList() {
        Driver.signIn("driver1", "pass1234");
        return Driver.open(OrderListActivity.class);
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

        list.logoutButtonClick(null);
        assertEquals(app.getString(R.string.pleas_end), dialogText(R.id.dialog_header));
        list.breakLayoutClick(null);
        assertEquals(app.getString(R.string.warning_finish_all_order), ShadowToast.getTextOfLatestToast());

        new MultiCallback(list).onConfirm(); // the end-shift confirmation
        AppHost.settle(2);
        list.viewModel.orderView.setGpsEnabled(true); // the location service has taken a fix
        event("GPS_STRENGTH", "GPS_STRONG"); // GPS on: the logout below turns it off without a login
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

    @Test
    public void reorderedOrdersAreSentAndTheListFollows() {
        OrderListActivity list = orderList();
        list.onClubbingButtonClick();
        AppHost.settle(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvOrders);
        new OrderClubbingCallback().onMove(rows, rows.findViewHolderForAdapterPosition(0), rows.findViewHolderForAdapterPosition(1));
        List<String> sorted = new ArrayList<>();
        for (var order : ((OrderClubbingAdapter) rows.getAdapter()).getOrderList()) sorted.add(order.getExternalId());
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
        AppHost.settle(2);

        List<String> shown = new ArrayList<>();
        for (var order : list.adapter.orders) shown.add(order.getExternalId());
        assertEquals(sorted, shown);
        ApiServices api = AppComponent.get().provide(ApiServices.class);
        String proxyUrl = list.viewModel.config.getProxyUrl();
        assertEquals(String.join(",", sorted), api.postRequest(proxyUrl, host.Backend.fields("action", "getDriverOrders",
                "imsi", "310150123456789")).blockingGet());
    }

    @Test
    public void aLoadedPromiseSchedulesItsReminderWhichShowsTheReminderDialogAsAnUnseenOrderDoes() {
        OrderListActivity list = orderList();
        // order 1001 as stored from the server's answer, its delivery promised in 35 minutes
        var delivery = list.viewModel.orderRepository.getOrderDetail("1001").getLastPoint();
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        delivery.setDeliveryDate(gmt.format(new Date(System.currentTimeMillis() + 35 * 60000)));
        list.viewModel.orderRepository.orderPointDao.save(delivery);
        list.viewModel.schedulePromiseAlarm("1001", list); // as onOrdersLoaded does for each loaded order
        JobInfo reminder = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1001);
        assertEquals(app.getString(R.string.remainder), reminder.getExtras().getString("title"));

        // the device plays the reminder's sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ack_sound),
                new ShadowMediaPlayer.MediaInfo());
        event(reminder.getExtras().getString("type"), reminder.getExtras().getString("order_id")); // the reminder falls due
        assertEquals("Groceries", ((RemindingDialog) ShadowDialog.getLatestDialog()).orderName);
        event("SEE", "1002");
        assertEquals("Parcel", ((RemindingDialog) ShadowDialog.getLatestDialog()).orderName);
    }

    @Test
    public void aSwipedNotificationLeavesTheListAndQueuedCallsAreListedOffline() {
        OrderListActivity list = orderList();
        event("DE", "1002"); // a removed order leaves a notification
        list.notificationButtonClick(null);
        AppHost.settle(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.notification_recycler_view);
        int before = rows.getAdapter().getItemCount();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        new NotificationSwipeCallback((DriverNotificationAdapter) rows.getAdapter()).onSwiped(rows.findViewHolderForAdapterPosition(0), 4);
        AppHost.settle(0);
        assertEquals(before - 1, rows.getAdapter().getItemCount());
        assertEquals(before - 1, rows.getChildCount());

        SyncApi sync = AppComponent.get().provide(SyncApi.class);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sync.postCustomerSign("1001", list.viewModel.config.getProxyUrl(), host.Backend.fields("action", "setAsSeen", "id", "1001"),
                new SyncApi.ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(com.braratro.ondemandonduty.model.ErrorData error) {
                    }
                });
        list.offlineButtonClick(null);
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) offline.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aPackageThatNeedsAReasonIsReservedWithTheChosenOneAndNoLoaderStaysOver() {
        orderList().scanButtonClick(null);
        ScanActivity scan = Driver.open(ScanActivity.class);
        ((EditText) scan.findViewById(R.id.scannedValueEditView)).setText("PKG-3003-1");
        scan.findViewById(R.id.submit).performClick();
        AppHost.settle(2);
        RecyclerView reasons = scan.findViewById(R.id.file_recycler_view);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 720, reasons.getMeasuredHeight());
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick(); // Picked up late
        AppHost.settle(2);
        assertEquals(app.getString(R.string.scan_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void theHistoryListsYesterdaysFinishedOrderWhoseDetailOffersNoStep() {
        Driver.signIn("driver2", "pass1234");
        OrderListActivity list = Driver.open(OrderListActivity.class);
        list.historyButtonClick(null);
        AppHost.settle(2);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        var items = ((OrderHistoryListAdapter) rows.getAdapter()).items;
        int row = 0; // under the day's header (orders other tests finished may stand with it)
        while (!(items.get(row) instanceof OrderDetailResponseItem)
                || !"2090".equals(((OrderDetailResponseItem) items.get(row)).getOrderDetailResponse().getExternalId())) row++;
        assertTrue(items.get(0) instanceof HeaderItem);
        rows.scrollToPosition(row);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        OrderDetailActivity detail = Driver.open(OrderDetailActivity.class);
        assertEquals("2090", detail.orderDetail.getExternalId());
        assertEquals(View.GONE, detail.statusPanel.getVisibility());
    }

    /** D9: one camera frame of a package sends one reservScan (the scan screen's one camera, one decoder): one answer, one dialog. */
    @Test
    public void oneCameraFrameSendsOneReserveScan() throws Exception {
        AppHost host = AppHost.launch().steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;click:scan_button;wait:1;frame:PKG-3004-1;wait:2");
        int answers = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && dialog.findViewById(R.id.dialog_header) != null) answers++;
        assertEquals(1, answers);
        assertEquals("Order C-3004 is already delivered.", ((TextView) host.view("dialog_header")).getText().toString());
    }

    /** O22: an order the dispatcher takes off the driver (DE) stays off the list after a pull-to-refresh. */
    @Test
    public void anOrderTakenOffTheDriverStaysOffAfterARefresh() throws Exception {
        // the driver reserves 3001 by its typed code, so the DE leaves the seeded orders as they were for other tests;
        // driver2, as the app of a test keeps listening to the dispatcher for its driver in the tests after it
        AppHost host = AppHost.launch().steps("type:email=driver2;type:password=pass1234;click:email_sign_in_button;wait:3;click:scan_button;wait:1;"
                + "type:scannedValueEditView=PKG-3001-1;click:submit;wait:2;back;wait:2;swipe:swiperefresh;wait:3");
        assertTrue(listed(host).contains("3001"));
        host.steps("event:DE=3001;wait:2;swipe:swiperefresh;wait:3");
        assertFalse(listed(host).contains("3001"));
    }

    private static List<String> listed(AppHost host) {
        OrderListActivity list = (OrderListActivity) host.current();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) shown.add(list.adapter.orders.get(i).getExternalId());
        return shown;
    }
}
