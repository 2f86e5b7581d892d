package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.entity.profile.BillModel;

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
 * Stores BillModel rows in tbl_bill_model. amount is a float column; type, image and currency are
 * nullable strings.
 */
public final class BillDao_Impl implements BillDao {
  private final v_2 __db;

  private final i_2<BillModel> __insertionAdapterOfBillModel;

  private final a0_2 __preparedStmtOfDeleteAll;

  private final a0_2 __preparedStmtOfDelete;

  public BillDao_Impl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillModel = new i_2<BillModel>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL, so an unsaved bill is not stored under key 0. A bill whose id
        // is already stored is replaced in place.
        return "INSERT OR REPLACE INTO `tbl_bill_model` (`id`,`type`,`amount`,`image`,`currency`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, BillModel value) {
        stmt.H(1, value.getId());
        if (value.getType() == null) {
          stmt.f0(2);
        } else {
          stmt.f(2, value.getType());
        }
        stmt.u(3, value.getAmount());
        if (value.getImage() == null) {
          stmt.f0(4);
        } else {
          stmt.f(4, value.getImage());
        }
        if (value.getCurrency() == null) {
          stmt.f0(5);
        } else {
          stmt.f(5, value.getCurrency());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new a0_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_bill_model";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new a0_2(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact id. This insert never writes an id of 0, so delete(0) matches no row
        // stored through it.
        final String _query = "DELETE FROM tbl_bill_model WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public void save(final BillModel billModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillModel.insert(billModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<BillModel> billModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All bills in the list are inserted inside one transaction.
      __insertionAdapterOfBillModel.insert(billModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // id is the only argument, bound at position 1 for the single ? in the query.
    _stmt.H(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.o();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, then returns the statement, both even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<BillModel> getAll() {
    final String _sql = "SELECT * FROM tbl_bill_model";
    final x_2 _statement = x_2.n(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfType = b_2.b(_cursor, "type");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfImage = b_2.b(_cursor, "image");
      final int _cursorIndexOfCurrency = b_2.b(_cursor, "currency");
      final List<BillModel> _result = new ArrayList<BillModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillModel _item;
        _item = new BillModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final float _tmpAmount;
        // amount is read with getFloat, so it carries float precision only, and sums built from it
        // can round.
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        _item.setCurrency(_tmpCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.t();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
