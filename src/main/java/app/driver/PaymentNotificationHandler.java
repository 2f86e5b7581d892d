/*
 * Reacts to socket notifications by cancelling card payment requests that are still pending for an
 * order. For a FIN or DE notification it reads the pending payment records stored for the order
 * named in the notification text. For each record whose partner type matches one of two partners,
 * it builds that partner's cancel request from the card payment configuration stored with the
 * record. Each cancel call runs on the IO scheduler, delivers its result on the Android main
 * thread to a per-record callback, and is tracked in the shared CompositeDisposable.
 */
package app.driver;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.payment.Notifications;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail;
import com.braratro.ondemandonduty.model.ezetap.PaymentCancelRequest;
import com.braratro.ondemandonduty.model.ezetap.PushTo;
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest;

import api.ApiServices;
import app.order.DriverRepository;

import java.util.List;
import java.util.Objects;

@Instrumented
public class PaymentNotificationHandler extends BasePresenter implements SocketListener {

    public ApiServices apiClient;
    public app.order.PaymentNotificationHandler repository;
    /**
     * Collects every cancel observer subscribed so far so they can be disposed together.
     */
    public CompositeDisposable disposables;

    public PaymentNotificationHandler(DriverRepository dataSource, PreferenceStore config, ApiServices apiClient,app.order.PaymentNotificationHandler repository) {
        super(dataSource, config);
        this.apiClient=apiClient;
        this.repository=repository;
        disposables=new CompositeDisposable();
    }

    @Override
    public void onSocketNotification(SocketNotification notification) {
        // The whole notification is serialized to the log before any check.
        Log.i("notification","payment notification"+new Gson().toJson(notification));

        if(notification.getType()==null){
            return;
        }

        // FIN and DE share one path; any other type falls out of the switch with nothing done.
        switch (notification.getType()){
            case "FIN":
            case "DE":

                // The notification text serves as the order id for the lookup of stored payment
                // records.
                List<Notifications> pendingNotifications=repository.paymentNotificationDao.getByOrderId(notification.getText(),0);
                Log.i("notification","payment notification db count "+pendingNotifications.size());
                for (Notifications orderNotification:pendingNotifications
                     ) {
                    // Partner type is compared case-insensitively; a record matching neither
                    // partner string is skipped.
                    if(orderNotification.getPaymentPartnerType().equalsIgnoreCase("ezetap")){

                        // The record keeps its card payment configuration as a JSON string, parsed
                        // here for credentials and the base API URL.
                        Detail cardPaymentConfig=new Gson().fromJson(orderNotification.getOrderCardPaymentConfig(),Detail.class);

                        PaymentCancelRequest cancelRequest=new PaymentCancelRequest(cardPaymentConfig.getPassword(),cardPaymentConfig.getUsername(),orderNotification.getPaymentRequestID(),
                                new PushTo(orderNotification.getPaymentRequestDeviceID()));
                        ensureSession();

                        // The cancel path is appended directly to the configured base URL with no
                        // separator added, so the stored URL must already end where the path can
                        // follow.
                        SingleSource cancelCall=apiClient.sixthService.cancelPayment(cardPaymentConfig.getApiUrl()+"p2p/cancel",cancelRequest).subscribeOn(Schedulers.io());
                        Scheduler resultScheduler=AndroidSchedulers.mainThread();
                        // The callback gets this handler and the record, so the result can be tied
                        // back to the pending payment record.
                        PaymentCallback observer=new PaymentCallback(this,orderNotification);
                        Objects.requireNonNull(observer,"observer is null");
                        // subscribe the observer through the wrapper that hands results over to the scheduler
                        try {
                            // Work runs on the IO scheduler and the result is observed on the main
                            // thread. A NullPointerException is rethrown unchanged; any other
                            // non-fatal throwable is wrapped in a NullPointerException with it as
                            // cause, after throwIfFatal has rethrown fatal errors.
                            Single.wrap(cancelCall).observeOn(resultScheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e); throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                        }
                        // Added once subscribed, so clearing the composite can cancel a request
                        // still in flight.
                        disposables.add(observer);
                    }
                    if(orderNotification.getPaymentPartnerType().equalsIgnoreCase("mpos")){

                        Detail cardPaymentConfig=new Gson().fromJson(orderNotification.getOrderCardPaymentConfig(),Detail.class);

                        // This partner's request is built from the record's device id and order
                        // number plus the access code from the configuration.
                        MposPaymentRequest cancelRequest=new MposPaymentRequest("",orderNotification.getPaymentRequestDeviceID(),
                                orderNotification.getOrderNumber(),cardPaymentConfig.getAccessCode());

                        ensureSession();

                        // Same scheduling and error wrapping as the first partner, against the
                        // base URL with CancelOrder appended.
                        SingleSource cancelCall=apiClient.submitMposPayment(cardPaymentConfig.getApiUrl()+"CancelOrder",cancelRequest).subscribeOn(Schedulers.io());
                        Scheduler resultScheduler=AndroidSchedulers.mainThread();
                        MposPaymentCallback observer=new MposPaymentCallback(this,orderNotification);
                        Objects.requireNonNull(observer,"observer is null");
                        // subscribe the observer through the wrapper that hands results over to the scheduler
                        try {
                            Single.wrap(cancelCall).observeOn(resultScheduler).subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e); throw (NullPointerException) new NullPointerException("subscribeActual failed").initCause(e);
                        }
                        disposables.add(observer);
                    }

                }


                break;

        }

    }
}
