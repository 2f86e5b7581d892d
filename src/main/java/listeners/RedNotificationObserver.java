package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.orderlist.OrderListActivity;

/**
 * Shows the count of unseen notifications (see OrderListActivity.updateNotificationCount) on the
 * red badge of the order list. A count of 0 or none hides the badge.
 */
public final class RedNotificationObserver implements Observer<Integer> {

    public final OrderListActivity activity;

    public final int kind;

    public RedNotificationObserver(OrderListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer count) {
        if (count != null && count > 0) {
            activity.notificationTextView.setText(String.valueOf(count));
            activity.notificationTextView.setVisibility(View.VISIBLE);
        } else {
            activity.notificationTextView.setVisibility(View.GONE);
        }
    }
}
