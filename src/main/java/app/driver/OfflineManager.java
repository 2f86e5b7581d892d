/*
 * Sends driver order, delivery, payment and GPS updates to two backend services. When a call
 * cannot be made or fails, it stores the request as an OfflineItem so it can be replayed later.
 * Each request method follows the same path: check the network (and, for most methods, whether the
 * repository already holds queued items for the same externalId), make a Retrofit call on the io
 * scheduler, deliver the result on the main thread, log it with logNetwork, and on error hand the
 * request to storeOfflineMessage or storeOfflineOrderStatus. Each queued item records an apiType
 * that notifySyncFinished uses to pick the replay service: 1 means secondService, and any other
 * value means sixthService. Every subscription made here is kept in the shared disposables
 * container.
 */
package app.driver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;
import com.braratro.ondemandonduty.model.ApiResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.model.OrderStatusResponse;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.gpsevent.LocationEventResponse;
import com.braratro.ondemandonduty.model.reached.ReachedResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;
import app.common.DateUtils;
import api.ApiServices;
import app.order.DriverRepository;
import app.order.OfflineItemRepository;
import app.order.detail.ReachResultCallback;

/**
 * login, prefs, loadSession, logNetwork and reportError are not declared in this class; they come
 * from its supertypes. The public request methods override the SyncApi contract, while the two
 * store methods are helpers of this class.
 */
@Instrumented
public class OfflineManager extends BasePresenter implements SyncApi {

    /**
     * Backs the offline queue: hasOfflineItems gates most online calls, and its offlineItemDao is
     * used directly to save items and to fetch the next item to replay.
     */
    public final OfflineItemRepository offlineRepository;
    /**
     * Used for every network-availability check and to send the refresh broadcast.
     */
    public final Context context;

    /**
     * Holds the two Retrofit services, secondService and sixthService. Each method picks one for
     * its live call, and the apiType stored with a queued item picks one again for the replay.
     */
    public final ApiServices apiServices;

    /**
     * Collects each Single subscription made here, including replay observers, so that they can be
     * disposed together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public OfflineManager(Context context,
                          ApiServices apiServices,
                          OfflineItemRepository offlineRepository,
                          DriverRepository orderRepository,
                          PreferenceStore preferenceStore) {
        // The superclass is built first, and start() runs last, so the session is loaded only
        // after context, apiServices and offlineRepository are assigned.
        super(orderRepository, preferenceStore);
        this.context = context;
        this.apiServices = apiServices;
        this.offlineRepository = offlineRepository;
        // Because start() is called from the constructor, a subclass overriding it would run
        // before the subclass's own fields are set.
        start();
    }

    /**
     * Static helper that takes the manager only to reach its context; it sends a notification with
     * type REFRESH_ORDERS and text "Server".
     */
    public static void broadcastRefreshOrders(OfflineManager offlineManager) {

        SocketNotification notification = new SocketNotification();
        notification.setType("REFRESH_ORDERS");
        notification.setText("Server");

        // The intent names no target component, so delivery depends on receivers registered for
        // this action; they must read the extra under the same key, "socket_data".
        Intent intent = new Intent();
        intent.setAction("com.service.socket.data");
        intent.putExtra("socket_data", notification);
        offlineManager.context.sendBroadcast(intent);

    }

    @Override
    public void fetchOrderStatus(final String externalId, final String url, final Map<String, String> params, final ApiCallback<OrderStatusResponse> callback) {
        // Calls the server only when the network is up and the repository reports no queued items
        // for this externalId. Otherwise the request joins the queue, so it is not sent ahead of
        // earlier queued requests for the same id.
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            // Work runs on the io scheduler and both observer methods run on the main thread, so
            // the callback is always invoked on the main thread.
            disposables.add(apiServices.sixthService.changePoiStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<OrderStatusResponse>() {
                        @Override
                        public void onSuccess(OrderStatusResponse orderStatusResponse) {
                            // The response is serialized back to JSON only for logging; the
                            // callback receives the object itself.
                            logNetwork("ChangePoiStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), orderStatusResponse));
                            callback.onSuccess(orderStatusResponse);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            reportError("UPDATE STATUS API", throwable);
                            logNetwork("ChangePoiStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            // A failed call is queued with apiType 0, which replays through
                            // sixthService, the same service used here. The caller then receives a
                            // status-1 response instead of the error.
                            storeOfflineOrderStatus(externalId, url, params, callback);
                        }
                    }));
        } else
            storeOfflineOrderStatus(externalId, url, params, callback);
    }

    @Override
    public void postPointProof(final String externalId,
                               final String url,
                               final Map<String, String> params,
                               final ApiCallback<String> callback) {

        // Same gate as fetchOrderStatus: the request is sent live only if it is online and nothing
        // is queued for this externalId.
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            // This call goes through secondService, so both queueing paths below store apiType 1,
            // and the replay goes through secondService as well; the apiName stored is 4.
            disposables.add(apiServices.secondService.changeRouteStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String orderStatusResponse) {
                            logNetwork("ChangeRouteStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), orderStatusResponse));
                            // The server's string body is passed to the caller unchanged.
                            callback.onSuccess(orderStatusResponse);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ChangeRouteStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE CHANGE ROUTE STATUS API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 1, 4);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 1, 4);
    }

    @Override
    public void fetchOrderDetails(final String externalId,
                                  final String url,
                                  final Map<String, String> params,
                                  final ApiCallback<OrderStatusResponse> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            // Uses the same arrivedQrCode endpoint as fetchRouteStatus, but it builds its result
            // differently on success.
            disposables.add(apiServices.sixthService.arrivedQrCode(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ReachedResponse>() {
                        @Override
                        public void onSuccess(ReachedResponse reachedResponse) {
                            logNetwork("ArrivedQRcode", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), reachedResponse));
                            // Only the status is copied from the ReachedResponse into a new
                            // OrderStatusResponse, because the callback expects that type.
                            OrderStatusResponse response = new OrderStatusResponse();
                            response.setStatus(reachedResponse.getStatus());
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ArrivedQRcode", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE ARRIVED QRCODE STATUS API", throwable);
                            // Queued through storeOfflineOrderStatus, which stores apiName 2 no
                            // matter which endpoint failed.
                            storeOfflineOrderStatus(externalId, url, params, callback);
                        }
                    }));
        } else
            storeOfflineOrderStatus(externalId, url, params, callback);
    }

    @Override
    public void postForm(String url, Map<String, String> params, ApiCallback<String> callback) {
        // Only network availability is checked here; there is no externalId, so queued items are
        // not consulted before sending.
        if (DateUtils.isNetworkAvailable(context)) {
            disposables.add(apiServices.sixthService.updateOrderPriorities(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse) {
                            // "-1" is logged as the id because this request has no externalId.
                            logNetwork("UpdateOrderPriorities", 1, "-1", params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                            // The status from ApiResponse is passed on as text; for example, a
                            // status of 1 reaches the caller as "1".
                            callback.onSuccess(apiResponse.getStatus().toString());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("UpdateOrderPriorities", 1, "-1", params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE ORDER PRIORITIES API", throwable);
                            // On this error path the item is stored under externalId "-1", the
                            // same as the offline path below.
                            storeOfflineMessage("-1", url, params, callback, 0, 9);
                        }
                    }));
        } else
            storeOfflineMessage("-1", url, params, callback, 0, 9);

    }

    @Override
    public void fetchRouteStatus(final String externalId,
                                 final String url,
                                 final Map<String, String> params, final ApiCallback<OrderStatusResponse> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            // Calls arrivedQrCode just as fetchOrderDetails does; the difference is in how the
            // result is reported.
            disposables.add(apiServices.sixthService.arrivedQrCode(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ReachedResponse>() {
                        @Override
                        public void onSuccess(ReachedResponse reachedResponse) {
                            logNetwork("ScannedQRcode", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), reachedResponse));
                            OrderStatusResponse response = new OrderStatusResponse();
                            // The caller always gets status 1 on success, whatever status the
                            // server returned; the body is used only for the log.
                            response.setStatus(1);
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ScannedQRcode", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE REACHED QRCODE STATUS API", throwable);
                            // A failure is queued like the other OrderStatusResponse methods, and
                            // the caller still receives status 1.
                            storeOfflineOrderStatus(externalId, url, params, callback);
                        }
                    }));
        } else
            storeOfflineOrderStatus(externalId, url, params, callback);

    }

    @Override
    public void postSignature(final String externalId,
                              final String url,
                              final Map<String, String> params,
                              final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // packageStatus returns a Retrofit Response wrapper. Retrofit delivers every HTTP
            // status code to onSuccess, so this branch has to check the code itself.
            disposables.add(apiServices.sixthService.packageStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<Response<ResponseBody>>() {
                        @Override
                        public void onSuccess(Response<ResponseBody> response) {
                            // For a non-2xx response, Retrofit's body() is null, so the log then
                            // holds the JSON for null.
                            logNetwork("PackageStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), response.body()));
                            // For example, code 200 or 204 reports "1" to the caller. Code 404 or
                            // 500 falls outside [200, 300), so the request is queued with apiType
                            // 2 (sixthService on replay) and apiName 5, and the caller still gets
                            // "1".
                            if (response.code() >= 200 && response.code() < 300)
                                callback.onSuccess("1");
                            else
                                storeOfflineMessage(externalId, url, params, callback, 2, 5);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("PackageStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE PACKAGE STATUS API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 2, 5);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 2, 5);
    }

    @Override
    public void postPicture(final String externalId,
                            final String url,
                            final Map<String, String> params,
                            final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // seenStatus is on secondService, so the queueing paths below store apiType 1 and
            // apiName 1.
            disposables.add(apiServices.secondService.seenStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String apiResponse) {
                            logNetwork("SeenStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                            // The server string is passed through unchanged.
                            callback.onSuccess(apiResponse);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("SeenStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE SEEN STATUS API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 1, 1);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 1, 1);
    }

    @Override
    public void fetchOrderJob(final String externalId,
                              final String url,
                              final Map<String, String> params,
                              final ApiCallback<OrderStatusResponse> callback) {
        // Unlike the other methods, a failure here is never queued: an error is reported to the
        // caller, or posted to the view model when offline.
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            disposables.add(apiServices.sixthService.reachedStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ReachedResponse>() {
                        @Override
                        public void onSuccess(ReachedResponse job) {
                            logNetwork("ReachedStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), job));
                            OrderStatusResponse response = new OrderStatusResponse();
                            // A null body is mapped to status 0 instead of failing, so the caller
                            // always gets a response object.
                            if (job != null)
                                response.setStatus(job.getStatus());
                            else response.setStatus(0);
                            callback.onSuccess(response);

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ReachedStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE REACHED STATUS API", throwable);
                            // On a network or server error, the caller receives onError with an
                            // ErrorData whose title is 1; nothing is stored.
                            ErrorData errorData = new ErrorData();
                            errorData.setTitle(1);
                            callback.onError(errorData);
                        }
                    }));
        } else {
            // The offline path does not call the callback. It casts the callback to
            // ReachResultCallback and posts the ErrorData to its view model's reachError LiveData,
            // so callers must pass a ReachResultCallback here, or the cast throws
            // ClassCastException. LiveData.postValue may be called from any thread.
            ErrorData errorData = new ErrorData();
            errorData.setTitle(1);
            ((ReachResultCallback) callback).viewModel.reachError.postValue(errorData);
        }

    }

    @Override
    public void fetchOrderSummary(final String externalId,
                                  final String url,
                                  final Map<String, String> params,
                                  final ApiCallback<OrderStatusResponse> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // Uses the arrivedForPickup endpoint on sixthService; results are mapped the same way
            // as in fetchOrderJob.
            disposables.add(apiServices.sixthService.arrivedForPickup(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ReachedResponse>() {
                        @Override
                        public void onSuccess(ReachedResponse job) {
                            logNetwork("ArrivedForPickupStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), job));
                            OrderStatusResponse response = new OrderStatusResponse();
                            // A null body gives status 0, as in fetchOrderJob.
                            if (job != null)
                                response.setStatus(job.getStatus());
                            else response.setStatus(0);
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // This error path logs the failure and queues the request, but unlike
                            // the other methods it does not call reportError.
                            logNetwork("ArrivedForPickupStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            storeOfflineOrderStatus(externalId, url, params, callback);
                        }
                    }));
        } else
            storeOfflineOrderStatus(externalId, url, params, callback);

    }

    @Override
    public void postNote(final String externalId,
                         final String url,
                         final Map<String, String> params,
                         final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // Payment collection goes through sixthService; the queueing paths store apiType 0 and
            // apiName 7.
            disposables.add(apiServices.sixthService.collectedPayment(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String body) {
                            logNetwork("CollectedPayment", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), body));
                            // The server body is passed to the caller as is.
                            callback.onSuccess(body);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("CollectedPayment", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE COLLECT PAYMENT API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 0, 7);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 0, 7);

    }

    @Override
    public void start() {
        // The session object inherited as login is logged as JSON under the tag "manager init"
        // before loadSession runs.
        Log.i("manager init", new StringBuilder("manager offline").append(GsonInstrumentation.toJson(new Gson(), login)).toString());
        loadSession();
    }

    @Override
    public void postOfflineItem(String externalId, final String url, final Map<String, String> params, final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {
            // changePaymentType is on sixthService; a failure, or being offline, queues the
            // request with apiType 0 and apiName 6.
            disposables.add(apiServices.sixthService.changePaymentType(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String body) {
                            logNetwork("ChangePaymentType", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), body));
                            // The raw server string goes to the caller.
                            callback.onSuccess(body);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ChangePaymentType", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("CHANGE PAYMENT API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 0, 6);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 0, 6);
    }

    @Override
    public void postEndSignature(final String externalId,
                                 final String url,
                                 final Map<String, String> params,
                                 final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // otherStatus is on sixthService. Queued items use apiType 2, which replays through
            // sixthService because only 1 selects secondService, and apiName 3.
            disposables.add(apiServices.sixthService.otherStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String apiResponse) {
                            logNetwork("OtherStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                            // The caller gets "1" whatever the server returned; the body only goes
                            // to the log.
                            callback.onSuccess("1");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("OtherStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("OTHER STATUS API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 2, 3);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 2, 3);
    }

    @Override
    public void postPointProofUpdate(final String externalId,
                                     final String url,
                                     final Map<String, String> params,
                                     final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // The proof-of-delivery document goes through sixthService. It is queued with apiType
            // 0 and apiName 7, the same pair postNote stores.
            disposables.add(apiServices.sixthService.proofOfDeliveryDocument(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse apiResponse) {
                            logNetwork("ProofOfDeliveryDocument", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                            // The ApiResponse status is converted to its string form for the
                            // caller.
                            callback.onSuccess(apiResponse.getStatus().toString());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ProofOfDeliveryDocument", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.getStackTrace()));
                            reportError("UPDATE PROOF OF DELIVERY API", throwable);
                            storeOfflineMessage(externalId, url, params, callback, 0, 7);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 0, 7);

    }

    @Override
    public void postRoutePoint(final String externalId, final String url, final Map<String, String> params, final ApiCallback<String> callback) {
        // Only the network is checked, so GPS events are sent live even while other items for the
        // same externalId are still queued.
        if (DateUtils.isNetworkAvailable(context)) {
            disposables.add(apiServices.sixthService.driverGpsEvent(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<LocationEventResponse>() {
                        @Override
                        public void onSuccess(LocationEventResponse response) {
                            logNetwork("DriverGPSEvent", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), response));
                            // Success is reported as "1"; the LocationEventResponse is used only
                            // in the log.
                            callback.onSuccess("1");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("DriverGPSEvent", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE GPS EVENT API", throwable);
                            // A failed GPS event is queued with apiType 0 (sixthService on replay)
                            // and apiName 8.
                            storeOfflineMessage(externalId, url, params, callback, 0, 8);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 0, 8);

    }

    @Override
    public boolean getOfflineItem() {
        // Returns true when the repository holds at least one queued item for any externalId. The
        // full list is loaded just to test whether it is empty.
        return !offlineRepository.getOfflineItems().isEmpty();
    }

    // Queues the request for a later retry and reports it to the caller as accepted.
    public final void storeOfflineOrderStatus(final String externalId,
                                              final String url,
                                              final Map<String, String> requestMap,
                                              final ApiCallback<OrderStatusResponse> callback) {
        // The full request map goes to the Timber log before it is stored.
        String text = new StringBuilder(" Storing offline message: ").append(requestMap.toString()).toString();
        Timber.i(text);
        OfflineItem offlineItem = new OfflineItem();
        // The "offline" flag is overwritten only when the caller's map already has that key, and
        // it is changed in place, so the caller's map keeps "offline" set to "1" afterwards. A map
        // without the key is stored as it is.
        if (requestMap.containsKey("offline"))
            requestMap.put("offline", "1");
        // The map is stored as JSON; notifySyncFinished turns it back into a map with
        // DateUtils.toMap before replaying it.
        offlineItem.setRequest(GsonInstrumentation.toJson(new Gson(), requestMap));
        offlineItem.setUrl(url);
        offlineItem.setExternalId(externalId);
        // apiType 0 sends the replay through sixthService. apiName is fixed at 2 for all five
        // callers: fetchOrderStatus, fetchOrderDetails, fetchRouteStatus, fetchOrderSummary and
        // fetchOrderList.
        offlineItem.setApiType(0);
        offlineItem.setApiName(2);
        // The save runs on the calling thread; on the error paths above, that is the main thread
        // because of observeOn.
        offlineRepository.offlineItemDao.save(offlineItem);
        OrderStatusResponse orderStatusResponse = new OrderStatusResponse();
        // The caller receives status 1, the same value fetchRouteStatus reports after a live
        // success.
        orderStatusResponse.setStatus(1);
        callback.onSuccess(orderStatusResponse);
    }

    // Queues the request for a later retry and reports it to the caller as accepted.
    public void storeOfflineMessage(final String externalId,
                                    final String url,
                                    final Map<String, String> requestMap,
                                    final ApiCallback<String> callback,
                                    final int apiType,
                                    final int apiName) {
        String text = new StringBuilder("Storing offline message: ").append(requestMap.toString()).toString();
        Timber.i(text);
        OfflineItem offlineItem = new OfflineItem();
        if (requestMap.containsKey("offline"))
            requestMap.put("offline", "1");
        offlineItem.setRequest(GsonInstrumentation.toJson(new Gson(), requestMap));
        offlineItem.setUrl(url);
        // apiType comes from the caller and decides the replay service. For example, postPicture
        // passes 1, which sends the replay through secondService; postSignature passes 2, and like
        // 0 it falls through to sixthService.
        offlineItem.setApiType(apiType);
        offlineItem.setExternalId(externalId);
        offlineItem.setApiName(apiName);
        // Saved synchronously on whatever thread called this method, before the caller is
        // answered.
        offlineRepository.offlineItemDao.save(offlineItem);
        // Every queued String request is answered with "1", the same value several of the live
        // paths report on success.
        callback.onSuccess("1");
    }

    @Override
    public void fetchOrderList(final String externalId,
                               final String url,
                               final Map<String, String> params,
                               final ApiCallback<OrderStatusResponse> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // arrivedGeofence is on sixthService; its status is copied into the
            // OrderStatusResponse as in fetchOrderDetails.
            disposables.add(apiServices.sixthService.arrivedGeofence(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<ReachedResponse>() {
                        @Override
                        public void onSuccess(ReachedResponse reachedResponse) {
                            logNetwork("ArrivedGeofence", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), reachedResponse));
                            OrderStatusResponse response = new OrderStatusResponse();
                            response.setStatus(reachedResponse.getStatus());
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ArrivedGeofence", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("UPDATE ARRIVED GEOFENCE STATUS API", throwable);
                            // Queued through storeOfflineOrderStatus with apiType 0 and apiName 2,
                            // and the caller receives status 1.
                            storeOfflineOrderStatus(externalId, url, params, callback);
                        }
                    }));
        } else
            storeOfflineOrderStatus(externalId, url, params, callback);
    }

    // Replays the next queued offline request, if there is one.
    @Override
    public void notifySyncFinished() {

        // Takes a single item from the DAO, or null when nothing is queued; which item comes first
        // depends on the DAO's query. Each call replays at most one item.
        final OfflineItem item = offlineRepository.offlineItemDao.getOfflineItem();
        if (item != null) {
            // The upload-state flag is set to true while an item is being replayed, and to false
            // as soon as the queue returns nothing.
            prefs.setOfflineUploadState(true);
            String msg = "Offline request" + GsonInstrumentation.toJson(new Gson(), item.getRequest());
            Timber.i(msg);
            // The stored apiType picks the service. An item saved with apiType 1 (postPointProof,
            // postPicture, postCustomerSign) is sent through secondService, while 0 or 2 goes to
            // sixthService. Both use sendOfflineRequest with the stored URL and the rebuilt map.
            Single<Response<ResponseBody>> core = ((item.getApiType() == 1) ?
                    apiServices.secondService.sendOfflineRequest(item.getUrl(), DateUtils.toMap(item.getRequest())) :
                    apiServices.sixthService.sendOfflineRequest(item.getUrl(), DateUtils.toMap(item.getRequest())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // The observer is given this manager and the item being replayed, so it can act on
            // that item once the response arrives.
            OfflineSyncObserver observer = new OfflineSyncObserver(this, item);
            // The observer is subscribed first and then added to disposables; being a Disposable
            // itself, it can be disposed with the rest.
            core.subscribe(observer);
            disposables.add(observer);
        } else {
            prefs.setOfflineUploadState(false);
        }


    }

    @Override
    public void postCustomerSign(final String externalId, final String url, final Map<String, String> params, final ApiCallback<String> callback) {
        if (DateUtils.isNetworkAvailable(context) && !offlineRepository.hasOfflineItems(externalId)) {

            // receivedStatus is on secondService, so the queueing paths store apiType 1 and
            // apiName 0.
            disposables.add(apiServices.secondService.receivedStatus(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String apiResponse) {
                            logNetwork("ReceivedStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), apiResponse));
                            Timber.i("POST ORDER RECEIVED SUCCESSFULL");
                            // Success is reported as "1" after the log line; the server body is
                            // used only in the log.
                            callback.onSuccess("1");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            logNetwork("ReceivedStatus", 1, externalId, params, GsonInstrumentation.toJson(new Gson(), throwable.fillInStackTrace()));
                            reportError("POST ORDER RECEIVED API", throwable);
                            // Besides the general error report, a warning with the exception
                            // message is written to Timber before the request is queued.
                            Timber.w("POST ORDER RECEIVED FAILED " + throwable.getMessage());
                            // apiType 1 routes the replay back to secondaryApi, the service used
                            // by the online call here.
                            storeOfflineMessage(externalId, url, params, callback, 1, 0);
                        }
                    }));
        } else
            storeOfflineMessage(externalId, url, params, callback, 1, 0);

    }
}
