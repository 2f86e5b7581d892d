package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;
import java.util.List;

/**
 * Check-status lists (tbl_order_check_status) downloaded with the app settings.
 */
public interface CheckStatusListDao {

    void saveAll(List<CheckStatusList> checkStatusLists);

    void deleteAll();

    List<CheckStatusList> getCheckStatusListById(List<String> listId);
}
