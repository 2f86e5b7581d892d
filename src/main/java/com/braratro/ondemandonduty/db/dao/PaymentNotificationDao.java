/*
 * Declares saving one notification, listing them by order id and notification state, and deleting
 * all of them.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.payment.Notifications;
import java.util.List;

/**
 * Card payment notifications of the orders (tbl_payment_notification).
 */
public interface PaymentNotificationDao {

    void save(Notifications notification);

    List<Notifications> getByOrderId(String orderId, int notificationState);

    void deleteAll();
}
