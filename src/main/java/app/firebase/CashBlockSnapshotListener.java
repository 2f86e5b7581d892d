/*
 * NotificationViewModel.showNotification installs this Firestore listener in place of
 * NotificationSnapshotListener after a CASH_UNBLOCK or TIME_CASH_UNBLOCK notification. For each
 * added or modified document, it converts the data to a FirebaseNotification. When the type is
 * CASH_BLOCK or TIME_CASH_BLOCK, it deletes the document, clears the stored cash block
 * notifications and the four session cash alert values, and broadcasts CLEAR_CASH_ALERT through
 * the view model. While this listener holds the registration, other notification types are only
 * logged.
 */
package app.firebase;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.FirebaseNotification;

import timber.log.Timber;

import com.google.gson.Gson;

import com.google.firebase.firestore.QuerySnapshot;

public final class CashBlockSnapshotListener implements com.google.firebase.firestore.EventListener {

    public final NotificationViewModel controller;

    public CashBlockSnapshotListener(NotificationViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        NotificationViewModel tmpController = this.controller;
        QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) obj;
        // The exception argument is never inspected, and a null snapshot leaves everything
        // unchanged.
        if (queryDocumentSnapshots != null) {
            for (com.google.firebase.firestore.DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                // Only added (0) and modified (1) documents are handled here.
                int ordinal = dc.getType().ordinal();
                if (ordinal == 0) {

                } else if (ordinal == 1) {

                } else {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Firestore Notification block: ");
                Gson gson = new Gson();
                sb.append(GsonInstrumentation.toJson(gson, dc.getDocument().getData()));
                Timber.i(sb.toString());
                Gson gson2 = new Gson();
                // The conversion goes from map to JSON tree to FirebaseNotification directly with
                // Gson, not through the repository's parseNotification that
                // NotificationSnapshotListener uses.
                FirebaseNotification firebaseNotification = GsonInstrumentation.fromJson(gson2, gson2.toJsonTree(dc.getDocument().getData()), FirebaseNotification.class);
                if (firebaseNotification.getType() != null) {
                    // Matching ignores case, and both cash block types run the same steps. The
                    // Firestore document is deleted first, then local and session state is
                    // cleared. Last, receivers get CLEAR_CASH_ALERT carrying this notification's
                    // imsi, timestamp, order id and chat message.
                    if ("CASH_BLOCK".equalsIgnoreCase(firebaseNotification.getType())) {
                        tmpController.deleteDocument(dc.getDocument().getId());
                        tmpController.notificationRepository.deleteCashBlockNotifications();
                        tmpController.session.setCashBlockingAlert(null);
                        tmpController.session.setTimeCashBlockingAlert(null);
                        tmpController.session.setCashWarningAlert(null);
                        tmpController.session.setTimeCashWarningAlert(null);
                        tmpController.sendClearCashAlert(firebaseNotification);
                    } else if ("TIME_CASH_BLOCK".equalsIgnoreCase(firebaseNotification.getType())) {
                        tmpController.deleteDocument(dc.getDocument().getId());
                        tmpController.notificationRepository.deleteCashBlockNotifications();
                        tmpController.session.setCashBlockingAlert(null);
                        tmpController.session.setTimeCashBlockingAlert(null);
                        tmpController.session.setCashWarningAlert(null);
                        tmpController.session.setTimeCashWarningAlert(null);
                        tmpController.sendClearCashAlert(firebaseNotification);
                    }
                }
                Log.d("Firestore", "New: " + dc.getDocument().getData());
            }
        }
    }
}
