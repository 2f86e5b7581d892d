/*
 * Connects the order list's swipe-to-refresh gesture to the activity's onSwipeSyncData, called on
 * each pull. It keeps no state of its own beyond the activity reference.
 */
package app.driver2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final OrderListActivity activity;

    public RefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onSwipeSyncData();
    }
}
