package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;
import java.util.List;

/**
 * Queue of requests (tbl_offline_item) made while offline, replayed in the order they were stored.
 */
public interface OfflineItemDao {

    void save(OfflineItem offlineItem);

    List<OfflineItem> getOfflineItems();

    OfflineItem getOfflineItem();

    void deleteById(int id);

    int getOfflineItemsByJobId(String orderId);

    List<String> getOfflineItemsGroupedJobId();
}
