/*
 * Holds one payment notification record as plain fields that are read and written through matching
 * getters and setters, with no logic, validation or conversion between them. Every string field is
 * null and both int fields are 0 until a setter runs, so callers cannot tell an unset id or state
 * from a real 0.
 */
package com.braratro.ondemandonduty.db.entity.payment;

public class Notifications {

    /**
     * Primitive int, so it can never hold null; a record built without calling setId reports id 0.
     */
    private int id;
    private int notificationState;
    /**
     * Kept as the raw text it was given; no date parsing or format check happens here.
     */
    private String createdTime;
    /**
     * Stored as one opaque string; any structure inside it must be parsed by the caller.
     */
    private String orderCardPaymentConfig;
    private String orderId;
    private String orderNumber;
    private String paymentPartnerType;
    private String paymentRequestDeviceID;
    private String paymentRequestID;

    public String getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public int getNotificationState() {
        return notificationState;
    }

    public String getOrderCardPaymentConfig() {
        return orderCardPaymentConfig;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentPartnerType() {
        return paymentPartnerType;
    }

    public String getPaymentRequestDeviceID() {
        return paymentRequestDeviceID;
    }

    public String getPaymentRequestID() {
        return paymentRequestID;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotificationState(int notificationState) {
        this.notificationState = notificationState;
    }

    public void setOrderCardPaymentConfig(String orderCardPaymentConfig) {
        this.orderCardPaymentConfig = orderCardPaymentConfig;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentPartnerType(String paymentPartnerType) {
        this.paymentPartnerType = paymentPartnerType;
    }

    public void setPaymentRequestDeviceID(String paymentRequestDeviceID) {
        this.paymentRequestDeviceID = paymentRequestDeviceID;
    }

    public void setPaymentRequestID(String paymentRequestID) {
        this.paymentRequestID = paymentRequestID;
    }
}
