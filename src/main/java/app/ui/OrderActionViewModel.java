/*
 * Base view model for the order screens. It sends remote-position and received-order posts,
 * fetches orders by id, and publishes results through LiveData fields or through abstract hooks
 * that subclasses implement. Every method that reads loginResponse first calls loadSession, except
 * requestOrders, which fetchOrders reaches only after calling loadSession. fetchOrdersByIds prunes
 * the local order store to the server's id list before fetching. Cash alerts, feature flags and
 * the driver status are read from and written to the PreferenceStore.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.config.Features;
import com.braratro.ondemandonduty.model.firebase.AppFeature;
import com.braratro.ondemandonduty.model.notification.CashAlertData;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;

import api.ApiServices;
import app.common.DateUtils;
import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.rx.ZipCombiner;
import app.socket.SocketManager;
import helpers.MapBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

@Instrumented
public abstract class OrderActionViewModel extends LogoutViewModel {

    /**
     * Told onLocationUpdate only after setAsReceived succeeds.
     */
    public final TelemetryManager telemetryManager;

    /**
     * Receives errors built by createErrorData; both fetch paths post here when there are no ids
     * to request.
     */
    public MutableLiveData<ErrorData> error;
    public MutableLiveData<List<OrderDetailResponse>> orders;
    public MutableLiveData<Features> features;
    /**
     * Active observers see each alert that postCashAlerts sets; an observer that becomes active
     * later gets only the last one.
     */
    public MutableLiveData<CashAlertData> cashAlert;
    public MutableLiveData<AppFeature> feature;
    public final NotificationHandler repository2;
    public MutableLiveData<Boolean> busy;
    public MutableLiveData<Boolean> pending;
    /**
     * The same PreferenceStore passed to the superclass; getPrefs returns it, and it holds the
     * cash alerts, feature flags and driver status used here.
     */
    public final PreferenceStore orderView;

    /**
     * Every LiveData starts without a value, so observers receive nothing until a method sets one.
     */
    public OrderActionViewModel(ApiServices apiService, DriverStateSource driverState, DriverRepository driverRepository, SocketManager socketManager, OrderRepository orderRepository, SyncApi syncApi, PreferenceStore orderView, TelemetryManager telemetryManager, DriverNotificationRepository notificationRepository, NotificationHandler repository2) {
        super(apiService, driverState, driverRepository, syncApi, orderView, notificationRepository, orderRepository);
        this.orders = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.feature = new MutableLiveData<>();
        this.cashAlert = new MutableLiveData<>();
        this.busy = new MutableLiveData<>();
        this.features = new MutableLiveData<>();
        this.pending = new MutableLiveData<>();
        this.orderView = orderView;
        this.telemetryManager = telemetryManager;
        this.repository2 = repository2;
    }

    /**
     * Posts the remotePosition action on the IO scheduler and observes on the main thread; a
     * success is ignored, and a failure goes to handleError. The observer is kept in disposables
     * with the other subscriptions.
     */
    public void sendRemotePosition() {
        loadSession();
        HashMap<String, String> map = new HashMap<>();
        MapBuilder.putRequestParams(loginResponse, map, "imsi", "action", "remotePosition");
        putDriverInfo(map);
        Single<String> request = apiClient.firstService.postRemotePosition(config.getProxyUrl(), map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(Throwable throwable) {
                OrderActionViewModel.this.handleError(throwable);
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Marks an order as received on the server, keyed by its external id, with the current time.
     * Only a successful post triggers the telemetry update; the error callback does nothing.
     */
    public void setAsReceived(OrderDetailResponse orderDetailResponse) {
        loadSession();
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "setAsRecieved");
        map.put("id", orderDetailResponse.getExternalId());
        map.put("imsi", loginResponse.getImsi());
        map.put("time", DateUtils.getCurrentTime());
        // Entries put later replace earlier ones with the same key, so offline ends up as 0 and
        // putDriverInfo's values win any clash.
        putOrderMetadata(orderDetailResponse, map);
        map.put("offline", "0");
        putDriverInfo(map);
        configStore.postCustomerSign(orderDetailResponse.getExternalId(), config.getProxyUrl(), map, new SyncApi.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                telemetryManager.onLocationUpdate();
            }

            @Override
            public void onError(ErrorData errorData) {
            }
        });
    }

    /**
     * Reconciles stored orders with a comma-separated id list from the server and then fetches
     * those ids; the update flag is cleared first whatever the input.
     */
    public void fetchOrdersByIds(String orderIds) {
        orderView.setUpdateOrderList(false);
        // Null or empty input means nothing is assigned: every stored order is deleted and the
        // "not assigned" error is posted, with no fetch.
        if (orderIds == null || orderIds.length() == 0) {
            orderRepository.deleteAllOrders();
            this.error.setValue(createErrorData(R.string.warning_orders_not_assigned, null));
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        // A letter anywhere skips parsing, leaving ids empty, so fetchOrders posts the "not
        // assigned" error and nothing is deleted. Example: "12, 15,7" gives 12 and 7, because "
        // 15" with its space fails the digits-only test.
        if (!orderIds.matches(".*[a-zA-Z]+.*")) {
            StringTokenizer stringTokenizer = new StringTokenizer(orderIds, ",");
            while (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                if (nextToken.matches("[0-9]+")) {
                    ids.add(nextToken);
                }
            }
            // Stored active orders whose ids are missing from the new list are deleted, while new
            // ids are only fetched. Example: active [5, 7] and new [7, 9] deletes 5.
            if (ids.size() > 0) {
                List<String> activeOrderIds = orderRepository.getActiveOrderIds();
                if (activeOrderIds.size() > 0) {
                    activeOrderIds.removeAll(ids);
                    orderRepository.deleteByOrderIds(activeOrderIds);
                }
            }
        }
        // This runs even when ids came out empty, and in that case it only posts the error.
        fetchOrders(ids, false);
    }

    /**
     * Prepares a reminder ten minutes before the last point's delivery time, only when the order
     * exists and its estimateAlarm is 1.
     */
    public void schedulePromiseAlarm(String orderId, Context context) {
        long minutes;
        OrderDetailResponse orderDetail = orderRepository.getOrderDetail(orderId);
        if (orderDetail != null && orderDetail.getEstimateAlarm() != 0 && orderDetail.getEstimateAlarm() == 1) {
            String deliveryDate = orderDetail.getLastPoint().getDeliveryDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date now = new Date();
                // The delivery time is parsed as GMT in the form "yyyy-MM-dd HH:mm". The whole
                // difference is kept in minutes, so 135 minutes stays 135. A
                // parse failure yields 0, which schedules nothing.
                minutes = (simpleDateFormat.parse(deliveryDate).getTime() - now.getTime()) / 60000;
            } catch (ParseException e) {
                Timber.e("Exception " + e, new Object[0]);
                minutes = 0;
            }
            // Example: a delivery 135 minutes away gives alarmMinutes 125 and setAlarmAt(7500); a
            // delivery 10 minutes or less away, or already past, schedules nothing.
            long alarmMinutes = minutes - 10;
            if (alarmMinutes > 0) {
                // The estimate state is set to 2 only when a reminder is actually published; it
                // stays unchanged when the time is too close or cannot be parsed.
                orderRepository.orderDao.updateEstimateState(orderId, 2);
                JobSchedule jobSchedule = new JobSchedule();
                // parseInt throws NumberFormatException when the job id is not a plain integer.
                jobSchedule.setJobId(Integer.parseInt(orderDetail.getOrderJobId()));
                jobSchedule.setState(5);
                jobSchedule.setAlarmAt(alarmMinutes * 60);
                jobSchedule.setTitle(context.getResources().getString(R.string.remainder));
                jobSchedule.setMessage(context.getResources().getString(R.string.promise_time_alert) + " " + orderDetail.getDescriptionWithSource());
                jobSchedule.setType("Promise");
                // Publishing on jobScheduleEvent is the method's only output besides the state
                // update.
                this.jobScheduleEvent.setValue(jobSchedule);
            }
        }
    }

    /**
     * Stores the status as given, except that AVAILABLE with a DEDICATED licence is stored as AT
     * PICKUP. With any other licence AVAILABLE is stored unchanged.
     */
    public void updateStatus(String status) {
        loadSession();
        if (status.equals("AVAILABLE") && loginResponse.getLicenceType().equals("DEDICATED")) {
            status = "AT PICKUP";
        }
        orderView.setDriverStatus(status);
    }

    /**
     * Splits a flat object of id-to-priority pairs by plain string splitting and updates each
     * order. Example: {"12":3,"15":1} gives the entries {"12":3 and "15":1}; the keys lose their
     * quotes and braces to become 12 and 15, and the values lose their braces to become 3 and 1.
     * Quotes around a value are kept, an entry with no colon throws
     * ArrayIndexOutOfBoundsException, and an empty string updates nothing.
     */
    public void updateOrderPriorities(String priorities) {
        if (!priorities.equals("")) {
            String[] entries = priorities.split(",");
            for (String entry : entries) {
                String key = entry.split(":")[0];
                String value = entry.split(":")[1];
                orderRepository.orderDao.updateOrderPriority(key.replaceAll("\"", "").replace("{", "").replace("}", ""), value.replace("{", "").replace("}", ""));
            }
        }
    }

    /**
     * Called from the requestOrders error path after handleError: once for a failed batch, and
     * once for each order whose status is -3 or -2.
     */
    public abstract void onLoadError(Throwable throwable);

    /**
     * Receives whatever getOrderDetail returns, which can be null for an unknown id.
     */
    public abstract void onOrderLoaded(OrderDetailResponse orderDetailResponse);

    /**
     * Receives only orders that passed the status check, together with the flag given to
     * fetchOrders; it is never called with an empty list.
     */
    public abstract void onOrdersLoaded(List<OrderDetailResponse> list, boolean z);

    @Override
    public PreferenceStore getPrefs() {
        return orderView;
    }

    /**
     * Sets each stored alert on cashAlert in a fixed order, so the last non-null one is the final
     * value: cash warning, then cash blocking, then the time-based alerts, which are read only
     * when there is no cash blocking alert.
     */
    public void postCashAlerts() {
        CashAlertData cashAlertDataPending = orderView.getCashWarningAlert();
        if (cashAlertDataPending != null) {
            this.cashAlert.setValue(cashAlertDataPending);
        }
        CashAlertData cashAlertDataCopy = orderView.getCashBlockingAlert();
        if (cashAlertDataCopy != null) {
            this.cashAlert.setValue(cashAlertDataCopy);
        }
        // A cash blocking alert therefore suppresses both time-based alerts. Example: with a
        // warning and a time blocking alert stored and no cash blocking alert, cashAlert gets the
        // warning and then the time blocking alert.
        if (cashAlertDataCopy == null) {
            CashAlertData cashAlertData = orderView.getTimeCashWarningAlert();
            if (cashAlertData != null) {
                this.cashAlert.setValue(cashAlertData);
            }
            CashAlertData cashAlertDataLast = orderView.getTimeCashBlockingAlert();
            if (cashAlertDataLast != null) {
                this.cashAlert.setValue(cashAlertDataLast);
            }
            // The value logged below is now the time-based blocking alert, which can be null even
            // when another alert was set.
            cashAlertDataCopy = cashAlertDataLast;
        }
        String json = GsonInstrumentation.toJson(new Gson(), cashAlertDataCopy);
        Log.i("socketNotification", "cashBlockAlertData livedata" + json);
    }

    /**
     * Clears all four stored cash alerts, sets busy to false and empties jobScheduleEvent, so a
     * later postCashAlerts sets nothing until new alerts are stored.
     */
    public void resetState() {
        orderView.setTimeCashBlockingAlert(null);
        orderView.setCashWarningAlert(null);
        orderView.setTimeCashWarningAlert(null);
        orderView.setCashBlockingAlert(null);
        this.busy.setValue(Boolean.FALSE);
        this.jobScheduleEvent.setValue(null);
    }

    /**
     * Looks up the feature set for the current licence type on every call and returns the same
     * LiveData instance with the new value.
     */
    public LiveData<AppFeature> getFeature() {
        loadSession();
        this.feature.setValue(orderView.getFeature(loginResponse.getLicenceType()));
        return this.feature;
    }

    /**
     * Every error built here shares the order list page title; message is a string resource id,
     * and exceptionMessage may be null.
     */
    public ErrorData createErrorData(int message, String exceptionMessage) {
        ErrorData errorData = new ErrorData();
        errorData.setTitle(R.string.order_list_page);
        errorData.setMessage(message);
        errorData.setExceptionMessage(exceptionMessage);
        return errorData;
    }

    /**
     * Builds one getjob request at version 2 for each job id and zips them, so onNext runs once
     * with all results only after every request has emitted; a failure in any request sends the
     * whole batch to onError and nothing is delivered.
     */
    public void requestOrders(List<String> list, final boolean z) {
        ArrayList requests = new ArrayList();
        for (String jobId : list) {
            HashMap<String, String> map = new HashMap<>();
            MapBuilder.putRequestParams(loginResponse, map, "imsi", "action", "getjob");
            map.put("jobid", jobId);
            map.put("version", "2");
            putDriverInfo(map);
            requests.add(apiClient.firstService.request(config.getProxyUrl(), map));
        }
        disposables.add((Disposable) Observable.zip(requests, ZipCombiner.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<OrderDetailResponse>>() {
            @Override
            public void onNext(List<OrderDetailResponse> responses) {
                ArrayList activeOrders = new ArrayList();
                for (OrderDetailResponse orderDetailResponse : responses) {
                    // Each rejected order goes through onError, which logs it and calls
                    // handleError and onLoadError, while the loop continues with the remaining
                    // orders.
                    if (orderDetailResponse.getStatus().equals("-3") || orderDetailResponse.getStatus().equals("-2")) {
                        onError(new Throwable("You are no longer owner of that order"));
                    } else {
                        activeOrders.add(orderDetailResponse);
                    }
                }
                // When every order is rejected, onOrdersLoaded is not called.
                if (!activeOrders.isEmpty()) {
                    onOrdersLoaded(activeOrders, z);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e("Exception " + throwable, new Object[0]);
                OrderActionViewModel.this.handleError(throwable);
                onLoadError(throwable);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void loadOrder(String orderId) {
        onOrderLoaded(orderRepository.getOrderDetail(orderId));
    }

    /**
     * An empty list posts the "not assigned" error and sends no request; otherwise loadSession
     * runs before requestOrders reads loginResponse.
     */
    public final void fetchOrders(List<String> list, boolean z) {
        if (list.isEmpty()) {
            this.error.setValue(createErrorData(R.string.warning_orders_not_assigned, null));
            return;
        }
        loadSession();
        requestOrders(list, z);
    }
}
