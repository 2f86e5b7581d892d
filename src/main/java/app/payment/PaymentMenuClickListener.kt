/*
 * Debounced click that opens the change-payment popup menu, anchored to the clicked view, with the
 * fragment handling the item clicks. A click within a second of the last one shows the proceed
 * toast instead.
 */
package app.payment

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.braratro.ondemandonduty.R

class PaymentMenuClickListener(private val fragment: PaymentFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val context = fragment.requireContext()
        val popupMenu = PopupMenu(context, v)
        popupMenu.setOnMenuItemClickListener(fragment)
        popupMenu.menuInflater.inflate(R.menu.changepayment_popup_menu, popupMenu.menu)
        popupMenu.show()
    }

    override fun onTooSoon() {
        PaymentFragment.showProceedToast(fragment)
    }
}
