/*
 * This is the main Firestore listener for the driver's notification documents, and
 * NotificationViewModel.startListening registers it. Each snapshot first signals CONNECTED. Each
 * added or modified document is then parsed through the view model's repository and saved locally.
 * After that, it is either remembered by id as the cash blocking alert or deleted from Firestore.
 * Once all changes are handled, the notifications returned by getNotifications(1) are shown singly
 * or as a queue. On a listener error it only logs and starts an anonymous sign-in.
 */
package app.firebase;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.braratro.ondemandonduty.db.entity.FirebaseNotification;

import timber.log.Timber;
import app.order.FirebaseNotificationRepository;

import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import com.google.firebase.firestore.QuerySnapshot;

public final class NotificationSnapshotListener implements com.google.firebase.firestore.EventListener {

    public final NotificationViewModel controller;

    public NotificationSnapshotListener(NotificationViewModel controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        NotificationViewModel tmpController = this.controller;
        QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) obj;
        // On a listener error nothing is stored or shown; the result of auth.signInAnonymously() is reported
        // through AuthResultListener.
        if (firebaseFirestoreException != null) {

            StringBuilder sb = new StringBuilder();
            sb.append("Firestore Init failed");
            sb.append(firebaseFirestoreException.getLocalizedMessage());
            Timber.i(sb.toString());
            // Nothing here registers the listener again, so notifications resume only when
            // startListening runs again.
            tmpController.auth.signInAnonymously().addOnCompleteListener(AuthResultListener.INSTANCE);
            return;
        }
        // This is sent before any change is processed, so a snapshot with no changes still reports
        // the connection.
        tmpController.sendConnectedBroadcast();
        if (queryDocumentSnapshots != null) {
            for (com.google.firebase.firestore.DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                // Every change, including removals, goes to logNetwork with the raw document data
                // as JSON.
                tmpController.logNetwork("DriverNotification", 2, "", new HashMap<>(), GsonInstrumentation.toJson(new Gson(), dc.getDocument().getData()));

                // 0 = added, 1 = modified, 2 = removed
                int ordinal = dc.getType().ordinal();
                if (ordinal == 0) {

                    Log.i("Firestore", "Firestore Notification raw: " + GsonInstrumentation.toJson(new Gson(), dc.getDocument().getData()));
                    FirebaseNotificationRepository notificationRepository = tmpController.notificationRepository;
                    FirebaseNotification parsedFirebaseNotification = notificationRepository.parseNotification(dc.getDocument().getData());

                    // Duplicate guard: a CASH_BLOCK or TIME_CASH_BLOCK is saved only while no
                    // notification of that type is stored, so repeated cash block documents do not
                    // pile up locally. Every other type is saved each time, including a null type,
                    // because equalsIgnoreCase(null) is false.
                    if ("CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {
                        FirebaseNotification existingCashBlockNotification = notificationRepository.firebaseNotificationDao.getNotificationByType("CASH_BLOCK");
                        if (existingCashBlockNotification == null) {
                            notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                        }
                    } else if ("TIME_CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {
                        FirebaseNotification existingTimeCashBlockNotification = notificationRepository.firebaseNotificationDao.getNotificationByType("TIME_CASH_BLOCK");
                        if (existingTimeCashBlockNotification == null) {
                            notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                        }
                    } else {
                        notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                    }
                    // A null type returns from onEvent entirely, after the save above. Later
                    // changes in the same snapshot and the display step below are then skipped.
                    if (parsedFirebaseNotification.getType() == null) {
                        return;
                    }
                    Log.i("Firestore", "Firestore Notification modified before if: " + GsonInstrumentation.toJson(new Gson(), parsedFirebaseNotification));
                    // Cash block documents stay in Firestore and their id is kept in driverPrefs.
                    // Any other type is deleted from Firestore once stored locally, and that
                    // deletion comes back as a removal change, which is only logged.
                    if ("CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType()) || "TIME_CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {
                        FirebaseNotificationRepository notificationRepository2 = tmpController.notificationRepository;
                        String on1 = dc.getDocument().getId();
                        notificationRepository2.driverPrefs.setCashBlockingAlertId(on1);
                    } else {
                        tmpController.deleteDocument(dc.getDocument().getId());
                    }
                    Log.i("Firestore", "New: " + dc.getDocument().getData());
                    Timber.i("Firestore New: " + dc.getDocument().getData(), new Object[0]);
                } else if (ordinal == 1) {
                    // Modified documents run the same save, guard and delete steps as added ones.
                    // So a modified cash block is not saved while one of its type is already
                    // stored.
                    FirebaseNotificationRepository notificationRepository = tmpController.notificationRepository;
                    FirebaseNotification parsedFirebaseNotification = notificationRepository.parseNotification(dc.getDocument().getData());

                    if ("CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {
                        FirebaseNotification existingCashBlockNotification = notificationRepository.firebaseNotificationDao.getNotificationByType("CASH_BLOCK");
                        if (existingCashBlockNotification == null) {
                            notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                        }
                    } else if ("TIME_CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {
                        FirebaseNotification existingTimeCashBlockNotification = notificationRepository.firebaseNotificationDao.getNotificationByType("TIME_CASH_BLOCK");
                        if (existingTimeCashBlockNotification == null) {
                            notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                        }
                    } else {
                        notificationRepository.firebaseNotificationDao.save(parsedFirebaseNotification);
                    }
                    if (parsedFirebaseNotification.getType() == null) {
                        return;
                    }
                    if ("CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType()) || "TIME_CASH_BLOCK".equalsIgnoreCase(parsedFirebaseNotification.getType())) {

                        FirebaseNotificationRepository notificationRepository2 = tmpController.notificationRepository;
                        String on1 = dc.getDocument().getId();
                        notificationRepository2.driverPrefs.setCashBlockingAlertId(on1);
                    } else {
                        tmpController.deleteDocument(dc.getDocument().getId());
                    }

                    Log.i("Firestore", "Modified: " + dc.getDocument().getData());
                    Timber.i("Firestore Modified: " + dc.getDocument().getData(), new Object[0]);
                } else if (ordinal == 2) {

                    // Removals change no local state and trigger nothing beyond logging.
                    Log.i("Firestore", "Removed: " + dc.getDocument().getData());
                    Timber.i("Firestore Removed: " + dc.getDocument().getData(), new Object[0]);
                }
            }
            // Display step: one stored notification is shown directly, several go through
            // showNotificationQueue in list order, and none sends a second CONNECTED broadcast.
            List<FirebaseNotification> tmp = tmpController.notificationRepository.firebaseNotificationDao.getNotifications(1);
            Log.i("firestore", "checkNotification called" + tmp.size());
            if (tmp.size() == 1) {
                tmpController.showNotification(tmp.get(0));
            } else if (tmp.size() > 1) {

                tmpController.showNotificationQueue(tmp);
            } else {
                tmpController.sendConnectedBroadcast();
            }

        }
    }
}
