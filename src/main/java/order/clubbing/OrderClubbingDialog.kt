/*
 * Shows the orders that can be clubbed in a non-cancelable dialog with a list the user can reorder
 * by dragging. onCreate sets a no-title style, onCreateView inflates the layout, and onViewCreated
 * does the rest: it injects dependencies, gets the view model, switches the order view into
 * clubbing mode, and observes the view model's orders to rebuild the list. It then reads the
 * orders and their related data from the repository DAOs and publishes them through the same
 * LiveData, which feeds that observer. New Relic TraceMachine calls bracket onCreate and
 * onCreateView.
 */
package order.clubbing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewModelFactory
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import ui.clicks.ClickListener
import app.di.AppComponent

@Instrumented
class OrderClubbingDialog : DialogFragment(), TraceFieldInterface {

    /**
     * It is filled by AppComponent.inject in onViewCreated, and this has to happen before
     * ViewModelProvider reads it.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var orderClubbingViewModel: OrderClubbingViewModel

    /**
     * One helper is shared across emissions; attaching it again to the same RecyclerView does
     * nothing in ItemTouchHelper.
     */
    val itemTouchHelper by lazy { ItemTouchHelper(OrderClubbingCallback()) }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts here and is closed by exitMethod at the end of onCreate.
        TraceMachine.startTracing("OrderClubbingDialog");
        try {
            TraceMachine.enterMethod(null, "OrderClubbingDialog#onCreate", null);
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "OrderClubbingDialog#onCreate", null);
        }
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.order_clubbing_dialog)
        TraceMachine.exitMethod();
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            TraceMachine.enterMethod(null, "OrderClubbingDialog#onCreateView", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "OrderClubbingDialog#onCreateView", null)
        }
        val view = inflater.inflate(R.layout.dialog_orders_clubbing, container, false)
        TraceMachine.exitMethod()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not cancel the dialog, which leaves the close button as
        // the way out.
        dialog?.setCancelable(false)
        AppComponent.inject(this)
        requireView().findViewById<TextView>(R.id.close_button).setOnClickListener {
            ClickListener(this, 1).onClick(it)
        }
        orderClubbingViewModel =
            ViewModelProvider(this, viewModelFactory)[OrderClubbingViewModel::class.java]
        orderClubbingViewModel.orderView.setOrderClubbingEnabled(true)
        // Each emission builds a fresh adapter over a mutable copy, so drag swaps reorder that
        // copy and not the list held by the LiveData.
        orderClubbingViewModel.orders.observe(viewLifecycleOwner) { orders ->
            val rvOrders = view.findViewById<RecyclerView>(R.id.rvOrders)
            val adapter = OrderClubbingAdapter(orders.toMutableList())
            itemTouchHelper.attachToRecyclerView(rvOrders)
            rvOrders.adapter = adapter
            val linearLayout = LinearLayoutManager(view.context)
            rvOrders.layoutManager = linearLayout
        }

        // Orders with priorities come first, followed by the others; each gets its points,
        // setups, proofs and packages attached
        val orderRepository = orderClubbingViewModel.orderRepository
        // The same status filter is used for both queries.
        val statuses = arrayListOf("New", "Active", "DELIVERY ATTEMPT", "Returning", "Done")
        val orders = orderRepository.orderDao.getOrderListWithPriorities(statuses)
        // Orders that have priorities come first, and the rest are appended after them.
        orders.addAll(orderRepository.orderDao.getOrderListWithoutPrioritiesReverted(statuses))
        for (order in orders) {
            val points = orderRepository.orderPointDao.getOrderPoints(order.orderJobId)
            // Setups and proofs are looked up by both the order's job id and the point's poiId.
            for (point in points) {
                point.basicSetups = orderRepository.basicSetupDao.getBasicSetup(order.orderJobId, point.poiId)
                point.pointProofs = orderRepository.pointProofDao.getPointProofs(order.orderJobId, point.poiId)
            }
            order.points = points
            order.packages = orderRepository.pointPackageDao.getPointPackages(order.orderJobId)
        }
        // The observer above receives this value once the view lifecycle reaches the started
        // state.
        orderClubbingViewModel.orders.setValue(orders)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    // The trace is not kept; the tracing calls pass null
    override fun _nr_setTrace(trace: Trace?) {
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
