/*
 * Declares saving, clearing and updating ReadyToPickup entries keyed by order job id, with
 * deletion by a single id or by a list of ids.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.model.ReadyToPickup;

import java.util.List;

public interface ReadyPickDao {

    void saveAll(List<ReadyToPickup> readyToPickup);

    void deleteAll();

    void deleteByOrderId(String orderId);

    void deleteByOrderId(List<String> orderId);

    List<ReadyToPickup> getReadyToPickup(String s);

    void updateReadyPick(String orderId, Integer state);

    List<ReadyToPickup> getAll();
}
