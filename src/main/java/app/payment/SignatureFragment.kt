/*
 * Shows the signature screen. onCreateView inflates the layout. onActivityCreated then injects
 * dependencies, fetches OrderProofViewModel, reads the optional REQUESTED_TYPE argument and adds a
 * SignatureView to the drawable area with clear, save and back-button handlers. System back goes
 * through SignatureBackCallback to finishOrWarn, which keeps the user on screen while the
 * signature is mandatory.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.ui.base.ViewModelFactory
import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.R
import javax.inject.Inject

class SignatureFragment : Fragment() {

    companion object {
        /**
         * Position 0 places the signature view ahead of any children already in the drawable area.
         */
        const val INITIAL_INDEX: Int = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Fetched with the activity as scope, so every fragment that asks the same activity gets this
     * same instance.
     */
    lateinit var viewModel: OrderProofViewModel
    @JvmField var signatureView: SignatureView? = null
    var requestedType: String? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        NewRelic.setInteractionName(SignatureFragment::class.java.simpleName)
        // Injection must happen before viewModelFactory is read on the next line, or the lateinit
        // property throws.
        AppComponent.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrderProofViewModel::class.java)

        // Without arguments requestedType stays null, which finishOrWarn treats as not mandatory.
        arguments?.let {
            requestedType = requireArguments().getString("REQUESTED_TYPE")
        }

        requireView().findViewById<TextView>(R.id.toolbarTitle).text = resources.getString(R.string.signature)

        signatureView = SignatureView(activity, null)
        requireView().findViewById<LinearLayout>(R.id.drawableArea).addView(signatureView, INITIAL_INDEX)
        signatureView!!.requestFocus()

        requireView().findViewById<MaterialButton>(R.id.clearButton).setOnClickListener(ClearSignatureClickListener(this))
        requireView().findViewById<MaterialButton>(R.id.saveButton).setOnClickListener(SaveSignatureClickListener(this))
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener(HomeClickListener(this))

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SignatureBackCallback(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.signature_fragment, container, false)
    }


    /**
     * The comparison is case-sensitive: only exactly MANDATORY blocks, while null, mandatory or
     * any other value lets the activity finish.
     */
    fun finishOrWarn() {
        // A mandatory signature must be given before the screen can be left
        if (requestedType != null && requestedType.equals("MANDATORY", ignoreCase = false)) {
            Toast.makeText(context, R.string.please_enter_sign, Toast.LENGTH_SHORT).show()
        } else {
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }
}
