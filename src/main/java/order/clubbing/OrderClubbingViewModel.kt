/*
 * Backs the clubbing dialog by passing its dependencies to OrderActionViewModel and adding two
 * observable fields: a loading flag and the socket manager's notification stream. The three load
 * callbacks are empty, so results or errors reported by the base class leave this model unchanged.
 * OrderRefreshListener writes to both fields.
 */
package order.clubbing

import androidx.lifecycle.MutableLiveData
import app.driver.DriverStateSource
import app.driver.NotificationHandler
import app.driver.PreferenceStore
import app.driver.SyncApi
import app.driver.TelemetryManager
import app.order.DriverNotificationRepository
import app.order.DriverRepository
import app.order.OrderRepository
import app.socket.SocketManager
import api.ApiServices
import app.ui.OrderActionViewModel
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.model.SocketNotification

class OrderClubbingViewModel : OrderActionViewModel {

    /**
     * socketManager may be null, and then notificationLiveData is null as well.
     */
    constructor(
        apiServices: ApiServices,
        driverStateSource: DriverStateSource,
        driverRepository: DriverRepository,
        socketManager: SocketManager?,
        orderRepository: OrderRepository,
        syncApi: SyncApi,
        preferenceStore: PreferenceStore,
        telemetryManager: TelemetryManager,
        driverNotificationRepository: DriverNotificationRepository,
        notificationHandler: NotificationHandler,
    ) : super(
        apiServices,
        driverStateSource,
        driverRepository,
        socketManager,
        orderRepository,
        syncApi,
        preferenceStore,
        telemetryManager,
        driverNotificationRepository,
        notificationHandler
    ) {
        // notificationLiveData has no initializer, so this constructor must assign it exactly
        // once.
        notificationLiveData = socketManager?.notificationLiveData
    }

    /**
     * OrderRefreshListener sets this to true on success and to false on error.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val notificationLiveData: MutableLiveData<SocketNotification>?

    override fun onOrdersLoaded(orders: List<OrderDetailResponse>?, isMerge: Boolean) {

    }

    override fun onOrderLoaded(orderById: OrderDetailResponse) {

    }

    /**
     * Load errors are dropped here.
     */
    override fun onLoadError(throwable: Throwable) {

    }
}
