/*
 * Declares bill-record operations: delete one by id, clear all, list all, and save one or many
 * BillModel rows.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.profile.BillModel;

import java.util.List;

public interface BillDao {
    void delete(int id);

    void deleteAll();

    List<BillModel> getAll();

    void save(BillModel billModel);

    void saveAll(List<BillModel> list);
}
