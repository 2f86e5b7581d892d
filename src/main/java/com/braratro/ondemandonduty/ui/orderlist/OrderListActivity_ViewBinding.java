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

import n2.b_2;
import n2.c_2;

/**
 * Binds OrderListActivity's views and click handlers from the given root view. The super call
 * binds the MapBaseActivity fields first, then this class fills its own. Every anonymous listener
 * below keeps a reference to the activity for as long as its view holds that listener.
 */
public class OrderListActivity_ViewBinding extends MapBaseActivity_ViewBinding {
    public OrderListActivity_ViewBinding(final OrderListActivity activity, View view) {
        super(activity, view);
        activity.drawerLayout = c_2.a(c_2.b(view, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        activity.swipeToRefresh = c_2.a(c_2.b(view, R.id.swiperefresh, "field 'swipeToRefresh'"), R.id.swiperefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        activity.orderRecyclerView = c_2.a(c_2.b(view, R.id.job_recycler_view, "field 'orderRecyclerView'"), R.id.job_recycler_view, "field 'orderRecyclerView'", RecyclerView.class);
        // R.id.break_layout is both stored in breakLinearLayout and given the click handler, so
        // its description names the field and the method. Changing the id changes both.
        View breakLayout = c_2.b(view, R.id.break_layout, "field 'breakLinearLayout' and method 'breakLayoutClick'");
        activity.breakLinearLayout = c_2.a(breakLayout, R.id.break_layout, "field 'breakLinearLayout'", LinearLayout.class);
        breakLayout.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.breakLayoutClick(clickedView);
            }
        });
        activity.breakImageView = c_2.a(c_2.b(view, R.id.break_button, "field 'breakImageView'"), R.id.break_button, "field 'breakImageView'", ImageView.class);
        activity.breakTextView = c_2.a(c_2.b(view, R.id.breakCounter, "field 'breakTextView'"), R.id.breakCounter, "field 'breakTextView'", TextView.class);
        // The view stored as shiftLinearLayout has the id shift_button. Its click goes to
        // shiftLayoutClick.
        View shiftLayout = c_2.b(view, R.id.shift_button, "field 'shiftLinearLayout' and method 'shiftLayoutClick'");
        activity.shiftLinearLayout = c_2.a(shiftLayout, R.id.shift_button, "field 'shiftLinearLayout'", LinearLayout.class);
        shiftLayout.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.shiftLayoutClick(clickedView);
            }
        });
        // The local is named scanButton but is stored as a LinearLayout in scanLayout, so the
        // layout file must declare R.id.scan_button as a LinearLayout.
        View scanButton = c_2.b(view, R.id.scan_button, "field 'scanLayout' and method 'scanButtonClick'");
        activity.scanLayout = c_2.a(scanButton, R.id.scan_button, "field 'scanLayout'", LinearLayout.class);
        scanButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.scanButtonClick(clickedView);
            }
        });
        activity.shiftTextView = c_2.a(c_2.b(view, R.id.shiftCounter, "field 'shiftTextView'"), R.id.shiftCounter, "field 'shiftTextView'", TextView.class);
        activity.toolbarTitle = c_2.a(c_2.b(view, R.id.driver_label, "field 'toolbarTitle'"), R.id.driver_label, "field 'toolbarTitle'", TextView.class);
        activity.shiftImageView = c_2.a(c_2.b(view, R.id.shift_icon, "field 'shiftImageView'"), R.id.shift_icon, "field 'shiftImageView'", ImageView.class);
        activity.mapLinearLayout = c_2.a(c_2.b(view, R.id.map_header, "field 'mapLinearLayout'"), R.id.map_header, "field 'mapLinearLayout'", LinearLayout.class);
        // This list-header button calls onHideMapButtonClick. The separate
        // R.id.map_visibility_button further down calls onMapVisibilityButtonClick.
        View mapButton = c_2.b(view, R.id.map_visibility_button_list, "field 'showMapImageView' and method 'onHideMapButtonClick'");
        activity.showMapImageView = c_2.a(mapButton, R.id.map_visibility_button_list, "field 'showMapImageView'", ImageView.class);
        mapButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                // onHideMapButtonClick, onClubbingButtonClick, onMapVisibilityButtonClick and
                // driverLocationImageViewClick take no arguments, so the clicked view is dropped
                // for these four.
                activity.onHideMapButtonClick();
            }
        });
        // The id is sorting_button, but the field is clubbingButton and the handler is
        // onClubbingButtonClick.
        View clubbing = c_2.b(view, R.id.sorting_button, "field 'clubbingButton' and method 'onClubbingButtonClick'");
        activity.clubbingButton = c_2.a(clubbing, R.id.sorting_button, "field 'clubbingButton'", ImageView.class);
        clubbing.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.onClubbingButtonClick();
            }
        });
        activity.listEmptyLayout = c_2.a(c_2.b(view, R.id.empty_view, "field 'listEmptyLayout'"), R.id.empty_view, "field 'listEmptyLayout'", RelativeLayout.class);
        activity.listEmptyButtonLayout = c_2.a(c_2.b(view, R.id.empty_view_with_button, "field 'listEmptyButtonLayout'"), R.id.empty_view_with_button, "field 'listEmptyButtonLayout'", RelativeLayout.class);
        // emptyViewButton is the only view here bound as a Button. Its click calls onAtStoreClick.
        View emptyViewButton = c_2.b(view, R.id.empty_view_button, "field 'emptyViewButton' and method 'onAtStoreClick'");
        activity.emptyViewButton = c_2.a(emptyViewButton, R.id.empty_view_button, "field 'emptyViewButton'", Button.class);
        emptyViewButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.onAtStoreClick(clickedView);
            }
        });
        activity.gpsStatusTextView = c_2.a(c_2.b(view, R.id.gps_status_label, "field 'gpsStatusTextView'"), R.id.gps_status_label, "field 'gpsStatusTextView'", TextView.class);
        activity.gpsStatusImageView = c_2.a(c_2.b(view, R.id.gps_status_icon, "field 'gpsStatusImageView'"), R.id.gps_status_icon, "field 'gpsStatusImageView'", ImageView.class);
        activity.socketStatusLabel = c_2.a(c_2.b(view, R.id.socket_status_label, "field 'socketStatusLabel'"), R.id.socket_status_label, "field 'socketStatusLabel'", TextView.class);
        activity.socketStatusIcon = c_2.a(c_2.b(view, R.id.socket_status_icon, "field 'socketStatusIcon'"), R.id.socket_status_icon, "field 'socketStatusIcon'", ImageView.class);
        activity.connectionPanel = c_2.a(c_2.b(view, R.id.connection_panel, "field 'connectionPanel'"), R.id.connection_panel, "field 'connectionPanel'", RelativeLayout.class);
        activity.syncTimeTextView = c_2.a(c_2.b(view, R.id.sync_time, "field 'syncTimeTextView'"), R.id.sync_time, "field 'syncTimeTextView'", TextView.class);
        activity.bottomLayout = c_2.a(c_2.b(view, R.id.bottom_navigation, "field 'bottomLayout'"), R.id.bottom_navigation, "field 'bottomLayout'", RelativeLayout.class);
        activity.notificationTextView = c_2.a(c_2.b(view, R.id.notification_counter, "field 'notificationTextView'"), R.id.notification_counter, "field 'notificationTextView'", TextView.class);
        activity.driverName = c_2.a(c_2.b(view, R.id.driver_name, "field 'driverName'"), R.id.driver_name, "field 'driverName'", TextView.class);
        activity.versionLabel = c_2.a(c_2.b(view, R.id.version, "field 'versionLabel'"), R.id.version, "field 'versionLabel'", TextView.class);
        activity.cashAlertCardView = c_2.a(c_2.b(view, R.id.cash_alert, "field 'cashAlertCardView'"), R.id.cash_alert, "field 'cashAlertCardView'", CardView.class);
        activity.limitCashTextView = c_2.a(c_2.b(view, R.id.limitCashTextView, "field 'limitCashTextView'"), R.id.limitCashTextView, "field 'limitCashTextView'", TextView.class);
        activity.totalCashTextView = c_2.a(c_2.b(view, R.id.totalCashTextView, "field 'totalCashTextView'"), R.id.totalCashTextView, "field 'totalCashTextView'", TextView.class);
        activity.closeCashAlertImageView = c_2.a(c_2.b(view, R.id.closeCashAlertImageView, "field 'closeCashAlertImageView'"), R.id.closeCashAlertImageView, "field 'closeCashAlertImageView'", ImageView.class);
        activity.cashAlertLayout = c_2.a(c_2.b(view, R.id.cashAlertLayout, "field 'cashAlertLayout'"), R.id.cashAlertLayout, "field 'cashAlertLayout'", LinearLayout.class);
        // The field is spelled cashCentersLayout and the handler cashCentresClick. Both spellings
        // must stay as the activity declares them.
        View cashCentreButton = c_2.b(view, R.id.text_cash_centers, "field 'cashCentersLayout' and method 'cashCentresClick'");
        activity.cashCentersLayout = c_2.a(cashCentreButton, R.id.text_cash_centers, "field 'cashCentersLayout'", LinearLayout.class);
        cashCentreButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.cashCentresClick(clickedView);
            }
        });
        activity.contentLayout = c_2.a(c_2.b(view, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        activity.see_your_profile = c_2.a(c_2.b(view, R.id.see_your_profile, "field 'see_your_profile'"), R.id.see_your_profile, "field 'see_your_profile'", TextView.class);
        // The views from here on get only a click handler and no activity field, so the activity
        // holds no reference to them.
        c_2.b(view, R.id.menu_button, "method 'menuButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.menuButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.logout_button, "method 'logoutButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.logoutButtonClick(clickedView);
            }
        });
        // The view with id setting_button calls shareLogButtonClick.
        c_2.b(view, R.id.setting_button, "method 'shareLogButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.shareLogButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.history_button, "method 'historyButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.historyButtonClick(clickedView);
            }
        });
        // Both R.id.items_view and R.id.notif_button route to notificationButtonClick, so either
        // view opens the same action.
        c_2.b(view, R.id.items_view, "method 'notificationButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.notificationButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.notif_button, "method 'notificationButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.notificationButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.layout_offline, "method 'offlineButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.offlineButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.profileLayout, "method 'profileButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.profileButtonClick(clickedView);
            }
        });
        c_2.b(view, R.id.map_visibility_button, "method 'onMapVisibilityButtonClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.onMapVisibilityButtonClick();
            }
        });
        c_2.b(view, R.id.my_position_button, "method 'driverLocationImageViewClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                activity.driverLocationImageViewClick();
            }
        });
    }
}
