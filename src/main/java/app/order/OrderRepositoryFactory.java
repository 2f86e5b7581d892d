package app.order;

import com.braratro.ondemandonduty.db.dao.BasicSetupDao;
import com.braratro.ondemandonduty.db.dao.DriverNotificationDao;
import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.dao.OrderDao;
import com.braratro.ondemandonduty.db.dao.OrderPointDao;
import com.braratro.ondemandonduty.db.dao.OrderProofDao;
import com.braratro.ondemandonduty.db.dao.PointPackageDao;
import com.braratro.ondemandonduty.db.dao.PointProofDao;
import com.braratro.ondemandonduty.db.dao.ReadyPickDao;
import com.braratro.ondemandonduty.db.dao.RunningConfigDao;

import app.driver.PreferenceStore;
import pi.a_2;

/**
 * Builds an OrderRepository from the eleven dependencies held in its fields.
 */
public final class OrderRepositoryFactory implements a_2 {
    public final a_2<OrderDao> orderDaoProvider;

    public final a_2<OrderPointDao> orderPointDaoProvider;

    public final a_2<BasicSetupDao> basicSetupDaoProvider;

    public final a_2<DriverNotificationDao> driverNotificationDaoProvider;

    public final a_2<PointProofDao> pointProofDaoProvider;

    public final a_2<PointPackageDao> pointPackageDaoProvider;

    public final a_2<OrderProofDao> orderProofDaoProvider;

    public final a_2<PreferenceStore> settingsHelperProvider;

    public final a_2<OfflineItemDao> offlineItemDaoProvider;

    public final a_2<ReadyPickDao> readyPickDaoProvider;

    public final a_2<RunningConfigDao> runningConfigDaoProvider;

    /**
     * Every dependency has a distinct type, so swapping two arguments fails to compile rather than
     * wiring the wrong DAO.
     */
    public OrderRepositoryFactory(a_2<OrderDao> orderDaoProvider, a_2<OrderPointDao> orderPointDaoProvider, a_2<BasicSetupDao> basicSetupDaoProvider, a_2<DriverNotificationDao> driverNotificationDaoProvider, a_2<PointProofDao> pointProofDaoProvider, a_2<PointPackageDao> pointPackageDaoProvider, a_2<OrderProofDao> orderProofDaoProvider, a_2<PreferenceStore> settingsHelperProvider, a_2<OfflineItemDao> offlineItemDaoProvider, a_2<ReadyPickDao> readyPickDaoProvider, a_2<RunningConfigDao> runningConfigDaoProvider) {
        this.orderDaoProvider = orderDaoProvider;
        this.orderPointDaoProvider = orderPointDaoProvider;
        this.basicSetupDaoProvider = basicSetupDaoProvider;
        this.driverNotificationDaoProvider = driverNotificationDaoProvider;
        this.pointProofDaoProvider = pointProofDaoProvider;
        this.pointPackageDaoProvider = pointPackageDaoProvider;
        this.orderProofDaoProvider = orderProofDaoProvider;
        this.settingsHelperProvider = settingsHelperProvider;
        this.offlineItemDaoProvider = offlineItemDaoProvider;
        this.readyPickDaoProvider = readyPickDaoProvider;
        this.runningConfigDaoProvider = runningConfigDaoProvider;
    }

    /**
     * Creates a new OrderRepository on every call, calling get() on each field at that moment.
     * Argument order follows the OrderRepository constructor's parameter order.
     */
    @Override
    public Object get() {
        return new OrderRepository(orderDaoProvider.get(), orderPointDaoProvider.get(), basicSetupDaoProvider.get(), driverNotificationDaoProvider.get(), pointProofDaoProvider.get(), pointPackageDaoProvider.get(), orderProofDaoProvider.get(), settingsHelperProvider.get(), offlineItemDaoProvider.get(), readyPickDaoProvider.get(), runningConfigDaoProvider.get());
    }
}
