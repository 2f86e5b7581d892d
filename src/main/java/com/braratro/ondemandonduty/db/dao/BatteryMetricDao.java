package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.battery.BatteryModel;
import java.util.List;

/**
 * Battery readings (tbl_battery_model) kept for the device metrics upload.
 */
public interface BatteryMetricDao {

    void deleteAll();

    void deleteAll(String date);

    List<BatteryModel> getAll();

    List<BatteryModel> getAll(String date);

    void save(BatteryModel batteryModel);

    void saveAll(List<BatteryModel> list);
}
