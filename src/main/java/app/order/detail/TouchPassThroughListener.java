/*
 * Item touch listener that never intercepts, so every touch event passes on to the RecyclerView's
 * children and its own scrolling as usual.
 */
package app.order.detail;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

public class TouchPassThroughListener extends RecyclerView.SimpleOnItemTouchListener {
    public TouchPassThroughListener(OrderDetailActivity activity) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }
}
