package com.braratro.ondemandonduty.db.dao;

import java.util.Collections;
import java.util.List;
import androidx.room.RoomDatabase;

/**
 * Room-style implementation of AlertsDao (tbl_alerts); the DAO declares no methods.
 */
public final class AlertsDao_Impl implements AlertsDao {
  private final RoomDatabase __db;

  public AlertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
