/*
 * Contract for saving, listing, clearing and updating assigned stores by store id.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.StoreModel;

import java.util.List;

public interface StoreDao {

    void saveAll(List<StoreModel> storeModels);

    List<StoreModel> getAll();

    void deleteAll();

    void updatStoreLocationEvent(String storeId, int locationEvent);
}
