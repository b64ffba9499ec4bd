/*
 * Writes and reads Gruppo rows through the given RoomDatabase. A batch is inserted in one
 * transaction with insert-or-replace semantics, and deleteAll clears the table through a reusable
 * statement. One query returns every group that matches a list, an Idb value and an Idc value. No
 * value goes through nullif here, so numeric fields are stored exactly as given, including 0.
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

import com.bririvia.sidaquizapp.database.entity.Gruppo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GruppoDao_Impl implements GruppoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Gruppo> __insertionAdapterOfGruppo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GruppoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGruppo = new EntityInsertionAdapter<Gruppo>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a key or unique constraint
        // replaces it instead of failing the batch.
        return "INSERT OR REPLACE INTO `Gruppo` (`Idb`,`Idc`,`Idg`,`Name`,`Listato`,`Icona`,`Lezione`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Gruppo value) {
        // Idb, Idc, Idg, Listato and Lezione are primitives, so they are always bound as numbers;
        // only Name and Icona can be null and are written as SQL NULL.
        stmt.bindLong(1, value.getIdb());
        stmt.bindLong(2, value.getIdc());
        stmt.bindLong(3, value.getIdg());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getListato());
        if (value.getIcona() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIcona());
        }
        stmt.bindLong(7, value.getLezione());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Gruppo";
        return _query;
      }
    };
  }

  @Override
  public void insertGruppi(ArrayList<Gruppo> gruppi) {
    __db.assertNotSuspendingTransaction();
    // All groups go in one transaction; an error on any row rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGruppo.insert(gruppi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, so it can be reused even if the
    // delete throws.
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
  public List<Gruppo> getGruppoListFromListatoBookAndCorso(int idListato, int idBook, int idCorso) {
    // Parameters map to columns by position: idListato to Listato, idBook to Idb and idCorso to
    // Idc; e.g. (1, 4, 7) returns groups with Listato 1, Idb 4 and Idc 7.
    final String _sql = "SELECT * FROM Gruppo WHERE Listato = ? AND Idb = ? AND Idc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idBook);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idCorso);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
      final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfIcona = CursorUtil.getColumnIndexOrThrow(_cursor, "Icona");
      final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
      // Presized to the row count; with no match the list is empty, never null.
      final List<Gruppo> _result = new ArrayList<Gruppo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gruppo _item;
        _item = new Gruppo();
        final int _tmpIdb;
        // Primitive columns are read with getInt directly, so a NULL stored there would come back
        // as 0.
        _tmpIdb = _cursor.getInt(_cursorIndexOfIdb);
        _item.setIdb(_tmpIdb);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final int _tmpIdg;
        _tmpIdg = _cursor.getInt(_cursorIndexOfIdg);
        _item.setIdg(_tmpIdg);
        final String _tmpName;
        // Name is nullable, so it is checked before reading and stays null instead of becoming a
        // string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpListato;
        _tmpListato = _cursor.getInt(_cursorIndexOfListato);
        _item.setListato(_tmpListato);
        final Integer _tmpIcona;
        if (_cursor.isNull(_cursorIndexOfIcona)) {
          _tmpIcona = null;
        } else {
          _tmpIcona = _cursor.getInt(_cursorIndexOfIcona);
        }
        _item.setIcona(_tmpIcona);
        final int _tmpLezione;
        _tmpLezione = _cursor.getInt(_cursorIndexOfLezione);
        _item.setLezione(_tmpLezione);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the columns map only to int, Integer and String, so no converter is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
