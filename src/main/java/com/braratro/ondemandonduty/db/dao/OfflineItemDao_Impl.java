/*
 * Stores offline requests in tbl_offline_item and hands them back oldest first. save inserts or
 * replaces a row, getOfflineItem peeks at the row with the lowest id, and deleteById removes a row
 * by id, so a caller can replay the queue by reading the head, sending it and deleting it before
 * reading the next. getOfflineItems returns the whole queue in the same id order, while the count
 * and grouping queries look at rows by externalId. Every write runs in its own transaction on the
 * RoomDatabase. Every read acquires a pooled query and releases it, together with its cursor, in a
 * finally block.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.offline.OfflineItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of OfflineItemDao over tbl_offline_item. Items come back in the order they were queued (by id).
 */
public final class OfflineItemDao_Impl implements OfflineItemDao {
  /**
   * Database that every statement runs against; it also opens and ends the transaction around each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and turns an OfflineItem into the bound INSERT OR REPLACE
   * statement.
   */
  private final EntityInsertionAdapter<OfflineItem> __insertionAdapterOfOfflineItem;

  /**
   * One compiled DELETE that calls reuse through acquire and release instead of recompiling it
   * each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public OfflineItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineItem = new EntityInsertionAdapter<OfflineItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item not yet saved gets its key from SQLite.
        // Any other id is written as given, and under OR REPLACE a row that conflicts with it is
        // replaced.
        return "INSERT OR REPLACE INTO `tbl_offline_item` (`id`,`request`,`url`,`apiType`,`apiName`,`externalId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineItem value) {
        // Positions 1 to 6 must follow the column list in createQuery exactly. Nullable String
        // fields bind SQL NULL, while apiType and apiName are primitives and always bind a number.
        stmt.bindLong(1, value.getId());
        if (value.getRequest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequest());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        stmt.bindLong(4, value.getApiType());
        stmt.bindLong(5, value.getApiName());
        if (value.getExternalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExternalId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_offline_item WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void save(final OfflineItem offlineItem) {
    // Room's guard that throws if this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. An exception skips that
    // call, and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineItem.insert(offlineItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineItem> getOfflineItems() {
    // Ascending id is the order in which the queue is handed back for replay.
    final String _sql = "SELECT * FROM tbl_offline_item ORDER BY id ASC";
    // Pooled query object with zero bind arguments; it is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here instead of the loop reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApiType = CursorUtil.getColumnIndexOrThrow(_cursor, "apiType");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "apiName");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<OfflineItem> _result = new ArrayList<OfflineItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineItem _item;
        _item = new OfflineItem();
        final int _tmpId;
        // id, apiType and apiName are primitive ints read directly. The String columns check
        // isNull first, so a stored NULL comes back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        _item.setRequest(_tmpRequest);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final int _tmpApiType;
        _tmpApiType = _cursor.getInt(_cursorIndexOfApiType);
        _item.setApiType(_tmpApiType);
        final int _tmpApiName;
        _tmpApiName = _cursor.getInt(_cursorIndexOfApiName);
        _item.setApiName(_tmpApiName);
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        _item.setExternalId(_tmpExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflineItem getOfflineItem() {
    // LIMIT 1 with ascending id gives the head of the queue. With ids 3, 5 and 9 stored this
    // returns item 3, and after deleteById(3) the next call returns item 5.
    final String _sql = "SELECT * FROM tbl_offline_item ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApiType = CursorUtil.getColumnIndexOrThrow(_cursor, "apiType");
      final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "apiName");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final OfflineItem _result;
      // moveToFirst is false only when the table is empty, and then the method returns null, so
      // callers must check for null before replaying.
      if (_cursor.moveToFirst()) {
        _result = new OfflineItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpRequest;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmpRequest = null;
        } else {
          _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
        }
        _result.setRequest(_tmpRequest);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final int _tmpApiType;
        _tmpApiType = _cursor.getInt(_cursorIndexOfApiType);
        _result.setApiType(_tmpApiType);
        final int _tmpApiName;
        _tmpApiName = _cursor.getInt(_cursorIndexOfApiName);
        _result.setApiName(_tmpApiName);
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        _result.setExternalId(_tmpExternalId);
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
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement. The finally block hands it back even when the delete
    // throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // An id with no matching row deletes nothing and raises no error.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int getOfflineItemsByJobId(final String orderId) {
    // COUNT(*) always yields one row, so the fallback to 0 below only guards against an empty
    // cursor. A null orderId binds NULL, and externalId=NULL is never true in SQL, so it counts 0.
    final String _sql = "SELECT COUNT(*) FROM tbl_offline_item WHERE externalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getOfflineItemsGroupedJobId() {
    // GROUP BY returns one row per distinct externalId, and all rows whose externalId is NULL
    // collapse into a single null entry. Rows with externalIds A, A and B yield two values, A and
    // B, in an order the query does not fix.
    final String _sql = "SELECT externalId FROM tbl_offline_item GROUP BY externalId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because every column here maps to a String or int that is bound directly, so no
   * TypeConverter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
