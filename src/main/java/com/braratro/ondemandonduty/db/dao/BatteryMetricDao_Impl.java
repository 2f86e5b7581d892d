/*
 * Stores and reads BatteryModel rows in the tbl_battery_model table through one RoomDatabase
 * handle. The constructor builds one insert adapter and two reusable delete statements against
 * that handle. Writes and deletes each run inside their own transaction. Reads go through a pooled
 * query whose cursor is mapped row by row into new BatteryModel objects. Every method first
 * asserts that the caller is not inside a suspending transaction.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.battery.BatteryModel;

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

public final class BatteryMetricDao_Impl implements BatteryMetricDao {
    private final RoomDatabase __db;

    /**
     * Writes a BatteryModel with INSERT OR REPLACE and is shared by save and saveAll.
     */
    private final EntityInsertionAdapter<BatteryModel> __insertionAdapterOfBatteryModel;

    /**
     * Reusable statement that empties the table; deleteAll() uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable statement for deleteAll(date), which removes rows whose date differs from the
     * argument.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

    public BatteryMetricDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBatteryModel = new EntityInsertionAdapter<BatteryModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so the database chooses the key, and any
                // other id is written as given. A row that clashes on a unique key, such as that
                // id, is replaced rather than failing the insert.
                return "INSERT OR REPLACE INTO `tbl_battery_model` (`id`,`percent`,`chargeState`,`date`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BatteryModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPercent());
                stmt.bindLong(3, value.getChargeState());
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTime());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_battery_model";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_battery_model WHERE date!=?";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed, because every column maps directly to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is borrowed from the shared holder and must be released in finally,
        // whether or not the delete succeeds, so that later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; if the delete
            // throws, that step is skipped and the delete is rolled back.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteAll(final String date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll_1.release(_stmt);
        }
    }

    @Override
    public List<BatteryModel> getAll() {
        final String _sql = "SELECT * FROM tbl_battery_model";
        // Borrows a pooled query object with zero bind arguments; it is returned in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
            final int _cursorIndexOfChargeState = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeState");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized to the row count up front; an empty table yields an empty list, never null.
            final List<BatteryModel> _result = new ArrayList<BatteryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BatteryModel _item;
                _item = new BatteryModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPercent;
                _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                _item.setPercent(_tmpPercent);
                final int _tmpChargeState;
                _tmpChargeState = _cursor.getInt(_cursorIndexOfChargeState);
                _item.setChargeState(_tmpChargeState);
                final String _tmpDate;
                // Nullable text columns are checked with isNull so that SQL NULL reaches the model
                // as Java null.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BatteryModel> getAll(final String date) {
        final String _sql = "SELECT * FROM tbl_battery_model WHERE date=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
            final int _cursorIndexOfChargeState = CursorUtil.getColumnIndexOrThrow(_cursor, "chargeState");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<BatteryModel> _result = new ArrayList<BatteryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BatteryModel _item;
                _item = new BatteryModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpPercent;
                _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
                _item.setPercent(_tmpPercent);
                final int _tmpChargeState;
                _tmpChargeState = _cursor.getInt(_cursorIndexOfChargeState);
                _item.setChargeState(_tmpChargeState);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _item.setDate(_tmpDate);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void save(final BatteryModel batteryModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBatteryModel.insert(batteryModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveAll(final List<BatteryModel> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBatteryModel.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
