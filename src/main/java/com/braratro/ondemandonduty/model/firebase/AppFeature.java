/*
 * Six on/off app features read from JSON by Jackson, each bound through its snake_case key.
 * Missing keys leave the primitive fields at false.
 */
package com.braratro.ondemandonduty.model.firebase;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppFeature {

    /**
     * The annotations bind the JSON keys to the fields directly, because the accessor names
     * (isAtStore, setDashboardChat and so on) use camelCase and would not match the keys.
     */
    @JsonProperty("at_store")
    private boolean at_store;
    @JsonProperty("dashboard_chat")
    private boolean dashboard_chat;
    @JsonProperty("dashboard_scan")
    private boolean dashboard_scan;
    @JsonProperty("force_availability")
    private boolean force_availability;
    @JsonProperty("other_status")
    private boolean other_status;
    @JsonProperty("payment_editable")
    private boolean payment_editable;

    public boolean isAtStore() {
        return at_store;
    }

    public boolean isDashboardChat() {
        return dashboard_chat;
    }

    public boolean isDashboardScan() {
        return dashboard_scan;
    }

    /**
     * Unlike the other five flags, this getter and its setter keep the underscore in their names.
     */
    public boolean isForce_availability() {
        return force_availability;
    }

    public boolean isOtherStatus() {
        return other_status;
    }

    public boolean isPaymentEditable() {
        return payment_editable;
    }

    public void setAtStore(boolean at_store) {
        this.at_store = at_store;
    }

    public void setDashboardChat(boolean dashboard_chat) {
        this.dashboard_chat = dashboard_chat;
    }

    public void setDashboardScan(boolean dashboard_scan) {
        this.dashboard_scan = dashboard_scan;
    }

    public void setForce_availability(boolean force_availability) {
        this.force_availability = force_availability;
    }

    public void setOtherStatus(boolean other_status) {
        this.other_status = other_status;
    }

    public void setPaymentEditable(boolean payment_editable) {
        this.payment_editable = payment_editable;
    }
}
