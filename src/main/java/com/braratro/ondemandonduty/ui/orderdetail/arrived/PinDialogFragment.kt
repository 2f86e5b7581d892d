/*
 * Shows a full-height bottom sheet where the user enters a PIN for the pickup or delivery
 * compliance of an order, sends it to PinViewModel for checking, and reports the outcome.
 * setupDialog inflates and binds the layout, injects the factory, observes the two result streams,
 * installs a LockableBottomSheetBehavior and only then reads the arguments, because loadArguments
 * writes to bound views. A PIN reaches submitPin from the OTP completion callback or the submit
 * handler, and entries shorter than four characters only raise a toast. A true result toasts,
 * passes the compliance type to the activity's complianceSuccess and dismisses, while a false
 * result toasts an error and leaves the sheet open. Collapsing or hiding the sheet dismisses it,
 * and fully expanding it locks it.
 */
package com.braratro.ondemandonduty.ui.orderdetail.arrived

import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.mukesh.OnOtpCompletionListener
import com.mukesh.OtpView
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior
import com.braratro.ondemandonduty.utilities.views.ToastDialog
import timber.log.Timber
import app.ui.base.ViewModelFactory
import app.ui.pin.PinKeyListener
import app.ui.pin.PinShowListener
import app.ui.pin.PinViewModel
import app.di.AppComponent
import javax.inject.Inject

@Instrumented
class PinDialogFragment: BottomSheetDialogFragment(), OnOtpCompletionListener{

    /**
     * Root of the inflated layout_pin, set in setupDialog; otpView is looked up inside it, and its
     * parent's layout params receive the sheet behavior.
     */
    private lateinit var dialogView: View

    private lateinit var otpView: OtpView

    /**
     * Parsed from the "order" argument JSON; its externalId is sent with every validation request.
     */
    lateinit var orderDetail: OrderDetailResponse
    /**
     * Raw "type" argument, null until loadArguments runs; it is compared case-insensitively with
     * "Pickup compliance", and any other value is treated as delivery.
     */
    private var requestedType: String? = null
    @BindView(R.id.buttonSubmit)
    lateinit var buttonSubmit: Button

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var pinViewModel: PinViewModel
    /**
     * Set in setupDialog to a LockableBottomSheetBehavior; the sheet callback checks the type
     * before locking it.
     */
    private var sheetBehavior: CoordinatorLayout.Behavior<*>? = null
    /**
     * Written by onSumbit or onOtpCompleted just before submitPin reads it.
     */
    private lateinit var enteredPin: String
    @BindView(R.id.headTextView)
    lateinit var headTextView: TextView
    @BindView(R.id.subHeadTextView)
    lateinit var subHeadTextView: TextView
    @BindView(R.id.backButton)
    lateinit var backButton: ImageView
    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle: TextView

    /**
     * Dismisses the dialog first, then forwards the back action to the host, which must be an
     * OrderDetailActivity for the cast to succeed.
     */
    @OnClick
    fun onBackPressed(){
        dialog!!.dismiss()
        (activity as OrderDetailActivity?)!!.onBackPressed()
    }

    @OnClick
    fun onSumbit() {
        // Takes whatever the OtpView currently holds, so a partial entry can be submitted and is
        // then rejected by the length check.
        enteredPin = otpView.text.toString()
        submitPin()
    }

    /**
     * Reads the order JSON and the compliance type from the fragment arguments and sets the
     * heading to match; it does nothing when there are no arguments.
     */
    private fun loadArguments() {
        val args = arguments
        if (args != null) {
            try {
                toolbarTitle.setText(R.string.passcode)
                orderDetail = Gson().fromJson(args.getString("order"), OrderDetailResponse::class.java)
                requestedType = args.getString("type", null)
                // For example "pickup COMPLIANCE" matches and shows the pickup heading, while
                // "Delivery compliance" or any other value shows the delivery heading; the
                // subheading is hidden in both cases.
                if (requestedType!!.equals("Pickup compliance", ignoreCase = true)) {
                    headTextView.text = requireActivity().getString(R.string.header_pin_message_pickup)
                    subHeadTextView.visibility = View.GONE
                } else {
                    headTextView.text = requireActivity().getString(R.string.header_pin_message_delivery)
                    subHeadTextView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A failure while parsing or setting text is only logged, so any field not yet
                // assigned stays unset.
                Timber.i("Exception " + e)
            }
        }
    }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Collapsed and hidden both close the fragment, so the sheet never rests half open.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) dismissSheet()
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismissSheet()
            // Locking once fully expanded stops the user from dragging the sheet back down after
            // it opens.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // Once fully expanded the sheet can no longer be dragged
                if (sheetBehavior is LockableBottomSheetBehavior<*>) {
                    (sheetBehavior as LockableBottomSheetBehavior<*>).locked = true
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Reduces requestedType to one of two fixed strings and loads the arguments first if they have
     * not been read yet.
     */
    private fun complianceType(): String {
        if (requestedType == null) {
            loadArguments()
        }
        return if (requestedType!!.equals("Pickup compliance", ignoreCase = true)) "Pickup compliance" else "Delivery compliance"
    }

    /**
     * Shows a ToastDialog pinned to the top at full width and dismisses it after 4000 ms.
     */
    private fun showToast(messageId: Int, icon: Int) {
        val dialog = ToastDialog(requireContext(), messageId, icon)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        val window = dialog.window
        if (window != null) {
            val wlp = window.attributes
            wlp.gravity = Gravity.TOP
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.attributes = wlp
        }
        // The Handler takes the calling thread's looper, here the main thread, so the delayed
        // dismiss runs on the UI thread.
        val handler = Handler()
        handler.postDelayed({ dialog.dismiss() }, 4000)
    }

    private fun submitPin() {
        // Leading and trailing characters up to a space are ignored only for counting: " 12 "
        // counts as 2 and is rejected, "1234" counts as 4 and goes on, with the untrimmed text
        // being sent.
        if (enteredPin.trim { it <= ' ' }.length < 4) {
            showToast(R.string.enter_pin, R.drawable.ic_close_red)
        } else {
            // The compliance type picks the validation call; both pass the order's externalId with
            // the PIN.
            if (complianceType().equals("Pickup compliance", ignoreCase = true)) {
                pinViewModel.validatePickupCode(enteredPin, orderDetail.externalId)
            } else {
                pinViewModel.validateDeliveryCode(enteredPin, orderDetail.externalId)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Runs on every resume, stretching the dialog window to fill the screen in both
            // directions.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(requireContext(), R.layout.layout_pin, null)
        dialogView = contentView
        // Views must be bound here, before loadArguments and the visibility changes below touch
        // them.
        ButterKnife.bind(this, dialogView)
        NewRelic.setInteractionName(this.javaClass.getSimpleName())
        // Injection has to come before ViewModelProvider uses viewModelFactory.
        AppComponent.inject(this)
        pinViewModel = ViewModelProvider(this, viewModelFactory).get(PinViewModel::class.java)
        // Success handling takes the type from complianceType, not from which stream fired, and
        // matches the deliveryResult observer and showValidationResult.
        pinViewModel.pickupResult.observe(this, Observer {
            if (it) {
                    val type = if (complianceType().equals("Pickup compliance", ignoreCase = true)) {
                        showToast(R.string.successfully_validated_pin_pickup, R.drawable.ic_check)
                        "Pickup compliance"
                    } else {
                        showToast(R.string.successfully_validated_pin_delivery, R.drawable.ic_check)
                        "Delivery compliance"
                    }
                    (activity as OrderDetailActivity?)!!.complianceSuccess(type)
                    dismiss()
            } else {
                showToast(R.string.error_validating_compliance_pin, R.drawable.ic_close_red)
            }
        }
        )
        // Mirrors the pickupResult observer for the delivery validation stream.
        pinViewModel.deliveryResult.observe(this, Observer {
            if (it){
                val type = if (complianceType().equals("Pickup compliance", ignoreCase = true)) {
                    showToast(R.string.successfully_validated_pin_pickup, R.drawable.ic_check)
                    "Pickup compliance"
                } else {
                    showToast(R.string.successfully_validated_pin_delivery, R.drawable.ic_check)
                    "Delivery compliance"
                }
                (activity as OrderDetailActivity?)!!.complianceSuccess(type)
                dismiss()
            } else {
                showToast(R.string.error_validating_compliance_pin, R.drawable.ic_close_red)
            }
        })

        otpView = dialogView.findViewById(R.id.otpView)
        otpView.setOtpCompletionListener(this)
        backButton.visibility = View.VISIBLE
        // With the submit button hidden, completing the OtpView is the visible way to submit.
        buttonSubmit.visibility = View.GONE
        toolbarTitle.visibility = View.VISIBLE
        dialog.setContentView(dialogView)
        // Outside touches and the normal cancel path do not close the sheet; key events are routed
        // to PinKeyListener.INSTANCE at the end of setup.
        dialog.setCancelable(false)
        dialog.setOnShowListener(PinShowListener(this))
        // After setContentView the layout has a parent inside the sheet's CoordinatorLayout; its
        // params get the lockable behavior in place of the default one.
        val params = (dialogView.getParent() as View).layoutParams as CoordinatorLayout.LayoutParams
        sheetBehavior = LockableBottomSheetBehavior<View>()
        params.behavior = sheetBehavior
        (dialogView.getParent() as View).layoutParams = params
        // Makes the content fill the sheet's full height.
        dialogView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT
        if (sheetBehavior is BottomSheetBehavior<*>) {
            (sheetBehavior as BottomSheetBehavior<*>).addBottomSheetCallback(sheetCallback)
        }

        // Runs after binding and view setup so the title and heading it sets are not overwritten.
        loadArguments()

        this.dialog!!.setOnKeyListener(PinKeyListener.INSTANCE)
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Called by OtpView once every digit is filled in, submitting without a button press.
     */
    override fun onOtpCompleted(otp: String) {
        enteredPin = otp
        submitPin()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Handles a pickup or delivery PIN result the way the two result observers do: on
         * success it toasts, notifies the activity and dismisses; on failure the sheet stays open.
         */
        @JvmStatic
        fun showValidationResult(fragment: PinDialogFragment, valid: Boolean?) {
            if (valid!!) {
                // The toast and the type sent to complianceSuccess follow the fragment's stored
                // compliance type.
                val type = if (fragment.complianceType().equals("Pickup compliance", ignoreCase = true)) {
                    fragment.showToast(R.string.successfully_validated_pin_pickup, R.drawable.ic_check)
                    "Pickup compliance"
                } else {
                    fragment.showToast(R.string.successfully_validated_pin_delivery, R.drawable.ic_check)
                    "Delivery compliance"
                }
                (fragment.activity as OrderDetailActivity?)!!.complianceSuccess(type)
                fragment.dismiss()
            } else {
                fragment.showToast(R.string.error_validating_compliance_pin, R.drawable.ic_close_red)
            }
        }
    }
}
