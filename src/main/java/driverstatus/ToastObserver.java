package driverstatus;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Shows the order-list failures of the view model (for example a failed order fetch) as an error
 * toast and ends a running pull-to-refresh and the loader.
 */
public final class ToastObserver implements Observer<ErrorData> {

    public final OrderListActivity activity;

    public final int kind;

    public ToastObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(ErrorData errorData) {
        activity.progressLoader.dismiss();
        activity.swipeToRefresh.setRefreshing(false);
        if (errorData != null) {
            activity.showErrorToast(errorData);
        }
    }
}
