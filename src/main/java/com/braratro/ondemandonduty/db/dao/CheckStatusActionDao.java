/*
 * Declares bulk saving, lookup by owning check-status id, and full clearing of check-status action
 * rows.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction;
import java.util.List;

/**
 * Actions of the check statuses (tbl_order_check_status_action).
 */
public interface CheckStatusActionDao {

    void saveAll(List<CheckStatusAction> checkStatusActions);

    List<CheckStatusAction> getCheckStatusActions(String checkStatusId);

    void deleteAll();
}
