/*
 * Contract for the socket layer: live values for incoming notifications and chat, connect and
 * reset, sending a chat message and handling a notification.
 */
package app.socket;

import androidx.lifecycle.MutableLiveData;

import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.model.SocketNotification;

import org.json.JSONObject;

public interface SocketManager {
    void reset();
    MutableLiveData<SocketNotification> getNotificationLiveData();

    MutableLiveData<ChatMessage> getChatLiveData();

    void connect();

    void sendChat(JSONObject message);

    void handleNotification(SocketNotification socketNotification);
}
