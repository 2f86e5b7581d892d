/*
 * Reads queued offline items through OfflineItemDao, either returning all of them or reporting
 * whether a given order has any.
 */
package app.order;

import android.util.Log;

import com.braratro.ondemandonduty.db.dao.OfflineItemDao;
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;

import java.util.List;

public class OfflineItemRepository {
    public final OfflineItemDao offlineItemDao;

    public OfflineItemRepository(OfflineItemDao offlineItemDao) {
        this.offlineItemDao = offlineItemDao;
    }

    public List<OfflineItem> getOfflineItems() {
        return offlineItemDao.getOfflineItems();
    }

    /**
     * Logs the count the DAO returns for the order id, then returns true for any count above zero;
     * zero gives false.
     */
    public boolean hasOfflineItems(String orderId) {
        int totalInstances = offlineItemDao.getOfflineItemsByJobId(orderId);
        Log.i("instance count", "instance count" + totalInstances);
        return totalInstances > 0;
    }
}
