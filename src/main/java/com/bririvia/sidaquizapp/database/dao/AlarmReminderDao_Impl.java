/*
 * Stores reminders through the table the schema creates. Each write runs in its own transaction on
 * the calling thread. deleteAll and the single-category delete reuse one shared compiled statement
 * each, while the IN-list methods build their SQL per call because the placeholder count varies.
 * Reads map every row to an AlarmReminder by column name and return them latest first.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.AlarmReminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the AlarmReminder table (id, millisecondsUnixUtc, category). The Kotlin @Query
 * texts name a table alarm_reminder and a column time; the schema this database creates has
 * AlarmReminder and millisecondsUnixUtc, so those are the names used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmReminderDao_Impl implements AlarmReminderDao {
  // Every statement and query here runs through this database.
  private final RoomDatabase __db;

  // Compiled insert used by both insert and insertList; it binds the three columns of an entity.
  private final EntityInsertionAdapter<AlarmReminder> __insertionAdapterOfAlarmReminder;

  // Shared statement for deleteAll, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The same for deleteAlarmsByCategory; its one parameter is bound again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmsByCategory;

  public AlarmReminderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmReminder = new EntityInsertionAdapter<AlarmReminder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: a reminder whose id is already stored overwrites that row, so
        // rescheduling the quiz alarm (fixed id) keeps a single row.
        return "INSERT OR REPLACE INTO `AlarmReminder` (`id`,`millisecondsUnixUtc`,`category`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AlarmReminder entity) {
        // Bind positions 1 to 3 follow the column list in createQuery; changing one requires
        // changing the other.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMillisecondsUnixUtc());
        statement.bindLong(3, entity.getCategory());
      }
    };
    // No parameters, so the same compiled statement serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AlarmReminder";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlarmsByCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AlarmReminder WHERE category = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AlarmReminder alarmReminder) {
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds and executes; an exception skips
      // setTransactionSuccessful, so endTransaction rolls the transaction back.
      __insertionAdapterOfAlarmReminder.insert(alarmReminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so either every reminder is stored or none is.
  @Override
  public void insertList(final List<AlarmReminder> alarmReminders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfAlarmReminder.insert(alarmReminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a new one if the shared one is in use; the outer
    // finally releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAlarmsByCategory(final int category) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmsByCategory.acquire();
    // Bound before the transaction starts, on the shared statement, which is rebound on every
    // call.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, category);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAlarmsByCategory.release(_stmt);
    }
  }

  /**
   * One placeholder per category. An empty list gives "IN ()", which matches no row, so nothing
   * is deleted.
   */
  @Override
  public void deleteAlarmsByCategories(final List<Integer> categories) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM AlarmReminder WHERE category IN (");
    // Example: three categories give DELETE FROM AlarmReminder WHERE category IN (?,?,?), bound at
    // positions 1, 2 and 3 in list order.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled for each call because the placeholder count follows the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Elements are unboxed, so a null category throws a NullPointerException before anything is
    // deleted.
    for (int _item : categories) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The per-call statement runs inside its own transaction, like the other deletes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Latest alarm first. The CAST keeps the ordering numeric whatever the stored type.
  @Override
  public List<AlarmReminder> getAllAlarms() {
    final String _sql = "SELECT * FROM AlarmReminder ORDER BY CAST(millisecondsUnixUtc AS INTEGER) DESC";
    // Pooled query object with no arguments; it is released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied into memory nor given a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and the lookup throws if one is missing, so the column
      // order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMillisecondsUnixUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "millisecondsUnixUtc");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // Pre-sized to the row count; an empty table gives an empty list, never null.
      final List<AlarmReminder> _result = new ArrayList<AlarmReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmReminder _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpMillisecondsUnixUtc;
        // millisecondsUnixUtc is read as a long; id and category are read as ints.
        _tmpMillisecondsUnixUtc = _cursor.getLong(_cursorIndexOfMillisecondsUnixUtc);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item = new AlarmReminder(_tmpId,_tmpMillisecondsUnixUtc,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmReminder> getAlarmsByCategory(final int category) {
    // Same mapping and ordering as getAllAlarms, limited to the one category bound at position 1.
    final String _sql = "SELECT * FROM AlarmReminder WHERE category = ? ORDER BY CAST(millisecondsUnixUtc AS INTEGER) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMillisecondsUnixUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "millisecondsUnixUtc");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<AlarmReminder> _result = new ArrayList<AlarmReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmReminder _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpMillisecondsUnixUtc;
        _tmpMillisecondsUnixUtc = _cursor.getLong(_cursorIndexOfMillisecondsUnixUtc);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item = new AlarmReminder(_tmpId,_tmpMillisecondsUnixUtc,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One placeholder per category; an empty list matches no row and returns an empty list.
   */
  @Override
  public List<AlarmReminder> getAlarmsByCategories(final List<Integer> categories) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM AlarmReminder WHERE category IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY CAST(millisecondsUnixUtc AS INTEGER) DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because no other parameter comes before the IN
    // list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : categories) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMillisecondsUnixUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "millisecondsUnixUtc");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<AlarmReminder> _result = new ArrayList<AlarmReminder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AlarmReminder _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpMillisecondsUnixUtc;
        _tmpMillisecondsUnixUtc = _cursor.getLong(_cursorIndexOfMillisecondsUnixUtc);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item_1 = new AlarmReminder(_tmpId,_tmpMillisecondsUnixUtc,_tmpCategory);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive.
    return Collections.emptyList();
  }
}
