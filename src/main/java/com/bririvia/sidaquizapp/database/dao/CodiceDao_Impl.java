/*
 * Maintains the local Codice table, where each row holds one code with its name, limits, language
 * and reading settings. The constructor prepares one insert adapter and three shared update or
 * delete statements; each write acquires its statement, runs it in a transaction and releases it
 * in a finally block. Reads bind the id where needed, map cursor rows to Codice objects through
 * the all-argument constructor and always close the cursor and release the query. Missing rows
 * turn into different fallbacks per method: null, an empty list, 0 or an empty string.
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

import com.bririvia.sidaquizapp.database.entity.Codice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CodiceDao_Impl implements CodiceDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so storing a code whose key already exists overwrites the old row
  // instead of failing.
  private final EntityInsertionAdapter<Codice> __insertionAdapterOfCodice;

  private final SharedSQLiteStatement __preparedStmtOfSetSchedeMaskToNull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCodice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentLanguage;

  public CodiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCodice = new EntityInsertionAdapter<Codice>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Codice` (`IDCodice`,`StringaCodice`,`NomeCD`,`Ripete`,`MaxLibere`,`kid`,`SchedeMaskBase64`,`LinguaAttiva`,`LetturaQuiz`,`LetturaCommento`,`LetturaManuale`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Codice value) {
        // Every field is bound with no null check, so StringaCodice, NomeCD and SchedeMaskBase64
        // must be non-null on the Codice being stored.
        stmt.bindLong(1, value.getIDCodice());
        stmt.bindString(2, value.getStringaCodice());
        stmt.bindString(3, value.getNomeCD());
        stmt.bindLong(4, value.getRipete());
        stmt.bindLong(5, value.getMaxLibere());
        stmt.bindLong(6, value.getKid());
        stmt.bindString(7, value.getSchedeMaskBase64());
        stmt.bindLong(8, value.getLinguaAttiva());
        stmt.bindLong(9, value.getLetturaQuiz());
        stmt.bindLong(10, value.getLetturaCommento());
        stmt.bindLong(11, value.getLetturaManuale());
      }
    };
    this.__preparedStmtOfSetSchedeMaskToNull = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement stores an empty string, not SQL NULL, in SchedeMaskBase64, so readers get
        // "" from getString for the cleared row.
        final String _query = "UPDATE Codice SET SchedeMaskBase64 = '' WHERE IDCodice = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCodice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Codice";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so CODICE here refers to the same Codice table.
        final String _query = "UPDATE CODICE SET LinguaAttiva = ? WHERE IDCodice = ?";
        return _query;
      }
    };
  }

  @Override
  public void storeCodice(final Codice codice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row, one transaction: a failed insert leaves the table unchanged.
      __insertionAdapterOfCodice.insert(codice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeListaCodici(final List<Codice> listaCodici) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any item fails no item is kept; an empty list
      // inserts nothing and still commits.
      __insertionAdapterOfCodice.insert(listaCodici);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSchedeMaskToNull(final int idcodiceattivo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSchedeMaskToNull.acquire();
    int _argIndex = 1;
    // The argument is bound before the try block; the transaction then only runs the already bound
    // update.
    _stmt.bindLong(_argIndex, idcodiceattivo);
    try {
      __db.beginTransaction();
      try {
        // The count of updated rows is discarded, so an id that matches no row changes nothing and
        // raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetSchedeMaskToNull.release(_stmt);
    }
  }

  @Override
  public void deleteCodice() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCodice.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCodice.release(_stmt);
    }
  }

  @Override
  public void updateCurrentLanguage(final int idLingua, final int idCodice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentLanguage.acquire();
    int _argIndex = 1;
    // Binding order matches the placeholders: index 1 is the new LinguaAttiva, index 2 the
    // IDCodice filter. For example, updateCurrentLanguage(3, 7) sets LinguaAttiva to 3 on the row
    // whose IDCodice is 7.
    _stmt.bindLong(_argIndex, idLingua);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idCodice);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCurrentLanguage.release(_stmt);
    }
  }

  @Override
  public List<Codice> getListaCodici() {
    final String _sql = "SELECT * FROM Codice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIDCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCodice");
      final int _cursorIndexOfStringaCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "StringaCodice");
      final int _cursorIndexOfNomeCD = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeCD");
      final int _cursorIndexOfRipete = CursorUtil.getColumnIndexOrThrow(_cursor, "Ripete");
      final int _cursorIndexOfMaxLibere = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxLibere");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfSchedeMaskBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "SchedeMaskBase64");
      final int _cursorIndexOfLinguaAttiva = CursorUtil.getColumnIndexOrThrow(_cursor, "LinguaAttiva");
      final int _cursorIndexOfLetturaQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaQuiz");
      final int _cursorIndexOfLetturaCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaCommento");
      final int _cursorIndexOfLetturaManuale = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaManuale");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<Codice> _result = new ArrayList<Codice>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row once, in the order
      // SQLite returns them.
      while(_cursor.moveToNext()) {
        final Codice _item;
        final int _tmpIDCodice;
        // All columns are read with getInt or getString, with no isNull checks; a stored NULL
        // reads back as 0 for the int fields.
        _tmpIDCodice = _cursor.getInt(_cursorIndexOfIDCodice);
        final String _tmpStringaCodice;
        _tmpStringaCodice = _cursor.getString(_cursorIndexOfStringaCodice);
        final String _tmpNomeCD;
        _tmpNomeCD = _cursor.getString(_cursorIndexOfNomeCD);
        final int _tmpRipete;
        _tmpRipete = _cursor.getInt(_cursorIndexOfRipete);
        final int _tmpMaxLibere;
        _tmpMaxLibere = _cursor.getInt(_cursorIndexOfMaxLibere);
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        final String _tmpSchedeMaskBase64;
        _tmpSchedeMaskBase64 = _cursor.getString(_cursorIndexOfSchedeMaskBase64);
        final int _tmpLinguaAttiva;
        _tmpLinguaAttiva = _cursor.getInt(_cursorIndexOfLinguaAttiva);
        final int _tmpLetturaQuiz;
        _tmpLetturaQuiz = _cursor.getInt(_cursorIndexOfLetturaQuiz);
        final int _tmpLetturaCommento;
        _tmpLetturaCommento = _cursor.getInt(_cursorIndexOfLetturaCommento);
        final int _tmpLetturaManuale;
        _tmpLetturaManuale = _cursor.getInt(_cursorIndexOfLetturaManuale);
        _item = new Codice(_tmpIDCodice,_tmpStringaCodice,_tmpNomeCD,_tmpRipete,_tmpMaxLibere,_tmpKid,_tmpSchedeMaskBase64,_tmpLinguaAttiva,_tmpLetturaQuiz,_tmpLetturaCommento,_tmpLetturaManuale);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getKidFromCodiceAttivo(final int idCodiceAttivo) {
    // SQLite matches the column name Kid case-insensitively, so this reads the kid column.
    final String _sql = "SELECT Kid FROM Codice WHERE IDCodice = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCodiceAttivo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing row gives 0, the same value as a stored kid of 0, so callers cannot tell the
        // two apart from the result.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getNomeCodiceAttivo(final Integer idCodiceAttivo) {
    final String _sql = "SELECT NomeCD FROM Codice WHERE IDCodice = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, "IDCodice = NULL" is never true, so a null argument
    // always yields an empty name, as does a missing row.
    if (idCodiceAttivo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idCodiceAttivo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Both a NULL name and a missing row map to "", so this method never returns null.
        if (_cursor.isNull(0)) {
          _result = "";
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = "";
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Codice getCodiceById(final int idCodice) {
    // Reads the same eleven columns as getListaCodici, but for at most the first row that matches
    // the id.
    final String _sql = "SELECT * FROM Codice WHERE IDCodice = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCodice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIDCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCodice");
      final int _cursorIndexOfStringaCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "StringaCodice");
      final int _cursorIndexOfNomeCD = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeCD");
      final int _cursorIndexOfRipete = CursorUtil.getColumnIndexOrThrow(_cursor, "Ripete");
      final int _cursorIndexOfMaxLibere = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxLibere");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfSchedeMaskBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "SchedeMaskBase64");
      final int _cursorIndexOfLinguaAttiva = CursorUtil.getColumnIndexOrThrow(_cursor, "LinguaAttiva");
      final int _cursorIndexOfLetturaQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaQuiz");
      final int _cursorIndexOfLetturaCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaCommento");
      final int _cursorIndexOfLetturaManuale = CursorUtil.getColumnIndexOrThrow(_cursor, "LetturaManuale");
      final Codice _result;
      if(_cursor.moveToFirst()) {
        final int _tmpIDCodice;
        _tmpIDCodice = _cursor.getInt(_cursorIndexOfIDCodice);
        final String _tmpStringaCodice;
        _tmpStringaCodice = _cursor.getString(_cursorIndexOfStringaCodice);
        final String _tmpNomeCD;
        _tmpNomeCD = _cursor.getString(_cursorIndexOfNomeCD);
        final int _tmpRipete;
        _tmpRipete = _cursor.getInt(_cursorIndexOfRipete);
        final int _tmpMaxLibere;
        _tmpMaxLibere = _cursor.getInt(_cursorIndexOfMaxLibere);
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        final String _tmpSchedeMaskBase64;
        _tmpSchedeMaskBase64 = _cursor.getString(_cursorIndexOfSchedeMaskBase64);
        final int _tmpLinguaAttiva;
        _tmpLinguaAttiva = _cursor.getInt(_cursorIndexOfLinguaAttiva);
        final int _tmpLetturaQuiz;
        _tmpLetturaQuiz = _cursor.getInt(_cursorIndexOfLetturaQuiz);
        final int _tmpLetturaCommento;
        _tmpLetturaCommento = _cursor.getInt(_cursorIndexOfLetturaCommento);
        final int _tmpLetturaManuale;
        _tmpLetturaManuale = _cursor.getInt(_cursorIndexOfLetturaManuale);
        _result = new Codice(_tmpIDCodice,_tmpStringaCodice,_tmpNomeCD,_tmpRipete,_tmpMaxLibere,_tmpKid,_tmpSchedeMaskBase64,_tmpLinguaAttiva,_tmpLetturaQuiz,_tmpLetturaCommento,_tmpLetturaManuale);
      } else {
        // No row with this id gives null rather than a default Codice.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
