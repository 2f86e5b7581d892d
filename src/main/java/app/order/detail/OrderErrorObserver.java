/*
 * Observes error values and hands each one to the activity's error dialog.
 */
package app.order.detail;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public final class OrderErrorObserver implements Observer {
    public final OrderDetailActivity activity;

    public OrderErrorObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // The emitted value is cast to ErrorData, so the observed source must emit that type or
        // the cast throws.
        activity.showErrorDialog((ErrorData) data);
    }
}
