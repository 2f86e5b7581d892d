package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.battery.BatteryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tasks.a0_2;
import app.tasks.i_2;
import app.tasks.v_2;
import app.tasks.x_2;

import o1.b_2;
import o1.c_2;

import p1.f_2;

/**
 * Keeps BatteryModel rows in tbl_battery_model. Every write runs between beginTransaction and
 * endTransaction, and every read closes its cursor in a finally block.
 */
public final class BatteryMetricDao_Impl implements BatteryMetricDao {
    private final v_2 __db;

    private final i_2<BatteryModel> __insertionAdapterOfBatteryModel;

    private final a0_2 __preparedStmtOfDeleteAll;

    private final a0_2 __preparedStmtOfDeleteAll_1;

    public BatteryMetricDao_Impl(v_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBatteryModel = new i_2<BatteryModel>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a model whose id was never set is not
                // stored under key 0. With OR REPLACE, a row that clashes with an existing key is
                // overwritten instead of failing.
                return "INSERT OR REPLACE INTO `tbl_battery_model` (`id`,`percent`,`chargeState`,`date`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, BatteryModel value) {
                stmt.H(1, value.getId());
                stmt.H(2, value.getPercent());
                stmt.H(3, value.getChargeState());
                if (value.getDate() == null) {
                    stmt.f0(4);
                } else {
                    stmt.f(4, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.f0(5);
                } else {
                    stmt.f(5, value.getTime());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new a0_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_battery_model";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll_1 = new a0_2(__db) {
            @Override
            public String createQuery() {
                // Rows whose date is NULL never satisfy date!=?, so they survive this delete.
                // Example: rows dated d1, d2 and NULL; deleteAll("d1") removes only the d2 row.
                final String _query = "DELETE FROM tbl_battery_model WHERE date!=?";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.o();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even if the delete
            // throws. The statement is released after that, so the acquired instance is always
            // handed back.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Keeps the rows of the given date and any rows with a NULL date, and deletes every other row.
     */
    @Override
    public void deleteAll(final String date) {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfDeleteAll_1.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.f0(_argIndex);
        } else {
            _stmt.f(_argIndex, date);
        }
        __db.beginTransaction();
        try {
            _stmt.o();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll_1.release(_stmt);
        }
    }

    @Override
    public List<BatteryModel> getAll() {
        final String _sql = "SELECT * FROM tbl_battery_model";
        final x_2 _statement = x_2.n(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfPercent = b_2.b(_cursor, "percent");
            final int _cursorIndexOfChargeState = b_2.b(_cursor, "chargeState");
            final int _cursorIndexOfDate = b_2.b(_cursor, "date");
            final int _cursorIndexOfTime = b_2.b(_cursor, "time");
            // Presized to the row count, so the list never grows while rows are copied.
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
                // A NULL column stays null in the model instead of being read as a string.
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
            // Closed in finally so the cursor is released even when building a row throws.
            _cursor.close();
            _statement.t();
        }
    }

    /**
     * Only an exact match on date is returned. Rows with a NULL date never satisfy date=?, so they
     * are never part of this result.
     */
    @Override
    public List<BatteryModel> getAll(final String date) {
        final String _sql = "SELECT * FROM tbl_battery_model WHERE date=?";
        final x_2 _statement = x_2.n(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
            _statement.f0(_argIndex);
        } else {
            _statement.f(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfPercent = b_2.b(_cursor, "percent");
            final int _cursorIndexOfChargeState = b_2.b(_cursor, "chargeState");
            final int _cursorIndexOfDate = b_2.b(_cursor, "date");
            final int _cursorIndexOfTime = b_2.b(_cursor, "time");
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
            _statement.t();
        }
    }

    /**
     * A model with a nonzero id that is already stored replaces that row, so save also acts as an
     * update.
     */
    @Override
    public void save(final BatteryModel batteryModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and the finally block still
            // ends the transaction.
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
            // The whole list is written inside one transaction rather than one transaction per
            // row.
            __insertionAdapterOfBatteryModel.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
