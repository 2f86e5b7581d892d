/*
 * Handles taps on the payment fragment's collect button by dispatching on the button's current
 * label, and for some labels also on PaymentFragment.currentState. A tap may mark the payment
 * collected, switch the payment type, open the cash view, post a collect-as-cash request, or start
 * a card payment through routeByPartner. Every branch reads the button through fragment.view with
 * !!, so the listener must run only while the fragment's view exists.
 */
package app.payment

import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.braratro.ondemandonduty.R
import app.common.DateUtils

class CollectButtonClickListener(private val fragment: PaymentFragment) : DebouncedClickListener() {

    override fun onTooSoon() {
        fragment.showProceedToast()
    }

    override fun onDebouncedClick(v: View) {
        Log.i("event", "onPaymentCollectedClick called : ${PaymentFragment.currentState}")
        Log.i(
            "event",
            " onPaymentCollectedClick called : ${
                fragment.view?.findViewById<MaterialButton>(
                    R.id.collectButton
                )!!.text
            }"
        )
        // Labels are compared case-insensitively against string resources, so the label text acts
        // as state, and the back-to-dashboard label wins whatever currentState is.
        if (fragment.view?.findViewById<MaterialButton>(R.id.collectButton)!!.text.toString().equals(
                fragment.resources.getString(R.string.back_to_dashboard),
                true
            )
        ) {
            fragment.dismissProgressDialog()
            val viewModel = fragment.paymentViewModel
            viewModel.markPaymentCollected(
                fragment.getAmountText(fragment.orderDetail!!),
                fragment.lastPoint!!
            )
        } else if (fragment.view?.findViewById<MaterialButton>(R.id.collectButton)!!.text.toString().equals(
                fragment.resources.getString(R.string.change_payment_type),
                true
            )
        ) {
            fragment.changePaymentType()
        } else if (PaymentFragment.currentState == fragment.changeCodState &&
            fragment.view?.findViewById<MaterialButton>(R.id.collectButton)!!.text.toString().equals(
                fragment.resources.getString(R.string.collect_cash),
                true
            )
        ) {
            // Reached only when currentState is changeCodState and the label reads collect cash.
            fragment.showCodPaymentView()
        } else if (PaymentFragment.currentState == fragment.codState &&
            fragment.view?.findViewById<MaterialButton>(R.id.collectButton)!!.text.toString().equals(
                fragment.resources.getString(R.string.proceed),
                true
            )
        ) {
            // In codState with a proceed label, card orders are reset to cash on the server; the
            // check ignores case, so "credit card" also matches.
            if (fragment.orderDetail!!.pamentType.equals("CREDIT CARD", true)
            ) {
                fragment.dismissProgressDialog()
                val viewModel = fragment.paymentViewModel
                val orderId = fragment.orderDetail!!.externalId
                // beginRequest runs before posting, and ResetPaymentCallback receives the result.
                viewModel.beginRequest()
                // For an order with externalId "A1", the request carries action=collectAsCod,
                // order=A1, the current timestamp, and whatever putDriverInfo adds.
                val args: MutableMap<String, String> = HashMap()
                args["action"] = "collectAsCod"
                args["order"] = orderId
                args["time"] = DateUtils.getDateTimeStamp()
                viewModel.putDriverInfo(args)
                viewModel.syncApi.postOfflineItem(
                    orderId,
                    viewModel.config.proxyUrl,
                    args,
                    ResetPaymentCallback(viewModel)
                )
            } else {
                fragment.dismissProgressDialog()
                val viewModel = fragment.paymentViewModel
                viewModel.markPaymentCollected(
                    fragment.getAmountText(fragment.orderDetail!!),
                    fragment.lastPoint!!
                )
            }
        } else if (PaymentFragment.currentState == fragment.ccodState &&
            fragment.view?.findViewById<MaterialButton>(R.id.collectButton)!!.text.toString().equals(
                fragment.resources.getString(R.string.proceed),
                true
            )
        ) {
            // In ccodState a card order needs the network, so without it only the no-network view
            // is shown and nothing is sent; non-card orders skip this check.
            if (fragment.orderDetail!!.pamentType.equals("CREDIT CARD", true) &&
                !DateUtils.isNetworkAvailable(
                    fragment.requireContext()
                )
            ) {
                fragment.showNoNetworkView()
            } else {
                fragment.dismissProgressDialog()
                val viewModel = fragment.paymentViewModel
                // routeByPartner receives the order id and an InitiatePaymentAction that carries
                // the same id and the displayed amount text.
                viewModel.routeByPartner(
                    fragment.orderDetail!!.externalId,
                    InitiatePaymentAction(
                        viewModel,
                        fragment.orderDetail!!.externalId,
                        fragment.getAmountText(fragment.orderDetail!!)
                    )
                )
            }
        } else {
            // When no label and state pair matches, the fragment re-renders from the current order
            // detail; if orderDetail is null, nothing happens.
            fragment.orderDetail?.let { fragment.onOrderDetailUpdate(it) }
        }
    }
}
