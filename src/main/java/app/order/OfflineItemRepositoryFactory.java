/*
 * Builds a new OfflineItemRepository on each get() using the DAO its provider returns at that
 * time.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.OfflineItemDao;

import javax.inject.Provider;

public final class OfflineItemRepositoryFactory implements Provider {
    public final Provider<OfflineItemDao> offlineItemDaoProvider;

    public OfflineItemRepositoryFactory(Provider<OfflineItemDao> offlineItemDaoProvider) {
        this.offlineItemDaoProvider = offlineItemDaoProvider;
    }

    /**
     * The raw Provider returns Object, so callers cast the result to OfflineItemRepository.
     */
    @Override
    public Object get() {
        return new OfflineItemRepository(offlineItemDaoProvider.get());
    }
}
