package app.socket;

import androidx.lifecycle.r_2;

import com.braratro.ondemandonduty.db.entity.ChatMessage;
import com.braratro.ondemandonduty.model.SocketNotification;

import org.json.JSONObject;

/**
 * Socket contract: connect, send chat, handle incoming notifications, and expose both as live
 * values.
 */
public interface SocketManager {
    void reset();
    r_2<SocketNotification> getNotificationLiveData();

    r_2<ChatMessage> getChatLiveData();

    void connect();

    void sendChat(JSONObject message);

    void handleNotification(SocketNotification socketNotification);
}
