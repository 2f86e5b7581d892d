/*
 * Declares cancel-reason operations: clear all, list all, list by type and client id, and save a
 * list.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.cancelreasons.CancelReason;

import java.util.List;

public interface CancelReasonDao {
    void deleteAll();

    List<CancelReason> getAll();

    List<CancelReason> getClientReason(String type, String clientId);

    void saveAll(List<CancelReason> list);
}
