/*
 * Keeps a driver-status record in the `tbl_driver_status` table through Room, converting a
 * `Settings` object to columns and back. `save` writes one record with insert-or-replace,
 * `deleteAll` empties the table, and `getSettings` reads back only the first row or null. Each
 * write runs in its own database transaction. The delete statement is compiled once and handed out
 * through acquire and release, so the release in each finally block must stay.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.login.Settings;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SettingsDao_Impl implements SettingsDao {
  /**
   * Database that every statement here runs against; its begin, success and end calls frame each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert and binds one `Settings` per call; only `save` uses it.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  /**
   * Shared compiled DELETE, reused across calls instead of being recompiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so an entity whose id was never set is not
        // stored under key 0. OR REPLACE makes a row that clashes on a key overwrite the existing
        // one instead of failing.
        return "INSERT OR REPLACE INTO `tbl_driver_status` (`id`,`workType`,`scan`,`breaks`,`username`,`imsi`,`driverId`,`driverEmployeeId`,`driverName`,`driverTimezone`,`driverClientId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Settings entity) {
        // Bound even when 0; the `nullif` in the query is what turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getWorkType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWorkType());
        }
        // Boolean columns have three states: null binds NULL, true binds 1, false binds 0. For
        // example, scan=true and breaks=null bind 1 and NULL.
        final Integer _tmp;
        if (entity.getScan() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getScan() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getBreaks() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getBreaks() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        // Each String binds as-is, or as NULL when absent, so null fields round-trip as null
        // through `getSettings`.
        if (entity.getUsername() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUsername());
        }
        if (entity.getImsi() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImsi());
        }
        if (entity.getDriverId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDriverId());
        }
        if (entity.getDriverEmployeeId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDriverEmployeeId());
        }
        if (entity.getDriverName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDriverName());
        }
        if (entity.getDriverTimezone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDriverTimezone());
        }
        if (entity.getDriverClientId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDriverClientId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed, not just the one `getSettings` returns.
        final String _query = "DELETE FROM tbl_driver_status";
        return _query;
      }
    };
  }

  @Override
  public void save(Settings settings) {
    // Room check that throws if this blocking call is made from inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
      // write back.
      __insertionAdapterOfSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after `endTransaction`, so the shared
    // statement is returned even when the delete fails.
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
  public Settings getSettings() {
    // LIMIT 1 has no ORDER BY, so if several rows exist the query itself does not fix which one
    // comes back.
    final String _sql = "SELECT * FROM tbl_driver_status LIMIT 1";
    // Pooled query with 0 bind arguments; it is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfScan = CursorUtil.getColumnIndexOrThrow(_cursor, "scan");
      final int _cursorIndexOfBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "breaks");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfDriverEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverEmployeeId");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfDriverTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "driverTimezone");
      final int _cursorIndexOfDriverClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverClientId");
      final Settings _result;
      // An empty table gives a null result, not an empty `Settings`.
      if (_cursor.moveToFirst()) {
        _result = new Settings();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _result.setWorkType(null);
        } else {
          _result.setWorkType(_cursor.getString(_cursorIndexOfWorkType));
        }
        // Reverses the binding: NULL gives null, 0 gives false, and any other stored value, e.g.
        // 2, gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfScan)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfScan);
        }
        if (_tmp == null) {
          _result.setScan(null);
        } else {
          _result.setScan(_tmp != 0);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBreaks)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBreaks);
        }
        if (_tmp_1 == null) {
          _result.setBreaks(null);
        } else {
          _result.setBreaks(_tmp_1 != 0);
        }
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _result.setUsername(null);
        } else {
          _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
        }
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _result.setImsi(null);
        } else {
          _result.setImsi(_cursor.getString(_cursorIndexOfImsi));
        }
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _result.setDriverId(null);
        } else {
          _result.setDriverId(_cursor.getString(_cursorIndexOfDriverId));
        }
        if (_cursor.isNull(_cursorIndexOfDriverEmployeeId)) {
          _result.setDriverEmployeeId(null);
        } else {
          _result.setDriverEmployeeId(_cursor.getString(_cursorIndexOfDriverEmployeeId));
        }
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _result.setDriverName(null);
        } else {
          _result.setDriverName(_cursor.getString(_cursorIndexOfDriverName));
        }
        if (_cursor.isNull(_cursorIndexOfDriverTimezone)) {
          _result.setDriverTimezone(null);
        } else {
          _result.setDriverTimezone(_cursor.getString(_cursorIndexOfDriverTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfDriverClientId)) {
          _result.setDriverClientId(null);
        } else {
          _result.setDriverClientId(_cursor.getString(_cursorIndexOfDriverClientId));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the row and the empty path, closing the cursor and returning the query to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to a String, an integer or a Boolean handled inline
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
