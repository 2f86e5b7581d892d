/*
 * Handles clicks for four screens with one listener, choosing the branch by index and casting
 * target to the type that branch expects. Index 0 serves the calendar picker, 1 the
 * order-sequencing dialog, 2 a checkbox row, and any other value the profile bills menu. A target
 * that does not match its index throws ClassCastException when clicked, not when the listener is
 * built.
 */
package ui.clicks

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.library.calender.CalendarPickerView
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.model.SocketNotification
import com.braratro.ondemandonduty.ui.otherstatus.ClientReasonAdapter
import order.clubbing.OrderClubbingAdapter
import order.clubbing.OrderClubbingDialog
import order.clubbing.OrderRefreshListener
import app.profile.ProfileFragment
import java.util.HashMap

class ClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            DEFAULT_INDEX -> {  // CalendarFragment.onViewCreated()
                val this_ = target as CalendarFragment
                // With nothing selected only a toast is shown and the listener is not called.
                if (this_.requireView().findViewById<CalendarPickerView>(R.id.calendarView).selectedDates.isEmpty()) {
                    Toast.makeText(this_.context, "No dates selected", Toast.LENGTH_SHORT).show()
                } else {
                    val selectedDates = this_.requireView().findViewById<CalendarPickerView>(R.id.calendarView).selectedDates
                    this_.listener.onDatesSelected(selectedDates)
                }
            }
            1 -> {  // OrderClubbingDialog
                val this_ = target as OrderClubbingDialog
                // The adapter's list order is the user's new sequence and drives both the server
                // request and the local priorities.
                val orderClubbingAdapter = this_.requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter as OrderClubbingAdapter
                val orderClubbingViewModel = this_.orderClubbingViewModel
                val orderJobs = orderClubbingAdapter.orderList
                // Send the new order sequence to the server and store the sorting priorities locally
                orderClubbingViewModel.orderView.setOrderClubbingEnabled(false)
                orderClubbingViewModel.loadSession()
                val params = HashMap<String, String>()
                params["imsi"] = orderClubbingViewModel.loginResponse.imsi
                params["action"] = "sortOrders"
                // Each id is followed by a comma and dropLast removes the last one: ids 11 and 12
                // give "11,12," then "11,12"; an empty list stays "".
                var orderIds = ""
                for (order in orderJobs) {
                    orderIds = orderIds + order.externalId + ","
                }
                params["orders"] = orderIds.dropLast(1)
                params["offline"] = "0"
                orderClubbingViewModel.putDriverInfo(params)
                // Priorities are 1-based in list order, so the first order gets 1 and the third
                // gets 3.
                orderJobs.forEachIndexed { position, order ->
                    orderClubbingViewModel.orderRepository.orderDao.updateOrderSortingPriority(order.orderJobId, position + 1)
                }
                // Tells observers of notificationLiveData to refresh; nothing is sent if that
                // LiveData is null, and setValue works here because click callbacks run on the
                // main thread.
                val notification = SocketNotification()
                notification.type = "REFRESH_ORDERS"
                notification.text = "Local"
                orderClubbingViewModel.notificationLiveData?.setValue(notification)
                // Sends the same params to the proxy URL, with OrderRefreshListener handling the
                // reply.
                orderClubbingViewModel.configStore.postForm(
                        orderClubbingViewModel.config.proxyUrl, params, OrderRefreshListener(orderClubbingViewModel))
                this_.orderClubbingViewModel.orderView.setOrderClubbingEnabled(false)
                // Closes the dialog once the request is started, without waiting for the reply.
                this_.dismiss()
            }
            2 -> {  // PackageViewHolder
                val this_ = target as ClientReasonAdapter.PackageViewHolder
                // Flips the checkbox when the row is clicked; throws if the holder has no
                // checkBox.
                this_.checkBox!!.isChecked = !this_.checkBox!!.isChecked
            }
            else -> {  // ProfileFragment
                val this_ = target as ProfileFragment
                // billsExpanded makes the button a toggle: a second click hands the collapse to
                // resetOverlay.
                if (this_.billsExpanded) {
                    this_.resetOverlay()
                } else {
                    // Expanding shows the overlay and both option rows, swaps the icon to a close
                    // icon, rotates the button 180 degrees, greys its tint, and slides the rows up
                    // by standard_75 and standard_150 so they end at different heights.
                    this_.requireView().findViewById<View>(R.id.layout_transparent_overlay).visibility = View.VISIBLE
                    this_.billsExpanded = true
                    this_.requireView().findViewById<LinearLayout>(R.id.layout_bill_history).visibility = View.VISIBLE
                    this_.requireView().findViewById<LinearLayout>(R.id.layout_upload_bill).visibility = View.VISIBLE
                    this_.requireView().findViewById<FloatingActionButton>(R.id.button_bills).setImageDrawable(
                            ContextCompat.getDrawable(this_.requireContext(), R.drawable.ic_close))
                    this_.requireView().findViewById<FloatingActionButton>(R.id.button_bills).animate().rotationBy(180f)
                    this_.requireView().findViewById<FloatingActionButton>(R.id.button_bills).backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this_.requireContext(), R.color.button_gray_background))
                    this_.requireView().findViewById<LinearLayout>(R.id.layout_bill_history).animate().translationY(-this_.resources.getDimension(R.dimen.standard_75))
                    this_.requireView().findViewById<LinearLayout>(R.id.layout_upload_bill).animate().translationY(-this_.resources.getDimension(R.dimen.standard_150))
                }
            }
        }
    }

    companion object {
        /**
         * Must equal CalendarFragment's own DEFAULT_INDEX, since that fragment passes its value to
         * pick the calendar branch here.
         */
        private const val DEFAULT_INDEX = 0
    }
}
