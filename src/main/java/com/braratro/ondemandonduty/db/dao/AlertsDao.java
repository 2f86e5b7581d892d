package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.Alerts;
import java.util.List;

/**
 * Shift alerts (tbl_alerts); state 1 = reminder published, 2 = acknowledged by the server.
 */
public interface AlertsDao {

    void saveAll(List<Alerts> alerts);

    void updateAlertState(String id, int state);

    void deleteAll();
}
