/*
 * Stores and reads ConfigSetting records in tbl_config_setting through Room. The constructor
 * builds an insert-or-replace statement and a delete-all statement over the shared database, and
 * save and deleteAll run them inside their own transactions. getConfigSetting and getConfigByName
 * each run a query and map only the first returned row onto a new ConfigSetting. Both return null
 * when no row comes back.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.config.ConfigSetting;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ConfigSettingsDao_Impl implements ConfigSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigSetting> __insertionAdapterOfConfigSetting;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigSetting = new EntityInsertionAdapter<ConfigSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 in id, so a record whose id is still 0 goes in
        // without that value. A record with id 5 is written with 5, and OR REPLACE replaces any
        // row that clashes with it on a primary or unique key.
        return "INSERT OR REPLACE INTO `tbl_config_setting` (`id`,`ip`,`fileAddress`,`geoServerAddress`,`proxyAddress`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigSetting value) {
        // id is bound without a null check; the 0 case is left to nullif in the query.
        stmt.bindLong(1, value.getId());
        // The four address strings are bound as NULL when absent.
        if (value.getIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIp());
        }
        if (value.getFileAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileAddress());
        }
        if (value.getGeoServerAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGeoServerAddress());
        }
        if (value.getProxyAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProxyAddress());
        }
      }
    };
    // Removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_config_setting";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, as every column here is read back as an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final ConfigSetting configSetting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert is committed only once setTransactionSuccessful is reached; if it throws,
      // endTransaction runs with the transaction left uncommitted.
      __insertionAdapterOfConfigSetting.insert(configSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, in the finally block, so the
    // shared statement is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ConfigSetting getConfigSetting() {
    // With no ORDER BY, SQLite picks which row LIMIT 1 returns when the table holds more than one.
    final String _sql = "SELECT * FROM tbl_config_setting LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are released in the finally block whatever the outcome.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfFileAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileAddress");
      final int _cursorIndexOfGeoServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoServerAddress");
      final int _cursorIndexOfProxyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyAddress");
      final ConfigSetting _result;
      // moveToFirst is false on an empty result, so the method returns null rather than an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new ConfigSetting();
        // id is read with getInt and no null check, unlike the string columns, which map NULL back
        // to null.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final String _tmpFileAddress;
        if (_cursor.isNull(_cursorIndexOfFileAddress)) {
          _tmpFileAddress = null;
        } else {
          _tmpFileAddress = _cursor.getString(_cursorIndexOfFileAddress);
        }
        _result.setFileAddress(_tmpFileAddress);
        final String _tmpGeoServerAddress;
        if (_cursor.isNull(_cursorIndexOfGeoServerAddress)) {
          _tmpGeoServerAddress = null;
        } else {
          _tmpGeoServerAddress = _cursor.getString(_cursorIndexOfGeoServerAddress);
        }
        _result.setGeoServerAddress(_tmpGeoServerAddress);
        final String _tmpProxyAddress;
        if (_cursor.isNull(_cursorIndexOfProxyAddress)) {
          _tmpProxyAddress = null;
        } else {
          _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
        }
        _result.setProxyAddress(_tmpProxyAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows whose id equals the argument, which is bound as a long to the single
   * placeholder. It returns null if none match, and the mapping below matches getConfigSetting.
   */
  @Override
  public ConfigSetting getConfigByName(final int id) {
    final String _sql = "SELECT * FROM tbl_config_setting WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfFileAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileAddress");
      final int _cursorIndexOfGeoServerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoServerAddress");
      final int _cursorIndexOfProxyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyAddress");
      final ConfigSetting _result;
      // Only the first matching row is mapped, even if the query returns more.
      if(_cursor.moveToFirst()) {
        _result = new ConfigSetting();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result.setIp(_tmpIp);
        final String _tmpFileAddress;
        if (_cursor.isNull(_cursorIndexOfFileAddress)) {
          _tmpFileAddress = null;
        } else {
          _tmpFileAddress = _cursor.getString(_cursorIndexOfFileAddress);
        }
        _result.setFileAddress(_tmpFileAddress);
        final String _tmpGeoServerAddress;
        if (_cursor.isNull(_cursorIndexOfGeoServerAddress)) {
          _tmpGeoServerAddress = null;
        } else {
          _tmpGeoServerAddress = _cursor.getString(_cursorIndexOfGeoServerAddress);
        }
        _result.setGeoServerAddress(_tmpGeoServerAddress);
        final String _tmpProxyAddress;
        if (_cursor.isNull(_cursorIndexOfProxyAddress)) {
          _tmpProxyAddress = null;
        } else {
          _tmpProxyAddress = _cursor.getString(_cursorIndexOfProxyAddress);
        }
        _result.setProxyAddress(_tmpProxyAddress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
