/*
 * Debounced click that opens ScanActivity in device id scan mode and passes along the order's
 * external id. The scan result comes back to the fragment's onActivityResult, and a click within a
 * second of the last one shows the proceed toast instead.
 */
package app.payment

import android.content.Intent
import android.view.View
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.ui.barcode.ScanActivity

class ScanDeviceClickListener(private val fragment: PaymentFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val intent = Intent(fragment.context, ScanActivity::class.java)
        intent.putExtra("scan_type", "SCAN_CCOD_DEVICE_ID")
        // The fragment's orderDetail must be loaded before the click arrives.
        val orderDetail: OrderDetailResponse = fragment.orderDetail!!
        intent.putExtra("external_id", orderDetail.externalId)
        // Request code for the device id scan result
        fragment.startActivityForResult(intent, 1010)
    }

    override fun onTooSoon() {
        PaymentFragment.showProceedToast(fragment)
    }
}
