package app.order.detail;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.ui.map.MapBaseActivity;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * One class serves two activities. A switchingField of 0 needs an OrderDetailActivity; any other
 * value needs an OrderListActivity and its list of orders. Otherwise the casts throw
 * ClassCastException.
 */
public final class OrderListObserver implements Observer {
    public final int switchingField;
    public final Object activity;

    public OrderListObserver(MapBaseActivity mapBaseActivity, int i) {
        this.switchingField = i;
        this.activity = mapBaseActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // The emitted value is ignored in case 0.
        switch (switchingField) {
            case 0:
                ((OrderDetailActivity) activity).showCompletedTime();
                return;
            default:
                ((OrderListActivity) activity).showOrders((java.util.List<OrderDetailResponse>) object);
                return;
        }
    }
}
