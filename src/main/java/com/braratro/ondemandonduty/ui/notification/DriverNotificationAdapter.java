/*
 * Shows each DriverNotification in the notifications list as one row with its display order id,
 * message and formatted date. The list is public and filled from outside. Nothing here calls the
 * notify methods, so whoever changes the list must also tell the adapter. A tap on a row goes to a
 * NotificationClickListener built from this adapter and that row's notification.
 */
package com.braratro.ondemandonduty.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.ondemandonduty.R;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;

import java.util.ArrayList;
import java.util.List;

import app.common.DateUtils;
import notificationui.NotificationClickListener;
import notificationui.NotificationListener;

/**
 * Rows of the merged notification list: customer chats ("CHAT") and stored driver notifications.
 * The list is filled by the dialog's observer; a swipe removes rows through NotificationSwipeCallback.
 */
public class DriverNotificationAdapter extends RecyclerView.Adapter<DriverNotificationAdapter.NotificationViewHolder> {

    public final NotificationListener listener;
    /**
     * The rows' backing list in display order; getItemCount and onBindViewHolder read it by
     * position.
     */
    public final List<DriverNotification> notifications = new ArrayList<>();

    public DriverNotificationAdapter(NotificationListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        DriverNotification notification = notifications.get(position);
        holder.orderTextView.setText(notification.getDisplayOrderId());
        holder.messageTextView.setText(notification.getMessage());
        // A null date shows an empty text instead of being formatted, which also clears the date
        // left in a recycled row.
        holder.dateTextView.setText(notification.getDate() == null ? "" : DateUtils.getDateTimeFormat().format(notification.getDate()));
        // A new listener on every bind, so a recycled row never keeps the previous notification.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, notification, 0));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at call time, so an empty list shows no rows.
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final TextView orderTextView;
        public final TextView messageTextView;
        public final TextView dateTextView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, and every later bind reuses them.
            orderTextView = itemView.findViewById(R.id.notification_order);
            messageTextView = itemView.findViewById(R.id.notification_message);
            dateTextView = itemView.findViewById(R.id.notification_date);
        }
    }
}
