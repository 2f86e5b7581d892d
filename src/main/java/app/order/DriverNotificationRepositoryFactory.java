/*
 * Creates a DriverNotificationRepository on each get() from four DAO providers, fetching each DAO
 * at that point rather than at construction. Nothing is cached here, so whether DAOs are shared
 * between repositories depends on the providers passed in.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.ChatMessageDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.FirebaseNotificationDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;

import javax.inject.Provider;

public final class DriverNotificationRepositoryFactory implements Provider {
    public final Provider<DriverNotificationDao> driverNotificationDaoProvider;
    public final Provider<ChatMessageDao> chatMessageDaoProvider;
    public final Provider<OrderDao> orderDaoProvider;
    public final Provider<FirebaseNotificationDao> firebaseNotificationDaoProvider;

    public DriverNotificationRepositoryFactory(Provider<DriverNotificationDao> driverNotificationDaoProvider,
                                               Provider<ChatMessageDao> chatMessageDaoProvider,
                                               Provider<OrderDao> orderDaoProvider,
                                               Provider<FirebaseNotificationDao> firebaseNotificationDaoProvider) {
        this.driverNotificationDaoProvider = driverNotificationDaoProvider;
        this.chatMessageDaoProvider = chatMessageDaoProvider;
        this.orderDaoProvider = orderDaoProvider;
        this.firebaseNotificationDaoProvider = firebaseNotificationDaoProvider;
    }

    /**
     * Arguments follow the repository constructor's order: notification, chat message, order, then
     * Firebase notification. The raw Provider returns Object, so callers cast the result.
     */
    @Override
    public Object get() {
        return new DriverNotificationRepository(driverNotificationDaoProvider.get(),
                chatMessageDaoProvider.get(),
                orderDaoProvider.get(),
                firebaseNotificationDaoProvider.get());
    }
}
