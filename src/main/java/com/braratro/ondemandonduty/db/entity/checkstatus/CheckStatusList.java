package com.braratro.ondemandonduty.db.entity.checkstatus;

import e3.p;
import e3.x_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so their getters return null only after a setter is handed null.
 */
@p(ignoreUnknown = true)
public class CheckStatusList implements Serializable{

    @x_2(value = "actions")
    private List<String> actions = new ArrayList<>();
    /**
     * Boolean rather than boolean, so an unset value is null and unboxing it into a boolean throws
     * NullPointerException.
     */
    @x_2(value = "is_active")
    private Boolean isActive;
    /**
     * Unlike the fields around it, this one carries no x_2 annotation.
     */
    private List<CheckStatusAction> checkStatusActions = new ArrayList<>();
    /**
     * The id is kept as a String, unlike the int ids of the other entities here.
     */
    @x_2(value = "id")
    private String checkStatusId;
    @x_2(value = "client_id")
    private String clientId;
    /**
     * Timestamps stay unparsed strings, so ordering them compares text, not time.
     */
    @x_2(value = "created_at")
    private String createdAt;
    @x_2(value = "desc")
    private String desc;
    @x_2(value = "full_name")
    private String fullName;
    @x_2(value = "icon_name")
    private String iconName;
    /**
     * Each of these flags can be null as well as true or false. Test for null before unboxing.
     */
    @x_2(value = "ignore_parent")
    private Boolean ignoreParent;
    @x_2(value = "need_confirm")
    private Boolean needConfirm;
    @x_2(value = "need_note")
    private Boolean needNote;
    @x_2(value = "parent_id")
    private String parentId;
    @x_2(value = "short_name")
    private String shortName;
    @x_2(value = "updated_at")
    private String updatedAt;

    /**
     * Returns the stored list itself, so a caller that edits it changes this object.
     */
    @x_2(value = "actions")
    public List<String> getActions() {
        return actions;
    }

    /**
     * Returns null when the value was never set, never a default false.
     */
    public Boolean getActive() {
        return isActive;
    }

    public List<CheckStatusAction> getCheckStatusActions() {
        return checkStatusActions;
    }

    @x_2(value = "id")
    public String getCheckStatusId() {
        return checkStatusId;
    }

    @x_2(value = "client_id")
    public String getClientId() {
        return clientId;
    }

    @x_2(value = "created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @x_2(value = "desc")
    public String getDesc() {
        return desc;
    }

    @x_2(value = "full_name")
    public String getFullName() {
        return fullName;
    }

    @x_2(value = "icon_name")
    public String getIconName() {
        return iconName;
    }

    @x_2(value = "ignore_parent")
    public Boolean getIgnoreParent() {
        return ignoreParent;
    }

    @x_2(value = "need_confirm")
    public Boolean getNeedConfirm() {
        return needConfirm;
    }

    @x_2(value = "need_note")
    public Boolean getNeedNote() {
        return needNote;
    }

    @x_2(value = "parent_id")
    public String getParentId() {
        return parentId;
    }

    @x_2(value = "short_name")
    public String getShortName() {
        return shortName;
    }

    @x_2(value = "updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @x_2(value = "actions")
    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Replaces the list reference. Passing null drops the empty default, and getCheckStatusActions
     * then returns null.
     */
    public void setCheckStatusActions(List<CheckStatusAction> checkStatusActions) {
        this.checkStatusActions = checkStatusActions;
    }

    @x_2(value = "id")
    public void setCheckStatusId(String checkStatusId) {
        this.checkStatusId = checkStatusId;
    }

    @x_2(value = "client_id")
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @x_2(value = "created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @x_2(value = "desc")
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @x_2(value = "full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @x_2(value = "icon_name")
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @x_2(value = "ignore_parent")
    public void setIgnoreParent(Boolean ignoreParent) {
        this.ignoreParent = ignoreParent;
    }

    @x_2(value = "need_confirm")
    public void setNeedConfirm(Boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    @x_2(value = "need_note")
    public void setNeedNote(Boolean needNote) {
        this.needNote = needNote;
    }

    @x_2(value = "parent_id")
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @x_2(value = "short_name")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @x_2(value = "updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
