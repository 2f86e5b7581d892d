/*
 * Handles two LiveData streams by the kind fixed at construction. Kind 0 reacts to a
 * payment-completed signal on the order-complete screen by recording the cash proof for the
 * current order. Any other kind finishes an order list refresh: it shows a snackbar, stamps the
 * sync time, stops both loading indicators, redraws orders from the local repository and starts an
 * app update check unless one is flagged as running.
 */
package app.payment;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.DateUtils;
import app.ui.base.JobAwareActivity;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.ErrorData;
import com.braratro.ondemandonduty.ui.ordercomplete.OrderCompleteActivity;
import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class RefreshObserver implements androidx.lifecycle.Observer
{
    // Selects which screen and data this observer handles.
    public final int kind;
    public final Object target;

    public RefreshObserver(final JobAwareActivity target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final OrderCompleteActivity orderCompleteActivity = (OrderCompleteActivity)target;
                final Boolean b = (Boolean)o;
                Log.i("OrderCompleteActivity", "OrderCompleteActivity paymentCompleted" + GsonInstrumentation.toJson(new Gson(), b));
                final OrderProofViewModel orderCompleteViewModel = orderCompleteActivity.orderCompleteViewModel;
                final OrderDetailResponse orderDetail = orderCompleteActivity.orderDetail;
                // The Boolean is only logged; the cash proof is updated for the order's external
                // id whether true or false was emitted.
                orderCompleteViewModel.updateOrderProof(orderDetail.getExternalId(), "cash");
                return;
            }
            default: {
                final OrderListActivity orderListActivity = (OrderListActivity)target;
                final ErrorData errorData = (ErrorData)o;
                // The emitted ErrorData is not read here; the snackbar, sync time and loader
                // handling run on every emission.
                DateUtils.showSnackbar(orderListActivity.getString(R.string.order_list_refreshed), orderListActivity.findViewById(R.id.coordinatorLayout));
                orderListActivity.syncTimeTextView.setText(DateUtils.formatTime(DateUtils.getCurrentTime()));
                orderListActivity.progressLoader.hide();
                final SwipeRefreshLayout swipeToRefresh = orderListActivity.swipeToRefresh;
                // The swipe animation is stopped only if it is still running.
                if (swipeToRefresh.isRefreshing()) {
                    swipeToRefresh.setRefreshing(false);
                }
                // Orders are redrawn from the repository's stored orders with details, not from
                // the emitted value.
                orderListActivity.showOrders(orderListActivity.viewModel.orderRepository.getAllOrdersWithDetails());
                // checkForAppUpdate is called only while appUpdateChecking is false.
                if (!orderListActivity.appUpdateChecking) {
                    orderListActivity.checkForAppUpdate();
                }
                return;
            }
        }
    }
}
