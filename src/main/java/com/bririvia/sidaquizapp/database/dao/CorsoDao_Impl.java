/*
 * Manages the local Corso table of courses. insertCorsi writes a list of courses in one
 * transaction with replace-on-conflict, deleteAll empties the table through a shared prepared
 * statement, and getCorsoListFromListatoAndBook returns the courses that match both a Listato and
 * an Idb value. Name and IconaCorso are the only nullable columns, and the query maps NULLs in
 * them back to null.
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

import com.bririvia.sidaquizapp.database.entity.Corso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CorsoDao_Impl implements CorsoDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a course that conflicts on a key with an existing row replaces that row.
  private final EntityInsertionAdapter<Corso> __insertionAdapterOfCorso;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CorsoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorso = new EntityInsertionAdapter<Corso>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Corso` (`Idb`,`Idc`,`Name`,`IconaCorso`,`Listato`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Corso value) {
        stmt.bindLong(1, value.getIdb());
        stmt.bindLong(2, value.getIdc());
        // Name and IconaCorso may be null and are then bound as SQL NULL; Idb, Idc and Listato are
        // primitives and always bound as numbers.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconaCorso() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIconaCorso());
        }
        stmt.bindLong(5, value.getListato());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Corso";
        return _query;
      }
    };
  }

  @Override
  public void insertCorsi(final ArrayList<Corso> corsi) {
    __db.assertNotSuspendingTransaction();
    // All courses go in one transaction: if any insert throws, none of them are kept; an empty
    // list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCorso.insert(corsi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally so the next caller can reuse it even
    // after a failed delete.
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
  public List<Corso> getCorsoListFromListatoAndBook(final int idListato, final int idb) {
    final String _sql = "SELECT * FROM Corso WHERE Listato = ? AND Idb = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // idListato fills the Listato placeholder and idb the Idb one. For example, (2, 5) returns
    // only rows where Listato is 2 and Idb is 5.
    _statement.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idb);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfIconaCorso = CursorUtil.getColumnIndexOrThrow(_cursor, "IconaCorso");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      // No matching rows gives an empty list, never null; with no ORDER BY, the order of the
      // courses is not fixed.
      final List<Corso> _result = new ArrayList<Corso>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Corso _item;
        _item = new Corso();
        final int _tmpIdb;
        _tmpIdb = _cursor.getInt(_cursorIndexOfIdb);
        _item.setIdb(_tmpIdb);
        final int _tmpIdc;
        _tmpIdc = _cursor.getInt(_cursorIndexOfIdc);
        _item.setIdc(_tmpIdc);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpIconaCorso;
        // A NULL IconaCorso stays null instead of becoming 0, which is why the Integer wrapper is
        // used.
        if (_cursor.isNull(_cursorIndexOfIconaCorso)) {
          _tmpIconaCorso = null;
        } else {
          _tmpIconaCorso = _cursor.getInt(_cursorIndexOfIconaCorso);
        }
        _item.setIconaCorso(_tmpIconaCorso);
        final int _tmpListato;
        _tmpListato = _cursor.getInt(_cursorIndexOfListato);
        _item.setListato(_tmpListato);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room the Corso columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
