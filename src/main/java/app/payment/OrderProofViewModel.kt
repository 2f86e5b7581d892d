/*
 * Backs the order proof screen: it stores photo and signature proofs locally, reloads order proofs
 * into LiveData, and sends the point-completion status for an order. Photo and signature saves
 * build the same PointProof record, apart from its name, stamped with the current times and the
 * best known driver location, and write it through pointProofDao. Observers watch the
 * MutableLiveData fields, and orderCompleted reports whether the status call succeeded. As
 * LiveData requires, the setValue calls need the main thread.
 */
package app.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import api.ApiServices
import app.common.DateUtils
import app.driver.DriverStateSource
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.order.DriverNotificationRepository
import app.order.DriverRepository
import app.order.OrderRepository
import app.socket.SocketManager
import app.ui.LogoutViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.OrderProof
import com.braratro.ondemandonduty.db.entity.order.PointProof
import com.braratro.ondemandonduty.model.ErrorData
import com.braratro.ondemandonduty.model.FileType
import com.braratro.ondemandonduty.model.OrderStatusResponse
import com.braratro.ondemandonduty.model.SocketNotification

@Instrumented
class OrderProofViewModel(
    apiServices: ApiServices?,
    driverRepository: DriverRepository?,
    syncApi: SyncApi?,
    preferenceStore: PreferenceStore?,
    orderRepositoryImpl: OrderRepository,
    driverStateSource: DriverStateSource?,
    socketNotificationManager: SocketManager,
    notificationRepository: DriverNotificationRepository
) : LogoutViewModel(
    apiServices, driverStateSource, driverRepository,
    syncApi, preferenceStore, notificationRepository, orderRepositoryImpl
) {

    /**
     * Holds the repository that supplies the proof DAOs used below.
     */
    val orderRepository2 = orderRepositoryImpl
    var socketNotifications = MutableLiveData<SocketNotification>()

    /**
     * Replaces the initial empty LiveData with the socket manager's notificationLiveData, so
     * observers receive socket notifications.
     */
    init {
        socketNotifications = socketNotificationManager.notificationLiveData
    }

    val fileType = MutableLiveData<FileType>()
    val message = MutableLiveData<String>()
    val shouldClose = MutableLiveData<Boolean>()
    val orderDetail = MutableLiveData<OrderDetailResponse>()
    val orderProofs = MutableLiveData<List<OrderProof>>()
    val cancelled = MutableLiveData<Boolean>()
    val orderCompleted = MutableLiveData<Boolean>()
    val proofSaved = MutableLiveData<Boolean>()
    val proofSent = MutableLiveData<Boolean>()
    val proofSubmitted = MutableLiveData<Boolean>()

    /**
     * Records a PICTURE proof with sendState 0 and retryCount 0 for the given order job and point.
     */
    fun savePhotoProof(orderJobId: String?, pointId: String?, localPath: String?, typeOfProof: String?) {
        val pointProof = PointProof()
        pointProof.pointId = pointId
        pointProof.orderJobId = orderJobId
        pointProof.localPath = localPath
        pointProof.displayTime = DateUtils.getDisplayTime()
        pointProof.collectedTime = DateUtils.getDateTimeStamp()
        pointProof.name = "PICTURE"
        pointProof.sendState = 0
        pointProof.typeOfProof = typeOfProof
        pointProof.retryCount = 0
        // Prefers the current location over the stored driver location; when neither exists,
        // latitude and longitude stay unset. Coordinates are stored as strings.
        if (driverPreferenceManager.getCurrentDriverLocation() != null) {
            pointProof.latitude = driverPreferenceManager.getCurrentDriverLocation()?.latitude.toString()
            pointProof.longitude = driverPreferenceManager.getCurrentDriverLocation()?.longitude.toString()
        } else if (driverPreferenceManager.getDriverLocation() != null) {
            pointProof.latitude = driverPreferenceManager.getDriverLocation()?.latitude.toString()
            pointProof.longitude = driverPreferenceManager.getDriverLocation()?.longitude.toString()
        }
        orderRepository2.pointProofDao.save(pointProof)
    }

    /**
     * Builds the same record as savePhotoProof but names it SIGN, so the two proof kinds differ
     * only by name and typeOfProof.
     */
    fun saveSignProof(
        orderJobId: String?,
        pointId: String?,
        localPath: String?,
        typeOfProof: String?
    ) {
        val pointProof = PointProof()
        pointProof.pointId = pointId
        pointProof.orderJobId = orderJobId
        pointProof.localPath = localPath
        pointProof.displayTime = DateUtils.getDisplayTime()
        pointProof.collectedTime = DateUtils.getDateTimeStamp()
        pointProof.name = "SIGN"
        pointProof.sendState = 0
        pointProof.typeOfProof = typeOfProof
        pointProof.retryCount = 0
        if (driverPreferenceManager.getCurrentDriverLocation() != null) {
            pointProof.latitude = driverPreferenceManager.getCurrentDriverLocation()?.latitude.toString()
            pointProof.longitude = driverPreferenceManager.getCurrentDriverLocation()?.longitude.toString()
        } else if (driverPreferenceManager.getDriverLocation() != null) {
            pointProof.latitude = driverPreferenceManager.getDriverLocation()?.latitude.toString()
            pointProof.longitude = driverPreferenceManager.getDriverLocation()?.longitude.toString()
        }
        orderRepository2.pointProofDao.save(pointProof)

    }

    /**
     * Replaces orderProofs with the DAO's current list for the job.
     */
    fun refreshOrderProof(orderJobId: String?) {
        orderProofs.setValue(orderRepository2.orderProofDao.getOrderProof(orderJobId))
    }

    /**
     * Marks the order's last point done by sending a changePoiStatus request with status_id 3
     * through fetchOrderStatus; beginRequest runs first, and the outcome lands in orderCompleted.
     */
    fun completeOrder(response: OrderDetailResponse) {
        beginRequest()
        Log.i("confirmation","updateOrderCompletedStatus")
        val args: MutableMap<String, String> = HashMap()
        args["action"] = "changePoiStatus"
        args["jobid"] = response.externalId
        args["poi_id"] = response.lastPoint.poiId
        // Driver info is added before imsi and time, so these explicit keys override any
        // same-named entries from putDriverInfo; metadata and order info come after and could
        // override them in turn.
        putDriverInfo(args)
        args["imsi"] = driverSettings.imsi
        args["time"] = DateUtils.getDateTimeStamp()
        args["status_id"] = "3"
        putOrderMetadata(
            response, args
        )
        putOrderInfo(response, args)
        args["offline"] = "0"
        // compliance_type is added only when compliance delivery is on and a type is stored for
        // this order. Its value is the stored type when the last point's status name is Delivered,
        // in any case, and empty otherwise.
        if (response.isComplianceDeliveryOn && driverPreferenceManager.getDeliveryComplianceType(
                response.externalId
            ) != null
        ) {
            args["compliance_type"] = if (response.lastPoint!!.activeBasicSetup!!.statusNames.equals(
                    "Delivered", true
                ) && driverPreferenceManager.getDeliveryComplianceType(
                    response.externalId
                ) != null
            ) driverPreferenceManager.getDeliveryComplianceType(
                response.externalId
            ) else ""
        }
        syncApi.fetchOrderStatus(
            response.externalId,
            config.proxyUrl,
            args,
            object : SyncApi.ApiCallback<OrderStatusResponse?>{
                // Any response, even null, counts as completion; only onError reports false.
                override fun onSuccess(r: OrderStatusResponse?) {
                    r as OrderStatusResponse?
                    orderCompleted.setValue(true)
                }

                override fun onError(errorData: ErrorData) {
                   orderCompleted.setValue(false)
                }
            })
    }

    /**
     * Flags the proof for this job and point with true, then reloads orderProofs so observers see
     * the change.
     */
    fun updateOrderProof(orderJobId: String?, pointId: String?) {
        orderRepository2.orderProofDao.updateOrderProof(orderJobId, pointId, true)
        orderProofs.setValue(orderRepository2.orderProofDao.getOrderProof(orderJobId))
    }
}
