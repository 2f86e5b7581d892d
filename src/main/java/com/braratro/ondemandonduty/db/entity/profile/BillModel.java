/*
 * Keeps one bill's type, amount, image and currency as a plain bean with no validation.
 */
package com.braratro.ondemandonduty.db.entity.profile;

/**
 * A bill the driver uploads (tbl_bill_model).
 */
public class BillModel {
    private int id;
    private String type;
    /**
     * amount is a float, which holds about seven significant digits. For example, 16777217 stored
     * here reads back as 16777216.
     */
    private float amount;
    /**
     * image and currency are plain Strings; this class neither loads an image nor checks a
     * currency code.
     */
    private String image;
    private String currency;

    public BillModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
