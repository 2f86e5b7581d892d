package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ScreenUpdateObserver
import app.common.LoadingDialogManager
import app.di.AppComponent
import app.listeners.Initializer
import app.ui.ActionClickListener
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.Point
import com.braratro.ondemandonduty.model.ezetap.PaymentStatus
import com.braratro.ondemandonduty.model.mpos.MposPaymentCloseOrderResponse
import com.braratro.ondemandonduty.utilities.views.ConfirmationDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import notificationui.LiveDataObserver
import notificationui.ViewClickListener

/**
 * The "cash" step of OrderCompleteActivity. A cash order (COD) is marked collected; a credit-card
 * order (CCOD) is pushed to the driver's card terminal through the order's partner (ezetap or
 * mpos) and follows PaymentViewModel.paymentStatus (LiveDataObserver kind 1) until it is paid, or
 * the driver changes the payment type to cash.
 */
class PaymentFragment : Fragment(), PopupMenu.OnMenuItemClickListener {

    companion object {
        /** The view state shown last. Shared by every instance; the order list resets it to 0. */
        @JvmField
        var currentState = 0

        fun showProceedToast(fragment: PaymentFragment) {
            Toast.makeText(fragment.context, R.string.proceed_slowly, Toast.LENGTH_SHORT).show()
        }
    }

    // View states kept in currentState; CollectButtonClickListener acts on them.
    @JvmField val codState = 1
    @JvmField val ccodState = 2
    @JvmField val changeCodState = 3
    @JvmField val progressState = 4

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var statusViewModel: OrderProofViewModel
    @JvmField var orderDetail: OrderDetailResponse? = null
    @JvmField var lastPoint: Point? = null
    @JvmField var paymentStatusData: PaymentStatus? = null
    @JvmField var progressDialog: LoadingDialogManager? = null
    var requestedType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to the activity, like the other steps of the order.
        val viewModelFactory = AppComponent.get().viewModelFactory()
        paymentViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PaymentViewModel::class.java]
        statusViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrderProofViewModel::class.java]
        progressDialog = LoadingDialogManager(requireContext())

        val view = requireView()
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener(ViewClickListener(this, 1))
        view.findViewById<MaterialButton>(R.id.changePaymentButton).setOnClickListener(PaymentMenuClickListener(this))
        view.findViewById<MaterialButton>(R.id.scanDeviceButton).setOnClickListener(ScanDeviceClickListener(this))
        view.findViewById<MaterialButton>(R.id.scanPaymentButton).setOnClickListener(ScanPaymentCompleteClickListener(this))
        view.findViewById<MaterialButton>(R.id.retryButton).setOnClickListener(RetryClickListener(this))
        view.findViewById<MaterialButton>(R.id.collectButton).setOnClickListener(CollectButtonClickListener(this))

        paymentViewModel.paymentStatus.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        paymentViewModel.orderDetail.observe(viewLifecycleOwner, ScreenUpdateObserver(this, 2))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigateBackCallback(this))

        arguments?.let {
            requestedType = it.getString("REQUESTED_TYPE")
            paymentViewModel.orderDetail.setValue(paymentViewModel.orderRepository.getOrderDetail(it.getString("external_id")))
        }
    }

    /**
     * Shows the order's amount and payment type, then the view for its payment: progress when a
     * card payment of this order is still open, otherwise the payment view.
     */
    fun onOrderDetailUpdate(orderDetail: OrderDetailResponse?) {
        if (orderDetail == null) {
            return
        }
        this.orderDetail = orderDetail
        lastPoint = orderDetail.lastPoint
        // A card order's partner config (ezetap or mpos, from card_payment) goes to the prefs the
        // payment calls read it from.
        paymentViewModel.putCcodPartners(orderDetail)
        val view = requireView()
        view.findViewById<TextView>(R.id.paymentTypeTextView).text = orderDetail.pamentType
        view.findViewById<TextView>(R.id.amountTextView).text = getAmountText(orderDetail)
        // The field holds not_allow_change_payment_method_app as received: true hides the change.
        view.findViewById<View>(R.id.changePaymentButton).visibility =
            if (orderDetail.isAllowChangePaymentMethod) View.GONE else View.VISIBLE
        if (orderDetail.isCCODEnabled && paymentViewModel.isOngoingPaymentFor(orderDetail.externalId)) {
            showPaymentProgressView()
        } else {
            showPaymentView()
        }
    }

    /** The amount to collect, as the number the payment partners are sent. */
    fun getAmountText(orderDetail: OrderDetailResponse): String {
        return orderDetail.collectibleAmount.toString()
    }

    /** The first view of the step: card payment for a CCOD order, cash otherwise. */
    fun showPaymentView() {
        val detail = orderDetail ?: return
        if (detail.isCCODEnabled) {
            showCcodPaymentView()
        } else {
            showCodPaymentView()
        }
    }

    fun showCodPaymentView() {
        currentState = codState
        showViews(R.string.proceed, null, null)
    }

    fun showCcodPaymentView() {
        currentState = ccodState
        showViews(R.string.proceed, null, null)
        // The card terminal's id is scanned here while it has not been collected (at pickup).
        val detail = orderDetail
        requireView().findViewById<View>(R.id.scanDeviceButton).visibility =
            if (detail != null && !detail.isDeviceIdCollect) View.VISIBLE else View.GONE
    }

    /** The card payment was given up: the amount is collected as cash. */
    fun showChangeCodView() {
        currentState = changeCodState
        showViews(R.string.collect_cash, null, paymentStatusData?.message)
    }

    /** The payment waits on the terminal; an mpos payment is closed by scanning its receipt. */
    fun showPaymentProgressView() {
        currentState = progressState
        showViews(R.string.change_payment_type, retryText(), paymentStatusData?.message)
        requireView().findViewById<View>(R.id.paymentProgressBar).visibility = View.VISIBLE
        setScanLayoutVisibility(if (isMpos()) View.VISIBLE else View.GONE)
    }

    fun showPaymentSuccessView(message: String) {
        showViews(R.string.back_to_dashboard, null, message)
    }

    /** The ezetap payment failed, expired or was cancelled. */
    fun showEzetapErrorView() {
        showViews(R.string.change_payment_type, R.string.proceed, paymentStatusData?.message)
    }

    /** The mpos payment is still pending or its status is unknown. */
    fun showPendingErrorView() {
        showViews(R.string.change_payment_type, R.string.get_status, paymentStatusData?.message)
        setScanLayoutVisibility(View.VISIBLE)
    }

    fun showNoNetworkView() {
        showViews(null, R.string.proceed, getString(R.string.no_internet_connection))
    }

    fun setScanLayoutVisibility(visibility: Int) {
        requireView().findViewById<View>(R.id.scanLayout).visibility = visibility
    }

    /**
     * Sets the collect button label (null keeps it), the retry button (null hides it) and the
     * message (null hides it); the scan views and the progress bar are hidden.
     */
    private fun showViews(collectText: Int?, retryText: Int?, message: String?) {
        val view = requireView()
        if (collectText != null) {
            view.findViewById<MaterialButton>(R.id.collectButton).setText(collectText)
        }
        val retryButton = view.findViewById<MaterialButton>(R.id.retryButton)
        if (retryText != null) {
            retryButton.setText(retryText)
            retryButton.visibility = View.VISIBLE
        } else {
            retryButton.visibility = View.GONE
        }
        val messageView = view.findViewById<TextView>(R.id.initErrorTextView)
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.scanDeviceButton).visibility = View.GONE
        view.findViewById<View>(R.id.paymentProgressBar).visibility = View.GONE
        setScanLayoutVisibility(View.GONE)
    }

    private fun isMpos(): Boolean {
        val detail = orderDetail
        return detail != null && detail.ccod_partners != null && detail.ccod_partners.equals("mpos", true)
    }

    // mpos asks its status through "get status"; any other label checks the status by partner.
    private fun retryText(): Int = if (isMpos()) R.string.get_status else R.string.proceed

    /**
     * An open card payment is cancelled at the partner first; ChangePaymentCancelCallback then
     * publishes 45 (change to cash). Without one the cash view is shown at once.
     */
    fun changePaymentType() {
        val detail = orderDetail ?: return
        if (paymentViewModel.isOngoingPaymentFor(detail.externalId)) {
            progressDialog?.show()
            if (isMpos()) {
                paymentViewModel.cancelMposOrder(detail.externalId, ChangePaymentCancelCallback(paymentViewModel))
            } else {
                paymentViewModel.cancelEzetapPayment(ChangePaymentCancelCallback(paymentViewModel))
            }
        } else {
            showChangeCodView()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.change_payment_type) {
            changePaymentType()
            return true
        }
        return false
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    fun showProceedToast() {
        showProceedToast(this)
    }

    /** A payment on the terminal, or a mandatory step, keeps the driver on this screen. */
    fun handleBackPress() {
        if (currentState == progressState) {
            Toast.makeText(context, R.string.status_update_in_progress, Toast.LENGTH_SHORT).show()
        } else if (requestedType != null && requestedType.equals("MANDATORY", ignoreCase = false)) {
            Toast.makeText(context, R.string.collect_cash, Toast.LENGTH_SHORT).show()
        } else {
            requireActivity().finish()
        }
    }

    /** A dialog with one button that runs action (app.ui.ActionClickListener kind 1). */
    fun showConfirmationDialog(context: Context, title: String, message: String?, action: () -> Unit) {
        val dialog = ConfirmationDialog(context)
        dialog.headerText = title
        dialog.topText = message
        dialog.buttonNoVisibility = View.GONE
        dialog.yesText = getString(R.string.proceed)
        dialog.yesClickListener = ActionClickListener(dialog, Initializer { action() }, 1)
        dialog.show()
    }

    /**
     * 1010: the terminal id was scanned and assigned, the card payment can start. 1011: the mpos
     * receipt QR (a JSON reply) closes the order; text that is no such reply asks the status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == 1010) {
            showCcodPaymentView()
        } else if (requestCode == 1011) {
            var reply: MposPaymentCloseOrderResponse? = null
            try {
                reply = Gson().fromJson(data.getStringExtra("info"), MposPaymentCloseOrderResponse::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            if (reply != null) {
                paymentViewModel.closeOrderOnScan(reply)
            } else {
                paymentViewModel.checkMposStatus()
            }
        }
    }
}
