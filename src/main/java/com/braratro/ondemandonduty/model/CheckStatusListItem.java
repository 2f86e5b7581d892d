/*
 * Wraps one CheckStatusList as a list row; getType always reports TYPE_EVENT, so this row is never
 * treated as a header.
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;

public class CheckStatusListItem extends ListItem {

    /**
     * Null until setCheckStatusList is called.
     */
    private CheckStatusList checkStatusList;

    public CheckStatusListItem() {
    }

    public CheckStatusList getCheckStatusList() {
        return checkStatusList;
    }

    public void setCheckStatusList(CheckStatusList checkStatusList) {
        this.checkStatusList = checkStatusList;
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }
}
