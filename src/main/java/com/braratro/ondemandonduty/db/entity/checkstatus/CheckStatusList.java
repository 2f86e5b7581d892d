/*
 * Maps a check-status JSON object onto Java fields with Jackson, turning snake_case keys such as
 * "client_id" and "need_confirm" into camelCase fields. Most mappings are declared three times, on
 * the field, the getter and the setter, each with the same name, so renaming a JSON key means
 * changing all three. Unknown keys are ignored on reading. Both lists start empty, while the
 * Boolean and String fields stay null when their keys are absent.
 */
package com.braratro.ondemandonduty.db.entity.checkstatus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckStatusList implements Serializable{

    /**
     * Starts as an empty list, so a JSON object without "actions" still yields a non-null list; an
     * explicit JSON null passed through setActions replaces it with null.
     */
    @JsonProperty(value = "actions")
    private List<String> actions = new ArrayList<>();
    /**
     * The JSON name is bound only here on the field; getActive and setActive carry no annotation
     * of their own.
     */
    @JsonProperty(value = "is_active")
    private Boolean isActive;
    /**
     * Unlike the fields around it, this one carries no JsonProperty annotation.
     */
    private List<CheckStatusAction> checkStatusActions = new ArrayList<>();
    /**
     * The JSON key "id" lands here rather than in a field called id, so getCheckStatusId is how
     * callers read that identifier.
     */
    @JsonProperty(value = "id")
    private String checkStatusId;
    @JsonProperty(value = "client_id")
    private String clientId;
    @JsonProperty(value = "created_at")
    private String createdAt;
    @JsonProperty(value = "desc")
    private String desc;
    @JsonProperty(value = "full_name")
    private String fullName;
    @JsonProperty(value = "icon_name")
    private String iconName;
    /**
     * These are Boolean wrappers rather than boolean, so a missing key leaves null, and unboxing
     * it, as in if (getNeedNote()), then throws NullPointerException. The same holds for
     * ignoreParent, needConfirm, needNote and isActive.
     */
    @JsonProperty(value = "ignore_parent")
    private Boolean ignoreParent;
    @JsonProperty(value = "need_confirm")
    private Boolean needConfirm;
    @JsonProperty(value = "need_note")
    private Boolean needNote;
    @JsonProperty(value = "parent_id")
    private String parentId;
    @JsonProperty(value = "short_name")
    private String shortName;
    @JsonProperty(value = "updated_at")
    private String updatedAt;

    @JsonProperty(value = "actions")
    public List<String> getActions() {
        return actions;
    }

    public Boolean getActive() {
        return isActive;
    }

    /**
     * Returns the list the object holds, not a copy, so adding to it changes this object's state.
     */
    public List<CheckStatusAction> getCheckStatusActions() {
        return checkStatusActions;
    }

    @JsonProperty(value = "id")
    public String getCheckStatusId() {
        return checkStatusId;
    }

    @JsonProperty(value = "client_id")
    public String getClientId() {
        return clientId;
    }

    @JsonProperty(value = "created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty(value = "desc")
    public String getDesc() {
        return desc;
    }

    @JsonProperty(value = "full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty(value = "icon_name")
    public String getIconName() {
        return iconName;
    }

    @JsonProperty(value = "ignore_parent")
    public Boolean getIgnoreParent() {
        return ignoreParent;
    }

    @JsonProperty(value = "need_confirm")
    public Boolean getNeedConfirm() {
        return needConfirm;
    }

    @JsonProperty(value = "need_note")
    public Boolean getNeedNote() {
        return needNote;
    }

    @JsonProperty(value = "parent_id")
    public String getParentId() {
        return parentId;
    }

    @JsonProperty(value = "short_name")
    public String getShortName() {
        return shortName;
    }

    @JsonProperty(value = "updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @JsonProperty(value = "actions")
    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Replaces the list reference outright; passing null makes getCheckStatusActions return null.
     */
    public void setCheckStatusActions(List<CheckStatusAction> checkStatusActions) {
        this.checkStatusActions = checkStatusActions;
    }

    @JsonProperty(value = "id")
    public void setCheckStatusId(String checkStatusId) {
        this.checkStatusId = checkStatusId;
    }

    @JsonProperty(value = "client_id")
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @JsonProperty(value = "created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty(value = "desc")
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @JsonProperty(value = "full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty(value = "icon_name")
    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @JsonProperty(value = "ignore_parent")
    public void setIgnoreParent(Boolean ignoreParent) {
        this.ignoreParent = ignoreParent;
    }

    @JsonProperty(value = "need_confirm")
    public void setNeedConfirm(Boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    @JsonProperty(value = "need_note")
    public void setNeedNote(Boolean needNote) {
        this.needNote = needNote;
    }

    @JsonProperty(value = "parent_id")
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @JsonProperty(value = "short_name")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @JsonProperty(value = "updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
