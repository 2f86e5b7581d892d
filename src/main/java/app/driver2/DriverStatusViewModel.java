/*
 * Backs the driver's order list and duty controls. It loads orders from the server and the local
 * store, derives a driver state code from stored time-status records, and posts shift, break, GPS
 * and at-store changes to the proxy URL. Each request calls loadSession, builds a HashMap of
 * parameters, runs on the io scheduler, delivers on the main thread and adds its observer to
 * disposables. The order fetch hands its answer to the inherited fetchOrdersByIds; the
 * onOrdersLoaded and onLoadError overrides save, alarm and republish. Accepted shift and break
 * answers rewrite records in driverPrefs, then recompute driverStateLiveData and republish both
 * time-status values.
 */
package app.driver2;

import androidx.work.WorkManager;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiServices;
import app.common.DateUtils;
import app.driver.AcknowledgeService;
import app.driver.DriverStateSource;
import app.driver.NotificationHandler;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.driver.TelemetryManager;
import app.order.DeviceLogRepository;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.OrderActionViewModel;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.login.Alerts;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ApiResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.TimeStatus;
import com.braratro.ondemandonduty.model.schedules.JobSchedule;
import com.braratro.ondemandonduty.model.shiftresponse.ShiftResponse;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

@Instrumented
public class DriverStatusViewModel extends OrderActionViewModel {
    /**
     * Receives repository.getCachedTimeStatus() after each accepted shift or break change and from
     * refreshTimeStatus. The constructor does not set it, so it has no value until one of those
     * runs.
     */
    public MutableLiveData<TimeStatus> timeStatusLiveData;
    /**
     * Receives repository.getTimeStatus() at the same points as timeStatusLiveData.
     */
    public MutableLiveData<TimeStatus> shiftTimeStatusLiveData;
    public final DriverNotificationRepository notificationRepository;
    public AcknowledgeService acknowledgeService;
    public final Context context;

    /**
     * Carries failures of break and shift changes, including an answer whose status is not 1.
     * Order-loading failures go to the inherited error field instead.
     */
    public MutableLiveData<ErrorData> errorLiveData;
    public MutableLiveData<LoginResponse> loginResponseLiveData;
    public MutableLiveData<Integer> countLiveData;
    /**
     * Holds the driver state code. refreshDriverState writes 2 or 0, and DriverStatusCallback
     * writes 1 on success and 0 on failure, so the last writer wins.
     */
    public MutableLiveData<Integer> driverStateLiveData;
    public MutableLiveData<Integer> counterLiveData;
    public MutableLiveData<String> usernameLiveData;
    public MutableLiveData<OrderDetailResponse> orderDetailLiveData;
    /**
     * This is the LiveData instance the telemetry manager returns, exposed as is; this class never
     * sets it.
     */
    public MutableLiveData<Boolean> onlineLiveData;
    /**
     * This is the socket manager's own notification LiveData, exposed as is; this class never sets
     * it.
     */
    public MutableLiveData<SocketNotification> socketNotificationLiveData;

    public DriverStatusViewModel(ApiServices apiServices, DriverRepository driverRepository, OrderRepository orderRepository, DriverStateSource
            driverStateSource,
                                 DriverNotificationRepository notificationRepository, SocketManager socketManager, AcknowledgeService
                                         acknowledgeService,
                                 Context context, SyncApi syncApi, PreferenceStore preferenceStore, TelemetryManager settingsRepository,
                                 NotificationHandler workerRepository, DeviceLogRepository deviceLogRepository) {
        // The superclass takes the shared dependencies in its own order, which differs from this
        // constructor's parameter order.
        super(apiServices, driverStateSource, driverRepository, socketManager, orderRepository, syncApi, preferenceStore, settingsRepository,
                notificationRepository, workerRepository);
        this.notificationRepository = notificationRepository;
        this.acknowledgeService = acknowledgeService;
        this.context = context;
        timeStatusLiveData = new MutableLiveData<>();
        shiftTimeStatusLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
        // The inherited error field gets its LiveData here. onOrdersLoaded clears it and
        // onLoadError fills it.
        error = new MutableLiveData<>();
        loginResponseLiveData = new MutableLiveData<>();
        countLiveData = new MutableLiveData<>();
        driverStateLiveData = new MutableLiveData<>();
        counterLiveData = new MutableLiveData<>();
        usernameLiveData = new MutableLiveData<>();
        orderDetailLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        onlineLiveData = settingsRepository.getLocationLiveData();
        socketNotificationLiveData = socketManager.getNotificationLiveData();
        // The server fetch starts only with a network connection, but the stored list is published
        // right after in every case. Observers therefore see cached orders first, and the server
        // answer arrives later on the main thread.
        if (DateUtils.isNetworkAvailable(context)) {
            fetchDriverOrders();
        }
        publishOrders(orderRepository.getAllOrdersWithDetails());
        // getSettings is read up to three times. If the settings row or its username is null,
        // usernameLiveData stays without a value.
        if (repository.settingsDao.getSettings() != null && repository.settingsDao.getSettings().getUsername() != null) {
            usernameLiveData.setValue(repository.settingsDao.getSettings().getUsername());
        }
        // Seeds driverStateLiveData from the stored time status before any request is answered.
        refreshDriverState();
        new MutableLiveData<>();

        // Builds the work-info LiveData for the "ONETIME" tag; nothing observes it.
        WorkManager.getInstance(context).getWorkInfosByTagLiveData("ONETIME");
    }

    @Override
    public void onOrdersLoaded(final List<OrderDetailResponse> orderArrayList, boolean isOrders) {
        // Only orders for which saveOrder returns true are logged as GetJob with their stored
        // detail and passed to setAsReceived. A promise alarm is scheduled for every order in the
        // list.
        for (OrderDetailResponse jobDetails : orderArrayList) {
            if (orderRepository.saveOrder(jobDetails.getExternalId(), jobDetails)) {
                logRequest("GetJob", 1,
                        jobDetails.getExternalId(), "",
                        GsonInstrumentation.toJson(new Gson(), orderRepository.getOrderDetail(jobDetails.getExternalId())));
                setAsReceived(jobDetails);
            }
            schedulePromiseAlarm(jobDetails.getExternalId(), context);
        }
        // The list is read back from the repository rather than taken from orderArrayList, so the
        // published list is what the store holds after the saves.
        orders.setValue(orderRepository.getAllOrdersWithDetails());
        telemetryManager.loadActiveOrders();
        // The refresh ended without a failure: the order list runs its refresh steps.
        error.setValue(null);
    }


    @Override
    public void onOrderLoaded(OrderDetailResponse orderDetailResponse) {
        orderDetailLiveData.setValue(orderDetailResponse);
    }

    /**
     * Maps the stored shiftBreak to a state code: 1 gives 2, and any other value gives 0. For
     * example, shiftBreak 1 publishes 2, while shiftBreak 0 or 2 publishes 0.
     */
    public void refreshDriverState() {
        if (repository.getTimeStatus().getShiftBreak() == 1) {
            driverStateLiveData.setValue(2);
        } else {
            driverStateLiveData.setValue(0);
        }
    }

    /**
     * Reads the cached record, not getTimeStatus. A nonzero shiftBreak with a network connection
     * refetches from the server; shiftBreak 0, or no network, only republishes the stored list.
     */
    public void reloadOrders() {
        if (repository.getCachedTimeStatus().getShiftBreak() != 0 && DateUtils.isNetworkAvailable(context))
            fetchDriverOrders();
        else
            publishOrders(orderRepository.getAllOrdersWithDetails());
    }

    /**
     * Identifies the driver by orderView.getDriverImsi() rather than by loginResponse. The success
     * string goes to fetchOrdersByIds and any failure to ErrorAndSettingsAction.
     */
    public void fetchDriverOrders() {
        loadSession();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("imsi", orderView.getDriverImsi());
        requestParams.put("action", "getDriverOrders");
        putDriverInfo(requestParams);
        SingleSource call = apiClient.postRequest(config.getProxyUrl(), requestParams).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Consumer<String> onSuccess = this::fetchOrdersByIds;
        ErrorAndSettingsAction onFailure = new ErrorAndSettingsAction(this);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onFailure);
        Objects.requireNonNull(observer, "observer is null");
        // Results are delivered on the main-thread scheduler.
        try {
            Single.wrap(call).observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal VM errors as they are. Any other throwable is wrapped in
            // a NullPointerException that keeps it as its cause.
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // This is reached only if subscribe did not throw, so only a subscribed observer joins
        // disposables.
        disposables.add(observer);
    }

    @Override
    public void onLoadError(Throwable t) {
        // The throwable's message, which may be null, becomes the detail next to the fixed
        // order-list error string.
        error.setValue(createErrorData(R.string.error_fetching_order_list_detail, t.getMessage()));
    }


    /**
     * LiveData.setValue must run on the main thread, so this may only be called there.
     */
    public void publishOrders(List<OrderDetailResponse> orders) {
        this.orders.setValue(orders);
    }

    /**
     * Republishes the stored orders, recomputes the driver state and reloads telemetry's active
     * orders, all without any server call.
     */
    public void resetState(String command) {
        publishOrders(orderRepository.getAllOrdersWithDetails());
        refreshDriverState();
        telemetryManager.loadActiveOrders();
    }

    public void updateGpsState(String state) {
        // Does nothing, not even startRequest, once the driver is logged out. Common params are not
        // added here; only imsi, action, state and time are sent.
        if (orderView.isDriverLogged()) {
            loadSession();
            HashMap<String, String> params = new HashMap<>();
            // Unlike fetchDriverOrders, the imsi comes from loginResponse, which loadSession has
            // just loaded.
            params.put("imsi", loginResponse.getImsi());
            params.put("action", "gpsState");
            params.put("state", state);
            params.put("time", DateUtils.getCurrentTime());

            SingleSource call = apiClient.firstService.postAction(config.getProxyUrl(), params).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    // The answer is only logged; nothing in it changes state here.
                    ApiResponse apiResponse = (ApiResponse) o;
                    logRequestWithParams("gpsState", 2, "", params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                }

                @Override
                public void onError(Throwable e) {
                    logRequestWithParams("gpsState", 2, "", params, GsonInstrumentation.toJson(new Gson(), e));
                    // After logging, the failure goes to handleError only. Unlike the shift and
                    // break calls, nothing is published to errorLiveData.
                    handleError(e);
                }
            };
            Objects.requireNonNull(observer, "observer is null");
            try {
                Single.wrap(call).observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            disposables.add(observer);
        }
    }

    /**
     * operation true starts a break and false ends it. The server must answer with status 1 before
     * anything local changes.
     */
    public void updateBreakStatus(final boolean operation) {
        loadSession();
        final HashMap<String, String> params = new HashMap<>();
        params.put("imsi", loginResponse.getImsi());
        params.put("action", "break");
        putDriverInfo(params);
        // The operation is sent as "1" or "0".
        params.put("operation", String.valueOf(operation ? 1 : 0));
        putDriverInfo(params);

        SingleSource call = apiClient.firstService.postShiftAction(config.getProxyUrl(), params).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                ShiftResponse shiftResponse = (ShiftResponse) o;
                logRequestWithParams("DriverBreakStatus", 2, "", params, GsonInstrumentation.toJson(new Gson(), shiftResponse));

                // Status 1 is the only accepted answer. Any other status leaves the stored records
                // untouched and publishes you_cannot_change_status with an empty detail.
                if (shiftResponse.getStatus() == 1) {
                    // The cached record is changed in place and saved as the clock-in status
                    // below. A break therefore rewrites only its shiftBreak: 2 while on break, 1
                    // after it.
                    TimeStatus timeStatus = repository.getCachedTimeStatus();
                    long now = System.currentTimeMillis();

                    if (operation) {
                        timeStatus.setShiftBreak(2);
                        orderView.setBreakStartStatus(DateUtils.getCurrentTime());
                        DriverRepository driverRepository = repository;
                        // The break start record holds the current epoch milliseconds and 1.
                        // Ending the break resets it to (0, 0).
                        TimeStatus timeStatus1 = new TimeStatus(now, 1);
                        driverRepository.driverPrefs.setBreakStartedTime(timeStatus1);
                    } else {
                        // Ending a break also clears the at-store flag.
                        orderView.setAtStore(false);
                        timeStatus.setShiftBreak(1);
                        DriverRepository driverRepository = repository;
                        TimeStatus timeStatus1 = new TimeStatus(0, 0);
                        driverRepository.driverPrefs.setBreakStartedTime(timeStatus1);
                    }
                    refreshDriverState();
                    // The record is saved before the two reads below, so the republished records
                    // are read after the change is stored.
                    repository.driverPrefs.setClockInStatus(timeStatus);
                    shiftTimeStatusLiveData.setValue(repository.getTimeStatus());
                    timeStatusLiveData.setValue(repository.getCachedTimeStatus());
                } else {
                    errorLiveData.setValue(createErrorData(R.string.you_cannot_change_status, ""));
                }
            }

            @Override
            public void onError(Throwable t) {
                logRequestWithParams("DriverBreakStatus", 2, "", params, GsonInstrumentation.toJson(new Gson(), t));

                handleError(t);
                // The detail carries the throwable's message, and it is published after
                // handleError has run.
                errorLiveData.setValue(createErrorData(R.string.error_updating_break_status, t.getMessage()));
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        try {
            Single.wrap(call).observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        disposables.add(observer);
    }

    /**
     * operation true starts a shift and false ends it. The ongoing card-payment ids are cleared
     * before the request is sent, so they are gone even if the request fails or is refused.
     */
    public void updateShiftStatus(final boolean operation) {
        loadSession();
        final HashMap<String, String> params = new HashMap<>();
        params.put("imsi", loginResponse.getImsi());
        params.put("action", "shift");
        putDriverInfo(params);
        params.put("operation", String.valueOf(operation ? 1 : 0));
        putDriverInfo(params);
        orderView.setOngoingCardPaymentOrderId(null);
        orderView.setOngoingCardPaymentRequestId(null);

        SingleSource call = apiClient.firstService.postShiftAction(config.getProxyUrl(), params).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                ShiftResponse shiftResponse = (ShiftResponse) o;
                logRequestWithParams("DriverShiftStatus", 2, "", params, GsonInstrumentation.toJson(new Gson(), shiftResponse));
                if (shiftResponse.getStatus() == 1) {
                    // On either outcome the getTimeStatus record is zeroed (start time 0,
                    // shiftBreak 0) and stored as the break start, so no break survives a shift
                    // change.
                    TimeStatus timeStatus = repository.getTimeStatus();
                    timeStatus.setStartTime(0);
                    timeStatus.setShiftBreak(0);
                    repository.driverPrefs.setBreakStartedTime(timeStatus);
                    long now = System.currentTimeMillis();

                    if (operation) {
                        JobSchedule jobSchedule = new JobSchedule();
                        jobSchedule.setJobId(121212);
                        jobSchedule.setState(5);
                        // Alert alarms are set as minutes × 60, so 45 × 60 = 2700 puts this return
                        // alarm 45 minutes ahead.
                        jobSchedule.setAlarmAt(45 * 60);
                        jobSchedule.setTitle(context.getResources().getString(R.string.returning));
                        jobSchedule.setMessage(context.getResources().getString(R.string.promise_time_alert));
                        jobSchedule.setType("Return");
                        jobScheduleEvent.setValue(jobSchedule);
                        orderView.setAtStore(false);
                        orderView.setShiftStartStatus(DateUtils.getCurrentTime());

                        DriverRepository driverRepository = repository;
                        TimeStatus timeStatus1 = new TimeStatus(now, 1);
                        // The clock-in record becomes (now, 1). Ending the shift resets it to (0,
                        // 0).
                        driverRepository.driverPrefs.setClockInStatus(timeStatus1);

                        DriverRepository driverRepository1 = repository;
                        // The shift answer's list replaces all stored alerts before their
                        // reminders are scheduled.
                        driverRepository1.alertsDao.deleteAll();
                        driverRepository1.alertsDao.saveAll(shiftResponse.getAlerts());
                        getAlertTimeDifference(shiftResponse.getAlerts(), shiftResponse.getLastCashOutTime());

                    } else {
                        // Clears the shift labels, alerts and store locations, asks the socket
                        // service to refresh, then publishes a null job schedule.
                        clearShiftData();
                        refreshServices();
                        jobScheduleEvent.setValue(null);
                        orderView.setAtStore(false);

                        DriverRepository driverRepository = repository;
                        TimeStatus timeStatus1 = new TimeStatus(0, 0);
                        driverRepository.driverPrefs.setClockInStatus(timeStatus1);
                    }
                    refreshDriverState();
                    timeStatusLiveData.setValue(repository.getCachedTimeStatus());
                    shiftTimeStatusLiveData.setValue(repository.getTimeStatus());
                } else {
                    errorLiveData.setValue(createErrorData(R.string.you_cannot_change_status, ""));
                }
            }

            @Override
            public void onError(Throwable t) {
                logRequestWithParams("DriverShiftStatus", 2, "", params, GsonInstrumentation.toJson(new Gson(), t));
                handleError(t);
                errorLiveData.setValue(createErrorData(R.string.error_updating_shift_status, t.getMessage()));
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        try {
            Single.wrap(call).observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        disposables.add(observer);
    }

    /**
     * For each alert, computes how far off its reminder is: the UTC cash-out time plus the alert's
     * hour count plus one minute, minus now, in whole minutes. A positive gap posts a JobSchedule
     * with that delay in seconds and sets the stored alert state to 1; zero or less acknowledges
     * the alert at once. For example, cash-out 10:00:00 UTC, hour "2" and now 11:30 UTC give
     * 12:01, which is 31 minutes away, so the alarm is 1860. Nothing happens when cashOutTime is
     * null or the list is empty.
     */
    private void getAlertTimeDifference(List<Alerts> alerts, String cashOutTime) {
        if (cashOutTime != null && !alerts.isEmpty()) {
            for (Alerts alert : alerts) {
                String time = alert.getHour();
                // A new formatter is made for each alert, so every parse uses UTC even though the
                // zone is switched to the default after parsing.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date formatted = null;
                try {
                    formatted = sdf.parse(cashOutTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    Timber.i("getAlertTimeDifference formatted start Date exception" + e.getLocalizedMessage());
                }
                // The default zone affects only the log output; the parse above already used UTC.
                sdf.setTimeZone(TimeZone.getDefault());
                Timber.i("getAlertTimeDifference formatted cashout" + sdf.format(formatted));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(formatted);
                // getHour must be a decimal whole number, or parseInt throws NumberFormatException
                // and ends the loop.
                calendar.add(Calendar.HOUR, Integer.parseInt(time));
                calendar.add(Calendar.MINUTE, 1);
                Date time1 = calendar.getTime();
                Timber.i("getAlertTimeDifference formatted cashout+time" + sdf.format(time1));
                Date now = new Date();
                Timber.i("getAlertTimeDifference formatted now Date" + sdf.format(now));
                long diffInMin = time1.getTime() - now.getTime();
                // toMinutes truncates toward zero. A gap of 59 999 ms gives 0, and so does a gap
                // of -30 000 ms, so both alerts are acknowledged rather than scheduled.
                diffInMin = TimeUnit.MILLISECONDS.toMinutes(diffInMin);
                Timber.i("setAlertReminder" + diffInMin);

                if (diffInMin > 0) {
                    JobSchedule jobSchedule = new JobSchedule();
                    // The alert id must also parse as an int, because it becomes the job id.
                    jobSchedule.setJobId(Integer.parseInt(alert.getId()));
                    jobSchedule.setState(5);
                    jobSchedule.setAlarmAt(diffInMin * 60);
                    try {
                        // If reading the imsi throws, the stack trace is printed and the job is
                        // still published without an imsi.
                        jobSchedule.setImsi(loginResponse.getImsi());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jobSchedule.setTitle(context.getResources().getString(R.string.alerts));
                    jobSchedule.setMessage("You have cash warning/block message");
                    jobSchedule.setType("Alert");
                    jobScheduleEvent.setValue(jobSchedule);
                    repository.alertsDao.updateAlertState(alert.getId(), 1);
                } else {
                    acknowledgeService.sendAcknowledgeStatus(alert.getId());
                }
            }
        }
    }

    /**
     * Tells the server that the driver is at the store. DriverStatusCallback logs the answer,
     * publishes driver state 1 on success (0 on failure) and marks the driver at the store.
     */
    public void changeDriverStatus() {
        loadSession();
        HashMap<String, String> params = new HashMap<>();
        params.put("imsi", loginResponse.getImsi());
        params.put("action", "changeDriverStatus");
        putDriverInfo(params);
        // The callback keeps the same map, so its log entry shows the parameters that were sent.
        DriverStatusCallback observer = new DriverStatusCallback(this, params);
        // Unlike the other requests, this one subscribes through the fluent chain without the
        // NullPointerException wrapping.
        apiClient.postRequest(config.getProxyUrl(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The forced logout (socket event FLO): the driver is logged out as on the other screens, and
     * the logout status takes the order list back to the login screen.
     */
    public void fetchMessages() {
        logout();
    }

    /**
     * Republishes the stored records, as updateBreakStatus does after an answer: the break record
     * on shiftTimeStatusLiveData and the shift record on timeStatusLiveData.
     */
    public void refreshTimeStatus() {
        shiftTimeStatusLiveData.setValue(repository.getTimeStatus());
        timeStatusLiveData.setValue(repository.getCachedTimeStatus());
    }

    /**
     * Deletes the order's local records and republishes the cached list without it.
     */
    public void removeOrder(String orderId) {
        orderRepository.deleteByOrderIds(Collections.singletonList(orderId));
        publishOrders(orderRepository.getAllOrdersWithDetails());
    }

    /**
     * Drops what belongs to the shift that just ended: its start and break labels, its cash
     * alerts and the stores' location events.
     */
    public void clearShiftData() {
        orderView.setShiftStartStatus(null);
        orderView.setBreakStartStatus(null);
        repository.alertsDao.deleteAll();
        clearStoreLocations();
    }

    /**
     * Asks the socket service to refresh its manager, as OrderListActivity does when it is
     * created.
     */
    public void refreshServices() {
        // The broadcast is implicit, with action com.service.socket.data and the extra
        // driver_action=refresh_manager; any receiver registered for that action gets it.
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("driver_action", "refresh_manager");
        context.sendBroadcast(intent);
    }
}
