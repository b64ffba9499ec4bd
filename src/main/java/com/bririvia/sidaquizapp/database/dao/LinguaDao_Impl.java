/*
 * Reads and writes rows of the SQLite table Lingua through Room, with one fixed SQL statement per
 * method. Each write method binds its arguments to a SharedSQLiteStatement prepared in the
 * constructor, runs it inside its own transaction and hands the statement back to its pool. Each
 * read method binds a pooled RoomSQLiteQuery, maps cursor rows to Lingua objects or Integers, and
 * closes and releases both in finally. Rows carry the columns Salvata, Aggiorna and MajorUpdate,
 * which the SQL here sets to 0 or 1: updateAggiornaPerLingueSalvate raises Aggiorna on saved rows
 * of an IdListato, getLingueToUpdate lists the IdLingua values still raised, and update stores a
 * new VerData and clears both Aggiorna and MajorUpdate. Every call runs synchronously on the
 * calling thread.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.Lingua;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LinguaDao_Impl implements LinguaDao {
  /**
   * Database that runs every statement and query below; the four shared statements are bound to it
   * in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Each shared statement is compiled from createQuery on first acquire and then reused, so every
   * acquire must be paired with a release or later calls fall back to fresh statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfInsertOrUpdateLingua;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAggiornaPerLingueSalvate;

  public LinguaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the SQL text is supplied here; nothing is compiled or executed until a method calls
    // acquire.
    this.__preparedStmtOfInsertOrUpdateLingua = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If the new row collides with an existing row on a unique or primary key, SQLite deletes
        // that row and inserts this one, so all nine columns are overwritten rather than merged.
        return "INSERT OR REPLACE INTO Lingua(VerData, IdLingua, IdListato, Salvata, Aggiorna, Immagine, Nome, Traduzione, MajorUpdate) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Besides the new VerData, this always forces Salvata to 1 and Aggiorna and MajorUpdate to
        // 0 for the one IdLingua/IdListato pair.
        String _query = "UPDATE Lingua SET VerData = ?, Salvata = 1, Aggiorna = 0, MajorUpdate = 0 WHERE IdLingua = ? AND IdListato = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every IdListato is removed.
        String _query = "DELETE FROM Lingua";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAggiornaPerLingueSalvate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows already saved (Salvata = 1) under the given IdListato are flagged; unsaved
        // rows keep their Aggiorna value.
        String _query = "UPDATE Lingua SET Aggiorna = 1 WHERE IdListato = ? AND Salvata = 1";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateLingua(final int verdata, final int idLingua, final int idListato,
      final int salvata, final int aggiorna, final int immagine, final String nome,
      final String traduzione, final int majorupdate) {
    // Room check that throws if a suspending transaction is open on this thread, since a blocking
    // call here could not join it.
    __db.assertNotSuspendingTransaction();
    // The nine positions are bound in the same order as the column list in the INSERT, so argument
    // order and SQL order must change together.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrUpdateLingua.acquire();
    _stmt.bindLong(1, verdata);
    _stmt.bindLong(2, idLingua);
    _stmt.bindLong(3, idListato);
    _stmt.bindLong(4, salvata);
    _stmt.bindLong(5, aggiorna);
    _stmt.bindLong(6, immagine);
    _stmt.bindString(7, nome);
    _stmt.bindString(8, traduzione);
    _stmt.bindLong(9, majorupdate);
    try {
      // If the caller already holds a transaction on this database, this one nests inside it and
      // the row only commits when the outer transaction does.
      __db.beginTransaction();
      try {
        _stmt.executeInsert();
        // Reached only if the insert did not throw; otherwise endTransaction rolls the change
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally so the shared statement returns to its pool even when
      // binding succeeded but execution or the transaction failed.
      __preparedStmtOfInsertOrUpdateLingua.release(_stmt);
    }
  }

  @Override
  public void update(final int VerData, final int IdLingua, final int IdListato) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    _stmt.bindLong(1, VerData);
    _stmt.bindLong(2, IdLingua);
    _stmt.bindLong(3, IdListato);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded; when no row matches, nothing changes and no row is
        // inserted.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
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
  public void updateAggiornaPerLingueSalvate(final int idListato) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAggiornaPerLingueSalvate.acquire();
    _stmt.bindLong(1, idListato);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAggiornaPerLingueSalvate.release(_stmt);
    }
  }

  @Override
  public Lingua getListatoItaliano(final int IdListato) {
    final String _sql = "SELECT * FROM Lingua WHERE IdLingua = 0 AND IdListato = ? AND Salvata = 1";
    // Pooled query object sized for one bound argument; it must be released after use, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IdListato);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before reading rows; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong column.
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdListato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdListato");
      final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
      final int _cursorIndexOfAggiorna = CursorUtil.getColumnIndexOrThrow(_cursor, "Aggiorna");
      final int _cursorIndexOfImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "Immagine");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfTraduzione = CursorUtil.getColumnIndexOrThrow(_cursor, "Traduzione");
      final int _cursorIndexOfMajorUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "MajorUpdate");
      final Lingua _result;
      // Only the first row is read; with no ORDER BY, which row comes first among several matches
      // is left to SQLite.
      if(_cursor.moveToFirst()) {
        // VerData, Salvata, Aggiorna and MajorUpdate are read into Integer so a SQL NULL stays
        // null instead of turning into 0.
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        // IdLingua, IdListato and Immagine are read with getInt alone, so a NULL in those columns
        // would come back as 0.
        final int _tmpIdLingua;
        _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        final int _tmpIdListato;
        _tmpIdListato = _cursor.getInt(_cursorIndexOfIdListato);
        final Integer _tmpSalvata;
        if (_cursor.isNull(_cursorIndexOfSalvata)) {
          _tmpSalvata = null;
        } else {
          _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
        }
        final Integer _tmpAggiorna;
        if (_cursor.isNull(_cursorIndexOfAggiorna)) {
          _tmpAggiorna = null;
        } else {
          _tmpAggiorna = _cursor.getInt(_cursorIndexOfAggiorna);
        }
        final int _tmpImmagine;
        _tmpImmagine = _cursor.getInt(_cursorIndexOfImmagine);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        final String _tmpTraduzione;
        _tmpTraduzione = _cursor.getString(_cursorIndexOfTraduzione);
        final Integer _tmpMajorUpdate;
        if (_cursor.isNull(_cursorIndexOfMajorUpdate)) {
          _tmpMajorUpdate = null;
        } else {
          _tmpMajorUpdate = _cursor.getInt(_cursorIndexOfMajorUpdate);
        }
        // The positional order of these arguments is what ties each column to a Lingua constructor
        // parameter; reordering either side would swap values without any error.
        _result = new Lingua(_tmpVerData,_tmpIdLingua,_tmpIdListato,_tmpSalvata,_tmpAggiorna,_tmpImmagine,_tmpNome,_tmpTraduzione,_tmpMajorUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen even if mapping
      // a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Lingua> getLingueListByListId(final int IdListato) {
    final String _sql = "SELECT * FROM Lingua WHERE IdListato = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IdListato);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdListato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdListato");
      final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
      final int _cursorIndexOfAggiorna = CursorUtil.getColumnIndexOrThrow(_cursor, "Aggiorna");
      final int _cursorIndexOfImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "Immagine");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfTraduzione = CursorUtil.getColumnIndexOrThrow(_cursor, "Traduzione");
      final int _cursorIndexOfMajorUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "MajorUpdate");
      // Presized with the cursor's row count so the list does not regrow while rows are added.
      final List<Lingua> _result = new ArrayList<Lingua>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lingua _item;
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final int _tmpIdLingua;
        _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        final int _tmpIdListato;
        _tmpIdListato = _cursor.getInt(_cursorIndexOfIdListato);
        final Integer _tmpSalvata;
        if (_cursor.isNull(_cursorIndexOfSalvata)) {
          _tmpSalvata = null;
        } else {
          _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
        }
        final Integer _tmpAggiorna;
        if (_cursor.isNull(_cursorIndexOfAggiorna)) {
          _tmpAggiorna = null;
        } else {
          _tmpAggiorna = _cursor.getInt(_cursorIndexOfAggiorna);
        }
        final int _tmpImmagine;
        _tmpImmagine = _cursor.getInt(_cursorIndexOfImmagine);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        final String _tmpTraduzione;
        _tmpTraduzione = _cursor.getString(_cursorIndexOfTraduzione);
        final Integer _tmpMajorUpdate;
        if (_cursor.isNull(_cursorIndexOfMajorUpdate)) {
          _tmpMajorUpdate = null;
        } else {
          _tmpMajorUpdate = _cursor.getInt(_cursorIndexOfMajorUpdate);
        }
        _item = new Lingua(_tmpVerData,_tmpIdLingua,_tmpIdListato,_tmpSalvata,_tmpAggiorna,_tmpImmagine,_tmpNome,_tmpTraduzione,_tmpMajorUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Lingua> getLingueFromIdLinguaEIdListato(final int IdLingua, final int IdListato) {
    final String _sql = "SELECT * FROM Lingua WHERE IdLingua = ? AND IdListato = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IdLingua);
    _argIndex = 2;
    _statement.bindLong(_argIndex, IdListato);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdListato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdListato");
      final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
      final int _cursorIndexOfAggiorna = CursorUtil.getColumnIndexOrThrow(_cursor, "Aggiorna");
      final int _cursorIndexOfImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "Immagine");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfTraduzione = CursorUtil.getColumnIndexOrThrow(_cursor, "Traduzione");
      final int _cursorIndexOfMajorUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "MajorUpdate");
      final List<Lingua> _result = new ArrayList<Lingua>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Lingua _item;
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final int _tmpIdLingua;
        _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        final int _tmpIdListato;
        _tmpIdListato = _cursor.getInt(_cursorIndexOfIdListato);
        final Integer _tmpSalvata;
        if (_cursor.isNull(_cursorIndexOfSalvata)) {
          _tmpSalvata = null;
        } else {
          _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
        }
        final Integer _tmpAggiorna;
        if (_cursor.isNull(_cursorIndexOfAggiorna)) {
          _tmpAggiorna = null;
        } else {
          _tmpAggiorna = _cursor.getInt(_cursorIndexOfAggiorna);
        }
        final int _tmpImmagine;
        _tmpImmagine = _cursor.getInt(_cursorIndexOfImmagine);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        final String _tmpTraduzione;
        _tmpTraduzione = _cursor.getString(_cursorIndexOfTraduzione);
        final Integer _tmpMajorUpdate;
        if (_cursor.isNull(_cursorIndexOfMajorUpdate)) {
          _tmpMajorUpdate = null;
        } else {
          _tmpMajorUpdate = _cursor.getInt(_cursorIndexOfMajorUpdate);
        }
        _item = new Lingua(_tmpVerData,_tmpIdLingua,_tmpIdListato,_tmpSalvata,_tmpAggiorna,_tmpImmagine,_tmpNome,_tmpTraduzione,_tmpMajorUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Lingua getLinguaFromIdLinguaEIdListato(final int IdLingua, final int IdListato) {
    final String _sql = "SELECT * FROM Lingua WHERE IdLingua = ? AND IdListato = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IdLingua);
    _argIndex = 2;
    _statement.bindLong(_argIndex, IdListato);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdListato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdListato");
      final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
      final int _cursorIndexOfAggiorna = CursorUtil.getColumnIndexOrThrow(_cursor, "Aggiorna");
      final int _cursorIndexOfImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "Immagine");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfTraduzione = CursorUtil.getColumnIndexOrThrow(_cursor, "Traduzione");
      final int _cursorIndexOfMajorUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "MajorUpdate");
      final Lingua _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final int _tmpIdLingua;
        _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        final int _tmpIdListato;
        _tmpIdListato = _cursor.getInt(_cursorIndexOfIdListato);
        final Integer _tmpSalvata;
        if (_cursor.isNull(_cursorIndexOfSalvata)) {
          _tmpSalvata = null;
        } else {
          _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
        }
        final Integer _tmpAggiorna;
        if (_cursor.isNull(_cursorIndexOfAggiorna)) {
          _tmpAggiorna = null;
        } else {
          _tmpAggiorna = _cursor.getInt(_cursorIndexOfAggiorna);
        }
        final int _tmpImmagine;
        _tmpImmagine = _cursor.getInt(_cursorIndexOfImmagine);
        final String _tmpNome;
        _tmpNome = _cursor.getString(_cursorIndexOfNome);
        final String _tmpTraduzione;
        _tmpTraduzione = _cursor.getString(_cursorIndexOfTraduzione);
        final Integer _tmpMajorUpdate;
        if (_cursor.isNull(_cursorIndexOfMajorUpdate)) {
          _tmpMajorUpdate = null;
        } else {
          _tmpMajorUpdate = _cursor.getInt(_cursorIndexOfMajorUpdate);
        }
        _result = new Lingua(_tmpVerData,_tmpIdLingua,_tmpIdListato,_tmpSalvata,_tmpAggiorna,_tmpImmagine,_tmpNome,_tmpTraduzione,_tmpMajorUpdate);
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
  public List<Integer> getLingueToUpdate(final int IdListato, final int MajorUpdate) {
    final String _sql = "SELECT IdLingua FROM Lingua WHERE IdListato = ? AND Salvata =1 AND Aggiorna = 1 AND MajorUpdate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IdListato);
    _argIndex = 2;
    _statement.bindLong(_argIndex, MajorUpdate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Only IdLingua is selected, so it is always column 0; a NULL there would be read as 0.
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column here is bound and read as an int or a String, so no type converters are needed
   * and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
