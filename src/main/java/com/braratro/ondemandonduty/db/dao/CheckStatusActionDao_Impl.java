/*
 * Maps CheckStatusAction objects to and from rows of tbl_order_check_status_action through Room's
 * insert adapter, pooled queries and shared statements. The constructor builds the insert adapter
 * and a reusable DELETE once. saveAll and deleteAll each run inside their own transaction.
 * getCheckStatusActions runs a one-argument SELECT and copies each cursor row into a new object.
 * Every method does its work on the calling thread and returns only when it is done.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusAction;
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
 * Room-style implementation of CheckStatusActionDao over tbl_order_check_status_action.
 */
public final class CheckStatusActionDao_Impl implements CheckStatusActionDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckStatusAction> __insertionAdapterOfCheckStatusAction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insert adapter and the shared DELETE once; each compiles its SQL when it is first
   * used, not here.
   */
  public CheckStatusActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckStatusAction = new EntityInsertionAdapter<CheckStatusAction>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an action that was never stored gets a key chosen
        // by SQLite. OR REPLACE makes a row that clashes on a key overwrite the old one instead of
        // failing.
        return "INSERT OR REPLACE INTO `tbl_order_check_status_action` (`id`,`action`,`checkStatusId`,`collected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckStatusAction value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text; changing one without
        // the other shifts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAction());
        }
        if (value.getCheckStatusId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckStatusId());
        }
        // SQLite has no boolean type, so collected is written as 1 for true or 0 for false.
        final int _tmp_4 = value.isCollected() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_check_status_action";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(final List<CheckStatusAction> checkStatusActions) {
    // Room throws here when called from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
      __insertionAdapterOfCheckStatusAction.insert(checkStatusActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckStatusAction> getCheckStatusActions(final String checkStatusId) {
    // A null checkStatusId is bound as NULL, and checkStatusId=NULL is never true in SQL, so such
    // a call returns an empty list.
    final String _sql = "SELECT * FROM tbl_order_check_status_action WHERE checkStatusId=?";
    // Borrows a pooled query object sized for one argument; the finally block hands it back with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (checkStatusId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkStatusId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no in-memory copy and no cancellation signal, and the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing, so a schema mismatch fails here instead of reading the
      // wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfCheckStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatusId");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final List<CheckStatusAction> _result = new ArrayList<CheckStatusAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckStatusAction _item;
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        final String _tmpCheckStatusId;
        if (_cursor.isNull(_cursorIndexOfCheckStatusId)) {
          _tmpCheckStatusId = null;
        } else {
          _tmpCheckStatusId = _cursor.getString(_cursorIndexOfCheckStatusId);
        }
        // The constructor takes only action and checkStatusId, so id and collected are filled in
        // afterwards through setters.
        _item = new CheckStatusAction(_tmpAction, _tmpCheckStatusId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpCollected;
        final int _tmp_collected;
        _tmp_collected = _cursor.getInt(_cursorIndexOfCollected);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpCollected = _tmp_collected != 0;
        _item.setCollected(_tmpCollected);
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
    // Takes the shared compiled DELETE; release in finally hands it back so the next deleteAll can
    // reuse it.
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
