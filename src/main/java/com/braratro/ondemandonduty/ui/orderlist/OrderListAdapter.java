/*
 * Shows orders in a RecyclerView, one card per order with a title, a status badge, an elapsed-time
 * counter, pickup and delivery addresses and an optional planned distance. The orders list is
 * public and read at bind time; callers change it and then call refresh or clearOrders.
 * onBindViewHolder maps each order's status name to a badge colour and decides whether the row's
 * timer runs. Each OrderViewHolder owns a Handler and a tick Runnable that rewrites its counter
 * every second from startTime. Binding resets or restarts the timer, while attaching and detaching
 * the row resume and stop it.
 */
package com.braratro.ondemandonduty.ui.orderlist;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import app.common.DateUtils;

import java.util.ArrayList;
import java.util.List;

import app.driver.OrderStatusChecker;

import driverstatus.OrderListView;

import views.AddressView;

import app.ui.OrderListClickListener;

/**
 * Declared with the raw ViewHolder type, so onBindViewHolder casts each holder; onCreateViewHolder
 * only ever creates OrderViewHolder rows.
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * Read by position during binding. Any change must be followed by refresh, or the RecyclerView
     * may bind a position that no longer exists.
     */
    public List<OrderDetailResponse> orders = new ArrayList<>();

    public final OrderListView callback;

    public OrderListAdapter(OrderListView callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are built for it.
        View sv = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(sv);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders for this
        // adapter.
        final OrderListAdapter.OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        final OrderDetailResponse orderItem = orders.get(position);
        System.out.println("ITEM " + orderItem);
        orderViewHolder.titleTextView.setText(orderItem.getDescriptionWithSource());
        // Badge rules: a null status shows "New" on blue, "Active" is green, "Done" is gray, and
        // any other name keeps its own text on blue.
        if (orderItem.getStatusName() != null) {
            orderViewHolder.statusTextView.setText(orderItem.getStatusName());
            // The string switch compares with equals, so the match is case-sensitive; for example
            // "active" falls to the blue default.
            switch (orderItem.getStatusName()) {
                case "Active":
                    orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_green));
                    break;
                case "Done":
                    orderViewHolder.statusTextView.setText("Done");
                    orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_gray));
                    break;
                default:
                    orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_blue));
                    break;
            }
        } else {
            orderViewHolder.statusTextView.setText("New");
            orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_blue));
        }
        // An order without a status is shown and timed as a new one
        String timerStatus = orderItem.getStatusName() != null ? orderItem.getStatusName() : "New";
        // The timer only runs for Active, DELIVERY ATTEMPT or Returning orders that are also at
        // one of the four checked sub-statuses. For example, an Active order "On the way" with a
        // process start time of 0 counts up from the moment it is bound.
        switch (timerStatus) {
            case "New":
                // Zeroing countdownValue means a recycled row that was ticking for another order
                // is not restarted when it is next attached.
                orderViewHolder.resetTimer();
                // Removing the pending tick stops a counter left over from whatever order this
                // recycled row showed before.
                if (orderViewHolder.handler != null && orderViewHolder.tick != null) {
                    orderViewHolder.handler.removeCallbacks(orderViewHolder.tick);
                }
                orderViewHolder.countdownTextView.setText("--:--:--");
                orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_primary));
                break;
            case "Active":
            case "DELIVERY ATTEMPT":
            case "Returning":
                orderViewHolder.resetTimer();
                if (OrderStatusChecker.isAtStatus(orderItem, "Delivered") || OrderStatusChecker.isAtStatus(orderItem, "On the way")
                        || OrderStatusChecker.isAtStatus(orderItem, "At poi") || OrderStatusChecker.isAtStatus(orderItem, "Returned")) {
                    long messageTime = orderItem.getProcessStartTime();
                    // A start time of 0 means none is recorded, so counting starts at bind time;
                    // each later rebind takes a fresh current time, so the count restarts.
                    if (messageTime != 0) {
                        orderViewHolder.startTime = messageTime;
                    } else {
                        orderViewHolder.startTime = System.currentTimeMillis();
                    }
                    // The old tick is removed before posting, so a row bound again never ends up
                    // with two ticks each rescheduling itself.
                    orderViewHolder.handler.removeCallbacks(orderViewHolder.tick);
                    orderViewHolder.handler.postDelayed(orderViewHolder.tick, 0);
                    // The overdue test uses the order's own process start time, not the fallback
                    // stored in startTime.
                    if (DateUtils.isOverdue(orderItem.getProcessStartTime())) {
                        orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_red));
                    } else {
                        orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_primary));
                    }
                } else {
                    if (orderViewHolder.handler != null && orderViewHolder.tick != null) {
                        orderViewHolder.handler.removeCallbacks(orderViewHolder.tick);
                    }
                    orderViewHolder.countdownTextView.setText("--:--:--");
                    orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_primary));
                }
                break;
            // For Done and unrecognised statuses the timer is stopped and startTime is stored
            // without posting a tick. countdownValue stays 0, so attaching the row does not
            // restart the timer.
            case "Done":
            default:
                orderViewHolder.resetTimer();
                orderViewHolder.handler.removeCallbacks(orderViewHolder.tick);
                orderViewHolder.startTime = orderItem.getProcessStartTime();
                break;
        }
        // Rows are recycled, so the old address views must be cleared; without this, each bind
        // would add two more addresses.
        orderViewHolder.addressItem.removeAllViews();
        // The pickup address goes first and the destination second, each built with its own icon.
        orderViewHolder.addressItem.addView(new AddressView(orderViewHolder.addressItem.getContext(),
                orderItem.getSourceName(), false, true,
                orderViewHolder.addressItem.getContext().getResources().getDrawable(R.drawable.ic_pickup_point_orange), 0));
        orderViewHolder.addressItem.addView(new AddressView(orderViewHolder.addressItem.getContext(),
                orderItem.getDestinationName(), true, false,
                orderViewHolder.addressItem.getContext().getResources().getDrawable(R.drawable.ic_delivery_point), 0));
        // A new listener on each bind replaces the previous one, so a tap always refers to the
        // order currently shown in the row.
        orderViewHolder.orderItemCardView.setOnClickListener(new OrderListClickListener(this, orderItem, 1));
        // Both conditions must hold: for example, planned KMS "12.5" with a distance text
        // containing "Planned" shows "Estimated 12.5 KM", while "0" hides the row.
        if (!orderItem.getPlannedKMS().equals("0") && orderItem.getDistanceShow().contains("Planned")) {
            orderViewHolder.plannedKMSLayout.setVisibility(View.VISIBLE);
            orderViewHolder.plannedKMSText.setText(new StringBuilder().append("Estimated ").append(orderItem.getPlannedKMS()).append(" KM").toString());
        } else {
            orderViewHolder.plannedKMSLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Empties the list, swaps in a new one and redraws, so the RecyclerView reports no items
     * afterwards.
     */
    public void clearOrders() {
        orders.clear();
        orders = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the current orders, e.g. after the list was refreshed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderTitleTextView)
        public TextView titleTextView;

        @BindView(R.id.statusTextView)
        public TextView statusTextView;

        @BindView(R.id.addressItem)
        public LinearLayout addressItem;

        @BindView(R.id.countdownImageView)
        public ImageView countdownImageView;

        @BindView(R.id.countdownTextView)
        public TextView countdownTextView;

        @BindView(R.id.orderCountLayout)
        public RelativeLayout orderCountLayout;

        @BindView(R.id.view_order_item)
        public CardView orderItemCardView;

        @BindView(R.id.plannedKMSLayout)
        public RelativeLayout plannedKMSLayout;

        @BindView(R.id.plannedTextView)
        public TextView plannedKMSText;

        /**
         * Created with the no-argument constructor on the thread that builds the holder, which is
         * the UI thread, so tick can touch the counter view.
         */
        public Handler handler;
        /**
         * Epoch milliseconds that the counter measures from.
         */
        public long startTime;
        public long elapsedMillis;
        /**
         * Nonzero only after tick has run since the last resetTimer, which makes it the "timer
         * running" flag checked on attach.
         */
        public long countdownValue = 0;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            handler = new Handler();
            // A detached row (scrolled away or the screen closed) stops its tick; a row that was
            // ticking starts it again when it is attached without a new bind.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only rows whose timer was running restart; the removal first prevents a
                    // duplicate tick.
                    if (countdownValue != 0) {
                        handler.removeCallbacks(tick);
                        handler.post(tick);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops updates while the row is off screen and stops the handler from running
                    // on for a closed screen.
                    handler.removeCallbacks(tick);
                }
            });
        }

        /**
         * Clears only the values; callers must remove the pending tick themselves.
         */
        public void resetTimer() {
            elapsedMillis = 0;
            startTime = 0;
            countdownValue = 0;
        }

        // Shows the time elapsed since startTime and reschedules itself
        public Runnable tick = new Runnable() {
            @Override
            public void run() {
                // For example, a startTime 10,000 ms in the past gives elapsedMillis 10000, which
                // is then formatted for display.
                elapsedMillis = System.currentTimeMillis() - startTime;
                countdownValue = 0 + elapsedMillis;
                countdownTextView.setText(DateUtils.formatDuration(countdownValue));
                // Reschedules itself every second until the tick is removed from the handler.
                handler.postDelayed(this, 1000);
            }
        };
    }
}
