/*
 * Drives the order detail screen. It takes orders loaded by the parent class, stores them through
 * the order repository, and publishes the shown order, its status, errors and route through
 * LiveData fields that the screen observes. A driver action goes from confirmPickup or
 * updateCompliance into completeValidation. That method then either saves pending proof entries
 * and advances the order locally, sends a reach request, or reports the point status through
 * updatePointStatus. Server replies come back through callback objects into updateOrderStatus,
 * which counts the done basic setups of the active point and either records progress or hands off
 * to startOrder or completeOrder. Most methods read the shared orderDetail value, so nothing in
 * completeValidation runs until onOrderLoaded has set it.
 */
package app.order.detail;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderProof;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;
import com.braratro.ondemandonduty.model.SocketNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiServices;
import app.common.DateUtils;
import app.driver.ArrivalActions;
import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.OrderStatusChecker;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.firebase.AnalyticsTracker;
import app.firebase.RemoteConfigActions;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.OrderActionViewModel;

/**
 * ViewModel for the order detail screen.
 * Manages order details, status updates, proof uploads, and related operations.
 */
@Instrumented
public class OrderDetailViewModel extends OrderActionViewModel {
    /**
     * Application context, used to schedule promise alarms and to read string resources.
     */
    public final Context appContext;
    /**
     * The order currently on screen. It is null until onOrderLoaded sets it and again after
     * onOrderRemoved drops the matching order, and most methods compare against its external id.
     */
    public final MutableLiveData<OrderDetailResponse> orderDetail = new MutableLiveData<>();
    public final MutableLiveData<OrderStatusResponse> orderStatus = new MutableLiveData<>();
    public final MutableLiveData<PolylineOptions> routePolyline = new MutableLiveData<>();
    /**
     * Set to true only by completeOrder, and only when that call is terminal.
     */
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> statusError = new MutableLiveData<>();
    public final MutableLiveData<List<CheckStatusList>> checkStatusList = new MutableLiveData<>();
    public final MutableLiveData<List<ChatMessage>> chatMessages = new MutableLiveData<>();
    public final ChatMessageSaver routeRepository;
    public final MutableLiveData<Boolean> actionDone = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> reachError = new MutableLiveData<>();
    public final MutableLiveData<ErrorData> orderError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pendingAction = new MutableLiveData<>();
    /**
     * Holds "1" after a compliance request succeeds and "0" after it fails, as set by
     * ComplianceCallback.
     */
    public final MutableLiveData<String> complianceResult = new MutableLiveData<>();
    public final MutableLiveData<String> validationMessage = new MutableLiveData<>();
    /**
     * Set to "1" when more than one stored order has status Active; no method here resets it.
     */
    public final MutableLiveData<String> activeOrderFlag = new MutableLiveData<>();
    /**
     * Taken from the socket manager rather than created here, so the screen observes socket
     * notifications through this field.
     */
    public final MutableLiveData<SocketNotification> socketNotification;
    public final RemoteConfigActions pinRepository;
    public final DriverStateSource orderRepository2;
    public final ArrivalActions actionRepository;
    public final AnalyticsTracker proofRepository;

    public OrderDetailViewModel(
            Context context,
            ApiServices apiService,
            DriverRepository prefRepo,
            OrderRepository orderRepo,
            DriverStateSource driverRepo,
            SocketManager socketMgr,
            ChatMessageSaver routeRepo,
            SyncApi syncManager,
            PreferenceStore prefService,
            TelemetryManager firebaseTracker,
            DriverNotificationRepository notificationRepo,
            NotificationHandler notificationRecorder,
            RemoteConfigActions configRepo,
            ArrivalActions actionRepo,
            AnalyticsTracker proofRepo
    ) {
        // Fields used below but not declared in this class, such as orderRepository, orderView,
        // configStore, config, loginResponse and telemetryManager, belong to the parent class.
        super(apiService, driverRepo, prefRepo, socketMgr, orderRepo, syncManager, prefService, firebaseTracker, notificationRepo, notificationRecorder);
        appContext = context;
        routeRepository = routeRepo;

        socketNotification = socketMgr.getNotificationLiveData();
        pinRepository = configRepo;
        orderRepository2 = driverRepo;
        actionRepository = actionRepo;
        proofRepository = proofRepo;
    }

    /**
     * Static entry point that reports a geofence event for the order; ArrivedForPickupCallback
     * gets the reply together with this view model, the type and the unique id.
     */
    public static void postAction(OrderDetailViewModel orderDetailViewModel, String orderUniquId, String orderid, int type) {
        orderDetailViewModel.actionRepository.reportGeofence(orderUniquId, orderid, type, new ArrivedForPickupCallback(orderDetailViewModel, type, orderUniquId));
    }

    @Override
    public void onOrdersLoaded(List<OrderDetailResponse> orders, boolean isLocationBasesOrderList) {
        Log.i("orderDetailResponses", "orderDetailResponses" + GsonInstrumentation.toJson(new Gson(), orders));
        for (OrderDetailResponse orderApiResponse : orders) {
            // Only orders for which saveOrder returns true are marked received, while the promise
            // alarm below is scheduled for every order regardless.
            if (orderRepository.saveOrder(orderApiResponse.getExternalId(), orderApiResponse)) {
                setAsReceived(orderApiResponse);
            }
            schedulePromiseAlarm(orderApiResponse.getExternalId(), appContext);
        }

        Log.i("orderDetailResponses", "orderDetailResponses loca" + GsonInstrumentation.toJson(new Gson(), orderDetail.getValue()));
        // A load of exactly one order that matches the shown order reloads the shown order from
        // the repository. Example: shown id "a1" and a single loaded order "A1" match because the
        // compare ignores case, while a load of two orders never refreshes.
        if (orders.size() == 1 && orderDetail.getValue() != null && orderDetail.getValue().getExternalId() != null &&
                orderDetail.getValue().getExternalId().equalsIgnoreCase(orders.get(0).getExternalId())) {
            refreshOrders(orderRepository.getAllOrdersWithDetails());
        }
        // Runs after every load, even an empty list, so telemetry reloads the active orders each
        // time.
        telemetryManager.loadActiveOrders();
    }


    /**
     * The order is published before it is read back, so the checks below see it. The seen request
     * is sent only when the status name is New and the order is not flagged seen, and
     * SeenStatusCallback stores the flag in the database once the server accepts it.
     */
    @Override
    public void onOrderLoaded(OrderDetailResponse orderApiResponse) {
        // Cache the current order for future reference
        cacheOrder(orderApiResponse);

        // Update the live data with the loaded order details
        orderDetail.setValue(orderApiResponse);

        // Access the current order details from live data
        OrderDetailResponse orderDetailResponse = orderDetail.getValue();

        // Check if the order is valid and not seen before
        if (orderDetailResponse != null && orderDetailResponse.getExternalId() != null &&
                orderDetailResponse.getStatusName().equalsIgnoreCase("New") &&
                !orderDetailResponse.isSeen()) {

            // Fetch configuration before proceeding
            fetchConfig();

            // Prepare the action parameters for the API call
            HashMap<String, String> baseActionParams = new HashMap<>();
            // Parameters of the seen request. putOrderMetadata and putDriverInfo add more keys,
            // and because this is a HashMap a later put with the same key replaces the earlier
            // value.
            baseActionParams.put("action", "setAsSeen");
            baseActionParams.put("jobid", orderDetailResponse.getExternalId());
            baseActionParams.put("imsi", loginResponse.getImsi());
            baseActionParams.put("time", DateUtils.getTimestamp());

            putOrderMetadata(orderDetailResponse, baseActionParams);

            // Set the status ID and offline flag
            baseActionParams.put("status_id", "22");
            baseActionParams.put("offline", "0");

            // Put driver information into the parameters
            putDriverInfo(baseActionParams);

            // Make the API call to set the order as seen
            configStore.postPicture(orderDetailResponse.getExternalId(),
                    config.getProxyUrl(),
                    baseActionParams,
                    new SeenStatusCallback(this, orderDetailResponse));
        }
    }

    /**
     * Gets the compliance type based on the current status
     * @param orderDetailResponse Order detail response
     * @return Compliance type as string
     */
    public final String getComplianceType(OrderDetailResponse orderDetailResponse) {
        // An empty string is the result when no basic setup is active, when the status is neither
        // Pickup nor Delivered, and when the stored type is null.
        String complianceType = "";
        // Requires the order to have an active point; only the basic setup taken from it is
        // null-checked.
        BasicSetup activeBasicSetup = orderDetailResponse.getActivePoint().getActiveBasicSetup();

        if (activeBasicSetup != null && activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup")) {
            complianceType = orderView.getPickupComplianceType(orderDetailResponse.getExternalId());
        } else if (activeBasicSetup != null && activeBasicSetup.getStatusNames().equalsIgnoreCase("Delivered")) {
            complianceType = orderView.getDeliveryComplianceType(orderDetailResponse.getExternalId());
        }
        // A stored compliance type of null becomes an empty string, so callers never receive null
        // from this method.
        return complianceType != null ? complianceType : "";
    }

    /**
     * Reloads the shown order from the repository by its external id, which picks up statuses
     * saved since it was published; nothing happens when no order is shown.
     */
    public void refreshOrders(List<OrderDetailResponse> data) {
        Log.i("orderDetailResponses", "orderDetailResponses local" + GsonInstrumentation.toJson(new Gson(), orderDetail.getValue()));
        if (orderDetail.getValue() != null && orderDetail.getValue().getExternalId() != null) {
            orderDetail.setValue(orderRepository.getOrderDetail(orderDetail.getValue().getExternalId()));
        }
    }


    /**
     * Clears the screen only when the removed id matches the shown order, ignoring case; telemetry
     * reloads active orders either way.
     */
    public void onOrderRemoved(String orderId) {
        if (orderDetail.getValue() != null && orderDetail.getValue().getExternalId() != null &&
                orderDetail.getValue().getExternalId().equalsIgnoreCase(orderId)) {
            orderDetail.setValue(null);
        }
        telemetryManager.loadActiveOrders();
    }

    public final void updateActiveOrderFlag() {
        ArrayList<String> statuses = new ArrayList<>();
        statuses.add("Active");
        // Counts orders whose status is Active and sets the flag only for two or more. For
        // example, 2 active orders set "1", while 1 active order leaves the flag as it was.
        if (orderRepository.orderDao.getOrderByStatus(statuses).size() > 1) {
            activeOrderFlag.setValue("1");
        }
    }

    // Order status actions
    public final void completeOrder(OrderDetailResponse order, OrderStatusResponse response, boolean isTerminal) {

        // One timestamp is used for both the stored completed time and the response, so the two
        // always agree.
        long timestamp = System.currentTimeMillis();

        // Update finish time in database
        orderRepository.orderDao.setProcessCompletedTime(
                order.getExternalId(),
                timestamp,
                "Done"
        );

        // Update all point statuses
        orderRepository.updatePointStatuses(order.getExternalId(), order.getPoints());

        // Update basic setup statuses for active point
        orderRepository.updateBasicStatuses(
                order.getExternalId(),
                order.getActivePoint().getPoiId(),
                order.getActivePoint().getBasicSetups()
        );

        // Update response and state if terminal
        response.setProcessCompletedTime(timestamp);
        // Non-terminal calls persist the same data but publish nothing, as confirmPickup does for
        // sibling orders.
        if (isTerminal) {
            orderStatus.setValue(response);
            completed.setValue(true);
        }

        // Post promise and schedule updates
        postPromiseSchedule(order.getExternalId());
        // The promise schedule and the telemetry reload run whether or not the call is terminal.
        telemetryManager.loadActiveOrders();
    }

    public final void startOrder(OrderDetailResponse order, OrderStatusResponse response, long timestamp, boolean isTerminal) {
        // Update active order status
        orderRepository.setProcessStartTime(order.getExternalId(), timestamp);
        // Recomputes the multi-active flag after the start time has been stored for this order.
        updateActiveOrderFlag();

        // Update all point statuses
        orderRepository.updatePointStatuses(order.getExternalId(), order.getPoints());

        // Update basic setup statuses for active point
        orderRepository.updateBasicStatuses(
                order.getExternalId(),
                order.getActivePoint().getPoiId(),
                order.getActivePoint().getBasicSetups()
        );

        // Update response and state if terminal
        response.setProcessStartTime(timestamp);
        // Terminal calls re-read the order from the repository, so the screen shows the statuses
        // just saved rather than the object passed in.
        if (isTerminal) {
            orderStatus.setValue(response);
            orderDetail.setValue(orderRepository.getOrderDetail(order.getExternalId()));
        }
        telemetryManager.loadActiveOrders();
    }

    public void confirmPickup(String orderId, String pin) {
        // A null id returns at once. Otherwise the pin becomes the pickup compliance type for this
        // order and for each matching sibling order.
        if (orderId == null) return;

        orderView.setPickupComplianceDone(orderId, true);
        orderView.setPickupComplianceType(orderId, pin);

        // This one response with status 1 is shared by every updateOrderStatus call below. Each
        // call overwrites its start or completed time, and the last call, for the chosen order, is
        // the one that publishes.
        OrderStatusResponse statusResponse = new OrderStatusResponse();
        statusResponse.setStatus(1);

        OrderDetailResponse order = orderRepository.getOrderDetail(orderId);
        // Sibling candidates are the orders stored under the poi id of this order's first point.
        List<OrderDetailResponse> poiOrders = orderRepository.getOrdersByPointId(order.getFirstPoint().getPoiId());

        if (poiOrders != null && poiOrders.size() > 0) {
            for (OrderDetailResponse o : poiOrders) {
                // Only siblings other than this order that are at Arrived For Pickup get the pin
                // and advance, with publishing off, so the screen keeps showing this order.
                if (!o.getExternalId().equalsIgnoreCase(order.getExternalId()) &&
                        OrderStatusChecker.isAtStatus(o, "Arrived For Pickup")) {
                    orderView.setPickupComplianceDone(o.getExternalId(), true);
                    orderView.setPickupComplianceType(o.getExternalId(), pin);
                    updateOrderStatus(o, statusResponse, false);
                }
            }
        }
        // The chosen order advances last, with publishing on.
        updateOrderStatus(order, statusResponse, true);
    }

    /**
     * The type string chooses which compliance record is updated, and both checks ignore case. An
     * unmatched type updates neither record, but completeValidation still runs.
     */
    public void updateCompliance(String type, String orderId, String result) {
        Log.i("pin validate", "validateArrivedCode updateCompliance" + type);
        if (type.equalsIgnoreCase("Pickup compliance")) {
            orderView.setPickupComplianceDone(orderId, true);
            orderView.setPickupComplianceType(orderId, result);
        }
        if (type.equalsIgnoreCase("Delivery compliance")) {
            orderView.setDeliveryComplianceDone(orderId, true);
            orderView.setDeliveryComplianceType(orderId, result);
        }
        completeValidation();
    }

    public void completeValidation() {
        // Config is refreshed before the requests below read config.getProxyUrl().
        fetchConfig();
        OrderDetailResponse order = orderDetail.getValue();
        // Does nothing when no order is shown.
        if (order != null) {

            BasicSetup activeBasicSetup = order.getActivePoint().getActiveBasicSetup();
            // Delivered and Returned are matched case-sensitively here, unlike the
            // equalsIgnoreCase checks elsewhere in this class.
            boolean isFinalAction = activeBasicSetup != null &&
                    (activeBasicSetup.getStatusNames().equals("Delivered") ||
                            activeBasicSetup.getStatusNames().equals("Returned"));

            if (isFinalAction) {
                // Each required proof becomes an OrderProof entry saved with its done flag false.
                // For example, an order needing a signature and a photo gets two entries.
                List<OrderProof> pendingInputs = new ArrayList<>();
                if (order.getIsReturnItems())
                    pendingInputs.add(new OrderProof(order.getExternalId(), "return", false));
                if (order.getIsSign())
                    pendingInputs.add(new OrderProof(order.getExternalId(), "signature", false));
                if (order.getIsPhoto())
                    pendingInputs.add(new OrderProof(order.getExternalId(), "photo", false));
                // Either cash-on-delivery flag requires the cash proof.
                if (order.getIsCod() || order.isCCODEnabled())
                    pendingInputs.add(new OrderProof(order.getExternalId(), "cash", false));
                if (order.isShowProofDocument())
                    pendingInputs.add(new OrderProof(order.getExternalId(), "proof", false));
                for (OrderProof pendingInput : pendingInputs) orderRepository.orderProofDao.save(pendingInput);
                // With no proof required, the point status is reported to the server. Otherwise
                // the order advances locally with an empty response while the saved proofs stay
                // pending.
                if (pendingInputs.isEmpty()) {
                    updatePointStatus(order);
                } else {
                    updateOrderStatus(order, new OrderStatusResponse(), true);
                }
            } else {
                Log.i("pin validate", "validateArrivedCode isFinalAction");
                // Shows the in-progress text before any request is sent.
                updateStatus(appContext.getString(R.string.in_progress));
                String currentStatus = order.getActivePoint().getActiveBasicSetup().getStatusNames();
                // Reached sends a sendReach request handled by ReachResultCallback, which advances
                // the order only when the reply status is 1; any other status reports the point
                // status directly.
                if (currentStatus.equalsIgnoreCase("Reached")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("action", "sendReach");
                    params.put("route_id", order.getExternalId());
                    params.put("store_id", order.getActivePoint().getPoiId());
                    putDriverInfo(params);
                    // driver_id is set after putDriverInfo, so the imsi value replaces any
                    // driver_id that call put in.
                    params.put("driver_id", loginResponse.getImsi());
                    params.put("time", DateUtils.getTimestamp());
                    putOrderMetadata(order, params);
                    params.put("offline", "0");

                    configStore.fetchOrderJob(order.getExternalId(), config.getProxyUrl(), params,
                            new ReachResultCallback(this, order));
                } else {
                    updatePointStatus(order);
                }
            }
        }
    }

    public void updateOrderStatus(OrderDetailResponse resposeDetail, OrderStatusResponse status, boolean statusflag) {

        Log.i("pin validate", "validateCode updateOrderStatus");
        // The active point's basic setups are counted, and those whose status is 2 count as
        // completed.
        int totalBasicSetups = resposeDetail.getActivePoint().getBasicSetups().size();
        int completedSetups = 0;
        for (BasicSetup setup : resposeDetail.getActivePoint().getBasicSetups()) {
            if (setup.getBasicSetupStatus() == 2) {
                completedSetups++;
            }
        }
        String setupStatus = "";
        // Worked cases: 1 setup is always last; 3 setups with 0 done is first; 3 with 1 done is
        // mid because 1 < 2; 3 with 2 done is last because 2 == 3 - 1. Any other count falls
        // through to last.
        if (totalBasicSetups == 1) {
            setupStatus = "lastPointLastBSetup";
        } else if (totalBasicSetups > 1 && completedSetups == 0) {
            setupStatus = "lastPointFirstBSetup";
        } else if (completedSetups > 0 && completedSetups < totalBasicSetups - 1) {
            setupStatus = "lastPointMidBSetup";
        } else if (completedSetups == totalBasicSetups - 1) {
            setupStatus = "lastPointLastBSetup";
        } else {
            setupStatus = "lastPointLastBSetup";
        }
        // First and mid setups only record progress. The last setup starts the order when the
        // active point is at position 0, and completes it at any later position.
        switch (setupStatus) {
            case "lastPointFirstBSetup":
            case "lastPointMidBSetup":
                long startTime;
                // At position 0, while at Pickup or Returning to Owner, the start time is now; in
                // every other case the stored start time is reused.
                if (resposeDetail.getActivePointPosition() == 0 && (OrderStatusChecker.isAtStatus(resposeDetail, "Pickup") || OrderStatusChecker.isAtStatus(resposeDetail, "Returning to Owner"))) {
                    startTime = System.currentTimeMillis();
                } else {
                    startTime = resposeDetail.getProcessStartTime();
                }
                // The start time is written only in those two statuses. Other statuses leave it
                // unchanged but still save the basic setup statuses.
                if ((OrderStatusChecker.isAtStatus(resposeDetail, "Pickup") || OrderStatusChecker.isAtStatus(resposeDetail, "Returning to Owner"))) {
                    orderRepository.setProcessStartTime(
                            resposeDetail.getExternalId(),
                            startTime);
                    updateActiveOrderFlag();
                }
                orderRepository.updateBasicStatuses(
                        resposeDetail.getExternalId(),
                        resposeDetail.getActivePoint().getPoiId(),
                        resposeDetail.getActivePoint().getBasicSetups()
                );
                status.setProcessStartTime(startTime);

                // With statusflag false the changes are persisted but not published to the screen.
                if (statusflag) {
                    orderStatus.setValue(status);
                    orderDetail.setValue(orderRepository.getOrderDetail(resposeDetail.getExternalId()));
                }
                telemetryManager.loadActiveOrders();

                break;
            case "lastPointLastBSetup":
                long timestamp = System.currentTimeMillis();
                if (resposeDetail.getActivePointPosition() == 0) {

                    if (OrderStatusChecker.isAtStatus(resposeDetail, "Pickup") || OrderStatusChecker.isAtStatus(resposeDetail, "Returning to Owner")) {
                        // Same timing rule as for earlier setups: the current time for Pickup or
                        // Returning to Owner, otherwise the stored start time.
                        startOrder(resposeDetail, status, timestamp, statusflag);
                    } else {
                        startOrder(resposeDetail, status, resposeDetail.getProcessStartTime(), statusflag);
                    }


                } else {
                    completeOrder(resposeDetail, status, statusflag);


                }
                break;
        }

    }

    public final void updatePointStatus(OrderDetailResponse order) {
        Log.i("pin validate", "validateArrivedCode updatePointStatus");
        // The status id stays "3" when no basic setup is active or its name is not one of the
        // listed cases. The switch matches names exactly, case included.
        String statusId = "3";

        BasicSetup activeBasicSetup = order.getActivePoint().getActiveBasicSetup();
        if (activeBasicSetup != null) {
            switch (activeBasicSetup.getStatusNames()) {
                case "At poi":
                    statusId = "23";
                    break;
                case "On the way":
                    statusId = "22";
                    break;
                case "Pickup":
                case "Returned":
                case "Returning to Owner":
                case "Delivered":
                    statusId = "3";
                    break;
            }
        }

        // putDriverInfo runs before imsi, time and status_id are put, so on a clashing key these
        // later values win.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "changePoiStatus");
        params.put("jobid", order.getExternalId());
        params.put("poi_id", order.getActivePoint().getPoiId());
        putDriverInfo(params);
        params.put("imsi", loginResponse.getImsi());
        params.put("time", DateUtils.getTimestamp());
        params.put("status_id", statusId);
        putOrderMetadata(order, params);
        putOrderInfo(order, params);
        // The ongoing-order count is sent as decimal text.
        params.put("inprogress_today_orders_counter", orderRepository.countOngoingOrders() + "");
        // compliance_type is sent only when a pickup or delivery type is stored. Its value comes
        // from getComplianceType, which is still empty when the active status is neither Pickup
        // nor Delivered.
        if (orderView.getPickupComplianceType(order.getExternalId()) != null || orderView.getDeliveryComplianceType(order.getExternalId()) != null) {
            Log.i("pin validate", "validateArrivedCode validatePickupCode" + getComplianceType(order));
            params.put("compliance_type", getComplianceType(order));
        }
        params.put("offline", "0");
        // Both additional driver statuses are cleared before the request, so a REACH mark set by
        // ReachResultCallback is dropped once the point status is reported.
        orderView.setDriverAdditionalStatus(null);
        orderView.setDriverStoreAdditionalStatus(null);
        configStore.fetchOrderStatus(order.getExternalId(), config.getProxyUrl(), params,
                new SyncApi.ApiCallback() {
                    @Override
                    public void onError(ErrorData errorData) {
                        // A failure only publishes the error and does not advance the order.
                        statusError.setValue(errorData);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The server reply becomes the status passed on, and the order advances
                        // with publishing on.
                        OrderStatusResponse response = (OrderStatusResponse) result;
                        updateOrderStatus(order, response, true);
                    }
                });
    }


    @Override
    public ErrorData createErrorData(int errorResource, String message) {
        // Errors from this screen use the order list page title, the given message resource and
        // the exception text.
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.order_list_page);
        errorData.setMessage(errorResource);
        errorData.setExceptionMessage(message);

        return errorData;
    }

    @Override
    public void onLoadError(Throwable throwable) {
        // Load failures reuse createErrorData with the throwable's message, which Java allows to
        // be null.
        error.setValue(createErrorData(R.string.error_fetching_order_list_detail, throwable.getMessage()));
    }

    /**
     * Keeps the id of the order shown last, so the driver's status report can name it.
     */
    public void cacheOrder(OrderDetailResponse order) {
        if (order != null && order.getExternalId() != null) {
            orderView.setOrderId(order.getExternalId());
        }
    }

    /**
     * Drops the requests still running for this screen; the view model stays usable.
     */
    public void clearSubscriptions() {
        disposables.clear();
    }
}
