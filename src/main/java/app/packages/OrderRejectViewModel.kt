/*
 * Records a driver's rejection of some of an order's packages. submitRejection picks out each
 * package with a positive rejectedValue. It stores their ids, their rejected quantities and the
 * reason code in prefs under the order's externalId. It then lowers the order's stored collectable
 * amount by the cost of the rejected items and publishes the comma-joined id string through
 * rejectedPackageIds. The other LiveData fields are declared here but not written by this class.
 */
package app.packages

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
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.PackageItemWithQuantity
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason

class OrderRejectViewModel(apiServices : ApiServices, driverStateSource: DriverStateSource,
                           driverRepository: DriverRepository,
                           socketManager: SocketManager,
                           orderRepository: OrderRepository,
                           syncApi: SyncApi,
                           preferenceStore: PreferenceStore,
                           driverNotificationRepository: DriverNotificationRepository
                           ) : LogoutViewModel(apiServices, driverStateSource, driverRepository, syncApi, preferenceStore, driverNotificationRepository, orderRepository) {

    @JvmField val orderDetail = MutableLiveData<OrderDetailResponse>()
    val rejectedPackageIds = MutableLiveData<String?>()
    @JvmField val rejectReasons = MutableLiveData<PackageRejectReason>()
    val packages = MutableLiveData<List<PointPackage>>()



    fun submitRejection(
        orderDetailResponse: OrderDetailResponse,
        packages: List<PointPackage>,
        rejectReasonCode: String,
    ) {
        val rejectedPackagesDetail = StringBuilder()
        val rejectedPackageQuantities = ArrayList<PackageItemWithQuantity>()
        val rejectedPackageIdList =  ArrayList<String>()
        // Keeps list order and any duplicate ids; packages with rejectedValue of zero or less are
        // skipped.
        packages.filter { pp: PointPackage -> pp.rejectedValue > 0 }.forEach { pp ->
            rejectedPackageIdList.add(pp.packageId)
        }
        // Joins the ids with commas and no trailing comma, so ids A, B and C become "A,B,C". With
        // no rejected package, the range 0..-1 is empty and nothing is appended.
        for (i in 0..rejectedPackageIdList.size - 1) {
            if (i != rejectedPackageIdList.size - 1)
                rejectedPackagesDetail.append(rejectedPackageIdList[i]).append(",")
            else
                rejectedPackagesDetail.append(rejectedPackageIdList[i])
        }

        val rejectedPackageIdString = rejectedPackagesDetail.toString()
        packages.forEach { pp ->
            if (pp.rejectedValue > 0) {
                // The stored quantity is the rejected count, not the package's full count.
                rejectedPackageQuantities.add(PackageItemWithQuantity(pp.packageId, pp.rejectedValue))
            }
        }
        // All three writes use the same externalId key, so later reads for that order get the ids,
        // the quantities and the reason together.
        prefs.setSelectedPackage(orderDetailResponse.externalId, rejectedPackageIdString)
        prefs.setPackageItems(orderDetailResponse.externalId, rejectedPackageQuantities)
        prefs.setPackageReason(orderDetailResponse.externalId, rejectReasonCode)

        // Value of the rejected packages, taken off the order price
        var rejectedAmount = 0f
        packages.forEach { pp ->
            if (pp.rejectedValue > 0) {
                // For example, cost 2.5 with rejectedValue 3 adds 7.5; with an order price of 20,
                // amountCollectable becomes 12.5.
                rejectedAmount += pp.cost * pp.rejectedValue
            }
        }
        val amountCollectable = orderDetailResponse.price - rejectedAmount
        orderRepository.orderDao.updateOrderPaymentDetail(orderDetailResponse.externalId, amountCollectable)
        // LiveData.setValue must run on the main thread, and observers see the ids only after
        // prefs and the order payment row were written.
        rejectedPackageIds.setValue(rejectedPackageIdString)

    }




}
