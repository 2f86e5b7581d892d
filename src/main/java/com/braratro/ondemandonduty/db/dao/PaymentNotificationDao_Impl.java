/*
 * Keeps payment notification rows in tbl_payment_notification. save inserts or replaces one
 * Notifications row, getByOrderId returns the rows of one order in a given notificationState,
 * lowest id first, and deleteAll empties the table. All three share one RoomDatabase; the insert
 * and delete statements are built once in the constructor and reused, while each lookup takes a
 * query from Room's pool and releases it. Writes run in transactions that roll back if the
 * statement throws, and each DAO method first asserts it is not inside a suspending transaction.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.payment.Notifications;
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

/**
 * Room-style implementation of PaymentNotificationDao over tbl_payment_notification.
 */
public final class PaymentNotificationDao_Impl implements PaymentNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notifications> __insertionAdapterOfNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifications = new EntityInsertionAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // There are nine columns and nine placeholders, and bind numbers them 1 to 9 in the same
        // order, so a column added here needs a matching bind index. nullif(?, 0) turns an id of 0
        // into NULL so SQLite assigns the key for an integer primary key, and OR REPLACE
        // overwrites a row with a clashing key.
        return "INSERT OR REPLACE INTO `tbl_payment_notification` (`id`,`orderId`,`orderNumber`,`orderCardPaymentConfig`,`paymentRequestID`,`paymentRequestDeviceID`,`paymentPartnerType`,`notificationState`,`createdTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        stmt.bindLong(1, value.getId());
        // Each String field binds NULL when unset, so nulls survive a save and getByOrderId reads
        // them back as null.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderNumber());
        }
        if (value.getOrderCardPaymentConfig() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderCardPaymentConfig());
        }
        if (value.getPaymentRequestID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentRequestID());
        }
        if (value.getPaymentRequestDeviceID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentRequestDeviceID());
        }
        if (value.getPaymentPartnerType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentPartnerType());
        }
        // notificationState is a primitive int, so it is always bound and never NULL; getByOrderId
        // matches it exactly.
        stmt.bindLong(8, value.getNotificationState());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(9);
        } else {
          // createdTime is kept as the String given, with no date parsing or conversion.
          stmt.bindString(9, value.getCreatedTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_payment_notification";
        return _query;
      }
    };
  }

  @Override
  public void save(final Notifications notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifications.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notifications> getByOrderId(final String orderId, final int notificationState) {
    // Both filters must match. For example, orderId "A1" with state 2 skips that order's rows in
    // state 1. A null orderId binds NULL, which equals nothing in SQL, so it yields an empty list.
    final String _sql = "SELECT * FROM tbl_payment_notification WHERE orderId=? AND notificationState=? ORDER BY id ASC";
    // Two arguments are declared, matching the two placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, notificationState);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once before the loop and throw if a column is absent
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfOrderCardPaymentConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "orderCardPaymentConfig");
      final int _cursorIndexOfPaymentRequestID = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequestID");
      final int _cursorIndexOfPaymentRequestDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequestDeviceID");
      final int _cursorIndexOfPaymentPartnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentPartnerType");
      final int _cursorIndexOfNotificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationState");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      // Sized from the row count so the list does not grow while filling.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notifications _item;
        // Built with the no-argument constructor and filled field by field through setters.
        _item = new Notifications();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        _item.setOrderNumber(_tmpOrderNumber);
        final String _tmpOrderCardPaymentConfig;
        if (_cursor.isNull(_cursorIndexOfOrderCardPaymentConfig)) {
          _tmpOrderCardPaymentConfig = null;
        } else {
          _tmpOrderCardPaymentConfig = _cursor.getString(_cursorIndexOfOrderCardPaymentConfig);
        }
        _item.setOrderCardPaymentConfig(_tmpOrderCardPaymentConfig);
        final String _tmpPaymentRequestID;
        if (_cursor.isNull(_cursorIndexOfPaymentRequestID)) {
          _tmpPaymentRequestID = null;
        } else {
          _tmpPaymentRequestID = _cursor.getString(_cursorIndexOfPaymentRequestID);
        }
        _item.setPaymentRequestID(_tmpPaymentRequestID);
        final String _tmpPaymentRequestDeviceID;
        if (_cursor.isNull(_cursorIndexOfPaymentRequestDeviceID)) {
          _tmpPaymentRequestDeviceID = null;
        } else {
          _tmpPaymentRequestDeviceID = _cursor.getString(_cursorIndexOfPaymentRequestDeviceID);
        }
        _item.setPaymentRequestDeviceID(_tmpPaymentRequestDeviceID);
        final String _tmpPaymentPartnerType;
        if (_cursor.isNull(_cursorIndexOfPaymentPartnerType)) {
          _tmpPaymentPartnerType = null;
        } else {
          _tmpPaymentPartnerType = _cursor.getString(_cursorIndexOfPaymentPartnerType);
        }
        _item.setPaymentPartnerType(_tmpPaymentPartnerType);
        final int _tmpNotificationState;
        _tmpNotificationState = _cursor.getInt(_cursorIndexOfNotificationState);
        _item.setNotificationState(_tmpNotificationState);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row regardless of order or state; the shared statement is released in finally
    // so later calls reuse it.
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
   * Empty because every field binds as a String, int or long directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
