/*
 * Keeps candidate records in the local Room database's Candidato table. Writes go through one
 * insert adapter and one shared delete statement, both set up in the constructor, and each write
 * runs inside its own transaction. Reads build a fresh query for each call, read only the first
 * row, and close the cursor and release the query in a finally block. Callers treat the table as
 * holding a single candidate: the three readers return values from the first row, and
 * checkCandidatoExist reports whether any row is present.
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

import com.bririvia.sidaquizapp.database.entity.Candidato;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CandidatoDao_Impl implements CandidatoDao {
  // Database shared by the adapter, the delete statement and every query, so all work goes through
  // one connection pool and transaction state.
  private final RoomDatabase __db;

  // Built once and reused; the INSERT OR REPLACE means a row that conflicts on a unique or primary
  // key is replaced instead of raising an error.
  private final EntityInsertionAdapter<Candidato> __insertionAdapterOfCandidato;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCandidati;

  public CandidatoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCandidato = new EntityInsertionAdapter<Candidato>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Candidato` (`IDCandidato`,`Username`,`Password`,`Mail`,`IDAuto`,`IDMulti`,`IDCodiceAttivo`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Candidato value) {
        // Placeholder indexes are 1-based and follow the column list in the query above; a changed
        // column order must be changed in both places.
        stmt.bindLong(1, value.getIDCandidato());
        // Username and Password are bound with no null check, so they must be non-null here; only
        // Mail and the three ids after it may be null.
        stmt.bindString(2, value.getUsername());
        stmt.bindString(3, value.getPassword());
        // Nullable fields are bound as SQL NULL when absent, so reading them back yields null
        // again rather than an empty string or 0.
        if (value.getMail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMail());
        }
        if (value.getIDAuto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIDAuto());
        }
        if (value.getIDMulti() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIDMulti());
        }
        if (value.getIDCodiceAttivo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIDCodiceAttivo());
        }
      }
    };
    // One compiled DELETE shared across calls; acquire and release in deleteCandidati hand it out
    // and take it back.
    this.__preparedStmtOfDeleteCandidati = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Candidato";
        return _query;
      }
    };
  }

  @Override
  public void storeInfoCandidato(final Candidato candidato) {
    // Room's guard against calling this blocking method while a suspending transaction is open on
    // the same thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCandidato.insert(candidato);
      // Only reached if the insert returns normally; if it throws, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCandidati() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCandidati.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCandidati.release(_stmt);
    }
  }

  @Override
  public Candidato getInfoCandidato() {
    // LIMIT 1 with no ORDER BY: if several rows exist, which one is returned is not fixed.
    final String _sql = "SELECT * FROM Candidato LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column positions are looked up by name because SELECT * orders columns by the table schema;
    // a missing column throws at this point instead of reading a wrong value.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIDCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCandidato");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "Username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "Mail");
      final int _cursorIndexOfIDAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "IDAuto");
      final int _cursorIndexOfIDMulti = CursorUtil.getColumnIndexOrThrow(_cursor, "IDMulti");
      final int _cursorIndexOfIDCodiceAttivo = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCodiceAttivo");
      final Candidato _result;
      // Empty table: moveToFirst is false and the method returns null, so callers must handle
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Candidato();
        final int _tmpIDCandidato;
        // getInt reads a stored NULL as 0, so this id cannot come back as null.
        _tmpIDCandidato = _cursor.getInt(_cursorIndexOfIDCandidato);
        _result.setIDCandidato(_tmpIDCandidato);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _result.setUsername(_tmpUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpMail;
        if (_cursor.isNull(_cursorIndexOfMail)) {
          _tmpMail = null;
        } else {
          _tmpMail = _cursor.getString(_cursorIndexOfMail);
        }
        _result.setMail(_tmpMail);
        final Integer _tmpIDAuto;
        if (_cursor.isNull(_cursorIndexOfIDAuto)) {
          _tmpIDAuto = null;
        } else {
          _tmpIDAuto = _cursor.getInt(_cursorIndexOfIDAuto);
        }
        _result.setIDAuto(_tmpIDAuto);
        final String _tmpIDMulti;
        if (_cursor.isNull(_cursorIndexOfIDMulti)) {
          _tmpIDMulti = null;
        } else {
          _tmpIDMulti = _cursor.getString(_cursorIndexOfIDMulti);
        }
        _result.setIDMulti(_tmpIDMulti);
        final Integer _tmpIDCodiceAttivo;
        if (_cursor.isNull(_cursorIndexOfIDCodiceAttivo)) {
          _tmpIDCodiceAttivo = null;
        } else {
          _tmpIDCodiceAttivo = _cursor.getInt(_cursorIndexOfIDCodiceAttivo);
        }
        _result.setIDCodiceAttivo(_tmpIDCodiceAttivo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkCandidatoExist() {
    // EXISTS always yields exactly one row holding 0 or 1, for example 1 when one or more
    // candidates are stored.
    final String _sql = "SELECT EXISTS (SELECT IDCandidato FROM Candidato)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Fallback for a cursor with no row; with the EXISTS query above this branch is not
        // expected to run.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getIDMulti() {
    // No WHERE or LIMIT: every row is fetched but only the first is read.
    final String _sql = "SELECT IDMulti FROM Candidato";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // null here means an empty table; a stored NULL in the first row also gives null, so
        // callers cannot tell the two apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getIDCandidato() {
    // Returns Integer instead of int so that an empty table comes back as null rather than as 0.
    final String _sql = "SELECT IDCandidato FROM Candidato";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  // Tells Room these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
