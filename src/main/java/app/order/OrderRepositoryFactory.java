/*
 * Produces OrderRepository instances from eleven injected providers: ten DAOs and a
 * PreferenceStore. Construction only keeps the providers. get() resolves each of them once and
 * passes the values to a new OrderRepository, so repeated calls build separate repositories,
 * sharing DAOs only when the providers return the same objects.
 */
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
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * OrderRepository.
 */
public final class OrderRepositoryFactory implements Provider {
    public final Provider<OrderDao> orderDaoProvider;

    public final Provider<OrderPointDao> orderPointDaoProvider;

    public final Provider<BasicSetupDao> basicSetupDaoProvider;

    public final Provider<DriverNotificationDao> driverNotificationDaoProvider;

    public final Provider<PointProofDao> pointProofDaoProvider;

    public final Provider<PointPackageDao> pointPackageDaoProvider;

    public final Provider<OrderProofDao> orderProofDaoProvider;

    /**
     * Typed as PreferenceStore; the repository consults it in saveOrder to decide whether point
     * coordinates are overwritten.
     */
    public final Provider<PreferenceStore> settingsHelperProvider;

    /**
     * Its value feeds getOrdersForSync, which adds orders that still have queued offline items.
     */
    public final Provider<OfflineItemDao> offlineItemDaoProvider;

    public final Provider<ReadyPickDao> readyPickDaoProvider;

    public final Provider<RunningConfigDao> runningConfigDaoProvider;

    /**
     * Field and parameter order follow OrderRepository's constructor, which takes OrderPointDao
     * before BasicSetupDao; no provider is called here.
     */
    public OrderRepositoryFactory(Provider<OrderDao> orderDaoProvider, Provider<OrderPointDao> orderPointDaoProvider, Provider<BasicSetupDao> basicSetupDaoProvider, Provider<DriverNotificationDao> driverNotificationDaoProvider, Provider<PointProofDao> pointProofDaoProvider, Provider<PointPackageDao> pointPackageDaoProvider, Provider<OrderProofDao> orderProofDaoProvider, Provider<PreferenceStore> settingsHelperProvider, Provider<OfflineItemDao> offlineItemDaoProvider, Provider<ReadyPickDao> readyPickDaoProvider, Provider<RunningConfigDao> runningConfigDaoProvider) {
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

    @Override
    public Object get() {
        // Providers are resolved left to right on every call and passed by position, so this list
        // must stay aligned with OrderRepository's constructor parameters.
        return new OrderRepository(orderDaoProvider.get(), orderPointDaoProvider.get(), basicSetupDaoProvider.get(), driverNotificationDaoProvider.get(), pointProofDaoProvider.get(), pointPackageDaoProvider.get(), orderProofDaoProvider.get(), settingsHelperProvider.get(), offlineItemDaoProvider.get(), readyPickDaoProvider.get(), runningConfigDaoProvider.get());
    }
}
