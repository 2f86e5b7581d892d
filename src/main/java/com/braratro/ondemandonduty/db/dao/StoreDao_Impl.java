/*
 * Stores the driver's assigned stores in `tbl_assigned_stores` through Room. It keeps each store's
 * coordinates, radius and a location-event code. `saveAll` inserts a whole list in one transaction
 * and `getAll` reads every row back. `deleteAll` clears the table, and `updatStoreLocationEvent`
 * changes the event code of the rows matching a store id. Both of those run a shared compiled
 * statement that must be acquired, executed inside a transaction, then released.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.login.StoreModel;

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

public final class StoreDao_Impl implements StoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StoreModel> __insertionAdapterOfStoreModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled once and reused; its two placeholders are bound per call before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatStoreLocationEvent;

  public StoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreModel = new EntityInsertionAdapter<StoreModel>(__db) {
      @Override
      public String createQuery() {
        // Same `nullif` handling as elsewhere, so an unset id of 0 is stored as NULL. A store
        // clashing on a key replaces the existing row.
        return "INSERT OR REPLACE INTO `tbl_assigned_stores` (`id`,`storeId`,`latitude`,`longitude`,`radius`,`locationEvent`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StoreModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getStoreId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStoreId());
        }
        // Coordinates are kept as text, not numbers, and a null one binds as NULL.
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLongitude());
        }
        // Radius and location event are primitive ints, so they are never bound as NULL.
        statement.bindLong(5, entity.getRadius());
        statement.bindLong(6, entity.getLocationEvent());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_assigned_stores";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatStoreLocationEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on `storeId`, not on `id`, so every row sharing that store id gets the new event
        // value.
        final String _query = "UPDATE tbl_assigned_stores SET locationEvent = ?  WHERE storeId=?";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(List<StoreModel> storeModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If the third of three stores throws, none of
      // the three is kept; an empty list commits nothing.
      __insertionAdapterOfStoreModel.insert(storeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so the shared statement is returned even
    // when the delete throws.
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

  @Override
  public void updatStoreLocationEvent(String storeId, int locationEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatStoreLocationEvent.acquire();
    // Placeholder 1 is the new event value and 2 is the store id, matching the order in the UPDATE
    // text.
    _stmt.bindLong(1, locationEvent);
    // A null store id binds NULL, and `storeId=NULL` is never true in SQL, so the update then
    // changes no row.
    if (storeId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, storeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatStoreLocationEvent.release(_stmt);
    }
  }

  @Override
  public List<StoreModel> getAll() {
    final String _sql = "SELECT * FROM tbl_assigned_stores";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      // Sized from the row count up front; an empty table returns an empty list, never null.
      final List<StoreModel> _result = new ArrayList<StoreModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoreModel _item;
        _item = new StoreModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _item.setStoreId(null);
        } else {
          _item.setStoreId(_cursor.getString(_cursorIndexOfStoreId));
        }
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.setLatitude(null);
        } else {
          _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.setLongitude(null);
        } else {
          _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        }
        // Radius and location event are read straight into ints, mirroring how they were bound.
        _item.setRadius(_cursor.getInt(_cursorIndexOfRadius));
        _item.setLocationEvent(_cursor.getInt(_cursorIndexOfLocationEvent));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps directly to a String or an int handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
