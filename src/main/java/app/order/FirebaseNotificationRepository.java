/*
 * Turns incoming Firebase message data into FirebaseNotification objects and clears cash-block
 * notifications from storage. parseNotification round-trips the map through Gson, rewrites chat
 * notifications, logs the result, then picks a message state from the type and, for some types,
 * from the value DateUtils.getTimeDifference returns for the timestamp.
 */
package app.order;

import android.util.Log;

import app.common.DateUtils;

import app.driver.PreferenceStore;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.entity.FirebaseNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

@Instrumented
public class FirebaseNotificationRepository {
    public final FirebaseNotificationDao firebaseNotificationDao;
    public final PreferenceStore driverPrefs;

    public FirebaseNotificationRepository(FirebaseNotificationDao firebaseNotificationDao, PreferenceStore driverPrefs) {
        this.firebaseNotificationDao = firebaseNotificationDao;
        this.driverPrefs = driverPrefs;
    }

    /**
     * Deletes every stored notification of the six cash and time-cash block, unblock and warning
     * types in a single DAO call.
     */
    public void deleteCashBlockNotifications() {
        List<String> types = new ArrayList<>();
        types.add("CASH_BLOCK");
        types.add("CASH_UNBLOCK");
        types.add("CASH_WARNING");

        types.add("TIME_CASH_BLOCK");
        types.add("TIME_CASH_WARNING");
        types.add("TIME_CASH_UNBLOCK");
        firebaseNotificationDao.deleteBlockNotificationByType(types);
    }


    /**
     * Converts the map to JSON and back into a FirebaseNotification, then sets its message state
     * by type. A notification with no type is returned as parsed, with state 0.
     */
    public final FirebaseNotification parseNotification(Map<String, Object> notificationMap) {
        // toJsonTree followed by fromJson maps the map's keys onto the class fields by name; Gson
        // drops keys that match no field.
        Gson gson = new Gson();
        FirebaseNotification notification = GsonInstrumentation.fromJson(gson, gson.toJsonTree(notificationMap),
                FirebaseNotification.class);
        if (notification.getType() == null) {
            return notification;
        }

        // For a chat notification, the incoming order_id value moves into chatMessage, and
        // order_id is then replaced by FirebaseNotification.getOrderId. getOrderId runs after
        // chatMessage is set, so swapping these lines changes what it sees.
        if (notification.getType().equals("CA")) {
            notification.setChatMessage(notification.getOrder_id());
            notification.setOrder_id(FirebaseNotification.getOrderId(notification));

        }
        // Both log lines serialise the notification after the chat rewrite, so they show the
        // rewritten fields.
        Log.i("FirebaseRepositoryImpl", "Firestore Notification: " + GsonInstrumentation.toJson(new Gson(), notification));

        Timber.i("Firestore Notification: " + GsonInstrumentation.toJson(new Gson(), notification));

        // Type checks are exact, case-sensitive matches; any type not listed here, including CA,
        // gets state 1.
        if (notification.getType().equals("CASH_BLOCK") || notification.getType().equals("TIME_CASH_BLOCK")) {
            notification.setMessageState(1);
        } else if (notification.getType().equals("ASK")) {
            // ASK gets state 1 while the difference is below 180, so 179 gives 1 and 180 gives 0.
            int diff = DateUtils.getTimeDifference(notification.getTimestamp());

            if (diff < 180) {
                notification.setMessageState(1);
            } else {
                notification.setMessageState(0);
            }
        } else if (notification.getType().equals("SEND_LOG") || notification.getType().equals("FLO")) {
            if (notification.getType().equals("FLO")) {
                // FLO gives state 1 for a difference of 0 or anything below 15, and 0 for 15 or
                // more.
                int diff = DateUtils.getTimeDifference(notification.getTimestamp());
                if (diff == 0)
                    notification.setMessageState(1);
                else if (diff < 15) {
                    notification.setMessageState(1);
                } else {
                    notification.setMessageState(0);
                }
            } else {
                // SEND_LOG uses the same cutoff of 15 but gives state 2 once it is reached, so 14
                // gives 1 and 20 gives 2.
                int diff = DateUtils.getTimeDifference(notification.getTimestamp());
                if (diff < 15) {
                    notification.setMessageState(1);
                } else {
                    notification.setMessageState(2);
                }
            }
        } else {
            notification.setMessageState(1);
        }

        return notification;
    }

    /**
     * Sets the shown flag of the notification with this id back to 0 through the DAO.
     */
    public void resetShownState(Integer id) {
        firebaseNotificationDao.setShown(id, 0);
    }
}
