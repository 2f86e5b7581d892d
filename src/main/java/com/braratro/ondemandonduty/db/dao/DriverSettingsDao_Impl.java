/*
 * Persists the login response as a row of tbl_login_response and reads it back as a LoginResponse.
 * save binds twelve columns through an insert adapter, turning nullable Booleans into 1, 0 or
 * NULL. getDriverSettings reverses that mapping for the first row the query returns, or returns
 * null when the table is empty. deleteAll clears the table with a shared statement, and each write
 * runs in its own transaction.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.login.LoginResponse;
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
 * Room-style implementation of DriverSettingsDao over tbl_login_response.
 */
public final class DriverSettingsDao_Impl implements DriverSettingsDao {
  /**
   * Database behind every query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter created once in the constructor and reused by every save.
   */
  private final EntityInsertionAdapter<LoginResponse> __insertionAdapterOfLoginResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DriverSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginResponse = new EntityInsertionAdapter<LoginResponse>(__db) {
      @Override
      public String createQuery() {
        // With nullif, a LoginResponse whose id is still 0 is inserted under a key SQLite chooses.
        // With OR REPLACE, a nonzero id that clashes with an existing key replaces that row.
        return "INSERT OR REPLACE INTO `tbl_login_response` (`id`,`status`,`clientName`,`licenceType`,`isFree`,`accessToken`,`username`,`imsi`,`isShiftMessage`,`teamsList`,`firstShiftStartTime`,`lastCashOutTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginResponse value) {
        // id is bound directly with no null check. Every other field may be null and is then
        // written as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          // status is an Integer; it is unboxed into a whole-number column only after the null
          // check.
          stmt.bindLong(2, value.getStatus());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientName());
        }
        if (value.getLicenceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLicenceType());
        }
        // isFree keeps three states: null stays NULL, true becomes 1 and false becomes 0.
        if (value.getIsFree() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, (value.getIsFree() ? 1 : 0));
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUsername());
        }
        if (value.getImsi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImsi());
        }
        // The column isShiftMessage is filled from getShiftMessage, so the column and getter names
        // differ; keep both in step when either is renamed.
        if (value.getShiftMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, (value.getShiftMessage() ? 1 : 0));
        }
        // teamsList, firstShiftStartTime and lastCashOutTime are stored as plain strings, whatever
        // text they carry.
        if (value.getTeamsList() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeamsList());
        }
        if (value.getFirstShiftStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirstShiftStartTime());
        }
        if (value.getLastCashOutTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastCashOutTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_login_response";
        return _query;
      }
    };
  }

  @Override
  public void save(final LoginResponse loginResponse) {
    // Room throws here when called from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside a transaction; if it throws, the row is rolled back and the
      // exception propagates to the caller.
      __insertionAdapterOfLoginResponse.insert(loginResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LoginResponse getDriverSettings() {
    // LIMIT 1 without ORDER BY returns whichever row SQLite yields first.
    final String _sql = "SELECT * FROM tbl_login_response LIMIT 1";
    // Zero-argument pooled query, handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before moveToFirst, so a missing column throws even when
      // the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfLicenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "licenceType");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfImsi = CursorUtil.getColumnIndexOrThrow(_cursor, "imsi");
      final int _cursorIndexOfIsShiftMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isShiftMessage");
      final int _cursorIndexOfTeamsList = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsList");
      final int _cursorIndexOfFirstShiftStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstShiftStartTime");
      final int _cursorIndexOfLastCashOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCashOutTime");
      final LoginResponse _result;
      // moveToFirst is false on an empty result, which sends control to the null branch below.
      if (_cursor.moveToFirst()) {
        // Filled through setters, so every field value comes from the row.
        _result = new LoginResponse();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // isNull is checked first because getInt returns a primitive and cannot report a missing
          // status as null.
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        _result.setClientName(_tmpClientName);
        final String _tmpLicenceType;
        if (_cursor.isNull(_cursorIndexOfLicenceType)) {
          _tmpLicenceType = null;
        } else {
          _tmpLicenceType = _cursor.getString(_cursorIndexOfLicenceType);
        }
        _result.setLicenceType(_tmpLicenceType);
        final Boolean _tmpIsFree;
        final Integer _tmp_isFree;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_isFree = null;
        } else {
          _tmp_isFree = _cursor.getInt(_cursorIndexOfIsFree);
        }
        // Three-way decode: NULL gives null, 0 gives false, and any other number, such as 1, gives
        // true.
        _tmpIsFree = _tmp_isFree == null ? null : _tmp_isFree != 0;
        _result.setIsFree(_tmpIsFree);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpImsi;
        if (_cursor.isNull(_cursorIndexOfImsi)) {
          _tmpImsi = null;
        } else {
          _tmpImsi = _cursor.getString(_cursorIndexOfImsi);
        }
        _result.setImsi(_tmpImsi);
        final Boolean _tmpIsShiftMessage;
        final Integer _tmp_isShiftMessage;
        if (_cursor.isNull(_cursorIndexOfIsShiftMessage)) {
          _tmp_isShiftMessage = null;
        } else {
          _tmp_isShiftMessage = _cursor.getInt(_cursorIndexOfIsShiftMessage);
        }
        // Same three-way decode for isShiftMessage, whose value goes into setShiftMessage.
        _tmpIsShiftMessage = _tmp_isShiftMessage == null ? null : _tmp_isShiftMessage != 0;
        _result.setShiftMessage(_tmpIsShiftMessage);
        final String _tmpTeamsList;
        if (_cursor.isNull(_cursorIndexOfTeamsList)) {
          _tmpTeamsList = null;
        } else {
          _tmpTeamsList = _cursor.getString(_cursorIndexOfTeamsList);
        }
        _result.setTeamsList(_tmpTeamsList);
        final String _tmpFirstShiftStartTime;
        if (_cursor.isNull(_cursorIndexOfFirstShiftStartTime)) {
          _tmpFirstShiftStartTime = null;
        } else {
          _tmpFirstShiftStartTime = _cursor.getString(_cursorIndexOfFirstShiftStartTime);
        }
        _result.setFirstShiftStartTime(_tmpFirstShiftStartTime);
        final String _tmpLastCashOutTime;
        if (_cursor.isNull(_cursorIndexOfLastCashOutTime)) {
          _tmpLastCashOutTime = null;
        } else {
          _tmpLastCashOutTime = _cursor.getString(_cursorIndexOfLastCashOutTime);
        }
        _result.setLastCashOutTime(_tmpLastCashOutTime);
      } else {
        // Callers must handle null, which means no login response is stored.
        _result = null;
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
    // Takes the shared DELETE; release in finally returns it for the next deleteAll, even if the
    // delete throws.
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
