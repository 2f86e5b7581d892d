/*
 * Caches order statuses in tbl_order_status: saveAll writes a whole list in one transaction,
 * getAll reads every row back into OrderStatusList objects, and deleteAll empties the table. The
 * insert and delete statements are prepared once in the constructor and reused across calls, while
 * the select is taken from Room's query pool on each call. name, value, color and active may be
 * null and keep that null through a save and a load.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.login.OrderStatusList;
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
 * Room-style implementation of OrderStatusDao over tbl_order_status.
 */
public final class OrderStatusDao_Impl implements OrderStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderStatusList> __insertionAdapterOfOrderStatusList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderStatusList = new EntityInsertionAdapter<OrderStatusList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the key for an integer primary
        // key; OR REPLACE overwrites an existing row with the same key, so saving the same list
        // twice does not duplicate rows that carry non-zero ids.
        return "INSERT OR REPLACE INTO `tbl_order_status` (`id`,`name`,`value`,`color`,`active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatusList value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getValue());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        // active has three states: null is stored as NULL, true as 1 and false as 0.
        if (value.getActive() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, (value.getActive() ? 1 : 0));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_status";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(final List<OrderStatusList> orderStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so if any insert throws none of the list is kept;
      // an empty list commits with no change.
      __insertionAdapterOfOrderStatusList.insert(orderStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderStatusList> getAll() {
    // There is no ORDER BY, so callers cannot rely on the order of the returned statuses.
    final String _sql = "SELECT * FROM tbl_order_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final List<OrderStatusList> _result = new ArrayList<OrderStatusList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderStatusList _item;
        _item = new OrderStatusList();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        // A NULL column gives null rather than false, and any non-zero integer gives true.
        final Boolean _tmpActive;
        final Integer _tmp_active;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_active = null;
        } else {
          _tmp_active = _cursor.getInt(_cursorIndexOfActive);
        }
        _tmpActive = _tmp_active == null ? null : _tmp_active != 0;
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row in one statement; the shared statement is released in finally for reuse.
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
   * Empty because each field binds as a String, integer or boolean directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
