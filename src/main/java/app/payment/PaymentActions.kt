/*
 * Three payment operations, implemented by InitiatePaymentAction and PaymentStatusActions.
 */
package app.payment

interface PaymentActions {
    fun startPaymentFlow()
    fun reportMissingOrder()
    fun initiatePayment()
}
