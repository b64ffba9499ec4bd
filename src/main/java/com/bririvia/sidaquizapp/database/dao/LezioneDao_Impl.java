/*
 * Stores and reads Lezione rows in a Room-managed SQLite table, implementing LezioneDao over one
 * RoomDatabase. The constructor builds one insertion adapter and two reusable DELETE statements,
 * all tied to that database. Write methods wrap their statement in a transaction. Read methods
 * bind parameters into a pooled RoomSQLiteQuery, walk the Cursor and map columns into Lezione
 * objects. Each method asserts it is not inside a suspending transaction, and each acquired
 * statement, cursor and query is released in a finally block, so the pools stay usable after an
 * exception.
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

import com.bririvia.sidaquizapp.database.entity.Lezione;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LezioneDao_Impl implements LezioneDao {
  // Shared by every method; the adapter and both shared statements are created against this same
  // database.
  private final RoomDatabase __db;

  // Created once in the constructor and reused for every batch; bind must fill parameters in the
  // same order as the column list in createQuery.
  private final EntityInsertionAdapter<Lezione> __insertionAdapterOfLezione;

  // Compiled once and handed out through acquire; each acquire must be paired with release, or
  // later calls cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLezioneWithListatoAndLingua;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LezioneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLezione = new EntityInsertionAdapter<Lezione>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL so SQLite assigns a new rowid; any other Id is
        // stored as given, and a clash replaces the existing row under OR REPLACE.
        return "INSERT OR REPLACE INTO `Lezione` (`Id`,`IdSida`,`IdLezione`,`Listato`,`Lingua`,`Descr`,`Icon`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Lezione value) {
        // Id is bound without a null check, so a value of 0 reaches nullif and the row receives a
        // fresh auto-assigned key.
        stmt.bindLong(1, value.getId());
        // Nullable columns go through bindNull, because passing a null Integer to bindLong would
        // unbox it and throw NullPointerException.
        if (value.getIdSida() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdSida());
        }
        if (value.getIdLezione() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdLezione());
        }
        if (value.getListato() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getListato());
        }
        if (value.getLingua() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLingua());
        }
        if (value.getDescr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescr());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
      }
    };
    this.__preparedStmtOfDeleteLezioneWithListatoAndLingua = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Lezione WHERE Listato = ? AND Lingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Lezione";
        return _query;
      }
    };
  }

  @Override
  public void insertLezioni(final ArrayList<Lezione> lezioni) {
    // Fails fast if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If the third of three inserts throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back all three. An empty list
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLezione.insert(lezioni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLezioneWithListatoAndLingua(final int idListato, final int idLingua) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLezioneWithListatoAndLingua.acquire();
    // Placeholder 1 is Listato and 2 is Lingua, matching the order in the DELETE text. Binding
    // happens before the transaction starts.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idLingua);
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed is not returned; deleting when nothing matches is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the shared statement even if beginTransaction or the delete
      // throws.
      __preparedStmtOfDeleteLezioneWithListatoAndLingua.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Clears every Lezione row at once; the table itself is kept.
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
  public Lezione getLezioneFromListatoAndIdSida(final int idListato, final int idSida) {
    final String _sql = "SELECT * FROM Lezione WHERE Listato = ? AND IdSida = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idSida);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before reading rows; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdSida = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSida");
      final int _cursorIndexOfIdLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLezione");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "Descr");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon");
      final Lezione _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // Id is read with no null check, so a NULL Id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpIdSida;
        // isNull is checked first because getInt returns 0 for NULL, which would be
        // indistinguishable from a stored 0.
        if (_cursor.isNull(_cursorIndexOfIdSida)) {
          _tmpIdSida = null;
        } else {
          _tmpIdSida = _cursor.getInt(_cursorIndexOfIdSida);
        }
        final Integer _tmpIdLezione;
        if (_cursor.isNull(_cursorIndexOfIdLezione)) {
          _tmpIdLezione = null;
        } else {
          _tmpIdLezione = _cursor.getInt(_cursorIndexOfIdLezione);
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
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result = new Lezione(_tmpId,_tmpIdSida,_tmpIdLezione,_tmpListato,_tmpLingua,_tmpDescr,_tmpIcon);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the found and
      // the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isLezioniExists(final int idListato, final int idLingua) {
    // EXISTS always yields exactly one row holding 1 or 0, so the false branch below only guards
    // an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT Id FROM Lezione WHERE Listato = ? AND Lingua = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idLingua);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // For example, a stored row with Listato 3 and Lingua 2 makes the query return 1, so the
        // result is true; no match gives 0 and false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Lezione> getLezioniFromIdListato(final int idListato) {
    final String _sql = "SELECT * FROM Lezione WHERE Listato = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idListato);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdSida = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSida");
      final int _cursorIndexOfIdLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLezione");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "Descr");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "Icon");
      // Capacity is preset to the cursor's row count so adding items does not grow the array.
      final List<Lezione> _result = new ArrayList<Lezione>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, and
      // the loop body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final Lezione _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpIdSida;
        if (_cursor.isNull(_cursorIndexOfIdSida)) {
          _tmpIdSida = null;
        } else {
          _tmpIdSida = _cursor.getInt(_cursorIndexOfIdSida);
        }
        final Integer _tmpIdLezione;
        if (_cursor.isNull(_cursorIndexOfIdLezione)) {
          _tmpIdLezione = null;
        } else {
          _tmpIdLezione = _cursor.getInt(_cursorIndexOfIdLezione);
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
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        // The columns are passed to the constructor positionally, so their order must match the
        // Lezione constructor's parameter order.
        _item = new Lezione(_tmpId,_tmpIdSida,_tmpIdLezione,_tmpListato,_tmpLingua,_tmpDescr,_tmpIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are required, since every column maps to an int, an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
