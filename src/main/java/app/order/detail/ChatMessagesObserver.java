/*
 * Keeps the order screen's unread-chat badge in step with the chat message list. Each emission is
 * saved on the activity, counted for unseen messages and shown as a capped number.
 */
package app.order.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import com.braratro.ondemandonduty.ui.orderdetail.OrderDetailActivity;

import java.util.List;

public final class ChatMessagesObserver implements Observer {
    public final OrderDetailActivity activity;

    public ChatMessagesObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        // The list is saved on the activity before counting, so the activity's copy always matches
        // the last emission.
        int unreadCount = activity.countUnseenMessages(activity.chatMessages = (List) object);
        if (unreadCount > 0) {
            // Counts above nine are capped: 12 shows as "9+" while 7 shows as "7". Zero or fewer
            // hides the badge.
            if (unreadCount > 9) {
                activity.chatCountTextView.setText("9+");
            } else {
                activity.chatCountTextView.setText(String.valueOf(unreadCount));
            }
            activity.chatCountTextView.setVisibility(View.VISIBLE);
        } else {
            activity.chatCountTextView.setVisibility(View.GONE);
        }
    }
}
