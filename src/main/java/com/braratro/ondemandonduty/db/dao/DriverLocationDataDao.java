/*
 * Declares saving, listing and deleting-all operations for DriverLocationData entries.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.location.DriverLocationData;

import java.util.List;

public interface DriverLocationDataDao {
  void save(DriverLocationData location);

  List<DriverLocationData> getDriverLocations();

  void deleteAll();
}
