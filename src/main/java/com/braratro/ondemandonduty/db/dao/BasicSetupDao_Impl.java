/*
 * Persists the basic-setup rows of order points. The constructor builds one insert adapter and
 * three shared update or delete statements that every later call reuses. getBasicSetup and
 * deleteByOrderId build a fresh statement on each call, the latter because its placeholder count
 * depends on the list size. Each write runs in its own transaction that commits only if the
 * statement finishes. Booleans are stored as 1 and 0, and any nonzero value is read back as true.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.order.BasicSetup;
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
 * Room-style implementation of BasicSetupDao over tbl_order_point_basic_step.
 */
public final class BasicSetupDao_Impl implements BasicSetupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BasicSetup> __insertionAdapterOfBasicSetup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBasicStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePointAttributes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BasicSetupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicSetup = new EntityInsertionAdapter<BasicSetup>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a row built with id 0 is inserted without that
        // value as its id. Any other id is written as given, and OR REPLACE then replaces the row
        // it conflicts with.
        return "INSERT OR REPLACE INTO `tbl_order_point_basic_step` (`id`,`isSeen`,`statusNames`,`statusOrder`,`statusTimestamps`,`pointId`,`orderJobId`,`activeBasicSetup`,`basicSetupStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicSetup value) {
        stmt.bindLong(1, value.getId());
        // isSeen is stored as 1 or 0. getBasicSetup turns it back into a boolean with != 0.
        final int _tmp_2 = value.getIsSeen() ? 1 : 0;
        stmt.bindLong(2, _tmp_2);
        // Each string getter that returns null is bound with bindNull, so the column holds SQL
        // NULL rather than text.
        if (value.getStatusNames() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatusNames());
        }
        if (value.getStatusOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatusOrder());
        }
        if (value.getStatusTimestamps() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusTimestamps());
        }
        if (value.getPointId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPointId());
        }
        if (value.getOrderJobId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrderJobId());
        }
        // activeBasicSetup is stored as 1 or 0, the same way as isSeen.
        final int _tmp_8 = value.isActiveBasicSetup() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        // basicSetupStatus is written as a plain integer.
        stmt.bindLong(9, value.getBasicSetupStatus());
      }
    };
    this.__preparedStmtOfUpdateBasicStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The numbered placeholders follow the method's argument order. For example,
        // updateBasicStatus("J1","P2","Picked",true,3) binds J1, P2, Picked, 1 and 3 at indices 1
        // to 5. That runs SET activeBasicSetup=1, basicSetupStatus=3 on rows where orderJobId is
        // J1, pointId is P2 and statusNames is Picked.
        final String _query = "UPDATE tbl_order_point_basic_step SET activeBasicSetup=?4, basicSetupStatus=?5 WHERE orderJobId=?1 AND pointId=?2 AND statusNames=?3";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isSeen is ?2 and statusOrder is ?5, while the WHERE clause uses ?1, ?3 and ?4, matching
        // the method's argument order. statusTimestamps is never changed here.
        final String _query = "UPDATE tbl_order_point_basic_step SET isSeen=?2, statusOrder=?5 WHERE orderJobId=?1 AND pointId=?3 AND statusNames=?4";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_point_basic_step";
        return _query;
      }
    };
  }

  @Override
  public void save(final BasicSetup basicSetup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicSetup.insert(basicSetup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BasicSetup> getBasicSetup(final String orderJobId, final String pointId) {
    // Rows come back in ascending id order. A null orderJobId or pointId compares as NULL, which
    // matches nothing, so the list comes back empty.
    final String _sql = "SELECT * FROM tbl_order_point_basic_step WHERE orderJobId=? AND pointId=? ORDER BY id ASC";
    // The 2 is the number of arguments bound below. It must match the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    _argIndex++;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and the lookup throws if a column is
      // missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfStatusNames = CursorUtil.getColumnIndexOrThrow(_cursor, "statusNames");
      final int _cursorIndexOfStatusOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOrder");
      final int _cursorIndexOfStatusTimestamps = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamps");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfActiveBasicSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "activeBasicSetup");
      final int _cursorIndexOfBasicSetupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "basicSetupStatus");
      // The list is sized to the row count. A query with no rows returns an empty list, never
      // null.
      final List<BasicSetup> _result = new ArrayList<BasicSetup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BasicSetup _item;
        _item = new BasicSetup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsSeen;
        final int _tmp_isSeen;
        _tmp_isSeen = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_isSeen != 0;
        _item.setIsSeen(_tmpIsSeen);
        final String _tmpStatusNames;
        // Each nullable text column is checked with isNull first, so a NULL in the table becomes a
        // null field on the item.
        if (_cursor.isNull(_cursorIndexOfStatusNames)) {
          _tmpStatusNames = null;
        } else {
          _tmpStatusNames = _cursor.getString(_cursorIndexOfStatusNames);
        }
        _item.setStatusNames(_tmpStatusNames);
        final String _tmpStatusOrder;
        if (_cursor.isNull(_cursorIndexOfStatusOrder)) {
          _tmpStatusOrder = null;
        } else {
          _tmpStatusOrder = _cursor.getString(_cursorIndexOfStatusOrder);
        }
        _item.setStatusOrder(_tmpStatusOrder);
        final String _tmpStatusTimestamps;
        if (_cursor.isNull(_cursorIndexOfStatusTimestamps)) {
          _tmpStatusTimestamps = null;
        } else {
          _tmpStatusTimestamps = _cursor.getString(_cursorIndexOfStatusTimestamps);
        }
        _item.setStatusTimestamps(_tmpStatusTimestamps);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        final boolean _tmpActiveBasicSetup;
        final int _tmp_activeBasicSetup;
        _tmp_activeBasicSetup = _cursor.getInt(_cursorIndexOfActiveBasicSetup);
        _tmpActiveBasicSetup = _tmp_activeBasicSetup != 0;
        _item.setActiveBasicSetup(_tmpActiveBasicSetup);
        final int _tmpBasicSetupStatus;
        _tmpBasicSetupStatus = _cursor.getInt(_cursorIndexOfBasicSetupStatus);
        _item.setBasicSetupStatus(_tmpBasicSetupStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderJobIds) {
    // The IN list gets one placeholder per id. For example, the list ["A","B"] gives WHERE
    // orderJobId IN (?,?), with A bound at 1 and B at 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_order_point_basic_step WHERE orderJobId IN (");
    // orderJobIds must not be null, because size() is called on it before anything else.
    final int _inputSizeOrderJobIds = orderJobIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOrderJobIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call rather than shared, since the SQL text changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null entry is bound as NULL and deletes
    // nothing.
    for (String _item : orderJobIds) {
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the delete is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateBasicStatus(final String orderJobId, final String pointId, final String statusNames, final boolean activeBasicSetup, final int basicSetupStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the one compiled statement kept for this update. It stays held until it
    // is released in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBasicStatus.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    if (pointId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, pointId);
    }
    if (statusNames == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, statusNames);
    }
    // The boolean becomes 1 or 0 before it is bound to ?4.
    final int _tmp_4 = activeBasicSetup ? 1 : 0;
    _stmt.bindLong(4, _tmp_4);
    _stmt.bindLong(5, basicSetupStatus);
    // The transaction begins only after all five arguments are bound.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so a failed update still frees it
      // for the next call.
      __preparedStmtOfUpdateBasicStatus.release(_stmt);
    }
  }

  @Override
  public void updatePointAttributes(final String orderJobId, final boolean isSeen, final String pointId, final String statusNames, final String statusOrder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointAttributes.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    // isSeen is bound at index 2 to fill the ?2 in the SET clause.
    final int _tmp_2 = isSeen ? 1 : 0;
    _stmt.bindLong(2, _tmp_2);
    if (pointId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, pointId);
    }
    if (statusNames == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, statusNames);
    }
    if (statusOrder == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, statusOrder);
    }
    __db.beginTransaction();
    try {
      // All rows that match the three keys are updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointAttributes.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every basic-setup row for every order, unlike deleteByOrderId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column is a string, an integer or a boolean, so no type
   * converter is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
