/*
 * Reads and writes basic-setup rows. Updates pick a row by order job id, point id and status names
 * together.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
import java.util.List;

/**
 * Basic-setup steps of each order point (tbl_order_point_basic_step), one row per status name.
 */
public interface BasicSetupDao {

    void save(BasicSetup basicSetup);

    List<BasicSetup> getBasicSetup(String orderJobId, String pointId);

    void deleteByOrderId(List<String> orderJobIds);

    void updateBasicStatus(String orderJobId, String pointId, String statusNames, boolean activeBasicSetup, int basicSetupStatus);

    /**
     * Note that isSeen comes between orderJobId and pointId. Callers must keep this argument
     * order, because the implementation binds by position.
     */
    void updatePointAttributes(String orderJobId, boolean isSeen, String pointId, String statusNames, String statusOrder);

    void deleteAll();
}
