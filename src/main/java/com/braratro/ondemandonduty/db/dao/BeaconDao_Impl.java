package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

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
 * Stores Beacon rows in tbl_beacon. Only id is numeric; beaconId, uuid, major and minor are
 * nullable strings in both directions.
 */
public final class BeaconDao_Impl implements BeaconDao {
    private final v_2 __db;

    private final i_2<Beacon> __insertionAdapterOfBeacon;

    private final a0_2 __preparedStmtOfDeleteAll;

    public BeaconDao_Impl(v_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeacon = new i_2<Beacon>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL, so an unsaved beacon is not stored under key 0.
                // OR REPLACE lets a saved list overwrite beacons that clash with an existing key.
                return "INSERT OR REPLACE INTO `tbl_beacon` (`id`,`beaconId`,`uuid`,`major`,`minor`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, Beacon value) {
                stmt.H(1, value.getId());
                if (value.getBeaconId() == null) {
                    stmt.f0(2);
                } else {
                    stmt.f(2, value.getBeaconId());
                }
                if (value.getUuid() == null) {
                    stmt.f0(3);
                } else {
                    stmt.f(3, value.getUuid());
                }
                if (value.getMajor() == null) {
                    stmt.f0(4);
                } else {
                    stmt.f(4, value.getMajor());
                }
                if (value.getMinor() == null) {
                    stmt.f0(5);
                } else {
                    stmt.f(5, value.getMinor());
                }
            }
        };
        // Clears the whole table. There is no per-beacon delete, so replacing the stored set means
        // calling deleteAll and then saveAll.
        this.__preparedStmtOfDeleteAll = new a0_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_beacon";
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
            // Ends the transaction even on failure, before the statement is released.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Beacon> getAll() {
        final String _sql = "SELECT * FROM tbl_beacon";
        final x_2 _statement = x_2.n(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = b_2.b(_cursor, "id");
            final int _cursorIndexOfBeaconId = b_2.b(_cursor, "beaconId");
            final int _cursorIndexOfUuid = b_2.b(_cursor, "uuid");
            final int _cursorIndexOfMajor = b_2.b(_cursor, "major");
            final int _cursorIndexOfMinor = b_2.b(_cursor, "minor");
            final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Beacon _item;
                _item = new Beacon();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpBeaconId;
                if (_cursor.isNull(_cursorIndexOfBeaconId)) {
                    _tmpBeaconId = null;
                } else {
                    _tmpBeaconId = _cursor.getString(_cursorIndexOfBeaconId);
                }
                _item.setBeaconId(_tmpBeaconId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final String _tmpMajor;
                // major and minor come back as strings, so numeric comparisons on them need
                // parsing first.
                if (_cursor.isNull(_cursorIndexOfMajor)) {
                    _tmpMajor = null;
                } else {
                    _tmpMajor = _cursor.getString(_cursorIndexOfMajor);
                }
                _item.setMajor(_tmpMajor);
                final String _tmpMinor;
                if (_cursor.isNull(_cursorIndexOfMinor)) {
                    _tmpMinor = null;
                } else {
                    _tmpMinor = _cursor.getString(_cursorIndexOfMinor);
                }
                _item.setMinor(_tmpMinor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.t();
        }
    }

    /**
     * Accepts any Beacon subtype. The list goes through one insert call inside one transaction,
     * and an exception skips setTransactionSuccessful.
     */
    @Override
    public void saveAll(final List<? extends Beacon> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfBeacon.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
