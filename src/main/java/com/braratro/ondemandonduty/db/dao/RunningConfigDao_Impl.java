/*
 * Keeps per-order running-time settings in tbl_running_time. save writes one OrderRunningConfig,
 * getRunningConfig reads back the first row for an orderJobId, and the deletes remove rows for one
 * id, a list of ids, or the whole table. The boolean showRunningTime is stored as the integer 1 or
 * 0 and read back as true for any nonzero value. Each write holds a database transaction, and the
 * reusable delete statements and the pooled query are handed back in finally blocks after use.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;

import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RunningConfigDao_Impl implements RunningConfigDao {
  private final RoomDatabase __db;

  /**
   * Binds the nine columns of tbl_running_time for save, in the column order given by createQuery.
   */
  private final EntityInsertionAdapter<OrderRunningConfig> __insertionAdapterOfOrderRunningConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  public RunningConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderRunningConfig = new EntityInsertionAdapter<OrderRunningConfig>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final OrderRunningConfig entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getOrderJobId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderJobId());
        }
        final int _tmp;
        // SQLite has no separate boolean type, so true is stored as 1 and false as 0; the read
        // path treats any nonzero value as true.
        _tmp = entity.isShowRunningTime() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartTime());
        }
        if (entity.getOrderAssignedTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrderAssignedTime());
        }
        // The four targets are bound without a null check, so these columns receive a number on
        // every save.
        statement.bindLong(6, entity.getTargetSOS());
        statement.bindLong(7, entity.getTargetArriveAtStore());
        statement.bindLong(8, entity.getTargetWaitAtStore());
        statement.bindLong(9, entity.getTargetDriveTime());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a new config with id 0 is not saved under key
        // 0. A nonzero id can replace an existing row through OR REPLACE.
        return "INSERT OR REPLACE INTO `tbl_running_time` (`id`,`orderJobId`,`showRunningTime`,`startTime`,`orderAssignedTime`,`targetSOS`,`targetArriveAtStore`,`targetWaitAtStore`,`targetDriveTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_running_time";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_running_time WHERE orderJobId =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final OrderRunningConfig orderRunningConfig) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction. A failure skips setTransactionSuccessful, and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderRunningConfig.insert(orderRunningConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void deleteByOrderId(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
    int _argIndex = 1;
    // A null orderId binds NULL, and because = never matches NULL, nothing is deleted.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrderId.release(_stmt);
    }
  }

  @Override
  public OrderRunningConfig getRunningConfig(final String orderJobId) {
    // Only the first row is read. With several rows for one orderJobId and no ORDER BY, which row
    // comes back is not fixed; when there is no row the method returns null.
    final String _sql = "SELECT * FROM tbl_running_time WHERE orderJobId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, and a missing one throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfShowRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showRunningTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfOrderAssignedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAssignedTime");
      final int _cursorIndexOfTargetSOS = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSOS");
      final int _cursorIndexOfTargetArriveAtStore = CursorUtil.getColumnIndexOrThrow(_cursor, "targetArriveAtStore");
      final int _cursorIndexOfTargetWaitAtStore = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWaitAtStore");
      final int _cursorIndexOfTargetDriveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDriveTime");
      final OrderRunningConfig _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderRunningConfig();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _result.setOrderJobId(null);
        } else {
          _result.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        // Reads the stored integer and maps it back to a boolean: a stored 1 gives true, 0 gives
        // false, and 2 would also give true.
        final boolean _tmpShowRunningTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowRunningTime);
        _tmpShowRunningTime = _tmp != 0;
        _result.setShowRunningTime(_tmpShowRunningTime);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.setStartTime(null);
        } else {
          _result.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfOrderAssignedTime)) {
          _result.setOrderAssignedTime(null);
        } else {
          _result.setOrderAssignedTime(_cursor.getString(_cursorIndexOfOrderAssignedTime));
        }
        // Targets are read with getInt and no isNull check, matching the unconditional binding in
        // save.
        _result.setTargetSOS(_cursor.getInt(_cursorIndexOfTargetSOS));
        _result.setTargetArriveAtStore(_cursor.getInt(_cursorIndexOfTargetArriveAtStore));
        _result.setTargetWaitAtStore(_cursor.getInt(_cursorIndexOfTargetWaitAtStore));
        _result.setTargetDriveTime(_cursor.getInt(_cursorIndexOfTargetDriveTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including when the result
      // is null.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderId) {
    __db.assertNotSuspendingTransaction();
    // Builds the IN list with one placeholder per id, so two ids give IN (?,?). A null list throws
    // at size(), and an empty list gives IN (), which deletes nothing.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tbl_running_time WHERE orderJobId IN (");
    final int _inputSize = orderId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderId) {
      // A null id binds NULL and matches nothing, but it still takes one placeholder, so later ids
      // keep their positions.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // One transaction wraps the statement, so a failure removes none of the listed rows.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because the boolean column is converted inline, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }
}
