package com.braratro.ondemandonduty.ui.orderlist;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.model.acknowledge.AcknowledgeData;
import com.braratro.ondemandonduty.model.config.Features;
import com.braratro.ondemandonduty.model.notification.CashAlertData;
import com.braratro.ondemandonduty.service.notification.AcknowledgeDialog;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.dialogs.ShiftInformationDialog;
import com.braratro.ondemandonduty.ui.logs.LogActivity;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.braratro.ondemandonduty.ui.notification.NotificationDialogFragment;
import com.braratro.ondemandonduty.ui.orderhistory.OrderHistoryDialogFragment;
import com.braratro.ondemandonduty.ui.profile.ProfileActivity;
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior;
import com.braratro.ondemandonduty.utilities.views.InformationDialog;

import app.sync2.MultiCallback;
import app.sync2.UpdateDialogHandler;

import breaks.AtStoreCallback;
import breaks.StartBreakCallback;

import order.clubbing.OrderClubbingDialog;
import app.order.detail.OrderListObserver;

import app.common.DateUtils;
import app.common.OrderDialogManager;

import dialogactions.DialogActions;

import app.driver2.AppUpdateFailureListener;
import app.driver2.CashAlertCancelObserver;
import app.driver2.DriverStatusViewModel;
import driverstatus.OrderListView;
import app.driver2.RefreshListener;
import app.driver2.SheetStateCallback;

import featureflags.FeaturesObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import listeners.DismissClickListener;
import app.payment.ActivityDataObserver;
import app.driver2.ScheduleNotificationObserver;
import app.payment.OrderDetailObserver;
import app.payment.OrderDetailAndShiftObserver;
import app.payment.RefreshObserver;
import app.payment.StatusUpdateObserver;
import app.payment.OrderStatusObserver;
import app.payment.OrderEventObserver;
import listeners.LogoutStatusObserver;
import app.payment.MultiActionObserver;
import listeners.RedNotificationObserver;
import listeners.UserNameObserver;

import timber.log.Timber;

import logout.LogoutCallback;

import app.order.DriverNotificationRepository;

import app.handlers.ResultObserver;
import app.payment.LocationObserver;
import app.handlers.ActivityEventObserver;
import app.handlers.PaymentObserver;
import app.handlers.ScanResponseObserver;


import app.ui.observers.CallbackAdapter;

import shiftchange.EndShiftCallback;

import socketevents.SocketNotificationObserver;

import app.ui.ActionClickListener;
import app.ui.ViewUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Represents Order list view
 */
@Instrumented
public class OrderListActivity extends MapBaseActivity implements OrderListView {
    /**
     * Order List view model for communicating with local repository and responsible for socket notification,
     * Order list(Home screen)
     */
    public DriverStatusViewModel viewModel;

    public static final int defaultValue = 0;
    /**
     * Its orders list is also read directly by updateToolbarTitle and updateClubbingButton.
     * showOrders replaces that list with a fresh copy on each delivery.
     */
    public OrderListAdapter adapter;

    /**
     * Order list recycler view
     */
    @BindView(R.id.orderRecyclerView)
    public RecyclerView orderRecyclerView;

    @BindView(R.id.showMapImageView)
    public ImageView showMapImageView;

    /**
     * Swipe to refresh layout
     */
    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;

    /**
     * onCreate sets this to "Not Available". After that, updateToolbarTitle compares each new
     * title with this text and writes and reports the title only when it differs.
     */
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;

    @BindView(R.id.cashAlertLayout)
    public LinearLayout cashAlertLayout;

    @BindView(R.id.shiftImageView)
    public ImageView shiftImageView;

    @BindView(R.id.see_your_profile)
    public TextView see_your_profile;

    @BindView(R.id.clubbingButton)
    public ImageView clubbingButton;


    @BindView(R.id.scanLayout)
    public LinearLayout scanLayout;

    @BindView(R.id.totalCashTextView)
    public TextView totalCashTextView;

    @BindView(R.id.shiftTextView)
    public TextView shiftTextView;

    /**
     * updateEmptyState gives it the at-store label when showEmptyButton is set.
     */
    @BindView(R.id.emptyViewButton)
    public Button emptyViewButton;

    /**
     * updateShiftUi makes this clickable while a shift runs without a break and unclickable in the
     * off-duty state.
     */
    @BindView(R.id.breakLinearLayout)
    public LinearLayout breakLinearLayout;

    @BindView(R.id.shiftLinearLayout)
    public LinearLayout shiftLinearLayout;

    @BindView(R.id.breakTextView)
    public TextView breakTextView;

    @BindView(R.id.notificationTextView)
    public TextView notificationTextView;

    /**
     * showCashAlert fills this with the caller's spannable, in which an icon span covers the first
     * four characters.
     */
    @BindView(R.id.limitCashTextView)
    public TextView limitCashTextView;

    @BindView(R.id.breakImageView)
    public ImageView breakImageView;

    @BindView(R.id.cashAlertCardView)
    public CardView cashAlertCardView;

    @BindView(R.id.bottomLayout)
    public RelativeLayout bottomLayout;

    @BindView(R.id.driverName)
    public TextView driverName;

    @BindView(R.id.versionLabel)
    public TextView versionLabel;

    @BindView(R.id.listEmptyLayout)
    public RelativeLayout listEmptyLayout;

    @BindView(R.id.listEmptyButtonLayout)
    public RelativeLayout listEmptyButtonLayout;

    /**
     * onResume and onBackPressed close the drawer if it is open.
     */
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;

    /**
     * Hosts the bottom sheet behavior attached in onCreate. The two map buttons toggle both its
     * visibility and the sheet state.
     */
    @BindView(R.id.mapLinearLayout)
    public LinearLayout mapLinearLayout;

    /**
     * Shows the formatted time carried by SYNC socket events.
     */
    @BindView(R.id.syncTimeTextView)
    public TextView syncTimeTextView;

    @BindView(R.id.closeCashAlertImageView)
    public ImageView closeCashAlertImageView;

    @BindView(R.id.socketStatusIcon)
    public ImageView socketStatusIcon;

    /**
     * Visible only between setSocketDisconnected and the next CONNECTED event that arrives while
     * the network is available.
     */
    @BindView(R.id.connectionPanel)
    public RelativeLayout connectionPanel;

    @BindView(R.id.socketStatusLabel)
    public TextView socketStatusLabel;

    @BindView(R.id.cashCentersLayout)
    public LinearLayout cashCentersLayout;

    @BindView(R.id.gpsStatusImageView)
    public ImageView gpsStatusImageView;

    @BindView(R.id.gpsStatusTextView)
    public TextView gpsStatusTextView;

    /**
     * Created in onCreate as a LockableBottomSheetBehavior with its locked flag set, not hideable,
     * and with a peek height of zero.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * While a shift runs, this flag together with socketConnected makes updateToolbarTitle report
     * available without checking GPS or either availability flag.
     */
    public boolean locationReady;
    /**
     * Set by AV socket events and true only when their text is exactly "1". updateToolbarTitle
     * reads it when the socket and GPS are up but locationReady is false.
     */
    public boolean driverAvailByOpsEvent;
    /**
     * Second availability check in updateToolbarTitle, read after driverAvailByOpsEvent. If both
     * are false, the title becomes the returning text.
     */
    public boolean driverAvailForOnDemand = false;

    /**
     * Records whether the last map button press showed the map layout or hid it.
     */
    public boolean mapVisible;

    /**
     * Set by GPS_STRENGTH events and cleared by resetGpsStatus. Both report to the view model only
     * when the flag actually changes, so repeated events of the same kind are not reported again.
     */
    public boolean gpsOn;
    /**
     * Becomes true only after a CONNECTED event seen while the network is available. It gates the
     * at-store action and the available title.
     */
    public boolean socketConnected;

    /**
     * When true, starting a shift first opens ShiftInformationDialog instead of calling
     * updateShiftStatus directly.
     */
    public boolean showShiftInfo;
    /**
     * Timer bookkeeping in milliseconds: elapsedTime is now minus timerStartTime, and
     * totalElapsedTime adds accumulatedTime to it. updateShiftUi calls resetTimers before every
     * start, so accumulatedTime is zero while a timer runs and the label shows the time since the
     * status start.
     */
    public long elapsedTime;
    public long timerStartTime;
    public long accumulatedTime;
    public long totalElapsedTime = 0;
    /**
     * Created with no arguments in onCreate, so it runs on the main thread's looper. timerRunnable
     * reposts itself here.
     */
    public Handler timerHandler;
    /**
     * Each tick recomputes totalElapsedTime and writes it to the label that matches the current
     * codes. Break 1 with shift 2 writes the break label, shift 1 with break 0 writes the shift
     * label, and any other combination writes neither while the ticks continue.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // This is a wall-clock difference. When timerStartTime comes from a stored start time
            // in the past, the tick shows the whole time since that start, not just the time since
            // the screen opened. Example: a start time 65,000 ms ago gives elapsedTime 65000.
            elapsedTime = System.currentTimeMillis() - timerStartTime;

            totalElapsedTime = accumulatedTime + elapsedTime;
            if (breakStatus.getShiftBreak() == 1 && shiftStatus.getShiftBreak() == 2) {
                breakTextView.setText(DateUtils.formatDuration(totalElapsedTime));
            }
            if (shiftStatus.getShiftBreak() == 1 && breakStatus.getShiftBreak() == 0) {
                shiftTextView.setText(DateUtils.formatDuration(totalElapsedTime));
            }
            // Reposts itself once a second so the label keeps updating until updateShiftUi removes the
            // callbacks in the off-duty branch.
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Shift code read across the class. 0 takes updateShiftUi's off-duty branch and blocks the
     * at-store and break actions. 1 runs the shift timer. 2, paired with a break code of 1, runs
     * the break timer. onCreate sets this and breakStatus to TimeStatus(0, 0) before any observer
     * is registered.
     */
    public TimeStatus shiftStatus;
    /**
     * Break code. A value of 1 makes breakLayoutClick end the break, blocks the at-store action,
     * and gives the break title when no orders are listed.
     */
    public TimeStatus breakStatus;
    /**
     * Chooses which empty layout updateEmptyState reveals: the layout with the at-store button, or
     * the plain empty layout.
     */
    public boolean showEmptyButton;

    /**
     * Cleared after the start-duty tooltip first appears, so the tooltip shows at most once per
     * activity instance.
     */
    public boolean showStartDutyHint = true;
    /**
     * While this is non-null, the at-store, scan, shift and break clicks return without feedback.
     * A CASH_BLOCK type also changes the logout path.
     */
    public CashAlertData cashAlert;
    /**
     * Stays null until assigned from outside this class. While it is null, or while profile is
     * off, profileButtonClick does nothing.
     */
    public Features features;

    /**
     * Shown before the server order fetches triggered by AD events and by REFRESH_ORDERS events
     * whose text is not Local.
     */
    public OrderDialogManager orderRefresher;
    /**
     * checkForAppUpdate sets this. onActivityResult clears it only for a non-OK result with code
     * 956 while orders are listed.
     */
    public boolean appUpdateChecking = false;

    /**
     * Zeroes the four timer fields but leaves the handler alone. To stop the ticking, a caller
     * must also remove timerRunnable, as updateShiftUi's off-duty branch does.
     */
    public final void resetTimers() {
        elapsedTime = 0;
        timerStartTime = 0;
        accumulatedTime = 0;
        totalElapsedTime = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_new;
    }

    /**
     * Init all the view model observers and initialize all view component's.
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // No ButterKnife bind call appears in this class, yet toolbarTitle and the other bound
        // views are used just below. They therefore rely on the base class having set up the
        // layout during this call.
        super.onCreate(savedInstanceState);

        NewRelic.setInteractionName("ORDER LIST ACTIVITY");

        // Matches the status pushed by updateStatus further down, so updateToolbarTitle's
        // compare-and-report starts in step with the view model.
        toolbarTitle.setText("Not Available");

        // Both codes exist before any observer is attached, so the click handlers, the timer and
        // the title have values to read from the start.
        shiftStatus = new TimeStatus(0, 0);
        breakStatus = new TimeStatus(0, 0);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DriverStatusViewModel.class);
        viewModel.orders.observe(this, new OrderListObserver(this, 3));
        viewModel.timeStatusLiveData.observe(this, new OrderDetailAndShiftObserver(this, 1));
        viewModel.shiftTimeStatusLiveData.observe(this, new OrderStatusObserver(this, 1));

        viewModel.jobScheduleEvent.observe(this, new ScheduleNotificationObserver(this, 0));
        viewModel.logoutStatus.observe(this, new LogoutStatusObserver(this, 2));
        viewModel.errorLiveData.observe(this, new StatusUpdateObserver(this, 2));

        // These values are set right after their observers are registered. The observers receive
        // them once the activity starts, so the saved shift and break state appears without
        // waiting for a refresh.
        viewModel.timeStatusLiveData.setValue(viewModel.repository.getCachedTimeStatus());
        viewModel.shiftTimeStatusLiveData.setValue(viewModel.repository.getTimeStatus());
        viewModel.loadSession();
        // The login value is set before its observer is attached. LiveData still hands the latest
        // value to an observer when it becomes active, so the order here is harmless.
        viewModel.loginResponseLiveData.setValue(viewModel.loginResponse);
        viewModel.loginResponseLiveData.observe(this, new ActivityDataObserver(this, 1));
        viewModel.countLiveData.observe(this, new RedNotificationObserver(this, 1));
        viewModel.usernameLiveData.observe(this, new UserNameObserver(this, 1));
        viewModel.error.observe(this, new RefreshObserver(this, 2));
        viewModel.orderDetailLiveData.observe(this, new app.packages.OrderDetailObserver(this, 1));

        viewModel.getFeature().observe(this, new FeaturesObserver(this, 1));
        viewModel.driverStateLiveData.observe(this, new ResultObserver(this, 2));
        viewModel.counterLiveData.observe(this, new OrderEventObserver(this, 1));
        viewModel.onlineLiveData.observe(this, new OrderDetailObserver(this, 1));
        viewModel.updateStatus("Not Available");
        viewModel.cashAlert.observe(this, new CashAlertCancelObserver(this, 0));
        viewModel.busy.observe(this, new ScanResponseObserver(this, 1));
        //*************Socket notification and handling service
        viewModel.socketNotificationLiveData.removeObservers(this);
        // Removing this owner's earlier observers first leaves exactly one handler for socket
        // notifications. onResume swaps in SocketNotificationObserver the same way.
        viewModel.socketNotificationLiveData.observe(this, new ActivityEventObserver(this, 2));
        // *************************
        viewModel.driverLocation.observe(this, new LocationObserver(this, 3));
        viewModel.features.observe(this, new PaymentObserver(this, 2));

        viewModel.pending.observe(this, new MultiActionObserver(this, 2));

        swipeToRefresh.setOnRefreshListener(new RefreshListener(this));

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.blue_element_color,
                R.color.colorPrimary,
                R.color.blue_element_color);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        adapter = new OrderListAdapter(this);
        orderRecyclerView.setAdapter(adapter);
        orderRecyclerView.setLayoutManager(linearLayoutManager);
        // A sheet that is not hideable and has a peek height of zero shows nothing when collapsed
        // and shows the map when expanded.
        bottomSheetBehavior = new LockableBottomSheetBehavior<>();
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setPeekHeight(0);

        // A behavior takes effect only through the sheet view's CoordinatorLayout params, so the
        // params are fetched, given the behavior, and set back on the view.
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mapLinearLayout.getLayoutParams();
        layoutParams.setBehavior(bottomSheetBehavior);
        mapLinearLayout.setLayoutParams(layoutParams);
        ((LockableBottomSheetBehavior) bottomSheetBehavior).locked = true;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new SheetStateCallback(this));
        }

        // The sheet starts collapsed and the map layout starts gone. The map buttons change both
        // together.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mapLinearLayout.setVisibility(View.GONE);
        // If the package lookup fails, the label stays empty, because versionName keeps its empty
        // starting value.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("Error in receiving version name");
            versionLabel.setText("");
        }

        versionLabel.setText(versionName);

        resetTimers();

        // Must come after the adapter and view model exist, since it ends in updateToolbarTitle.
        // gpsOn is still false here, so nothing is reported to the view model, but the no-GPS
        // labels are set and init_location is broadcast.
        resetGpsStatus();

        // startTimer and the off-duty branch of updateShiftUi both use this handler, so it must
        // exist before either runs.
        timerHandler = new Handler();

        orderRefresher = new OrderDialogManager(this);

        Timber.i("Order list onCreate");
        // Broadcasts action com.service.socket.data with driver_action refresh_manager. The same
        // action carries the init_firebase and init_location requests elsewhere in this class.
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("driver_action", "refresh_manager");
        sendBroadcast(intent);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @OnClick
    public void menuButtonClick(View view) {
        Timber.i("DRAWER BUTTON CLICK");
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Hides the map layout, then flips the sheet between expanded and collapsed instead of forcing
     * one state. The resulting state therefore depends on the state before the press.
     */
    @OnClick
    public void onMapVisibilityButtonClick() {
        Timber.i("HIDE MAP BUTTON CLICK");
        mapLinearLayout.setVisibility(View.GONE);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        mapVisible = false;
    }

    /**
     * Checks run in order and the first failure wins. An active cash alert returns without
     * feedback; a disconnected socket, a shift code of 0 or a break code of 1 each show a red
     * snackbar. Only when every check passes does the yes/no dialog open, with AtStoreCallback
     * given the answer.
     */
    @OnClick
    public void onAtStoreClick(View view) {
        Timber.i("PROFILE BUTTON CLICK");

        if (cashAlert != null)
            return;

        if (!socketConnected) {
            ViewUtils.showSnackbar(view.getRootView(),
                    R.id.coordinatorLayout,
                    R.string.no_internet_connection,
                    R.color.colorRed);
            return;
        }

        if (shiftStatus.getShiftBreak() == 0) {
            ViewUtils.showSnackbar(view.getRootView(),
                    R.id.coordinatorLayout,
                    R.string.start_your_shift,
                    R.color.colorRed);
            return;
        }

        if (breakStatus.getShiftBreak() == 1) {
            ViewUtils.showSnackbar(view.getRootView(),
                    R.id.coordinatorLayout,
                    R.string.finiah_your_break,
                    R.color.colorRed);
            return;
        }

        ViewUtils.showYesNoDialog(this, R.string.at_store_top, R.string.at_store, new AtStoreCallback(this));

    }

    /**
     * Shows the map layout, flips the sheet state the same way as the hide button, sets
     * mapVisible, and calls moveToDriverLocation.
     */
    @OnClick
    public void onHideMapButtonClick() {
        Timber.i("SHOW MAP BUTTON CLICK");
        mapLinearLayout.setVisibility(View.VISIBLE);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        mapVisible = true;
        moveToDriverLocation();
    }


    /**
     * Redraws the shift and break controls from the two codes. Shift 1 with break 0 restarts the
     * timer from the shift start. Shift 2 with break 1 restarts it from the break start. Shift 0
     * with break 0 stops the ticks and restores the start labels. Any other pair leaves the timer
     * running as before and only changes icons and the title.
     */
    public final void updateShiftUi() {
        boolean iSBreak = false;
        boolean oBreak = false;

        if (shiftStatus.getShiftBreak() == 1
                && breakStatus.getShiftBreak() == 0) {

            resetTimers();
            startTimer(shiftStatus.getStartTime());
            breakImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_break));
            breakTextView.setText(getResources().getText(R.string.navigation_break));
            breakLinearLayout.setClickable(true);

        } else if (shiftStatus.getShiftBreak() == 2
                && breakStatus.getShiftBreak() == 1) {

            resetTimers();
            startTimer(breakStatus.getStartTime());
            breakImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_break_on));
            // The shift label is written once here and does not tick, because timerRunnable writes
            // only the break label in this state. Example: a shift that started 7,200,000 ms ago
            // is formatted from that difference.
            shiftTextView.setText(DateUtils.formatDuration(System.currentTimeMillis() - shiftStatus.getStartTime()));
            ViewUtils.showTooltip(getResources().getString(R.string.end_your_break), breakImageView);

        } else if (shiftStatus.getShiftBreak() == 0
                && breakStatus.getShiftBreak() == 0) {

            accumulatedTime += elapsedTime;
            // Stops the chain of ticks that timerRunnable keeps reposting. resetTimers alone would
            // leave it running.
            timerHandler.removeCallbacks(timerRunnable);
            resetTimers();

            shiftTextView.setText(getResources().getText(R.string.navigation_start));
            breakImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_break));
            breakTextView.setText(getResources().getText(R.string.navigation_break));
            breakLinearLayout.setClickable(false);

            if (showStartDutyHint) {
                ViewUtils.showTooltip(getResources().getString(R.string.start_your_duty), shiftImageView);
                showStartDutyHint = false;
            }
        }

        // The icon uses its own flags. Shift 1 with break 1 picks the pause icon, shift 1 with any
        // other break code the power icon, and every other shift code, including 2, the start
        // icon.
        if (shiftStatus.getShiftBreak() == 1 && breakStatus.getShiftBreak() == 1) {
            oBreak = true;
        } else if (shiftStatus.getShiftBreak() == 1) {
            iSBreak = true;
        }

        if (iSBreak) {
            shiftImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_dark));
            shiftTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (oBreak) {
            shiftImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            shiftTextView.setTextColor(getResources().getColor(R.color.toolbar_text_color));
        } else {
            shiftImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_start));
            shiftTextView.setTextColor(getResources().getColor(R.color.toolbar_text_color));
        }

        updateToolbarTitle();
    }


    /**
     * A start time of 0 means no stored start, so timing begins at the current time. The
     * zero-delay post runs the first tick on the handler's next pass.
     */
    public final void startTimer(long startTime) {
        if (startTime != 0) {
            timerStartTime = startTime;
        } else {
            timerStartTime = System.currentTimeMillis();
        }


        timerHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * Both arguments are string resource ids, body first and then header. The single yes button
     * closes the dialog through DismissClickListener.
     */
    public void showInformationDialog(int body, int header) {
        InformationDialog informationDialog = new InformationDialog(this);
        informationDialog.headerText = getString(header);
        informationDialog.topText = getString(body);
        informationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        informationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        informationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        String yesTextString = getString(android.R.string.yes);

        informationDialog.yesClickListener = new DismissClickListener(informationDialog, 1);
        informationDialog.yesText = yesTextString;

        informationDialog.show();
    }

    @OnClick
    public void logoutButtonClick(View view) {
        Timber.i("LOGOUT BUTTON CLICK");
        if (cashAlert != null && cashAlert.getType().equalsIgnoreCase("CASH_BLOCK")) {
            showInformationDialog(R.string.change_block, R.string.warning_block);
        } else if (shiftStatus.getShiftBreak() == 1 || shiftStatus.getShiftBreak() == 2) {
            showInformationDialog(R.string.change_shift, R.string.pleas_end);
        } else {
            ViewUtils.showYesNoDialog(this, R.string.change_shift, R.string.do_logout,
                    new LogoutCallback(this));
        }
    }

    @OnClick
    public void offlineButtonClick(View view) {
        // Puts the configured offline item on the pending LiveData, which the observer registered
        // in onCreate receives.
        viewModel.pending.setValue(viewModel.configStore.getOfflineItem());
    }

    @OnClick
    public void onClubbingButtonClick() {
        OrderClubbingDialog orderClubbingDialog = new OrderClubbingDialog();
        orderClubbingDialog.show(getSupportFragmentManager(), "ClubbingOrderDialogTag");

    }

    /**
     * Init all view event's after on created
     */
    @Override
    public void onResume() {
        // Consumes one-shot extras from the launching intent. A socket_data notification is
        // handled, or an ack_data payload opens AcknowledgeDialog, and the extra is then removed
        // so a later resume does not repeat it. At most one of the two is processed per resume.
        super.onResume();

        Timber.i("Order list onResume");

        if (getIntent().hasExtra("socket_data")) {
            handleSocketNotification((SocketNotification) getIntent().getSerializableExtra("socket_data"));
            getIntent().removeExtra("socket_data");
        } else if (getIntent().hasExtra("ack_data")) {
            AcknowledgeData acknowledgeData = (AcknowledgeData) getIntent().getSerializableExtra("ack_data");
            new AcknowledgeDialog(this, acknowledgeData, viewModel.acknowledgeService, viewModel.orderView).show();
            getIntent().removeExtra("ack_data");
        }

        // Only logs pending scheduled jobs with their message and title extras. Any exception,
        // including a missing scheduler service, is printed and otherwise ignored.
        try {
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            @SuppressWarnings("ConstantConditions") List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
            for (JobInfo jobInfo : allPendingJobs) {
                String message = jobInfo.getExtras().getString("message");
                String title = jobInfo.getExtras().getString("title");
                int id = jobInfo.getId();
                Timber.i("Schedule " + "pending" + id + "\t" + "message:" + message + "\t" + "title:" + title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateNotificationCount();
        updateToolbarTitle();
        updateClubbingButton();
        // Swaps the socket observer registered in onCreate for SocketNotificationObserver. The
        // clicks that open the profile, cash centres and scan screens remove it, and this call
        // restores it on return.
        viewModel.socketNotificationLiveData.removeObservers(this);
        viewModel.socketNotificationLiveData.observe(this, new SocketNotificationObserver(this, 1));
        // Every resume reloads orders, re-posts cash alerts and refreshes the driver state, so
        // changes made on other screens show up here.
        viewModel.reloadOrders();
        viewModel.postCashAlerts();
        viewModel.refreshDriverState();
        if (viewModel.orderView.isOrderClubbingEnabled()) {
            viewModel.counterLiveData.setValue(1);
        } else {
            viewModel.counterLiveData.setValue(0);
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Unlike profileButtonClick, this is not gated on features, and it adds
     * only_cash_centres=true. Before leaving, it removes the socket observer and clears the
     * current order id and card payment request id.
     */
    @OnClick
    public void cashCentresClick(View view) {
        viewModel.socketNotificationLiveData.removeObservers(this);
        viewModel.orderView.setOrderId(null);
        viewModel.orderView.setOngoingCardPaymentRequestId(null);
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("only_cash_centres", true);
        startActivity(intent);
    }

    @OnClick
    public void profileButtonClick(View view) {
        if (features != null && features.isProfile()) {
            Timber.i("PROFILE BUTTON CLICK");
            viewModel.socketNotificationLiveData.removeObservers(this);
            viewModel.orderView.setOrderId(null);
            viewModel.orderView.setOngoingCardPaymentRequestId(null);
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @OnClick
    public void driverLocationImageViewClick() {
        Timber.i("MY LOCATION MAP BUTTON CLICK");
        moveToDriverLocation();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Timber.i("Order list onRestart");
    }

    @Override
    public void onStart() {
        // Each start broadcasts init_firebase and then init_location on the socket action, then
        // republishes the order view's features so the observer registered on features in onCreate
        // receives them again.
        super.onStart();
        Timber.i("Order list onStart init firebase");
        Log.i("Order list onStart ", "init firebase");
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("driver_action", "init_firebase");
        sendBroadcast(intent);
        Intent intent2 = new Intent();
        intent2.setAction("com.service.socket.data");
        intent2.putExtra("driver_action", "init_location");

        sendBroadcast(intent2);

        viewModel.features.setValue(viewModel.orderView.getFeatures());
    }

    @OnClick
    public void scanButtonClick(View view) {

        // Blocked while a cash alert is active. Otherwise it drops the socket observer, which
        // onResume restores, and opens ScanActivity in SCAN_PICKUP mode.
        if (cashAlert != null)
            return;

        viewModel.socketNotificationLiveData.removeObservers(this);
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("scan_type", "SCAN_PICKUP");
        startActivity(intent);
    }

    @OnClick
    public void notificationButtonClick(View view) {
        Timber.i("NOTIFICATION BUTTON CLICK");
        // The fragment gets an empty argument bundle, and this activity is set as its callback
        // field.
        NotificationDialogFragment notificationDialogFragment = new NotificationDialogFragment();
        Bundle args = new Bundle();
        notificationDialogFragment.setArguments(args);
        notificationDialogFragment.callback = this;
        notificationDialogFragment.show(getSupportFragmentManager(), notificationDialogFragment.getTag());
    }

    @OnClick
    public void historyButtonClick(View view) {
        Timber.i("HISTORY BUTTON CLICK");
        OrderHistoryDialogFragment orderHistoryDialog = new OrderHistoryDialogFragment();
        orderHistoryDialog.show(getSupportFragmentManager(), orderHistoryDialog.getTag());
    }

    @OnClick
    public void shareLogButtonClick(View view) {
        Intent intent = new Intent(this, LogActivity.class);
        startActivity(intent);
    }

    /**
     * Counts unseen customer chat messages and driver notifications and publishes the total.
     */
    public void updateNotificationCount() {
        // Chat messages are queried with Boolean.FALSE and "Customer" and wrapped as CHAT
        // notifications, then the results of getNotifications(false) are appended. Only the
        // combined size is published; example: 2 chat messages and 3 notifications publish 5.
        DriverNotificationRepository notificationRepository = viewModel.notificationRepository;
        List<ChatMessage> chatMessagesNotification =
                notificationRepository.chatMessageDao.getChatMessagesNotification(Boolean.FALSE, "Customer");
        List<DriverNotification> notifications = new ArrayList<>();
        for (ChatMessage message : chatMessagesNotification) {
            notifications.add(new DriverNotification("CHAT", message.getId(), message.getMessage(),
                    message.getComposedDate(), message.isSeen()));
        }
        notifications.addAll(notificationRepository.driverNotificationDao.getNotifications(false));
        viewModel.countLiveData.setValue(notifications.size());
    }

    @OnClick
    public void shiftLayoutClick(View view) {
        // Decision order: a cash alert returns without feedback; no network shows a connection
        // error. Shift 1 is refused while any order is listed and otherwise confirmed through
        // MultiCallback. Shift 2 is confirmed through EndShiftCallback. Any other code starts the
        // shift, through ShiftInformationDialog when showShiftInfo is set, or directly with the
        // progress loader and updateShiftStatus(true).
        Timber.i("SHIFT LAYOUT CLICK");

        if (cashAlert != null)
            return;

        if (!DateUtils.isNetworkAvailable(this)) {
            showErrorToast(new ErrorData(R.string.order_list_page,
                    R.string.connection_error));
        } else if (shiftStatus.getShiftBreak() == 1) {
            if (adapter.getItemCount() > 0) {
                showErrorToast(new ErrorData(R.string.order_list_page,
                        R.string.warning_finish_all_order));
            } else {
                ViewUtils.showYesNoDialog(this, R.string.change_shift, R.string.you_on, new MultiCallback(this));
            }
        } else if (shiftStatus.getShiftBreak() == 2) {
            ViewUtils.showYesNoDialog(this, R.string.change_shift, R.string.you_on, new EndShiftCallback(this));
        } else {
            if (showShiftInfo) {
                // The dialog is not cancelable, so it can only be left through its action, which
                // ActionClickListener passes on to this adapter.
                CallbackAdapter CallbackReceiver = new CallbackAdapter(this);
                ShiftInformationDialog shiftInformationDialog = new ShiftInformationDialog(this);
                shiftInformationDialog.setCancelable(false);
                shiftInformationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                shiftInformationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shiftInformationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shiftInformationDialog.actionClickListener = new ActionClickListener(shiftInformationDialog, CallbackReceiver, 0);
                shiftInformationDialog.show();
            } else {
                progressLoader.show();
                viewModel.updateShiftStatus(true);
            }
        }
    }

    @OnClick
    public void breakLayoutClick(View view) {
        // Applies the same cash alert and network checks as shiftLayoutClick. After that, shift 0
        // shows a warning that a shift must start. Break 1 ends the break at once with
        // updateBreakStatus(false) and a time status refresh. Otherwise a break can only be
        // confirmed, through StartBreakCallback, while the order list is empty.
        Timber.i("BREAK LAYOUT CLICK");

        if (cashAlert != null)
            return;

        if (!DateUtils.isNetworkAvailable(this)) {
            showErrorToast(new ErrorData(R.string.order_list_page,
                    R.string.connection_error));
        } else if (shiftStatus.getShiftBreak() == 0) {
            showErrorToast(new ErrorData(R.string.order_list_page,
                    R.string.warning_need_to_start_shift));
        } else if (breakStatus.getShiftBreak() == 1) {
            progressLoader.show();
            viewModel.updateBreakStatus(false);
            viewModel.refreshTimeStatus();
        } else {
            if (adapter.getItemCount() > 0) {
                showErrorToast(new ErrorData(R.string.order_list_page,
                        R.string.warning_finish_all_order));
            } else {
                ViewUtils.showYesNoDialog(this, R.string.break_label, R.string.star_br, new StartBreakCallback(this));
            }
        }
    }

    /**
     * Dispatches on the notification's type string; unlisted types reach default and change
     * nothing. A null notification is logged and then ignored.
     */
    public void handleSocketNotification(SocketNotification socketNotification) {
        Timber.i("notification order list" + GsonInstrumentation.toJson(new Gson(), socketNotification));
        if (socketNotification == null) {
            return;
        }
        String event = socketNotification.getType();
        switch (event) {
            case "CONNECTED":
                // CONNECTED counts only while the device reports network. Otherwise it is handled
                // exactly like DISCONNECTED. Either way the title is recomputed afterwards.
                if (DateUtils.isNetworkAvailable(this)) {
                    socketConnected = true;
                    socketStatusLabel.setText(getResources().getString(R.string.label_connected));
                    socketStatusLabel.setTextColor(getResources().getColor(R.color.green));
                    connectionPanel.setVisibility(View.GONE);
                    socketStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_online));
                    swipeToRefresh.setEnabled(true);
                } else {
                    setSocketDisconnected();
                }
                updateToolbarTitle();
                break;
            case "Return":
                ViewUtils.showYesNoDialog(this, R.string.returning, R.string.returning_message,
                        DialogActions.NONE);
                break;
            case "SHOW_M": {
                showMessageDialog(socketNotification.getText());
            }
            break;
            case "TIME_CASH_UNBLOCK":
            case "CLEAR_CASH_ALERT":
            case "CASH_UNBLOCK":
                // All three unblock events make the view model reset its state.
                viewModel.resetState();
                break;
            case "GPS_DISCONNECTED": {
                resetGpsStatus();
            }
            break;
            case "GET_INFO": {
                viewModel.acknowledgeService.refresh();
            }
            break;
            case "CASH_WARNING":
            case "TIME_CASH_BLOCK":
            case "CASH_BLOCK":
            case "TIME_CASH_WARNING":
                // Warning and block events do not read the notification text; they only make the
                // view model re-post its cash alerts.
                viewModel.postCashAlerts();
                break;
            case "REFRESH_ORDERS": {

                // Text Local reloads the cached orders. Any other text fetches from the server
                // only when the network is available, showing orderRefresher first; offline, the
                // event is dropped.
                if (socketNotification.getText().equals("Local")) {
                    viewModel.reloadOrders();
                } else {
                    if (DateUtils.isNetworkAvailable(this)) {
                        orderRefresher.show();
                        viewModel.fetchDriverOrders();
                    }
                }

            }
            break;
            case "UPDATE_POSITION":
            case "OR":
            case "CHECK":
                // These three pass the notification text as the only id in the list given to
                // fetchOrders, with true as the second argument.
                viewModel.fetchOrders(Collections.singletonList(socketNotification.getText()), true);
                break;
            case "AD": {

                DateUtils.showSnackbar(getString(R.string.new_order_assigned), findViewById(R.id.coordinatorLayout));

                // A failure to play the sound is logged and does not stop the order fetch below.
                try {
                    DateUtils.playSound(getApplicationContext(), R.raw.notification_order);
                } catch (Exception e) {
                    Timber.e("Exception " + e);
                }

                if (DateUtils.isNetworkAvailable(this)) {
                    orderRefresher.show();
                    viewModel.fetchDriverOrders();
                }
            }
            break;
            case "AV":
                // Only the exact text "1" marks availability; any other text clears it. The title
                // is recomputed at once.
                driverAvailByOpsEvent = socketNotification.getText().equals("1");
                updateToolbarTitle();
                break;
            case "CA":
            case "PETTY_CASH_IN":
            case "PETTY_CASH_OUT":
                updateNotificationCount();
                break;
            case "DE":
            case "FIN": {
                // DE and FIN both start the upload service with ALL, show a removed toast, remove
                // the order whose id is the text, clear the order view's update flag and post the
                // promise schedule for that id. RE only removes the order.
                startUploadService("", "ALL");
                showErrorToast(new ErrorData(0, R.string.order_removed));
                String orderId = socketNotification.getText();
                viewModel.removeOrder(orderId);
                viewModel.orderView.setUpdateOrderList(false);
                viewModel.postPromiseSchedule(orderId);
            }
            break;
            case "RE":
                viewModel.removeOrder(socketNotification.getText());
                break;
            case "FLO": {
                viewModel.fetchMessages();
            }
            break;
            case "SYNC":
                syncTimeTextView.setText(DateUtils.formatSyncTime(socketNotification.getText()));
                break;
            case "DISCONNECTED":
                setSocketDisconnected();
                break;
            case "Promise":
            case "SEE":
                // The promise reminder fell due, or the order is not seen yet: the order's reminder
                // dialog (orderDetailLiveData). Promise reminders are scheduled as the orders load.
                viewModel.loadOrder(socketNotification.getText());
                break;
            case "POSITION": {
                viewModel.sendRemotePosition();
            }
            break;
            case "GPS_STRENGTH": {
                String text = socketNotification.getText();

                // The view model hears about GPS only on the off-to-on transition. Later strength
                // events just refresh the label, icon and title.
                if (!gpsOn) {
                    Timber.i("GPS ON LABEL EVENT");
                    gpsOn = true;
                    viewModel.updateGpsState("1");
                }
                gpsOn = true;
                gpsStatusTextView.setText(getString(R.string.gps_on));
                gpsStatusTextView.setTextColor(getResources().getColor(R.color.green));

                updateToolbarTitle();

                // Defaults to the strong icon, so a strength text other than the three listed
                // still shows strong.
                int drawable = R.drawable.ic_gps_strong;

                switch (text) {
                    case "GPS_STRONG":
                        drawable = R.drawable.ic_gps_strong;
                        break;
                    case "GPS_MEDIUM":
                        drawable = R.drawable.ic_gps_medium;
                        break;
                    case "GPS_WEAK":
                        drawable = R.drawable.ic_gps_weak;
                        break;
                }
                gpsStatusTextView.setText(getString(R.string.gps_on));
                gpsStatusTextView.setTextColor(getResources().getColor(R.color.green));
                gpsStatusImageView.setImageDrawable(getResources().getDrawable(drawable));

                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the Play AppUpdateManager for update info. Both listeners run on the main thread:
     * success goes to UpdateDialogHandler together with the manager, failure to
     * AppUpdateFailureListener. appUpdateChecking is set before the request and is not cleared
     * here.
     */
    public final void checkForAppUpdate() {

        appUpdateChecking = true;

        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        Timber.i("App update:  executing check");

        UpdateDialogHandler updateDialogHandler = new UpdateDialogHandler(this, appUpdateManager);
        Executor executor = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.addOnSuccessListener(executor, updateDialogHandler);

        appUpdateInfoTask.addOnFailureListener(executor, new AppUpdateFailureListener(this));
    }

    /**
     * Counterpart of the GPS_STRENGTH branch. It reports "0" to the view model only when gpsOn was
     * true, but always resets the label and icon to no GPS, broadcasts init_location on the socket
     * action and recomputes the title.
     */
    public final void resetGpsStatus() {
        if (gpsOn) {
            Timber.i("NO GPS LABEL EVENT");
            gpsOn = false;
            viewModel.updateGpsState("0");
        }
        gpsOn = false;
        gpsStatusTextView.setText(getString(R.string.no_gps));
        gpsStatusTextView.setTextColor(getResources().getColor(R.color.colorRed));
        gpsStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gps_none));
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("driver_action", "init_location");
        sendBroadcast(intent);
        updateToolbarTitle();
    }


    public final void setSocketDisconnected() {
        // Also disables pull-to-refresh until a CONNECTED event that arrives with network enables
        // it again. The title is not recomputed here; the CONNECTED branch does that itself, while
        // the DISCONNECTED branch does not.
        socketConnected = false;
        socketStatusLabel.setText(getResources().getString(R.string.label_disconnected));
        socketStatusLabel.setTextColor(getResources().getColor(R.color.colorRed));
        connectionPanel.setVisibility(View.VISIBLE);
        swipeToRefresh.setEnabled(false);
        socketStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_offline));

    }

    /**
     * Only reveals a layout and never hides one. showOrders hides both beforehand, so after an
     * empty delivery exactly one of them is visible.
     */
    public final void updateEmptyState() {
        if (showEmptyButton) {
            listEmptyButtonLayout.setVisibility(View.VISIBLE);
            emptyViewButton.setText(getString(R.string.at_store_top));
        } else {
            listEmptyLayout.setVisibility(View.VISIBLE);
        }

        updateToolbarTitle();
    }

    /**
     * Shown only when at least two orders have the status name Active. Example: two Active orders
     * and one with another status give a count of 2 and show it, while a single Active order hides
     * it.
     */
    public final void updateClubbingButton() {
        int count = 0;

        for (OrderDetailResponse order : adapter.orders)
            if (order.getStatusName().equals("Active"))
                count++;

        clubbingButton.setVisibility(count > 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * Priority order: any Active order gives in progress; otherwise any listed order gives
     * assigned; a break code of 1 gives break; a shift code of 1 gives an availability title.
     * Everything else gives not available.
     */
    public void updateToolbarTitle() {

        System.out.println("driver status " + "driverAvailByOpsEvent " + driverAvailByOpsEvent + " driverAvailForOnDemand " + driverAvailForOnDemand);

        boolean activeOrder = false;
        for (OrderDetailResponse orderDetailResponse : adapter.orders) {
            if (orderDetailResponse.getStatusName().equals("Active")) {
                activeOrder = true;
                break;
            }
        }

        String title;

        if (activeOrder)
            title = getString(R.string.in_progress);
        else if (adapter.getItemCount() > 0)
            title = getString(R.string.assigned);
        else if (breakStatus.getShiftBreak() == 1)
            title = getString(R.string.break_label);
        else if (shiftStatus.getShiftBreak() == 1) {
            // During a shift, socket plus locationReady gives available. Otherwise, GPS plus
            // socket gives available when driverAvailByOpsEvent or driverAvailForOnDemand is set,
            // and returning when neither is. Anything else gives not available. Example: socket
            // up, locationReady false, GPS on, both flags false yields returning.
            title = socketConnected && locationReady
                    ? getString(R.string.avaiable)
                    : gpsOn && socketConnected
                    ? driverAvailByOpsEvent
                    ? getString(R.string.avaiable)
                    : driverAvailForOnDemand ? getString(R.string.avaiable)
                    : getString(R.string.returning)
                    : getString(R.string.not_avaiable);
        } else
            title = getString(R.string.not_avaiable);

        // Leaves both the view and the view model untouched when the title is unchanged, so the
        // many calls to this method do not repeat status reports.
        if (!title.equals(toolbarTitle.getText().toString())) {
            toolbarTitle.setText(title);
            viewModel.updateStatus(title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("Order list onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Result code 956 with a non-OK result runs the update check again when the list is empty.
        // When orders are listed, it clears appUpdateChecking instead.
        if (requestCode == 956 && resultCode != RESULT_OK) {
            if (adapter.getItemCount() == 0) {
                checkForAppUpdate();
            } else {
                appUpdateChecking = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.i("location service", "service_i order list onDestroy");
        // Removes the self-reposting tick before teardown, so the timer does not keep running
        // after the activity is destroyed.
        timerHandler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("Log", "onStop order list");
        // The acknowledge service is stopped on every stop. GET_INFO events and the ack_data extra
        // in onResume use it again.
        viewModel.acknowledgeService.stop();
    }

    /**
     * The first four characters of spannable are drawn as a 36 by 36 icon span, so the text must
     * be at least four characters long or setSpan throws. The total comes from the alert's cod
     * value in the given color, and visibility applies only to the close icon.
     */
    public final void showCashAlert(CashAlertData cashAlert, Spannable spannable, int icon, int color, int visibility) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, 36, 36);
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        limitCashTextView.setText(spannable);
        totalCashTextView.setText(cashAlert.getCod());
        totalCashTextView.setTextColor(getResources().getColor(color));
        closeCashAlertImageView.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer. Otherwise it runs the logout flow instead of the default
        // back handling, because super is not called.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        logoutButtonClick(null);
    }

    /**
     * Pull to refresh: with network the driver's orders are fetched from the server; without it
     * the spinner stops and the cached orders are shown again.
     */
    public void onSwipeSyncData() {
        Timber.i("SWIPE REFRESH");
        if (DateUtils.isNetworkAvailable(this)) {
            viewModel.fetchDriverOrders();
        } else {
            // The spinner is stopped directly in the offline path, and the cached orders are
            // reloaded in its place.
            swipeToRefresh.setRefreshing(false);
            viewModel.reloadOrders();
        }
    }


    /** Shows the orders the view model published, or the empty state when there are none. */
    public void showOrders(List<OrderDetailResponse> orders) {
        // Copies the list so later changes to the caller's list do not reach the adapter. A null
        // list becomes empty, which then shows the empty state.
        adapter.orders = orders == null ? new ArrayList<>() : new ArrayList<>(orders);
        adapter.notifyDataSetChanged();
        listEmptyLayout.setVisibility(View.GONE);
        listEmptyButtonLayout.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            updateEmptyState();
        } else {
            // updateEmptyState already recomputes the title, so only the non-empty path calls it
            // here.
            updateToolbarTitle();
        }
        updateClubbingButton();
    }
}
