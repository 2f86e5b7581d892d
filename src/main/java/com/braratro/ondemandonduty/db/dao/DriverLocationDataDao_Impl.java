/*
 * Stores driver location samples in tbl_latest_driver_location and reads them back oldest first.
 * The constructor prepares an insert adapter that binds six numeric columns, plus a shared DELETE.
 * save and deleteAll each wrap one of these in a transaction. getDriverLocations maps every cursor
 * row to a new DriverLocationData through setters. No id column is written or read here.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.location.DriverLocationData;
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
 * Room-style implementation of DriverLocationDataDao over tbl_latest_driver_location.
 */
public final class DriverLocationDataDao_Impl implements DriverLocationDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DriverLocationData> __insertionAdapterOfDriverLocationData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriverLocationDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverLocationData = new EntityInsertionAdapter<DriverLocationData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only acts when a new row clashes with a unique key of the table. No key
        // column is listed, so without such a clash each save adds a row.
        return "INSERT OR REPLACE INTO `tbl_latest_driver_location` (`altitude`,`latitude`,`longitude`,`speed`,`timeStamp`,`accuracy`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverLocationData value) {
        // Positions follow the INSERT column list. timeStamp goes in as a long and the other five
        // values as doubles.
        stmt.bindDouble(1, value.getAltitude());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getSpeed());
        stmt.bindLong(5, value.getTimeStamp());
        stmt.bindDouble(6, value.getAccuracy());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_latest_driver_location";
        return _query;
      }
    };
  }

  @Override
  public void save(final DriverLocationData location) {
    // Same guard as in the other DAOs: Room throws if this is called from a coroutine context
    // inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One sample per transaction. If the insert throws, endTransaction rolls it back and the
      // exception reaches the caller.
      __insertionAdapterOfDriverLocationData.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DriverLocationData> getDriverLocations() {
    // Ascending timeStamp puts the oldest sample first; rows with equal timeStamp come back in no
    // set order.
    final String _sql = "SELECT * FROM tbl_latest_driver_location ORDER BY timeStamp ASC";
    // A zero-argument query taken from Room's pool and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved before any row is read, so a missing column throws even when the
      // table is empty.
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      // Sized from the cursor count. An empty table yields an empty list, never null.
      final List<DriverLocationData> _result = new ArrayList<DriverLocationData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverLocationData _item;
        // Built with the no-argument constructor and filled column by column, so every field comes
        // from the row.
        _item = new DriverLocationData();
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.setAltitude(_tmpAltitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpSpeed;
        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final long _tmpTimeStamp;
        // Read as a long to match the long bind in save; reading it as an int would cut off values
        // beyond the int range.
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final double _tmpAccuracy;
        _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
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
    // The shared DELETE is returned with release after the transaction ends, whether or not it
    // succeeded.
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
