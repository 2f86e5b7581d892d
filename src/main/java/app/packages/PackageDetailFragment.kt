/*
 * Shows an order's packages for selection, either by tapping or by barcode scan. onViewCreated
 * injects dependencies, takes the confirm callback from the activity when none was given, gets two
 * activity-scoped view models, wires click listeners and a back callback, then loads the order
 * named by the "external_id" argument and pushes its packages into the view model's LiveData.
 * Observers tied to the view lifecycle react to that data. The barcode callback matches the
 * scanned text against the selection adapter's full package list and adds a match to its selected
 * list, so selectionAdapter and quantityAdapter must be set before any scan arrives.
 */
package app.packages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.handlers.ArrivalClickListener
import app.handlers.ScanInputClickListener
import app.handlers.ScanResultClickListener
import app.payment.OrderProofViewModel
import app.ui.base.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import order.clubbing.PackagesObserver

@Instrumented
class PackageDetailFragment(@JvmField var confirmCallback: PackageConfirmCallback? = null) : Fragment(),
    TraceFieldInterface {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var packageViewModel: OrderRejectViewModel
    @JvmField var viewModelInitialized = false
    /**
     * Becomes true in onViewCreated right after packageViewModel is assigned; since that property
     * is lateinit, reading it before then throws.
     */
    @JvmField var viewModelReady = false
    /**
     * Read from the "REQUESTED_TYPE" argument; it stays null when the fragment has no arguments.
     */
    var requestedType: String? = null
    lateinit var orderDetail: OrderDetailResponse
    lateinit var packages: List<PointPackage>
    /**
     * Must be assigned before a scan selects a package, because the barcode callback refreshes it
     * together with the selection adapter.
     */
    lateinit var quantityAdapter: PackageQuantityAdapter
    @JvmField var selectionAdapter: PackageSelectionAdapter? = null
    /**
     * Holds the trace handed over through _nr_setTrace.
     */
    var _nr_trace: Trace? = null

    companion object {
        const val SCAN_REQUEST_CODE = 0x0000
    }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The enterMethod here is matched by exitMethod before returning, so the trace spans only
        // the inflation.
        TraceMachine.enterMethod(null, "DetailPackageFragment#onCreateView", null);
        val view = inflater.inflate(R.layout.detail_package_fragment, container, false)
        TraceMachine.exitMethod()
        return view
    }
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppComponent.inject(this)
        // A fragment the system recreated has no callback; the activity is the one it had.
        if (confirmCallback == null) confirmCallback = activity as? PackageConfirmCallback

        // Creates the activity-scoped order view model; the instance itself is not needed here
        ViewModelProvider(requireActivity(), viewModelFactory).get(OrderProofViewModel::class.java)
        // Both view models come from requireActivity(), so anything else using that owner gets the same
        // instances.
        packageViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrderRejectViewModel::class.java)
        viewModelReady = true

        (view?.findViewById<View>(R.id.confirmButton) as MaterialButton).setOnClickListener(
            PackageRefreshClickListener(this))

        (view?.findViewById<View>(R.id.selectAllImageView) as ImageView).setOnClickListener(
            ToggleClickListener(
                this
            )
        )
        (view?.findViewById<View>(R.id.scanImageView) as ImageView).setOnClickListener(
            ScanInputClickListener(
                this,
                1
            )
        )
        (view?.findViewById<View>(R.id.rejectTextView) as TextView).setOnClickListener(
            ScanResultClickListener(
                this,
                1
            )
        )
        (view?.findViewById<View>(R.id.backFromScan) as ImageView).setOnClickListener(
            ArrivalClickListener(
                this,
                2
            )
        )
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed, and a recreated view does not leave a second one behind.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, RejectBackCallback(this))

        if (arguments != null) {
            requestedType = requireArguments().getString("REQUESTED_TYPE")
            val externalId = requireArguments().getString("external_id")

            // orderDetail is lateinit and is only set here, so when there are no arguments any
            // later read of it throws.
            orderDetail = packageViewModel.orderRepository.getOrderDetail(externalId)
            // The value is set before the observer is added; LiveData still hands the latest value
            // to that observer once the view lifecycle is active.
            packageViewModel.packages.setValue(orderDetail.packages)
        }

        // These observers follow this fragment's view lifecycle.
        packageViewModel.packages.observe(viewLifecycleOwner, PackagesObserver(this, 1))

        packageViewModel.rejectReasons.observe(viewLifecycleOwner, OrderDetailObserver(this, 0))
    }

    val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Prevent duplicate scans
            (view?.findViewById<View>(R.id.barcodeScannerView) as DecoratedBarcodeView).barcodeView.pause()
            // Handler() binds to the looper of the calling thread; ScannerStopRunnable runs with
            // this fragment 2000 ms later.
            Handler().postDelayed(
                ScannerStopRunnable(
                    this@PackageDetailFragment
                ), 2000
            )
            (view?.findViewById<View>(R.id.barcodeScannerView) as DecoratedBarcodeView).setStatusText(result.text)
            val adapter = selectionAdapter!!
            val barcode = result.text
            // Only the first package whose number equals the scanned text is handled. For example,
            // scanning a number already in adapter.packages only shows "Item already scanned",
            // while a new match is marked selected, added, and refreshed in both adapters.
            for (pp in adapter.allPackages) {
                if (pp.number == barcode) {
                    if (!adapter.packages.contains(pp)) {
                        pp.isSelected = true
                        adapter.packages.add(pp)
                        adapter.notifyDataSetChanged()
                        quantityAdapter.notifyDataSetChanged()
                        return
                    }
                    Toast.makeText(adapter.context, "Item already scanned", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // Reached only when no package in allPackages has the scanned number.
            Toast.makeText(adapter.context, "Item not found in items list", Toast.LENGTH_SHORT).show()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }
}
