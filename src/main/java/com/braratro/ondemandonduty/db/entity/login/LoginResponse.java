/*
 * Holds the server's login answer as Gson reads it. The annotated fields take the snake_case keys
 * of the JSON, and three of them hold nested objects: settings becomes a Settings,
 * order_status_list a list of OrderStatusList and store_model_list a list of StoreModel. The class
 * only stores values and parses nothing itself.
 */
package com.braratro.ondemandonduty.db.entity.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The login answer of the server, kept in tbl_login_response. Settings, order statuses and stores come with it and are kept in their own tables.
 */
public class LoginResponse {
    private int id;
    /**
     * status, isFree and isShiftMessage use boxed types, so a key missing from the JSON leaves
     * them null rather than 0 or false. Unboxing one of them without a null check throws
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("client_name")
    private String clientName;
    @SerializedName("licence_type")
    private String licenceType;
    @SerializedName("is_free")
    private Boolean isFree;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("username")
    private String username;
    @SerializedName("imsi")
    private String imsi;
    /**
     * Read and written through getShiftMessage and setShiftMessage, without the is prefix that the
     * field name has.
     */
    @SerializedName("is_shift_message")
    private Boolean isShiftMessage;
    /**
     * teams_list arrives as a single String, not a list; this class does not split it.
     */
    @SerializedName("teams_list")
    private String teamsList;
    /**
     * firstShiftStartTime and lastCashOutTime are kept as raw text, and no date parsing happens
     * here.
     */
    @SerializedName("first_shift_start_time")
    private String firstShiftStartTime;
    @SerializedName("last_cash_out_time")
    private String lastCashOutTime;
    /**
     * settings stays null when the key is absent, and getSettings returns that null.
     */
    @SerializedName("settings")
    private Settings settings;
    /**
     * Both lists are stored and returned as the same references, so changes made through
     * getOrderStatusList or getStoreModelList show up in this object. Either list is null when its
     * key is missing.
     */
    @SerializedName("order_status_list")
    private List<OrderStatusList> orderStatusList;
    @SerializedName("store_model_list")
    private List<StoreModel> storeModelList;

    public LoginResponse() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getLicenceType() {
        return licenceType;
    }

    public void setLicenceType(String licenceType) {
        this.licenceType = licenceType;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public Boolean getShiftMessage() {
        return isShiftMessage;
    }

    public void setShiftMessage(Boolean isShiftMessage) {
        this.isShiftMessage = isShiftMessage;
    }

    public String getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(String teamsList) {
        this.teamsList = teamsList;
    }

    public String getFirstShiftStartTime() {
        return firstShiftStartTime;
    }

    public void setFirstShiftStartTime(String firstShiftStartTime) {
        this.firstShiftStartTime = firstShiftStartTime;
    }

    public String getLastCashOutTime() {
        return lastCashOutTime;
    }

    public void setLastCashOutTime(String lastCashOutTime) {
        this.lastCashOutTime = lastCashOutTime;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public List<OrderStatusList> getOrderStatusList() {
        return orderStatusList;
    }

    public void setOrderStatusList(List<OrderStatusList> orderStatusList) {
        this.orderStatusList = orderStatusList;
    }

    public List<StoreModel> getStoreModelList() {
        return storeModelList;
    }

    public void setStoreModelList(List<StoreModel> storeModelList) {
        this.storeModelList = storeModelList;
    }
}
