/*
 * Keeps one order status that Gson reads from the keys name, value, color and active, plus an id
 * that has no JSON name of its own.
 */
package com.braratro.ondemandonduty.db.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * An order status the server knows (tbl_order_status): its name, value, colour and whether it is active.
 */
public class OrderStatusList {
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * value and active are boxed, so either one is null when the JSON omits it. Comparing two
     * Integer values with == compares references, not numbers.
     */
    @SerializedName("value")
    private Integer value;
    /**
     * color is kept exactly as the text received; no colour parsing happens here.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("active")
    private Boolean active;

    public OrderStatusList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
