package com.braratro.ondemandonduty.db.dao;

import java.util.Collections;
import java.util.List;
import androidx.room.RoomDatabase;

/**
 * Room-style implementation of AppConfigDao (tbl_app_config); the DAO declares no methods.
 */
public final class AppConfigDao_Impl implements AppConfigDao {
  private final RoomDatabase __db;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
