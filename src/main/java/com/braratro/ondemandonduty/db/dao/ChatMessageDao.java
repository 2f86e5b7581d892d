/*
 * Declares chat-message storage operations: saving, clearing, listing by order id, listing
 * filtered by seen or removed state, and bulk updates of the seen, clear and removed flags.
 * updateSeenStateByOrderId returns an int; the other writes return nothing.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.ChatMessage;

import java.util.List;

public interface ChatMessageDao {
    void deleteAll();

    List<ChatMessage> getChatMessages(String orderId);

    List<ChatMessage> getChatMessagesNotification(Boolean seen, String orderId);

    List<ChatMessage> getNonRemovedChatMessagesNotification(String orderId, boolean seen);

    void markAllNotificationSeen(boolean seen);

    void save(ChatMessage chatMessage);

    void updateAllClear(boolean clear);

    void updateRemovedById(boolean removed, int id);

    void updateSeenState(List<String> ids, boolean seen);

    int updateSeenStateByOrderId(boolean seen, String orderId);
}
