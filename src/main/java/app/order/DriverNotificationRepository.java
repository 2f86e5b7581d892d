/*
 * Stores driver notifications, adding the description of the referenced order when that order is
 * found locally, and offers a comparator that orders notifications by date. The constructor takes
 * the order DAO third and the Firebase notification DAO last, an order that differs from the field
 * declarations.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import java.util.Comparator;

public class DriverNotificationRepository {
    public final DriverNotificationDao driverNotificationDao;
    public final FirebaseNotificationDao firebaseNotificationDao;
    public final ChatMessageDao chatMessageDao;
    public final OrderDao orderDao;

    public DriverNotificationRepository(DriverNotificationDao driverNotificationDao, ChatMessageDao chatMessageDao, OrderDao orderDao, FirebaseNotificationDao firebaseNotificationDao) {
        this.driverNotificationDao = driverNotificationDao;
        this.firebaseNotificationDao = firebaseNotificationDao;
        this.chatMessageDao = chatMessageDao;
        this.orderDao = orderDao;
    }

    /**
     * The notification's message text is used as the order id for the lookup; when no order
     * matches, the notification is still saved, just without a display order id.
     */
    public void saveNotification(DriverNotification notification) {
        OrderDetailResponse byId = orderDao.getOrderById(notification.getMessage());
        if (byId != null)
            notification.setDisplayOrderId(byId.getDescription());

        driverNotificationDao.save(notification);
    }


    /**
     * Raw Comparator: both arguments are cast to DriverNotification, so any other element type
     * throws ClassCastException. It sorts ascending by getDate(), and because it is a non-static
     * inner class it needs a repository instance to be created.
     */
    public class NotificationDateComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            DriverNotification n1 = (DriverNotification) o1;
            DriverNotification n2 = (DriverNotification) o2;

            return n1.getDate().compareTo(n2.getDate());
        }
    }
}
