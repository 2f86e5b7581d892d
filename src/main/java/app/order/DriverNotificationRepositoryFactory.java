package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;

/**
 * get() builds a new DriverNotificationRepository on each call from four DAO providers.
 */
public final class DriverNotificationRepositoryFactory implements pi.a_2 {
    public final pi.a_2<DriverNotificationDao> driverNotificationDaoProvider;
    public final pi.a_2<ChatMessageDao> chatMessageDaoProvider;
    public final pi.a_2<OrderDao> orderDaoProvider;
    public final pi.a_2<FirebaseNotificationDao> firebaseNotificationDaoProvider;

    public DriverNotificationRepositoryFactory(pi.a_2<DriverNotificationDao> driverNotificationDaoProvider,
                                               pi.a_2<ChatMessageDao> chatMessageDaoProvider,
                                               pi.a_2<OrderDao> orderDaoProvider,
                                               pi.a_2<FirebaseNotificationDao> firebaseNotificationDaoProvider) {
        this.driverNotificationDaoProvider = driverNotificationDaoProvider;
        this.chatMessageDaoProvider = chatMessageDaoProvider;
        this.orderDaoProvider = orderDaoProvider;
        this.firebaseNotificationDaoProvider = firebaseNotificationDaoProvider;
    }

    @Override
    public Object get() {
        // Follows the constructor order of notification, chat, order, then Firebase DAO, which is
        // not the field order. Distinct types make a misordered argument fail to compile.
        return new DriverNotificationRepository(driverNotificationDaoProvider.get(),
                chatMessageDaoProvider.get(),
                orderDaoProvider.get(),
                firebaseNotificationDaoProvider.get());
    }
}
