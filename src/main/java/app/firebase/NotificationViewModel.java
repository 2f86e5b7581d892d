/*
 * Drives Firestore driver notifications. startListening queries the collection by the stored
 * driver imsi and hands snapshots to NotificationSnapshotListener, which stores them through
 * notificationRepository and calls back into showNotification or showNotificationQueue.
 * showNotification and sendClearCashAlert turn notifications into SocketNotification broadcasts on
 * the action com.service.socket.data. An unblock notification swaps the single
 * listenerRegistration over to a CashBlockSnapshotListener. processPendingNotifications replays
 * stored notifications grouped by order id, dropping superseded ones by comparing DE/FIN
 * timestamps with AD timestamps, while shareLog uploads log files to Firebase Storage.
 */
package app.firebase;

import com.google.firebase.firestore.ListenerRegistration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.FirebaseNotification;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
import com.braratro.ondemandonduty.model.SocketNotification;

import app.common.DateUtils;
import app.driver.BasePresenter;
import app.driver.PreferenceStore;
import timber.log.Timber;
import app.order.DriverRepository;
import app.order.FirebaseNotificationRepository;
import app.order.OrderRepository;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;

import permission.LogUploadCallback;

@Instrumented
public class NotificationViewModel extends BasePresenter implements NotificationActions {


    public final FirebaseAuth auth;
    /**
     * Besides its own use in shareLog, CashBlockSnapshotListener reads this field to clear the
     * four cash alert values.
     */
    public final PreferenceStore session;
    public final Context context;
    /**
     * Both registration paths query this collection by imsi, and deleteDocument removes handled
     * documents from it.
     */
    public final com.google.firebase.firestore.CollectionReference notificationCollection;
    public final DriverRepository loginRepository;
    /**
     * Both snapshot listeners use this repository directly, through its DAO and driverPrefs, as
     * well as through the view model.
     */
    public final FirebaseNotificationRepository notificationRepository;

    /**
     * Only startListening uses this, to log Firestore_Init.
     */
    public final AnalyticsTracker analytics;

    /**
     * Only processPendingNotifications consults this, to keep end notifications whose order still
     * has a stored detail.
     */
    public final OrderRepository orderRepository;
    /**
     * Holds one registration at a time. Every path that replaces it calls remove() on the previous one
     * first.
     */
    public ListenerRegistration listenerRegistration;

    public NotificationViewModel(Context context,
                                 FirebaseFirestore firestore,
                                 com.google.firebase.firestore.CollectionReference notificationCollection,
                                 DriverRepository loginRepository,
                                 FirebaseNotificationRepository notificationRepository,
                                 AnalyticsTracker analytics,
                                 OrderRepository orderRepository,
                                 FirebaseAuth auth,
                                 PreferenceStore session) {
        // loginRepository and session go to BasePresenter and are also kept in this class's own
        // fields.
        super(loginRepository, session);
        this.context = context;
        this.notificationCollection = notificationCollection;
        this.loginRepository = loginRepository;
        this.notificationRepository = notificationRepository;
        this.analytics = analytics;
        this.orderRepository = orderRepository;
        this.auth = auth;
        this.session = session;
    }

    @Override
    public void startListening() {
        // Removing first means a repeated call does not leave two snapshot listeners attached to
        // the same query.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }

        Timber.i("Firestore Init", new Object[0]);


        analytics.logEvent("Firestore_Init");

        LoginResponse settings = loginRepository.getDriverSettings();
        // Without stored settings or an imsi the method returns after logging. No listener is
        // active then until a later call finds an imsi.
        if (settings == null || settings.getImsi() == null) {
            Log.i("login", "fb else " + GsonInstrumentation.toJson(new Gson(), settings));
            return;
        }
        Log.i("login", "fb if " + GsonInstrumentation.toJson(new Gson(), settings));
        // Only documents whose imsi field equals the driver's imsi are delivered. Each snapshot
        // goes to a NotificationSnapshotListener bound to this view model.
        listenerRegistration = notificationCollection.whereEqualTo("imsi", settings.getImsi()).addSnapshotListener(new NotificationSnapshotListener(this));
    }

    @Override
    public void stopListening() {
        if (listenerRegistration != null) {
            // The field is not cleared, so a later startListening or unblock handling calls
            // remove() on this same registration before replacing it.
            listenerRegistration.remove();
        }
    }

    @Override
    public void shareLog(String name, String path) {
        com.google.firebase.storage.StorageReference storageReference = com.google.firebase.storage.FirebaseStorage.getInstance().getReference();
        String date = DateUtils.getCurrentDate();
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        try {
            // The upload path is logfile/, then the current date, then the driver id (or the imsi
            // when the id is null), then a 14-digit yyyyMMddHHmmss stamp of now, then the name.
            // Repeated uploads of one name therefore land in separate folders unless they fall
            // within the same second.
            com.google.firebase.storage.StorageReference uploaderReference = storageReference.child("logfile/" + date + "/" +
                    (session.getDriverId() != null ? session.getDriverId() : session.getDriverImsi()) + "/" + format + "/" + name);
            // Only a success listener is attached. Exceptions raised while building the reference
            // or starting the upload are caught below and logged.
            uploaderReference.putFile(Uri.fromFile(new File(path))).addOnSuccessListener(new LogUploadCallback(uploaderReference));
        } catch (Exception e) {
            Log.i("LogViewModel", "LogViewModel shareLog" + e.getLocalizedMessage());
        }
    }

    @Override
    public void processPendingNotifications() {

        // The starting point is the DAO list for argument 2. Each entry needs a non-null type.
        // CASH_WARNING, TIME_CASH_WARNING and CASH_BLOCK entries are passed to resetShownState and
        // never replayed; everything else goes to tmpList.
        List<FirebaseNotification> mNotificationList = notificationRepository.firebaseNotificationDao.getNotifications(2);
        ArrayList<FirebaseNotification> tmpList = new ArrayList<>();

        Log.i("Notify", "Notify tmp" + GsonInstrumentation.toJson(new Gson(), mNotificationList));
        for (FirebaseNotification n : mNotificationList) {
            if (n.getType().equals("CASH_WARNING") || n.getType().equals("TIME_CASH_WARNING") || n.getType().equals("CASH_BLOCK")) {
                notificationRepository.resetShownState(n.getId());
            } else {
                tmpList.add(n);
            }
        }
        Log.i("Notify", "Notify " + GsonInstrumentation.toJson(new Gson(), tmpList));
        Timber.i("Notify Pending" + GsonInstrumentation.toJson(new Gson(), tmpList), new Object[0]);
        // Grouping by order id lets each order be resolved on its own, and a null order id forms
        // its own group. HashMap iteration order is unspecified, so orders are replayed in no
        // fixed order.
        HashMap<String, List<FirebaseNotification>> groupedNotifications = new HashMap<>();
        for (FirebaseNotification notification : tmpList) {
            String orderId = notification.getOrder_id();
            if (!groupedNotifications.containsKey(orderId)) {
                groupedNotifications.put(orderId, new ArrayList<>());
            }
            groupedNotifications.get(orderId).add(notification);
        }
        if (!groupedNotifications.isEmpty()) {
            for (Map.Entry<String, List<FirebaseNotification>> entry : groupedNotifications.entrySet()) {
                List<FirebaseNotification> value = entry.getValue();
                // A lone notification for an order is shown as is, without any timestamp checks.
                if (value.size() == 1) {
                    showNotificationQueue(value);
                } else {
                    // Several notifications for one order are split by type before deciding which
                    // are still current.
                    HashMap<String, List<FirebaseNotification>> typeGroupedMap = new HashMap<>();
                    for (FirebaseNotification notification : value) {
                        String type = notification.getType();
                        if (!typeGroupedMap.containsKey(type)) {
                            typeGroupedMap.put(type, new ArrayList<>());
                        }
                        typeGroupedMap.get(type).add(notification);
                    }

                    Timber.i("Notify Pending type grouped" + GsonInstrumentation.toJson(new Gson(), typeGroupedMap), new Object[0]);
                    if (!typeGroupedMap.isEmpty()) {
                        // Timestamp filtering runs only when the order has an end notification (DE
                        // or FIN) and an AD one. Otherwise every type group is shown in full in
                        // the else branch.
                        if ((typeGroupedMap.containsKey("DE") || typeGroupedMap.containsKey("FIN")) && typeGroupedMap.containsKey("AD")) {
                            List<Long> timestampList = new ArrayList<>();
                            List<FirebaseNotification> endOrderNotifications = new ArrayList<>();

                            List<FirebaseNotification> deList = typeGroupedMap.get("DE");
                            List<FirebaseNotification> finList = typeGroupedMap.get("FIN");

                            if (finList != null) {
                                endOrderNotifications.addAll(finList);
                            }
                            if (deList != null) {
                                endOrderNotifications.addAll(deList);
                            }

                            // Timestamps go through Long.parseLong, so every DE, FIN and AD
                            // timestamp of this order must be a decimal long or the method throws.
                            for (FirebaseNotification notification : endOrderNotifications) {
                                timestampList.add(Long.parseLong(notification.getTimestamp()));
                            }

                            // Sorting newest first puts the latest end time at index 0. The AD
                            // timestamps are sorted the same way below.
                            Collections.sort(timestampList, Collections.reverseOrder());
                            List<FirebaseNotification> adList = typeGroupedMap.get("AD");
                            List<Long> timestampAdList = new ArrayList<>();

                            if (adList != null) {
                                for (FirebaseNotification notification : adList) {

                                    timestampAdList.add(Long.parseLong(notification.getTimestamp()));

                                }
                            }
                            Collections.sort(timestampAdList, Collections.reverseOrder());
                            Log.i("Notify Pending cancel", "timstamp" + GsonInstrumentation.toJson(new Gson(), timestampList));

                            Log.i("Notify Pending new", "timstamp" + GsonInstrumentation.toJson(new Gson(), timestampAdList));
                            if (!timestampList.isEmpty() && !timestampAdList.isEmpty()) {
                                // Example: FIN at 200 and AD at 150 gives 200 > 150, so the end
                                // wins and only the newest end notification can survive. AD at 300
                                // with FIN at 200, or equal timestamps, take the else branch,
                                // which keeps the newest AD.
                                if (timestampList.get(0) > timestampAdList.get(0)) {
                                    Timber.i("Notify Pending type grouped delete" + GsonInstrumentation.toJson(new Gson(), typeGroupedMap), new Object[0]);
                                    Iterator<Map.Entry<String, List<FirebaseNotification>>> iterator = typeGroupedMap.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, List<FirebaseNotification>> mapEntry = iterator.next();
                                        List<FirebaseNotification> list = mapEntry.getValue();
                                        List<FirebaseNotification> filteredList = new ArrayList<>();
                                        for (FirebaseNotification notification : list) {
                                            // A notification is kept only if it is a DE or FIN
                                            // whose stored timestamp string equals the newest end
                                            // timestamp in decimal form and whose order still has
                                            // a detail in orderRepository. Every other
                                            // notification of this order, all AD entries included,
                                            // is passed to resetShownState.
                                            if ((notification.getType().equals("DE") || notification.getType().equals("FIN")) && String.valueOf(timestampList.get(0)).equals(notification.getTimestamp())) {
                                                boolean hasOrder = orderRepository.getOrderDetail(notification.getOrder_id()) != null;
                                                if (hasOrder) {
                                                    filteredList.add(notification);
                                                } else {
                                                    notificationRepository.resetShownState(notification.getId());
                                                }
                                            } else {

                                                notificationRepository.resetShownState(notification.getId());
                                            }
                                        }
                                        if (filteredList.size() >= 1) {
                                            showNotificationQueue(filteredList);
                                        }
                                    }
                                } else {
                                    Timber.i("Notify Pending type grouped new" + GsonInstrumentation.toJson(new Gson(), typeGroupedMap), new Object[0]);
                                    Iterator<Map.Entry<String, List<FirebaseNotification>>> iterator = typeGroupedMap.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, List<FirebaseNotification>> mapEntry = iterator.next();
                                        List<FirebaseNotification> list = mapEntry.getValue();
                                        List<FirebaseNotification> filteredList = new ArrayList<>();
                                        for (FirebaseNotification notification : list) {
                                            // Older AD entries are reset. CHECK, OR, CA and
                                            // UPDATE_POSITION entries older than the newest AD are
                                            // kept, and the remaining listed types are reset.
                                            // Anything else, the newest AD included, is kept.
                                            // Example: with the newest AD at 300, a CHECK at 250
                                            // is kept, while a CHECK at 350 is reset.
                                            if (notification.getType().equals("AD") && !String.valueOf(timestampAdList.get(0)).equals(notification.getTimestamp())) {
                                                notificationRepository.resetShownState(notification.getId());
                                            } else if ((notification.getType().equals("CHECK") || notification.getType().equals("OR") || notification.getType().equals("CA") || notification.getType().equals("UPDATE_POSITION")) && timestampAdList.get(0) > Long.parseLong(notification.getTimestamp())) {

                                                filteredList.add(notification);
                                            } else if (notification.getType().equals("DE") || notification.getType().equals("FIN") || notification.getType().equals("CHECK") || notification.getType().equals("OR") || notification.getType().equals("CA") || notification.getType().equals("SEND_LOG") || notification.getType().equals("CASH_WARNING") || notification.getType().equals("TIME_CASH_WARNING") || notification.getType().equals("TIME_CASH_BLOCK") || notification.getType().equals("CASH_BLOCK") || notification.getType().equals("UPDATE_POSITION")) {

                                                notificationRepository.resetShownState(notification.getId());
                                            } else {
                                                filteredList.add(notification);
                                            }
                                        }
                                        // Each surviving type group is shown as its own queue, in
                                        // HashMap order.
                                        if (filteredList.size() >= 1) {
                                            showNotificationQueue(filteredList);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without both an end and an AD notification nothing is filtered, and
                            // each type list is shown whole.
                            for (Map.Entry<String, List<FirebaseNotification>> mapEntry : typeGroupedMap.entrySet()) {
                                List<FirebaseNotification> list = mapEntry.getValue();
                                if (list.size() >= 1) {
                                    showNotificationQueue(list);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the head, removes it from the passed list and recurses on the rest. The caller's list
     * is empty afterwards, the recursion depth equals its size, and the list must support
     * remove(0).
     */
    public final void showNotificationQueue(List<FirebaseNotification> notifications) {
        if (notifications.size() > 0) {
            Log.i("Notify", "Notify show" + GsonInstrumentation.toJson(new Gson(), notifications.get(0)));
            showNotification(notifications.get(0));
            notifications.remove(0);
            showNotificationQueue(notifications);
        }
    }

    /**
     * Carries only the CONNECTED type, on the same action and extra key that showNotification and
     * sendClearCashAlert use.
     */
    public final void sendConnectedBroadcast() {
        SocketNotification broadcastDataIntent = new SocketNotification();
        broadcastDataIntent.setType("CONNECTED");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.service.socket.data");
        broadcastIntent.putExtra("socket_data", broadcastDataIntent);
        context.sendBroadcast(broadcastIntent);
    }

    public final void showNotification(FirebaseNotification firebaseNotification) {
        LoginResponse settings;

        // After an unblock, listen again for cash block changes.
        if (firebaseNotification.getType().equalsIgnoreCase("CASH_UNBLOCK") || firebaseNotification.getType().equalsIgnoreCase("TIME_CASH_UNBLOCK")) {
            try {
                // Settings are read only for a logged-in driver. With no settings or no imsi, the
                // current registration is left as it is.
                if (prefs.isDriverLogged()) {
                    settings = loginRepository.getDriverSettings();
                } else {
                    settings = null;
                }
                if (settings == null || settings.getImsi() == null) {
                } else {
                    // Replacing the registration stops NotificationSnapshotListener. From then on
                    // only cash block documents are acted on, until startListening registers the
                    // main listener again.
                    if (listenerRegistration != null) {
                        listenerRegistration.remove();
                    }
                    listenerRegistration = notificationCollection.whereEqualTo("imsi", settings.getImsi()).addSnapshotListener(new CashBlockSnapshotListener(this));
                }
            } catch (Exception e) {
                // Any failure while registering again is logged, and the notification is still
                // broadcast below.
                Timber.e("Exception " + e, new Object[0]);
            }
        }
        // The notification is passed to resetShownState before broadcasting. Its fields map onto
        // SocketNotification, with the order id carried as the text.
        notificationRepository.resetShownState(firebaseNotification.getId());

        Timber.i("Firestore notification send" + GsonInstrumentation.toJson(new Gson(), firebaseNotification), new Object[0]);
        SocketNotification broadcastDataIntent = new SocketNotification();
        broadcastDataIntent.setImsi(firebaseNotification.getImsi());
        broadcastDataIntent.setTimeStamp(firebaseNotification.getTimestamp());
        broadcastDataIntent.setText(firebaseNotification.getOrder_id());
        broadcastDataIntent.setMessage(firebaseNotification.getChatMessage());
        broadcastDataIntent.setType(firebaseNotification.getType());
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.service.socket.data");
        broadcastIntent.putExtra("socket_data", broadcastDataIntent);
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * Uses the same payload mapping as showNotification but forces the type to CLEAR_CASH_ALERT
     * and leaves the repository untouched. CashBlockSnapshotListener calls it after clearing the
     * stored cash alerts.
     */
    public final void sendClearCashAlert(FirebaseNotification firebaseNotification) {
        SocketNotification broadcastDataIntent = new SocketNotification();
        broadcastDataIntent.setImsi(firebaseNotification.getImsi());
        broadcastDataIntent.setTimeStamp(firebaseNotification.getTimestamp());
        broadcastDataIntent.setText(firebaseNotification.getOrder_id());
        broadcastDataIntent.setMessage(firebaseNotification.getChatMessage());
        broadcastDataIntent.setType("CLEAR_CASH_ALERT");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.service.socket.data");
        broadcastIntent.putExtra("socket_data", broadcastDataIntent);
        context.sendBroadcast(broadcastIntent);
    }

    // Deletes the notification document with the given id from the collection.
    public final void deleteDocument(String documentId) {
        // The completion listener only logs, so the document stays in place if the delete fails,
        // and nothing retries it.
        com.google.android.gms.tasks.OnCompleteListener docDeleteListener = new DocumentDeleteListener(documentId);
        notificationCollection.document(documentId).delete().addOnCompleteListener(docDeleteListener);
    }
}
