/*
 * Shows the packages being rejected and, for orders of type NORMAL, the reject reason widgets.
 * onCreateView inflates the layout first; onActivityCreated then injects dependencies, reads the
 * request type, package list, order detail and reason config from JSON string arguments, fills the
 * reason spinner, and wires the spinner and the free-text field to ReasonSpinnerListener and
 * ReasonTextWatcher. It then binds the packages to a RecyclerView and registers BackPressCallback.
 * Each of these steps reads the inflated view, so they depend on onCreateView having run.
 */
package app.packages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason
import com.braratro.ondemandonduty.model.packagereason.RejectReason
import javax.inject.Inject
import app.di.AppComponent
import app.payment.OrderProofViewModel
import com.google.gson.Gson
import app.ui.base.ViewModelFactory

@Instrumented
class RejectedPackageFragment(var reasonListener: ReasonListener? = null):Fragment(), TraceFieldInterface {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Parsed from the "packages" argument; it must be non-null by the time onActivityCreated
     * reaches the package list, or the !! throws.
     */
    var packageList: List<PointPackage>? = null
    /**
     * Built only when packageList has items; otherwise it stays null.
     */
    private var packageAdapter: PointPackageAdapter? = null
    private var orderDetail: OrderDetailResponse? = null
    /**
     * Copied from the "REQUESTED_TYPE" argument; it stays null when the fragment has no arguments.
     */
    var requestType: String? = null
    /**
     * Reason config from the "package_reject_reason" argument; when it is null, the spinner gets
     * no adapter and no listener.
     */
    var packageRejectReason: PackageRejectReason? = null
    var savedReason: String?=null

    /**
     * Runs after onCreateView, so view is already inflated here, and every view!! below relies on
     * that order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppComponent.inject(this)
        // A fragment the system recreated has no listener; its parent is the one it had.
        if (reasonListener == null) reasonListener = parentFragment as? ReasonListener

        // Both view models come from the activity's ViewModelStore, so other fragments of the same
        // activity that use this factory get the same instances.
        val rejectReasonViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(OrderProofViewModel::class.java)
        val rejectPackageViewModel =ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(OrderRejectViewModel::class.java)
        if (null != arguments) {
            requestType = requireArguments().getString("REQUESTED_TYPE")
            packageList = GsonInstrumentation.fromJson(Gson(), requireArguments().getString("packages"), object : TypeToken<List<PointPackage?>?>() {}.type) as List<PointPackage>?
            orderDetail = GsonInstrumentation.fromJson(Gson(), requireArguments().getString("order_detail"), OrderDetailResponse::class.java)
            packageRejectReason = GsonInstrumentation.fromJson(Gson(), requireArguments().getString("package_reject_reason"), PackageRejectReason::class.java)
            Log.i("OrderCompleteActivity","PackageConfirmFragment Rejected requestType"+GsonInstrumentation.toJson(Gson(),requestType))
            Log.i("OrderCompleteActivity","PackageConfirmFragment Rejected orderDetail"+GsonInstrumentation.toJson(Gson(),orderDetail))
            Log.i("OrderCompleteActivity","PackageConfirmFragment Rejected packageList"+GsonInstrumentation.toJson(Gson(),packageList))
            Log.i("OrderCompleteActivity","PackageConfirmFragment Rejected orderDetail"+GsonInstrumentation.toJson(Gson(),packageRejectReason))
        }

        if (packageRejectReason != null) {
            Log.d(
                "reasons",
                "Config params updated: ${GsonInstrumentation.toJson(Gson(),packageRejectReason)}"
            )
            var listP: List<RejectReason> = ArrayList()
            val list: MutableList<String?> = ArrayList()
            var listOfReasonsFinal: List<RejectReason>
            // With no config items, the spinner still gets an adapter, just an empty one.
            if( packageRejectReason!!.rejectReasonItem.isNotEmpty() ) {
                // Only the reasons configured for this client are offered
                for (rejectReasonItem in packageRejectReason!!.rejectReasonItem) {
                    // The name is matched ignoring case. If several items match, the last one's
                    // reasons win; if none match, listP stays empty and so does the spinner.
                    if (rejectReasonItem.clientName.equals("Carrefour", true)){
                        listP=rejectReasonItem.reasons
                    }
                }

                listOfReasonsFinal=listP
                // Each reason's second component becomes a spinner label, in list order, so three
                // matched reasons give three labels in the same order.
                for ((_, name) in listOfReasonsFinal) {
                    list.add(name)
                }
            }

            // Skipped while the fragment is detached, since requireActivity would throw.
            if (activity != null) {
                val adapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_item,
                    list
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                view!!.findViewById<Spinner>(R.id.reasonSpinner).adapter = adapter
                view!!.findViewById<Spinner>(R.id.reasonSpinner)
                    .onItemSelectedListener = ReasonSpinnerListener(this)
            }
        }
        // The free-text field is wired even when there is no reason config.
        view!!.findViewById<EditText>(R.id.customReasonEditText).addTextChangedListener(ReasonTextWatcher(this))
        // packageList must be non-null here, which requires the "packages" argument to be present.
        if (packageList!!.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(activity)
            packageAdapter = PointPackageAdapter(packageList!!,false)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = packageAdapter
            view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            // Reason widgets show only when orderType is "NORMAL" in any letter case (for example
            // "normal"). Any other type hides them, and so does an empty package list below.
            if (orderDetail!!.orderType.equals("NORMAL", true)) {
                setReasonVisibility(View.VISIBLE)
            } else {
                setReasonVisibility(View.GONE)
            }

        } else {
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            setReasonVisibility(View.GONE)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,BackPressCallback(this))
    }


    /**
     * Inflates without attaching to the container, since the fragment manager adds the view
     * itself; TraceMachine brackets the inflate for tracing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "RejectedPackageFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_reject_reason, container, false)
        TraceMachine.exitMethod()
        return view
    }

    /**
     * type is a View visibility constant (VISIBLE or GONE in this file). The spinner, its label
     * and the divider line always change together, and view must already exist.
     */
    fun setReasonVisibility(type: Int) {
        view!!.findViewById<Spinner>(R.id.reasonSpinner).visibility = type
        view!!.findViewById<TextView>(R.id.rejectedReasonTextview).visibility = type
        view!!.findViewById<View>(R.id.lineView).visibility = type
    }

    // Required by TraceFieldInterface; the trace is not kept
    override fun _nr_setTrace(trace: Trace?) {
    }


    /**
     * Defers to Fragment; there is no extra work on start or resume.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }
}
