/*
 * Declares the driver location operations that DriverLocationDao_Impl carries out: saving,
 * listing, counting, and deleting either everything or selected ids.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.location.DriverLocation;

import java.util.List;

public interface DriverLocationDao {
  void save(DriverLocation position);

  List<DriverLocation> getDriverLocations();

  List<DriverLocation> getDriverLatestPosition();

  void deleteAll();

  int getOfflinePositionCount();

  void deleteById(List<Integer> locationList);
}
