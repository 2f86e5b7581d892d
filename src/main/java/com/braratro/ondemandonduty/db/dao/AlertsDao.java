package com.braratro.ondemandonduty.db.dao;


/**
 * Shift alerts (tbl_alerts).
 */
public interface AlertsDao {
}
