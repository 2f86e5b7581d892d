/*
 * Stores and reads order rows of the tbl_order_detail table through Room, copying values between
 * table columns and OrderDetailResponse objects field by field. Writes go through objects built
 * once in the constructor: an insertion adapter that inserts or replaces a whole row, and
 * SharedSQLiteStatement holders for fixed UPDATE and DELETE statements. Each write borrows its
 * statement, binds it, runs it inside its own transaction and hands it back. Reads build a
 * RoomSQLiteQuery, adding one placeholder per list element where a list is passed, run it with
 * DBUtil.query and copy each cursor row into a new object. Some methods match rows on externalId
 * and others on orderJobId, so callers must pass the key that the method's SQL names, whatever the
 * parameter is called.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;

import com.braratro.ondemandonduty.db.DateTypeConverter;
import com.braratro.ondemandonduty.db.entity.order.OrderDetailResponse;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements OrderDao on top of one RoomDatabase. The instance holds no order data of its own,
 * only the database and its reusable statements, so each DAO call reads or writes the table
 * directly and sees the effects of earlier calls at once.
 */
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database that every statement and query runs against. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write, and DBUtil.query uses it
   * for each read.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the code that binds all 59 columns from an
   * OrderDetailResponse; save() is the only method here that uses it.
   */
  private final EntityInsertionAdapter<OrderDetailResponse> __insertionAdapterOfOrderDetailResponse;

  /**
   * Borrowed by deleteAll(); its statement clears every row of the table in one step.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Borrowed by updateOrderStatus(); sets statusName on the rows that match an orderJobId.
   * setOtherStateChange() runs the same SQL through a separate holder.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatus;

  /**
   * Borrowed by updateOrderAttributs(); one UPDATE rewrites 25 columns of the rows matching an
   * orderJobId, with the key as the 26th placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderAttributs;

  /**
   * Borrowed by setProcessStartTime(); unlike most updates here it matches rows on externalId, not
   * orderJobId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProcessStartTime;

  /**
   * Borrowed by setProcessCompletedTime(); like the start-time statement it matches rows on
   * externalId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProcessCompletedTime;

  /**
   * Borrowed by the single-key deleteByOrderId(). The list overload builds its own statement on
   * each call instead, because its placeholder count changes with the list size.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  /**
   * Borrowed by updateOrderPriority(); writes the text column priority, which has no part in the
   * priority list queries.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderPriority;

  /**
   * Borrowed by updateOrderSortingPriority(); writes orderPerDay, the integer that the with- and
   * without-priority list queries filter and sort on.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderSortingPriority;

  /**
   * Borrowed by updateSeenStatus(); stores the seen flag as 1 or 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeenStatus;

  /**
   * Borrowed by setOtherStateChange(); its SQL text is the same as that of the updateOrderStatus
   * holder, so the two methods have the same effect.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetOtherStateChange;

  /**
   * Borrowed by updateEstimateState(); writes the integer estimateAlarm column of matching rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimateState;

  /**
   * Borrowed by updateOrderPaymentDetail(); writes collectibleAmount, the float column, and leaves
   * the text column collectedAmount alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderPaymentDetail;

  /**
   * Borrowed by updateLocationEvent(); writes the integer locationEvent column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationEvent;

  /**
   * Borrowed by updateCollectedPayment(); writes collectedAmount, which the table holds as text.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCollectedPayment;

  /**
   * Borrowed by the two-argument updateDeviceIdStatus(); it matches on externalId alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceIdStatus;

  /**
   * Borrowed by the three-argument updateDeviceIdStatus(); a row changes only when both pamentType
   * and externalId match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceIdStatusByPayment;

  /**
   * Builds the insertion adapter and the sixteen statement holders, each tied to the same
   * database. A holder asks for its SQL through createQuery only when it first hands out a
   * statement, so building this object compiles nothing and does not touch the database yet.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs SQL with binding: createQuery supplies the INSERT text and bind copies an
    // entity into it. insert(), called from save(), borrows the compiled statement, calls bind
    // with the entity, runs it and hands the statement back.
    this.__insertionAdapterOfOrderDetailResponse = new EntityInsertionAdapter<OrderDetailResponse>(__db) {
      // The column list and the placeholder list both have 59 entries, and bind() fills
      // placeholders 1 to 59 in exactly this column order. Adding, removing or moving a column
      // means changing both the text here and the numbers in bind(), or values land in the wrong
      // columns.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that clashes on a unique key before inserting, so saving
        // an order whose key is already stored overwrites it instead of failing. The first
        // placeholder is wrapped in nullif(?, 0): an id of 0 reaches the table as NULL, which for
        // an integer primary key makes SQLite choose a new row id, while any other id targets the
        // row with that id.
        return "INSERT OR REPLACE INTO `tbl_order_detail` (`id`,`orderAction`,`customStatus`,`customer`,`dateAdd`,`description`,`destinationName`,`distance`,`externalId`,`isCod`,`isPhoto`,`isReturnItems`,`isSign`,`latitudeDestination`,`latitudeSource`,`longitudeDestination`,`longitudeSource`,`orderPerDay`,`pamentType`,`price`,`showScanner`,`sourceName`,`status`,`clientId`,`orderType`,`isPhotoOnPickup`,`additionalInformation`,`distanceShow`,`plannedKMS`,`actualKMS`,`timezone`,`packageID`,`whatsAppTemplate`,`statusName`,`orderJobId`,`processStartTime`,`processCompletedTime`,`priority`,`seen`,`estimateAlarm`,`createdAt`,`collectibleAmount`,`collectedAmount`,`country`,`locationEvent`,`showProofDocument`,`source`,`transportType`,`storeArrivalPin`,`isSignatureFile`,`ccod_partners`,`isEzetapOn`,`allowChangePaymentMethod`,`compliancePickupOn`,`complianceDeliveryOn`,`arrivedForPickupCheck`,`arrivedForPickupRadius`,`orderNumber`,`isDeviceIdCollect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field of the entity into its numbered placeholder. Reference-typed fields are
      // checked for null and sent with bindNull, primitive fields are bound directly, booleans
      // become 1 or 0, and createdAt goes through DateTypeConverter. Binding only fills the
      // statement; the row is written when insert() runs it afterwards.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderDetailResponse value) {
        // id is a primitive, so it is always bound; a value of 0 becomes NULL inside the SQL
        // through the nullif wrapper in the column list.
        stmt.bindLong(1, value.getId());
        // Every nullable text field follows this shape. A null value is sent with bindNull because
        // the framework's bindString does not accept null, and the column then holds SQL NULL,
        // which the read methods turn back into null.
        if (value.getOrderAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderAction());
        }
        if (value.getCustomStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomStatus());
        }
        if (value.getCustomer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomer());
        }
        if (value.getDateAdd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateAdd());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getDestinationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestinationName());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistance());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalId());
        }
        // Booleans are stored as integers: true goes in as 1 and false as 0. The read methods turn
        // any non-zero value back into true, so only 0 reads as false.
        final int _tmp;
        _tmp = value.getIsCod() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsPhoto() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsReturnItems() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsSign() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        if (value.getLatitudeDestination() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLatitudeDestination());
        }
        if (value.getLatitudeSource() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLatitudeSource());
        }
        if (value.getLongitudeDestination() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLongitudeDestination());
        }
        if (value.getLongitudeSource() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLongitudeSource());
        }
        // orderPerDay is an Integer, so null reaches the table as NULL. Such a row is left out of
        // both the with- and without-priority list queries, because their filters compare
        // orderPerDay with 0 and a NULL comparison is never true.
        if (value.getOrderPerDay() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOrderPerDay());
        }
        if (value.getPamentType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPamentType());
        }
        // price is a primitive float passed to bindDouble. Widening a float to a double is exact,
        // so a price of 12.5f is stored as 12.5 and getFloat reads it back as 12.5f.
        stmt.bindDouble(20, value.getPrice());
        // showScanner is a nullable Integer bound as a long rather than converted from a boolean,
        // so the column can hold NULL, 0, 1 or any other integer.
        if (value.getShowScanner() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getShowScanner());
        }
        if (value.getSourceName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSourceName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClientId());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOrderType());
        }
        // isPhotoOnPickup sits at position 26, between orderType and additionalInformation,
        // matching its place in the column list; it is turned into 1 or 0 like the other flags.
        final int _tmp_4;
        _tmp_4 = value.isPhotoOnPickup() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        if (value.getAdditionalInformation() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAdditionalInformation());
        }
        if (value.getDistanceShow() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDistanceShow());
        }
        if (value.getPlannedKMS() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPlannedKMS());
        }
        if (value.getActualKMS() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getActualKMS());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTimezone());
        }
        if (value.getPackageID() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPackageID());
        }
        if (value.getWhatsAppTemplate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWhatsAppTemplate());
        }
        if (value.getStatusName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getStatusName());
        }
        if (value.getOrderJobId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOrderJobId());
        }
        // Both process times are primitive longs and are always bound, so this path never stores
        // NULL in them; the column gets whatever the entity's field holds.
        stmt.bindLong(36, value.getProcessStartTime());
        stmt.bindLong(37, value.getProcessCompletedTime());
        if (value.getPriority() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPriority());
        }
        final int _tmp_5;
        _tmp_5 = value.isSeen() ? 1 : 0;
        stmt.bindLong(39, _tmp_5);
        // estimateAlarm is a primitive int and always bound; updateEstimateState() later rewrites
        // just this column by orderJobId.
        stmt.bindLong(40, value.getEstimateAlarm());
        final Long _tmp_6;
        // createdAt becomes a Long through DateTypeConverter.dateToTimestamp; a null result is
        // bound as NULL. getWeekAgoOrders() compares this stored number with a timestamp made by
        // the same converter.
        _tmp_6 = DateTypeConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp_6 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, _tmp_6);
        }
        // collectibleAmount is a float bound with bindDouble, while collectedAmount, next to it,
        // is text. updateOrderPaymentDetail() and updateCollectedPayment() write these two columns
        // separately.
        stmt.bindDouble(42, value.getCollectibleAmount());
        if (value.getCollectedAmount() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCollectedAmount());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCountry());
        }
        // locationEvent is a primitive int, always bound; updateLocationEvent() changes it later
        // by orderJobId.
        stmt.bindLong(45, value.getLocationEvent());
        final int _tmp_7;
        _tmp_7 = value.isShowProofDocument() ? 1 : 0;
        stmt.bindLong(46, _tmp_7);
        if (value.getSource() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSource());
        }
        if (value.getTransportType() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTransportType());
        }
        if (value.getStoreArrivalPin() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getStoreArrivalPin());
        }
        final int _tmp_8;
        _tmp_8 = value.isSignatureFile() ? 1 : 0;
        stmt.bindLong(50, _tmp_8);
        // ccod_partners is bound as text at position 51; its column name keeps the underscore,
        // unlike its neighbours.
        if (value.getCcod_partners() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCcod_partners());
        }
        final int _tmp_9;
        _tmp_9 = value.isEzetapOn() ? 1 : 0;
        stmt.bindLong(52, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isAllowChangePaymentMethod() ? 1 : 0;
        stmt.bindLong(53, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCompliancePickupOn() ? 1 : 0;
        stmt.bindLong(54, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isComplianceDeliveryOn() ? 1 : 0;
        stmt.bindLong(55, _tmp_12);
        if (value.getArrivedForPickupCheck() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getArrivedForPickupCheck());
        }
        // arrivedForPickupRadius is a primitive int bound at 57, between the text columns
        // arrivedForPickupCheck and orderNumber.
        stmt.bindLong(57, value.getArrivedForPickupRadius());
        if (value.getOrderNumber() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getOrderNumber());
        }
        final int _tmp_13;
        // isDeviceIdCollect fills the last placeholder, 59; both updateDeviceIdStatus() overloads
        // later change this flag in place without a full save.
        _tmp_13 = value.isDeviceIdCollect() ? 1 : 0;
        stmt.bindLong(59, _tmp_13);
      }
    };
    // DELETE with no WHERE clause: every row goes, whatever its status or key.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_detail";
        return _query;
      }
    };
    // A NULL orderJobId bound here matches no row, because orderJobId = NULL is never true in SQL.
    this.__preparedStmtOfUpdateOrderStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET statusName = ? WHERE orderJobId=?";
        return _query;
      }
    };
    // Placeholders 1 to 25 are the SET values in this order and 26 is the WHERE key;
    // updateOrderAttributs() binds by these positions, not by its own parameter order. Columns
    // missing from the list, such as statusName, externalId, orderJobId, the process times and
    // createdAt, keep their stored values.
    this.__preparedStmtOfUpdateOrderAttributs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET description =?, dateAdd=?, orderAction=?,status=?,customer=?,customStatus=?, destinationName=?,distance=?,isCod=?,isPhoto =?,isReturnItems=?,isSign=? ,latitudeDestination=?,latitudeSource=?,longitudeDestination=?,longitudeSource=?,orderPerDay=?,pamentType=?,price=?,showScanner=?,sourceName=?, transportType=?, distanceShow=?, plannedKMS=?, actualKMS=? WHERE orderJobId=?";
        return _query;
      }
    };
    // Start time and statusName change in one statement, so a row never shows the new time with
    // the old status or the other way round.
    this.__preparedStmtOfSetProcessStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET processStartTime = ?, statusName=? WHERE externalId=?";
        return _query;
      }
    };
    // Same shape as the start-time statement, with processCompletedTime as the first SET column;
    // the key is again externalId.
    this.__preparedStmtOfSetProcessCompletedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET processCompletedTime = ?, statusName=? WHERE externalId=?";
        return _query;
      }
    };
    // Removes every row whose orderJobId equals the bound value; if several rows share that value,
    // all of them go in one call.
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_order_detail WHERE orderJobId =?";
        return _query;
      }
    };
    // priority is a text column here and is separate from orderPerDay, which decides where an
    // order appears in the priority lists.
    this.__preparedStmtOfUpdateOrderPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET priority = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // orderPerDay is what getOrderListWithPriorities() requires to be above 0 and sorts by, so
    // this statement can move an order between the with- and without-priority lists.
    this.__preparedStmtOfUpdateOrderSortingPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET orderPerDay = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Only the seen column changes; the value arrives as 1 or 0.
    this.__preparedStmtOfUpdateSeenStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET seen = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Same SQL text as the updateOrderStatus statement, kept in its own holder, so
    // setOtherStateChange() and updateOrderStatus() change the table in the same way.
    this.__preparedStmtOfSetOtherStateChange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET statusName = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // estimateAlarm is an integer column; the value is stored as given, with no range check.
    this.__preparedStmtOfUpdateEstimateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET estimateAlarm = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Writes collectibleAmount, the float column, from a float argument bound as a double.
    this.__preparedStmtOfUpdateOrderPaymentDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET collectibleAmount = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Writes the integer locationEvent of the rows matching an orderJobId.
    this.__preparedStmtOfUpdateLocationEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET locationEvent = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Writes collectedAmount as text. getCollectedAmount() reads the column back, but looks rows
    // up by externalId instead of orderJobId.
    this.__preparedStmtOfUpdateCollectedPayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET collectedAmount = ?  WHERE orderJobId=?";
        return _query;
      }
    };
    // Keyed on externalId, like the start and completion time statements, rather than on
    // orderJobId.
    this.__preparedStmtOfUpdateDeviceIdStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET isDeviceIdCollect = ?  WHERE externalId=?";
        return _query;
      }
    };
    // Both conditions must hold, so a row whose pamentType is NULL is never changed, and a null
    // paymentMethod argument changes no row.
    this.__preparedStmtOfUpdateDeviceIdStatusByPayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_order_detail SET isDeviceIdCollect = ?  WHERE pamentType=? AND externalId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one order row, or replaces the row it clashes with. The adapter does the binding and
   * running; the explicit transaction makes the write all-or-nothing, and setTransactionSuccessful
   * is reached only when insert returns, so an exception ends the transaction without committing.
   * endTransaction in finally keeps Room's transaction nesting balanced on both paths.
   */
  @Override
  public void save(final OrderDetailResponse OrderDetailResponse) {
    // Room's check that this blocking call is not running inside a suspending transaction; it
    // fails before any statement is borrowed or any transaction is begun.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderDetailResponse.insert(OrderDetailResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one statement. The statement is borrowed before the transaction begins and
   * handed back in the finally block after the transaction ends, so it returns to the holder even
   * when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the holder's cached statement when no other caller has it, and otherwise
    // compiles a new one; release in the finally block lets the cached one serve the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This line is skipped if executeUpdateDelete() throws, so the transaction ends without the
      // success mark.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after endTransaction, so the next deleteAll() call can reuse the same compiled
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Sets statusName on every row whose orderJobId matches. Values are bound in the SQL's
   * placeholder order: the new status at 1, the key at 2, although the parameters have the same
   * order here. When no row matches, nothing changes and no error is raised, because the
   * affected-row count from executeUpdateDelete is ignored.
   */
  @Override
  public void updateOrderStatus(final String statusName, final String orderJobId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatus.acquire();
    // Binding happens before the transaction begins; the bound values stay on the statement until
    // executeUpdateDelete runs it.
    int _argIndex = 1;
    // A null status is written as NULL, so the row then has no status and falls out of every
    // statusName IN (...) query.
    if (statusName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusName);
    }
    _argIndex = 2;
    // A null key binds NULL, which equals nothing, so the update then touches no row.
    if (orderJobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderJobId);
    }
    // The single UPDATE runs in its own transaction; success is marked only after
    // executeUpdateDelete returns, so an exception ends it without committing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderStatus.release(_stmt);
    }
  }

  /**
   * Rewrites the descriptive fields of existing orders matching orderJobId in one UPDATE. Unlike
   * save(), it never inserts: if no row has that orderJobId, nothing happens. The key is the first
   * parameter but is bound last, at 26, because the SQL puts its WHERE clause after the 25 SET
   * values. Each nullable argument that is null is written as NULL, clearing the stored value
   * rather than keeping it.
   */
  @Override
  public void updateOrderAttributs(final String orderJobId, final String description,
      final String dateAdd, final String orderAction, final String status,
      final String customer, final String customStatus, final String destinationName,
      final String distance, final Boolean isCod, final Boolean isPhoto,
      final Boolean isReturnItems, final Boolean isSign, final String latitudeDestination,
      final String latitudeSource, final String longitudeDestination,
      final String longitudeSource, final Integer orderPerDay, final String pamentType,
      final float price, final Integer showScanner, final String sourceName,
      final String transportType, final String distanceShow, final String plannedKMS,
      final String actualKMS) {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the attribute holder and handed back in the finally block at the end of the
    // method.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderAttributs.acquire();
    // Positions from here follow the SET list: description is 1, dateAdd 2, orderAction 3, and so
    // on up to actualKMS at 25.
    int _argIndex = 1;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 2;
    if (dateAdd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateAdd);
    }
    _argIndex = 3;
    if (orderAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderAction);
    }
    // status at 4 is a different column from statusName; this method leaves statusName, the column
    // the list queries filter on, unchanged.
    _argIndex = 4;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 5;
    if (customer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customer);
    }
    _argIndex = 6;
    if (customStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customStatus);
    }
    _argIndex = 7;
    if (destinationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, destinationName);
    }
    _argIndex = 8;
    if (distance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, distance);
    }
    // The Boolean arguments are objects, so they have three states: null becomes SQL NULL, true 1
    // and false 0. A NULL stored this way is later read with getInt and compared with 0, with no
    // null check on the read side.
    _argIndex = 9;
    final Integer _tmp;
    if (isCod == null) {
      _tmp = null;
    } else {
      _tmp = isCod ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // isPhoto at 10 gets the same three-state handling as isCod, and so do isReturnItems at 11 and
    // isSign at 12.
    _argIndex = 10;
    final Integer _tmp_1;
    if (isPhoto == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isPhoto ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 11;
    final Integer _tmp_2;
    if (isReturnItems == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = isReturnItems ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 12;
    final Integer _tmp_3;
    if (isSign == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = isSign ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 13;
    if (latitudeDestination == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitudeDestination);
    }
    _argIndex = 14;
    if (latitudeSource == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, latitudeSource);
    }
    _argIndex = 15;
    if (longitudeDestination == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longitudeDestination);
    }
    _argIndex = 16;
    if (longitudeSource == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, longitudeSource);
    }
    // orderPerDay at 17 may be null here; writing null leaves the order out of both the with- and
    // without-priority lists until a number is stored again.
    _argIndex = 17;
    if (orderPerDay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, orderPerDay);
    }
    _argIndex = 18;
    if (pamentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pamentType);
    }
    // price is a primitive float, so unlike the other values it cannot be null and is always
    // written, widened exactly to a double.
    _argIndex = 19;
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 20;
    // showScanner at 20 is an Integer bound as a long, with null written as NULL.
    if (showScanner == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, showScanner);
    }
    _argIndex = 21;
    if (sourceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sourceName);
    }
    // transportType at 22 is the column getFoodOrderByStatus() filters on, so changing it here can
    // move the order into or out of that query's result.
    _argIndex = 22;
    if (transportType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transportType);
    }
    _argIndex = 23;
    if (distanceShow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, distanceShow);
    }
    _argIndex = 24;
    if (plannedKMS == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, plannedKMS);
    }
    _argIndex = 25;
    if (actualKMS == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actualKMS);
    }
    // The key goes last: with 25 SET placeholders before it, orderJobId is placeholder 26.
    _argIndex = 26;
    if (orderJobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderJobId);
    }
    // The bound statement runs in a transaction of its own, committed only if executeUpdateDelete
    // returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderAttributs.release(_stmt);
    }
  }

  /**
   * Records a start time and a new statusName together for rows whose externalId matches.
   * externalId is the first parameter but placeholder 3, after the time at 1 and the status at 2.
   * The time is a primitive long, so it is always written, and no other column changes.
   */
  @Override
  public void setProcessStartTime(final String externalId, final long startTime,
      final String statusName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProcessStartTime.acquire();
    int _argIndex = 1;
    // startTime is stored as given; no unit conversion or range check happens here.
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    if (statusName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusName);
    }
    // externalId fills the WHERE placeholder; null matches no row, so the call then changes
    // nothing.
    _argIndex = 3;
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    // Like the other updates, this single statement gets its own transaction and commits only if
    // it runs without an exception.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProcessStartTime.release(_stmt);
    }
  }

  /**
   * Same as setProcessStartTime() but for processCompletedTime. The two time columns are written
   * independently, so completing an order neither checks nor clears its start time.
   */
  @Override
  public void setProcessCompletedTime(final String externalId, final long processCompletedTime,
      final String statusName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProcessCompletedTime.acquire();
    int _argIndex = 1;
    // The completion time is a primitive long, so it is always written and never stored as NULL
    // through this method.
    _stmt.bindLong(_argIndex, processCompletedTime);
    _argIndex = 2;
    if (statusName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusName);
    }
    _argIndex = 3;
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetProcessCompletedTime.release(_stmt);
    }
  }

  /**
   * Deletes every row whose orderJobId equals orderId; the parameter is named for an order id but
   * the SQL compares it with orderJobId. A null argument deletes nothing.
   */
  @Override
  public void deleteByOrderId(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
    int _argIndex = 1;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    // The delete is committed only when executeUpdateDelete returns, and the statement goes back
    // to its holder in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrderId.release(_stmt);
    }
  }

  /**
   * Writes the text priority of rows matching orderJobId. The key is the first parameter, but
   * binding puts the priority at 1 and the key at 2, as the SQL lists them.
   */
  @Override
  public void updateOrderPriority(final String orderId, final String priority) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderPriority.acquire();
    int _argIndex = 1;
    if (priority == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, priority);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderPriority.release(_stmt);
    }
  }

  /**
   * Sets orderPerDay, the integer that the priority lists use. A value above 0 puts the order in
   * getOrderListWithPriorities(); 0 or below moves it to the without-priority lists. For example,
   * storing 3 places the order after those holding 1 and 2 in the ascending priority list.
   */
  @Override
  public void updateOrderSortingPriority(final String orderId, final int priority) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderSortingPriority.acquire();
    int _argIndex = 1;
    // priority is a primitive int, bound directly as a long at placeholder 1, so this method
    // cannot write NULL into orderPerDay.
    _stmt.bindLong(_argIndex, priority);
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderSortingPriority.release(_stmt);
    }
  }

  /**
   * Sets the seen flag of rows matching orderJobId; true is written as 1 and false as 0.
   */
  @Override
  public void updateSeenStatus(final String orderId, final boolean isSeen) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeenStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The read side treats any non-zero value as seen, so only a stored 0 reads as unseen.
    _tmp = isSeen ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeenStatus.release(_stmt);
    }
  }

  /**
   * Sets statusName by orderJobId, with the same SQL and binding order as updateOrderStatus():
   * orderStatus at 1, orderId at 2.
   */
  @Override
  public void setOtherStateChange(final String orderId, final String orderStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOtherStateChange.acquire();
    int _argIndex = 1;
    if (orderStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderStatus);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOtherStateChange.release(_stmt);
    }
  }

  /**
   * Writes stateOfEstimate into estimateAlarm for rows matching orderJobId; the int is stored
   * unchanged at placeholder 1.
   */
  @Override
  public void updateEstimateState(final String orderId, final int stateOfEstimate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEstimateState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, stateOfEstimate);
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEstimateState.release(_stmt);
    }
  }

  /**
   * Writes the float amount into collectibleAmount for rows matching orderJobId. bindDouble widens
   * the float exactly, so 249.99f is stored as the double nearest that float, about 249.99000549,
   * and getFloat reads back 249.99f.
   */
  @Override
  public void updateOrderPaymentDetail(final String orderId, final float amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderPaymentDetail.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderPaymentDetail.release(_stmt);
    }
  }

  /**
   * Writes locationEvent by orderJobId; the int goes to placeholder 1 and the key to 2.
   */
  @Override
  public void updateLocationEvent(final String orderId, final int locationEvent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationEvent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locationEvent);
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationEvent.release(_stmt);
    }
  }

  /**
   * Stores amount as text in collectedAmount for rows matching orderJobId; a null amount clears
   * the column to NULL. getCollectedAmount() reads this column back, but finds the row by
   * externalId.
   */
  @Override
  public void updateCollectedPayment(final String orderId, final String amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCollectedPayment.acquire();
    int _argIndex = 1;
    if (amount == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, amount);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCollectedPayment.release(_stmt);
    }
  }

  /**
   * Sets isDeviceIdCollect, as 1 or 0, on rows whose externalId matches; no other column is
   * checked.
   */
  @Override
  public void updateDeviceIdStatus(final String externalId, final boolean isCollect) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceIdStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCollect ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceIdStatus.release(_stmt);
    }
  }

  /**
   * Overload that also requires pamentType to equal paymentMethod. The flag is placeholder 1,
   * paymentMethod 2 and externalId 3, although the flag is the middle parameter and paymentMethod
   * the first. When the stored payment type differs, the call changes nothing and reports nothing.
   */
  @Override
  public void updateDeviceIdStatus(final String paymentMethod, final boolean isCollect,
      final String externalId) {
    __db.assertNotSuspendingTransaction();
    // Uses its own holder, separate from the two-argument overload's, because the SQL text
    // differs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceIdStatusByPayment.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isCollect ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (paymentMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentMethod);
    }
    _argIndex = 3;
    if (externalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceIdStatusByPayment.release(_stmt);
    }
  }

  /**
   * Returns the order whose externalId equals orderId, or null when none matches. Only the first
   * cursor row is used, so when several rows share an externalId the rest are ignored, and which
   * one comes first is not fixed because the SQL has no ORDER BY.
   */
  @Override
  public OrderDetailResponse getOrderById(final String orderId) {
    final String _sql = "SELECT * FROM tbl_order_detail WHERE externalId=?";
    // Borrows a pooled query object sized for one argument; release() in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, and externalId = NULL matches nothing, so the method then returns
    // null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // The guard runs after binding but before the query reaches the database.
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading a wrong field, and SELECT * works whatever order the table's
      // columns are in.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      final OrderDetailResponse _result;
      // moveToFirst returns false on an empty cursor, which is how a missing order becomes a null
      // result.
      if (_cursor.moveToFirst()) {
        _result = new OrderDetailResponse();
        // id is read with getInt and has no null check.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Text columns are checked with isNull first, so a stored NULL becomes a null field and
        // any other value is read as a string.
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _result.setOrderAction(null);
        } else {
          _result.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _result.setCustomStatus(null);
        } else {
          _result.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _result.setCustomer(null);
        } else {
          _result.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _result.setDateAdd(null);
        } else {
          _result.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.setDescription(null);
        } else {
          _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _result.setDestinationName(null);
        } else {
          _result.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _result.setDistance(null);
        } else {
          _result.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _result.setExternalId(null);
        } else {
          _result.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        // Flags are read as int and compared with 0, so 1, 2 or -1 all read as true and only 0 as
        // false.
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _result.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _result.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _result.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _result.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _result.setLatitudeDestination(null);
        } else {
          _result.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _result.setLatitudeSource(null);
        } else {
          _result.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _result.setLongitudeDestination(null);
        } else {
          _result.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _result.setLongitudeSource(null);
        } else {
          _result.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        // orderPerDay stays null in the object when the column is NULL, which keeps "no value"
        // distinct from 0.
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _result.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _result.setPamentType(null);
        } else {
          _result.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        // price has no null check because the entity field is a primitive float; getFloat narrows
        // the stored double back to a float.
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        // showScanner keeps a NULL column as a null Integer, like orderPerDay.
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _result.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _result.setSourceName(null);
        } else {
          _result.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.setStatus(null);
        } else {
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _result.setClientId(null);
        } else {
          _result.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.setOrderType(null);
        } else {
          _result.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _result.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _result.setAdditionalInformation(null);
        } else {
          _result.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _result.setDistanceShow(null);
        } else {
          _result.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _result.setPlannedKMS(null);
        } else {
          _result.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _result.setActualKMS(null);
        } else {
          _result.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _result.setTimezone(null);
        } else {
          _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _result.setPackageID(null);
        } else {
          _result.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _result.setWhatsAppTemplate(null);
        } else {
          _result.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        // statusName is the column most list queries select on, and is read here like any other
        // text column.
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _result.setStatusName(null);
        } else {
          _result.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _result.setOrderJobId(null);
        } else {
          _result.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        // The two process times are read with getLong and no null check, matching their primitive
        // fields.
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _result.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _result.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _result.setPriority(null);
        } else {
          _result.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _result.setSeen(_tmpIsSeen);
        // estimateAlarm is read straight into a primitive int with no null check.
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _result.setEstimateAlarm(_tmpEstimateAlarm);
        // createdAt is read as a nullable Long and passed to DateTypeConverter.fromTimestamp, the
        // reverse of the conversion used when saving.
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        // collectibleAmount is a primitive float read with getFloat; collectedAmount just below
        // stays text.
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _result.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _result.setCollectedAmount(null);
        } else {
          _result.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _result.setCountry(null);
        } else {
          _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        // locationEvent is read into a primitive int, the same column updateLocationEvent()
        // writes.
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _result.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _result.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.setSource(null);
        } else {
          _result.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _result.setTransportType(null);
        } else {
          _result.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _result.setStoreArrivalPin(null);
        } else {
          _result.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _result.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _result.setCcod_partners(null);
        } else {
          _result.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _result.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _result.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _result.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _result.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _result.setArrivedForPickupCheck(null);
        } else {
          _result.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        // arrivedForPickupRadius is read into a primitive int without a null check.
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _result.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _result.setOrderNumber(null);
        } else {
          _result.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        // isDeviceIdCollect is the last mapped column; any non-zero stored value gives true.
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _result.setDeviceIdCollect(_tmpIsDeviceIdCollect);
      } else {
        // No row matched, so callers must be ready for a null order.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then release() is called on the statement, on both the return path and
      // any exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every order whose externalId appears in the list. The SQL is built per call with one ?
   * per element, so three ids give IN (?,?,?) with the ids bound at 1, 2 and 3. Repeating an id
   * adds a placeholder but no extra row, since IN only tests membership. Row order is whatever
   * SQLite returns, as there is no ORDER BY, and a null list throws on size().
   */
  @Override
  public List<OrderDetailResponse> getOrderById(final List<String> orderId) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE externalId IN (");
    final int _inputSize = orderId.size();
    // appendPlaceholders writes the given number of question marks separated by commas; for an
    // empty list it writes none, and IN () in SQLite matches no row, so the result is then an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in iteration order starting at 1; a null element binds NULL, which can
    // never satisfy IN.
    for (String _item : orderId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The guard is checked after all ids are bound and just before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per call, not once per row, and reused for every row in
      // the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      // The list is sized from the cursor's row count, so adding the rows never has to grow it.
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, and an empty cursor
      // skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        // A new object per row; no instance is shared between rows of the result.
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        // externalId, the lookup key of this query, is still mapped from the column, so each
        // returned object carries the id it matched.
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // A NULL createdAt hands a null Long to DateTypeConverter.fromTimestamp, the same path as
        // in the single-order lookup.
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // The finished object is appended, keeping the cursor's row order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including an exception thrown
      // while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all orders whose statusName is in the given list, in no set order; each row is mapped
   * the same way as in the id lookups. For a list of two statuses, two placeholders are built and
   * bound at 1 and 2, and an empty list gives an empty result.
   */
  @Override
  public List<OrderDetailResponse> getOrderByStatus(final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Unlike getOrderList(List), this query adds no ORDER BY after the closing parenthesis.
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element binds NULL, which matches no row, not even rows whose statusName is NULL.
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs once; all rows are then read from the same cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      // Same pre-sizing from the row count as in the other list reads.
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        // Boolean columns are decoded as in the single-order read: non-zero is true.
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        // statusName is mapped back, so each object shows which of the requested statuses it
        // matched.
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // createdAt goes through DateTypeConverter.fromTimestamp, with a null Long when the column
        // is NULL.
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Rows are appended in cursor order, which the SQL leaves unspecified.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cleanup runs whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same status filter as getOrderByStatus(), but sorted by dateAdd in descending order. dateAdd
   * is written with bindString, so the sort compares text, and rows come out in date order only
   * when the stored strings sort that way.
   */
  @Override
  public List<OrderDetailResponse> getOrderList(final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The closing parenthesis and the ORDER BY are appended after the placeholders, so the sort
    // covers the whole filtered set.
    _stringBuilder.append(") ORDER BY dateAdd DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses fill placeholders 1 to n; the ORDER BY adds no argument.
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        // dateAdd, this query's sort key, is mapped as a nullable string; rows with NULL dateAdd
        // come last in DESC order, because SQLite ranks NULL below every other value.
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        // orderPerDay plays no part in this query, so rows with any value, NULL included, can
        // appear.
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Appended in the dateAdd DESC order the query produced.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orders in the given statuses that have a positive orderPerDay, lowest first. With
   * stored values 2, 5, 1, 0 and NULL, the result holds the orders with 1, 2 and 5 in that order;
   * 0 belongs to getOrderListWithoutPriorities() and NULL to neither list. Equal orderPerDay
   * values have no defined order among themselves, since the SQL sorts on that column alone.
   */
  @Override
  public List<OrderDetailResponse> getOrderListWithPriorities(final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // orderPerDay > 0 is not true for NULL, so orders without a value stay out.
    _stringBuilder.append(") AND orderPerDay > 0 ORDER BY orderPerDay ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only the statuses are bound; the 0 in the filter is part of the SQL text.
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        // orderPerDay is still read with a null check, though the WHERE clause means every row
        // here holds a value above 0.
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Appended in ascending orderPerDay order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of getOrderListWithPriorities(): orders in the given statuses whose orderPerDay is
   * 0 or below, sorted by dateAdd descending. NULL orderPerDay passes neither filter, so such
   * orders appear in neither list, and a caller that joins the two lists gets only rows that hold
   * a value.
   */
  @Override
  public List<OrderDetailResponse> getOrderListWithoutPriorities(final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // <= 0 here and > 0 in the other method split the non-null values without overlap: 0 and -1
    // land here, 1 and above there.
    _stringBuilder.append(") AND orderPerDay <= 0 ORDER BY dateAdd DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses are bound from 1; the threshold and sort need no arguments.
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        // dateAdd is the sort key here and, being stored as text, sorts as text.
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        // Rows here hold 0 or a negative number in orderPerDay, never NULL, because of the WHERE
        // clause; the null check still runs.
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Order follows dateAdd DESC, with NULL dateAdd last.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getOrderListWithoutPriorities(), sorted by dateAdd ascending instead, so the
   * lowest dateAdd text comes first and rows with NULL dateAdd come before all others.
   */
  @Override
  public List<OrderDetailResponse> getOrderListWithoutPrioritiesReverted(
      final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only the sort direction differs from the other without-priority query; the orderPerDay
    // filter is the same.
    _stringBuilder.append(") AND orderPerDay <= 0 ORDER BY dateAdd ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      // Pre-sized to the row count, as in the other list reads.
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        // dateAdd decides this result's order; it is mapped like the other text columns.
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Appended lowest dateAdd first, in cursor order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the externalId of each order whose statusName is in the list. Values are kept as
   * found: two rows with the same externalId give two entries, and a NULL externalId gives a null
   * entry.
   */
  @Override
  public List<String> getOrderIdByStatus(final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Only one column is selected, so no name lookups are needed and the value is read from index
    // 0.
    _stringBuilder.append("SELECT externalId FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count; an empty status list produces IN () and an empty result.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // Column 0 is externalId; NULL becomes a null list element rather than being skipped.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orderJobId for every order whose statusName is not the given one. NOT IN with one
   * placeholder is the same test as !=, so rows with a NULL status are left out, since NULL NOT IN
   * (x) is NULL rather than true. A null argument makes the test NULL for every row, so the list
   * then comes back empty.
   */
  @Override
  public List<String> getOrderJobId(final String statusName) {
    // The SQL text is fixed, so a one-argument pooled query is borrowed directly.
    final String _sql = "SELECT orderJobId FROM tbl_order_detail WHERE statusName NOT IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (statusName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL orderJobId becomes a null element of the returned list.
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

  /**
   * Returns orderJobId for the orders whose statusName is one of the given strings. Each element
   * of externalIds is compared with statusName, not with externalId, because that is the column
   * the SQL names.
   */
  @Override
  public List<String> getOrderJobIds(final List<String> externalIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT orderJobId FROM tbl_order_detail WHERE statusName IN (");
    final int _inputSize = externalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound from 1 in list order, one per placeholder.
    for (String _item : externalIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        // orderJobId NULL is kept as a null element.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose orderJobId is in the list, in one statement and one transaction.
   * Because the placeholder count depends on the list, the SQL is compiled on each call with
   * compileStatement instead of coming from a shared holder. An empty list yields IN (), which
   * deletes nothing.
   */
  @Override
  public void deleteByOrderId(final List<String> externalIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM tbl_order_detail WHERE orderJobId IN (");
    // One ? per element; for three ids the SQL ends IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, externalIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each element is bound from 1 upwards; a null element binds NULL and so removes nothing for
    // that slot.
    for (String _item : externalIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All the deletions commit together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns orders whose transportType equals the given value and whose statusName is in the list.
   * The single transport placeholder comes first, so the list starts at position 2: with statuses
   * [a, b] the SQL has three placeholders, transportType at 1, a at 2 and b at 3. A null
   * transportType matches no row.
   */
  @Override
  public List<OrderDetailResponse> getFoodOrderByStatus(final String transportType,
      final List<String> statusName) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The fixed placeholder is appended before the IN list, which is why list binding starts at 2.
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE transportType =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND statusName IN (");
    final int _inputSize = statusName.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed argument plus one per status.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (transportType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, transportType);
    }
    // Set to 2 so the statuses follow the transport type with no gap.
    _argIndex = 2;
    for (String _item : statusName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      // Pre-sized from the row count, as in the other list reads.
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        // transportType, this query's filter, is still mapped from the column, so each object
        // holds the value it was selected by.
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Appended in the order SQLite returns; no ORDER BY is applied.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the statusName of the first row whose orderJobId equals the argument. The argument is
   * named externalId but is compared with orderJobId. null comes back both when nothing matches
   * and when the stored status is NULL, so the return value alone does not tell the two apart.
   */
  @Override
  public String getOrderStatus(final String externalId) {
    final String _sql = "SELECT statusName FROM tbl_order_detail WHERE orderJobId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; with no match the else branch gives null.
      if (_cursor.moveToFirst()) {
        // A stored NULL status also yields null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the text collectedAmount of the first row whose externalId matches, or null when there
   * is no such row or no stored amount. The value is what save() or updateCollectedPayment() last
   * wrote, and the latter finds rows by orderJobId.
   */
  @Override
  public String getCollectedAmount(final String externalId) {
    final String _sql = "SELECT collectedAmount FROM tbl_order_detail WHERE externalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; later rows with the same externalId are ignored.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns orderJobId of every order whose createdAt is at or before the given date. The date
   * becomes a Long through DateTypeConverter.dateToTimestamp and is compared numerically with the
   * stored Long. Rows with NULL createdAt never qualify, and when the converter returns null for
   * the argument, no row qualifies.
   */
  @Override
  public List<String> getWeekAgoOrders(final Date date) {
    final String _sql = "SELECT orderJobId FROM tbl_order_detail WHERE createdAt<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp;
    // save() stores createdAt through the same converter, so both sides of <= use one encoding.
    _tmp = DateTypeConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from the row count; elements are null where orderJobId is NULL.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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

  /**
   * Returns orders whose externalId is in the list and whose statusName equals the given value.
   * Here the list comes first and the fixed value last: with three ids the SQL ends IN (?,?,?) AND
   * statusName=?, with the ids at 1 to 3 and the status at 4. An empty id list gives IN (), so
   * nothing matches whatever the status.
   */
  @Override
  public List<OrderDetailResponse> getOrderList(final String statusName,
      final List<String> externalIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM tbl_order_detail WHERE externalId IN (");
    final int _inputSize = externalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The fixed placeholder follows the list, so its index depends on the list size.
    _stringBuilder.append(") AND statusName=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : externalIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set to 1 plus the list size, the slot after the last id; after the loop _argIndex already
    // holds this value, so the two agree.
    _argIndex = 1 + _inputSize;
    // A null statusName binds NULL, and statusName = NULL is never true, so the result is then
    // empty.
    if (statusName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderAction = CursorUtil.getColumnIndexOrThrow(_cursor, "orderAction");
      final int _cursorIndexOfCustomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "customStatus");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDateAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdd");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalId");
      final int _cursorIndexOfIsCod = CursorUtil.getColumnIndexOrThrow(_cursor, "isCod");
      final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
      final int _cursorIndexOfIsReturnItems = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturnItems");
      final int _cursorIndexOfIsSign = CursorUtil.getColumnIndexOrThrow(_cursor, "isSign");
      final int _cursorIndexOfLatitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeDestination");
      final int _cursorIndexOfLatitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeSource");
      final int _cursorIndexOfLongitudeDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeDestination");
      final int _cursorIndexOfLongitudeSource = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeSource");
      final int _cursorIndexOfOrderPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPerDay");
      final int _cursorIndexOfPamentType = CursorUtil.getColumnIndexOrThrow(_cursor, "pamentType");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfShowScanner = CursorUtil.getColumnIndexOrThrow(_cursor, "showScanner");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfIsPhotoOnPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotoOnPickup");
      final int _cursorIndexOfAdditionalInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInformation");
      final int _cursorIndexOfDistanceShow = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceShow");
      final int _cursorIndexOfPlannedKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "plannedKMS");
      final int _cursorIndexOfActualKMS = CursorUtil.getColumnIndexOrThrow(_cursor, "actualKMS");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPackageID = CursorUtil.getColumnIndexOrThrow(_cursor, "packageID");
      final int _cursorIndexOfWhatsAppTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppTemplate");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOrderJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderJobId");
      final int _cursorIndexOfProcessStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processStartTime");
      final int _cursorIndexOfProcessCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "processCompletedTime");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfEstimateAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateAlarm");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfCollectibleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectibleAmount");
      final int _cursorIndexOfCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedAmount");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLocationEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "locationEvent");
      final int _cursorIndexOfShowProofDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "showProofDocument");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTransportType = CursorUtil.getColumnIndexOrThrow(_cursor, "transportType");
      final int _cursorIndexOfStoreArrivalPin = CursorUtil.getColumnIndexOrThrow(_cursor, "storeArrivalPin");
      final int _cursorIndexOfIsSignatureFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignatureFile");
      final int _cursorIndexOfCcodPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "ccod_partners");
      final int _cursorIndexOfIsEzetapOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEzetapOn");
      final int _cursorIndexOfAllowChangePaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "allowChangePaymentMethod");
      final int _cursorIndexOfCompliancePickupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "compliancePickupOn");
      final int _cursorIndexOfComplianceDeliveryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "complianceDeliveryOn");
      final int _cursorIndexOfArrivedForPickupCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupCheck");
      final int _cursorIndexOfArrivedForPickupRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivedForPickupRadius");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfIsDeviceIdCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeviceIdCollect");
      // Pre-sized to the row count, as in the other list reads.
      final List<OrderDetailResponse> _result = new ArrayList<OrderDetailResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderDetailResponse _item_1;
        _item_1 = new OrderDetailResponse();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfOrderAction)) {
          _item_1.setOrderAction(null);
        } else {
          _item_1.setOrderAction(_cursor.getString(_cursorIndexOfOrderAction));
        }
        if (_cursor.isNull(_cursorIndexOfCustomStatus)) {
          _item_1.setCustomStatus(null);
        } else {
          _item_1.setCustomStatus(_cursor.getString(_cursorIndexOfCustomStatus));
        }
        if (_cursor.isNull(_cursorIndexOfCustomer)) {
          _item_1.setCustomer(null);
        } else {
          _item_1.setCustomer(_cursor.getString(_cursorIndexOfCustomer));
        }
        if (_cursor.isNull(_cursorIndexOfDateAdd)) {
          _item_1.setDateAdd(null);
        } else {
          _item_1.setDateAdd(_cursor.getString(_cursorIndexOfDateAdd));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item_1.setDescription(null);
        } else {
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item_1.setDestinationName(null);
        } else {
          _item_1.setDestinationName(_cursor.getString(_cursorIndexOfDestinationName));
        }
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _item_1.setDistance(null);
        } else {
          _item_1.setDistance(_cursor.getString(_cursorIndexOfDistance));
        }
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _item_1.setExternalId(null);
        } else {
          _item_1.setExternalId(_cursor.getString(_cursorIndexOfExternalId));
        }
        final boolean _tmpIsCod;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCod);
        _tmpIsCod = _tmp != 0;
        _item_1.setIsCod(_tmpIsCod);
        final boolean _tmpIsPhoto;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoto);
        _tmpIsPhoto = _tmp_1 != 0;
        _item_1.setIsPhoto(_tmpIsPhoto);
        final boolean _tmpIsReturnItems;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturnItems);
        _tmpIsReturnItems = _tmp_2 != 0;
        _item_1.setIsReturnItems(_tmpIsReturnItems);
        final boolean _tmpIsSign;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSign);
        _tmpIsSign = _tmp_3 != 0;
        _item_1.setIsSign(_tmpIsSign);
        if (_cursor.isNull(_cursorIndexOfLatitudeDestination)) {
          _item_1.setLatitudeDestination(null);
        } else {
          _item_1.setLatitudeDestination(_cursor.getString(_cursorIndexOfLatitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLatitudeSource)) {
          _item_1.setLatitudeSource(null);
        } else {
          _item_1.setLatitudeSource(_cursor.getString(_cursorIndexOfLatitudeSource));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeDestination)) {
          _item_1.setLongitudeDestination(null);
        } else {
          _item_1.setLongitudeDestination(_cursor.getString(_cursorIndexOfLongitudeDestination));
        }
        if (_cursor.isNull(_cursorIndexOfLongitudeSource)) {
          _item_1.setLongitudeSource(null);
        } else {
          _item_1.setLongitudeSource(_cursor.getString(_cursorIndexOfLongitudeSource));
        }
        final Integer _tmpOrderPerDay;
        if (_cursor.isNull(_cursorIndexOfOrderPerDay)) {
          _tmpOrderPerDay = null;
        } else {
          _tmpOrderPerDay = _cursor.getInt(_cursorIndexOfOrderPerDay);
        }
        _item_1.setOrderPerDay(_tmpOrderPerDay);
        if (_cursor.isNull(_cursorIndexOfPamentType)) {
          _item_1.setPamentType(null);
        } else {
          _item_1.setPamentType(_cursor.getString(_cursorIndexOfPamentType));
        }
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final Integer _tmpShowScanner;
        if (_cursor.isNull(_cursorIndexOfShowScanner)) {
          _tmpShowScanner = null;
        } else {
          _tmpShowScanner = _cursor.getInt(_cursorIndexOfShowScanner);
        }
        _item_1.setShowScanner(_tmpShowScanner);
        if (_cursor.isNull(_cursorIndexOfSourceName)) {
          _item_1.setSourceName(null);
        } else {
          _item_1.setSourceName(_cursor.getString(_cursorIndexOfSourceName));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item_1.setStatus(null);
        } else {
          _item_1.setStatus(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _item_1.setClientId(null);
        } else {
          _item_1.setClientId(_cursor.getString(_cursorIndexOfClientId));
        }
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item_1.setOrderType(null);
        } else {
          _item_1.setOrderType(_cursor.getString(_cursorIndexOfOrderType));
        }
        final boolean _tmpIsPhotoOnPickup;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPhotoOnPickup);
        _tmpIsPhotoOnPickup = _tmp_4 != 0;
        _item_1.setPhotoOnPickup(_tmpIsPhotoOnPickup);
        if (_cursor.isNull(_cursorIndexOfAdditionalInformation)) {
          _item_1.setAdditionalInformation(null);
        } else {
          _item_1.setAdditionalInformation(_cursor.getString(_cursorIndexOfAdditionalInformation));
        }
        if (_cursor.isNull(_cursorIndexOfDistanceShow)) {
          _item_1.setDistanceShow(null);
        } else {
          _item_1.setDistanceShow(_cursor.getString(_cursorIndexOfDistanceShow));
        }
        if (_cursor.isNull(_cursorIndexOfPlannedKMS)) {
          _item_1.setPlannedKMS(null);
        } else {
          _item_1.setPlannedKMS(_cursor.getString(_cursorIndexOfPlannedKMS));
        }
        if (_cursor.isNull(_cursorIndexOfActualKMS)) {
          _item_1.setActualKMS(null);
        } else {
          _item_1.setActualKMS(_cursor.getString(_cursorIndexOfActualKMS));
        }
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _item_1.setTimezone(null);
        } else {
          _item_1.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
        }
        if (_cursor.isNull(_cursorIndexOfPackageID)) {
          _item_1.setPackageID(null);
        } else {
          _item_1.setPackageID(_cursor.getString(_cursorIndexOfPackageID));
        }
        if (_cursor.isNull(_cursorIndexOfWhatsAppTemplate)) {
          _item_1.setWhatsAppTemplate(null);
        } else {
          _item_1.setWhatsAppTemplate(_cursor.getString(_cursorIndexOfWhatsAppTemplate));
        }
        if (_cursor.isNull(_cursorIndexOfStatusName)) {
          _item_1.setStatusName(null);
        } else {
          _item_1.setStatusName(_cursor.getString(_cursorIndexOfStatusName));
        }
        if (_cursor.isNull(_cursorIndexOfOrderJobId)) {
          _item_1.setOrderJobId(null);
        } else {
          _item_1.setOrderJobId(_cursor.getString(_cursorIndexOfOrderJobId));
        }
        final long _tmpProcessStartTime;
        _tmpProcessStartTime = _cursor.getLong(_cursorIndexOfProcessStartTime);
        _item_1.setProcessStartTime(_tmpProcessStartTime);
        final long _tmpProcessCompletedTime;
        _tmpProcessCompletedTime = _cursor.getLong(_cursorIndexOfProcessCompletedTime);
        _item_1.setProcessCompletedTime(_tmpProcessCompletedTime);
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _item_1.setPriority(null);
        } else {
          _item_1.setPriority(_cursor.getString(_cursorIndexOfPriority));
        }
        final boolean _tmpIsSeen;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp_5 != 0;
        _item_1.setSeen(_tmpIsSeen);
        final int _tmpEstimateAlarm;
        _tmpEstimateAlarm = _cursor.getInt(_cursorIndexOfEstimateAlarm);
        _item_1.setEstimateAlarm(_tmpEstimateAlarm);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item_1.setCreatedAt(DateTypeConverter.fromTimestamp(_tmpCreatedAt));
        final float _tmpCollectibleAmount;
        _tmpCollectibleAmount = _cursor.getFloat(_cursorIndexOfCollectibleAmount);
        _item_1.setCollectibleAmount(_tmpCollectibleAmount);
        if (_cursor.isNull(_cursorIndexOfCollectedAmount)) {
          _item_1.setCollectedAmount(null);
        } else {
          _item_1.setCollectedAmount(_cursor.getString(_cursorIndexOfCollectedAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _item_1.setCountry(null);
        } else {
          _item_1.setCountry(_cursor.getString(_cursorIndexOfCountry));
        }
        final int _tmpLocationEvent;
        _tmpLocationEvent = _cursor.getInt(_cursorIndexOfLocationEvent);
        _item_1.setLocationEvent(_tmpLocationEvent);
        final boolean _tmpShowProofDocument;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfShowProofDocument);
        _tmpShowProofDocument = _tmp_6 != 0;
        _item_1.setShowProofDocument(_tmpShowProofDocument);
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item_1.setSource(null);
        } else {
          _item_1.setSource(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfTransportType)) {
          _item_1.setTransportType(null);
        } else {
          _item_1.setTransportType(_cursor.getString(_cursorIndexOfTransportType));
        }
        if (_cursor.isNull(_cursorIndexOfStoreArrivalPin)) {
          _item_1.setStoreArrivalPin(null);
        } else {
          _item_1.setStoreArrivalPin(_cursor.getString(_cursorIndexOfStoreArrivalPin));
        }
        final boolean _tmpIsSignatureFile;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSignatureFile);
        _tmpIsSignatureFile = _tmp_7 != 0;
        _item_1.setSignatureFile(_tmpIsSignatureFile);
        if (_cursor.isNull(_cursorIndexOfCcodPartner)) {
          _item_1.setCcod_partners(null);
        } else {
          _item_1.setCcod_partners(_cursor.getString(_cursorIndexOfCcodPartner));
        }
        final boolean _tmpIsEzetapOn;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsEzetapOn);
        _tmpIsEzetapOn = _tmp_8 != 0;
        _item_1.setEzetapOn(_tmpIsEzetapOn);
        final boolean _tmpAllowChangePaymentMethod;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAllowChangePaymentMethod);
        _tmpAllowChangePaymentMethod = _tmp_9 != 0;
        _item_1.setAllowChangePaymentMethod(_tmpAllowChangePaymentMethod);
        final boolean _tmpCompliancePickupOn;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCompliancePickupOn);
        _tmpCompliancePickupOn = _tmp_10 != 0;
        _item_1.setCompliancePickupOn(_tmpCompliancePickupOn);
        final boolean _tmpComplianceDeliveryOn;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfComplianceDeliveryOn);
        _tmpComplianceDeliveryOn = _tmp_11 != 0;
        _item_1.setComplianceDeliveryOn(_tmpComplianceDeliveryOn);
        if (_cursor.isNull(_cursorIndexOfArrivedForPickupCheck)) {
          _item_1.setArrivedForPickupCheck(null);
        } else {
          _item_1.setArrivedForPickupCheck(_cursor.getString(_cursorIndexOfArrivedForPickupCheck));
        }
        final int _tmpArrivedForPickupRadius;
        _tmpArrivedForPickupRadius = _cursor.getInt(_cursorIndexOfArrivedForPickupRadius);
        _item_1.setArrivedForPickupRadius(_tmpArrivedForPickupRadius);
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _item_1.setOrderNumber(null);
        } else {
          _item_1.setOrderNumber(_cursor.getString(_cursorIndexOfOrderNumber));
        }
        final boolean _tmpIsDeviceIdCollect;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeviceIdCollect);
        _tmpIsDeviceIdCollect = _tmp_12 != 0;
        _item_1.setDeviceIdCollect(_tmpIsDeviceIdCollect);
        // Appended in cursor order; the SQL sets no ORDER BY.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks this for the type converter classes whose instances it must supply to this DAO. The
   * list is empty because this class calls DateTypeConverter only through static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
