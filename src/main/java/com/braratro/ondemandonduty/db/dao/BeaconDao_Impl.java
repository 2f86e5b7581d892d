/*
 * Stores and reads Beacon rows in tbl_beacon through one RoomDatabase handle. The constructor
 * prepares an INSERT OR REPLACE adapter and a reusable statement that deletes every row. saveAll
 * writes a whole list in one transaction, and deleteAll empties the table. getAll maps every row
 * back into new Beacon objects. Each call asserts that it is not inside a suspending transaction
 * before touching the database.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.login.Beacon;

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

public final class BeaconDao_Impl implements BeaconDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BeaconDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so the database supplies the key. A
                // non-zero id that matches an existing row's unique key replaces that row.
                return "INSERT OR REPLACE INTO `tbl_beacon` (`id`,`beaconId`,`uuid`,`major`,`minor`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Beacon value) {
                stmt.bindLong(1, value.getId());
                if (value.getBeaconId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBeaconId());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUuid());
                }
                if (value.getMajor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMajor());
                }
                if (value.getMinor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMinor());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tbl_beacon";
                return _query;
            }
        };
    }

    /**
     * Empty because no column needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and released in finally, so it can be reused after
        // either success or failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran; otherwise the delete is rolled back.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Beacon> getAll() {
        final String _sql = "SELECT * FROM tbl_beacon";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // and the pooled query are freed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by name once, so the column order in the table does not matter;
            // a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconId");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "major");
            final int _cursorIndexOfMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "minor");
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
                // major and minor are read as text, matching how they are bound on insert, and
                // NULL maps back to null.
                final String _tmpMajor;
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
            _statement.release();
        }
    }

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
