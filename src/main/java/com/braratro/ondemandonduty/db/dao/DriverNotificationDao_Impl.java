/*
 * Reads and writes driver notifications in tbl_driver_notification. Inserts go through an adapter
 * that maps the entity to six columns and converts the date with DateTypeConverter. A shared
 * UPDATE changes displayOrderId for rows matched on message. Two statements compiled per call mark
 * every row seen or unseen and delete by id. Reads split notifications by the seen flag, and the
 * no-argument getNotifications joins the results of two separate queries.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.DateTypeConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of DriverNotificationDao over tbl_driver_notification. OrderRepository stores an order notification with the order id as message and the order description as displayOrderId, so update looks the row up by message.
 */
public final class DriverNotificationDao_Impl implements DriverNotificationDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter created once and reused by every save.
   */
  private final EntityInsertionAdapter<DriverNotification> __insertionAdapterOfDriverNotification;

  /**
   * Shared UPDATE reused across update calls; update acquires it and releases it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriverNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverNotification = new EntityInsertionAdapter<DriverNotification>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a notification whose id is still 0 under a key chosen by SQLite. With OR
        // REPLACE, a nonzero id that clashes with an existing key overwrites that row.
        return "INSERT OR REPLACE INTO `tbl_driver_notification` (`id`,`type`,`message`,`displayOrderId`,`seen`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverNotification value) {
        // Bind positions follow the INSERT column list: 1 id, 2 type, 3 message, 4 displayOrderId,
        // 5 seen, 6 date.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getDisplayOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayOrderId());
        }
        // seen is stored as 1 for true or 0 for false, which is what the seen=? query compares
        // against.
        final int _tmp_5 = value.isSeen() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        // The Date goes through DateTypeConverter and is stored as a long. A null result from the
        // converter is written as NULL.
        final Long _tmp_6 = DateTypeConverter.dateToTimestamp(value.getDate());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The numbered parameters let the SQL use them out of order: position 1 is the message to
        // match and position 2 the new displayOrderId.
        final String _query = "UPDATE tbl_driver_notification SET displayOrderId=?2 WHERE message=?1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_driver_notification";
        return _query;
      }
    };
  }

  @Override
  public void save(final DriverNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String orderId, final String description) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderId);
    }
    if (description == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, description);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction. The finally block both ends it and releases the shared
      // statement, so the statement is returned even when the update throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<DriverNotification> getNotifications(final boolean seen) {
    // Highest id first. The boolean is bound as 1 or 0, matching how save writes the column.
    final String _sql = "SELECT * FROM tbl_driver_notification WHERE seen=? ORDER BY id DESC";
    // Pooled one-argument query, released in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmpArg = seen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArg);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDisplayOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrderId");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<DriverNotification> _result = new ArrayList<DriverNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverNotification _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final Date _tmpDate;
        final Long _tmp_date;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_date = null;
        } else {
          _tmp_date = _cursor.getLong(_cursorIndexOfDate);
        }
        // DateTypeConverter turns the stored long, or null for a NULL column, back into a Date.
        _tmpDate = DateTypeConverter.fromTimestamp(_tmp_date);
        final String _tmpDisplayOrderId;
        if (_cursor.isNull(_cursorIndexOfDisplayOrderId)) {
          _tmpDisplayOrderId = null;
        } else {
          _tmpDisplayOrderId = _cursor.getString(_cursorIndexOfDisplayOrderId);
        }
        final boolean _tmpSeen;
        final int _tmp_seen;
        _tmp_seen = _cursor.getInt(_cursorIndexOfSeen);
        _tmpSeen = _tmp_seen != 0;
        // The constructor takes every field except id, so id is set afterwards from the row.
        _item = new DriverNotification(_tmpType, _tmpMessage, _tmpDate, _tmpDisplayOrderId, _tmpSeen);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The unseen notifications followed by the seen ones, each part newest first.
   */
  @Override
  public List<DriverNotification> getNotifications() {
    // The list from the first query is extended in place and returned. For example, unseen ids 7
    // and 5 plus seen ids 6 and 2 give the order 7, 5, 6, 2.
    final List<DriverNotification> _result = getNotifications(false);
    _result.addAll(getNotifications(true));
    return _result;
  }

  @Override
  public void markAllNotificationSeen(final boolean seen) {
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on each call instead of held as a shared statement, so it must be closed in
    // the finally block.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE tbl_driver_notification SET seen=?");
    // There is no WHERE clause, so this changes every row: true sets all rows to 1 and false sets
    // all to 0.
    _stmt.bindLong(1, seen ? 1 : 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // close can declare IOException, which is ignored here because the update has already
        // finished.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Rows whose id equals the argument are deleted; an id with no row leaves the table unchanged.
    // The statement is compiled per call and closed in finally.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM tbl_driver_notification WHERE id=?");
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
