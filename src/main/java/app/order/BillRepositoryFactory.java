/*
 * Builds a BillRepository on each get() from the BillDao that the stored provider returns at that
 * moment, so nothing is created at construction.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.BillDao;

import javax.inject.Provider;

public final class BillRepositoryFactory implements Provider {
    public final Provider<BillDao> billDaoProvider;

    public BillRepositoryFactory(Provider<BillDao> billDaoProvider) {
        this.billDaoProvider = billDaoProvider;
    }

    /**
     * The raw Provider makes get() return Object, so callers cast the result to BillRepository.
     */
    @Override
    public Object get() {
        return new BillRepository(billDaoProvider.get());
    }
}
