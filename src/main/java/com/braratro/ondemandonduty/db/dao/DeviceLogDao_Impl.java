/*
 * Stores device log records in tbl_device_log through Room, one DeviceLog per row with the columns
 * id, deviceLogId, deviceLogPath, logState, sendState, retryCount and dateOfLog. Writes go through
 * an insertion adapter or a shared prepared UPDATE/DELETE statement, and each write runs in its
 * own transaction. Reads bind their arguments, run a query and copy every column back into new
 * DeviceLog objects. The state columns and the retry counter work together: getDoneDeviceLog only
 * picks rows whose retryCount is below 4, and updateFailureDeviceLog raises that counter, so a row
 * stops being picked after repeated failures.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.devicelog.DeviceLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceLogDao_Impl implements DeviceLogDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against; it is set
   * once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used by save. INSERT OR REPLACE means that a row clashing with a stored key deletes the stored
   * row and writes the new values in its place.
   */
  private final EntityInsertionAdapter<DeviceLog> __insertionAdapterOfDeviceLog;

  /**
   * Used by saveAll. INSERT OR IGNORE means that a row clashing with a stored key is skipped, and
   * the stored row stays unchanged.
   */
  private final EntityInsertionAdapter<DeviceLog> __insertionAdapterOfDeviceLog_1;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands the compiled statement out again
   * when it is free, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoneStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDoneStatus_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFailureDeviceLog;

  public DeviceLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLog = new EntityInsertionAdapter<DeviceLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_device_log` (`id`,`deviceLogId`,`deviceLogPath`,`logState`,`sendState`,`retryCount`,`dateOfLog`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLog value) {
        // id is nullable, so a missing id is bound as SQL NULL; passing a null Integer to bindLong
        // would throw when it is unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // deviceLogId, logState, sendState and retryCount are bound without a null check. Only id,
        // deviceLogPath and dateOfLog have a NULL branch.
        stmt.bindLong(2, value.getDeviceLogId());
        if (value.getDeviceLogPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceLogPath());
        }
        stmt.bindLong(4, value.getLogState());
        stmt.bindLong(5, value.getSendState());
        stmt.bindLong(6, value.getRetryCount());
        if (value.getDateOfLog() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfLog());
        }
      }
    };
    // Binds exactly like the adapter above; the two differ only in the conflict clause of their
    // SQL.
    this.__insertionAdapterOfDeviceLog_1 = new EntityInsertionAdapter<DeviceLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tbl_device_log` (`id`,`deviceLogId`,`deviceLogPath`,`logState`,`sendState`,`retryCount`,`dateOfLog`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getDeviceLogId());
        if (value.getDeviceLogPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceLogPath());
        }
        stmt.bindLong(4, value.getLogState());
        stmt.bindLong(5, value.getSendState());
        stmt.bindLong(6, value.getRetryCount());
        if (value.getDateOfLog() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateOfLog());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_device_log";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL sets sendState before logState, so the first placeholder takes sendState. It
        // matches every row that has the given deviceLogId.
        final String _query = "UPDATE tbl_device_log SET sendState = ?, logState=? WHERE deviceLogId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoneStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by deviceLogId, so every row sharing that value gets the new logState, whatever
        // its dateOfLog.
        final String _query = "UPDATE tbl_device_log SET logState=? WHERE deviceLogId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDoneStatus_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by the id column rather than deviceLogId, and it sets both logState and sendState.
        final String _query = "UPDATE tbl_device_log SET logState=?, sendState=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFailureDeviceLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQLite, so no read-modify-write is needed: a retryCount of
        // 2 becomes 3 in place.
        final String _query = "UPDATE tbl_device_log SET retryCount = retryCount+1 WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column is bound and read as a plain integer or string, so
   * no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room checks that this blocking call is not made from inside a suspending transaction, before
    // any statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not used. An empty table just deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits only if setTransactionSuccessful was reached, and otherwise
      // rolls back. The statement is released for reuse in either case.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DeviceLog> getAll() {
    final String _sql = "SELECT * FROM tbl_device_log";
    // The second argument is the number of bind arguments, zero here. The pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database without copying the cursor into memory and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
      final int _cursorIndexOfDeviceLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogPath");
      final int _cursorIndexOfLogState = CursorUtil.getColumnIndexOrThrow(_cursor, "logState");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfLog");
      // The list is sized to the row count, so it does not grow during copying. An empty table
      // yields an empty list, not null.
      final List<DeviceLog> _result = new ArrayList<DeviceLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceLog _item = new DeviceLog();
        final Integer _tmpId;
        // The nullable columns (id, deviceLogPath and dateOfLog) are checked with isNull, so a
        // NULL value stays null on the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpDeviceLogId;
        _tmpDeviceLogId = _cursor.getInt(_cursorIndexOfDeviceLogId);
        _item.setDeviceLogId(_tmpDeviceLogId);
        final String _tmpDeviceLogPath;
        if (_cursor.isNull(_cursorIndexOfDeviceLogPath)) {
          _tmpDeviceLogPath = null;
        } else {
          _tmpDeviceLogPath = _cursor.getString(_cursorIndexOfDeviceLogPath);
        }
        _item.setDeviceLogPath(_tmpDeviceLogPath);
        final int _tmpLogState;
        _tmpLogState = _cursor.getInt(_cursorIndexOfLogState);
        _item.setLogState(_tmpLogState);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        final String _tmpDateOfLog;
        if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
          _tmpDateOfLog = null;
        } else {
          _tmpDateOfLog = _cursor.getString(_cursorIndexOfDateOfLog);
        }
        _item.setDateOfLog(_tmpDateOfLog);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceLog getDeviceLog(int deviceLogId, String dateOfLog) {
    final String _sql = "SELECT * FROM tbl_device_log WHERE deviceLogId=? AND dateOfLog=?";
    // Two bind arguments: deviceLogId at position 1 and dateOfLog at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, deviceLogId);
    // A null date is bound as SQL NULL. Because dateOfLog=NULL is never true in SQL, that call
    // finds no row and returns null.
    if (dateOfLog == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, dateOfLog);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
      final int _cursorIndexOfDeviceLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogPath");
      final int _cursorIndexOfLogState = CursorUtil.getColumnIndexOrThrow(_cursor, "logState");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfLog");
      final DeviceLog _result;
      // Only the first matching row is read. If several rows share this deviceLogId and date,
      // SQLite decides which one comes back.
      if (_cursor.moveToFirst()) {
        _result = new DeviceLog();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpDeviceLogId;
        _tmpDeviceLogId = _cursor.getInt(_cursorIndexOfDeviceLogId);
        _result.setDeviceLogId(_tmpDeviceLogId);
        final String _tmpDeviceLogPath;
        if (_cursor.isNull(_cursorIndexOfDeviceLogPath)) {
          _tmpDeviceLogPath = null;
        } else {
          _tmpDeviceLogPath = _cursor.getString(_cursorIndexOfDeviceLogPath);
        }
        _result.setDeviceLogPath(_tmpDeviceLogPath);
        final int _tmpLogState;
        _tmpLogState = _cursor.getInt(_cursorIndexOfLogState);
        _result.setLogState(_tmpLogState);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.setSendState(_tmpSendState);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _result.setRetryCount(_tmpRetryCount);
        final String _tmpDateOfLog;
        if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
          _tmpDateOfLog = null;
        } else {
          _tmpDateOfLog = _cursor.getString(_cursorIndexOfDateOfLog);
        }
        _result.setDateOfLog(_tmpDateOfLog);
      } else {
        // With no matching row the result is null, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceLog getDeviceLogByLogState(int logState, String dateOfLog) {
    // Same shape as getDeviceLog but filtered on logState: it returns the first row in that state
    // on the given date, or null.
    final String _sql = "SELECT * FROM tbl_device_log WHERE logState=? AND dateOfLog=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, logState);
    if (dateOfLog == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, dateOfLog);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
      final int _cursorIndexOfDeviceLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogPath");
      final int _cursorIndexOfLogState = CursorUtil.getColumnIndexOrThrow(_cursor, "logState");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfLog");
      final DeviceLog _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceLog();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpDeviceLogId;
        _tmpDeviceLogId = _cursor.getInt(_cursorIndexOfDeviceLogId);
        _result.setDeviceLogId(_tmpDeviceLogId);
        final String _tmpDeviceLogPath;
        if (_cursor.isNull(_cursorIndexOfDeviceLogPath)) {
          _tmpDeviceLogPath = null;
        } else {
          _tmpDeviceLogPath = _cursor.getString(_cursorIndexOfDeviceLogPath);
        }
        _result.setDeviceLogPath(_tmpDeviceLogPath);
        final int _tmpLogState;
        _tmpLogState = _cursor.getInt(_cursorIndexOfLogState);
        _result.setLogState(_tmpLogState);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.setSendState(_tmpSendState);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _result.setRetryCount(_tmpRetryCount);
        final String _tmpDateOfLog;
        if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
          _tmpDateOfLog = null;
        } else {
          _tmpDateOfLog = _cursor.getString(_cursorIndexOfDateOfLog);
        }
        _result.setDateOfLog(_tmpDateOfLog);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceLog getDoneDeviceLog(int logState, int sendState) {
    // Picks the single matching row with the smallest dateOfLog among rows with fewer than 4
    // retries. For example, a row at retryCount 3 can still be picked, but after one more
    // updateFailureDeviceLog it reaches 4 and is skipped from then on. dateOfLog is bound as a
    // string and compared as text, and NULL dates sort first.
    final String _sql = "SELECT * FROM tbl_device_log WHERE logState=? AND sendState=? AND retryCount<4 ORDER BY dateOfLog ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, logState);
    _statement.bindLong(2, sendState);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogId");
      final int _cursorIndexOfDeviceLogPath = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLogPath");
      final int _cursorIndexOfLogState = CursorUtil.getColumnIndexOrThrow(_cursor, "logState");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _cursorIndexOfDateOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfLog");
      final DeviceLog _result;
      // With no qualifying row, for example when every candidate has used up its retries, the
      // result is null.
      if (_cursor.moveToFirst()) {
        _result = new DeviceLog();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpDeviceLogId;
        _tmpDeviceLogId = _cursor.getInt(_cursorIndexOfDeviceLogId);
        _result.setDeviceLogId(_tmpDeviceLogId);
        final String _tmpDeviceLogPath;
        if (_cursor.isNull(_cursorIndexOfDeviceLogPath)) {
          _tmpDeviceLogPath = null;
        } else {
          _tmpDeviceLogPath = _cursor.getString(_cursorIndexOfDeviceLogPath);
        }
        _result.setDeviceLogPath(_tmpDeviceLogPath);
        final int _tmpLogState;
        _tmpLogState = _cursor.getInt(_cursorIndexOfLogState);
        _result.setLogState(_tmpLogState);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _result.setSendState(_tmpSendState);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _result.setRetryCount(_tmpRetryCount);
        final String _tmpDateOfLog;
        if (_cursor.isNull(_cursorIndexOfDateOfLog)) {
          _tmpDateOfLog = null;
        } else {
          _tmpDateOfLog = _cursor.getString(_cursorIndexOfDateOfLog);
        }
        _result.setDateOfLog(_tmpDateOfLog);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void save(DeviceLog deviceLog) {
    // The insert runs in its own transaction, so a failure leaves the table as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceLog.insert(deviceLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(List<DeviceLog> deviceLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction: on an exception nothing is kept, and
      // otherwise every non-clashing row is written while clashing rows are skipped without error.
      __insertionAdapterOfDeviceLog_1.insert(deviceLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(int deviceLogId, int logState, int sendState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes sendState and placeholder 2 takes logState, following the SET order in
    // the SQL rather than the parameter order. Swapping them would store each value in the other
    // column.
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, logState);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, deviceLogId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Sets only logState, for every row with this deviceLogId; sendState and retryCount keep their
   * values.
   */
  @Override
  public void updateDoneStatus(int deviceLogId, int logState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoneStatus.acquire();
    int _argIndex = 1;
    // logState is bound first and deviceLogId second, matching the SQL.
    _stmt.bindLong(_argIndex, logState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, deviceLogId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDoneStatus.release(_stmt);
    }
  }

  @Override
  public void updateFailureDeviceLog(Integer id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailureDeviceLog.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and id=NULL matches nothing, so the call then changes no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFailureDeviceLog.release(_stmt);
    }
  }

  /**
   * Overload of updateDoneStatus that matches on the id column and also sets sendState. The
   * two-argument version matches on deviceLogId.
   */
  @Override
  public void updateDoneStatus(Integer id, int logState, int sendState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoneStatus_1.acquire();
    int _argIndex = 1;
    // Bound in SET order: logState, then sendState, then the row id. A null id updates no row.
    _stmt.bindLong(_argIndex, logState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDoneStatus_1.release(_stmt);
    }
  }
}
