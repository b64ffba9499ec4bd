/*
 * Stores and reads MacroModoQuiz rows in the MacroModoQuiz table of a Room database. The
 * constructor builds two reusable statements on the shared RoomDatabase: an insert-or-replace
 * adapter for insertMacroModoQuizList and a whole-table delete for deleteAll. The get and getAll
 * methods run one-off SELECT queries and map each cursor row back into a MacroModoQuiz. Writes run
 * in a transaction begun and ended on the calling thread, and every query or write method first
 * checks that it is not inside a suspending transaction. Six of the seven columns are nullable
 * integers, while IDMacroModoQuiz is read and written as a plain int.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.MacroModoQuiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MacroModoQuizDao_Impl implements MacroModoQuizDao {
  /**
   * Database that owns every statement and transaction below; all methods run against it on the
   * caller's thread.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement whose entity fields are bound to positions 1 to 7, in the column
   * order of the INSERT text.
   */
  private final EntityInsertionAdapter<MacroModoQuiz> __insertionAdapterOfMacroModoQuiz;

  /**
   * Shared delete statement that deleteAll acquires and releases, so the compiled SQL is reused
   * across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MacroModoQuizDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMacroModoQuiz = new EntityInsertionAdapter<MacroModoQuiz>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a row whose IDMacroModoQuiz already exists is replaced,
        // so re-inserting a changed row updates the stored values.
        return "INSERT OR REPLACE INTO `MacroModoQuiz` (`IDMacroModoQuiz`,`AnswerMode`,`AnswerSubMode`,`QuizCount`,`MinimumAnswers`,`MaximumTime`,`AnswerCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MacroModoQuiz entity) {
        // The key is bound as given with no nullif, so an id of 0 is stored as 0. If two list
        // entries share an id, only the later one is left.
        statement.bindLong(1, entity.getIDMacroModoQuiz());
        // Each nullable Integer is checked before bindLong, because unboxing a null Integer would
        // throw a NullPointerException. A null field is stored as SQL NULL.
        if (entity.getAnswerMode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAnswerMode());
        }
        if (entity.getAnswerSubMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAnswerSubMode());
        }
        if (entity.getQuizCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getQuizCount());
        }
        // The getter getMinimunAnswers feeds the MinimumAnswers column at position 5.
        if (entity.getMinimunAnswers() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getMinimunAnswers());
        }
        if (entity.getMaximumTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getMaximumTime());
        }
        if (entity.getAnswerCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAnswerCount());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MacroModoQuiz";
        return _query;
      }
    };
  }

  @Override
  public void insertMacroModoQuizList(final ArrayList<MacroModoQuiz> macroModoQuizList) {
    // The whole list is inserted in one transaction, so either every row lands or
    // none does. An empty list commits with no change.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per element, in list order.
      __insertionAdapterOfMacroModoQuiz.insert(macroModoQuizList);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. If any insert throws, that
      // step is skipped and every row from this call is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // A Room guard that fails fast when called inside a suspending transaction; the same check
    // opens every method here.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally returns it with release
    // even when the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows with one statement; on an empty table it deletes nothing and still
        // commits.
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
  public MacroModoQuiz get(final int IDMacroModoQuiz) {
    final String _sql = "SELECT * FROM MacroModoQuiz WHERE IDMacroModoQuiz = ?";
    // The pooled query has one bind slot, for the id, and is given back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IDMacroModoQuiz);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, so the cursor stays live while rows
    // are read and is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfIDMacroModoQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IDMacroModoQuiz");
      final int _cursorIndexOfAnswerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerMode");
      final int _cursorIndexOfAnswerSubMode = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerSubMode");
      final int _cursorIndexOfQuizCount = CursorUtil.getColumnIndexOrThrow(_cursor, "QuizCount");
      final int _cursorIndexOfMinimunAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinimumAnswers");
      final int _cursorIndexOfMaximumTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumTime");
      final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerCount");
      final MacroModoQuiz _result;
      // Only the first matching row is read. With no match the method returns null rather than
      // throwing, so callers must handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpIDMacroModoQuiz;
        _tmpIDMacroModoQuiz = _cursor.getInt(_cursorIndexOfIDMacroModoQuiz);
        final Integer _tmpAnswerMode;
        // isNull is checked before getInt so that a NULL column becomes a null Integer; getInt
        // alone could not tell NULL apart from 0.
        if (_cursor.isNull(_cursorIndexOfAnswerMode)) {
          _tmpAnswerMode = null;
        } else {
          _tmpAnswerMode = _cursor.getInt(_cursorIndexOfAnswerMode);
        }
        final Integer _tmpAnswerSubMode;
        if (_cursor.isNull(_cursorIndexOfAnswerSubMode)) {
          _tmpAnswerSubMode = null;
        } else {
          _tmpAnswerSubMode = _cursor.getInt(_cursorIndexOfAnswerSubMode);
        }
        final Integer _tmpQuizCount;
        if (_cursor.isNull(_cursorIndexOfQuizCount)) {
          _tmpQuizCount = null;
        } else {
          _tmpQuizCount = _cursor.getInt(_cursorIndexOfQuizCount);
        }
        final Integer _tmpMinimunAnswers;
        if (_cursor.isNull(_cursorIndexOfMinimunAnswers)) {
          _tmpMinimunAnswers = null;
        } else {
          _tmpMinimunAnswers = _cursor.getInt(_cursorIndexOfMinimunAnswers);
        }
        final Integer _tmpMaximumTime;
        if (_cursor.isNull(_cursorIndexOfMaximumTime)) {
          _tmpMaximumTime = null;
        } else {
          _tmpMaximumTime = _cursor.getInt(_cursorIndexOfMaximumTime);
        }
        final Integer _tmpAnswerCount;
        if (_cursor.isNull(_cursorIndexOfAnswerCount)) {
          _tmpAnswerCount = null;
        } else {
          _tmpAnswerCount = _cursor.getInt(_cursorIndexOfAnswerCount);
        }
        // Constructor arguments follow the table's column order, with the MinimumAnswers value
        // passed fifth.
        _result = new MacroModoQuiz(_tmpIDMacroModoQuiz,_tmpAnswerMode,_tmpAnswerSubMode,_tmpQuizCount,_tmpMinimunAnswers,_tmpMaximumTime,_tmpAnswerCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MacroModoQuiz> getAll() {
    final String _sql = "SELECT * FROM MacroModoQuiz";
    // No bind arguments are needed, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIDMacroModoQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IDMacroModoQuiz");
      final int _cursorIndexOfAnswerMode = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerMode");
      final int _cursorIndexOfAnswerSubMode = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerSubMode");
      final int _cursorIndexOfQuizCount = CursorUtil.getColumnIndexOrThrow(_cursor, "QuizCount");
      final int _cursorIndexOfMinimunAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "MinimumAnswers");
      final int _cursorIndexOfMaximumTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaximumTime");
      final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerCount");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<MacroModoQuiz> _result = new ArrayList<MacroModoQuiz>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, the first included, is visited once.
      // There is no ORDER BY, so rows come in whatever order SQLite returns.
      while (_cursor.moveToNext()) {
        final MacroModoQuiz _item;
        final int _tmpIDMacroModoQuiz;
        _tmpIDMacroModoQuiz = _cursor.getInt(_cursorIndexOfIDMacroModoQuiz);
        final Integer _tmpAnswerMode;
        if (_cursor.isNull(_cursorIndexOfAnswerMode)) {
          _tmpAnswerMode = null;
        } else {
          _tmpAnswerMode = _cursor.getInt(_cursorIndexOfAnswerMode);
        }
        final Integer _tmpAnswerSubMode;
        if (_cursor.isNull(_cursorIndexOfAnswerSubMode)) {
          _tmpAnswerSubMode = null;
        } else {
          _tmpAnswerSubMode = _cursor.getInt(_cursorIndexOfAnswerSubMode);
        }
        final Integer _tmpQuizCount;
        if (_cursor.isNull(_cursorIndexOfQuizCount)) {
          _tmpQuizCount = null;
        } else {
          _tmpQuizCount = _cursor.getInt(_cursorIndexOfQuizCount);
        }
        final Integer _tmpMinimunAnswers;
        if (_cursor.isNull(_cursorIndexOfMinimunAnswers)) {
          _tmpMinimunAnswers = null;
        } else {
          _tmpMinimunAnswers = _cursor.getInt(_cursorIndexOfMinimunAnswers);
        }
        final Integer _tmpMaximumTime;
        if (_cursor.isNull(_cursorIndexOfMaximumTime)) {
          _tmpMaximumTime = null;
        } else {
          _tmpMaximumTime = _cursor.getInt(_cursorIndexOfMaximumTime);
        }
        final Integer _tmpAnswerCount;
        if (_cursor.isNull(_cursorIndexOfAnswerCount)) {
          _tmpAnswerCount = null;
        } else {
          _tmpAnswerCount = _cursor.getInt(_cursorIndexOfAnswerCount);
        }
        _item = new MacroModoQuiz(_tmpIDMacroModoQuiz,_tmpAnswerMode,_tmpAnswerSubMode,_tmpQuizCount,_tmpMinimunAnswers,_tmpMaximumTime,_tmpAnswerCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to int or Integer, so no type converters are needed.
    return Collections.emptyList();
  }
}
