/*
 * Hosts the document proof screen. Once the activity exists, it injects dependencies, takes the
 * activity-scoped OrderProofViewModel and DocumentProofViewModel, and observes their proof
 * document, status and order detail LiveData for the view's lifetime. The arguments supply the
 * requested type, which BackPressCallback later reads, and an external id whose order detail is
 * loaded from the repository into the view model. The submit button and the back press callback
 * are wired last, which relies on onCreateView having already inflated the layout. onCreateView
 * brackets the inflation with New Relic trace enter and exit calls.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.ViewModelFactory
import app.handlers.ArrivalClickListener
import app.handlers.ResultObserver
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.Point
import com.braratro.ondemandonduty.model.proofdocuments.PackageProofDocument
import com.braratro.ondemandonduty.model.proofdocuments.ProofDocument

@Instrumented
open class DocumentProofFragment : Fragment(), TraceFieldInterface {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField var orderPoint: Point? = null

    /**
     * AppComponent.inject assigns this in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var paymentViewModel: OrderProofViewModel

    lateinit var documentProofViewModel: DocumentProofViewModel

    /**
     * Filled from the REQUESTED_TYPE argument and read by BackPressCallback on each back press. It
     * stays null when there are no arguments.
     */
    var requestedType: String? = null
    /**
     * ProofDocumentSelectionListener writes this whenever the spinner selection changes.
     */
    var selectedDocument: ProofDocument? = null

    /**
     * Sets up the view models, their observers, the submit button and back press handling.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NewRelic.setInteractionName(this@DocumentProofFragment.javaClass.getSimpleName())
        app.di.AppComponent.inject(this@DocumentProofFragment)
        // Both view models are scoped to the activity, so other fragments in the same activity get
        // the same instances.
        paymentViewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[OrderProofViewModel::class.java]
        documentProofViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[DocumentProofViewModel::class.java]
        documentProofViewModel.packageProofLiveData.observe(viewLifecycleOwner, ResultObserver(this, 1))
        // "1" is posted after both upload success and failure; either way the proof step is done.
        documentProofViewModel.statusLiveData.observe(viewLifecycleOwner, OrderEventObserver(this, 0))

        documentProofViewModel.orderDetailLiveData.observe(viewLifecycleOwner, OrderDetailObserver(this, 0))
        // Read the requested type and load the order detail for the given external id
        if (arguments != null) {
            requestedType = requireArguments().getString("REQUESTED_TYPE")
            // A missing external_id yields null, and that null is passed to getOrderDetail as it
            // is.
            val externalId = requireArguments().getString("external_id")
            documentProofViewModel.orderDetailLiveData.setValue(
                documentProofViewModel.orderRepository.getOrderDetail(
                    externalId
                )
            )
            Log.i(
                "OrderCompleteActivity",
                "PackageConfirmFragment Selected requestType" +
                    GsonInstrumentation.toJson(
                        Gson(),
                        requestedType
                    )
            )

        }

        // This runs after onCreateView, so view holds the inflated layout, and the submit button
        // is looked up in it.
        view?.findViewById<MaterialButton>(R.id.submit_button)!!.setOnClickListener(ArrivalClickListener(this, 1))

        // Because the callback is bound to viewLifecycleOwner, the dispatcher drops it when the
        // view is destroyed and it does not outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            TraceMachine.enterMethod(
                null,
                "DocumentProofFragment#onCreateView",
                null
            )
        } catch (e: NoSuchFieldError) {
            // On NoSuchFieldError the same enterMethod call is made once more, and a second
            // failure propagates.
            TraceMachine.enterMethod(
                null,
                "DocumentProofFragment#onCreateView",
                null
            )
        }

        val fragmentView = inflater.inflate(
            R.layout.fragment_dialog_document_proof,
            container,
            false
        )
        // This pairs the enterMethod above before the inflated view is returned.
        TraceMachine.exitMethod()
        return fragmentView
    }

    // Tracing is entered directly in onCreateView.
    override fun _nr_setTrace(trace: Trace?) {
    }


}
