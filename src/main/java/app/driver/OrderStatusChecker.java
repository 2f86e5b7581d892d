/*
 * Compares, ignoring case, the status name of an order's active basic setup with a given name; the
 * active point and setup must be non-null.
 */
package app.driver;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

public final class OrderStatusChecker {

    public static boolean isAtStatus(OrderDetailResponse orderDetail, String status) {
        String statusNames = orderDetail.getActivePoint().getActiveBasicSetup().getStatusNames();
        return statusNames.equalsIgnoreCase(status);
    }
}
