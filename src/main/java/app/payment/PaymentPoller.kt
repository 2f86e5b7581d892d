package app.payment

import app.driver.PreferenceStore

/**
 * The status polling state of the ongoing card payment, kept in the preferences: the seconds
 * counted so far (compared with statusCallTimeout) and the request being polled. The ezetap start
 * sets the same two values itself; the mpos start sets them through here.
 */
class PaymentPoller(private val prefs: PreferenceStore) {

    fun setRetryCount(count: Int) {
        prefs.cardPaymentStatusTime = count
    }

    /** mpos gives no request id, so the order id stands for the request being polled. */
    fun setPendingOrderId(orderId: String) {
        prefs.ongoingCardPaymentRequestId = orderId
    }
}
