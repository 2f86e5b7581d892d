/*
 * Payment actions for one order and amount. initiatePayment resumes status checking if this
 * order's card payment is already ongoing. Otherwise it marks the order as ongoing and builds an
 * MposPaymentRequest from the stored config, the device id and the amount formatted to two
 * decimals. It then pushes that request on the IO scheduler, and PaymentInitiateCallback handles
 * the result on the main thread. The other two actions retry the payment, or reload the order
 * detail into the view model.
 */
package app.payment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import android.os.Handler
import com.braratro.ondemandonduty.model.mpos.MposPaymentRequest
import timber.log.Timber
import java.util.Locale

class InitiatePaymentAction(
    private val viewModel: PaymentViewModel,
    private val orderId: String,
    private val amount: String?
) : PaymentActions {

    override fun startPaymentFlow() {
        viewModel.retryPaymentOnClick(orderId, amount!!)
    }

    override fun reportMissingOrder() {
        Timber.e("event initiatePayment Order detail not found")
        viewModel.orderDetail.setValue(
            viewModel.orderRepository.getOrderDetail(orderId)
        )
    }

    override fun initiatePayment() {
        val paymentAmount = amount!!
        // A poll left from a payment no longer ongoing would move onto the new handler.
        if (!viewModel.isOngoingPaymentFor(orderId)) viewModel.stopPolling(viewModel.handler, viewModel.statusPoller)
        // A fresh Handler is installed on both branches, only after any stale poll on the previous
        // handler has been stopped.
        viewModel.handler = Handler()
        if (viewModel.isOngoingPaymentFor(orderId)) {
            viewModel.checkMposOrderStatus(ReferencePaymentStatusCallback(viewModel, orderId))
        } else {
            viewModel.resetOngoingPayment()
            viewModel.driverPreferenceManager.setOngoingCardPaymentOrderId(orderId)
            val detail = viewModel.driverPreferenceManager.detail
            val deviceId = viewModel.driverPreferenceManager.cardPaymentDeviceId
            // For example, an amount of "12.5" becomes "12.50". Locale.ENGLISH keeps a dot
            // separator whatever the device locale is, and a non-numeric amount throws
            // NumberFormatException.
            val formattedAmount = String.format(Locale.ENGLISH, "%.02f", paymentAmount.toDouble())
            val orderReference = viewModel.getOrderReference(detail)
            val accessCode = detail.accessCode
            val request = MposPaymentRequest("", deviceId, formattedAmount, orderReference, accessCode)
            viewModel.fetchConfig()
            val disposables = viewModel.disposables
            val single = viewModel.apiClient.mposService.pushOrderDetails(
                detail.apiUrl + "PushOrderDetails", request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = PaymentInitiateCallback(viewModel, orderId, request, detail)
            single.subscribe(observer)
            // The observer is kept in the view model's disposables together with its other
            // requests.
            disposables.add(observer)
        }
    }
}
