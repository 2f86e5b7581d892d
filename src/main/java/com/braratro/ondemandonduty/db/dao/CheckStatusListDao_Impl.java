/*
 * Stores and reads check-status records in the tbl_order_check_status table through Room. The
 * constructor builds two reusable statements over the shared database. One is an insert-or-replace
 * that binds thirteen entity fields in column order, and the other deletes every row. saveAll and
 * deleteAll each run their statement inside one transaction, while getCheckStatusListById builds
 * an IN query sized to its argument and maps each cursor row onto a new entity. Nullable strings
 * stay NULL in the table, and the four Boolean flags are stored as 1, 0 or NULL.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.checkstatus.CheckStatusList;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class CheckStatusListDao_Impl implements CheckStatusListDao {
  /**
   * Database that every statement here runs against; it also owns the transactions opened by the
   * write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each saveAll call; its insert runs the query from
   * createQuery, with bind filling the thirteen placeholders for each entity.
   */
  private final EntityInsertionAdapter<CheckStatusList> __insertionAdapterOfCheckStatusList;

  /**
   * Shared delete statement, acquired and released around each deleteAll so one compiled statement
   * is reused rather than built again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CheckStatusListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckStatusList = new EntityInsertionAdapter<CheckStatusList>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary or unique key is
        // deleted and the new one is written in its place, so it does not fail. Placeholder
        // positions 1 to 13 follow the column list and must match the bind indices below.
        return "INSERT OR REPLACE INTO `tbl_order_check_status` (`checkStatusId`,`shortName`,`fullName`,`iconName`,`desc`,`clientId`,`parentId`,`needConfirm`,`needNote`,`ignoreParent`,`isActive`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckStatusList value) {
        // Each nullable String is bound as SQL NULL when absent rather than passed to bindString.
        if (value.getCheckStatusId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckStatusId());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClientId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentId());
        }
        // Boolean flags become integers: true binds 1, false binds 0 and null stays NULL, so a
        // record with needConfirm true stores 1 in column 8.
        final Integer _tmp;
        if (value.getNeedConfirm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNeedConfirm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getNeedNote() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNeedNote() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getIgnoreParent() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getIgnoreParent() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdatedAt());
        }
      }
    };
    // Deletes every row in the table, since there is no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_check_status";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes, because the Boolean columns are mapped inline to and from
   * integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveAll(final List<CheckStatusList> checkStatusLists) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, so none
      // of the list is kept.
      __insertionAdapterOfCheckStatusList.insert(checkStatusLists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block only
    // after endTransaction, so it goes back for reuse even when the delete throws.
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
   * Returns every row whose checkStatusId equals one of the given ids. For three ids the SQL ends
   * in IN (?,?,?), and each id is bound in list order to positions 1 to 3. Duplicate ids still
   * match each row once, and with no ORDER BY the results need not follow the order of listId.
   */
  @Override
  public List<CheckStatusList> getCheckStatusListById(final List<String> listId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_check_status WHERE checkStatusId IN (");
    final int _inputSize = listId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders; the leading 0 counts fixed parameters,
    // of which this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : listId) {
      // A null id is bound as NULL, which SQL IN never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly; closing it and releasing the pooled query both happen in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop; each lookup throws if the result
      // lacks that column.
      final int _cursorIndexOfCheckStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkStatusId");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfNeedConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "needConfirm");
      final int _cursorIndexOfNeedNote = CursorUtil.getColumnIndexOrThrow(_cursor, "needNote");
      final int _cursorIndexOfIgnoreParent = CursorUtil.getColumnIndexOrThrow(_cursor, "ignoreParent");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Sized from the cursor's row count so the list need not grow while rows are added.
      final List<CheckStatusList> _result = new ArrayList<CheckStatusList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckStatusList _item_1;
        // A new entity is made for each row and filled field by field through setters.
        _item_1 = new CheckStatusList();
        final String _tmpCheckStatusId;
        if (_cursor.isNull(_cursorIndexOfCheckStatusId)) {
          _tmpCheckStatusId = null;
        } else {
          _tmpCheckStatusId = _cursor.getString(_cursorIndexOfCheckStatusId);
        }
        _item_1.setCheckStatusId(_tmpCheckStatusId);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item_1.setShortName(_tmpShortName);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item_1.setFullName(_tmpFullName);
        final String _tmpIconName;
        if (_cursor.isNull(_cursorIndexOfIconName)) {
          _tmpIconName = null;
        } else {
          _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        }
        _item_1.setIconName(_tmpIconName);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item_1.setDesc(_tmpDesc);
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        _item_1.setClientId(_tmpClientId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        // The flag is read as an integer and any nonzero value becomes true. A stored 1 or 2 both
        // read as true, 0 reads as false and NULL as null, mirroring how bind wrote it.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNeedConfirm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNeedConfirm);
        }
        final Boolean _tmpNeedConfirm;
        if (_tmp == null) {
          _tmpNeedConfirm = null;
        } else {
          _tmpNeedConfirm = _tmp != 0;
        }
        _item_1.setNeedConfirm(_tmpNeedConfirm);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNeedNote)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNeedNote);
        }
        final Boolean _tmpNeedNote;
        if (_tmp_1 == null) {
          _tmpNeedNote = null;
        } else {
          _tmpNeedNote = _tmp_1 != 0;
        }
        _item_1.setNeedNote(_tmpNeedNote);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIgnoreParent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIgnoreParent);
        }
        final Boolean _tmpIgnoreParent;
        if (_tmp_2 == null) {
          _tmpIgnoreParent = null;
        } else {
          _tmpIgnoreParent = _tmp_2 != 0;
        }
        _item_1.setIgnoreParent(_tmpIgnoreParent);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        final Boolean _tmpActive;
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _item_1.setActive(_tmpActive);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item_1.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is never left open and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
