/*
 * Reports the outcome of a payment reset request, with an empty message in both cases. Success
 * clears the view model's ongoing payment and then posts status 49, while an error posts status
 * 50.
 */
package app.payment

import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import app.driver.SyncApi

class ResetPaymentCallback(
        private val viewModel: PaymentViewModel) : SyncApi.ApiCallback<String> {

    override fun onError(errorData: ErrorData) {
        viewModel.paymentStatus.value = PaymentStatus(50, "")
    }

    override fun onSuccess(o: String) {
        viewModel.resetOngoingPayment()
        viewModel.paymentStatus.value = PaymentStatus(49, "")
    }
}
