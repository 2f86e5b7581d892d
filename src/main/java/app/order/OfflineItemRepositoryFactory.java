package app.order;

import com.braratro.ondemandonduty.db.dao.OfflineItemDao;

public final class OfflineItemRepositoryFactory implements pi.a_2 {
    public final pi.a_2<OfflineItemDao> offlineItemDaoProvider;

    public OfflineItemRepositoryFactory(pi.a_2<OfflineItemDao> offlineItemDaoProvider) {
        this.offlineItemDaoProvider = offlineItemDaoProvider;
    }

    @Override
    public Object get() {
        // Builds a new OfflineItemRepository on every call, taking the DAO from its provider.
        return new OfflineItemRepository(offlineItemDaoProvider.get());
    }
}
