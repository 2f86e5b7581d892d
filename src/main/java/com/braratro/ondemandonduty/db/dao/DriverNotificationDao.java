package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;

/**
 * Notifications shown to the driver (tbl_driver_notification).
 */
public interface DriverNotificationDao {

    void save(DriverNotification notification);

    void update(String displayOrderId, String message);
}
