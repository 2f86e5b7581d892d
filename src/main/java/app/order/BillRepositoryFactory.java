package app.order;

import com.braratro.ondemandonduty.db.dao.BillDao;

public final class BillRepositoryFactory implements pi.a_2 {
    public final pi.a_2<BillDao> billDaoProvider;

    public BillRepositoryFactory(pi.a_2<BillDao> billDaoProvider) {
        this.billDaoProvider = billDaoProvider;
    }

    @Override
    public Object get() {
        // Creates a new BillRepository on every call, taking the DAO from its provider.
        return new BillRepository(billDaoProvider.get());
    }
}
