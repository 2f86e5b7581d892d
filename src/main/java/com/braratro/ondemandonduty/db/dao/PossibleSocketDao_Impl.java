/*
 * Stores and reads PossibleSocket rows in tbl_possible_socket through the RoomDatabase passed to
 * the constructor. Writes go through a shared insertion adapter or a reusable DELETE statement,
 * and each write runs inside a database transaction. Reads take a pooled query, walk a cursor and
 * copy each column into a new PossibleSocket, turning SQL NULL into null for clientIp and
 * clientPort. Pooled statements and cursors are handed back in finally blocks, so they return to
 * the pool even when a call throws.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.config.PossibleSocket;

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

public final class PossibleSocketDao_Impl implements PossibleSocketDao {
  private final RoomDatabase __db;

  /**
   * Binds one PossibleSocket for each run of the INSERT OR REPLACE, and is reused for every
   * element of a saveAll list.
   */
  private final EntityInsertionAdapter<PossibleSocket> __insertionAdapterOfPossibleSocket;

  /**
   * Compiled DELETE that is reused across deleteAll calls; it must be acquired before use and
   * released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PossibleSocketDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPossibleSocket = new EntityInsertionAdapter<PossibleSocket>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PossibleSocket entity) {
        // Placeholders are numbered from 1 in the column order of createQuery (id, clientIp,
        // clientPort), so changing one without the other puts values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getClientIp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientIp());
        }
        if (entity.getClientPort() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getClientPort());
        }
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is not written under the
        // literal key 0. Any other id is kept, and under OR REPLACE a row that clashes with it is
        // replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `tbl_possible_socket` (`id`,`clientIp`,`clientPort`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_possible_socket";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(final List<PossibleSocket> possibleSockets) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If inserting any element throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPossibleSocket.insert(possibleSockets);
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement goes back
      // for reuse even if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PossibleSocket getBySocketID(final int socketId) {
    final String _sql = "SELECT * FROM tbl_possible_socket WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, socketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfClientPort = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPort");
      final PossibleSocket _result;
      // Only the first matching row is used; when no row has this id the method returns null
      // rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = new PossibleSocket();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _result.setClientIp(null);
        } else {
          _result.setClientIp(_cursor.getString(_cursorIndexOfClientIp));
        }
        if (_cursor.isNull(_cursorIndexOfClientPort)) {
          _result.setClientPort(null);
        } else {
          _result.setClientPort(_cursor.getInt(_cursorIndexOfClientPort));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PossibleSocket> getPossibleSockets() {
    final String _sql = "SELECT * FROM tbl_possible_socket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientIp = CursorUtil.getColumnIndexOrThrow(_cursor, "clientIp");
      final int _cursorIndexOfClientPort = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPort");
      // The row count only presizes the list; an empty table yields an empty list, not null.
      final List<PossibleSocket> _result = new ArrayList<PossibleSocket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PossibleSocket _item;
        _item = new PossibleSocket();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfClientIp)) {
          _item.setClientIp(null);
        } else {
          _item.setClientIp(_cursor.getString(_cursorIndexOfClientIp));
        }
        if (_cursor.isNull(_cursorIndexOfClientPort)) {
          _item.setClientPort(null);
        } else {
          _item.setClientPort(_cursor.getInt(_cursorIndexOfClientPort));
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
   * Empty because no column here needs a type converter: each maps directly to a string or a
   * number.
   */
  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }
}
