/*
 * Stores the questions of each sheet in the Quiz table and updates their outcome EsitoX, using the
 * RoomDatabase given to the constructor. Every method blocks the calling thread. Each write
 * acquires the insertion adapter or one of four shared statements, binds its arguments, runs
 * inside its own transaction and releases the statement in a finally block. The single read,
 * getQuizBySchedaId, copies each matching row into a new Quiz and turns NULL columns into null
 * boxed values. An outcome can be set by row key, set by server id within one sheet, or reset to 0
 * for a whole sheet.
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

import com.bririvia.sidaquizapp.database.entity.Quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Quiz table: one row per question of a sheet, with its outcome EsitoX. The
 * Kotlin @Query texts name the sheet column id_scheda, the row key uidQuiz and the server id
 * idquiz; the schema this database creates has SheetId, Id and IdQeStatQuiz, so those are the
 * columns used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl implements QuizDao {
  // All statements and transactions of this DAO go through this single handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Quiz> __insertionAdapterOfQuiz;

  private final SharedSQLiteStatement __preparedStmtOfResetEsitoXQuizBySheetId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEsitoQuiz;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFromQEstatQuiz;

  public QuizDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuiz = new EntityInsertionAdapter<Quiz>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Id is the AUTOINCREMENT key: nullif(?, 0) turns an Id of 0 into NULL so SQLite assigns
        // a new one; any other Id replaces the row that has it.
        return "INSERT OR REPLACE INTO `Quiz` (`Id`,`IdQeStatQuiz`,`EsitoX`,`QuestionIndex`,`AnswerIndex`,`SheetId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Quiz entity) {
        statement.bindLong(1, entity.getId());
        // Nullable columns bind NULL when the boxed value is null. EsitoX is a primitive and is
        // always bound as a number.
        if (entity.getIdQeStatQuiz() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIdQeStatQuiz());
        }
        statement.bindLong(3, entity.getEsitoX());
        if (entity.getQuestionIndex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getQuestionIndex());
        }
        if (entity.getAnswerIndex() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAnswerIndex());
        }
        // A quiz stored with a null SheetId gets NULL in that column. Because SheetId = ? never
        // matches NULL, such rows are never returned by getQuizBySchedaId and never touched by the
        // per-sheet updates.
        if (entity.getSheetId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getSheetId());
        }
      }
    };
    this.__preparedStmtOfResetEsitoXQuizBySheetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite matches QUIZ and esitoX to the Quiz table and the EsitoX column
        // case-insensitively. The statement sets every question of the sheet back to 0 at once.
        final String _query = "UPDATE QUIZ SET esitoX = 0 WHERE SheetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every question of every sheet is removed.
        final String _query = "DELETE FROM QUIZ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEsitoQuiz = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // idQuiz is the row key (Quiz.Id) of the quiz on screen.
        final String _query = "UPDATE quiz SET esitoX = ? WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFromQEstatQuiz = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IdQeStatQuiz alone is not unique, so the sheet id limits the update to one sheet.
        final String _query = "UPDATE quiz SET esitoX = ? WHERE IdQeStatQuiz = ? AND SheetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertQuiz(final ArrayList<Quiz> quiz) {
    __db.assertNotSuspendingTransaction();
    // The list is inserted under one transaction: if any row throws, the rows already written are
    // rolled back with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuiz.insert(quiz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetEsitoXQuizBySheetId(final int sheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetEsitoXQuizBySheetId.acquire();
    int _argIndex = 1;
    // The sheet id goes to the only parameter. A sheet with no rows changes nothing and raises no
    // error.
    _stmt.bindLong(_argIndex, sheetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetEsitoXQuizBySheetId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void updateEsitoQuiz(final long esitoX, final int idQuiz) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEsitoQuiz.acquire();
    int _argIndex = 1;
    // The outcome is bound to parameter 1 and the key to parameter 2. For esitoX 1 and idQuiz 42,
    // the row whose Id is 42 gets EsitoX 1, and an unknown key updates nothing.
    _stmt.bindLong(_argIndex, esitoX);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idQuiz);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateEsitoQuiz.release(_stmt);
    }
  }

  @Override
  public void updateFromQEstatQuiz(final long esitoX, final long idQeStatQuiz, final int sheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFromQEstatQuiz.acquire();
    int _argIndex = 1;
    // Arguments are bound in query order: outcome, server id, sheet. A server id that does not
    // appear in that sheet updates no row.
    _stmt.bindLong(_argIndex, esitoX);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idQeStatQuiz);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sheetId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFromQEstatQuiz.release(_stmt);
    }
  }

  // The quizzes of one sheet, in table order; an empty list when the sheet has none.
  @Override
  public List<Quiz> getQuizBySchedaId(final int idScheda) {
    final String _sql = "SELECT * FROM Quiz WHERE SheetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idScheda);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdQeStatQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdQeStatQuiz");
      final int _cursorIndexOfEsitoX = CursorUtil.getColumnIndexOrThrow(_cursor, "EsitoX");
      final int _cursorIndexOfQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionIndex");
      final int _cursorIndexOfAnswerIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "AnswerIndex");
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "SheetId");
      final List<Quiz> _result = new ArrayList<Quiz>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Quiz _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpIdQeStatQuiz;
        // isNull is checked before getLong because getLong returns 0 for a NULL column, which
        // could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfIdQeStatQuiz)) {
          _tmpIdQeStatQuiz = null;
        } else {
          _tmpIdQeStatQuiz = _cursor.getLong(_cursorIndexOfIdQeStatQuiz);
        }
        final long _tmpEsitoX;
        _tmpEsitoX = _cursor.getLong(_cursorIndexOfEsitoX);
        final Long _tmpQuestionIndex;
        if (_cursor.isNull(_cursorIndexOfQuestionIndex)) {
          _tmpQuestionIndex = null;
        } else {
          _tmpQuestionIndex = _cursor.getLong(_cursorIndexOfQuestionIndex);
        }
        final Long _tmpAnswerIndex;
        if (_cursor.isNull(_cursorIndexOfAnswerIndex)) {
          _tmpAnswerIndex = null;
        } else {
          _tmpAnswerIndex = _cursor.getLong(_cursorIndexOfAnswerIndex);
        }
        final Integer _tmpSheetId;
        if (_cursor.isNull(_cursorIndexOfSheetId)) {
          _tmpSheetId = null;
        } else {
          // SheetId is read as an int to match the Integer field of Quiz.
          _tmpSheetId = _cursor.getInt(_cursorIndexOfSheetId);
        }
        _item = new Quiz(_tmpId,_tmpIdQeStatQuiz,_tmpEsitoX,_tmpQuestionIndex,_tmpAnswerIndex,_tmpSheetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when building a Quiz throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because no column needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
