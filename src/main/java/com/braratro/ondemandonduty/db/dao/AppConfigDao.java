package com.braratro.ondemandonduty.db.dao;


/**
 * App configuration values (tbl_app_config).
 */
public interface AppConfigDao {
}
