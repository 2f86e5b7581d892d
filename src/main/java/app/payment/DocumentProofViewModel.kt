/*
 * View model for the document proof screen. Injection builds it, and it hands its dependencies up
 * to LogoutViewModel. It holds three LiveData values: the finish status posted by
 * DocumentProofErrorHandler, the order detail set by DocumentProofFragment, and the package proof
 * document read from driver preferences when the view model is constructed.
 */
package app.payment

import androidx.lifecycle.MutableLiveData

import api.ApiServices
import app.driver.DriverStateSource
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.order.DriverNotificationRepository
import app.order.DriverRepository
import app.order.OrderRepository
import app.socket.SocketManager
import app.ui.LogoutViewModel
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.model.proofdocuments.PackageProofDocument
import javax.inject.Inject

class DocumentProofViewModel @Inject constructor(
    apiServices: ApiServices,
    driverStateSource: DriverStateSource,
    driverRepository: DriverRepository,
    socketManager: SocketManager,
    syncApi: SyncApi,
    preferenceStore: PreferenceStore,
    orderRepository: OrderRepository,
    driverNotificationRepository: DriverNotificationRepository
) : LogoutViewModel(
    apiServices,
    driverStateSource,
    driverRepository,
    syncApi,
    preferenceStore,
    driverNotificationRepository, orderRepository
) {
    // Status set by DocumentProofErrorHandler once the request finishes.
    var statusLiveData = MutableLiveData<String>()
    /**
     * DocumentProofFragment sets this from orderRepository.getOrderDetail, using the external id
     * it receives in its arguments.
     */
    var orderDetailLiveData = MutableLiveData<OrderDetailResponse>()

    // LiveData holding the proof document stored in the driver preferences.
    var packageProofLiveData: MutableLiveData<PackageProofDocument>

    init {
        // Start with the proof document stored in the preferences.
        packageProofLiveData = MutableLiveData()
        // The value is set at construction, so observers that attach later in the fragment still
        // receive the stored document right away.
        packageProofLiveData.setValue(driverPreferenceManager.packageProofDocument)
    }
}
