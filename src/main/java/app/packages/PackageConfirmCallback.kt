/*
 * Contract for the confirm screen's host. submitPackages returns the edited package list, and
 * submitOrder sends order details, packages and a reject reason together.
 */
package app.packages

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse
import com.braratro.ondemandonduty.db.entity.order.PointPackage
import com.braratro.ondemandonduty.model.packagereason.PackageRejectReason

interface PackageConfirmCallback {
    fun submitPackages(packageList: List<PointPackage>)
    fun submitOrder(
        orderDetails: OrderDetailResponse,
        packageList: List<PointPackage>,
        reason: PackageRejectReason
    )
}
