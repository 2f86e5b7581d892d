/*
 * Chat view model built on the logout view model it extends. It exposes the chat LiveData from its
 * SocketManager as latestMessage and marks stored chat messages as seen through the
 * ChatMessageSaver's DAO.
 */
package chat.ui;

import androidx.lifecycle.MutableLiveData;

import com.braratro.ondemandonduty.db.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import api.ApiServices;
import app.driver.DriverStateSource;
import app.driver.PreferenceStore;
import app.driver.SyncApi;
import app.order.ChatMessageSaver;
import app.order.DriverNotificationRepository;
import app.order.DriverRepository;
import app.order.OrderRepository;
import app.socket.SocketManager;
import app.ui.LogoutViewModel;

public class ChatViewModel extends LogoutViewModel {
    public MutableLiveData<ChatMessage> latestMessage;
    public MutableLiveData<List<ChatMessage>> messageList;
    public final SocketManager chatStore;

    public final ChatMessageSaver chatSource;

    public ChatViewModel(
            ApiServices apiServices,
            DriverStateSource stateSource,
            DriverRepository driverSource,
            SocketManager chatStore,
            ChatMessageSaver chatSource,
            SyncApi syncUseCase,
            PreferenceStore preferenceSource,
            DriverNotificationRepository notificationSource,
            OrderRepository orderSource) {
        // Seven of the nine dependencies go to the parent; only chatStore and chatSource are kept
        // here.
        super(apiServices, stateSource, driverSource, syncUseCase, preferenceSource, notificationSource, orderSource);
        this.chatSource = chatSource;
        this.chatStore = chatStore;
        this.latestMessage = new MutableLiveData<>();
        this.messageList = new MutableLiveData<>();
        // latestMessage ends up as the SocketManager's own LiveData, so observers see what
        // chatStore posts there.
        this.latestMessage = chatStore.getChatLiveData();
    }

    /**
     * Collects each message's chat id in list order, duplicates included, and sends them in one
     * updateSeenState call with true; an empty list still makes the call with no ids, and a null
     * list throws NullPointerException.
     */
    public void markSeen(List<ChatMessage> messages) {
        ArrayList<String> chatIds = new ArrayList<>();
        for (ChatMessage message : messages) {
            chatIds.add(message.getChatId());
        }
        this.chatSource.chatMessageDao.updateSeenState(chatIds, true);
    }
}
