/*
 * Stores chat messages in tbl_chat_message and reads them back filtered by order, by sender and by
 * their seen and removed flags, through Room's runtime helpers. Every method runs on the one
 * RoomDatabase passed to the constructor. Writes go through the insertion adapter or a shared
 * prepared statement inside a transaction that commits only if setTransactionSuccessful is reached
 * before endTransaction. Reads bind their arguments onto a pooled RoomSQLiteQuery, copy each
 * cursor row column by column into a new ChatMessage, and close the cursor and release the query
 * in finally. The three flags seen, seenInChatView and removedNotifyView are written as 1 or 0 and
 * read back as true for any nonzero value.
 */
package com.braratro.ondemandonduty.db.dao;

import android.database.Cursor;
import com.braratro.ondemandonduty.db.entity.ChatMessage;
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
 * Room-style implementation of ChatMessageDao over tbl_chat_message.
 */
public final class ChatMessageDao_Impl implements ChatMessageDao {
  /**
   * The database every statement here is compiled against and every transaction is opened on; the
   * helpers created in the constructor are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ChatMessage row; save is the only caller.
   */
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  /**
   * This and the four statement fields below each hold one reusable compiled statement; acquire
   * hands it out and release returns it, so each write method releases in finally to keep the
   * statement usable by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllNotificationSeen;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllClear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRemovedById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSeenStateByOrderId;

  /**
   * Only builds the helper objects; no SQL runs here, since each helper supplies its query text
   * through createQuery.
   */
  public ChatMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder goes through nullif, so an id of 0 is written as NULL and the
        // database picks the key, while any other id is written as given; OR REPLACE swaps out an
        // existing row when the new one conflicts with it instead of failing the insert.
        return "INSERT OR REPLACE INTO `tbl_chat_message` (`id`,`message`,`orderId`,`composedDate`,`sender`,`userId`,`chatId`,`seen`,`seenInChatView`,`removedNotifyView`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Parameters bind in the order of the column list above (1 is id, 10 is
        // removedNotifyView); each String is null-checked because a null cannot be bound as a
        // string.
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderId());
        }
        if (value.getComposedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComposedDate());
        }
        if (value.getSender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSender());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatId());
        }
        // Booleans have no SQLite type, so each flag is stored as 1 for true and 0 for false; the
        // read methods turn any nonzero value back into true.
        final int _tmp_8 = value.isSeen() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        final int _tmp_9 = value.isSeenInChatView() ? 1 : 0;
        stmt.bindLong(9, _tmp_9);
        final int _tmp_10 = value.isRemovedNotifyView() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
      }
    };
    // Has no WHERE clause, so executing it empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbl_chat_message";
        return _query;
      }
    };
    // Also unfiltered: the bound value is written to the seen column of every row.
    this.__preparedStmtOfMarkAllNotificationSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_chat_message SET seen=?";
        return _query;
      }
    };
    // Writes removedNotifyView on every row at once, unlike the by-id statement below.
    this.__preparedStmtOfUpdateAllClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_chat_message SET removedNotifyView=?";
        return _query;
      }
    };
    // Numbered placeholders fix the binding order: 1 is the flag value and 2 is the row id to
    // match.
    this.__preparedStmtOfUpdateRemovedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_chat_message SET removedNotifyView=?1 WHERE id=?2";
        return _query;
      }
    };
    // Changes only seenInChatView, leaving seen alone, for all rows of one order.
    this.__preparedStmtOfUpdateSeenStateByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_chat_message SET seenInChatView=?1 WHERE orderId=?2";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws if called while a suspending coroutine transaction is active, before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatMessage> getChatMessages(final String orderId) {
    // Rows come back in ascending id order; when ids are assigned by the database through the
    // nullif in the insert, that is normally the order they were saved.
    final String _sql = "SELECT * FROM tbl_chat_message WHERE orderId=? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId is bound as NULL, and in SQL orderId=NULL is never true, so the result is
    // then an empty list rather than an error.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // result throws here instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfComposedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "composedDate");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfSeenInChatView = CursorUtil.getColumnIndexOrThrow(_cursor, "seenInChatView");
      final int _cursorIndexOfRemovedNotifyView = CursorUtil.getColumnIndexOrThrow(_cursor, "removedNotifyView");
      // Sized from the row count so the list need not grow while filling.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        // id is read with getInt without a null check, so a NULL id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessage;
        // Nullable text columns are checked with isNull first so a NULL becomes a Java null in the
        // entity.
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpComposedDate;
        if (_cursor.isNull(_cursorIndexOfComposedDate)) {
          _tmpComposedDate = null;
        } else {
          _tmpComposedDate = _cursor.getString(_cursorIndexOfComposedDate);
        }
        _item.setComposedDate(_tmpComposedDate);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSender(_tmpSender);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.setChatId(_tmpChatId);
        final boolean _tmpSeen;
        final int _tmp_seen;
        _tmp_seen = _cursor.getInt(_cursorIndexOfSeen);
        // Maps the stored integer back to a boolean: 0 is false, any other value true.
        _tmpSeen = _tmp_seen != 0;
        _item.setSeen(_tmpSeen);
        final boolean _tmpSeenInChatView;
        final int _tmp_seenInChatView;
        _tmp_seenInChatView = _cursor.getInt(_cursorIndexOfSeenInChatView);
        _tmpSeenInChatView = _tmp_seenInChatView != 0;
        _item.setSeenInChatView(_tmpSeenInChatView);
        final boolean _tmpRemovedNotifyView;
        final int _tmp_removedNotifyView;
        _tmp_removedNotifyView = _cursor.getInt(_cursorIndexOfRemovedNotifyView);
        _tmpRemovedNotifyView = _tmp_removedNotifyView != 0;
        _item.setRemovedNotifyView(_tmpRemovedNotifyView);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object goes back to
      // the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getChatMessagesNotification(final Boolean seen, final String orderId) {
    // The argument named orderId binds to placeholder 2, which is compared against the sender
    // column, not orderId; seen binds to placeholder 1.
    final String _sql = "SELECT * FROM tbl_chat_message WHERE seen=?1 AND sender=?2 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null seen binds NULL, and seen=NULL matches no row, so that call returns an empty list;
    // true binds 1 and false binds 0.
    if (seen == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, (seen ? 1 : 0));
    }
    _argIndex++;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfComposedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "composedDate");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfSeenInChatView = CursorUtil.getColumnIndexOrThrow(_cursor, "seenInChatView");
      final int _cursorIndexOfRemovedNotifyView = CursorUtil.getColumnIndexOrThrow(_cursor, "removedNotifyView");
      // Row mapping below is the same as in getChatMessages; only the WHERE clause and the bound
      // values differ.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpComposedDate;
        if (_cursor.isNull(_cursorIndexOfComposedDate)) {
          _tmpComposedDate = null;
        } else {
          _tmpComposedDate = _cursor.getString(_cursorIndexOfComposedDate);
        }
        _item.setComposedDate(_tmpComposedDate);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSender(_tmpSender);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.setChatId(_tmpChatId);
        final boolean _tmpSeen;
        final int _tmp_seen;
        _tmp_seen = _cursor.getInt(_cursorIndexOfSeen);
        _tmpSeen = _tmp_seen != 0;
        _item.setSeen(_tmpSeen);
        final boolean _tmpSeenInChatView;
        final int _tmp_seenInChatView;
        _tmp_seenInChatView = _cursor.getInt(_cursorIndexOfSeenInChatView);
        _tmpSeenInChatView = _tmp_seenInChatView != 0;
        _item.setSeenInChatView(_tmpSeenInChatView);
        final boolean _tmpRemovedNotifyView;
        final int _tmp_removedNotifyView;
        _tmp_removedNotifyView = _cursor.getInt(_cursorIndexOfRemovedNotifyView);
        _tmpRemovedNotifyView = _tmp_removedNotifyView != 0;
        _item.setRemovedNotifyView(_tmpRemovedNotifyView);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getNonRemovedChatMessagesNotification(final String orderId, final boolean seen) {
    // Same sender and seen filter as getChatMessagesNotification, but rows with removedNotifyView
    // set to anything other than 0 are left out.
    final String _sql = "SELECT * FROM tbl_chat_message WHERE sender=?1 AND seen=?2 AND removedNotifyView=0 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the method above, the value named orderId fills the sender placeholder; here seen is a
    // primitive, so it can never be NULL.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    _argIndex++;
    // True binds 1 and false binds 0, matching how the insertion adapter stores the flag.
    final int _tmpArg = seen ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArg);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfComposedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "composedDate");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final int _cursorIndexOfSeenInChatView = CursorUtil.getColumnIndexOrThrow(_cursor, "seenInChatView");
      final int _cursorIndexOfRemovedNotifyView = CursorUtil.getColumnIndexOrThrow(_cursor, "removedNotifyView");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrderId(_tmpOrderId);
        final String _tmpComposedDate;
        if (_cursor.isNull(_cursorIndexOfComposedDate)) {
          _tmpComposedDate = null;
        } else {
          _tmpComposedDate = _cursor.getString(_cursorIndexOfComposedDate);
        }
        _item.setComposedDate(_tmpComposedDate);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSender(_tmpSender);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.setChatId(_tmpChatId);
        final boolean _tmpSeen;
        final int _tmp_seen;
        _tmp_seen = _cursor.getInt(_cursorIndexOfSeen);
        _tmpSeen = _tmp_seen != 0;
        _item.setSeen(_tmpSeen);
        final boolean _tmpSeenInChatView;
        final int _tmp_seenInChatView;
        _tmp_seenInChatView = _cursor.getInt(_cursorIndexOfSeenInChatView);
        _tmpSeenInChatView = _tmp_seenInChatView != 0;
        _item.setSeenInChatView(_tmpSeenInChatView);
        final boolean _tmpRemovedNotifyView;
        final int _tmp_removedNotifyView;
        _tmp_removedNotifyView = _cursor.getInt(_cursorIndexOfRemovedNotifyView);
        _tmpRemovedNotifyView = _tmp_removedNotifyView != 0;
        _item.setRemovedNotifyView(_tmpRemovedNotifyView);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets seen on every row in one transaction, not just the rows the notification queries
   * returned.
   */
  @Override
  public void markAllNotificationSeen(final boolean seen) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllNotificationSeen.acquire();
    // Binding happens before the transaction opens; the statement is returned to its holder in
    // finally whether or not the update succeeds.
    final int _tmp_1 = seen ? 1 : 0;
    _stmt.bindLong(1, _tmp_1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllNotificationSeen.release(_stmt);
    }
  }

  /**
   * One insert is wrapped in a transaction so it commits or rolls back on its own.
   */
  @Override
  public void save(final ChatMessage chatMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the INSERT OR REPLACE adapter, so saving a message whose id is already in the table
      // replaces that row.
      __insertionAdapterOfChatMessage.insert(chatMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets removedNotifyView on every row; passing false brings all rows back into
   * getNonRemovedChatMessagesNotification, as far as that flag goes.
   */
  @Override
  public void updateAllClear(final boolean clear) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllClear.acquire();
    final int _tmp_1 = clear ? 1 : 0;
    _stmt.bindLong(1, _tmp_1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllClear.release(_stmt);
    }
  }

  /**
   * Placeholder 1 gets the flag as 1 or 0 and placeholder 2 the row id; an id that matches no row
   * changes nothing and raises no error.
   */
  @Override
  public void updateRemovedById(final boolean removed, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemovedById.acquire();
    final int _tmp_1 = removed ? 1 : 0;
    _stmt.bindLong(1, _tmp_1);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRemovedById.release(_stmt);
    }
  }

  @Override
  public void updateSeenState(final List<String> ids, final boolean seen) {
    // The statement text depends on the list size, so it is built and compiled on each call
    // instead of coming from a shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE tbl_chat_message SET seenInChatView=? WHERE chatId IN (");
    // A null ids list throws a NullPointerException here, before anything is compiled.
    final int _inputSizeIds = ids.size();
    // Appends one comma-separated placeholder per id, for example three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholder 1 is the seen flag, so list entries start at 2; with three ids they fill
    // placeholders 2, 3 and 4 in list order.
    int _argIndex = 1;
    final int _tmpArg = seen ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpArg);
    _argIndex++;
    for (String _item : ids) {
      // A null entry binds NULL, which matches no row in an IN list, so it has no effect on the
      // update.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The database check runs only after the statement is compiled and bound, just before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other updates it reports how many rows changed, so 0 means no row had that orderId.
   */
  @Override
  public int updateSeenStateByOrderId(final boolean seen, final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeenStateByOrderId.acquire();
    final int _tmp_1 = seen ? 1 : 0;
    _stmt.bindLong(1, _tmp_1);
    // A null orderId binds NULL, which matches no row, so the call then returns 0.
    if (orderId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, orderId);
    }
    __db.beginTransaction();
    try {
      // The count is taken before the commit, and return inside try still runs the finally block
      // that ends the transaction and releases the statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSeenStateByOrderId.release(_stmt);
    }
  }

  /**
   * Returns an empty list because every column maps directly to an int, String or boolean with no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
