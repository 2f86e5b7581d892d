/*
 * Persists order points in tbl_order_point on a RoomDatabase. save inserts or replaces a whole
 * Point. updatePointStatus and the two updatePointAttributes forms rewrite chosen columns of the
 * rows that match an orderJobId and poiId pair, and getOrderPoints reads back all points of one
 * order in ascending id order. Writes whose SQL never changes reuse compiled statements kept in
 * fields, while deleteByOrderId builds its SQL on each call because the number of ids varies. Each
 * write runs in its own transaction, and each read releases its cursor and pooled query in a
 * finally block.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.order.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of OrderPointDao over tbl_order_point.
 */
public final class OrderPointDao_Impl implements OrderPointDao {
  /**
   * Database that every statement here is compiled against and whose transactions wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Maps a Point onto the 23 positional parameters of its INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter<Point> __insertionAdapterOfPoint;

  /**
   * Compiled UPDATE of pointStatus, activePoint and updatedTime that updatePointStatus acquires
   * and releases.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointStatus;

  /**
   * UPDATE used by the 16-argument updatePointAttributes, which includes longitude and latitude.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointAttributes;

  /**
   * UPDATE used by the 14-argument updatePointAttributes, which leaves longitude and latitude out.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePointAttributes_1;

  /**
   * Unconditional DELETE used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoint = new EntityInsertionAdapter<Point>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the key for a new point. A nonzero
        // id is written as given, and under OR REPLACE a conflicting row is removed and the new
        // one stored.
        return "INSERT OR REPLACE INTO `tbl_order_point` (`id`,`address`,`cash`,`cashType`,`currency`,`customer`,`deliveryDate`,`details`,`latitude`,`longitude`,`phoneNumber`,`poiId`,`price`,`doneTime`,`status`,`updateDate`,`storeId`,`radius`,`bagsCounter`,`orderJobId`,`activePoint`,`pointStatus`,`updatedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Point value) {
        // Bind positions 1 to 23 must follow the column list above in the same order, so adding a
        // column means changing both together.
        stmt.bindLong(1, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getCash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCash());
        }
        if (value.getCashType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCashType());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomer());
        }
        if (value.getDeliveryDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryDate());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetails());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhoneNumber());
        }
        if (value.getPoiId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPoiId());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPrice());
        }
        if (value.getDoneTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDoneTime());
        }
        // status is a boxed Integer, so null binds SQL NULL. radius, bagsCounter and pointStatus
        // below are primitives and always bind a number.
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStatus());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateDate());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStoreId());
        }
        stmt.bindLong(18, value.getRadius());
        stmt.bindLong(19, value.getBagsCounter());
        if (value.getOrderJobId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrderJobId());
        }
        // SQLite has no boolean type, so activePoint is stored as 1 or 0; getOrderPoints reads any
        // nonzero value back as true.
        final int _tmp_21 = value.isActivePoint() ? 1 : 0;
        stmt.bindLong(21, _tmp_21);
        stmt.bindLong(22, value.getPointStatus());
        if (value.getUpdatedTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUpdatedTime());
        }
      }
    };
    this.__preparedStmtOfUpdatePointStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Numbered parameters ?1 to ?5 bind by their number, not by where they appear in the text,
        // so bind index 1 is orderJobId even though it appears last. For example,
        // updatePointStatus("J1", "P7", 2, true, t) sets pointStatus to 2 and activePoint to 1
        // only on rows for order J1 and poi P7.
        final String _query = "UPDATE tbl_order_point SET pointStatus=?3, activePoint=?4, updatedTime=?5 WHERE orderJobId=?1 AND poiId=?2";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter numbers follow the method's argument order, which is why poiId, the 14th
        // argument, is ?14 in the WHERE while price and doneTime are ?15 and ?16. id, storeId,
        // radius, bagsCounter, orderJobId, activePoint, pointStatus and updatedTime are not in
        // SET, so they keep their stored values.
        final String _query = "UPDATE tbl_order_point SET updateDate=?2, cash=?3, cashType=?4, status=?5, phoneNumber=?6, longitude=?7, latitude=?8, address=?9, currency=?10, customer=?11, deliveryDate=?12, details=?13, price=?15, doneTime=?16 WHERE orderJobId=?1 AND poiId=?14";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePointAttributes_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above without longitude and latitude, so the numbering shifts:
        // poiId is ?12, price ?13 and doneTime ?14, and the stored coordinates stay untouched.
        final String _query = "UPDATE tbl_order_point SET updateDate=?2, cash=?3, cashType=?4, status=?5, phoneNumber=?6, address=?7, currency=?8, customer=?9, deliveryDate=?10, details=?11, price=?13, doneTime=?14 WHERE orderJobId=?1 AND poiId=?12";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every point of every order.
        final String _query = "DELETE FROM tbl_order_point";
        return _query;
      }
    };
  }

  @Override
  public void save(final Point point) {
    // Room's guard that throws if this blocking write is called from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; an exception makes
    // endTransaction roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoint.insert(point);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Point> getOrderPoints(final String orderJobId) {
    // A null orderJobId binds NULL, and orderJobId=NULL is never true, so the list comes back
    // empty. Otherwise the order's points come back in ascending id.
    final String _sql = "SELECT * FROM tbl_order_point WHERE orderJobId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderJobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderJobId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved once before the loop, so a renamed or missing column throws here
      // rather than mapping wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
      final int _cursorIndexOfCashType = CursorUtil.getColumnIndexOrThrow(_cursor, "cashType");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryDate");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDoneTime = CursorUtil.getColumnIndexOrThrow(_cursor, "doneTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfBagsCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "bagsCounter");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfActivePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "activePoint");
      final int _cursorIndexOfPointStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pointStatus");
      final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
      // Sized from the row count; no matching rows yields an empty list, not null.
      final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Point _item;
        _item = new Point();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpCash;
        if (_cursor.isNull(_cursorIndexOfCash)) {
          _tmpCash = null;
        } else {
          _tmpCash = _cursor.getString(_cursorIndexOfCash);
        }
        _item.setCash(_tmpCash);
        final String _tmpCashType;
        if (_cursor.isNull(_cursorIndexOfCashType)) {
          _tmpCashType = null;
        } else {
          _tmpCashType = _cursor.getString(_cursorIndexOfCashType);
        }
        _item.setCashType(_tmpCashType);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        final String _tmpCustomer;
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _tmpCustomer = null;
        } else {
          _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
        }
        _item.setCustomer(_tmpCustomer);
        final String _tmpDeliveryDate;
        if (_cursor.isNull(_cursorIndexOfDeliveryDate)) {
          _tmpDeliveryDate = null;
        } else {
          _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        }
        _item.setDeliveryDate(_tmpDeliveryDate);
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        _item.setDetails(_tmpDetails);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpPoiId;
        if (_cursor.isNull(_cursorIndexOfPoiId)) {
          _tmpPoiId = null;
        } else {
          _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
        }
        _item.setPoiId(_tmpPoiId);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpDoneTime;
        if (_cursor.isNull(_cursorIndexOfDoneTime)) {
          _tmpDoneTime = null;
        } else {
          _tmpDoneTime = _cursor.getString(_cursorIndexOfDoneTime);
        }
        _item.setDoneTime(_tmpDoneTime);
        // status is read into a nullable Integer so a stored NULL stays null, unlike radius and
        // bagsCounter below, which getInt reads into primitives.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _item.setUpdateDate(_tmpUpdateDate);
        final String _tmpStoreId;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStoreId = null;
        } else {
          _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStoreId(_tmpStoreId);
        final int _tmpRadius;
        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        final int _tmpBagsCounter;
        _tmpBagsCounter = _cursor.getInt(_cursorIndexOfBagsCounter);
        _item.setBagsCounter(_tmpBagsCounter);
        final String _tmpOrderJobId;
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _tmpOrderJobId = null;
        } else {
          _tmpOrderJobId = _cursor.getString(_cursorIndexOfOrderJobId);
        }
        _item.setOrderJobId(_tmpOrderJobId);
        final boolean _tmpActivePoint;
        final int _tmp_activePoint;
        _tmp_activePoint = _cursor.getInt(_cursorIndexOfActivePoint);
        // Any nonzero stored value means active; save and updatePointStatus in this class write
        // only 1 or 0.
        _tmpActivePoint = _tmp_activePoint != 0;
        _item.setActivePoint(_tmpActivePoint);
        final int _tmpPointStatus;
        _tmpPointStatus = _cursor.getInt(_cursorIndexOfPointStatus);
        _item.setPointStatus(_tmpPointStatus);
        final String _tmpUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
          _tmpUpdatedTime = null;
        } else {
          _tmpUpdatedTime = _cursor.getString(_cursorIndexOfUpdatedTime);
        }
        _item.setUpdatedTime(_tmpUpdatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getOrderIdByPointId(final String poiId) {
    // There is no DISTINCT, so the list has one entry per matching row. A poiId stored under
    // orders J1 and J2 returns both ids, one stored twice under J1 returns J1 twice, and a null
    // poiId matches nothing.
    final String _sql = "SELECT orderJobId FROM tbl_order_point WHERE poiId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (poiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, poiId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderJobIds) {
    // The IN list gets one placeholder per id, so three ids produce IN (?,?,?). The statement is
    // compiled on each call rather than shared because its text depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tbl_order_point WHERE orderJobId IN (");
    // A null list throws NullPointerException here, before any SQL runs.
    final int _inputSizeOrderJobIds = orderJobIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeOrderJobIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderJobIds) {
      // A null element binds NULL, which matches no row because a comparison with NULL is never
      // true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // All matching rows are deleted in one transaction, so a failure leaves every point of every
    // listed order in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePointStatus(final String orderJobId, final String poiId, final int pointStatus, final boolean activePoint, final String updatedTime) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; the finally block releases it even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointStatus.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    if (poiId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, poiId);
    }
    _stmt.bindLong(3, pointStatus);
    final int _tmp_4 = activePoint ? 1 : 0;
    _stmt.bindLong(4, _tmp_4);
    if (updatedTime == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, updatedTime);
    }
    // If no row matches the orderJobId and poiId pair, the UPDATE changes nothing and reports no
    // error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointStatus.release(_stmt);
    }
  }

  @Override
  public void updatePointAttributes(final String orderJobId, final String updateDate, final String cash, final String cashType, final Integer status, final String phoneNumber, final String longitude, final String latitude, final String address, final String currency, final String customer, final String deliveryDate, final String details, final String poiId, final String price, final String doneTime) {
    __db.assertNotSuspendingTransaction();
    // Each argument is bound at the index matching its ?N number. A null argument writes NULL into
    // that column instead of leaving the stored value unchanged.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointAttributes.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    if (updateDate == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, updateDate);
    }
    if (cash == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, cash);
    }
    if (cashType == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, cashType);
    }
    // status is an Integer: null binds NULL, otherwise its unboxed value binds as a long.
    if (status == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindLong(5, status);
    }
    if (phoneNumber == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, phoneNumber);
    }
    if (longitude == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, longitude);
    }
    if (latitude == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, latitude);
    }
    if (address == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, address);
    }
    if (currency == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, currency);
    }
    if (customer == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, customer);
    }
    if (deliveryDate == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, deliveryDate);
    }
    if (details == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, details);
    }
    // poiId goes into the WHERE clause, not SET, so it selects which point of the order is
    // rewritten.
    if (poiId == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, poiId);
    }
    if (price == null) {
      _stmt.bindNull(15);
    } else {
      _stmt.bindString(15, price);
    }
    if (doneTime == null) {
      _stmt.bindNull(16);
    } else {
      _stmt.bindString(16, doneTime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointAttributes.release(_stmt);
    }
  }

  @Override
  public void updatePointAttributes(final String orderJobId, final String updateDate, final String cash, final String cashType, final Integer status, final String phoneNumber, final String address, final String currency, final String customer, final String deliveryDate, final String details, final String poiId, final String price, final String doneTime) {
    __db.assertNotSuspendingTransaction();
    // Uses the statement without coordinates, so every bind index after phoneNumber is two lower
    // than in the overload above.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePointAttributes_1.acquire();
    if (orderJobId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderJobId);
    }
    if (updateDate == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, updateDate);
    }
    if (cash == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, cash);
    }
    if (cashType == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, cashType);
    }
    if (status == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindLong(5, status);
    }
    if (phoneNumber == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, phoneNumber);
    }
    if (address == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, address);
    }
    if (currency == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, currency);
    }
    if (customer == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, customer);
    }
    if (deliveryDate == null) {
      _stmt.bindNull(10);
    } else {
      _stmt.bindString(10, deliveryDate);
    }
    if (details == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, details);
    }
    // Index 12 here is poiId, matching ?12 in the WHERE clause of this statement.
    if (poiId == null) {
      _stmt.bindNull(12);
    } else {
      _stmt.bindString(12, poiId);
    }
    if (price == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, price);
    }
    if (doneTime == null) {
      _stmt.bindNull(14);
    } else {
      _stmt.bindString(14, doneTime);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePointAttributes_1.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Shared DELETE statement, released in the finally block so the next deleteAll can reuse it.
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
   * Empty, because every Point column maps to a String, int, Integer or boolean that is bound
   * directly, so no TypeConverter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
