/*
 * Pairs an action string with the id of a check status, and adds a row id and a collected flag;
 * Jackson skips unknown JSON properties when it reads one.
 */
package com.braratro.ondemandonduty.db.entity.checkstatus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckStatusAction {

    private int id;
    private String action;
    private String checkStatusId;
    private boolean collected;

    /**
     * Only action and checkStatusId are set here, so id starts at 0 and collected starts at false
     * until their setters run.
     */
    public CheckStatusAction(String action, String checkStatusId) {
        this.action = action;
        this.checkStatusId = checkStatusId;
    }

    public String getAction() {
        return action;
    }

    public String getCheckStatusId() {
        return checkStatusId;
    }

    public int getId() {
        return id;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCheckStatusId(String checkStatusId) {
        this.checkStatusId = checkStatusId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Prints all four fields; action and checkStatusId are wrapped in quotes, so a null shows as
     * 'null'.
     */
    @Override public String toString() {
        return "CheckStatusAction{" +
                "id=" + id +
                ", action='" + action + '\'' +
                ", checkStatusId='" + checkStatusId + '\'' +
                ", collected=" + collected +
                '}';
    }
}
