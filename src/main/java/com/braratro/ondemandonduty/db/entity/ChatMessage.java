/*
 * Builds chat messages from JSON that uses one- or two-letter keys: "id", "m", "s", "iu" and
 * "orderId". Each factory parses its input, returns null when the key it needs is missing,
 * defaults the sender to "Me" and marks the message unseen. A parse error is logged and the partly
 * filled object is still returned. `getPettyMessage` reads only the message text, from a different
 * field of the socket notification.
 */
package com.braratro.ondemandonduty.db.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.braratro.ondemandonduty.model.SocketNotification;

import timber.log.Timber;

import app.common.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to capture each Chat message.
 * {@link #getChatMessage(JSONObject)} reads the details from a JSON object, whereas
 * {@link #getChatMessage(SocketNotification)} reads them from a socket notification.
 */
public class ChatMessage {

    /**
     * Not mapped to any JSON key; the JSON "id" key fills `chatId` instead.
     */
    private int id;
    @JsonProperty("id")
    private String chatId;

    /**
     * Jackson reads these fields from the short keys named in the annotations.
     */
    @JsonProperty("m")
    private String message;
    @JsonProperty("d")
    private String composedDate;
    @JsonProperty("s")
    private String sender;
    @JsonProperty("iu")
    private String userId;

    @JsonProperty("orderId")
    private String orderId;

    /**
     * No factory reads these flags from JSON; the factories set `seen` and `seenInChatView` to
     * false, and `removedNotifyView` keeps its default of false.
     */
    private boolean removedNotifyView;
    private boolean seen;
    private boolean seenInChatView;

    /**
     * Returns null when the object has no "id". The composed date is the current time, not a time
     * taken from the JSON.
     */
    public static ChatMessage getChatMessage(JSONObject jsonObject) {

        ChatMessage chatMessage = new ChatMessage();
        try {

            if (!jsonObject.has("id")) {
                return null;
            }
            // `getString` throws when "m" or "orderId" is missing, and the catch still returns the
            // object. For example, {"id":"7"} yields chatId "7" and a composed date, but a null
            // message and order id.
            chatMessage.setChatId(jsonObject.getString("id"));
            chatMessage.setComposedDate(DateUtils.getFormatter().format(new Date()));
            chatMessage.setMessage(jsonObject.getString("m"));
            chatMessage.setOrderId(jsonObject.getString("orderId"));

            // A missing "s" means the sender is set to "Me".
            if (jsonObject.has("s")) {
                chatMessage.setSender(jsonObject.getString("s"));
            } else {
                chatMessage.setSender("Me");
            }

            // Without "iu" the user id stays null.
            if (jsonObject.has("iu")) {
                chatMessage.setUserId(jsonObject.getString("iu"));
            }
            chatMessage.setSeen(false);
            chatMessage.setSeenInChatView(false);
        } catch (JSONException e) {
            Timber.e("Exception " + e);
        }
        return chatMessage;
    }


    /**
     * Gets a message that is being posted through socket.
     * @param socketNotification  notification
     * @return chat message, or null if the message has no id
     */
    public static ChatMessage getChatMessage(SocketNotification socketNotification) {

        ChatMessage chatMessage = new ChatMessage();
        try {
            // Text that is not valid JSON throws here, and the catch returns an empty message
            // instead of null.
            JSONObject jsonObject = new JSONObject(socketNotification.getMessage());

            if (!jsonObject.has("id")) {
                return null;
            }

            chatMessage.setChatId(jsonObject.getString("id"));
            // The notification's timestamp is parsed as a long. A NumberFormatException is not a
            // JSONException, so it propagates to the caller.
            chatMessage.setComposedDate(DateUtils.formatTimestamp(Long.parseLong(socketNotification.getTimeStamp())));
            chatMessage.setMessage(jsonObject.getString("m"));
            chatMessage.setOrderId(jsonObject.getString("orderId"));

            if (jsonObject.has("s")) {
                chatMessage.setSender(jsonObject.getString("s"));
            } else {
                chatMessage.setSender("Me");
            }

            if (jsonObject.has("iu")) {
                chatMessage.setUserId(jsonObject.getString("iu"));
            }

            chatMessage.setSeen(false);
            chatMessage.setSeenInChatView(false);

        } catch (JSONException e) {
            Timber.e("Exception " + e);
        }
        return chatMessage;
    }

    /**
     * Parses `getText()`, not `getMessage()`, and fills only the message. It returns null when "m"
     * is absent, and an empty message when the text is not JSON.
     */
    public static ChatMessage getPettyMessage(SocketNotification socketNotification) {
        ChatMessage chatMessage = new ChatMessage();
        try {

            JSONObject jsonObject = new JSONObject(socketNotification.getText());

            if (!jsonObject.has("m")) {
                return null;
            }
            chatMessage.setMessage(jsonObject.getString("m"));
        } catch (JSONException e) {
            Timber.e("Exception " + e);
        }
        return chatMessage;
    }

    public ChatMessage() {
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getComposedDate() {
        return composedDate;
    }

    public void setComposedDate(String composedDate) {
        this.composedDate = composedDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isRemovedNotifyView() {
        return removedNotifyView;
    }

    public void setRemovedNotifyView(boolean removedNotifyView) {
        this.removedNotifyView = removedNotifyView;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public boolean isSeenInChatView() {
        return seenInChatView;
    }

    public void setSeenInChatView(boolean seenInChatView) {
        this.seenInChatView = seenInChatView;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
