/*
 * Writes, deletes and reads RisposteConErrore rows through Room, using the same pattern as the
 * Risposta access code. The constructor builds one insert adapter and two shared delete
 * statements. Each write runs in its own transaction, and the reader maps only the first matching
 * row. Unlike the Risposta reader, it gathers the column values into locals and passes them to the
 * seven-argument RisposteConErrore constructor instead of calling setters.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.RisposteConErrore;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RisposteConErroreDao_Impl implements RisposteConErroreDao {
  private final RoomDatabase __db;

  // Binds one RisposteConErrore into the INSERT OR REPLACE statement and is reused for every
  // element of a list.
  private final EntityInsertionAdapter<RisposteConErrore> __insertionAdapterOfRisposteConErrore;

  // Cached DELETE filtered by ListatoDomanda and IdLingua, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRisposteConErroreWithListatoAndLingua;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RisposteConErroreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRisposteConErrore = new EntityInsertionAdapter<RisposteConErrore>(__db) {
      @Override
      protected String createQuery() {
        // An Id of 0 becomes NULL through nullif so SQLite generates the key; a duplicate nonzero
        // Id replaces the existing row.
        return "INSERT OR REPLACE INTO `RisposteConErrore` (`Id`,`ListatoDomanda`,`IdLingua`,`IdRisposta`,`IdDomanda`,`ErrorLevel`,`ErrorID`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RisposteConErrore value) {
        // Id is bound with no null branch, while the six remaining columns may bind NULL. All
        // seven are numeric and use bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getListatoDomanda() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getListatoDomanda());
        }
        if (value.getIdLingua() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdLingua());
        }
        if (value.getIdRisposta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdRisposta());
        }
        if (value.getIdDomanda() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdDomanda());
        }
        if (value.getErrorLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getErrorLevel());
        }
        if (value.getErrorID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getErrorID());
        }
      }
    };
    this.__preparedStmtOfDeleteRisposteConErroreWithListatoAndLingua = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RisposteConErrore WHERE ListatoDomanda = ? AND IdLingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RisposteConErrore";
        return _query;
      }
    };
  }

  @Override
  public void insertRisposteConErrore(List<RisposteConErrore> risposteConErroreList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRisposteConErrore.insert(risposteConErroreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRisposteConErroreWithListatoAndLingua(int idListato, int idLingua) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as the Risposta filtered delete; the
    // finally block hands the statement back even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRisposteConErroreWithListatoAndLingua.acquire();
    int _argIndex = 1;
    // The first placeholder is ListatoDomanda and the second is IdLingua. Example: 4 and 2 clears
    // the rows for list 4 in language 2 only.
    _stmt.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idLingua);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRisposteConErroreWithListatoAndLingua.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every row regardless of list or language, and needs no arguments.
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
  public RisposteConErrore getFromDomandaAndRispostaAndListato(long idDomanda, long idRisposta,
      int listatoDomanda, int idLingua) {
    // All four filters must match. Example: idDomanda 5, idRisposta 9, listatoDomanda 1 and
    // idLingua 2 returns a row holding exactly those values, or null.
    final String _sql = "SELECT * FROM RisposteConErrore WHERE IdDomanda = ? AND IdRisposta = ? AND ListatoDomanda = ? AND IdLingua = ?";
    // The argument count passed here must equal the four placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDomanda);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idRisposta);
    _argIndex = 3;
    _statement.bindLong(_argIndex, listatoDomanda);
    _argIndex = 4;
    _statement.bindLong(_argIndex, idLingua);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices come from the names, so reading does not depend on the column order of
      // SELECT *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfListatoDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "ListatoDomanda");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdRisposta = CursorUtil.getColumnIndexOrThrow(_cursor, "IdRisposta");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfErrorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorLevel");
      final int _cursorIndexOfErrorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorID");
      final RisposteConErrore _result;
      // Only the first row is used; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Id is read straight into an int, while the other columns go through isNull so that SQL
        // NULL stays null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpListatoDomanda;
        if (_cursor.isNull(_cursorIndexOfListatoDomanda)) {
          _tmpListatoDomanda = null;
        } else {
          _tmpListatoDomanda = _cursor.getInt(_cursorIndexOfListatoDomanda);
        }
        final Integer _tmpIdLingua;
        if (_cursor.isNull(_cursorIndexOfIdLingua)) {
          _tmpIdLingua = null;
        } else {
          _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        }
        final Integer _tmpIdRisposta;
        if (_cursor.isNull(_cursorIndexOfIdRisposta)) {
          _tmpIdRisposta = null;
        } else {
          _tmpIdRisposta = _cursor.getInt(_cursorIndexOfIdRisposta);
        }
        final Integer _tmpIdDomanda;
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        final Integer _tmpErrorLevel;
        if (_cursor.isNull(_cursorIndexOfErrorLevel)) {
          _tmpErrorLevel = null;
        } else {
          _tmpErrorLevel = _cursor.getInt(_cursorIndexOfErrorLevel);
        }
        final Integer _tmpErrorID;
        if (_cursor.isNull(_cursorIndexOfErrorID)) {
          _tmpErrorID = null;
        } else {
          _tmpErrorID = _cursor.getInt(_cursorIndexOfErrorID);
        }
        // Arguments must follow the constructor's parameter order. Because most of them are
        // Integer, swapping two would compile and silently mix up fields.
        _result = new RisposteConErrore(_tmpId,_tmpListatoDomanda,_tmpIdLingua,_tmpIdRisposta,_tmpIdDomanda,_tmpErrorLevel,_tmpErrorID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is numeric.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
