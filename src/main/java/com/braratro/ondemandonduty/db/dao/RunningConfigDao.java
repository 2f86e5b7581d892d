/*
 * Declares saving one OrderRunningConfig, fetching it by order job id, and deleting by one id, by
 * a list of ids, or all.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;

import java.util.List;

public interface RunningConfigDao {

    void save(OrderRunningConfig orderRunningConfig);

    void deleteAll();

    void deleteByOrderId(String orderId);

    void deleteByOrderId(List<String> orderId);

    OrderRunningConfig getRunningConfig(String orderJobId);
}
