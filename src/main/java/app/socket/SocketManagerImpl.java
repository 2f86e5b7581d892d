/*
 * Socket-side manager built on inherited presenter state: login, config, prefs, session loading
 * and network logging. sendChat posts a chat message off the main thread. On success it completes
 * the message with server fields, stores it and publishes it on the chat live value.
 * handleNotification turns each incoming notification into stored notification records, order
 * clean-up, chat messages or cash-alert preferences, and then always publishes the notification
 * itself. reset cancels chat requests still in flight and replaces the live values.
 */
package app.socket;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.model.ChatResponse;
import com.braratro.ondemandonduty.model.SocketNotification;
import com.braratro.ondemandonduty.model.notification.CashAlertData;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import api.ApiServices;

import app.driver.BasePresenter;
import app.driver.PreferenceStore;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;

import timber.log.Timber;

import org.json.JSONObject;

@Instrumented
public class SocketManagerImpl extends BasePresenter implements SocketManager {

    public final DriverNotificationRepository notificationRepository;
    public final ChatMessageSaver chatStore;
    public final ApiServices apiClient;
    /**
     * Not final, like the two live values below, because reset puts new instances in their place.
     */
    public CompositeDisposable disposables;
    public MutableLiveData<SocketNotification> notificationLiveData;
    public MutableLiveData<ChatMessage> chatLiveData;
    public final OrderRepository orderRepository;

    public SocketManagerImpl(ChatMessageSaver chatStore, DriverNotificationRepository notificationRepository, ApiServices apiClient,
                             DriverRepository dataSource, PreferenceStore store, OrderRepository orderRepository) {
        super(dataSource , store);
        this.chatStore = chatStore;
        this.notificationRepository = notificationRepository;
        this.orderRepository = orderRepository;
        this.apiClient = apiClient;
        notificationLiveData = new MutableLiveData<>();
        chatLiveData = new MutableLiveData<>();
        // Both live values and the container start fresh for each instance, and reset repeats
        // these three assignments.
        disposables = new CompositeDisposable();
    }

    @Override
    public MutableLiveData<SocketNotification> getNotificationLiveData() {
        return notificationLiveData;
    }

    @Override
    public MutableLiveData<ChatMessage> getChatLiveData() {
        return chatLiveData;
    }

    @Override
    public void connect() {
        // connect does no socket work of its own beyond logging the inherited login as JSON;
        // everything else happens in the inherited loadSession.
        Log.i("manager init", "manager socket noti" + GsonInstrumentation.toJson(new Gson(),login));
        loadSession();
    }

    /**
     * Disposes the subscription container, so chat requests still in flight are cancelled, and
     * replaces it and both live values with new instances. Observers of
     * the old live values get nothing further, so callers must fetch them again through the
     * getters.
     */
    @Override
    public void reset(){
        disposables.dispose();
        disposables = new CompositeDisposable();
        notificationLiveData = new MutableLiveData<>();
        chatLiveData = new MutableLiveData<>();
    }

    @Override
    public void sendChat(final JSONObject message) {
        ensureSession();
        final Map<String, String> params = new HashMap<>();
        // JSONObject.getString throws when a key is missing, and the catch skips the remaining
        // puts but not the send. With no "m" key, for example, the request carries only action,
        // orderId and imsi.
        try {
            params.put("action", "sendChat");
            params.put("orderId", message.getString("orderId"));
            params.put("imsi", login.getImsi());
            params.put("m", message.getString("m"));
            params.put("d", message.getString("d"));
        } catch (Exception exp) {
            Timber.e("Exception " + exp, new Object[0]);
        }
        // request runs on the io scheduler, the result is delivered on the main thread
        Single observable = apiClient.sixthService
                .postChat(config.getProxyUrl(), params)
                .subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Both callbacks capture the params map, so each log entry records what was sent.
        DisposableSingleObserver observer = new DisposableSingleObserver() {

            @Override
            public void onSuccess(Object result) {
                ChatResponse chatResponse = (ChatResponse) result;
                logNetwork("SendChat", 1, "", params, GsonInstrumentation.toJson(new Gson(),chatResponse));
                try {
                    // The server's id, iu and sender are written into the caller's own JSONObject,
                    // so the caller's object changes after the reply arrives.
                    message.put("id", chatResponse.getId());
                    message.put("iu", chatResponse.getIu());
                    message.put("s", chatResponse.getSender());
                    ChatMessage chatMessage = ChatMessage.getChatMessage(message);
                    // A message that cannot be converted is neither stored nor published, though
                    // the reply has already been logged.
                    if (chatMessage != null) {
                        chatStore.saveMessage(chatMessage);
                        chatLiveData.setValue(chatMessage);
                    }
                } catch (Exception exp) {
                    // Any failure while completing or saving the message is logged with the
                    // request params and swallowed, so the chat live value is not updated.
                    Timber.e("Exception " + exp, new Object[0]);
                    logNetwork("SendChat", 1, "", params, GsonInstrumentation.toJson(new Gson(),exp.fillInStackTrace()));
                }
            }

            @Override
            public void onError(Throwable t) {
                // Network errors are only logged; nothing is published and no retry is made.
                logNetwork("SendChat", 1, "", params, GsonInstrumentation.toJson(new Gson(),t.fillInStackTrace()));
            }
        };
        Objects.requireNonNull(observer, "observer is null");
        // Results arrive on the main thread, which setValue on the chat live value requires.
        observable.observeOn(scheduler).subscribe(observer);
        // The observer goes into whichever container disposables points to at this moment; a later
        // reset disposes it.
        disposables.add(observer);
    }

    /**
     * Must run on the main thread because it calls setValue. After the log line, a null type
     * throws in the string switch before anything is stored; an unknown type skips every case but
     * is still published at the end.
     */
    @Override
    public void handleNotification(SocketNotification socketNotification) {

        Log.i("socketNotification","socketNotification manager" + GsonInstrumentation.toJson(new Gson(),socketNotification));
        switch (socketNotification.getType()) {
            case "DE":
            case "FIN": {
                // For these two types the notification text also serves as the order id, and the
                // notification is stored before any order rows are touched.
                final DriverNotification notification = new DriverNotification(socketNotification.getType(), socketNotification.getText(), new Date());
                notificationRepository.saveNotification(notification);
                String orderId = socketNotification.getText();
                String orderStatus = orderRepository.orderDao.getOrderStatus(orderId);
                // orders that are already finished are kept
                if (orderStatus != null && !orderStatus.equals("Finished")) {
                    orderRepository.orderDao.deleteByOrderId(orderId);
                    orderRepository.orderPointDao.deleteByOrderId(Collections.singletonList(orderId));
                    orderRepository.readyPickDao.deleteByOrderId(orderId);
                    orderRepository.basicSetupDao.deleteByOrderId(Collections.singletonList(orderId));
                    orderRepository.runningConfigDao.deleteByOrderId(orderId);
                }
                break;
            }
            case "OR": {
                final DriverNotification notification = new DriverNotification(socketNotification.getType(), socketNotification.getText(), new Date());
                notificationRepository.saveNotification(notification);
                Log.i("driverNotification", "driverNotification" + GsonInstrumentation.toJson(new Gson(), notification));
                // The stored notification's message selects which ready-pick rows are updated.
                orderRepository.readyPickDao.updateReadyPick(notification.getMessage(), 1);
                break;
            }
            case "UPDATE_POSITION": {
                final DriverNotification notification = new DriverNotification(socketNotification.getType(), socketNotification.getText(), new Date());
                notificationRepository.saveNotification(notification);
                // Besides storing the record, only the preference keyed by the text is changed.
                prefs.setDeliverPositionChanged(socketNotification.getText(),false);
                break;
            }
            case "CHECK":
            case "SEE": {
                final DriverNotification notification = new DriverNotification(socketNotification.getType(), socketNotification.getText(), new Date());
                notificationRepository.saveNotification(notification);
                break;
            }
            case "PETTY_CASH_IN":
            case "PETTY_CASH_OUT": {
                // Petty-cash records store the converted message text rather than the raw text,
                // and nothing is stored when conversion yields null; these messages never reach
                // the chat store.
                final ChatMessage pettyMessage = ChatMessage.getPettyMessage(socketNotification);
                if (pettyMessage != null) {
                    final DriverNotification notification = new DriverNotification(socketNotification.getType(), pettyMessage.getMessage(), new Date());
                    notificationRepository.saveNotification(notification);
                }
                break;
            }
            case "CASH_BLOCK": {
                final CashAlertData cashBlockAlertData = CashAlertData.getCashAlertData(socketNotification);
                Log.i("socketNotification","cashBlockAlertData manager" + GsonInstrumentation.toJson(new Gson(),cashBlockAlertData));
                if(cashBlockAlertData != null){
                    // A block replaces its warning: the warning is cleared first and then the
                    // block is set. Null alert data leaves both untouched.
                    prefs.setCashWarningAlert(null);
                    prefs.setCashBlockingAlert(cashBlockAlertData);
                }
                break;
            }
            case "TIME_CASH_BLOCK": {
                final CashAlertData cashBlockAlertData = CashAlertData.getCashAlertData(socketNotification);
                Log.i("socketNotification","cashBlockAlertData manager" + GsonInstrumentation.toJson(new Gson(),cashBlockAlertData));
                if (cashBlockAlertData != null) {
                    // Same as CASH_BLOCK, but on the time-based warning and blocking pair.
                    prefs.setTimeCashWarningAlert(null);
                    prefs.setTimeCashBlockingAlert(cashBlockAlertData);
                }
                break;
            }
            case "CASH_WARNING": {
                final CashAlertData cashBlockAlertData = CashAlertData.getCashAlertData(socketNotification);
                if (cashBlockAlertData != null){
                    // A warning sets only the warning slot, so an existing block stays in place.
                    prefs.setCashWarningAlert(cashBlockAlertData);
                }
                break;
            }
            case "TIME_CASH_WARNING": {
                final CashAlertData cashBlockAlertData = CashAlertData.getCashAlertData(socketNotification);
                if (cashBlockAlertData != null) {
                    prefs.setTimeCashWarningAlert(cashBlockAlertData);
                }
                break;
            }
            case "CASH_UNBLOCK":
            case "TIME_CASH_UNBLOCK": {
                Log.i("socketNotification","cashBlockAlertData manager CASH_UNBLOCK");
                // Both unblock types clear all four slots, cash and time-based alike, so an
                // unblock of one kind also lifts the other.
                prefs.setCashWarningAlert(null);
                prefs.setCashBlockingAlert(null);
                prefs.setTimeCashWarningAlert(null);
                prefs.setTimeCashBlockingAlert(null);
                break;
            }
            case "CA": {
                // Incoming chat follows the same store-then-publish order as a successful
                // sendChat, and a null conversion drops the message.
                ChatMessage chatMessage = ChatMessage.getChatMessage(socketNotification);
                if (chatMessage != null) {
                    chatStore.saveMessage(chatMessage);
                    chatLiveData.setValue(chatMessage);
                }
                break;
            }
        }

        // Publishing happens after each case's writes have been issued, and for unknown types as
        // well.
        notificationLiveData.setValue(socketNotification);
    }

}
