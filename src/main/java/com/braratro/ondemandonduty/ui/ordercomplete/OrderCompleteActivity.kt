/*
 * Runs an order-completion screen: onCreate gets an OrderProofViewModel, attaches one observer to
 * each of its LiveData streams and, on a fresh start only, loads the order detail and proofs for
 * the "externalId" intent extra. getNextStep reads orderProofs to find the first unfinished proof
 * type. As a PackageConfirmCallback, submitPackages shows the reused PackageDetailFragment with
 * the chosen packages, while submitOrder serializes the order, packages and reject reason to JSON
 * for a new PackageConfirmFragment. Both replace whatever sits in R.id.container.
 */
package com.braratro.ondemandonduty.ui.ordercomplete

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.handlers.PaymentObserver
import app.handlers.StepObserver
import app.packages.PackageConfirmCallback
import app.packages.PackageConfirmFragment
import app.packages.PackageDetailFragment
import app.payment.ActivityDataObserver
import app.payment.LocationObserver
import app.payment.MultiActionObserver
import app.payment.OrderDetailAndShiftObserver
import app.payment.OrderProofViewModel
import app.payment.OrderStatusObserver
import app.payment.ProofSentObserver
import app.payment.ProofSubmittedObserver
import app.payment.RefreshObserver
import app.payment.StatusUpdateObserver
import app.ui.base.JobAwareActivity
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.OrderProof
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason
import androidx.core.os.bundleOf

@Instrumented
class OrderCompleteActivity : JobAwareActivity(), PackageConfirmCallback {

    @JvmField var orderDetail: OrderDetailResponse? = null

    lateinit var orderCompleteViewModel: OrderProofViewModel

    /**
     * Nothing in this class assigns it; getNextStep needs it set first because it dereferences it
     * with !!.
     */
    @JvmField var orderProofs: List<OrderProof>? = null

    /**
     * Created once in onCreate and reused, so every submitPackages call puts the same instance
     * back into the container.
     */
    lateinit var packageDetailFragment: PackageDetailFragment

    /**
     * Returns null when the intent has no extras or no "externalId" entry.
     */
    fun getExternalId(): String? {
        val extras = intent.extras
        val grpExternalId: String? = extras?.getString("externalId", null)
        return grpExternalId
    }

    fun getPackageFragment(): PackageDetailFragment {
        return packageDetailFragment
    }

    /**
     * Returns the type of the first unfinished proof in list order, else "Done"; for proofs
     * [finished, unfinished of type "PHOTO", unfinished of type "SIGN"] it returns "PHOTO", and
     * for an empty or all-finished list "Done".
     */
    fun getNextStep(): String {
        var type = "Done"
        for (orderProof in orderProofs!!) {
            if (!orderProof.isFinished) {
                type = orderProof.type
                break
            }
        }
        return type
    }

    fun openFragment(bundle: Bundle, fragment: Fragment) {
        fragment.setArguments(bundle)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Replace removes the fragment already in the container, and with no back stack entry the
        // back key does not return to it; commit runs asynchronously and throws if called after
        // the activity state is saved.
        transaction.replace(R.id.container, fragment, null)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageDetailFragment =
            PackageDetailFragment(this)

        NewRelic.setInteractionName("OrderCompleteActivity")

        orderCompleteViewModel =
            ViewModelProvider(this.viewModelStore, viewModelFactory).get(OrderProofViewModel::class.java)
        // All observers are registered before the initial load below, so the values set there
        // reach them once the lifecycle reaches STARTED.
        orderCompleteViewModel.fileType.observe(this, StepObserver(this, 1))
        orderCompleteViewModel.orderDetail.observe(
            this,
            OrderDetailAndShiftObserver(this, 0)
        )
        orderCompleteViewModel.orderProofs.observe(this, MultiActionObserver(this, 0))
        orderCompleteViewModel.message.observe(this, OrderStatusObserver(this, 0))
        orderCompleteViewModel.shouldClose.observe(
            this,
            RefreshObserver(this, 0)
        )
        orderCompleteViewModel.cancelled.observe(
            this,
            LocationObserver(this, 0)
        )
        orderCompleteViewModel.orderCompleted.observe(
            this,
            StatusUpdateObserver(this, 0)
        )
        orderCompleteViewModel.proofSaved.observe(
            this,
            ActivityDataObserver(this, 0)
        )
        orderCompleteViewModel.proofSent.observe(
            this,
            ProofSentObserver(this, 0)
        )
        orderCompleteViewModel.proofSubmitted.observe(
            this,
            ProofSubmittedObserver(this, 0)
        )
        orderCompleteViewModel.socketNotifications.observe(
            this,
            PaymentObserver(this, 1)
        )

        // Only load the order on a fresh start, not on recreation
        if (savedInstanceState == null) {
            val orderExternalId = getExternalId()
            // setValue must run on the main thread, which onCreate does; the repository result
            // goes straight into the LiveData, so OrderDetailAndShiftObserver sees it.
            orderCompleteViewModel.orderDetail.setValue(orderCompleteViewModel.orderRepository2.getOrderDetail(orderExternalId))
            // getExternalId is read a second time and returns the same extra as above.
            orderCompleteViewModel.refreshOrderProof(getExternalId())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_complete_activity
    }


    override fun submitPackages(selected: List<PointPackage>) {
        Log.i("OrderCompleteActivity", "OrderCompleteActivity gotoPackage")

        val bundle = Bundle()
        // The bundle carries "REQUESTED_TYPE" = "MANDATORY" and "external_id" from the intent,
        // while the selected packages are set as a property on the fragment instead.
        bundle.putString("REQUESTED_TYPE", "MANDATORY")
        bundle.putString(
            "external_id",
            getExternalId()
        )
        getPackageFragment().packages = selected

        openFragment(bundle, getPackageFragment())

    }

    override fun submitOrder(
        orderDetailResponse: OrderDetailResponse,
        packages: List<PointPackage>,
        packageReason: PackageRejectReason
    ) {
        // Unlike submitPackages, each call builds a fresh fragment.
        val mPackageConfirmFragment =
            PackageConfirmFragment(this)
        val bundle = bundleOf("REQUESTED_TYPE" to "MANDATORY")

        // GsonInstrumentation.toJson is the NewRelic wrapper around Gson.toJson, so the three
        // arguments travel as JSON strings under "order_detail", "packages" and
        // "package_reject_reason", and must be parsed back with matching types.
        bundle.putString("order_detail", GsonInstrumentation.toJson(Gson(), orderDetailResponse))
        bundle.putString("packages", GsonInstrumentation.toJson(Gson(), packages))
        bundle.putString("package_reject_reason", GsonInstrumentation.toJson(Gson(), packageReason))

        mPackageConfirmFragment.setArguments(bundle)
        // The same replace-and-commit as openFragment, also without a back stack entry.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, mPackageConfirmFragment, null)
        transaction.commit()
    }

    companion object {
        const val INITIAL_VALUE = 0

    }


}
