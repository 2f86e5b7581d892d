/*
 * Stores and loads order-point packages in tbl_order_point_package through a Room database handle.
 * save writes a whole list in one transaction using INSERT OR REPLACE. getPointPackages reads
 * every row of one orderJobId back into PointPackage objects. deleteByOrderId removes the rows of
 * several orderJobIds in a single statement. The methods share only the database handle and the
 * insertion adapter built in the constructor, and the adapter's bind indexes 1 to 11 must follow
 * the column order of its INSERT.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.order.PointPackage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of PointPackageDao over tbl_order_point_package (key packageId).
 */
public final class PointPackageDao_Impl implements PointPackageDao {
  /**
   * Database handle used by every method; it runs the transactions and compiles or pools the
   * statements.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by save; it prepares the INSERT below and calls bind
   * once for each entity.
   */
  private final EntityInsertionAdapter<PointPackage> __insertionAdapterOfPointPackage;

  public PointPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointPackage = new EntityInsertionAdapter<PointPackage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a unique key of the table replace the existing
        // row instead of failing, so saving the same package twice leaves a single row.
        return "INSERT OR REPLACE INTO `tbl_order_point_package` (`pointId`,`destinationName`,`orderJobId`,`cost`,`name`,`packageId`,`number`,`count`,`selected`,`acceptedValue`,`rejectedValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointPackage value) {
        // Each nullable string is bound as SQL NULL when it is null, because bindString rejects
        // null; each index matches that column's position in the column list of the INSERT.
        if (value.getPointId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPointId());
        }
        if (value.getDestinationName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDestinationName());
        }
        if (value.getOrderJobId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderJobId());
        }
        // cost is bound as a double here but read back with getFloat, so a value such as 12.5
        // round-trips as 12.5f.
        stmt.bindDouble(4, value.getCost());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPackageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPackageId());
        }
        // number and count are stored as text, so a value such as "3" is kept exactly as the
        // string given, not parsed.
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
        if (value.getCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCount());
        }
        // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false.
        final int _tmp_9 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        // acceptedValue and rejectedValue are primitives, so they need no null branch.
        stmt.bindLong(10, value.getAcceptedValue());
        stmt.bindLong(11, value.getRejectedValue());
      }
    };
  }

  @Override
  public void save(final List<PointPackage> pointPackages) {
    // Room's thread check runs first. The whole list is then inserted in one transaction: if any
    // row throws, setTransactionSuccessful is skipped and endTransaction rolls back every row of
    // this call. An empty list commits with no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointPackage.insert(pointPackages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PointPackage> getPointPackages(final String orderJobId) {
    final String _sql = "SELECT * FROM tbl_order_point_package WHERE orderJobId=?";
    // The query object comes from Room's pool, sized for one argument, and must be released in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderJobId is bound as NULL, and orderJobId=NULL is never true in SQL, so the result
    // is then an empty list rather than the rows whose id is null.
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the mapping does not
      // depend on column order in the table; a missing column throws here.
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfAcceptedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedValue");
      final int _cursorIndexOfRejectedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rejectedValue");
      // The list is sized to the row count so it never grows while filling; no rows give an empty
      // list, never null.
      final List<PointPackage> _result = new ArrayList<PointPackage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PointPackage _item;
        _item = new PointPackage();
        final String _tmpPointId;
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _tmpPointId = null;
        } else {
          _tmpPointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.setPointId(_tmpPointId);
        final String _tmpDestinationName;
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _tmpDestinationName = null;
        } else {
          _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        }
        _item.setDestinationName(_tmpDestinationName);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        // cost, selected, acceptedValue and rejectedValue are read as primitives, without the null
        // check the string columns get.
        final float _tmpCost;
        _tmpCost = _cursor.getFloat(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPackageId;
        if (_cursor.isNull(_cursorIndexOfPackageId)) {
          _tmpPackageId = null;
        } else {
          _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
        }
        _item.setPackageId(_tmpPackageId);
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        _item.setNumber(_tmpNumber);
        final String _tmpCount;
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _tmpCount = null;
        } else {
          _tmpCount = _cursor.getString(_cursorIndexOfCount);
        }
        _item.setCount(_tmpCount);
        final boolean _tmpSelected;
        final int _tmp_selected;
        _tmp_selected = _cursor.getInt(_cursorIndexOfSelected);
        // Any nonzero stored value counts as selected, so both 1 and 2 give true.
        _tmpSelected = _tmp_selected != 0;
        _item.setSelected(_tmpSelected);
        final int _tmpAcceptedValue;
        _tmpAcceptedValue = _cursor.getInt(_cursorIndexOfAcceptedValue);
        _item.setAcceptedValue(_tmpAcceptedValue);
        final int _tmpRejectedValue;
        _tmpRejectedValue = _cursor.getInt(_cursorIndexOfRejectedValue);
        _item.setRejectedValue(_tmpRejectedValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderJobIds) {
    // The SQL is built on each call because the IN list needs one placeholder per id: three ids
    // give IN (?,?,?), bound at indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_order_point_package WHERE orderJobId IN (");
    final int _inputSizeOrderJobIds = orderJobIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOrderJobIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh each time instead of shared, since its text changes with the
    // size of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderJobIds) {
      // A null entry is bound as NULL, which IN never matches, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The delete runs in its own transaction; the row count returned by executeUpdateDelete is
    // discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a string, number or boolean, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
