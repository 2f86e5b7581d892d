/*
 * Holds the LiveData for the notification screen and builds its list. loadNotifications wraps each
 * non-removed chat message from "Customer" as a DriverNotification of type "CHAT" that carries the
 * message id. It appends the stored notifications, sorts the result and publishes it. The socket
 * notification LiveData is taken from the socket manager rather than created here, so its values
 * come from that manager.
 */
package notificationui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.model.SocketNotification;

import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.socket.SocketManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationViewModel extends ViewModel {

    public final DriverNotificationRepository repository;
    public final ChatMessageSaver interactor;
    public MutableLiveData<List<DriverNotification>> notifications;
    /**
     * NotificationClickListener fills this list when a chat row is clicked.
     */
    public MutableLiveData<List<ChatMessage>> chatMessages;
    public MutableLiveData<SocketNotification> socketNotification;

    public NotificationViewModel(DriverNotificationRepository repository, ChatMessageSaver interactor, SocketManager socketManager) {
        this.repository = repository;
        this.interactor = interactor;
        notifications = new MutableLiveData<>();
        chatMessages = new MutableLiveData<>();
        socketNotification = socketManager.getNotificationLiveData();
    }

    // Merges customer chat messages with stored notifications, newest first, and marks all as seen.
    public void loadNotifications() {
        DriverNotificationRepository repository = this.repository;
        List<ChatMessage> nonRemovedChatMessagesNotification = repository.chatMessageDao.getNonRemovedChatMessagesNotification("Customer",
                false);
        List<DriverNotification> list = new ArrayList<>();
        for (ChatMessage message : nonRemovedChatMessagesNotification) {
            // The chat message id is reused as the notification id, which is why deleting an item
            // must go to the table it came from.
            list.add(new DriverNotification("CHAT", message.getId(), message.getMessage(), message.getComposedDate(),
                    message.isSeen(), message.getOrderId()));
        }
        list.addAll(repository.driverNotificationDao.getNotifications());
        // Reversing the comparator places items that compare greatest first.
        Collections.sort(list, Collections.reverseOrder(repository.new NotificationDateComparator()));
        // Items are marked seen only after both queries have run, so the published items keep the
        // seen flags they had when read.
        repository.driverNotificationDao.markAllNotificationSeen(true);
        repository.chatMessageDao.markAllNotificationSeen(true);
        // All the database calls above run on the caller's thread, and setValue requires that
        // thread to be the main thread.
        notifications.setValue(list);
    }
}
