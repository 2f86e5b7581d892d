/*
 * Lists the packages from the "packages" JSON argument in a RecyclerView, using a
 * PointPackageAdapter whose second argument is true, while RejectedPackageFragment passes false.
 * onCreateView inflates the layout. onActivityCreated then injects dependencies, reads the
 * arguments, binds the list and registers SignBackCallback, which reads requestType to decide
 * whether back may close the activity.
 */
package app.packages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import javax.inject.Inject
import app.di.AppComponent
import app.payment.OrderProofViewModel
import com.google.gson.Gson
import app.ui.base.ViewModelFactory

@Instrumented
class SelectedPackageFragment : Fragment(), TraceFieldInterface {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    var packageList: List<PointPackage>? = null
    private var packageAdapter: PointPackageAdapter? = null
     var requestType: String? = null

    /**
     * Runs after onCreateView, so view!! below finds the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppComponent.inject(this)
          // Both view models come from the activity's ViewModelStore, so other fragments of this
          // activity that use the same factory get the same instances.
          val rejectReasonViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(OrderProofViewModel::class.java)
        val rejectPackageViewModel =ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(OrderRejectViewModel::class.java)

        if (null != arguments) {
            requestType = requireArguments().getString("REQUESTED_TYPE")
            // The empty ArrayList is replaced on the next line by the parsed list.
            packageList = ArrayList<PointPackage>()
            packageList = GsonInstrumentation.fromJson(Gson(), requireArguments().getString("packages"), object : TypeToken<List<PointPackage?>?>() {}.type) as List<PointPackage>?
            Log.i("OrderCompleteActivity","PackageConfirmFragment Selected requestType"+GsonInstrumentation.toJson(Gson(),requestType))
            Log.i("OrderCompleteActivity","PackageConfirmFragment Selected packageList"+GsonInstrumentation.toJson(Gson(),packageList))
        }
        // Unlike the reject screen, the list is bound even when it is empty, and the
        // RecyclerView's visibility is never changed here.
        val layoutManager = LinearLayoutManager(activity)
        // packageList must be non-null here, which requires the fragment to have arguments that
        // include "packages", or the !! throws.
        packageAdapter = PointPackageAdapter(packageList!!,true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = packageAdapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,SignBackCallback(this))

    }


    /**
     * Inflates without attaching to the container, since the fragment manager adds the view;
     * TraceMachine brackets the inflate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "SelectedPackageFragment#onCreateView", null)
        val view = inflater.inflate(R.layout.fragment_packages, container, false)
        TraceMachine.exitMethod()
        return view
    }

    // Required by TraceFieldInterface; the trace is not kept
    override fun _nr_setTrace(trace: Trace?) {
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }
}
