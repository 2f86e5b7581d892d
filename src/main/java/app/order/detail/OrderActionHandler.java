/*
 * Reacts to a confirmation on the order detail screen by reloading the order and picking the next
 * step from the active point's status. Depending on that status and the order's compliance and
 * photo flags, it posts a validation message to the view model, sends the point for a compliance
 * check with a DriverComplianceCallback, or completes validation. Cancel and dismiss do nothing.
 */
package app.order.detail;

import app.callbacks.ConfirmAction;

import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.db.entity.order.Point;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public class OrderActionHandler implements ConfirmAction {
    public final OrderDetailActivity activity;

    public OrderActionHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The loader is hidden first, so it goes away on every branch below.
        activity.progressLoader.hide();
        OrderDetailViewModel viewModel = activity.viewModel;
        String externalId = activity.orderDetail.getExternalId();
        // Looks the order up again by the activity's external id, so the status checks below run
        // on the repository's copy.
        OrderDetailResponse response = viewModel.orderRepository.getOrderDetail(externalId);
        // When the response, its active point or that point's basic setup is missing, the fetched
        // response, which may be null, is pushed into orderDetail instead.
        if (response != null && response.getActivePoint() != null
                && response.getActivePoint().getActiveBasicSetup() != null) {
            Point activePoint = response.getActivePoint();
            BasicSetup activeBasicSetup = activePoint.getActiveBasicSetup();
            // Statuses are compared ignoring case and the branches are tried in order: a Pickup
            // with compliance on and not yet done goes to compliance, while a Pickup whose
            // compliance is done but needs a photo falls through to the Pickup photo message.
            if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Reached")) {
                viewModel.validationMessage.setValue("Reached");
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Arrived For Pickup")) {
                viewModel.validationMessage.setValue(response.getArrivedForPickupCheck());
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && response.isCompliancePickupOn()
                    && !viewModel.orderView.isPickupComplianceDone(response.getExternalId())) {
                // The same compliance label goes to sendPoint and to its callback, so both refer
                // to the same check.
                viewModel.orderRepository2.sendPoint(externalId, activePoint, "Pickup compliance",
                        new DriverComplianceCallback(viewModel, externalId, activePoint, "Pickup compliance"));
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Delivered")
                    && response.isComplianceDeliveryOn()
                    && !viewModel.orderView.isDeliveryComplianceDone(response.getExternalId())) {
                viewModel.orderRepository2.sendPoint(externalId, activePoint, "Delivery compliance",
                        new DriverComplianceCallback(viewModel, externalId, activePoint, "Delivery compliance"));
            } else if (activeBasicSetup.getStatusNames().equalsIgnoreCase("Pickup") && response.isPhotoOnPickup()) {
                viewModel.validationMessage.setValue("Pickup photo");
            } else {
                // Reached when no rule matched, for example a Pickup with compliance done and no
                // photo required.
                viewModel.completeValidation();
            }
        } else {
            viewModel.orderDetail.setValue(response);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
