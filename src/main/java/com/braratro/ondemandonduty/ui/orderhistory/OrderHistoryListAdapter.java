/*
 * Turns a flat list of header and order items into RecyclerView rows: type 0 items become headers
 * coloured by name, and all other types become order cards. Binding an order sets its status chip,
 * address rows, distance chips and a click listener. It also drives a per-holder timer: Active
 * orders tick once a second from their process start, Finished orders show the fixed
 * start-to-completion span and New orders show dashes. Each OrderViewHolder owns a Handler and
 * runnable; bind code sets startTimeMillis and posts or removes the runnable, and the holder's
 * attach listener restarts or stops it as rows enter and leave the window.
 */
package com.braratro.ondemandonduty.ui.orderhistory;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;
import com.braratro.ondemandonduty.model.HeaderItem;
import com.braratro.ondemandonduty.model.ListItem;
import com.braratro.ondemandonduty.model.OrderDetailResponseItem;

import app.common.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import history.OrderHistoryListener;

import views.AddressView;

import com.google.gson.Gson;

import app.ui.OrderHistoryClickListener;

@Instrumented
public class OrderHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nothing in this class calls it; OrderHistoryClickListener receives the adapter, not the
     * listener.
     */
    public final OrderHistoryListener listener;
    /**
     * Read on every count, type and bind call; code that replaces or edits it must notify the
     * adapter for rows to redraw.
     */
    public List<ListItem> items = new ArrayList<>();

    public OrderHistoryListAdapter(OrderHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the row layout; onCreateViewHolder treats 0 as a header and
        // every other value as an order.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_header, parent, false);
            return new HeaderHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 must be a HeaderItem and any other type an OrderDetailResponseItem, or the casts
        // below throw ClassCastException.
        if (items.get(position).getType() == 0) {
            HeaderItem headerItem = (HeaderItem) items.get(position);
            HeaderHolder headerHolder = ((HeaderHolder) holder);
            // The label goes through getDateName, but the colour switch uses the raw name. A name
            // outside New, Active and Finished, such as a date string, sets no colours, so a
            // reused holder keeps the colours it showed before.
            headerHolder.statusName.setText(getDateName(headerItem.getName()));
            switch (headerItem.getName()) {
                case "New":
                    headerHolder.firstBar.setBackgroundColor(headerHolder.firstBar.getContext().getResources().getColor(R.color.text_color_gray));
                    headerHolder.secondBar.setBackgroundColor(headerHolder.secondBar.getContext().getResources().getColor(R.color.text_color_gray));
                    headerHolder.statusName.setTextColor(headerHolder.statusName.getContext().getResources().getColor(R.color.text_color_gray));
                    break;
                case "Active":
                    headerHolder.firstBar.setBackgroundColor(headerHolder.firstBar.getContext().getResources().getColor(R.color.colorPrimary));
                    headerHolder.secondBar.setBackgroundColor(headerHolder.secondBar.getContext().getResources().getColor(R.color.colorPrimary));
                    headerHolder.statusName.setTextColor(headerHolder.statusName.getContext().getResources().getColor(R.color.colorPrimary));
                    break;
                case "Finished":
                    headerHolder.firstBar.setBackgroundColor(headerHolder.firstBar.getContext().getResources().getColor(R.color.darkgray));
                    headerHolder.secondBar.setBackgroundColor(headerHolder.secondBar.getContext().getResources().getColor(R.color.darkgray));
                    headerHolder.statusName.setTextColor(headerHolder.statusName.getContext().getResources().getColor(R.color.darkgray));
                    break;
            }

        } else {
            OrderDetailResponse item = ((OrderDetailResponseItem) items.get(position)).getOrderDetailResponse();
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // Serialises the whole item with Gson and logs it at info level on every bind of an
            // order row.
            Log.i("history order", "history order" + GsonInstrumentation.toJson(new Gson(), item));
            orderViewHolder.titleTextView.setText(item.getDescriptionWithSource());

            // Statuses other than New, Done and Active keep the label text but leave the
            // background a reused holder already had.
            if (item.getStatusName() != null) {
                orderViewHolder.statusTextView.setText(item.getStatusName());
                switch (item.getStatusName()) {
                    case "New":
                        orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_blue));
                        break;
                    case "Done":
                        orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_gray));
                        break;
                    case "Active":
                        orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_green));
                        break;
                }
            } else {
                orderViewHolder.statusTextView.setText("New");
                orderViewHolder.statusTextView.setBackground(orderViewHolder.statusTextView.getResources().getDrawable(R.drawable.bg_status_blue));
            }

            // a missing status is treated as "New", as in the label above
            String statusName = item.getStatusName() != null ? item.getStatusName() : "New";
            // Only New, Active and Finished touch the timer and count background; any other status
            // leaves both as a reused holder last set them.
            switch (statusName) {
                case "New":
                    // Zeroes the timer state and stops the runnable, so a reused holder that last
                    // showed an Active order stops ticking. A startTimeMillis of 0 also keeps the
                    // attach listener from restarting it.
                    orderViewHolder.elapsedMillis = 0;
                    orderViewHolder.startTimeMillis = 0;
                    orderViewHolder.displayedMillis = 0;
                    orderViewHolder.handler.removeCallbacks(orderViewHolder.timerRunnable);
                    orderViewHolder.countdownTextView.setText("--:--:--");

                    orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_primary));
                    break;

                case "Active":
                    orderViewHolder.elapsedMillis = 0;
                    orderViewHolder.startTimeMillis = 0;
                    orderViewHolder.displayedMillis = 0;

                    // Removing first means a reused holder never runs two timer loops at once.
                    orderViewHolder.handler.removeCallbacks(orderViewHolder.timerRunnable);
                    // A start time of 0 counts from now. Example: a start 90000 ms before now
                    // makes the first tick pass 90000 to formatDuration, and each later tick adds
                    // about 1000.
                    if (item.getProcessStartTime() != 0) {
                        orderViewHolder.startTimeMillis = item.getProcessStartTime();
                    } else {
                        orderViewHolder.startTimeMillis = System.currentTimeMillis();
                    }
                    // A zero delay queues the first tick on the handler's looper instead of
                    // running it inline; after that the runnable reposts itself.
                    orderViewHolder.handler.postDelayed(orderViewHolder.timerRunnable, 0);

                    orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_primary));

                    break;

                case "Finished":
                    orderViewHolder.handler.removeCallbacks(orderViewHolder.timerRunnable);
                    // Clearing startTimeMillis keeps the attach listener from restarting the timer
                    // for this row.
                    orderViewHolder.startTimeMillis = 0;
                    // Both times must be non-zero for a span. Example: start 1000000 and completed
                    // 4600000 pass 3600000 ms to formatDuration; otherwise dashes are shown.
                    if (item.getProcessStartTime() != 0 && item.getProcessCompletedTime() != 0) {
                        orderViewHolder.countdownTextView.setText(DateUtils.formatDuration(item.getProcessCompletedTime() - item.getProcessStartTime()));
                    } else {
                        orderViewHolder.countdownTextView.setText("--:--:--");
                    }

                    orderViewHolder.orderCountLayout.setBackground(orderViewHolder.orderCountLayout.getResources().getDrawable(R.drawable.bg_status_gray));
                    break;
            }

            // Clearing first matters because holders are reused; without it each bind would add
            // two more address views to the row.
            orderViewHolder.addressItem.removeAllViews();
            // The source goes first with the pickup icon, then the destination with the delivery
            // icon.
            orderViewHolder.addressItem.addView(new AddressView(orderViewHolder.addressItem.getContext(), item.getSourceName(),
                    false, true, orderViewHolder.addressItem.getContext().getResources().getDrawable(R.drawable.ic_pickup_point_orange), 0));
            orderViewHolder.addressItem.addView(new AddressView(orderViewHolder.addressItem.getContext(), item.getDestinationName(),
                    true, false, orderViewHolder.addressItem.getContext().getResources().getDrawable(R.drawable.ic_delivery_point), 0));

            orderViewHolder.orderItemCardView.setOnClickListener(new OrderHistoryClickListener(this, item, 1));

            // Shown only when actualKMS is not exactly "0" and distanceShow contains "Actual"; a
            // value like "0.0" is not equal to "0", so it still shows. Both getters must return
            // non-null or this line throws.
            if (!item.getActualKMS().equals("0") && item.getDistanceShow().contains("Actual")) {
                orderViewHolder.actualKMSLayout.setVisibility(View.VISIBLE);
                orderViewHolder.actualKMSText.setText("Actual " + item.getActualKMS() + " KM");
            } else {
                orderViewHolder.actualKMSLayout.setVisibility(View.GONE);
            }

            // Same rule for the planned distance, keyed on "Planned", with an "Estd." prefix and a
            // gray background.
            if (!item.getPlannedKMS().equals("0") && item.getDistanceShow().contains("Planned")) {
                orderViewHolder.plannedKMSLayout.setVisibility(View.VISIBLE);
                orderViewHolder.plannedKMSLayout.setBackground(orderViewHolder.plannedKMSLayout.getResources().getDrawable(R.drawable.bg_status_gray));
                orderViewHolder.plannedKMSText.setText("Estd. " + item.getPlannedKMS() + " KM");
            } else {
                orderViewHolder.plannedKMSLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses the name with DateUtils.getDateFormat and hands the date and the raw name to
     * DateUtils.dayLabel. A ParseException returns the name unchanged, which is how a status name
     * like "Active" reaches the label.
     */
    private String getDateName(String name) {
        try {
            return DateUtils.dayLabel(DateUtils.getDateFormat().parse(name), name);
        } catch (ParseException e) {
            return name;
        }
    }


    /**
     * An inner class, so each header holder keeps a reference to its adapter; ButterKnife binds
     * its fields in the constructor.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status_name)
        public TextView statusName;
        @BindView(R.id.first_bar)
        public View firstBar;
        @BindView(R.id.second_bar)
        public View secondBar;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Besides its bound views, each holder carries its own timer: a Handler, a runnable that
     * redraws countdownTextView, and the start, elapsed and displayed times in milliseconds.
     */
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

        @BindView(R.id.actualKMSLayout)
        public RelativeLayout actualKMSLayout;
        @BindView(R.id.actualTextView)
        public TextView actualKMSText;
        @BindView(R.id.plannedKMSLayout)
        public RelativeLayout plannedKMSLayout;
        @BindView(R.id.plannedTextView)
        public TextView plannedKMSText;

        public Handler handler;
        public Runnable timerRunnable;
        /**
         * 0 means no timer should run; only the Active case in onBindViewHolder sets it non-zero,
         * and the attach listener checks it.
         */
        public long startTimeMillis;
        public long elapsedMillis;
        public long displayedMillis = 0;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The no-argument Handler uses the constructing thread's looper. RecyclerView creates
            // holders on the UI thread, so the runnable runs there and may update views.
            handler = new Handler();

            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    // Elapsed time since startTimeMillis. The runnable reposts itself once a
                    // second until removeCallbacks stops it.
                    elapsedMillis = System.currentTimeMillis() - startTimeMillis;
                    // Adding Long.valueOf(0) leaves the value unchanged, so displayedMillis always
                    // equals elapsedMillis.
                    displayedMillis = elapsedMillis + Long.valueOf(0);
                    // Update timer text view
                    countdownTextView.setText(DateUtils.formatDuration(displayedMillis));
                    handler.postDelayed(this, 1000);
                }
            };

            // Stops the loop when the row leaves the window and restarts it on return, so
            // off-screen rows don't keep ticking while their timer state survives.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (startTimeMillis != 0) {
                        // Removing before posting keeps a single loop if a tick was still queued.
                        // The restart shows the time since startTimeMillis at once rather than a
                        // second later.
                        handler.removeCallbacks(timerRunnable);
                        handler.post(timerRunnable);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacks(timerRunnable);
                }
            });
        }
    }
}
