/*
 * Declares how a notification channel is created and named, and how a socket notification is
 * shown, each using a Context.
 */
package app.driver;

import android.content.Context;

import com.braratro.ondemandonduty.model.SocketNotification;

public interface NotificationHandler {
    void createNotificationChannel(Context context);
    String getChannelName(Context context);
    void showNotification(Context context, SocketNotification notification);
}
