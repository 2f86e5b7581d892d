/*
 * Handles card payments for orders through two gateways, chosen by the order's ccod_partners
 * value: a p2p flow (partner "ezetap") and an mpos order flow. Every gateway reply becomes a
 * numbered PaymentStatus. The order being paid, the gateway request id and a status timer are
 * stored in driverPreferenceManager, so starting, polling, cancelling and resetting all read and
 * write the same stored fields. A typical p2p path runs through retryPaymentOnClick, which starts
 * the request, and then statusPoller, which sends the ongoing order through routeByPartner every
 * few seconds until stopPolling removes it. Network calls run on the io scheduler, deliver on the
 * main thread and are added to disposables; results reach the screen through paymentStatus or a
 * ResultCallback.
 */
package app.payment

import android.os.Handler
import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.ApiServices
import app.common.DateUtils
import app.driver.DriverStateSource
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.order.DriverNotificationRepository
import app.order.DriverRepository
import app.order.OrderRepository
import app.order.PaymentNotificationHandler
import app.socket.SocketManager
import app.ui.LogoutViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.Point
import com.braratro.ondemandonduty.db.entity.payment.Notifications
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail
import com.braratro.ondemandonduty.model.ezetap.DisplayAttributes
import com.braratro.ondemandonduty.model.ezetap.PaymentCancelRequest
import com.braratro.ondemandonduty.model.ezetap.PaymentRequest
import com.braratro.ondemandonduty.model.ezetap.PaymentResponse
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.ezetap.PaymentStatusResponse
import com.braratro.ondemandonduty.model.ezetap.PaymentTransactionRequest
import com.braratro.ondemandonduty.model.ezetap.PushTo
import com.braratro.ondemandonduty.model.mpos.MposPaymentCloseOrderResponse
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.StringTokenizer

/**
 * Passes every constructor dependency except socketManager and paymentNotificationRepositoryImpl
 * to LogoutViewModel. The methods below share state only through driverPreferenceManager, handler
 * and the LiveData fields, so flows that run together see each other's writes to the stored order
 * id and request id.
 */
@Instrumented
class PaymentViewModel(
    apiServices: ApiServices,
    driverStateSource: DriverStateSource,
    driverRepository: DriverRepository,
    socketManager: SocketManager,
    timeService: SyncApi,
    prefs: PreferenceStore,
    orderRepository: OrderRepository,
    driverNotificationRepository: DriverNotificationRepository,
    paymentNotificationRepositoryImpl: PaymentNotificationHandler
) : LogoutViewModel(apiServices, driverStateSource, driverRepository, timeService, prefs, driverNotificationRepository, orderRepository) {
    /**
     * Single outlet for statuses shown on screen. Every write here uses setValue, which Android
     * requires on the main thread; the callbacks that write it run there because each request is
     * observed on AndroidSchedulers.mainThread().
     */
    val paymentStatus = MutableLiveData<PaymentStatus>()
    val orderDetail = MutableLiveData<OrderDetailResponse>()
    /**
     * Null until retryPaymentOnClick starts a p2p payment. That method replaces it with a new
     * Handler bound to the calling thread's Looper, and statusPoller and stopPolling both go
     * through it.
     */
    var handler: Handler? = null
    /** Sets the polling state of an mpos payment (PaymentInitiateCallback). */
    val poller = PaymentPoller(driverPreferenceManager)
    /**
     * Exposes the repository so the companion's saveNotification can reach its DAO through a view
     * model instance.
     */
    val paymentNotificationRepo = paymentNotificationRepositoryImpl
    /**
     * Repeating poll for the ongoing payment. retryPaymentOnClick first posts it 20 seconds after
     * a successful start, and each run then reposts itself, so it keeps running until stopPolling
     * removes it from the same handler.
     */
    val statusPoller: Runnable = object : Runnable {
        override fun run() {
            val card = driverPreferenceManager.detail
            // A statusCallRetry of 0 falls back to 5 seconds; for example, 0 gives a 5 s period
            // and 8 gives an 8 s period.
            val duration = if (card.statusCallRetry != 0) card.statusCallRetry else 5
            // Adds each period to the 30 set at start, so with a 5 s period the stored time reads
            // 35, 40, 45 on successive runs.
            driverPreferenceManager.cardPaymentStatusTime = driverPreferenceManager.cardPaymentStatusTime + duration
            // Goes through routeByPartner so the gateway is re-read from the stored order on each
            // run; PaymentStatusActions receives this view model to act on the result.
            routeByPartner(driverPreferenceManager.ongoingCardPaymentOrderId, PaymentStatusActions(this@PaymentViewModel))
            // Repeat every duration seconds
            handler!!.postDelayed(this, duration * 1000.toLong())
        }
    }

    /**
     * Check which payment GATEWAY the client is using. Ezetap / Mpos
     * @param orderId - unique id
     * @param paymentActions - interface
     */
    fun routeByPartner(orderId: String, paymentActions: PaymentActions) {
        // The partner name is matched ignoring case, so "EZETAP" or "Mpos" also route. A missing
        // order, a null ccod_partners or any other partner name ends in reportMissingOrder, and
        // exactly one of the three actions runs per call.
        val orderDetail = orderRepository.getOrderDetail(orderId)
        if (orderDetail != null && orderDetail.ccod_partners != null) {
            if (orderDetail.ccod_partners.equals("ezetap", true)) {
                paymentActions.startPaymentFlow()
            } else if (orderDetail.ccod_partners.equals("mpos", true)) {
                paymentActions.initiatePayment()
            } else {
                paymentActions.reportMissingOrder()
            }
        } else {
            paymentActions.reportMissingOrder()
        }
    }

    /**
     * Asks the p2p gateway for the state of the ongoing transaction and reports it through
     * statusCallback. A successful reply with status AUTHORIZED gives id 10 and one with PENDING
     * gives 52, both with a transaction message. A failed reply with realCode TXN_NO_RESULTS gives
     * 12, any other reply 11 and a transport error 14, and these three carry the error text.
     */
    fun getEzetapTransactionStatus(statusCallback: ResultCallback<PaymentStatus>) {
        val card = driverPreferenceManager.detail
        var extRefId: String = ""
        // For clientId 72 the reference is the last word of the order description; otherwise it is
        // the stored order's externalId. Both branches read ongoingCardPaymentOrderId, so it must
        // be set before this runs.
        if (card.clientId == 72) {
            extRefId = getLastToken(getOrderDescription())
        } else {
            extRefId = orderRepository.getOrderDetail(driverPreferenceManager.ongoingCardPaymentOrderId).externalId
        }

        val request = PaymentTransactionRequest(card.appKey, card.username, extRefId)

        fetchConfig()
        // The endpoint is apiUrl with "txn/details" appended directly, so the stored apiUrl must
        // end with its own separator for the path to be well formed.
        disposables.add(apiClient.service.fetchTransactionDetails(card.apiUrl + "txn/details", request)
                .subscribeOn(Schedulers.io()) //Use Work thread for do job
                .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                .subscribeWith(object : DisposableSingleObserver<PaymentStatusResponse>() {
                    override fun onSuccess(result: PaymentStatusResponse) {

                        // Each request and reply pair is logged as JSON before the reply is
                        // interpreted, so unexpected replies are recorded too.
                        logRequest("EzetapPaymentTransactionDetail", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), result))
                        // The checks run in order and each needs a non-null status. A successful
                        // reply whose status is null or anything other than AUTHORIZED or PENDING
                        // skips the realCode branch, which needs success to be false, and ends as
                        // id 11.
                        if (result.success && result.status != null && result.status.equals("AUTHORIZED", true)) {
                            statusCallback.accept(PaymentStatus(10, buildEzetapMessage(result)))
                        } else if (result.success && result.status != null && result.status.equals("PENDING", true)) {
                            statusCallback.accept(PaymentStatus(52, buildEzetapMessage(result)))
                        } else if (!result.success && result.realCode != null && result.realCode.equals("TXN_NO_RESULTS", true)) {
                            statusCallback.accept(PaymentStatus(12, result.errorMessage))
                        } else {
                            statusCallback.accept(PaymentStatus(11, result.errorMessage))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // On failure the throwable is serialized in place of a response, so the
                        // log keeps the same shape as on success.
                        logRequest("EzetapPaymentTransactionDetail", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), throwable.fillInStackTrace()))
                        statusCallback.accept(PaymentStatus(14, throwable.localizedMessage))
                        throwable.printStackTrace()
                    }
                }))
    }

    /**
     * Returns the last space-separated word: "Order Ref 12345" gives "12345", and an empty or
     * all-space string gives "". Only the space character splits, so tabs and newlines stay inside
     * a word.
     */
    fun getLastToken(fullName: String): String {
        var lastToken = ""
        val tokenizer = StringTokenizer(fullName, " ")
        while (tokenizer.hasMoreTokens()) {
            lastToken = tokenizer.nextToken()
        }
        return lastToken
    }

    /**
     * Runs the mpos status check and publishes the result. Status 41, which checkMposOrderStatus
     * gives for returnCode 10 or 11, clears the stored payment before the value is posted, so
     * observers already see the reset state.
     */
    fun checkMposStatus() {
        checkMposOrderStatus(object : ResultCallback<PaymentStatus> {
            override fun accept(status: PaymentStatus) {
                if (status.id == 41) {
                    resetOngoingPayment()
                }
                paymentStatus.setValue(status)
            }
        })
    }

    /**
     * To fetch the status of Online Payments
     */
    fun checkMposOrderStatus(statusCallback: ResultCallback<PaymentStatus>) {
        // Looks up the ongoing mpos order by its reference and device id and maps returnCode to a
        // status id: 9 to 39 with the transaction message, 8 to 40, 10 or 11 to 41, 12 to 42,
        // anything else to 43, and a transport error to 44. For example, returnCode 11 yields id
        // 41 with "Transaction Expired".
        val card = driverPreferenceManager.detail
        val deviceId = driverPreferenceManager.cardPaymentDeviceId
        // getOrderReference reads the stored ongoing order id, so that id must already be set.
        val orderRef = getOrderReference(card)
        val accessCode = card.accessCode
        // The first request field is always empty here, as it is in cancelMposOrder.
        val request = MposPaymentRequest("", deviceId, orderRef, accessCode)


        fetchConfig()
        disposables.add(apiClient.submitMposPayment(card.apiUrl + "CheckOrderStatus", request)
                .subscribeOn(Schedulers.io()) //Use Work thread for do job
                .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                .subscribeWith(object : DisposableSingleObserver<MposPaymentResponse>() {
                    override fun onSuccess(result: MposPaymentResponse) {
                        logRequest("MposPaymentTransactionDetail", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), result))

                        if (result.returnCode == 9) {
                            /* paid for this order */
                            paymentNotificationRepo.loadByOrderId(driverPreferenceManager.ongoingCardPaymentOrderId)
                            statusCallback.accept(PaymentStatus(39, buildMposMessage(result)))
                        } else if (result.returnCode == 8) {
                            statusCallback.accept(PaymentStatus(40, getReturnCodeMessage(result.returnCode)))
                        } else if (result.returnCode == 10 || result.returnCode == 11) {
                            //Order cancelled or expired
                            statusCallback.accept(PaymentStatus(41, getReturnCodeMessage(result.returnCode)))
                        } else if (result.returnCode == 12) {
                            statusCallback.accept(PaymentStatus(42, getReturnCodeMessage(result.returnCode)))
                        } else {
                            statusCallback.accept(PaymentStatus(43, getReturnCodeMessage(result.returnCode)))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        logRequest("MposPaymentTransactionDetail", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), throwable.fillInStackTrace()))
                        throwable.printStackTrace()
                        statusCallback.accept(PaymentStatus(44, throwable.localizedMessage))
                    }
                }))
    }

    /**
     * Returns the ongoing order's description when it is non-null, otherwise its externalId. An
     * empty description is returned as it is, which then makes getLastToken return "".
     */
    fun getOrderDescription(): String {
        val orderDetail = orderRepository.getOrderDetail(driverPreferenceManager.ongoingCardPaymentOrderId)

        if (orderDetail != null) {
            if (orderDetail.description != null) {
                return orderDetail.description
            }
        }
        return orderDetail!!.externalId


    }

    /**
     * Picks the reference the mpos gateway uses: with clientId 72 it is the last word of the order
     * description, otherwise the stored ongoing order id itself. For example, description
     * "Delivery 7788" under client 72 gives "7788"; both branches depend on
     * ongoingCardPaymentOrderId.
     */
    fun getOrderReference(card: Detail): String {
        var orderRef: String = ""

        if (card.clientId == 72) {
            orderRef = getLastToken(getOrderDescription())
        } else {
            orderRef = driverPreferenceManager.ongoingCardPaymentOrderId
        }
        return orderRef
    }


    companion object {
        /**
         * For example, txnId "T1", amount 50 and currencyCode "INR" give "Transaction Id:
         * T1\nAmount: 50 INR". A null field is concatenated as the text "null".
         */
        fun buildEzetapMessage(success: PaymentStatusResponse): String = "Transaction Id: " + success.txnId + "\nAmount: " + success.amount + " " + success.currencyCode

        /**
         * Same layout for mpos, using rrn as the transaction id and a fixed "SAR" suffix whatever
         * the reply contains.
         */
        fun buildMposMessage(success: MposPaymentResponse): String = "Transaction Id: " + success.rrn + "\nAmount: " + success.amount + " SAR"


        /**
         * Stores a record of a started payment with state 0, the partner name from, the whole
         * config as JSON, the device id and the request id, which may be null. For clientId 72 the
         * order number comes from the description of the order stored in driverPreferenceManager,
         * not of orderId, so callers set the ongoing order first, as retryPaymentOnClick does.
         */
        fun saveNotification(viewModel: PaymentViewModel, from: String, detail: Detail, orderId: String, p2pRequestId: String?) {
            val notification = Notifications()
            notification.notificationState = 0
            notification.paymentPartnerType = from
            notification.orderCardPaymentConfig = GsonInstrumentation.toJson(Gson(), detail)
            notification.orderId = orderId

            val extRefId = detail.clientId;
            if (extRefId == 72) {
                notification.orderNumber = viewModel.getLastToken(viewModel.getOrderDescription())
            } else {
                notification.orderNumber = orderId
            }

            notification.paymentRequestDeviceID = viewModel.driverPreferenceManager.cardPaymentDeviceId
            notification.paymentRequestID = p2pRequestId
            notification.createdTime = DateUtils.currentTime()
            viewModel.paymentNotificationRepo.paymentNotificationDao.save(notification)
        }

        /**
         * Removes every pending post of runnable from handler. It does nothing when either
         * argument is null, so calling it before any payment has started has no effect.
         */
        fun stopPolling(paymentViewModel: PaymentViewModel, handler: Handler?, runnable: Runnable?) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable)
            }
        }
    }

    /**
     * Starts or restarts a p2p payment for orderId. If a request for this order is still open, it
     * first asks the gateway to cancel it. Ids 15 and 16 mean the request is gone, so the stored
     * payment is cleared and the method calls itself, now taking the start branch because
     * isOngoingPaymentFor has turned false. Any other cancel result leads to a status query
     * handled by RetryPaymentStatusCallback instead of a new start.
     */
    fun retryPaymentOnClick(orderId: String, amount: String) {

        if (isOngoingPaymentFor(orderId)) {
            //cancel the ongoing payment request before retrying
            cancelEzetapPayment(object : ResultCallback<PaymentStatus> {
                override fun accept(status: PaymentStatus) {
                    //nothing left to cancel, start again
                    if (status.id == 15 || status.id == 16) {
                        resetOngoingPayment()
                        retryPaymentOnClick(orderId, amount)
                    } else {
                        //refresh view
                        Log.i("refreshView", "view model getTransactionDetailOnRetryClickCancelFailed")
                        getEzetapTransactionStatus(RetryPaymentStatusCallback(this@PaymentViewModel, orderId, amount))
                    }
                }
            })
        } else {
            // Clears stored state and stops the old poller before the new handler replaces the
            // field. removeCallbacks only reaches posts on the handler it is called on, so
            // stopping after the replacement would leave the old handler's statusPoller running.
            resetOngoingPayment()
            stopPolling(this, handler, statusPoller)
            handler = Handler()
            // Set after resetOngoingPayment, which blanks it, and before getOrderDescription and
            // saveNotification, which read it.
            driverPreferenceManager.ongoingCardPaymentOrderId = orderId
            val orderDetail: OrderDetailResponse = orderRepository.getOrderDetail(orderId)
            // When no card config is stored yet, putCcodPartners is called with this order so that
            // driverPreferenceManager.detail can be read on the following line.
            if (driverPreferenceManager.detail == null) {
                //load the card payment config of this order
                putCcodPartners(orderDetail)
            }
            val card = driverPreferenceManager.detail
            val accountDetails = ArrayList<DisplayAttributes>()
            accountDetails.add(DisplayAttributes("Order No"))
            // Same reference rule as getOrderReference: the last description word for clientId 72,
            // otherwise the order id.
            val extRefId: String? = if (card.clientId == 72) getLastToken(getOrderDescription()) else driverPreferenceManager.ongoingCardPaymentOrderId

            val point = orderRepository.getOrderDetail(orderId)?.firstPoint
            // An order with no first point sends an empty store id.
            val storeId: String = if (point != null) point.storeId else ""

            // The request pushes the payment to cardPaymentDeviceId, carries the single "Order No"
            // display attribute and passes amount through as the caller's string.
            val request = PaymentRequest(card.appKey, card.username,
                    "", extRefId!!, orderId,
                    storeId, amount, "", "CARD", PushTo(driverPreferenceManager.cardPaymentDeviceId), accountDetails)

            fetchConfig()
            disposables.add(apiClient.service.startPayment(card.apiUrl + "p2p/start", request)
                    .subscribeOn(Schedulers.io()) //Use Work thread for do job
                    .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                    .subscribeWith(object : DisposableSingleObserver<PaymentResponse>() {
                        override fun onSuccess(result: PaymentResponse) {
                            logRequest("InitiateEzetapPayment", 1, orderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), result))
                            // Only a successful start records a notification and stores
                            // p2pRequestId, which is what lets isOngoingPaymentFor and
                            // cancelEzetapPayment find this request. A rejected start emits id 2
                            // and leaves no request id stored.
                            if (result.success) {

                                saveNotification(this@PaymentViewModel, "ezetap", card, orderId, result.p2pRequestId)

                                //status of Payment message
                                // poll the payment status after 20 seconds
                                paymentStatus.setValue(PaymentStatus(1, result.message))

                                driverPreferenceManager.ongoingCardPaymentRequestId = result.p2pRequestId
                                // The status time starts at 30 and the first poll waits 20 000 ms;
                                // each later poll adds its own period, as statusPoller shows.
                                driverPreferenceManager.cardPaymentStatusTime = 30
                                handler!!.postDelayed(statusPoller, 20000)
                            } else {
                                paymentStatus.setValue(PaymentStatus(2, result.errorMessage))
                            }
                        }

                        override fun onError(error: Throwable) {
                            error.printStackTrace()
                            // A transport error stops any poller and emits id 3 with the error
                            // text; the order id stored above stays in place.
                            stopPolling(this@PaymentViewModel, handler, statusPoller)

                            paymentStatus.setValue(PaymentStatus(3, error.localizedMessage))
                            logRequest("InitiateEzetapPayment", 1, orderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), error.fillInStackTrace()))
                        }
                    }))
        }


    }

    /**
     * True only when the stored order id is non-empty, equals orderId ignoring case, and a
     * non-empty request id is stored. For example, stored "ab12" with request id "R9" matches
     * "AB12", but after resetOngoingPayment both fields are "" and nothing matches.
     */
    fun isOngoingPaymentFor(orderId: String): Boolean {
        return (driverPreferenceManager.ongoingCardPaymentOrderId != null
                && driverPreferenceManager.ongoingCardPaymentOrderId.length > 0
                && driverPreferenceManager.ongoingCardPaymentOrderId.equals(orderId, true)
                && driverPreferenceManager.ongoingCardPaymentRequestId != null
                && driverPreferenceManager.ongoingCardPaymentRequestId.length != 0)
    }

    /**
     * Clears the stored payment, records paymentMethod against the point's orderJobId through the
     * order DAO, then emits id 51 with an empty message.
     */
    fun markPaymentCollected(paymentMethod: String, point: Point) {
        resetOngoingPayment()

        orderRepository.orderDao.updateCollectedPayment(point.orderJobId, paymentMethod)
        paymentStatus.setValue(PaymentStatus(51, ""))
    }

    /**
     * Cancels the stored p2p request on the push device, signed with the config's password and
     * username. Results: 15 on success, carrying the p2pRequestId as its message; 16 when the
     * gateway reports the request skipped, expired or already cancelled; 17 when payment is
     * initiated or already completed; 18 for any other reply; and 19 on a transport error.
     */
    fun cancelEzetapPayment(statusCallback: ResultCallback<PaymentStatus>) {
        val card = driverPreferenceManager.detail

        Log.i("cancelEzetapPayment", "cancelEzetapPayment")
        val request = PaymentCancelRequest(
                card.password, card.username, driverPreferenceManager.ongoingCardPaymentRequestId, PushTo(driverPreferenceManager.cardPaymentDeviceId))

        fetchConfig()

        disposables.add(apiClient.service.cancelPayment(card.apiUrl + "p2p/cancel", request)
                .subscribeOn(Schedulers.io()) //Use Work thread for do job
                .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                .subscribeWith(object : DisposableSingleObserver<PaymentResponse>() {
                    override fun onSuccess(result: PaymentResponse) {
                        logRequest("EzetapPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), result))

                        // Ids 15 and 16 clear the stored payment because nothing is left to
                        // cancel. 17 and 18 keep it, so isOngoingPaymentFor still matches this
                        // order afterwards.
                        if (result.success) {
                            resetOngoingPayment()
                            statusCallback.accept(PaymentStatus(15, result.p2pRequestId))
                        } else if (result.realCode != null && result.realCode.equals("P2P_ALREADY_SKIPPED_ON_USER_END", true)) {
                            resetOngoingPayment()
                            statusCallback.accept(PaymentStatus(16, result.errorMessage))
                        } else if (result.realCode != null && result.realCode.equals("P2P_NOTIFICATION_EXPIRED", true)) {
                            resetOngoingPayment()
                            statusCallback.accept(PaymentStatus(16, result.errorMessage))
                        } else if (result.realCode != null && result.realCode.equals("P2P_DUPLICATE_CANCEL_REQUEST", true)) {
                            resetOngoingPayment()
                            statusCallback.accept(PaymentStatus(16, result.errorMessage))
                        } else if (result.realCode != null && (result.realCode.equals("P2P_PAYMENT_INITIATED", true) || result.realCode.equals("P2P_ALREADY_COMPLETED", true))) {
                            //id  = 17 , pending state failed to cancel
                            statusCallback.accept(PaymentStatus(17, result.errorMessage))
                        } else {
                            statusCallback.accept(PaymentStatus(18, result.errorMessage))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        logRequest("EzetapPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), throwable.fillInStackTrace()))
                        statusCallback.accept(PaymentStatus(19, throwable.localizedMessage))
                        throwable.printStackTrace()
                    }
                }))
    }


    /**
     * Cancels the mpos order. orderId is stored as the ongoing order first because
     * getOrderReference and the logs read it from driverPreferenceManager. returnCode 0 clears
     * stored state and gives 27, 7 gives 29, 10 gives 30 and any other code 31; a transport error
     * also stops the poller and gives 32.
     */
    fun cancelMposOrder(orderId: String, statusCallback: ResultCallback<PaymentStatus>) {
        driverPreferenceManager.ongoingCardPaymentOrderId = orderId
        val card = driverPreferenceManager.detail
        val deviceId = driverPreferenceManager.cardPaymentDeviceId
        val orderRef = getOrderReference(card)
        val accessCode = card.accessCode
        val request = MposPaymentRequest("", deviceId, orderRef, accessCode)

        fetchConfig()

        disposables.add(apiClient.submitMposPayment(card.apiUrl + "CancelOrder", request)
                .subscribeOn(Schedulers.io()) //Use Work thread for do job
                .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                .subscribeWith(object : DisposableSingleObserver<MposPaymentResponse>() {
                    override fun onSuccess(result: MposPaymentResponse) {
                        logRequest("MposPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), result))
                        if (result.returnCode == 0) {
                            //transaction cancel successfully
                            resetOngoingPayment()
                            statusCallback.accept(PaymentStatus(27, getReturnCodeMessage(result.returnCode)))
                        } else if (result.returnCode == 7) {
                            //already paid for this order
                            statusCallback.accept(PaymentStatus(29, getReturnCodeMessage(result.returnCode)))
                        } else if (result.returnCode == 10) {
                            //Transaction canceled
                            statusCallback.accept(PaymentStatus(30, getReturnCodeMessage(result.returnCode)))
                        } else {
                            statusCallback.accept(PaymentStatus(31, getReturnCodeMessage(result.returnCode)))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        logRequest("MposPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), throwable.fillInStackTrace()))
                        throwable.printStackTrace()
                        stopPolling(this@PaymentViewModel, handler, statusPoller)
                        statusCallback.accept(PaymentStatus(32, throwable.localizedMessage))
                    }
                }))
    }

    /**
     * Blanks the order id and request id to "" and the timer to 0. It does not stop statusPoller,
     * which callers do separately through stopPolling.
     */
    fun resetOngoingPayment() {
        driverPreferenceManager.ongoingCardPaymentOrderId = ""
        driverPreferenceManager.ongoingCardPaymentRequestId = ""
        driverPreferenceManager.cardPaymentStatusTime = 0
    }

    /**
     * Handles the result read from a scanned code. Only when its orderId equals the current order
     * reference, ignoring case, is it forwarded to the CloseOrder endpoint together with the
     * config's accessCode. Otherwise, including when orderId is null, the order status is checked
     * instead.
     */
    fun closeOrderOnScan(result: MposPaymentCloseOrderResponse) {
        Log.i("closeOrderDetail", "closeOrderDetail closeOrderOnScan" + GsonInstrumentation.toJson(Gson(), result))

        val card = driverPreferenceManager.detail

        if (result.orderId != null
                && result.orderId.equals(getOrderReference(card), true)) {
            //close this order api call
            val statusCallback = object : ResultCallback<PaymentStatus> {
                override fun accept(status: PaymentStatus) {
                    // Ids 25 and 26 are both shown as 24 with the same message.
                    // getReturnCodeMessage has no text for 25 or 26, so that message is "".
                    if (status.id == 25 || status.id == 26) {
                        paymentStatus.setValue(PaymentStatus(24, status.message))
                    } else {
                        paymentStatus.setValue(status)
                    }
                }
            }

            val card = driverPreferenceManager.detail
            // Copies each field of the scanned result into the request and adds accessCode from
            // the stored config.
            val request = MposPaymentResponse(result.returnCode, result.tid, result.orderId, result.rrn, result.sn, result.statusCode, result.actionCode, result.authCode, result.amount, result.dateTime, result.stan, result.cardSchemeId, result.cardNum, result.cardExp, result.cardScheme, result.cardType, result.aid, result.bankid, result.merchantID, card.accessCode)

            fetchConfig()

            disposables.add(apiClient.mposService.postMposPaymentResult(card.apiUrl + "CloseOrder", request)
                    .subscribeOn(Schedulers.io()) //Use Work thread for do job
                    .observeOn(AndroidSchedulers.mainThread()) //all UI purpose Main
                    .subscribeWith(object : DisposableSingleObserver<MposPaymentResponse>() {
                        override fun onSuccess(response: MposPaymentResponse) {
                            Log.i("IsSearchingWorkOfferin", "closeOrder Data" + GsonInstrumentation.toJson(Gson(), response))
                            logRequest("MposPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), response))
                            // Mapping: 25 to 25, 26 to 26, 8 to 28, 9 to 33, 10 or 11 to 34, any
                            // other code to 35, and a transport error to 36 after the poller is
                            // stopped.
                            if (response.returnCode == 25) {
                                statusCallback.accept(PaymentStatus(25, getReturnCodeMessage(response.returnCode)))
                            } else if (response.returnCode == 26) {
                                statusCallback.accept(PaymentStatus(26, getReturnCodeMessage(response.returnCode)))
                            } else if (response.returnCode == 8) {
                                statusCallback.accept(PaymentStatus(28, getReturnCodeMessage(response.returnCode)))
                            } else if (response.returnCode == 9) {
                                statusCallback.accept(PaymentStatus(33, getReturnCodeMessage(response.returnCode)))
                            } else if (response.returnCode == 10 || response.returnCode == 11) {
                                statusCallback.accept(PaymentStatus(34, getReturnCodeMessage(response.returnCode)))
                            } else {
                                statusCallback.accept(PaymentStatus(35, getReturnCodeMessage(response.returnCode)))
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            logRequest("MposPaymentCancel", 1, driverPreferenceManager.ongoingCardPaymentOrderId, GsonInstrumentation.toJson(Gson(), request), GsonInstrumentation.toJson(Gson(), throwable.fillInStackTrace()))
                            throwable.printStackTrace()
                            stopPolling(this@PaymentViewModel, handler, statusPoller)

                            statusCallback.accept(PaymentStatus(36, throwable.localizedMessage))
                        }
                    }))
        } else {
            //incorrect qr code scanned, check the order status instead
            checkMposStatus()
        }

    }

    /**
     * Text for gateway return codes 0 through 12. Any other code, including negatives and the 25
     * and 26 that CloseOrder can return, gives an empty string.
     */
    fun getReturnCodeMessage(returnCode: Int): String {
        return when (returnCode) {
            0 -> "Transaction Success"
            1 -> "Transaction Failed"
            2 -> "There is pending transaction on device"
            3 -> "Invalid amount"
            4 -> "Invalid device SN or terminal ID"
            5 -> "Invalid Access code"
            6 -> "Invalid API request"
            7 -> "Already paid for this order"
            8 -> "Payment pending"
            9 -> "Transaction completed"
            10 -> "Transaction canceled"
            11 -> "Transaction Expired"
            12 -> "Transaction not found"
            else -> ""
        }
    }
}
