package app.driver2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

public final class RefreshListener implements SwipeRefreshLayout.h_2 {

    public final OrderListActivity activity;

    public RefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * The refresh callback only delegates to the activity's swipe sync.
     */
    @Override
    public void k_2() {
        activity.onSwipeSyncData();
    }
}
