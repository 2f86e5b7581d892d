package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import java.util.List;

/**
 * Notifications shown to the driver (tbl_driver_notification).
 */
public interface DriverNotificationDao {

    void save(DriverNotification notification);

    void update(String orderId, String description);

    List<DriverNotification> getNotifications(boolean seen);

    void deleteAll();

    /**
     * Every stored notification, seen or not.
     */
    List<DriverNotification> getNotifications();

    void markAllNotificationSeen(boolean seen);

    void deleteById(int id);
}
