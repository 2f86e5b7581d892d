/*
 * Stores, lists, counts and deletes driver location rows in tbl_driver_location through Room,
 * mapping each DriverLocation to twelve columns. Writes use an INSERT OR REPLACE adapter, a shared
 * DELETE statement or a DELETE built per call, and each write runs in its own transaction. Reads
 * build each DriverLocation through a seven-argument constructor, then fill id, status, imsi,
 * clientId and driverId through setters. The two list readers differ only in ordering and limit,
 * and deleteById removes rows by the id values that those readers return.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.location.DriverLocation;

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

public final class DriverLocationDao_Impl implements DriverLocationDao {
  /**
   * Database shared by every statement, cursor and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * The only insert path. REPLACE means a new row with the same key as a stored one overwrites it.
   */
  private final EntityInsertionAdapter<DriverLocation> __insertionAdapterOfDriverLocation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriverLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverLocation = new EntityInsertionAdapter<DriverLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so id 0 is never written as a key. For example,
        // id 0 is stored as NULL while id 7 stays 7, so only a nonzero id can clash with a stored
        // row on id.
        return "INSERT OR REPLACE INTO `tbl_driver_location` (`id`,`latitude`,`longitude`,`speed`,`timeStamp`,`accuracy`,`status`,`imsi`,`clientId`,`driverId`,`altitude`,`isMocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverLocation value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getSpeed());
        // timeStamp, accuracy, imsi, clientId and driverId may be null and have a NULL branch. The
        // numeric fields are bound directly.
        if (value.getTimeStamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeStamp());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccuracy());
        }
        stmt.bindLong(7, value.getStatus());
        if (value.getImsi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImsi());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClientId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDriverId());
        }
        stmt.bindDouble(11, value.getAltitude());
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false, and the readers turn any nonzero value
        // back into true.
        _tmp = value.isMocked() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    // Shared statement for deleteAll, compiled once and reused between acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_driver_location";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every field maps to a number or a string, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(DriverLocation position) {
    // The insert runs in its own transaction, so a failure leaves the table as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverLocation.insert(position);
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
      // Removes every stored location. An empty table just deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(List<Integer> locationList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the IN list needs one placeholder per id: three ids give
    // IN (?,?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tbl_driver_location WHERE id IN (");
    final int _inputSize = locationList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, because the
    // placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order. A null element is bound as NULL and matches
    // no row.
    for (Integer _item : locationList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in one transaction, so on failure none of the listed ids are removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DriverLocation> getDriverLatestPosition() {
    // Returns at most five rows, those with the highest id, highest first. The order follows id,
    // not timeStamp.
    final String _sql = "SELECT * FROM tbl_driver_location ORDER BY id DESC limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfIsMocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMocked");
      // Sized to the row count; an empty table gives an empty list.
      final List<DriverLocation> _result = new ArrayList<DriverLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverLocation _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpSpeed;
        // speed is read back as a float to fill the constructor's float argument.
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final boolean _tmpIsMocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMocked);
        _tmpIsMocked = _tmp != 0;
        // The constructor takes latitude, longitude, speed, timeStamp, accuracy, altitude and
        // isMocked. The other five fields are set afterwards through setters.
        _item = new DriverLocation(_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpTimeStamp,_tmpAccuracy,_tmpAltitude,_tmpIsMocked);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        _item.setImsi(_tmpImsi);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        }
        _item.setDriverId(_tmpDriverId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DriverLocation> getDriverLocations() {
    // Sorted by timeStamp, which is bound as text, so rows order by string comparison and NULL
    // timestamps come first.
    final String _sql = "SELECT * FROM tbl_driver_location ORDER BY timeStamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfIsMocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMocked");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<DriverLocation> _result = new ArrayList<DriverLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DriverLocation _item;
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final boolean _tmpIsMocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMocked);
        _tmpIsMocked = _tmp != 0;
        _item = new DriverLocation(_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpTimeStamp,_tmpAccuracy,_tmpAltitude,_tmpIsMocked);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        _item.setImsi(_tmpImsi);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item.setClientId(_tmpClientId);
        final String _tmpDriverId;
        if (_cursor.isNull(_cursorIndexOfDriverId)) {
          _tmpDriverId = null;
        } else {
          _tmpDriverId = _cursor.getString(_cursorIndexOfDriverId);
        }
        _item.setDriverId(_tmpDriverId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOfflinePositionCount() {
    // COUNT(id) counts the rows whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM tbl_driver_location";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read from column 0 of the first row, and 0 is returned if the cursor has no
      // row.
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
}
