/*
 * Debounced click that opens ScanActivity in payment-complete scan mode for the fragment's order,
 * with that order's external id attached. The result returns to the fragment's onActivityResult,
 * and a repeat click within a second shows the proceed toast.
 */
package app.payment

import android.content.Intent
import android.view.View
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.ui.barcode.ScanActivity

class ScanPaymentCompleteClickListener(private val fragment: PaymentFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val intent = Intent(fragment.context, ScanActivity::class.java)
        intent.putExtra("scan_type", "SCAN_PAYMENT_COMPLETE")
        // The fragment's orderDetail has to be set before this listener fires.
        val orderDetail: OrderDetailResponse = fragment.orderDetail!!
        intent.putExtra("external_id", orderDetail.externalId)
        // Request code for the payment complete scan result
        fragment.startActivityForResult(intent, 1011)
    }

    override fun onTooSoon() {
        PaymentFragment.showProceedToast(fragment)
    }
}
