package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.notification.DriverNotification;
import com.braratro.ondemandonduty.db.DateTypeConverter;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of DriverNotificationDao over tbl_driver_notification.
 */
public final class DriverNotificationDao_Impl implements DriverNotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DriverNotification> __insertionAdapterOfDriverNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public DriverNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverNotification = new EntityInsertionAdapter<DriverNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tbl_driver_notification` (`id`,`type`,`message`,`displayOrderId`,`seen`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverNotification value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getDisplayOrderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayOrderId());
        }
        final int _tmp_5 = value.isSeen() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
        final Long _tmp_6 = DateTypeConverter.dateToTimestamp(value.getDate());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_6);
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_driver_notification SET message=?2 WHERE displayOrderId=?1";
        return _query;
      }
    };
  }

  @Override
  public void save(final DriverNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final String displayOrderId, final String message) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    if (displayOrderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, displayOrderId);
    }
    if (message == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, message);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
