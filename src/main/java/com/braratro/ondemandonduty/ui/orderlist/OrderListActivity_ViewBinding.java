/*
 * Wires the order list screen's views and tap handlers into an OrderListActivity. The constructor
 * first lets the map base binding fill in its own views. It then looks up each view in the given
 * root by resource id, casts it to the type of the activity field and assigns it. Views that react
 * to taps get a DebouncingOnClickListener that forwards to an activity method; some of these
 * methods receive the tapped view and some take no argument. Every lookup is required, so one
 * missing or mistyped view stops the binding with an error naming the field or method, and once
 * the constructor returns every field assigned here is non-null.
 */
package com.braratro.ondemandonduty.ui.orderlist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps no state of its own and stores every result on the activity passed in, so the activity's
 * fields and handler methods must be reachable from this package.
 */
public class OrderListActivity_ViewBinding extends MapBaseActivity_ViewBinding {
    /**
     * The root view must already hold the inflated layout, because each lookup searches it by id
     * and throws if nothing is found. The activity parameter is final so the anonymous listeners
     * below can still call it on later taps.
     */
    public OrderListActivity_ViewBinding(final OrderListActivity activity, View view) {
        // Runs before any lookup here, so if the base screen's views are missing the error comes
        // from there and none of this screen's fields get set.
        super(activity, view);
        activity.drawerLayout = Utils.castView(Utils.findRequiredView(view, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        activity.swipeToRefresh = Utils.castView(Utils.findRequiredView(view, R.id.swiperefresh, "field 'swipeToRefresh'"), R.id.swiperefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        activity.orderRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.job_recycler_view, "field 'orderRecyclerView'"), R.id.job_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
        // A view that is both a field and a tap target is looked up once and reused for the cast
        // and the listener. The description names both uses, so a failure message points at either
        // one.
        View breakLayout = Utils.findRequiredView(view, R.id.break_layout, "field 'breakLinearLayout' and method 'breakLayoutClick'");
        activity.breakLinearLayout = Utils.castView(breakLayout, R.id.break_layout, "field 'breakLinearLayout'", LinearLayout.class);
        // The debouncing listener drops further taps until the main thread has handled the current
        // one, so a quick double tap runs breakLayoutClick once rather than twice.
        breakLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.breakLayoutClick(clickedView);
            }
        });
        activity.breakImageView = Utils.castView(Utils.findRequiredView(view, R.id.break_button, "field 'breakImageView'"), R.id.break_button, "field 'breakImageView'", ImageView.class);
        activity.breakTextView = Utils.castView(Utils.findRequiredView(view, R.id.breakCounter, "field 'breakTextView'"), R.id.breakCounter, "field 'breakTextView'", TextView.class);
        // The id is shift_button but the stored field is a LinearLayout. castView checks the found
        // view against that class, so the layout must use a LinearLayout or a subclass under this
        // id, or binding throws.
        View shiftLayout = Utils.findRequiredView(view, R.id.shift_button, "field 'shiftLinearLayout' and method 'shiftLayoutClick'");
        activity.shiftLinearLayout = Utils.castView(shiftLayout, R.id.shift_button, "field 'shiftLinearLayout'", LinearLayout.class);
        shiftLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.shiftLayoutClick(clickedView);
            }
        });
        // One lookup feeds both scanLayout and the listener that calls scanButtonClick with the
        // tapped view, the same pattern used for the break and shift views.
        View scanButton = Utils.findRequiredView(view, R.id.scan_button, "field 'scanLayout' and method 'scanButtonClick'");
        activity.scanLayout = Utils.castView(scanButton, R.id.scan_button, "field 'scanLayout'", LinearLayout.class);
        scanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.scanButtonClick(clickedView);
            }
        });
        activity.shiftTextView = Utils.castView(Utils.findRequiredView(view, R.id.shiftCounter, "field 'shiftTextView'"), R.id.shiftCounter, "field 'shiftTextView'", TextView.class);
        activity.toolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.driver_label, "field 'toolbarTitle'"), R.id.driver_label, "field 'toolbarTitle'", TextView.class);
        activity.shiftImageView = Utils.castView(Utils.findRequiredView(view, R.id.shift_icon, "field 'shiftImageView'"), R.id.shift_icon, "field 'shiftImageView'", ImageView.class);
        activity.mapLinearLayout = Utils.castView(Utils.findRequiredView(view, R.id.map_header, "field 'mapLinearLayout'"), R.id.map_header, "field 'mapLinearLayout'", LinearLayout.class);
        // This id differs from map_visibility_button, which is bound near the end. This one is
        // stored as showMapImageView and calls onHideMapButtonClick, which takes no argument, so
        // the tapped view is dropped.
        View mapButton = Utils.findRequiredView(view, R.id.map_visibility_button_list, "field 'showMapImageView' and method 'onHideMapButtonClick'");
        activity.showMapImageView = Utils.castView(mapButton, R.id.map_visibility_button_list, "field 'showMapImageView'", ImageView.class);
        mapButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onHideMapButtonClick();
            }
        });
        // The sorting_button id is stored as clubbingButton, and its tap calls
        // onClubbingButtonClick with no argument.
        View clubbing = Utils.findRequiredView(view, R.id.sorting_button, "field 'clubbingButton' and method 'onClubbingButtonClick'");
        activity.clubbingButton = Utils.castView(clubbing, R.id.sorting_button, "field 'clubbingButton'", ImageView.class);
        clubbing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClubbingButtonClick();
            }
        });
        // Two separate empty-state layouts are bound here. Only the variant with a button gets a
        // handler, through emptyViewButton below.
        activity.listEmptyLayout = Utils.castView(Utils.findRequiredView(view, R.id.empty_view, "field 'listEmptyLayout'"), R.id.empty_view, "field 'listEmptyLayout'", RelativeLayout.class);
        activity.listEmptyButtonLayout = Utils.castView(Utils.findRequiredView(view, R.id.empty_view_with_button, "field 'listEmptyButtonLayout'"), R.id.empty_view_with_button, "field 'listEmptyButtonLayout'", RelativeLayout.class);
        // Tapping the empty-state button calls onAtStoreClick with the tapped view.
        View emptyViewButton = Utils.findRequiredView(view, R.id.empty_view_button, "field 'emptyViewButton' and method 'onAtStoreClick'");
        activity.emptyViewButton = Utils.castView(emptyViewButton, R.id.empty_view_button, "field 'emptyViewButton'", Button.class);
        emptyViewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onAtStoreClick(clickedView);
            }
        });
        // The GPS, socket and sync status views are bound as fields only, with no listeners; the
        // activity writes to them itself.
        activity.gpsStatusTextView = Utils.castView(Utils.findRequiredView(view, R.id.gps_status_label, "field 'gpsStatusTextView'"), R.id.gps_status_label, "field 'gpsStatusTextView'", TextView.class);
        activity.gpsStatusImageView = Utils.castView(Utils.findRequiredView(view, R.id.gps_status_icon, "field 'gpsStatusImageView'"), R.id.gps_status_icon, "field 'gpsStatusImageView'", ImageView.class);
        activity.socketStatusLabel = Utils.castView(Utils.findRequiredView(view, R.id.socket_status_label, "field 'socketStatusLabel'"), R.id.socket_status_label, "field 'socketStatusLabel'", TextView.class);
        activity.socketStatusIcon = Utils.castView(Utils.findRequiredView(view, R.id.socket_status_icon, "field 'socketStatusIcon'"), R.id.socket_status_icon, "field 'socketStatusIcon'", ImageView.class);
        activity.connectionPanel = Utils.castView(Utils.findRequiredView(view, R.id.connection_panel, "field 'connectionPanel'"), R.id.connection_panel, "field 'connectionPanel'", RelativeLayout.class);
        activity.syncTimeTextView = Utils.castView(Utils.findRequiredView(view, R.id.sync_time, "field 'syncTimeTextView'"), R.id.sync_time, "field 'syncTimeTextView'", TextView.class);
        activity.bottomLayout = Utils.castView(Utils.findRequiredView(view, R.id.bottom_navigation, "field 'bottomLayout'"), R.id.bottom_navigation, "field 'bottomLayout'", RelativeLayout.class);
        activity.notificationTextView = Utils.castView(Utils.findRequiredView(view, R.id.notification_counter, "field 'notificationTextView'"), R.id.notification_counter, "field 'notificationTextView'", TextView.class);
        activity.driverName = Utils.castView(Utils.findRequiredView(view, R.id.driver_name, "field 'driverName'"), R.id.driver_name, "field 'driverName'", TextView.class);
        activity.versionLabel = Utils.castView(Utils.findRequiredView(view, R.id.version, "field 'versionLabel'"), R.id.version, "field 'versionLabel'", TextView.class);
        // The cash alert views, including closeCashAlertImageView, get no listeners here, so any
        // tap handling on them has to be set up by the activity.
        activity.cashAlertCardView = Utils.castView(Utils.findRequiredView(view, R.id.cash_alert, "field 'cashAlertCardView'"), R.id.cash_alert, "field 'cashAlertCardView'", CardView.class);
        activity.limitCashTextView = Utils.castView(Utils.findRequiredView(view, R.id.limitCashTextView, "field 'limitCashTextView'"), R.id.limitCashTextView, "field 'limitCashTextView'", TextView.class);
        activity.totalCashTextView = Utils.castView(Utils.findRequiredView(view, R.id.totalCashTextView, "field 'totalCashTextView'"), R.id.totalCashTextView, "field 'totalCashTextView'", TextView.class);
        activity.closeCashAlertImageView = Utils.castView(Utils.findRequiredView(view, R.id.closeCashAlertImageView, "field 'closeCashAlertImageView'"), R.id.closeCashAlertImageView, "field 'closeCashAlertImageView'", ImageView.class);
        activity.cashAlertLayout = Utils.castView(Utils.findRequiredView(view, R.id.cashAlertLayout, "field 'cashAlertLayout'"), R.id.cashAlertLayout, "field 'cashAlertLayout'", LinearLayout.class);
        // The text_cash_centers id is stored in the LinearLayout field cashCentersLayout, and its
        // tap calls cashCentresClick.
        View cashCentreButton = Utils.findRequiredView(view, R.id.text_cash_centers, "field 'cashCentersLayout' and method 'cashCentresClick'");
        activity.cashCentersLayout = Utils.castView(cashCentreButton, R.id.text_cash_centers, "field 'cashCentersLayout'", LinearLayout.class);
        cashCentreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.cashCentresClick(clickedView);
            }
        });
        activity.contentLayout = Utils.castView(Utils.findRequiredView(view, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        // see_your_profile is only stored here; the profile tap handler is attached to
        // profileLayout further down.
        activity.see_your_profile = Utils.castView(Utils.findRequiredView(view, R.id.see_your_profile, "field 'see_your_profile'"), R.id.see_your_profile, "field 'see_your_profile'", TextView.class);
        // From here on, views are looked up only to attach listeners and nothing is stored. Each
        // view must still exist, or binding fails with the method name in the message.
        Utils.findRequiredView(view, R.id.menu_button, "method 'menuButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.menuButtonClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.logout_button, "method 'logoutButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.logoutButtonClick(clickedView);
            }
        });
        // The setting_button id routes to shareLogButtonClick.
        Utils.findRequiredView(view, R.id.setting_button, "method 'shareLogButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.shareLogButtonClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.history_button, "method 'historyButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.historyButtonClick(clickedView);
            }
        });
        // Both items_view and notif_button call notificationButtonClick, so either view triggers
        // the same action and passes in its own view.
        Utils.findRequiredView(view, R.id.items_view, "method 'notificationButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.notificationButtonClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.notif_button, "method 'notificationButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.notificationButtonClick(clickedView);
            }
        });
        // Taps on layout_offline go to offlineButtonClick with the tapped view.
        Utils.findRequiredView(view, R.id.layout_offline, "method 'offlineButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.offlineButtonClick(clickedView);
            }
        });
        Utils.findRequiredView(view, R.id.profileLayout, "method 'profileButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.profileButtonClick(clickedView);
            }
        });
        // map_visibility_button calls onMapVisibilityButtonClick without an argument, separately
        // from the hide handler bound to map_visibility_button_list above.
        Utils.findRequiredView(view, R.id.map_visibility_button, "method 'onMapVisibilityButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onMapVisibilityButtonClick();
            }
        });
        // The last binding: my_position_button calls driverLocationImageViewClick with no
        // argument.
        Utils.findRequiredView(view, R.id.my_position_button, "method 'driverLocationImageViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.driverLocationImageViewClick();
            }
        });
    }
}
