package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.order.OrderProof;
import java.util.List;

/**
 * Proof steps required for a whole order (tbl_order_proof) and whether each is finished.
 */
public interface OrderProofDao {

    void save(OrderProof orderProof);

    List<OrderProof> getOrderProof(String orderJobId);

    void updateOrderProof(String orderJobId, String type, boolean finished);
}
