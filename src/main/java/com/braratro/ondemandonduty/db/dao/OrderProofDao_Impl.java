/*
 * Stores and reads the proof rows of an order in tbl_order_proof. save inserts or replaces one
 * row. getOrderProof loads every row for an order job id, lowest id first. updateOrderProof sets
 * the finished flag of the rows matching an order job id and type. All three use the same
 * RoomDatabase; the insert and update statements are built once in the constructor and reused, and
 * each DAO method first asserts it is not running inside a suspending transaction.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.order.OrderProof;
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
 * Room-style implementation of OrderProofDao over tbl_order_proof.
 */
public final class OrderProofDao_Impl implements OrderProofDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderProof> __insertionAdapterOfOrderProof;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderProof;

  public OrderProofDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderProof = new EntityInsertionAdapter<OrderProof>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key when id is the
        // integer primary key. With OR REPLACE, a row that clashes on a unique key is deleted and
        // the new one inserted, e.g. saving id 5 again overwrites row 5.
        return "INSERT OR REPLACE INTO `tbl_order_proof` (`id`,`orderJobId`,`type`,`finished`,`previewPath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderProof value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrderJobId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderJobId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // finished is stored as 1 or 0; getOrderProof reads any non-zero value back as true.
        final int _tmp_4 = value.isFinished() ? 1 : 0;
        stmt.bindLong(4, _tmp_4);
        if (value.getPreviewPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviewPath());
        }
      }
    };
    this.__preparedStmtOfUpdateOrderProof = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The numbered parameters ?1, ?2 and ?3 tie the binds in updateOrderProof to orderJobId,
        // type and finished, whatever order they appear in within the SQL.
        final String _query = "UPDATE tbl_order_proof SET finished=?3 WHERE orderJobId=?1 AND type=?2";
        return _query;
      }
    };
  }

  @Override
  public void save(final OrderProof orderProof) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderProof.insert(orderProof);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OrderProof> getOrderProof(final String orderJobId) {
    // A null orderJobId binds NULL, which no row equals in SQL, so the result is then an empty
    // list.
    final String _sql = "SELECT * FROM tbl_order_proof WHERE orderJobId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfPreviewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewPath");
      final List<OrderProof> _result = new ArrayList<OrderProof>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderProof _item;
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpFinished;
        final int _tmp_finished;
        _tmp_finished = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp_finished != 0;
        // The constructor takes only orderJobId, type and finished, so id and previewPath are
        // filled in by setters afterwards.
        _item = new OrderProof(_tmpOrderJobId, _tmpType, _tmpFinished);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPreviewPath;
        if (_cursor.isNull(_cursorIndexOfPreviewPath)) {
          _tmpPreviewPath = null;
        } else {
          _tmpPreviewPath = _cursor.getString(_cursorIndexOfPreviewPath);
        }
        _item.setPreviewPath(_tmpPreviewPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query is returned to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateOrderProof(final String orderJobId, final String type, final boolean finished) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out by acquire; releasing it in finally
    // lets later calls reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderProof.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    if (type == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, type);
    }
    final int _tmp_3 = finished ? 1 : 0;
    _stmt.bindLong(3, _tmp_3);
    __db.beginTransaction();
    try {
      // Updates every row matching both orderJobId and type; zero matches leaves the table
      // unchanged without an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderProof.release(_stmt);
    }
  }

  /**
   * Empty because every column maps to a String, int or boolean that binds directly without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
