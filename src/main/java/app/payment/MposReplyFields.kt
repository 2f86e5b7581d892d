package app.payment

import android.os.Handler
import com.braratro.ondemandonduty.model.cardpaymentconfig.Detail
import com.braratro.ondemandonduty.model.mpos.MposPaymentCloseOrderResponse
import com.braratro.ondemandonduty.model.mpos.MposPaymentResponse

/**
 * The mPOS reply models keep the partner's field names (ReturnCode, RRN, TID ...); the payment code
 * reads them under these names.
 */
val MposPaymentResponse.returnCode: Int get() = ReturnCode
val MposPaymentResponse.rrn: String? get() = RRN
val MposPaymentResponse.amount: String? get() = Amount

val MposPaymentCloseOrderResponse.tid: String? get() = tID
val MposPaymentCloseOrderResponse.rrn: String? get() = rRN
val MposPaymentCloseOrderResponse.sn: String? get() = sN
val MposPaymentCloseOrderResponse.stan: String? get() = sTAN
val MposPaymentCloseOrderResponse.aid: String? get() = aID

/** The callbacks call the view model's companion helpers on the instance. */
fun PaymentViewModel.stopPolling(handler: Handler?, runnable: Runnable?) =
    PaymentViewModel.stopPolling(this, handler, runnable)

fun PaymentViewModel.saveNotification(from: String, detail: Detail, orderId: String, requestId: String?) =
    PaymentViewModel.saveNotification(this, from, detail, orderId, requestId)

fun PaymentViewModel.buildMposMessage(response: MposPaymentResponse): String =
    PaymentViewModel.buildMposMessage(response)
