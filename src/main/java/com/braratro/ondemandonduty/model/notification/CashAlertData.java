/*
 * Builds a cash alert from a socket notification whose text is a JSON object. Keys "m", "d",
 * "cod", "limit" and "cash_senters" are each optional and copied only when present. Parse failures
 * are logged, not thrown, so callers always get an object back, possibly with null fields. The
 * same keys are declared on the fields for Jackson use.
 */
package com.braratro.ondemandonduty.model.notification;

import com.braratro.ondemandonduty.model.SocketNotification;

import com.fasterxml.jackson.annotation.JsonProperty;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class CashAlertData {
    @JsonProperty("d")
    private String composedDate;
    @JsonProperty("m")
    private String message;
    private String type;
    @JsonProperty("cod")
    private String cod;
    @JsonProperty("limit")
    private String limit;
    @JsonProperty("cash_senters")
    private int cashCenters;
    /**
     * Not mapped from JSON. It starts false and is set to false only when a message is present.
     */
    private boolean seen;

    /**
     * Builds the object field by field with org.json instead of Jackson, so the type can be taken
     * from the notification rather than from the text.
     */
    public static CashAlertData getCashAlertData(SocketNotification socketNotification) {
        CashAlertData cashAlertData = new CashAlertData();
        try {
            JSONObject jsonObject = new JSONObject(socketNotification.getText());
            // Type and seen are set only together with the message. Text without "m", such as
            // {"cod":"500"}, yields an alert whose type is null.
            if (jsonObject.has("m")) {
                cashAlertData.setSeen(false);
                cashAlertData.setType(socketNotification.getType());
                cashAlertData.setMessage(jsonObject.getString("m"));
            }
            if (jsonObject.has("d")) {
                cashAlertData.setComposedDate(jsonObject.getString("d"));
            }
            if (jsonObject.has("cod")) {
                cashAlertData.setCod(jsonObject.getString("cod"));
            }
            if (jsonObject.has("limit")) {
                cashAlertData.setLimit(jsonObject.getString("limit"));
            }
            if (jsonObject.has("cash_senters")) {
                // getInt fails on a value it cannot read as a number, which ends parsing here; the
                // fields copied before that point are kept.
                cashAlertData.setCashCenters(jsonObject.getInt("cash_senters"));
            }
        } catch (JSONException e) {
            // Malformed text, for example text that is not JSON at all, lands here and returns an
            // alert with every field unset.
            Timber.e("Exception " + e, new Object[0]);
        }
        return cashAlertData;
    }

    public int getCashCenters() {
        return cashCenters;
    }

    public String getCod() {
        return cod;
    }

    public String getComposedDate() {
        return composedDate;
    }

    public String getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public boolean isSeen() {

        return seen;
    }

    public void setCashCenters(int cashCenters) {
        this.cashCenters = cashCenters;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public void setComposedDate(String composedDate) {
        this.composedDate = composedDate;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setType(String type) {
        this.type = type;
    }
}
