/*
 * Wraps a PaymentNotificationDao; loadByOrderId queries by order id with the fixed second argument
 * 1 and discards the result.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.PaymentNotificationDao;

public class PaymentNotificationHandler {

    public final PaymentNotificationDao paymentNotificationDao;

    public PaymentNotificationHandler(PaymentNotificationDao dao) {
        paymentNotificationDao = dao;
    }

    public void loadByOrderId(String orderId) {
        paymentNotificationDao.getByOrderId(orderId, 1);
    }
}
