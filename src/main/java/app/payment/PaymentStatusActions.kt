/*
 * Checks the state of the card payment stored as ongoing. startPaymentFlow queries the p2p/status
 * endpoint with the username, the app key and the stored request id, and hands the result to
 * StatusCheckCallback. initiatePayment calls CheckOrderStatus with the device id and order
 * reference, and OrderStatusCallback handles the result. Both requests subscribe on the IO
 * scheduler, deliver on the main thread and keep their observer in the view model's disposables,
 * while reportMissingOrder only logs.
 */
package app.payment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.braratro.ondemandonduty.model.ezetap.PaymentStatusRequest
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import timber.log.Timber

class PaymentStatusActions(private val viewModel: PaymentViewModel) : PaymentActions {

    override fun startPaymentFlow() {
        val detail = viewModel.driverPreferenceManager.detail
        val paymentStatusRequest = PaymentStatusRequest(
            detail.username, detail.appKey, viewModel.driverPreferenceManager.ongoingCardPaymentRequestId
        )
        viewModel.fetchConfig()
        val disposables = viewModel.disposables
        val single = viewModel.apiClient.ezetapService.getPaymentStatus(
            detail.apiUrl + "p2p/status", paymentStatusRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = StatusCheckCallback(
            viewModel, paymentStatusRequest, detail
        )
        single.subscribe(observer)
        disposables.add(observer)
    }

    override fun reportMissingOrder() {
        Timber.e("event getPartnerPaymentStatus Order detail not found")
    }

    override fun initiatePayment() {
        val detail = viewModel.driverPreferenceManager.detail
        // This uses a four-argument form with no amount, unlike the five-argument request that
        // pushes a new payment.
        val request = MposPaymentRequest(
            "",
            viewModel.driverPreferenceManager.cardPaymentDeviceId, viewModel.getOrderReference(detail), detail.accessCode
        )
        viewModel.fetchConfig()
        val disposables = viewModel.disposables
        val single = viewModel.apiClient.checkOrderStatus(
            detail.apiUrl + "CheckOrderStatus", request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = OrderStatusCallback(
            viewModel, request, detail
        )
        single.subscribe(observer)
        disposables.add(observer)
    }
}
