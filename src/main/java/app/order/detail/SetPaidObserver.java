/*
 * When its observed value changes, builds a setPaid request map for the current order and posts it
 * as a note through the config store, with a SetPaidCallback on the view model handling the reply.
 * The map combines order fields, metadata and driver info added by the view model, and the cash
 * amount stored for the order.
 */
package app.order.detail;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.HashMap;

public final class SetPaidObserver implements Observer {
    public final OrderDetailActivity activity;

    public SetPaidObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object pending) {
        OrderDetailViewModel viewModel = activity.viewModel;
        OrderDetailResponse orderDetail = activity.orderDetail;
        // Called before the post below, whose proxy url is read from viewModel.config.
        viewModel.fetchConfig();
        String externalId = orderDetail.getExternalId();
        String collectedAmount = viewModel.orderRepository.orderDao.getCollectedAmount(externalId);
        HashMap map = new HashMap();
        map.put("action", "setPaid");
        map.put("order", orderDetail.getOrderJobId());
        map.put("payment_type", orderDetail.getPamentType());
        // The order's last point must exist here, or this line throws.
        map.put("poi", orderDetail.getLastPoint().getPoiId());
        viewModel.putOrderMetadata(orderDetail, map);
        // Fall back to zero when no cash amount was stored for the order
        if (collectedAmount != null && !collectedAmount.equals("") && !collectedAmount.equals("null")) {
            // A stored literal string "null" counts as no amount, so it sends 0 like an empty
            // value.
            map.put("cash", collectedAmount);
        } else {
            map.put("cash", "0");
        }
        // The offline flag is always 0 on this path.
        map.put("offline", "0");
        viewModel.putDriverInfo(map);
        viewModel.configStore.postNote(orderDetail.getExternalId(), viewModel.config.getProxyUrl(), map,
                new SetPaidCallback(viewModel));
    }
}
