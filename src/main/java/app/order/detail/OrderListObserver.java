package app.order.detail;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * One class serves two activities. A kind of 0 needs an OrderDetailActivity; any other
 * value needs an OrderListActivity and its list of orders. Otherwise the casts throw
 * ClassCastException.
 */
public final class OrderListObserver implements Observer {
    public final int kind;
    public final Object target;

    public OrderListObserver(MapBaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        // The emitted value is ignored in case 0.
        switch (kind) {
            case 0:
                ((OrderDetailActivity) target).showCompletedTime();
                return;
            default:
                ((OrderListActivity) target).showOrders((java.util.List<OrderDetailResponse>) object);
                return;
        }
    }
}
