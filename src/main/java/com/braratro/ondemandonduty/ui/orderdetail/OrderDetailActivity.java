/*
 * Shows one delivery order over a map, with a bottom sheet of status steps, timers and actions,
 * and moves the driver through those steps. onCreate binds the view model's LiveData streams to
 * observer objects that are given this activity, and fetchOrder asks the view model to load the
 * order by its external id. onMapReady sets up the bottom sheet and calls refreshRoute, which
 * places point markers and requests an ETA route. The status button, the scan and compliance
 * screens started for a result, and onActivityResult lead to a reload, a PIN dialog, a pickup
 * confirmation or a status update. Two Runnables repost themselves on uiHandler every second to
 * tick the processed and running timers.
 */
package com.braratro.ondemandonduty.ui.orderdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import actionsdialog.ActionsCancelListener;
import actionsdialog.ActionsDialogWindow;
import actionsdialog.ActionsKeyListener;
import actionsdialog.ActionsShowRunnable;
import actionsdialog.OrderDetailSource;

import api.ApiServices;

import app.ui.base.SettingsOrConfirmListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callbacks.ActionObserver;
import app.callbacks.EventObserver;
import app.callbacks.ResultUpdateObserver;
import app.callbacks.ScreenUpdateObserver;

import app.cancelreason.StatusCodeListener;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.db.entity.login.Settings;
import com.braratro.ondemandonduty.db.entity.map.EtaRouteResponse;
import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;
import com.braratro.ondemandonduty.model.ReadyToPickup;
import com.braratro.ondemandonduty.model.callevent.CallEventReq;
import com.braratro.ondemandonduty.model.callevent.Record;
import com.braratro.ondemandonduty.model.callevent.Value;
import com.braratro.ondemandonduty.ui.barcode.ScanActivity;
import com.braratro.ondemandonduty.ui.dialogs.ActionsDialog;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderdetail.arrived.ArrivedPinDialogFragment;
import com.braratro.ondemandonduty.ui.orderdetail.helpers.ViewPagerWrapContent;
import com.braratro.ondemandonduty.ui.orderextras.OrderExtrasActivity;
import com.braratro.ondemandonduty.ui.orderpackages.AdditionalnformationDialogFragment;
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog;

import app.common.DateUtils;

import app.payment.DebouncedClickListener;

import timber.log.Timber;

import app.ui.observers.ActivityObserver;
import app.ui.observers.LoginObserver;
import app.ui.observers.UiUpdateObserver;

import okhttp3.ResponseBody;

import app.order.detail.ActivityHost;
import app.order.detail.ChatMessagesObserver;
import orderdetail.ColorUtils;
import app.order.detail.OrderActionHandler;
import app.order.detail.OrderDetailObserver;
import app.order.detail.OrderDetailViewModel;
import app.order.detail.OrderErrorObserver;
import app.order.detail.OrderListObserver;
import app.order.detail.OrderStatusObserver;
import app.order.detail.PayloadLogSubscriber;
import app.order.detail.ProfileBillObserver;
import app.order.detail.RouteBoundsObserver;
import app.order.detail.RouteFetchCallback;
import app.order.detail.SetPaidObserver;
import app.order.detail.SheetStateCallback;
import app.order.detail.ShimmerDispatchObserver;
import app.order.detail.SlideInAnimation;
import app.order.detail.SlideOutAnimation;

import app.order.DriverRepository;

import retrofit2.Response;

import app.ui.snap.LabelledValue;

import notificationui.LiveDataObserver;

import app.ui.DismissCallbackListener;
import app.ui.DismissOnCancelListener;
import app.ui.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the host for the order-detail observers and dialogs: they read and write its public
 * fields and call its public methods, so those fields are shared state between this activity and
 * those helpers.
 */
@Instrumented
public class OrderDetailActivity extends MapBaseActivity implements ActivityHost, OrderDetailSource, StatusCodeListener {

    public static final int ZERO = 0;
    /**
     * Bottom sheet toggle state used by onButtonHideClick: 1 means expanded and 0 means collapsed.
     * onMapReady sets it to 0 for orders whose status is "Done".
     */
    public int sheetState = 1;
    /**
     * The slide-in animation in onButtonHideClick runs only while this is 0. onMapReady sets it to
     * 0 only for "Done" orders.
     */
    public int sheetAnimated = 1;
    /**
     * Index of the current point in the order's points. updateStatusButton copies it from the
     * order and showLastPointDoneTime sets it to the last index. buildTimelineItems styles the
     * timeline on whether it is 0.
     */
    public int activePointPosition = ZERO;
    /**
     * Cached by updateStatusButton together with activePoint. The status button handler reads
     * both, so updateStatusButton must have run for the loaded order before a tap.
     */
    public BasicSetup activeBasicSetup;
    public Point activePoint;
    /**
     * The order on screen. fetchOrder falls back to its external id when the launching intent
     * carries none.
     */
    public OrderDetailResponse orderDetail;
    public OrderDetailViewModel viewModel;
    /**
     * Pixel values of 16 dp and 32 dp, computed in onMapReady and used as margins for the
     * collapsed layout of a "Done" order.
     */
    public int marginSmall, marginLarge;
    public boolean isRefreshPending;
    /**
     * Created in onMapReady, so it is null until the map is ready. onButtonHideClick checks it for
     * null before changing the sheet state.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.button_hide)
    public RelativeLayout orderDetailHideLayout;
    @BindView(R.id.preparation_panel)
    public RelativeLayout preparationPanel;
    @BindView(R.id.item_order_times)
    public RelativeLayout runningTimePanel;
    @BindView(R.id.status_panel)
    public LinearLayout statusPanel;
    @BindView(R.id.status_action_button)
    public TextView statusActionButton;
    @BindView(R.id.triangle_view)
    public ImageView triangleView;
    @BindView(R.id.order_label_header)
    public TextView orderTitle;
    /**
     * Shared by the processed-time ticker, showCompletedTime and showLastPointDoneTime; it shows
     * whichever of them wrote last.
     */
    @BindView(R.id.point_counter)
    public TextView actualProcessedTimeTextView;
    @BindView(R.id.getPinTextview)
    public TextView getPinTextview;
    @BindView(R.id.running_time_value)
    public TextView runningTimeTextView;
    @BindView(R.id.status_label)
    public TextView runningTimeStatusLabel;
    @BindView(R.id.order_label_details_type)
    public TextView orderStatus;
    @BindView(R.id.label_start_time)
    public TextView startTimeTextView;
    @BindView(R.id.navigationImageView)
    public ImageView navigationImageView;
    @BindView(R.id.currentLocationImageView)
    public ImageView currentLocationImageView;
    @BindView(R.id.information_button)
    public ImageView additionalInfoButton;
    @BindView(R.id.animation_view)
    public LottieAnimationView bikeAnimation;
    @BindView(R.id.order_label_details)
    public TextView contactName;
    @BindView(R.id.other_status_button)
    public TextView otherStatusButton;
    @BindView(R.id.startSnapRecyclerView)
    public RecyclerView startSnapRecyclerView;
    @BindView(R.id.first_line_assigned)
    public View firstLineAssignedTime;
    @BindView(R.id.second_line_assigned)
    public View secondLineAssignedTime;
    @BindView(R.id.first_line_picked)
    public View firstLinePickedTime;
    @BindView(R.id.second_line_picked)
    public View secondLinePickedTime;
    @BindView(R.id.image_picked)
    public ImageView imagePickedTime;
    @BindView(R.id.image_delivered)
    public ImageView imageDeliveredTime;
    @BindView(R.id.label_assigned_time)
    public TextView labelAssignedTime;
    @BindView(R.id.label_picked_time)
    public TextView labelPickedTime;
    @BindView(R.id.view_pager)
    public ViewPagerWrapContent pointViewPager;
    /**
     * Created in onCreate on the main thread, so both timer Runnables post to and repost on the
     * main looper.
     */
    public Handler uiHandler;
    @BindView(R.id.chat_counter)
    public TextView chatCountTextView;
    /**
     * Starts empty in onCreate. onActionsClick counts its unseen entries for the chat badge.
     */
    public List<ChatMessage> chatMessages;
    /**
     * Wall-clock millis at which the current processed-time run began. It must be set before
     * processedTimeUpdater is first posted.
     */
    public long processedStartBase;
    public long processedElapsed;
    /**
     * Time accumulated by earlier runs. finishOrder and onDestroy add the current processedElapsed
     * into it.
     */
    public long processedTotal;
    public long processedTime;
    /**
     * Supplies the target times that runningTimeUpdater reads on every tick, so it must be set
     * before that Runnable is posted.
     */
    public OrderRunningConfig runningConfig;
    public long runningStartBase;
    public long runningElapsed;
    /**
     * Zero means not yet set. updateRunningTimePanel then falls back to fixed values computed from
     * the points' done times.
     */
    public long assignedTimeMillis;
    public long pickedTimeMillis = 0L;
    /**
     * isAssignedPhase and isDeliveredPhase choose which label runningTimeUpdater ticks.
     * isDelayAlerted keeps the red colour from being applied again within a phase.
     */
    public boolean isAssignedPhase;
    public boolean isDelayAlerted = false;
    public boolean isDeliveredPhase;
    /**
     * Cleared at the end of every refreshRoute call.
     */
    public boolean isRouteDrawn;
    public boolean hasActivityResult;
    /**
     * Each tick shows processedTotal plus the time since processedStartBase. For example, with
     * 60000 ms of earlier runs and a start 5000 ms ago, it formats 65000 ms.
     */
    public final Runnable processedTimeUpdater = new Runnable() {
        @Override
        public void run() {
            processedElapsed = System.currentTimeMillis() - processedStartBase;
            processedTime = processedTotal + processedElapsed;
            String time = DateUtils.formatDuration(processedTime);
            actualProcessedTimeTextView.setText(time);
            // Reposts itself every 1000 ms until finishOrder or onDestroy removes it from
            // uiHandler.
            uiHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Each tick updates the overall running time, marks the status label as delayed once the SOS
     * target has passed, and ticks the label of the active phase, turning it red on the first tick
     * past that phase's target.
     */
    public final Runnable runningTimeUpdater = new Runnable() {
        @Override
        public void run() {
            runningElapsed = System.currentTimeMillis() - runningStartBase;
            String time = DateUtils.formatElapsed(runningElapsed);
            runningTimeTextView.setText(time);
            // A positive diff means the SOS target time has passed. For example, with the target
            // at 10:00:00 and now at 10:05:00, diff is 300000 ms and the label reads "Delayed "
            // followed by that formatted duration.
            long diff = System.currentTimeMillis() - runningConfig.getTargetSOSMiliseconds();
            if (diff > 0) {
                runningTimeStatusLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_status_red));
                runningTimeStatusLabel.setText("Delayed " + DateUtils.formatElapsed(System.currentTimeMillis() - runningConfig.getTargetSOSMiliseconds()));
            }
            // In the assigned phase the target is the expected pickup time. The red colour is set
            // once, and isDelayAlerted stops later ticks from repeating the check.
            if (isAssignedPhase) {
                if (!isDelayAlerted) {
                    long currentTimeInMillis = System.currentTimeMillis();
                    long extectedPickupTimeInMillis = runningConfig.getTargetPickupMiliseconds();
                    long actual = currentTimeInMillis - extectedPickupTimeInMillis;
                    if (actual > 0) {
                        labelAssignedTime.setTextColor(getResources().getColor(R.color.alert_red));
                        isDelayAlerted = true;
                    }
                }
                // Keeps counting from the assignment time on every tick, even after the label has
                // turned red.
                labelAssignedTime.setText(DateUtils.formatElapsed(System.currentTimeMillis() - assignedTimeMillis));
            }
            // In the delivered phase the deadline is the first point's done time plus the target
            // drive time in minutes times 60000. For example, a pickup done at 10:00 with a
            // 25-minute target turns the label red after 10:25.
            if (isDeliveredPhase) {
                if (!isDelayAlerted) {
                    long currentTimeInMillis = System.currentTimeMillis();
                    long extectedPickupTimeInMillis = DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime());
                    long expectedDriveTimeInMillis = runningConfig.getTargetDriveTime() * 60000L;
                    long actual = currentTimeInMillis - (extectedPickupTimeInMillis + expectedDriveTimeInMillis);
                    if (actual > 0) {
                        labelPickedTime.setTextColor(getResources().getColor(R.color.alert_red));
                        isDelayAlerted = true;
                    }
                }
                labelPickedTime.setText(DateUtils.formatElapsed(System.currentTimeMillis() - pickedTimeMillis));
            }
            // Stopped only by stopRunningTimer, which onDestroy calls.
            uiHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Registers every view-model observer, creates uiHandler, sets up the full-screen window and
     * wires the status action button. Loading the order starts in onResume, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewRelic.setInteractionName("ORDER DETAILS ACTIVITY");
        chatMessages = new ArrayList<>();
        List<CheckStatusList> checkStatusList = new ArrayList<>();

        // viewModelFactory comes from the base activity. ViewModelProviders returns the same view
        // model for this activity across configuration changes.
        OrderDetailViewModel orderDetailViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(OrderDetailViewModel.class);
        viewModel = orderDetailViewModel;

        // Each observer is bound to this activity as lifecycle owner, so it gets updates only
        // while the activity is active and is removed when the activity is destroyed.
        viewModel.orderDetail.observe(this, new OrderDetailObserver(this, 0));
        viewModel.driverLocation.observe(this, new ShimmerDispatchObserver(this, 0));
        viewModel.orderStatus.observe(this, new OrderStatusObserver(this));
        viewModel.routePolyline.observe(this, new RouteBoundsObserver(this));
        viewModel.actionDone.observe(this, new OrderListObserver(this, 0));
        viewModel.checkStatusList.observe(this, new ProfileBillObserver(this, 0));
        viewModel.chatMessages.observe(this, new ChatMessagesObserver(this));
        viewModel.error.observe(this, new OrderErrorObserver(this));
        // A completed event leaves this screen through finishOrder, which opens the completion
        // screen.
        viewModel.completed.observe(this, done -> finishOrder());
        viewModel.statusError.observe(this, new OrderErrorObserver(this));
        viewModel.jobScheduleEvent.observe(this, new LiveDataObserver(this, 2));
        viewModel.reachError.observe(this, new ScreenUpdateObserver(this, 3));
        viewModel.pendingAction.observe(this, new ResultUpdateObserver(this, 2));
        viewModel.validationMessage.observe(this, new EventObserver(this, 1));
        viewModel.activeOrderFlag.observe(this, new ActionObserver(this, 2));

        // Clears any observer already bound to this owner on this stream, so only the one added
        // below stays registered.
        viewModel.socketNotification.removeObservers(this);
        viewModel.socketNotification.observe(this, new app.ui.observers.EventObserver(this, 1));
        viewModel.logoutStatus.observe(this, new LoginObserver(this, 1));
        viewModel.complianceResult.observe(this, new ActivityObserver(this, 2));
        viewModel.orderError.observe(this, new UiUpdateObserver(this, 2));
        // Built here, before any timer can be posted, because both Runnables call
        // uiHandler.postDelayed.
        uiHandler = new Handler();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Lets the layout extend under the status bar. The next lines make the status bar
        // transparent so the map shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        final Window window = getWindow();
        runOnUiThread(() -> window.setStatusBarColor(Color.TRANSPARENT));
        if (orderDetail != null) {
            Timber.i("Order details opened " + orderDetail.getDescription() + " " + orderDetail.getExternalId());
        }
        // Rapid repeat taps go to onTooSoon, which shows a toast, instead of running the action
        // twice.
        statusActionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The branches follow the same order as in updateStatusButton, so the action
                // matches the label shown. First case: a CCOD-enabled order at its Pickup step
                // without a collected device id opens the scanner, and request 1009 reloads the
                // order on return.
                if (orderDetail.isCCODEnabled() && activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && !orderDetail.isDeviceIdCollect()) {
                    Intent intent = new Intent(OrderDetailActivity.this, ScanActivity.class);
                    intent.putExtra("scan_type", "SCAN_CCOD_DEVICE_ID");
                    intent.putExtra("external_id", orderDetail.getExternalId());
                    startActivityForResult(intent, 1009);
                } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && allReadyToPickup()) {
                    String message = "";
                    if (orderDetail != null && orderDetail.getReadyToPickups() != null) {
                        for (ReadyToPickup readyToPickup : orderDetail.getReadyToPickups()) {
                            if (readyToPickup.getState() ==
                                    0) {
                                message = getResources().getString(R.string.please_wait_until) + readyToPickup.getStatus();
                                break;
                            }
                        }
                    }
                    ViewUtils.showTooltip(message, statusActionButton);
                } else {
                    // Any other step asks for confirmation, with the customer as header, the step
                    // name on top and the point address shown.
                    String dialogTitle = activeBasicSetup.getStatusNames();
                    String orderTitle = activePoint.getCustomer();
                    String orderAddress = activePoint.getAddress();
                    // The yes, no and cancel paths all report to this one handler.
                    OrderActionHandler callback = new OrderActionHandler(OrderDetailActivity.this);
                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(OrderDetailActivity.this);
                    confirmationDialog.headerText = orderTitle;
                    confirmationDialog.topText = dialogTitle;
                    confirmationDialog.addressText = orderAddress;
                    confirmationDialog.showAddress = true;

                    Window window = confirmationDialog.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    // Sets the dialog's window animation style on its window attributes before the
                    // dialog is shown.
                    wlp.windowAnimations = R.style.DialogAnimation;

                    confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    String yesText = getResources().getString(R.string.button_yes);
                    confirmationDialog.yesClickListener = new SettingsOrConfirmListener(confirmationDialog, callback, 1);
                    confirmationDialog.yesText = yesText;
                    String noText = getResources().getString(R.string.button_no);
                    confirmationDialog.noClickListener = new DismissCallbackListener(confirmationDialog, callback);
                    confirmationDialog.noText = noText;
                    confirmationDialog.setOnCancelListener(new DismissOnCancelListener(callback));
                    confirmationDialog.show();
                }
            }

            @Override
            public void onTooSoon() {
                Toast.makeText(OrderDetailActivity.this, R.string.proceed_slowly, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @OnClick
    public void onCurrentLocationClick() {
        moveToDriverLocation();
        currentLocationImageView.setVisibility(View.GONE);
    }

    /**
     * Refreshes the active point and step from the order and relabels the status button. It does
     * nothing when there is no active point or step. The "Arrived For Pickup" case sends a status
     * update without a tap.
     */
    public final void updateStatusButton() {
        activePointPosition = orderDetail.getActivePointPosition();
        activePoint = orderDetail.getActivePoint();
        if (activePoint != null && activePoint.getActiveBasicSetup() != null) {
            activeBasicSetup = activePoint.getActiveBasicSetup();
            if (orderDetail.isCCODEnabled() && activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && !orderDetail.isDeviceIdCollect()) {
                // The CCOD partner name goes into the scan label in upper case.
                String additionalString = orderDetail.getCcod_partners().toUpperCase();
                statusActionButton.setText(getResources().getString(R.string.scan_device_id, additionalString));
                statusActionButton.setTextColor(getResources().getColor(R.color.white));
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Arrived For Pickup")
                    && (orderDetail.getArrivedForPickupCheck() == null || orderDetail.getArrivedForPickupCheck().length() == 0)) {
                OrderStatusResponse orderStatus = new OrderStatusResponse();
                orderStatus.setStatus(1);
                viewModel.updateOrderStatus(orderDetail, orderStatus, true);
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && allReadyToPickup()) {
                statusActionButton.setText(activeBasicSetup.getStatusNames());
                statusActionButton.setTextColor(getResources().getColor(R.color.gray_dash));
            } else {
                statusActionButton.setText(activeBasicSetup.getStatusNames());
                statusActionButton.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Removing a Runnable that is not currently posted has no effect, so this can be called
     * whether or not the running timer was started.
     */
    public void stopRunningTimer() {
        if (uiHandler != null && runningTimeUpdater != null) {
            uiHandler.removeCallbacks(runningTimeUpdater);
        }

    }

    // True when at least one ready-to-pickup entry is still in state 0.
    public final boolean allReadyToPickup() {
        if (orderDetail != null && orderDetail.getReadyToPickups() != null) {
            for (ReadyToPickup readyToPickup : orderDetail.getReadyToPickups()) {
                // Returns on the first entry still in state 0. An empty or null list gives false.
                if (readyToPickup.getState() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Result codes 5 and 19 reload the order, and 1001 also redraws the route. Any other code
     * changes nothing.
     */
    public void onActionResult(int type, String errorMessage) {
        if (type == 5 || type == 19) {
            fetchOrder();
        } else if (type == 1001) {
            fetchOrder();
            refreshRoute();
        }
    }

    /**
     * The external id from the launching intent takes precedence over the id of the order already
     * loaded. When neither exists, nothing is requested.
     */
    public final void fetchOrder() {
        if (getIntent().getExtras() != null && getIntent().getExtras().get("external_id") != null) {
            viewModel.loadOrder(getIntent().getExtras().getString("external_id"));
        } else if (orderDetail != null && orderDetail.getExternalId() != null) {
            viewModel.loadOrder(orderDetail.getExternalId());
        }
    }

    /**
     * Builds the actions dialog as a full-width panel at the bottom of the screen and sets its
     * chat badge from the unseen message count.
     */
    @OnClick
    public void onActionsClick(View v) {
        int unseenChatCount = countUnseenMessages(chatMessages);
        ActionsDialog dialog = new ActionsDialog(this, this, unseenChatCount);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_action_buttons, null);
        // Binds the dialog's views from the inflated layout before its window is created, so
        // fields such as chatTextView are set before the badge code below uses them.
        ButterKnife.bind(dialog, layout);
        dialog.dialog = new ActionsDialogWindow(dialog, this);
        dialog.dialog.setOnKeyListener(new ActionsKeyListener(dialog));
        dialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable by touch or back alone. Key events go to ActionsKeyListener instead.
        dialog.dialog.setCancelable(false);
        dialog.dialog.setContentView(layout);

        WindowManager.LayoutParams lp = dialog.dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Places the window at the bottom, stretched across the full width, with a height that
        // wraps its content.
        lp.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        Window window = dialog.dialog.getWindow();
        window.setAttributes(window.getAttributes());

        dialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.dialog.show();

        // Runs once the layout has been attached and laid out, after show.
        layout.post(new ActionsShowRunnable(dialog, layout));

        dialog.dialog.setOnCancelListener(ActionsCancelListener.instance);
        // The badge caps at two characters. For example, 12 unseen messages show "9+", 3 show "3",
        // and 0 hides the badge.
        if (unseenChatCount > 0) {
            if (unseenChatCount > 9) {
                dialog.chatTextView.setText("9+");
            } else {
                dialog.chatTextView.setText(String.valueOf(unseenChatCount));
            }
            dialog.chatTextView.setVisibility(View.VISIBLE);
        } else {
            dialog.chatTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the messages not yet marked as seen in the chat view. An empty list gives 0.
     */
    public final int countUnseenMessages(List<ChatMessage> chatMessages) {
        int count = 0;
        List<ChatMessage> messages = chatMessages;
        for (ChatMessage message : messages) {
            if (!message.isSeenInChatView()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("requestCode", "requestCode Order detail" + requestCode + " " + resultCode + " " + data);
        // onActivityResult runs before onResume, so this stops onResume from loading again over
        // what the handler below chose to do. onResume sets it back to false after checking it.
        hasActivityResult = true;
        // Dispatches on the request code alone. resultCode is only logged above.
        switch (requestCode) {
            // 1004 is the request used by openComplianceActivity and shares its branch with 1006.
            // Either way the Get PIN label is hidden, the loader is hidden and the view model
            // completes validation.
            case 1004:
            case 1006:
                getPinTextview.setVisibility(View.GONE);
                progressLoader.hide();
                viewModel.completeValidation();
                break;
            // 1009 is the CCOD device scan from the status button and shares its branch with 1005.
            // Both simply reload the order so the new state shows.
            case 1005:
            case 1009:
                fetchOrder();
                break;
            // 1007 is the arrive QR scan from startArriveQrScan. With no action extra the order is
            // reloaded.
            case 1007:
                if (data == null || data.getStringExtra("action") == null) {
                    fetchOrder();
                } else {
                    String action = data.getStringExtra("action");
                    // OPEN_ARRIVED_PIN_DIALOG opens the PIN dialog with scan_failed set to "1".
                    // The two UPDATE actions confirm pickup by "Geo" for a QR arrival and by "Pin"
                    // for a PIN arrival. Any other action reloads.
                    if (action != null && action.equalsIgnoreCase("OPEN_ARRIVED_PIN_DIALOG")) {
                        showArrivedPinDialog(1);
                    } else if (action != null && action.equalsIgnoreCase("UPDATE_ARRIVED_BY_QR")) {
                        viewModel.confirmPickup(orderDetail.getExternalId(), "Geo");
                    } else if (action != null && action.equalsIgnoreCase("UPDATE_ARRIVED_BY_PIN")) {
                        viewModel.confirmPickup(orderDetail.getExternalId(), "Pin");
                    } else {
                        fetchOrder();
                    }
                }
                break;
            // 1008 is the reach QR scan from startReachQrScan. UPDATE_REACHED sends status 1.
            // Anything else, including no result data, reloads the order.
            case 1008:
                if (data != null && data.getStringExtra("action") != null) {
                    String action = data.getStringExtra("action");
                    if (action != null && action.equalsIgnoreCase("UPDATE_REACHED")) {
                        OrderStatusResponse orderStatus = new OrderStatusResponse();
                        orderStatus.setStatus(1);
                        viewModel.updateOrderStatus(orderDetail, orderStatus, true);
                    } else {
                        fetchOrder();
                    }
                } else {
                    fetchOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Folds the current run into processedTotal and stops its ticker before leaving, then opens
     * the completion screen for this external id and closes this one. orderDetail must be loaded.
     */
    public void finishOrder() {
        processedTotal += processedElapsed;
        if (uiHandler != null && processedTimeUpdater != null) {
            uiHandler.removeCallbacks(processedTimeUpdater);
        }
        Intent i = new Intent(OrderDetailActivity.this, OrderCompleteActivity.class);
        i.putExtra("externalId", orderDetail.getExternalId());
        startActivity(i);
        finish();
    }

    @OnClick
    public void onBackButtonClick() {
        // Drops the socket notification observer before leaving. onBackPressed then removes it
        // again after the activity has handled back.
        viewModel.socketNotification.removeObservers(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        viewModel.socketNotification.removeObservers(this);
    }

    /**
     * Toggles the sheet. For example, from sheetState 0 it resets the bottom margin, plays the
     * slide-in only if sheetAnimated is 0, expands the sheet and sets sheetState to 1. From 1 it
     * always slides out, collapses the sheet and sets sheetState to 0.
     */
    @OnClick
    public void onButtonHideClick(View view) {
        if (sheetState == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) orderDetailHideLayout.getLayoutParams();
            // Clears the bottom margin that onMapReady sets on this layout for "Done" orders, so
            // the expanded sheet sits flush.
            layoutParams.bottomMargin = 0;
            orderDetailHideLayout.setLayoutParams(layoutParams);
            Animation anim = new SlideInAnimation(this);
            anim.setDuration(200);
            if (sheetAnimated == 0) {
                orderDetailHideLayout.startAnimation(anim);
            }
            if (bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetState = 1;
        } else {
            Animation anim = new SlideOutAnimation(this);
            anim.setDuration(200);
            orderDetailHideLayout.startAnimation(anim);
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            sheetState = 0;
        }
    }

    /**
     * Stops both tickers when the activity is destroyed. The processed run is folded into
     * processedTotal first, as in finishOrder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        processedTotal += processedElapsed;
        if (uiHandler != null && processedTimeUpdater != null) {
            uiHandler.removeCallbacks(processedTimeUpdater);
        }
        stopRunningTimer();
    }

    /**
     * Does nothing when the order or its additional information is missing. Otherwise the text is
     * passed to the dialog under "additional_info".
     */
    @OnClick
    public void openAdditionalInfoDialogFragment(View v) {
        if (orderDetail != null && orderDetail.getAdditionalInformation() != null) {
            String input = orderDetail.getAdditionalInformation();
            AdditionalnformationDialogFragment dialog = new AdditionalnformationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("additional_info", input);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Fills activePoint from the order if it has not been cached yet. A Pickup step opens pickup
     * compliance, and any other step opens delivery compliance.
     */
    @OnClick
    public void onGetPinClick(View v) {
        if (activePoint == null && orderDetail != null) {
            activePoint = orderDetail.getActivePoint();
        }
        if (orderDetail != null && activePoint != null) {
            if (activePoint.getActiveBasicSetup().getStatusNames().equalsIgnoreCase("Pickup")) {
                openComplianceActivity("Pickup compliance");
            } else {
                openComplianceActivity("Delivery compliance");
            }
        }
    }

    /**
     * The point id comes from the order's active point at call time, not from the cached
     * activePoint. The result returns under request 1004, which onActivityResult handles.
     */
    public final void openComplianceActivity(String compliance_type) {
        Intent intent = new Intent(OrderDetailActivity.this, OrderExtrasActivity.class);
        intent.putExtra("externalId", orderDetail.getExternalId());
        intent.putExtra("poiId", orderDetail.getActivePoint().getPoiId());
        intent.putExtra("type", "compliance_type");
        intent.putExtra("compliance_type", compliance_type);
        startActivityForResult(intent, 1004);
    }

    /**
     * Unless the order is "Done", redraws a marker for every point with coordinates and then
     * requests an ETA route between the first two points. isRouteDrawn is cleared in every case.
     */
    public final void refreshRoute() {
        if (orderDetail != null && !orderDetail.getStatusName().equalsIgnoreCase("Done")) {
            List<Point> points = orderDetail.getPoints();

            if (googleMap != null) {
                // Clears the map and the marker list only when markers from an earlier draw exist.
                if (markers.size() > 0) {
                    googleMap.clear();
                    markers.clear();
                }
                // Latitude bounds start at infinities so the first marker sets both. Longitude
                // uses NaN to mean no range yet, because a longitude range can wrap past 180
                // degrees.
                double minlat = Double.POSITIVE_INFINITY;
                double maxlat = Double.NEGATIVE_INFINITY;
                double minlng=Double.NaN;
                double maxlng=Double.NaN;
                for (int index = 0; index < points.size(); index++) {
                    if (points.get(index).getLatitude() != null && points.get(index).getLongitude() != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(Double.parseDouble(points.get(index).getLatitude()), Double.parseDouble(points.get(index).getLongitude())));
                        markerOptions.title(points.get(index).getCustomer());
                        markerOptions.snippet(points.get(index).getAddress());
                        // The first point gets the pickup icon and every later point gets the
                        // delivery icon.
                        markerOptions.icon(index == 0 ? com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_point) : com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_deliver_point));
                        marker = googleMap.addMarker(markerOptions);
                        LatLng latLng = marker.getPosition();
                        minlat = Math.min(minlat, latLng.latitude);
                        maxlat = Math.max(maxlat, latLng.latitude);
                        double lng = latLng.longitude;
                        if (Double.isNaN(minlng)) {
                            minlng = lng;
                            maxlng = lng;
                        } else if (!(minlng <= maxlng ? minlng <= lng && lng <= maxlng : minlng <= lng || lng <= maxlng)) {
                            // Extend the longitude range towards the nearer side, wrapping at 360 degrees
                            if ((minlng - lng + 360.0) % 360.0 < (lng - maxlng + 360.0) % 360.0) {
                                minlng = lng;
                            } else {
                                maxlng = lng;
                            }
                        }
                        markers.add(marker);
                    }
                }
            }
            OrderDetailViewModel orderDetailViewModel = viewModel;
            OrderDetailResponse order = orderDetail;
            // Fetches the config first, because its ETA URL is read below.
            orderDetailViewModel.fetchConfig();
            HashMap<String, String> params = new HashMap<>();
            List<Point> routePoints = order.getPoints();
            // Orders with fewer than two points send no ETA request. Only points 0 and 1 are used
            // as start and stop.
            if (routePoints.size() >= 2) {
                Point start = routePoints.get(0);
                Point stop = routePoints.get(1);
                params.put("action", "GetAll");
                // A latitude or longitude of exactly 0.0, like a null one, counts as missing and
                // skips the request.
                if (start.getLatitude() != null && Double.parseDouble(start.getLatitude()) != 0.0
                        && start.getLongitude() != null && Double.parseDouble(start.getLongitude()) != 0.0
                        && stop.getLatitude() != null && Double.parseDouble(stop.getLatitude()) != 0.0
                        && stop.getLongitude() != null && Double.parseDouble(stop.getLongitude()) != 0.0) {
                    params.put("start_lat", start.getLatitude());
                    params.put("start_lon", start.getLongitude());
                    params.put("stop_lat", stop.getLatitude());
                    params.put("stop_lon", stop.getLongitude());
                    params.put("source", "mobile");
                    params.put("country", order.getCountry());
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = orderDetailViewModel.disposables;
                    ApiServices apiServices = orderDetailViewModel.apiClient;
                    String etaUrl = orderDetailViewModel.config.getEtaUrl();
                    // The request runs on the io scheduler and delivers on the main thread. Its
                    // callback is added to the view model's CompositeDisposable so it can be
                    // disposed along with the view model's other subscriptions.
                    io.reactivex.Single<EtaRouteResponse> request = apiServices.sixthService.getEtaRoute(etaUrl, params)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    RouteFetchCallback routeFetchCallback = new RouteFetchCallback(orderDetailViewModel);
                    request.subscribe(routeFetchCallback);
                    compositeDisposable.add(routeFetchCallback);
                }
            }
            // A "Finished" order hides the current-location and navigation buttons.
            if (orderDetail.getStatusName().equalsIgnoreCase("Finished")) {
                currentLocationImageView.setVisibility(View.GONE);
                navigationImageView.setVisibility(View.GONE);
            }
        }
        isRouteDrawn = false;
    }

    /**
     * Sets the colours of the processed-time badge, then, if the config shows running time, the
     * phase flags, fixed labels and timeline colours for the order's state. The flags decide what
     * runningTimeUpdater ticks.
     */
    public final void updateRunningTimePanel() {
        // A process start time of 0 counts as not overdue, which keeps the orange badge.
        if (orderDetail.getProcessStartTime() != 0L && DateUtils.isOverdue(orderDetail.getProcessStartTime())) {
            triangleView.setImageDrawable(getResources().getDrawable(R.drawable.bg_triangle_red));
            actualProcessedTimeTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_corners_red));
        } else {
            actualProcessedTimeTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_corners_orange));
            triangleView.setImageDrawable(getResources().getDrawable(R.drawable.bg_triangle));
        }
        // Later branches apply only when the config shows running time.
        runningTimePanel.setVisibility(runningConfig.isShowRunningTime() ? View.VISIBLE : View.GONE);
        if (runningConfig.isShowRunningTime()) {
            if (activeBasicSetup != null) {
                if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup")
                        || activeBasicSetup.getStatusNames().equalsIgnoreCase("Arrived For Pickup")) {
                    // Pickup and Arrived For Pickup make the assigned label tick from the order's
                    // assignment time. The picked label stays hidden until delivery.
                    isAssignedPhase = true;
                    assignedTimeMillis = DateUtils.parseMillis(runningConfig.getOrderAssignedTime());
                    ColorUtils.applyColor(this, R.color.orange, firstLineAssignedTime);
                    ColorUtils.applyColor(this, R.color.gray_dash, secondLineAssignedTime);
                    ColorUtils.applyColor(this, R.color.gray_dash, firstLinePickedTime);
                    ColorUtils.applyColor(this, R.color.gray_dash, secondLinePickedTime);
                    labelPickedTime.setVisibility(View.INVISIBLE);
                }
                if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Delivered")) {
                    // Switching to the delivered phase resets isDelayAlerted so the picked label
                    // can turn red, and starts the picked count from the first point's done time.
                    isAssignedPhase = false;
                    isDeliveredPhase = true;
                    isDelayAlerted = false;
                    pickedTimeMillis = DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime());
                    // A zero assignedTimeMillis means the assigned phase never ticked here, so the
                    // label is fixed at pickup done minus assignment. For example, assigned at
                    // 09:50 and picked at 10:02 shows 12 minutes, red if the pickup came after the
                    // target.
                    if (assignedTimeMillis == 0L) {
                        labelAssignedTime.setText(DateUtils.formatElapsed(DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime())
                                - DateUtils.parseMillis(runningConfig.getOrderAssignedTime())));
                        if (DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime()) - runningConfig.getTargetPickupMiliseconds() > 0L) {
                            labelAssignedTime.setTextColor(getResources().getColor(R.color.alert_red));
                        }
                    }
                    ColorUtils.applyColor(this, R.color.tick_green, firstLineAssignedTime);
                    ColorUtils.applyColor(this, R.color.tick_green, secondLineAssignedTime);
                    ColorUtils.applyColor(this, R.color.orange, firstLinePickedTime);
                    ColorUtils.applyColor(this, R.color.gray_dash, secondLinePickedTime);
                    imagePickedTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
                    imageDeliveredTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_orange));
                    labelPickedTime.setVisibility(View.VISIBLE);
                }
            }
            // For "Done" or "Finished" both phases stop, so the ticker no longer updates those
            // labels, and every value is computed once from the points' done times.
            if (orderDetail.getStatusName().equalsIgnoreCase("Done") || orderDetail.getStatusName().equalsIgnoreCase("Finished")) {
                isAssignedPhase = false;
                isDeliveredPhase = false;
                if (assignedTimeMillis == 0L) {
                    labelAssignedTime.setText(DateUtils.formatElapsed(DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime())
                            - DateUtils.parseMillis(runningConfig.getOrderAssignedTime())));
                    if (DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime()) - runningConfig.getTargetPickupMiliseconds() > 0L) {
                        labelAssignedTime.setTextColor(getResources().getColor(R.color.alert_red));
                    }
                }
                if (pickedTimeMillis == 0L) {
                    labelPickedTime.setText(DateUtils.formatElapsed(DateUtils.parseMillis(orderDetail.getLastPoint().getDoneTime())
                            - DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime())));
                    long deliveredTimeInMillis = DateUtils.parseMillis(orderDetail.getLastPoint().getDoneTime());
                    long pickedTimeInMillis = DateUtils.parseMillis(orderDetail.getFirstPoint().getDoneTime());
                    // Red when delivery came after pickup plus the drive target. For example, a
                    // pickup at 10:00, a 20-minute target and delivery at 10:30 gives 600000 ms
                    // over, so the label turns red.
                    if (deliveredTimeInMillis - (runningConfig.getTargetDriveTime() * 60000L + pickedTimeInMillis) > 0L) {
                        labelPickedTime.setTextColor(getResources().getColor(R.color.alert_red));
                    }
                }
                if (DateUtils.parseMillis(orderDetail.getLastPoint().getDoneTime()) - runningConfig.getTargetSOSMiliseconds() > 0L) {
                    runningTimeStatusLabel.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_status_red));
                    runningTimeStatusLabel.setText("Delayed " + DateUtils.formatElapsed(
                            DateUtils.parseMillis(orderDetail.getLastPoint().getDoneTime()) - runningConfig.getTargetSOSMiliseconds()));
                }
                // The total running time runs from the config's start time to the last point's
                // done time.
                runningTimeTextView.setText(DateUtils.formatElapsed(DateUtils.parseMillis(orderDetail.getLastPoint().getDoneTime())
                        - DateUtils.parseMillis(runningConfig.getStartTime())));
                ColorUtils.applyColor(this, R.color.tick_green, firstLineAssignedTime);
                ColorUtils.applyColor(this, R.color.tick_green, secondLineAssignedTime);
                ColorUtils.applyColor(this, R.color.tick_green, firstLinePickedTime);
                ColorUtils.applyColor(this, R.color.tick_green, secondLinePickedTime);
                labelPickedTime.setVisibility(View.VISIBLE);
                imagePickedTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
                imageDeliveredTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_green));
            }
            // A "New" order shows only the first segment as in progress, with both later icons as
            // clocks.
            if (orderDetail.getStatusName().equalsIgnoreCase("New")) {
                ColorUtils.applyColor(this, R.color.orange, firstLineAssignedTime);
                ColorUtils.applyColor(this, R.color.gray_dash, secondLineAssignedTime);
                ColorUtils.applyColor(this, R.color.gray_dash, firstLinePickedTime);
                ColorUtils.applyColor(this, R.color.gray_dash, secondLinePickedTime);
                labelPickedTime.setVisibility(View.VISIBLE);
                imagePickedTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_orange));
                imageDeliveredTime.setImageDrawable(getResources().getDrawable(R.drawable.ic_clock_gray));
            }
        }
    }

    /**
     * Reloads on every resume unless onActivityResult has just run, and always clears the flag for
     * the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hasActivityResult) fetchOrder();
        hasActivityResult = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("Log", "onStop order list");
        // Clears the view model's subscriptions whenever the activity leaves the screen. onResume
        // reloads when it comes back.
        viewModel.clearSubscriptions();
    }

    /**
     * Runs after the base activity receives the map. It sets up a non-hideable bottom sheet with a
     * 126 dp peek, collapses it with card-style margins for "Done" orders, expands it otherwise,
     * then draws the route.
     */
    @Override
    public void onMapReady(GoogleMap googleaMap1) {
        super.onMapReady(googleaMap1);
        marginSmall = DateUtils.dpToPx(16.0F, this);
        marginLarge = DateUtils.dpToPx(32.0F, this);
        findViewById(R.id.details_header).setVisibility(View.VISIBLE);
        View bottomSheet = findViewById(R.id.details_header);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(false);
        // Converts 126 dp to pixels for the current screen density, rounded to the nearest pixel.
        int yy = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 126.00, getResources().getDisplayMetrics()));
        bottomSheetBehavior.setPeekHeight(yy);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setBottomSheetCallback(new SheetStateCallback(this));
        }
        if (orderDetail != null && orderDetail.getStatusName().equals("Done")) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) orderDetailHideLayout.getLayoutParams();
            layoutParams.leftMargin = marginSmall;
            layoutParams.rightMargin = marginSmall;
            layoutParams.bottomMargin = marginSmall;
            orderDetailHideLayout.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) actualProcessedTimeTextView.getLayoutParams();
            layoutParams1.leftMargin = marginLarge;
            isMapReady = true;

            actualProcessedTimeTextView.setLayoutParams(layoutParams1);

            // Matches the collapsed sheet state, so the next tap on the hide button expands it
            // with the slide-in animation.
            sheetState = 0;
            orderDetailHideLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_rounded));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            sheetAnimated = 0;
            currentLocationImageView.setVisibility(View.GONE);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        refreshRoute();
    }

    /**
     * Opens the scanner in arrive-QR mode for this order. onActivityResult handles the result
     * under 1007.
     */
    public void startArriveQrScan() {
        Intent intent = new Intent(OrderDetailActivity.this, ScanActivity.class);
        intent.putExtra("scan_type", "SCAN_ARRIVE_QRCODE");
        intent.putExtra("external_id", orderDetail.getExternalId());
        startActivityForResult(intent, 1007);
    }

    /**
     * The dialog is given this activity as its navigator. The failed flag is passed as text, so 1
     * becomes "1".
     */
    public void showArrivedPinDialog(int failed) {
        OrderDetailResponse orderDetail = this.orderDetail;
        ArrivedPinDialogFragment arrivedPinDialogFragment = new ArrivedPinDialogFragment();
        arrivedPinDialogFragment.orderDetailNavigator = this;
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderDetail.getExternalId());
        bundle.putString("scan_failed", String.valueOf(failed));
        arrivedPinDialogFragment.setArguments(bundle);
        arrivedPinDialogFragment.show(getSupportFragmentManager(), arrivedPinDialogFragment.getTag());
    }

    /**
     * Opens the scanner in reach-QR mode. onActivityResult handles the result under 1008.
     */
    public void startReachQrScan() {
        Intent intent = new Intent(OrderDetailActivity.this, ScanActivity.class);
        intent.putExtra("scan_type", "SCAN_REACH_QRCODE");
        intent.putExtra("external_id", orderDetail.getExternalId());
        startActivityForResult(intent, 1008);
    }

    /**
     * Always returns two entries, for the first point and the last point, each labelled with that
     * point's last step name. The first constructor argument is 2 and 3 for a "Finished" order, 1
     * and 0 while the first point is active, and 2 and 4 otherwise.
     */
    public List<LabelledValue> buildTimelineItems() {
        List<LabelledValue> timeline = new ArrayList<>();
        if (orderDetail.getStatusName().equals("Finished")) {
            timeline.add(new LabelledValue(2, R.drawable.ic_pickup_green, orderDetail.getFirstPoint().getLastBasicSetup().getStatusNames()));
            timeline.add(new LabelledValue(3, R.drawable.ic_check_green, orderDetail.getLastPoint().getLastBasicSetup().getStatusNames()));
        } else {
            if (activePointPosition == 0) {
                timeline.add(new LabelledValue(1, R.drawable.ic_pickup_point_orange, orderDetail.getFirstPoint().getLastBasicSetup().getStatusNames()));
                timeline.add(new LabelledValue(0, R.drawable.ic_delivery_point, orderDetail.getLastPoint().getLastBasicSetup().getStatusNames()));
            } else {
                timeline.add(new LabelledValue(2, R.drawable.ic_pickup_green, orderDetail.getFirstPoint().getLastBasicSetup().getStatusNames()));
                timeline.add(new LabelledValue(4, R.drawable.ic_delivery_point, orderDetail.getLastPoint().getLastBasicSetup().getStatusNames()));
            }

        }
        return timeline;
    }

    /**
     * Hides the status panel and shows the fixed processed duration, completed time minus start
     * time, on a green badge.
     */
    public final void showCompletedTime() {
        statusPanel.setVisibility(View.GONE);
        Log.i("time", "finish- - start time" + orderDetail.getProcessStartTime() + "-" + orderDetail.getProcessCompletedTime());
        long processStartTime = orderDetail.getProcessStartTime();
        actualProcessedTimeTextView.setText(DateUtils.formatDuration(orderDetail.getProcessCompletedTime() - processStartTime));
        actualProcessedTimeTextView.setBackground(getResources().getDrawable(R.drawable.bg_top_corners_green));
        triangleView.setImageDrawable(getResources().getDrawable(R.drawable.bg_triangle_green));
    }

    /**
     * Sets the order title and, when the last point has a done time, a label of the form "Picked
     * at" or "Delivered at" followed by the time. activePointPosition moves to the last index
     * whenever a last point exists.
     */
    public final void showLastPointDoneTime() {
        Point lastPoint = orderDetail.getLastPoint();
        if (lastPoint != null) {
            orderTitle.setText(orderDetail.getDescriptionWithSource());
            if (lastPoint.getDoneTime() != null) {
                StringBuilder builder = new StringBuilder();
                Date date = null;
                String lastStatus = null;
                // Keeps the last step name in the list. An empty list leaves it null, which gives
                // the delivered wording.
                for (BasicSetup setup : lastPoint.getBasicSetups()) {
                    lastStatus = setup.getStatusNames();
                }
                StringBuilder label = builder.append(lastStatus != null && lastStatus.equalsIgnoreCase("Pickup") ? "Picked at "
                        : "Delivered at ").append(" ");
                String doneTimeText = "";
                // An empty done time, or one that fails to parse, leaves the time part of the
                // label empty. A parse failure is only logged.
                if (lastPoint.getDoneTime() != null && !lastPoint.getDoneTime().equalsIgnoreCase("")) {
                    try {
                        date = DateUtils.getServerDateFormat().parse(lastPoint.getDoneTime());
                    } catch (ParseException e) {
                        Timber.e("Exception " + e);
                    }
                    if (date != null) {
                        // Formats the parsed time as 24-hour hours and minutes, for example 14:05.
                        doneTimeText = new SimpleDateFormat("HH:mm").format(date);
                    }
                }
                actualProcessedTimeTextView.setText(label.append(doneTimeText).toString());
            }
            activePointPosition = orderDetail.getPoints().size() - 1;
        }
    }

    /**
     * Reloads the order before showing the message, so the screen catches up with whatever caused
     * it.
     */
    public void showSnackbar(String message) {
        fetchOrder();
        int color = getResources().getColor(R.color.blue_element_color);
        View containerLayout = findViewById(R.id.menu_button_layout);
        Snackbar snackbar = Snackbar.make(containerLayout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(color);
        snackbar.show();
    }

    /**
     * Logs a call event locally, sends the same event to the configured event endpoint, then opens
     * the dialer for the point's phone number. The step is "Deliver" for a Delivered step and
     * "Pickup" otherwise, and the result is "Success" only when a phone number exists.
     */
    public final void reportCallEvent(Point activePoint) {
        OrderDetailViewModel orderDetailViewModel = viewModel;
        // The order is looked up again in the repository by the point's job id, not taken from the
        // orderDetail field.
        OrderDetailResponse orderDetail = orderDetailViewModel.orderRepository.getOrderDetail(activePoint.getOrderJobId());
        String basicSetup = activePoint.getActiveBasicSetup().getStatusNames().equalsIgnoreCase("Delivered") ? "Deliver" : "Pickup";
        String result = !activePoint.getPhoneNumber().isEmpty() ? "Success" : "Failure";
        orderDetailViewModel.proofRepository.logCallEvent(orderDetailViewModel.prefs.getDriverId(), orderDetail.getExternalId(),
                orderDetail.getOrderNumber(), basicSetup, result);
        orderDetailViewModel.fetchConfig();
        Settings settings = orderDetailViewModel.loginResponse.getSettings();
        String driverId = settings.getDriverId();
        String externalId = orderDetail.getExternalId();
        String orderNumber = orderDetail.getOrderNumber();
        String driverEmployeeId = settings.getDriverEmployeeId();
        String driverName = settings.getDriverName();
        String driverClientId = settings.getDriverClientId();
        String customerName = orderDetail.getPoints().get(0).getCustomer();
        String timeStamp = DateUtils.currentTimestamp();
        Value value = new Value(driverId, externalId, orderNumber, basicSetup, result, driverEmployeeId, driverName,
                driverClientId, customerName, timeStamp, "driver-app");
        // The request body wraps exactly one record holding the event values.
        List<Record> records = Collections.singletonList(new Record(value));
        CallEventReq callEventReq = new CallEventReq(records);
        Log.i("call event payload", "payload :" + GsonInstrumentation.toJson(new Gson(), callEventReq));
        io.reactivex.disposables.CompositeDisposable compositeDisposable = orderDetailViewModel.disposables;
        ApiServices apiServices = orderDetailViewModel.apiClient;
        String kafkaEventUrl = orderDetailViewModel.prefs.getConfig().getKafkaEventUrl();
        String kafkaEventKey = orderDetailViewModel.prefs.getConfig().getKafkaEventKey();
        // Sent with the content type, key and URL from the stored config. It runs on the io
        // scheduler and its subscriber is kept in the view model's disposables.
        io.reactivex.Single<Response<ResponseBody>> request = apiServices.sixthService.sendCallEvent("application/vnd.kafka.json.v2+json",
                kafkaEventKey, kafkaEventUrl, callEventReq).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        PayloadLogSubscriber payloadLogSubscriber = new PayloadLogSubscriber(orderDetailViewModel);
        request.subscribe(payloadLogSubscriber);
        compositeDisposable.add(payloadLogSubscriber);
        if (!activePoint.getPhoneNumber().isEmpty()) {
            try {
                // ACTION_DIAL only fills in the number in the dialer. Any failure to start it,
                // such as no activity to handle it, is logged.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + activePoint.getPhoneNumber()));
                startActivity(intent);
            } catch (Exception e) {
                Timber.e("Exception " + e);
            }
        } else {
            Toast.makeText(this, R.string.no_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a maps view intent with the active point's latitude and longitude as the destination.
     * Nothing happens when either coordinate is missing.
     */
    @OnClick
    public void onNavigationClick() {
        if (orderDetail != null && orderDetail.getActivePoint() != null && orderDetail.getActivePoint().getLatitude() != null && orderDetail.getActivePoint().getLongitude() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + orderDetail.getActivePoint().getLatitude() + "," + orderDetail.getActivePoint().getLongitude() + ""));
            startActivity(intent);
        }
    }

    /**
     * Custom statuses are a comma-separated id list. For example, "3,7" becomes the ids "3" and
     * "7". They are rejected while the first point is active and otherwise loaded with their
     * actions and published for the observer registered in onCreate.
     */
    @OnClick
    public void onOtherStatusClick(View v) {
        if (orderDetail != null && orderDetail.getCustomStatus() != null && !orderDetail.getCustomStatus().isEmpty()) {
            if (orderDetail.getActivePointPosition() == 0) {
                showErrorToast(new ErrorData(0, R.string.other_status_not_eligible));
            } else {
                OrderDetailViewModel orderDetailViewModel = viewModel;
                String customStatus = orderDetail.getCustomStatus();
                List statusIds = Arrays.asList(customStatus.split(","));
                DriverRepository checkStatusRepository = orderDetailViewModel.repository;
                List<CheckStatusList> checkStatusLists = checkStatusRepository.checkStatusListDao.getCheckStatusListById(statusIds);
                for (CheckStatusList checkStatus : checkStatusLists) {
                    // Each status list gets its own actions from the second DAO before the whole
                    // list is published.
                    checkStatus.setCheckStatusActions(checkStatusRepository.checkStatusActionDao
                            .getCheckStatusActions(checkStatus.getCheckStatusId()));
                }
                orderDetailViewModel.checkStatusList.setValue(checkStatusLists);
            }
        } else {
            showErrorToast(new ErrorData(0, R.string.other_status_not_assigned));
        }
    }

    /** Set once the timeline list has its layout manager, snap helper and touch listener. */
    public boolean timelineInitialised;
    /** True while the bottom sheet is expanded, so the camera offset is applied once per change. */
    public boolean sheetExpanded;
    /** Set when the wrong-location dialog of the reach step is still to be shown. */
    public boolean showStopReachPending;

    public void hideBikeAnimation() {
        bikeAnimation.setVisibility(View.GONE);
    }

    /** Shows the wrong-location dialog of the reach step through the view model's reach error. */
    public void showStopReachDialog() {
        // The reach error stream is observed by the ScreenUpdateObserver registered in onCreate,
        // which receives this message.
        viewModel.reachError.setValue(new ErrorData(1, R.string.reached_wrong_location));
    }

    /** Called by PinDialogFragment once the PIN is accepted; records the compliance as done by "pin". */
    public void complianceSuccess(String type) {
        // Passes "pin" as the method, together with the type and this order's external id.
        viewModel.updateCompliance(type, orderDetail.getExternalId(), "pin");
    }
}
