/*
 * Holds one socket message as strings for imsi, type, length, message, text, timestamp and UUID,
 * and supports Java serialization for every field except the UUID.
 */
package com.braratro.ondemandonduty.model;

import java.io.Serializable;

public class SocketNotification implements Serializable {
    private String imsi;

    private String type;

    /**
     * A String, not a number; nothing here parses it or checks it against the length of the
     * message or text.
     */
    private String length;

    private String message;

    private String text;

    /**
     * Marked transient, so Java serialization skips it and a deserialized copy has UUID null.
     */
    private transient String UUID;

    private String timeStamp;

    public String getImsi() {
        return imsi;
    }

    public String getLength() {
        return length;
    }

    public String getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    public String getUUID() {
        return UUID;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    @Override
    public String toString() {
        // Lists imsi, type, length, text and UUID; message and timeStamp are left out of the
        // string.
        return "SocketNotification{" +
                "imsi='" + imsi + '\'' +
                ", type='" + type + '\'' +
                ", length='" + length + '\'' +
                ", text='" + text + '\'' +
                ", UUID='" + UUID + '\'' +
                '}';
    }
}
