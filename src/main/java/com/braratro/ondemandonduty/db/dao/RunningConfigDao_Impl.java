package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.order.OrderRunningConfig;

import db.a_2;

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
 * Reads and writes tbl_running_time. save stores one OrderRunningConfig per call, and reads look
 * it up by orderJobId.
 */
public final class RunningConfigDao_Impl implements RunningConfigDao {
  private final v_2 __db;

  private final i_2<OrderRunningConfig> __insertionAdapterOfOrderRunningConfig;

  private final a0_2 __preparedStmtOfDeleteAll;

  private final a0_2 __preparedStmtOfDeleteByOrderId;

  public RunningConfigDao_Impl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderRunningConfig = new i_2<OrderRunningConfig>(__db) {
      @Override
      public void bind(final f_2 statement,
          final OrderRunningConfig entity) {
        statement.H(1, entity.getId());
        if (entity.getOrderJobId() == null) {
          statement.f0(2);
        } else {
          statement.f(2, entity.getOrderJobId());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = entity.isShowRunningTime() ? 1 : 0;
        statement.H(3, _tmp);
        if (entity.getStartTime() == null) {
          statement.f0(4);
        } else {
          statement.f(4, entity.getStartTime());
        }
        if (entity.getOrderAssignedTime() == null) {
          statement.f0(5);
        } else {
          statement.f(5, entity.getOrderAssignedTime());
        }
        statement.H(6, entity.getTargetSOS());
        statement.H(7, entity.getTargetArriveAtStore());
        statement.H(8, entity.getTargetWaitAtStore());
        statement.H(9, entity.getTargetDriveTime());
      }

      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new config is stored without an explicit id. Any
        // other id, such as 12, is written as given, and a row that conflicts on a unique key is
        // replaced.
        return "INSERT OR REPLACE INTO `tbl_running_time` (`id`,`orderJobId`,`showRunningTime`,`startTime`,`orderAssignedTime`,`targetSOS`,`targetArriveAtStore`,`targetWaitAtStore`,`targetDriveTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new a0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_running_time";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new a0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_point_package WHERE orderJobId =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final OrderRunningConfig orderRunningConfig) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction. It is marked successful only if insert
    // returns without throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderRunningConfig.insert(orderRunningConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released in finally after
    // endTransaction, so it is handed back even on failure.
    final f_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByOrderId(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteByOrderId.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.f0(_argIndex);
    } else {
      _stmt.f(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrderId.release(_stmt);
    }
  }

  /**
   * Returns null when no row has this orderJobId, which includes a null orderJobId. If several
   * rows match, only the first is read.
   */
  @Override
  public OrderRunningConfig getRunningConfig(final String orderJobId) {
    final String _sql = "SELECT * FROM tbl_running_time WHERE orderJobId=?";
    final x_2 _statement = x_2.n(_sql, 1);
    int _argIndex = 1;
    if (orderJobId == null) {
      _statement.f0(_argIndex);
    } else {
      _statement.f(_argIndex, orderJobId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfOrderJobId = b_2.b(_cursor, "orderJobId");
      final int _cursorIndexOfShowRunningTime = b_2.b(_cursor, "showRunningTime");
      final int _cursorIndexOfStartTime = b_2.b(_cursor, "startTime");
      final int _cursorIndexOfOrderAssignedTime = b_2.b(_cursor, "orderAssignedTime");
      final int _cursorIndexOfTargetSOS = b_2.b(_cursor, "targetSOS");
      final int _cursorIndexOfTargetArriveAtStore = b_2.b(_cursor, "targetArriveAtStore");
      final int _cursorIndexOfTargetWaitAtStore = b_2.b(_cursor, "targetWaitAtStore");
      final int _cursorIndexOfTargetDriveTime = b_2.b(_cursor, "targetDriveTime");
      final OrderRunningConfig _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderRunningConfig();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _result.setOrderJobId(null);
        } else {
          _result.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final boolean _tmpShowRunningTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowRunningTime);
        // Any nonzero value reads as true, not only 1. For example, a stored 2 gives true.
        _tmpShowRunningTime = _tmp != 0;
        _result.setShowRunningTime(_tmpShowRunningTime);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _result.setStartTime(null);
        } else {
          _result.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        }
        if (_cursor.isNull(_cursorIndexOfOrderAssignedTime)) {
          _result.setOrderAssignedTime(null);
        } else {
          _result.setOrderAssignedTime(_cursor.getString(_cursorIndexOfOrderAssignedTime));
        }
        _result.setTargetSOS(_cursor.getInt(_cursorIndexOfTargetSOS));
        _result.setTargetArriveAtStore(_cursor.getInt(_cursorIndexOfTargetArriveAtStore));
        _result.setTargetWaitAtStore(_cursor.getInt(_cursorIndexOfTargetWaitAtStore));
        _result.setTargetDriveTime(_cursor.getInt(_cursorIndexOfTargetDriveTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  @Override
  public void deleteByOrderId(final List<String> orderId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tbl_order_point_package WHERE orderJobId IN (");
    final int _inputSize = orderId.size();
    a_2.b(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : orderId) {
      if (_item == null) {
        _stmt.f0(_argIndex);
      } else {
        _stmt.f(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
  }
}
