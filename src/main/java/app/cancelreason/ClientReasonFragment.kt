/*
 * Lists the cancel reasons carried in its arguments and, when one is chosen, sends it to the
 * server in a "reservScan" request for the scanned number. Arguments are read in
 * onActivityCreated, where a JSON-encoded SelectedCancelReason feeds a ClientReasonAdapter that is
 * given this fragment as its CancelReasonListener. The request goes through the ScanViewModel
 * taken from the activity's store, and its result or error is handed back to that view model while
 * a loading dialog covers the wait. Back presses reach onBackPressed, which refuses to leave when
 * the requested type is MANDATORY.
 */
package app.cancelreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason
import com.braratro.ondemandonduty.db.entity.cancelreasons.SelectedCancelReason
import com.braratro.ondemandonduty.ui.otherstatus.ClientReasonAdapter

import app.common.LoadingDialogManager
import app.di.AppComponent.inject
import app.handlers.ScanViewModel
import app.ui.base.ViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import javax.inject.Inject

class ClientReasonFragment : Fragment(), CancelReasonListener {

    /**
     * The scanned value, sent as the "number" field of the request.
     */
    private var scannedValue: String? = null
    private var requestedType: String? = null
    private var reasonAdapter: ClientReasonAdapter? = null
    private var loadingDialog: LoadingDialogManager? = null
    /**
     * Parsed from the SELECTED_CANCEL_REASON argument; its type and reason list are both read
     * later with !!.
     */
    private var selectedCancelReason: SelectedCancelReason? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var scanViewModel: ScanViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come first, because reading the lateinit viewModelFactory on the next
        // line would otherwise throw.
        inject(this)
        // Scoped to the activity's viewModelStore, so this is the same ScanViewModel instance that
        // other users of that store get.
        scanViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(ScanViewModel::class.java)
        loadingDialog = LoadingDialogManager(activity)

        // Without arguments the list gets no adapter and selectedCancelReason stays null, but the
        // toolbar and back handling below are still set up.
        if (arguments != null) {
            requestedType = requireArguments().getString(REQUESTED_TYPE)
            scannedValue = requireArguments().getString(SCANNED_VALUE)
            // If the JSON key is missing, getString gives null and Gson returns null, so the !! on
            // the next statement throws NullPointerException.
            selectedCancelReason = Gson().fromJson(
                requireArguments().getString(
                    SELECTED_CANCEL_REASON
                ), SelectedCancelReason::class.java
            )

            val mLayoutManager = LinearLayoutManager(context)
            reasonAdapter = ClientReasonAdapter(this, selectedCancelReason!!.cancelReasonList, false)
            requireView().findViewById<RecyclerView>(R.id.file_recycler_view).adapter =
                reasonAdapter
            requireView().findViewById<RecyclerView>(R.id.file_recycler_view).layoutManager = mLayoutManager
        }

        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.signature)
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener(ReasonClickListener(this))
        // Bound to viewLifecycleOwner, so the callback is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(
                this
            )
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cancelreason_listview, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the chosen reason's name is sent. The scanned number goes with it, along with the imsi
     * from the view model's loginResponse.
     */
    override fun onCancelReasonSelected(reason: CancelReason) {
        val selectedReason = SelectedCancelReason().apply {
            this.type = selectedCancelReason!!.type
            this.cancelReasonList = listOf(reason)
        }
        // The dialog is dismissed in both the success and the error branch below, so every
        // finished request closes it.
        loadingDialog!!.show()
        val number = scannedValue
        val reasonName = selectedReason.cancelReasonList[0].name
        // Runs before the request reads scanViewModel.config.proxyUrl.
        scanViewModel.fetchConfig()
        val map = HashMap<String, String?>()
        map["imsi"] = scanViewModel.loginResponse.imsi
        map["action"] = "reservScan"
        map["number"] = number
        map["reason"] = reasonName
        // The disposable is held by the view model's disposables. The call runs on the io
        // scheduler and its callbacks run on the main thread, where the dialog and barcodeResponse
        // are updated.
        scanViewModel.disposables.add(
            scanViewModel.apiClient.firstService.scanBarcode(
                scanViewModel.config.proxyUrl,
                map
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loadingDialog!!.dismiss(); scanViewModel.barcodeResponse.setValue(it) },
                    { loadingDialog!!.dismiss(); ScanViewModel.onScanError(scanViewModel, it) }
                )
        )
    }

    fun onBackPressed() {
        // The match is exact and case-sensitive. MANDATORY keeps the user here with a toast, while
        // any other value, or null, finishes the whole activity.
        if (requestedType != null && requestedType.equals("MANDATORY")) {
            Toast.makeText(context, R.string.please_enter_sign, Toast.LENGTH_SHORT).show()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Argument keys. The SELECTED_CANCEL_REASON value must be a JSON-encoded SelectedCancelReason.
     */
    companion object Keys{
        const val DEFAULT_VALUE = 0
        const val REQUESTED_TYPE = "REQUESTED_TYPE"
        const val SCANNED_VALUE = "SCANNED_VALUE"
        const val SELECTED_CANCEL_REASON = "SELECTED_CANCEL_REASON"
    }
}
