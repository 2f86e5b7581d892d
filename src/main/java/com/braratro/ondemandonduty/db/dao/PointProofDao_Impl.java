/*
 * Persists proofs collected at order points in tbl_point_proof and tracks their upload progress
 * through sendState and retryCount. save inserts or replaces one proof. The three reads select
 * rows by order and point, by sendState alone, or by order and sendState, and each returns them in
 * ascending id order. The two updates act on a single id: one sets sendState, the other adds one
 * to retryCount, and the id they take is the one each PointProof carries from a read. The
 * insertion adapter and the two shared update statements are built once in the constructor and
 * reused on every call.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.order.PointProof;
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
 * Room-style implementation of PointProofDao over tbl_point_proof.
 */
public final class PointProofDao_Impl implements PointProofDao {
  /**
   * Database handle used by every method for transactions, queries and statement compilation.
   */
  private final RoomDatabase __db;

  /**
   * Reused by save; it prepares the INSERT below and binds one PointProof per call.
   */
  private final EntityInsertionAdapter<PointProof> __insertionAdapterOfPointProof;

  /**
   * Holds one compiled copy of the sendState UPDATE; callers must acquire it and then release it
   * after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointProof;

  /**
   * Holds one compiled copy of the retryCount UPDATE, under the same acquire and release rule.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointProofRetryCount;

  public PointProofDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointProof = new EntityInsertionAdapter<PointProof>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a proof whose id was never set is stored
        // without an explicit id. A nonzero id is bound as given, and OR REPLACE then replaces any
        // row that id clashes with.
        return "INSERT OR REPLACE INTO `tbl_point_proof` (`id`,`orderJobId`,`pointId`,`name`,`displayTime`,`collectedTime`,`localPath`,`sendState`,`latitude`,`longitude`,`typeOfProof`,`retryCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointProof value) {
        // The id is bound even when it is 0; the nullif in the query handles that case, so no
        // branch is needed here.
        stmt.bindLong(1, value.getId());
        if (value.getOrderJobId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderJobId());
        }
        if (value.getPointId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPointId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDisplayTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayTime());
        }
        if (value.getCollectedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCollectedTime());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalPath());
        }
        // sendState is an int with no null case; it is what the sendState queries and
        // updatePointProof later filter and change.
        stmt.bindLong(8, value.getSendState());
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getTypeOfProof() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTypeOfProof());
        }
        // retryCount is saved as given and afterwards changed only through the increment
        // statement.
        stmt.bindLong(12, value.getRetryCount());
      }
    };
    this.__preparedStmtOfUpdatePointProof = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This uses numbered placeholders, ?1 for the id and ?2 for the new sendState. That is why
        // updatePointProof binds id at index 1 and sendState at index 2, even though sendState
        // comes first in the text.
        final String _query = "UPDATE tbl_point_proof SET sendState=?2 WHERE id=?1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointProofRetryCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment is done in SQL, so no read is needed and two calls on the same row add
        // two; a retryCount of 2 becomes 3.
        final String _query = "UPDATE tbl_point_proof SET retryCount=retryCount+1 WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void save(final PointProof pointProof) {
    // Inserts the single proof inside a transaction that commits only if the insert does not
    // throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointProof.insert(pointProof);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PointProof> getPointProofs(final String orderJobId, final String pointId) {
    // Rows come back in ascending id order, so with ids 4, 9 and 7 the list order is 4, 7, 9.
    final String _sql = "SELECT * FROM tbl_point_proof WHERE orderJobId=? AND pointId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null orderJobId or pointId is bound as NULL, and =NULL never matches in SQL, so either one
    // being null yields an empty list.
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
      // Column positions are resolved by name once per query; if a column is missing, this throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
      final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedTime");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTypeOfProof = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfProof");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      // The list is presized to the row count; when no row matches, an empty list is returned,
      // never null.
      final List<PointProof> _result = new ArrayList<PointProof>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointProof _item;
        _item = new PointProof();
        final int _tmpId;
        // id is read as an int; it is the value the two update methods take to address this row.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _item.setDisplayTime(_tmpDisplayTime);
        final String _tmpCollectedTime;
        if (_cursor.isNull(_cursorIndexOfCollectedTime)) {
          _tmpCollectedTime = null;
        } else {
          _tmpCollectedTime = _cursor.getString(_cursorIndexOfCollectedTime);
        }
        _item.setCollectedTime(_tmpCollectedTime);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final int _tmpSendState;
        // sendState is copied as stored, with no check on its range.
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpTypeOfProof;
        if (_cursor.isNull(_cursorIndexOfTypeOfProof)) {
          _tmpTypeOfProof = null;
        } else {
          _tmpTypeOfProof = _cursor.getString(_cursorIndexOfTypeOfProof);
        }
        _item.setTypeOfProof(_tmpTypeOfProof);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        _result.add(_item);
      }
      // The list is returned before the finally block, which still closes the cursor and releases
      // the query.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after; both run even if a row
      // fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointProof> getPointProofs(final int sendState) {
    // This filters on sendState alone, across every order; for example, passing 0 returns every
    // row whose sendState is 0, oldest id first.
    final String _sql = "SELECT * FROM tbl_point_proof WHERE sendState=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int state is bound as a long and has no null case.
    _statement.bindLong(_argIndex, sendState);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Each row is mapped the same way as in the pointId query: strings are null-checked and the
    // int columns are read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
      final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedTime");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTypeOfProof = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfProof");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final List<PointProof> _result = new ArrayList<PointProof>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointProof _item;
        _item = new PointProof();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _item.setDisplayTime(_tmpDisplayTime);
        final String _tmpCollectedTime;
        if (_cursor.isNull(_cursorIndexOfCollectedTime)) {
          _tmpCollectedTime = null;
        } else {
          _tmpCollectedTime = _cursor.getString(_cursorIndexOfCollectedTime);
        }
        _item.setCollectedTime(_tmpCollectedTime);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpTypeOfProof;
        if (_cursor.isNull(_cursorIndexOfTypeOfProof)) {
          _tmpTypeOfProof = null;
        } else {
          _tmpTypeOfProof = _cursor.getString(_cursorIndexOfTypeOfProof);
        }
        _item.setTypeOfProof(_tmpTypeOfProof);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order: cursor close first, then release of the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PointProof> getPointProofById(final String orderJobId, final int sendState) {
    // Filters by orderJobId and sendState, not by the id column, and returns the rows in ascending
    // id order.
    final String _sql = "SELECT * FROM tbl_point_proof WHERE orderJobId=? AND sendState=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null orderJobId binds NULL and therefore matches no row.
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    _argIndex++;
    // sendState goes into the second placeholder, after orderJobId.
    _statement.bindLong(_argIndex, sendState);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Reading works the same as in the other two queries and returns a new list on each call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTime");
      final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedTime");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTypeOfProof = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOfProof");
      final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final List<PointProof> _result = new ArrayList<PointProof>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointProof _item;
        _item = new PointProof();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDisplayTime;
        if (_cursor.isNull(_cursorIndexOfDisplayTime)) {
          _tmpDisplayTime = null;
        } else {
          _tmpDisplayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        }
        _item.setDisplayTime(_tmpDisplayTime);
        final String _tmpCollectedTime;
        if (_cursor.isNull(_cursorIndexOfCollectedTime)) {
          _tmpCollectedTime = null;
        } else {
          _tmpCollectedTime = _cursor.getString(_cursorIndexOfCollectedTime);
        }
        _item.setCollectedTime(_tmpCollectedTime);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocalPath(_tmpLocalPath);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpTypeOfProof;
        if (_cursor.isNull(_cursorIndexOfTypeOfProof)) {
          _tmpTypeOfProof = null;
        } else {
          _tmpTypeOfProof = _cursor.getString(_cursorIndexOfTypeOfProof);
        }
        _item.setTypeOfProof(_tmpTypeOfProof);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        _item.setRetryCount(_tmpRetryCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePointProof(final int id, final int sendState) {
    // The check runs before acquire, so if it throws, the shared statement is never held.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointProof.acquire();
    // The id goes to ?1 and sendState to ?2, matching the numbered placeholders in the UPDATE.
    _stmt.bindLong(1, id);
    _stmt.bindLong(2, sendState);
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error; the affected-row count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, and both are in finally, so the shared statement is
      // returned even if the update throws.
      __db.endTransaction();
      __preparedStmtOfUpdatePointProof.release(_stmt);
    }
  }

  @Override
  public void updatePointProofRetryCount(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared retryCount statement, which must be released in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointProofRetryCount.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // Adds one to retryCount only for the row with this id; a missing id changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction, then returns the statement so the next call can reuse it.
      __db.endTransaction();
      __preparedStmtOfUpdatePointProofRetryCount.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps directly to a string or an int, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
