/*
 * Reads and writes Argomento rows through Room. The constructor builds one insertion adapter and
 * three reusable delete statements against the shared RoomDatabase. Each public method then
 * asserts it is not inside a suspending transaction and runs its own statement. Inserts use INSERT
 * OR REPLACE and bind nullable columns as NULL. Deletes narrow by list and language, by list
 * alone, or clear the table. getArgomentoById maps a single row back into an Argomento.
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

import com.bririvia.sidaquizapp.database.entity.Argomento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Argomento table (topics of a list in one language). Rows carry the list id in
 * Listato and the language in Lingua, as written by ListatoService.putArgomentiInDatabase; the
 * deletes match on those two columns, like the Lezione, Domanda and Risposta DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArgomentoDao_Impl implements ArgomentoDao {
  // The database every adapter, statement and query here runs against; it also opens, marks and
  // ends the transactions each method uses.
  private final RoomDatabase __db;

  // Built once in the constructor and reused; each insert call turns every Argomento it gets into
  // one execution of the INSERT OR REPLACE below.
  private final EntityInsertionAdapter<Argomento> __insertionAdapterOfArgomento;

  // Compiled once and reused across calls: a method acquires it, binds, executes and releases it
  // in a finally block, so an SQL error still hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteArgomentoWithLinguaAndListato;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByListato;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ArgomentoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArgomento = new EntityInsertionAdapter<Argomento>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Id is the AUTOINCREMENT key: nullif(?, 0) turns an Id of 0 into NULL so SQLite assigns
        // a new one; any other Id replaces the row that has it.
        return "INSERT OR REPLACE INTO `Argomento` (`Id`,`IdArgomento`,`Listato`,`Lingua`,`Descr`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final Argomento entity) {
        // Id is a primitive and is always bound, so 0 reaches nullif: an Argomento built with Id 0
        // gets a fresh key, while one with Id 7 replaces stored row 7.
        statement.bindLong(1, entity.getId());
        // The boxed columns are checked for null and bound as SQL NULL, because unboxing a null
        // Integer would throw.
        if (entity.getIdArgomento() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIdArgomento());
        }
        if (entity.getListato() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getListato());
        }
        if (entity.getLingua() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getLingua());
        }
        if (entity.getDescr() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescr());
        }
      }
    };
    this.__preparedStmtOfDeleteArgomentoWithLinguaAndListato = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The Kotlin @Query goes through a Listati table (kListati, kid, listId, idLingua) that
        // this schema does not have; Argomento holds the list id itself in Listato.
        final String _query = "DELETE FROM Argomento WHERE Listato = ? AND Lingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByListato = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every language of the list goes, so the next download inserts the topics again.
        final String _query = "DELETE FROM Argomento WHERE Listato = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM argomento";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction. If any row fails, endTransaction runs without
  // setTransactionSuccessful and the rows already inserted roll back. An empty list commits
  // nothing.
  @Override
  public void insertArgomenti(final ArrayList<Argomento> argomenti) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArgomento.insert(argomenti);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArgomentoWithLinguaAndListato(final int idListato, final int idLingua) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArgomentoWithLinguaAndListato.acquire();
    // Parameter 1 is Listato and 2 is Lingua, the order of the WHERE clause. Swapping the two ids
    // would delete another list's topics.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idLingua);
    try {
      // Even a single DELETE runs in an explicit transaction, so it commits only when
      // executeUpdateDelete returns normally.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteArgomentoWithLinguaAndListato.release(_stmt);
    }
  }

  // Removes the list's topics in every language at once; other lists are untouched, and a list
  // with no rows deletes nothing.
  @Override
  public void deleteByListato(final int idListato) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByListato.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idListato);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByListato.release(_stmt);
    }
  }

  // Takes no parameters. The lowercase table name in its query still hits Argomento, because
  // SQLite table names ignore case.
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

  /**
   * The Kotlin @Query reads the table name from Argomento.TABLE_NAME, which the entity does not
   * declare; its table is Argomento. Returns the first matching row, or null when none matches.
   */
  @Override
  public Argomento getArgomentoById(final int idArgomento) {
    // idargomento matches the IdArgomento column, not the Id key, since SQLite column names ignore
    // case.
    final String _sql = "SELECT * FROM Argomento WHERE idargomento = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idArgomento);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdArgomento = CursorUtil.getColumnIndexOrThrow(_cursor, "IdArgomento");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "Descr");
      final Argomento _result;
      // Only the first row is read: any other rows sharing this IdArgomento are ignored, and an
      // empty cursor gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // Id is read as a plain int with no null check; it is the row key, which the insert always
        // fills.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpIdArgomento;
        if (_cursor.isNull(_cursorIndexOfIdArgomento)) {
          _tmpIdArgomento = null;
        } else {
          _tmpIdArgomento = _cursor.getInt(_cursorIndexOfIdArgomento);
        }
        final Integer _tmpListato;
        if (_cursor.isNull(_cursorIndexOfListato)) {
          _tmpListato = null;
        } else {
          _tmpListato = _cursor.getInt(_cursorIndexOfListato);
        }
        final Integer _tmpLingua;
        if (_cursor.isNull(_cursorIndexOfLingua)) {
          _tmpLingua = null;
        } else {
          _tmpLingua = _cursor.getInt(_cursorIndexOfLingua);
        }
        final String _tmpDescr;
        if (_cursor.isNull(_cursorIndexOfDescr)) {
          _tmpDescr = null;
        } else {
          _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
        }
        _result = new Argomento(_tmpId,_tmpIdArgomento,_tmpListato,_tmpLingua,_tmpDescr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the query object back to Room's pool, and both
      // run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here is an integer or text, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
