/*
 * Persists chat messages: a sender equal to Me, in any case, is marked seen first.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.entity.ChatMessage;

public class ChatMessageSaver {
    public final ChatMessageDao chatMessageDao;

    public ChatMessageSaver(ChatMessageDao chatMessageDao) {

        this.chatMessageDao = chatMessageDao;
    }

    public void saveMessage(ChatMessage message) {
        if (message.getSender().equalsIgnoreCase("Me")) {
            message.setSeen(true);
        }
        // Messages whose chat id is null are not saved, though the seen flag has already been set
        // on the object.
        if (message.getChatId() != null) {
            chatMessageDao.save(message);
        }
    }
}
