/*
 * Listening, log upload and pending-replay operations, implemented by NotificationViewModel.
 */
package app.firebase;

public interface NotificationActions {

    void startListening();

    void stopListening();

    void shareLog(String tag, String path);

    void processPendingNotifications();
}
