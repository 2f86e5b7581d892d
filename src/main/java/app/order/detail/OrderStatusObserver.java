/*
 * Hides the activity's progress loader whenever the observed value changes, ignoring the value
 * itself.
 */
package app.order.detail;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import app.ui.base.BaseActivity;

public final class OrderStatusObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderStatusObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // progressLoader is read through a BaseActivity reference, so it resolves to the field
        // visible from that type.
        BaseActivity baseActivity = activity;
        baseActivity.progressLoader.hide();
    }
}
