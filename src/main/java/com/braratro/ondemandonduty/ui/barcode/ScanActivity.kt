/*
 * Lets a driver capture a code either through a camera preview fragment, shown once camera
 * permission is held, or through a hardware barcode reader whose manager is requested on creation
 * and on restart and whose claim is dropped on every pause. The camera path stores the value and
 * calls handleScannedValue, while hardware read and trigger events are handed to task objects
 * posted to the UI thread. handleScannedValue chooses its work by the scan type taken from the
 * launching intent: a store-reach status post, an arrival check, a card device assignment, a
 * payment result, or a scan reservation. Outcomes come back through the view model's LiveData,
 * which onCreate wires to observer classes, or through setResult with an "action" extra.
 */
package com.braratro.ondemandonduty.ui.barcode

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.JobAwareActivity
import app.callbacks.LiveBarcodeFragment
import com.honeywell.aidc.ScannerUnavailableException
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.R
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import decode.DecodeServiceTask
import extras.OrderExtrasViewModel
import kotlinx.android.synthetic.main.activity_scan.*
import com.honeywell.aidc.BarcodeReader
import com.honeywell.aidc.AidcManager
import com.honeywell.aidc.TriggerStateChangeEvent
import com.honeywell.aidc.BarcodeFailureEvent
import com.honeywell.aidc.BarcodeReadEvent
import runner.ScanResultTask
import app.handlers.ActivityEventObserver
import app.handlers.ArrivalClickListener
import app.handlers.BarcodeRestartTask
import app.handlers.DeviceAssignCallback
import app.handlers.OrderStatusCallback
import app.handlers.PaymentObserver
import app.handlers.Refreshable
import app.handlers.ResultObserver
import app.handlers.ScanInputClickListener
import app.handlers.ScanResponseObserver
import app.handlers.ScanResultClickListener
import app.handlers.ScanViewModel
import app.handlers.StepObserver
import app.handlers.UploadCallback
import scanner.ScannerSession
import app.sync2.TaskRunnable
import app.common.DateUtils
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implements both the camera fragment's listener and the hardware reader's barcode and trigger
 * listeners, so one scan pipeline serves both input paths.
 */
class ScanActivity : JobAwareActivity(),  LiveBarcodeFragment.Listener, BarcodeReader.BarcodeListener,Refreshable, BarcodeReader.TriggerListener{

    /**
     * Selects both the prompt text in updateScanMessage and the branch in handleScannedValue; a
     * null or unknown value falls through to reserveScan.
     */
    private var scanType: String? = null
    @JvmField var scannedValue: String? = null
    /**
     * The order id passed to getOrderDetail and checkStoreReach; it is null when the intent has no
     * "external_id" extra.
     */
    @JvmField var externalId: String? = null

    /**
     * Never assigned in this class; the enable branch of setScannerEnabled needs it to be set
     * already, while the disable branch checks isInitialized first.
     */
    lateinit var barcodeReader : BarcodeReader
    private var scannerHandle: AidcManager? = null

    lateinit var scanViewModel: ScanViewModel

    /**
     * Granted shows the camera fragment; a denial the system still allows to be re-asked triggers
     * a new request; a denial with no rationale allowed ends here and shows nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLiveBarcodeScanner()
        } else if (grantResults.isNotEmpty() &&
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Ask again while the camera permission can still be granted from the dialog
            requestCameraPermission()
        }
    }
    private val permissionRequestCode = 1
    /**
     * When the permission is already held no dialog appears and the fragment is shown at once, so
     * onCreate reaches the camera view either way.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        } else {
            showLiveBarcodeScanner()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this, viewModelFactory).get(OrderExtrasViewModel::class.java)
        scanViewModel = ViewModelProvider(this, viewModelFactory).get(ScanViewModel::class.java)
        // Clears any observers this owner already has on notification, so ResultObserver is
        // registered once.
        scanViewModel.notification.removeObservers(this)
        scanViewModel.notification.observe(this, ResultObserver(this, 0))
        scanViewModel.barcodeResponse.observe(this, ScanResponseObserver(this, 0))
        scanViewModel.message.observe(this, ActivityEventObserver(this, 0))
        scanViewModel.arrived.observe(this, StepObserver(this, 0))
        scanViewModel.deviceStatus.observe(this, PaymentObserver(this, 0))
        // Extras are read on every creation, since the intent is kept across a recreation.
        scanType = intent.extras?.getString("type", null)
        scanType = intent.extras?.getString("scan_type", null)
        externalId = intent.extras?.getString("external_id", null)
        // Must follow the extras reads, since the prompt depends on scanType.
        updateScanMessage()
        requestCameraPermission()

        ScannerSession(this)

        // Requests the reader manager here, and again from onRestart after onPause has released
        // the reader.
        bindDecodeService()

        submit.setOnClickListener(ScanInputClickListener(this, 0))
        refresh.setOnClickListener(ScanResultClickListener(this, 0))
        arrivedByPin.setOnClickListener(ArrivalClickListener(this, 0))
    }

    /**
     * Runs only after the activity was stopped; a pause without a stop does not pass through here.
     */
    override fun onRestart() {
        super.onRestart()
        bindDecodeService()
    }

    private fun bindDecodeService() {
        val task = DecodeServiceTask(this)
        val applicationContext = applicationContext

        // AidcManager.create delivers the manager to the DecodeServiceTask callback instead of
        // returning it.
        AidcManager.create(applicationContext, task)
    }

    /**
     * true claims the reader and registers this activity for reads and trigger changes; if the
     * claim throws ScannerUnavailableException neither listener is added and a toast is shown.
     * false removes both listeners and releases the claim.
     */
    fun setScannerEnabled(enable: Boolean) {
        if (enable) {
            try {
                barcodeReader.claim()
                barcodeReader.addBarcodeListener(this)
                barcodeReader.addTriggerListener(this)
            } catch (e: ScannerUnavailableException) {
                e.printStackTrace()
                Toast.makeText(this, "Scanner unavailable", Toast.LENGTH_SHORT).show()
            }
        } else {
            if(this::barcodeReader.isInitialized) {
                barcodeReader.removeBarcodeListener(
                    this,
                )
                barcodeReader.removeTriggerListener(
                    this,
                )
                barcodeReader.release()
            }
        }
    }

    /**
     * Camera path: the value is shown in both the label and the editable field before being
     * processed.
     */
    override fun onBarcodeScanned(barcode: String?) {
        Log.i("OrderExtrasActivity", "OrderExtrasActivity barcode" + barcode)
        scannedValue = barcode
        scannedValueTextView.text = "Scanned code \n" + scannedValue
        scannedValueEditView.setText(scannedValue)
        handleScannedValue()
    }

    /**
     * state is true while the trigger is pressed; press and release each post a different task to
     * the UI thread.
     */
    override fun onTriggerEvent(event: TriggerStateChangeEvent) {
        if(event.state) {
            // A Timer with zero delay runs the task on its own thread, which then posts back to
            // the UI thread. Each event creates a new Timer, which is cancelled once its task runs.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread(
                        BarcodeRestartTask(
                            this@ScanActivity,event
                        )
                    )
                    timer.cancel()
                }
            }, 0)
        } else {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread(
                        TaskRunnable(
                            this@ScanActivity,event, 3
                        )
                    )
                    timer.cancel()
                }
            }, 0)
        }
    }
    override fun onBarcodeEvent(event: BarcodeReadEvent?) {
        // Reads from the hardware reader are posted to the UI thread, because ScanResultTask is
        // given this activity and its views.
        runOnUiThread(ScanResultTask(this, event, 1))
    }
    /**
     * replace, rather than add, keeps one fragment in the container even if permission results
     * call this more than once.
     */
    private fun showLiveBarcodeScanner() {
        Log.i("OrderExtrasActivity", "OrderExtrasActivity getSignature")
        val fragment: Fragment = LiveBarcodeFragment()
        val bundle = Bundle()
        bundle.putString("REQUESTED_TYPE", "SKIPPABLE")
        fragment.arguments = bundle
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.container, fragment, "liveBarcodeScanning")
        ft.commit()
    }

    /**
     * Restores the prompt and clears the field for another attempt; scanType is re-read only when
     * it is null, so a value already set is kept.
     */
    override fun resetScanView() {
        if(scanType == null) {
            scanType = intent.extras?.getString("scan_type", null)
        }
        updateScanMessage()
        scannedValueEditView.setText("")
        submit.visibility = View.VISIBLE
        refresh.visibility = View.GONE
    }

    override fun onFailureEvent(event: BarcodeFailureEvent?) {
        TODO("Not yet implemented")
    }

    /**
     * An empty string skips all processing and no loader is shown; every other value shows
     * progressLoader first, which each branch either hides or leaves to its callback.
     */
    fun handleScannedValue() {
        if (scannedValue != "") {
            progressLoader.show()
            when {
                scanType.equals("SCAN_REACH_QRCODE", true) -> {
                    val viewModel = scanViewModel
                    val scanned = scannedValue
                    val orderId = externalId
                    // The request map is built from values this loads, so it runs before
                    // loginResponse and config are read.
                    viewModel.fetchConfig()
                    val response: OrderDetailResponse = viewModel.orderRepository.getOrderDetail(orderId)
                    val map = HashMap<String, String?>()
                    map["action"] = "scanStoreQrCode"
                    map["route_id"] = response.externalId
                    map["store_id"] = response.activePoint.poiId
                    // Any driver_id or imsi this adds is overwritten by the two puts after it,
                    // because HashMap keeps the last value per key.
                    viewModel.putDriverInfo(map)
                    map["driver_id"] = viewModel.loginResponse.settings.driverId
                    map["imsi"] = viewModel.loginResponse.imsi
                    map["time"] = DateUtils.currentDateTime()
                    map["scaned"] = scanned
                    map["offline"] = "0"
                    // The status is stored before the request is sent, so it is set whatever
                    // fetchRouteStatus returns.
                    viewModel.prefs.setDriverAdditionalStatus("REACH")
                    viewModel.configStore.fetchRouteStatus(
                        response.externalId,
                        viewModel.config.proxyUrl,
                        map,
                        OrderStatusCallback(viewModel)
                    )
                }
                scanType.equals("SCAN_ARRIVE_QRCODE", true) -> {
                    val viewModel = scanViewModel
                    val scanned = scannedValue
                    val orderId = externalId
                    viewModel.settings.checkStoreReach(
                        orderId,
                        "Arrived For Pickup",
                        UploadCallback(viewModel, scanned, orderId)
                    )
                }
                scanType.equals("SCAN_CCOD_DEVICE_ID", true) -> {
                    val scannedTxt = scannedValue
                    // A digit, a letter, then two to six digits; e.g. "1A23456789" contains no
                    // alias match, and greedy matching takes "1A234567".
                    val simPattern =  Regex("[0-9][A-Z][0-9]{2,6}")
                    // A letter, a digit, two letters or digits, then eight digits, twelve
                    // characters in all; e.g. "XA1BC12345678Y" yields "A1BC12345678".
                    val aliasPattern = Regex("[A-Z][0-9][0-9A-Z][0-9A-Z][0-9]{8}")
                    val upperCaseTxt = scannedTxt!!.uppercase(Locale.getDefault())

                    // The length test applies to the whole text before any pattern search, so a
                    // seven-character code such as "1A23456" is rejected even though the shorter
                    // pattern would match it.
                    if(upperCaseTxt.length < 8) {
                        progressLoader.hide()
                        Toast.makeText(this, R.string.barcode_digit_validation, Toast.LENGTH_LONG).show()
                    } else {
                        // find returns the first match anywhere in the text, so characters around
                        // the code are dropped; the alias pattern is tried before the SIM pattern.
                        val result = aliasPattern.find(upperCaseTxt)
                        var barcode = result?.value
                        if (barcode == null) {
                            val regexResult = simPattern.find(upperCaseTxt)
                            barcode = regexResult?.value
                            if(barcode == null) {
                                progressLoader.hide()
                                Toast.makeText(this,R.string.barcode_digit_validation,Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                        // The display is replaced with the extracted code, not the raw scan.
                        scannedValueTextView.text = "Scanned code \n"+barcode
                        scannedValueEditView.setText(barcode)
                        val viewModel = scanViewModel
                        val orderId = externalId
                        viewModel.fetchConfig()
                        val response: OrderDetailResponse = viewModel.orderRepository.getOrderDetail(orderId)
                        val map = HashMap<String, String>()
                        map["imsi"] = viewModel.loginResponse.imsi
                        map["action"] = "assignDriverCardDevice"
                        map["device_id"] = barcode
                        map["time"] = DateUtils.currentDateTime()
                        // Runs after the explicit puts, so any key it shares with them takes its
                        // value from here.
                        viewModel.putDriverInfo(map)
                        val apiRepository = viewModel.apiClient
                        val proxyUrl = viewModel.config.proxyUrl
                        // The request runs on the io scheduler and DeviceAssignCallback receives
                        // the result on the main thread.
                        apiRepository.firstService.assignDevice(proxyUrl, map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DeviceAssignCallback(viewModel, response, map, barcode))
                    }
                }
                // The raw scan is returned to the caller unvalidated, under "info", with action
                // "COMPLETED_CCOD_INFO".
                scanType.equals("SCAN_PAYMENT_COMPLETE", true) -> {
                    val scannedTxt = scannedValue
                    progressLoader.hide()
                    Log.i("scannedTxt","scannedTxt"+scannedTxt)
                    val intent = Intent()
                    intent.putExtra("action", "COMPLETED_CCOD_INFO")
                    intent.putExtra("info", scannedTxt)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                else -> {
                    // Also reached by "SCAN_PICKUP" and by a null scanType, since neither matches
                    // an earlier branch.
                    scanViewModel.reserveScan(scannedValue)
                }
            }
        }
    }

    override fun refresh() {
        finishWithAction("UPDATE_ARRIVED_BY_PIN")
    }

    /**
     * The caller reads the outcome from the "action" extra; the result code is always RESULT_OK.
     */
    fun finishWithAction(action: String?) {
        val intent = Intent()
        intent.putExtra("action", action)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getLayoutId() = R.layout.activity_scan

    private fun updateScanMessage() {
        // Concatenating a null scanType gives the name "SCAN ACTIVITY null".
        NewRelic.setInteractionName("SCAN ACTIVITY "+scanType)
        // A null or unknown type leaves the label text unchanged.
        when (scanType) {
            "SCAN_REACH_QRCODE" -> {
                scannedValueTextView.text = resources.getString(R.string.qr_code_scan_message)
            }
            "SCAN_ARRIVE_QRCODE" -> {
                // Only the arrival scan shows the PIN option, and nothing here hides it again.
                arrivedByPinLayout.visibility = View.VISIBLE
                scannedValueTextView.text = resources.getString(R.string.qr_code_scan_message)
            }
            "SCAN_PICKUP" -> {
                scannedValueTextView.text = resources.getString(R.string.scan_message_order)
            }
            "SCAN_CCOD_DEVICE_ID" -> {
                scannedValueTextView.text = resources.getString(R.string.device_id_scan_message)
            }
            "SCAN_PAYMENT_COMPLETE" -> {
                scannedValueTextView.text = resources.getString(R.string.scan_message_payment_info)
            }
        }
    }

    companion object {
        // Intent action and component of the scanner's decode service
        const val DECODE_SERVICE_ACTION = "com.honeywell.decode.DecodeService"
        const val DATA_COLLECTION_SERVICE_PACKAGE = "com.intermec.datacollectionservice"
        const val DATA_COLLECTION_SERVICE_NAME = "com.intermec.datacollectionservice.DataCollectionService"
        const val defaultValue = 0
    }

    override fun onBackPressed() {
        // Observers on notification are dropped before the back dispatch, so no result delivered
        // during finishing reaches ResultObserver.
        scanViewModel.notification.removeObservers(this)
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        scanViewModel.notification.removeObservers(this)
        super.onDestroy();
    }

    override fun onPause() {
        super.onPause()
        // Releases the reader and removes this activity's listeners each time it leaves the
        // foreground; onRestart requests the manager again.
        setScannerEnabled(false)
    }

}
