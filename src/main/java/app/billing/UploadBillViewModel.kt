/*
 * Holds state for the bill-upload screens on top of LogoutViewModel, which receives every
 * constructor dependency except the socket manager and the bill repository. bills carries the
 * current bill list, deletedPosition an Int result, and billType the chosen bill type; each stays
 * empty until something sets it. billRepository is public and mutable, and the fragments reach
 * billDao through it directly.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.instrumentation.Instrumented
import com.braratro.ondemandonduty.db.entity.profile.BillModel
import api.ApiServices
import app.driver.DriverStateSource
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.order.BillRepository
import app.order.DriverRepository
import app.order.DriverNotificationRepository
import app.order.OrderRepository
import app.socket.SocketManager
import app.ui.LogoutViewModel

@Instrumented
class UploadBillViewModel(
    apiServices: ApiServices,
    driverStateSource: DriverStateSource,
    driverRepository: DriverRepository,
    socketManager: SocketManager,
    syncApi: SyncApi,
    preferenceStore: PreferenceStore,
    billRepositoryImpl: BillRepository,
    notificationRepositoryImpl: DriverNotificationRepository,
    orderRepositoryImpl: OrderRepository
) : LogoutViewModel(
    apiServices,
    driverStateSource,
    driverRepository,
    syncApi,
    preferenceStore,
    notificationRepositoryImpl,
    orderRepositoryImpl
) {
    private var count: Int = 0
    var billRepository = billRepositoryImpl
    val deletedPosition = MutableLiveData<Int>()
    val bills = MutableLiveData<List<BillModel>>()
    var billType = MutableLiveData<String>()
}
