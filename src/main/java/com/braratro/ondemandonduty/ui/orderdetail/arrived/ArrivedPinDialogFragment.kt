/*
 * Shows a full-height bottom sheet where arrival for pickup is confirmed by typing a PIN, scanning
 * a QR code or validating the location. setupDialog inflates and binds the layout, creates the
 * PinViewModel and its observers, installs a lockable sheet behavior and reads order_id and
 * scan_failed from the arguments. onResume turns the stored scan_failed state into the matching
 * error toast and panel. onSumbit builds the expected code from the view model's tracking number
 * and the order id, then posts whether it matches to arrivedResult, which the
 * ActivityEventObserver registered in setupDialog receives.
 */
package com.braratro.ondemandonduty.ui.orderdetail.arrived

import android.app.Dialog
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mukesh.OtpView
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.BuildConfig
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity
import com.braratro.ondemandonduty.utilities.LockableBottomSheetBehavior
import com.braratro.ondemandonduty.utilities.views.ToastDialog
import app.handlers.ActivityEventObserver
import app.handlers.Refreshable
import app.handlers.StepObserver
import app.di.AppComponent
import javax.inject.Inject
import timber.log.Timber
import app.order.detail.ActivityHost
import com.mukesh.OnOtpCompletionListener
import app.ui.pin.ArrivedPinKeyListener
import app.ui.pin.ArrivedPinShowListener
import app.ui.pin.PinValidateCallback
import app.driver.ResultCallback
import app.ui.pin.PinViewModel
import app.ui.base.ViewModelFactory

/**
 * Class for showing the arrived pin dialog
 */

class ArrivedPinDialogFragment() : BottomSheetDialogFragment() ,OnOtpCompletionListener{
    @BindView(R.id.textviewArrivalPinInfo)
    lateinit var textviewArrivalPinInfo: TextView
    @BindView(R.id.toolbarTitle)
    lateinit var toolbarTitle:TextView
    @BindView(R.id.backButton)
    lateinit var backButton:ImageView
    @BindView(R.id.arrivalPinLayout)
    lateinit var arrivalPinLayout:LinearLayout

    @BindView(R.id.arrivalValidateLayout)
    lateinit var arrivalValidateLayout:LinearLayout
    @BindView(R.id.buttonArrivalPIN)
    lateinit var buttonArrivalPIN:Button
    @BindView(R.id.buttonScanQRCode)
    lateinit var buttonScanQRCode:Button
    @BindView(R.id.buttonValidateLocation)
    lateinit var buttonValidateLocation:Button
    @BindView(R.id.buttonSubmit)
    lateinit var buttonSubmit:Button

        /**
         * Filled by AppComponent.inject in setupDialog; it must be set before the
         * ViewModelProvider call that follows it.
         */
        @Inject
        lateinit var viewModelFactory: ViewModelFactory
    lateinit var otpView : OtpView
        lateinit var viewModel: PinViewModel
        private var bottomSheetBehavior: CoordinatorLayout.Behavior<*>? = null
        lateinit var dialogView: View
     @JvmField var orderDetailNavigator: ActivityHost?=null
        @JvmField var validationCallback: Refreshable?=null
        @JvmField var orderId: String?=null
     /**
      * Holds the scan_failed argument. onResume reads "1" as a QR failure, "2" as a location
      * failure and "0" as plain PIN entry. After an error has been shown, it is set back to "0".
      */
     var validationState:String?=null
         lateinit var enteredPin: String
    /**
     * Guards onSumbit against a second tap while a submission is in progress; in the code shown it
     * is cleared again only when the PIN is too short.
     */
    @JvmField var pinSubmitted:Boolean=false

        /**
         * Any exception thrown while dismissing is logged instead of propagating, so a late
         * dismiss from a button or a delayed toast cannot crash the screen.
         */
        fun dismissDialog(dialog: Dialog?) {
            try { dialog?.dismiss() } catch (e: Exception) {  Timber.e("Arrived Pin dialog fragment exception ", e) }
        }

        /**
         * Dragging the sheet to hidden or collapsed dismisses the fragment. Reaching expanded
         * locks the lockable behavior so that it stays open.
         */
        private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback () {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) dismiss()
                if (newState == BottomSheetBehavior.STATE_EXPANDED && bottomSheetBehavior is LockableBottomSheetBehavior<*>) (bottomSheetBehavior as LockableBottomSheetBehavior<*>?)!!.locked = true
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        @OnClick(R.id.backButton)
        fun onBackPressed() {
            dismissDialog(dialog)
        }
        /**
         * Switches from the choice panel to PIN entry. onResume also calls this when
         * validationState is "0".
         */
        @OnClick(R.id.buttonArrivalPIN)
        fun onButtonArrivalPIN(){
            arrivalPinLayout.visibility=View.VISIBLE
            toolbarTitle.text=getString(R.string.arrived_pin)
            textviewArrivalPinInfo.visibility=View.VISIBLE
            arrivalValidateLayout.visibility=View.GONE

        }

        /**
         * Dismisses the sheet first, then hands off to the host. The host must be an
         * OrderDetailActivity, or the cast fails.
         */
        @OnClick(R.id.buttonScanQRCode)
        fun onButtonScanQRCode(){
            dismissDialog(dialog)
            (this.orderDetailNavigator as OrderDetailActivity).startArriveQrScan()
        }

        /**
         * Sends the order id and a fixed status string to the store reach check; the outcome is
         * handled by PinValidateCallback.
         */
        @OnClick(R.id.buttonValidateLocation)
        fun onButtonValidateLocation(){
            viewModel.repository3.checkStoreReach(orderId, "Arrived For Pickup", PinValidateCallback(viewModel,orderId) as ResultCallback<String>)
        }

        /**
         * Reads the PIN straight from otpView, so a value stored earlier by onOtpCompleted is
         * replaced here.
         */
        @OnClick(R.id.buttonSubmit)
        fun onSumbit(){
          if(!pinSubmitted)  {
              pinSubmitted=true
              enteredPin= otpView.text.toString()
              Timber.e("Arrived Pin Validating PIN")
              if (orderId != null ) {
                  // Any input of at least four characters after trimming is checked. Shorter input
                  // clears pinSubmitted so the user can try again after the toast.
                  if (enteredPin.trim().length >= 4) {
                      Timber.e("Arrived Pin PIN length == 4")
                      val input = enteredPin
                      val inputOtp = orderId!!
                      // The expected code is built from the generated code plus the order id
                      val otp = Integer.parseInt(viewModel.repository.getTrackingNumber())
                      // For example, a tracking number of "1000" and an order id of "23" give
                      // 1023. Its text "1023" is hashed with md5, converted with letterToDigits
                      // and compared with the typed input.
                      val validateCode = otp + Integer.parseInt(inputOtp)
                      if (BuildConfig.DEBUG) {
                          Timber.e("Arrived Pin PIN length == 4, validating code $validateCode")
                          Log.i("pin validate", "validateArrivedCode validateArrivedCode$validateCode")
                      }
                      viewModel.arrivedResult.value = viewModel.matchesPickupCode(input, viewModel.letterToDigits(PinViewModel.md5(validateCode.toString())))
                  } else {
                      Timber.e("Arrived Pin PIN length <4")
                      pinSubmitted=false
                      showToast(R.string.enter_arrival_pin, R.drawable.ic_close_red)
                  }
              } else {
                  Timber.e("Arrived Pin order_id == null")
                  // Without an order id no code can be built, so the sheet simply closes and
                  // pinSubmitted stays true.
                  dismiss()
              }
          }
        }

        override fun onOtpCompleted(pin: String) {
            this.enteredPin=pin
        }

        /**
         * The order of these steps matters. ButterKnife.bind must run before any bound view is
         * touched. setContentView must come before dialogView.parent is read, because that parent
         * only exists once the content is set. The view model must exist before the arguments are
         * read, since the debug log uses it.
         */
        override fun setupDialog(dialog: Dialog, style: Int) {
            super.setupDialog(dialog, style)
            dialogView = View.inflate(context, R.layout.layout_arrived_pin, null)
            ButterKnife.bind(this,dialogView)
            AppComponent.inject(this)
            viewModel = ViewModelProvider(this, viewModelFactory).get(PinViewModel::class.java)
            viewModel.arrivedResult.observe(this, ActivityEventObserver(this, 1))
            viewModel.stepResult.observe(this, StepObserver(this@ArrivedPinDialogFragment, 2))
            NewRelic.setInteractionName(this@ArrivedPinDialogFragment.javaClass.simpleName)
            otpView = dialogView.findViewById(R.id.otpView)
            otpView.setOtpCompletionListener(this)
            backButton.visibility= View.VISIBLE
            toolbarTitle.visibility=View.VISIBLE
            textviewArrivalPinInfo.visibility=View.GONE
            toolbarTitle.text=getString(R.string.arrived_for_pickup)
            dialog.setContentView(dialogView)
            dialog.setCancelable(false)
            dialog.setOnShowListener(ArrivedPinShowListener(this@ArrivedPinDialogFragment))
            // Replaces the behavior on the sheet container's CoordinatorLayout params with a
            // LockableBottomSheetBehavior, so the callback below can lock the sheet once it is
            // expanded.
            val params:CoordinatorLayout.LayoutParams= (dialogView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            bottomSheetBehavior = LockableBottomSheetBehavior<View>()
            params.behavior = bottomSheetBehavior
            (dialogView.parent as View).layoutParams = params
            // MATCH_PARENT here, together with the window size set in onResume, keeps the sheet
            // full screen.
            dialogView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The callback is attached only when the installed behavior is a BottomSheetBehavior.
            if (bottomSheetBehavior is BottomSheetBehavior<*>) {
                (bottomSheetBehavior as BottomSheetBehavior<*>?)!!.addBottomSheetCallback(bottomSheetCallback)
            }
            val args = arguments
            if (null != args) {
                try {
                    this.orderId = args.getString("order_id")
                    validationState= args.getString("scan_failed", null)
                    if(BuildConfig.DEBUG)
                        Log.i("pin validate","validateCode generateCode"+ viewModel.letterToDigits(PinViewModel.md5(orderId)))
                } catch (e: Exception) { Timber.e("Exception $e") }
            }
            // Key events go to ArrivedPinKeyListener; together with setCancelable(false), the
            // sheet closes only through the paths coded in this class.
            this.dialog!!.setOnKeyListener(ArrivedPinKeyListener.INSTANCE)
        }

    /**
     * The toast dialog is shown first and only then has its window pinned to the top at full
     * width. It closes itself after 6000 ms through dismissDialog.
     */
    fun showToast(message: Int, image: Int) {
        val errorDialog= ToastDialog(context, message, image)
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        errorDialog.show()
        val window: Window? = errorDialog.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.getAttributes()
            params.gravity = Gravity.TOP
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setAttributes(params)
        }
        Handler().postDelayed({ dismissDialog(errorDialog) },6000)
    }
    override fun onResume() {
        super.onResume()
        if (dialog != null)
            // Runs on every resume to force the window to full screen.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Case "1": after a failed QR scan, the error toast appears and the validate panel is
        // shown with scanning offered again. The state then becomes "0", so a later resume opens
        // PIN entry.
        if(validationState!=null && validationState.equals("1",true)){
            showToast(R.string.error_validating_qr_code, R.drawable.ic_close_red)
            validationState="0"
            arrivalPinLayout.visibility= View.GONE
            arrivalValidateLayout.visibility=View.VISIBLE
            buttonValidateLocation.visibility=View.GONE
            buttonScanQRCode.visibility= View.VISIBLE
        } else if( validationState!=null && validationState.equals("2",true) ) {
                showLocationError()
        } else if( validationState!=null && validationState.equals("0",true) ) {
            onButtonArrivalPIN()
        }
    }

    /**
     * Does the same for a failed location check, but offers location validation again instead of
     * QR scanning.
     */
    fun showLocationError() {
        showToast(R.string.error_validating_geo_code, R.drawable.ic_close_red)
        validationState = "0"
        arrivalPinLayout.visibility = View.GONE
        arrivalValidateLayout.visibility = View.VISIBLE
        buttonValidateLocation.visibility = View.VISIBLE
        buttonScanQRCode.visibility = View.GONE
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}
