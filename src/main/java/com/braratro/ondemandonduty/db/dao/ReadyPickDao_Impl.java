/*
 * Persists ReadyToPickup entries in tbl_ready_to_pick and reads them back, either all rows or
 * those whose orderJobId equals a given string. The fixed-text statements (insert, delete all,
 * delete by one order id, update state) are built once in the constructor and reused. Deleting by
 * a list of ids instead builds SQL sized to the list on each call. Every write runs inside its own
 * database transaction, and every read maps each cursor row to a new ReadyToPickup, turning SQL
 * NULL into null field by field.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.model.ReadyToPickup;

import androidx.room.util.StringUtil;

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

public final class ReadyPickDao_Impl implements ReadyPickDao {
  private final RoomDatabase __db;

  /**
   * Binds id, status, type, orderJobId and state, in that order, into the INSERT OR REPLACE for
   * each entity saved.
   */
  private final EntityInsertionAdapter<ReadyToPickup> __insertionAdapterOfReadyToPickup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  /**
   * Reusable UPDATE that sets state on every row with a given orderJobId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadyPick;

  public ReadyPickDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadyToPickup = new EntityInsertionAdapter<ReadyToPickup>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReadyToPickup entity) {
        // A null id is bound as SQL NULL. This insert has no nullif, so an id of 0 is written as
        // 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStatus());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getOrderJobId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderJobId());
        }
        if (entity.getState() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getState());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means that saving an entity whose key already exists overwrites that row
        // instead of failing the whole saveAll transaction.
        return "INSERT OR REPLACE INTO `tbl_ready_to_pick` (`id`,`status`,`type`,`orderJobId`,`state`) VALUES (?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_ready_to_pick";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_ready_to_pick WHERE orderJobId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadyPick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_ready_to_pick SET state = ? WHERE orderJobId=?";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(final List<ReadyToPickup> readyToPickup) {
    __db.assertNotSuspendingTransaction();
    // All entities are inserted in one transaction. An exception on any of them skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadyToPickup.insert(readyToPickup);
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
    // A null orderId binds SQL NULL, and orderJobId = NULL is never true, so nothing is deleted in
    // that case.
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
      // Releasing in finally returns the shared statement for the next caller even when the delete
      // throws.
      __preparedStmtOfDeleteByOrderId.release(_stmt);
    }
  }

  @Override
  public List<ReadyToPickup> getReadyToPickup(final String s) {
    // Returns every row with this orderJobId, in no fixed order because there is no ORDER BY. A
    // null s matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM tbl_ready_to_pick WHERE orderJobId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query, so the loop below reads fixed
      // positions; a renamed column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // getCount only presizes the list; with no matches the result is empty, not null.
      final List<ReadyToPickup> _result = new ArrayList<ReadyToPickup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadyToPickup _item;
        _item = new ReadyToPickup();
        // isNull is checked first because getInt returns a primitive, so a NULL id or state could
        // not otherwise stay null in the entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getInt(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item.setOrderJobId(null);
        } else {
          _item.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.setState(null);
        } else {
          _item.setState(_cursor.getInt(_cursorIndexOfState));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateReadyPick(final String orderId, final Integer state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadyPick.acquire();
    // Bind positions follow the SQL text: position 1 is the new state and position 2 is the
    // orderJobId filter. Swapping them would filter on the state value.
    int _argIndex = 1;
    // A null state sets the column to SQL NULL on the matching rows.
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, state);
    }
    _argIndex = 2;
    // A null orderId updates no row, because the WHERE clause compares with =.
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
      __preparedStmtOfUpdateReadyPick.release(_stmt);
    }
  }

  @Override
  public List<ReadyToPickup> getAll() {
    // Reads the whole table, using the same per-column NULL mapping as getReadyToPickup.
    final String _sql = "SELECT * FROM tbl_ready_to_pick";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<ReadyToPickup> _result = new ArrayList<ReadyToPickup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadyToPickup _item;
        _item = new ReadyToPickup();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getInt(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setStatus(null);
        } else {
          _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.setType(null);
        } else {
          _item.setType(_cursor.getString(_cursorIndexOfType));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item.setOrderJobId(null);
        } else {
          _item.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.setState(null);
        } else {
          _item.setState(_cursor.getInt(_cursorIndexOfState));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled on each call because the number of placeholders equals the list size.
    // For example, three ids give IN (?,?,?) with bindings at positions 1, 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tbl_ready_to_pick WHERE orderJobId IN (");
    // A null list throws NullPointerException here. An empty list yields IN () with no bindings,
    // which deletes nothing.
    final int _inputSize = orderId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled here rather than taken from a SharedSQLiteStatement, because its text changes with
    // the length of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderId) {
      // A null element binds NULL, which the IN test never matches; it removes nothing but still
      // takes a position.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The batch delete is one statement inside one transaction, so either all matching rows are
    // removed or none are.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No column in this table needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }
}
