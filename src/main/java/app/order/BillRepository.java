/*
 * Holds one BillDao, given to the constructor and exposed as a final field; the class has no
 * methods of its own.
 */
package app.order;

import com.braratro.ondemandonduty.db.dao.BillDao;

public class BillRepository {
    public final BillDao billDao;

    public BillRepository(BillDao billDao) {
        this.billDao = billDao;
    }
}
