/*
 * Writes shift alerts through one insert adapter and two shared statements, all built once in the
 * constructor. Every write runs inside its own transaction, which commits only if the statement
 * completes without throwing.
 */
package com.braratro.ondemandonduty.db.dao;

import com.braratro.ondemandonduty.db.entity.login.Alerts;
import java.util.Collections;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-style implementation of AlertsDao over tbl_alerts (key id).
 */
public final class AlertsDao_Impl implements AlertsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Alerts> __insertionAdapterOfAlerts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlertState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AlertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlerts = new EntityInsertionAdapter<Alerts>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving an alert whose id is already stored overwrites that row
        // instead of failing. Saving a refreshed list therefore updates existing alerts in place.
        return "INSERT OR REPLACE INTO `tbl_alerts` (`id`,`type`,`hour`,`state`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alerts value) {
        // Any getter that returns null is bound with bindNull, so the column stores SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getHour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHour());
        }
        // State is bound straight from getState with no null check.
        stmt.bindLong(4, value.getState());
      }
    };
    this.__preparedStmtOfUpdateAlertState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered, so id is bound at index 1 and state at index 2, whatever
        // their order in the text. For example, updateAlertState("a7", 2) runs SET state=2 WHERE
        // id='a7'.
        final String _query = "UPDATE tbl_alerts SET state=?2 WHERE id=?1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_alerts";
        return _query;
      }
    };
  }

  @Override
  public void saveAll(final List<Alerts> alerts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlerts.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlertState(final String id, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertState.acquire();
    // A null id is bound as NULL. Because id=NULL is never true in SQL, no row is updated.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    _stmt.bindLong(2, state);
    // The transaction opens only after binding. endTransaction in the finally block rolls back if
    // executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement after the transaction returns it to the shared slot, so the next
      // call can acquire it again.
      __preparedStmtOfUpdateAlertState.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every alert, whatever its state.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every bound column is a string or an integer, so no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
