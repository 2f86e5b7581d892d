package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.OrderStatusList;
import java.util.List;

/**
 * Order statuses sent with the login response (tbl_order_status).
 */
public interface OrderStatusDao {

    void saveAll(List<OrderStatusList> orderStatusList);

    List<OrderStatusList> getAll();

    void deleteAll();
}
