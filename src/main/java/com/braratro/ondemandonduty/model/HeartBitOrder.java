/*
 * Pairs a date string with an order id read from the JSON key "id"; the accessors call that value
 * orderId while the field and the key stay id.
 */
package com.braratro.ondemandonduty.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HeartBitOrder {
    @JsonProperty("date")
    private String date;

    @JsonProperty("id")
    private String id;

    public String getDate() {
        return date;
    }

    public String getOrderId() {
        return id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderId(String id) {
        this.id = id;
    }
}
