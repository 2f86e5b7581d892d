/*
 * Wraps one DriverNotification as a list row whose getType always returns TYPE_EVENT (1), never
 * TYPE_HEADER.
 */
package com.braratro.ondemandonduty.model;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;

public class DriverNotificationItem extends ListItem {

    /**
     * Starts null because the no-argument constructor sets nothing, so callers must call
     * setDriverNotification before reading it.
     */
    private DriverNotification driverNotification;

    public DriverNotificationItem() {
    }

    @Override
    public int getType() {
        return TYPE_EVENT;
    }

    public DriverNotification getDriverNotification() {
        return driverNotification;
    }

    public void setDriverNotification(DriverNotification driverNotification) {
        this.driverNotification = driverNotification;
    }
}
