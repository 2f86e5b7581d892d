/*
 * Holds the fields of an incoming notification, which Jackson fills from JSON while skipping keys
 * it does not know. `order_id` holds JSON text of its own, and `getOrderId` extracts the nested
 * "orderId" value from it, returning null when it cannot.
 */
package com.braratro.ondemandonduty.db.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FirebaseNotification {

    private String imsi;
    private String type;
    /**
     * Contains a JSON document rather than a bare id; read the nested value through `getOrderId`.
     */
    private String order_id;
    private String timestamp;
    private String client_id;
    private Integer id;
    private String status;
    private String chatMessage;
    private boolean source;
    private int messageState;

    /**
     * Delegates to the private parser on this notification's `order_id`.
     */
    public static String getOrderId(FirebaseNotification firebaseNotification) {
        return getChatMessage(firebaseNotification.getOrder_id());
    }

    /**
     * Returns the nested "orderId" value, e.g. "A1" from {"orderId":"A1"}. It returns null when
     * the key is absent or the text is not JSON, and swallows the parse error without logging it.
     */
    private static String getChatMessage(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject(order_id);
            if (jsonObject.has("orderId")) {
                return jsonObject.getString("orderId");
            }
        } catch (JSONException e) {
        }
        return null;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public boolean isSource() {
        return source;
    }

    public void setSource(boolean source) {
        this.source = source;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }
}
