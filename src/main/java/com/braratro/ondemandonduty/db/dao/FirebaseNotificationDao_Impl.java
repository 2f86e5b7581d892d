/*
 * Keeps Firebase notifications in tbl_firebase_notification and tracks each one's messageState.
 * save writes ten columns through an insert adapter, while setShown and deleteAll reuse shared
 * compiled statements. deleteBlockNotificationByType builds a DELETE with one placeholder per type
 * on every call. getNotificationByType and getNotifications use the same column-by-column mapping
 * into FirebaseNotification: the first keeps only the highest-id row of one type, and the second
 * returns all rows in one state, lowest id first. Each write runs in its own transaction.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.FirebaseNotification;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of FirebaseNotificationDao over tbl_firebase_notification.
 */
public final class FirebaseNotificationDao_Impl implements FirebaseNotificationDao {
  /**
   * Database shared by every statement, query and transaction below.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built once in the constructor and reused for every save.
   */
  private final EntityInsertionAdapter<FirebaseNotification> __insertionAdapterOfFirebaseNotification;

  /**
   * Shared UPDATE used by setShown, acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetShown;

  /**
   * Shared DELETE used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FirebaseNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirebaseNotification = new EntityInsertionAdapter<FirebaseNotification>(__db) {
      @Override
      public String createQuery() {
        // id is bound plainly, without the nullif wrapper used for the other tables here. A null
        // id is written as NULL and an id of 0 is stored as 0. OR REPLACE overwrites a row whose
        // key clashes.
        return "INSERT OR REPLACE INTO `tbl_firebase_notification` (`id`,`order_id`,`chatMessage`,`client_id`,`source`,`status`,`type`,`timestamp`,`imsi`,`messageState`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirebaseNotification value) {
        // Nullable fields go in as NULL when absent. Positions follow the INSERT column list, from
        // 1 id through 10 messageState.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getChatMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatMessage());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClient_id());
        }
        // source is a non-null boolean stored as 1 or 0.
        final int _tmp_5 = value.isSource() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimestamp());
        }
        if (value.getImsi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImsi());
        }
        // messageState is a plain int and is always bound, never NULL.
        stmt.bindLong(10, value.getMessageState());
      }
    };
    this.__preparedStmtOfSetShown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_firebase_notification SET messageState=?2 WHERE id=?1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_firebase_notification";
        return _query;
      }
    };
  }

  @Override
  public void save(final FirebaseNotification notification) {
    // Room throws here when called from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single insert in its own transaction; a failure rolls it back and propagates to the
      // caller.
      __insertionAdapterOfFirebaseNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FirebaseNotification getNotificationByType(final String type) {
    // The highest id of the given type wins: ids 3 and 8 with the same type return the row with id
    // 8. A null type matches nothing, since type=NULL is never true.
    final String _sql = "SELECT * FROM tbl_firebase_notification WHERE type=? ORDER BY id DESC LIMIT 1";
    // Pooled one-argument query, handed back with release in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder_id = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessage");
      final int _cursorIndexOfClient_id = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfMessageState = CursorUtil.getColumnIndexOrThrow(_cursor, "messageState");
      final FirebaseNotification _result;
      // No row of that type gives a null result, not an exception.
      if (_cursor.moveToFirst()) {
        _result = new FirebaseNotification();
        final Integer _tmpId;
        // id may be NULL in the column, so it is read into an Integer after an isNull check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        if (_cursor.isNull(_cursorIndexOfOrder_id)) {
          _tmpOrder_id = null;
        } else {
          _tmpOrder_id = _cursor.getString(_cursorIndexOfOrder_id);
        }
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpChatMessage;
        if (_cursor.isNull(_cursorIndexOfChatMessage)) {
          _tmpChatMessage = null;
        } else {
          _tmpChatMessage = _cursor.getString(_cursorIndexOfChatMessage);
        }
        _result.setChatMessage(_tmpChatMessage);
        final String _tmpClient_id;
        if (_cursor.isNull(_cursorIndexOfClient_id)) {
          _tmpClient_id = null;
        } else {
          _tmpClient_id = _cursor.getString(_cursorIndexOfClient_id);
        }
        _result.setClient_id(_tmpClient_id);
        final boolean _tmpSource;
        final int _tmp_source;
        _tmp_source = _cursor.getInt(_cursorIndexOfSource);
        // Any nonzero source value reads as true.
        _tmpSource = _tmp_source != 0;
        _result.setSource(_tmpSource);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        _result.setImsi(_tmpImsi);
        final int _tmpMessageState;
        // messageState is read with getInt and no null check, matching the always-bound int in
        // save.
        _tmpMessageState = _cursor.getInt(_cursorIndexOfMessageState);
        _result.setMessageState(_tmpMessageState);
      } else {
        // Callers must treat null as no stored notification of that type.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FirebaseNotification> getNotifications(final int messageState) {
    // Lowest id first: rows with ids 4, 9 and 2 in the requested state come back as 2, 4, 9.
    final String _sql = "SELECT * FROM tbl_firebase_notification WHERE messageState=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The state is bound as a whole number; only rows whose messageState equals it exactly are
    // returned.
    _statement.bindLong(_argIndex, messageState);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder_id = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfChatMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessage");
      final int _cursorIndexOfClient_id = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfMessageState = CursorUtil.getColumnIndexOrThrow(_cursor, "messageState");
      // Sized from the cursor count. No matching rows gives an empty list, never null.
      final List<FirebaseNotification> _result = new ArrayList<FirebaseNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FirebaseNotification _item;
        // A fresh object per row, filled through setters with the same mapping as
        // getNotificationByType.
        _item = new FirebaseNotification();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        if (_cursor.isNull(_cursorIndexOfOrder_id)) {
          _tmpOrder_id = null;
        } else {
          _tmpOrder_id = _cursor.getString(_cursorIndexOfOrder_id);
        }
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpChatMessage;
        if (_cursor.isNull(_cursorIndexOfChatMessage)) {
          _tmpChatMessage = null;
        } else {
          _tmpChatMessage = _cursor.getString(_cursorIndexOfChatMessage);
        }
        _item.setChatMessage(_tmpChatMessage);
        final String _tmpClient_id;
        if (_cursor.isNull(_cursorIndexOfClient_id)) {
          _tmpClient_id = null;
        } else {
          _tmpClient_id = _cursor.getString(_cursorIndexOfClient_id);
        }
        _item.setClient_id(_tmpClient_id);
        final boolean _tmpSource;
        final int _tmp_source;
        _tmp_source = _cursor.getInt(_cursorIndexOfSource);
        _tmpSource = _tmp_source != 0;
        _item.setSource(_tmpSource);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        _item.setImsi(_tmpImsi);
        final int _tmpMessageState;
        _tmpMessageState = _cursor.getInt(_cursorIndexOfMessageState);
        _item.setMessageState(_tmpMessageState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setShown(final Integer id, final int messageState) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; release in the finally block returns it whether or not the update
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetShown.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, id);
    }
    _stmt.bindLong(2, messageState);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetShown.release(_stmt);
    }
  }

  @Override
  public void deleteBlockNotificationByType(final List<String> types) {
    // The SQL text depends on the list size, so it is built and compiled on each call instead of
    // held as a shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_firebase_notification WHERE type IN (");
    // types must not be null, because size() is called before anything else. For example, a list
    // of two types gives DELETE FROM tbl_firebase_notification WHERE type IN (?,?).
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows list order, so element i goes to placeholder i+1. A null element binds NULL,
    // which the IN test never matches.
    for (String _item : types) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All matching rows are removed in one transaction; a failure rolls back every deletion from
      // this call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE; release in finally returns it for reuse, even if the delete throws.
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

  /**
   * Lists the type-converter classes this DAO needs supplied; here there are none.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
