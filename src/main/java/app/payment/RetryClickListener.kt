/*
 * Handles debounced taps on the retry button, choosing the action by its label. When the label
 * matches the get-status string, ignoring case, it asks the view model for the mPOS status.
 * Otherwise it shows the no-network view when offline, or routes a payment status check for the
 * order's external id. Taps that come too soon show a toast.
 */
package app.payment

import android.view.View
import app.payment.hasInternetConnectivity
import com.google.android.material.button.MaterialButton
import com.braratro.ondemandonduty.R

class RetryClickListener(val fragment: PaymentFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v:View) {
        val retryButton = fragment.view?.findViewById<View>(R.id.retryButton) as MaterialButton
        if (retryButton.text.toString().equals(fragment.resources.getString(R.string.get_status), true)){
            fragment.dismissProgressDialog()
            fragment.paymentViewModel.checkMposStatus()
        }else {
            if (!fragment.requireContext().hasInternetConnectivity()) {
                fragment.showNoNetworkView()
            } else {
                fragment.dismissProgressDialog()
                with(fragment.paymentViewModel) {
                    val orderDetail = fragment.orderDetail!!
                    val externalId = orderDetail.externalId
                    routeByPartner(orderId = externalId,
                        paymentActions = CheckPaymentStatusAction(viewModel = this,orderId = externalId))
                }
            }
        }
    }
    override fun onTooSoon() {
        fragment.showProceedToast()
    }
}
