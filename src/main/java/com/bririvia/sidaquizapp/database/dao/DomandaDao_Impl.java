/*
 * Stores and reads Domanda rows through the given RoomDatabase. A batch of questions is written in
 * one transaction with insert-or-replace semantics. Rows can be removed by list and language
 * together or all at once, and two lookups return a single question by its IdDomanda, optionally
 * narrowed to one language. Reads build each Domanda with its no-argument constructor and fill it
 * through setters, keeping NULL columns as null Integers. Write methods pair acquire with release
 * and begin with end, so the shared statements and the database's transaction state stay balanced
 * even when a statement throws.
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

import com.bririvia.sidaquizapp.database.entity.Domanda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DomandaDao_Impl implements DomandaDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO instance; each insert call reuses its compiled statement for every
   * element of the list.
   */
  private final EntityInsertionAdapter<Domanda> __insertionAdapterOfDomanda;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDomandaWithLinguaAndListato;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DomandaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomanda = new EntityInsertionAdapter<Domanda>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) makes an Id of 0 fall back to a database-assigned rowid; a nonzero
        // duplicate Id replaces the existing row.
        return "INSERT OR REPLACE INTO `Domanda` (`Id`,`IdDomanda`,`Listato`,`Lingua`,`Text`,`ImageId`,`IdArgomento`,`Extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Domanda value) {
        // Id is a primitive; every nullable Integer is checked first so a null becomes SQL NULL
        // instead of throwing on unboxing.
        stmt.bindLong(1, value.getId());
        if (value.getIdDomanda() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdDomanda());
        }
        if (value.getListato() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getListato());
        }
        if (value.getLingua() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLingua());
        }
        // Text is the one field bound without a null check, so each Domanda passed in needs
        // non-null text; otherwise the bind fails and the whole batch rolls back.
        stmt.bindString(5, value.getText());
        if (value.getImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getImageId());
        }
        if (value.getIdArgomento() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getIdArgomento());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExtra());
        }
      }
    };
    // Shared compiled statement for the filtered delete, handed out by acquire and given back by
    // release in each call.
    this.__preparedStmtOfDeleteDomandaWithLinguaAndListato = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Domanda WHERE Listato = ? AND Lingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Domanda";
        return _query;
      }
    };
  }

  @Override
  public void insertDomande(ArrayList<Domanda> domande) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so the batch is committed only if every row inserts;
    // any failure leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomanda.insert(domande);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDomandaWithLinguaAndListato(int listato, int lingua) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDomandaWithLinguaAndListato.acquire();
    int _argIndex = 1;
    // listato binds the Listato placeholder and lingua the Lingua one, matching the SQL order;
    // e.g. (3, 1) deletes list 3 in language 1 and keeps list 3 in every other language.
    _stmt.bindLong(_argIndex, listato);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lingua);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in finally so a thrown delete does not keep the shared statement checked out.
      __preparedStmtOfDeleteDomandaWithLinguaAndListato.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes every question row; nothing is filtered.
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
  public Domanda getDomandaById(long id) {
    // Filters on IdDomanda only, not on the Id column or language, so when one question exists in
    // several languages the result is just the first row the cursor yields.
    final String _sql = "SELECT * FROM Domanda WHERE IdDomanda = ?";
    // Pooled query for one argument, released together with the cursor in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfIdArgomento = CursorUtil.getColumnIndexOrThrow(_cursor, "IdArgomento");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "Extra");
      final Domanda _result;
      // With no matching row the method returns null, so callers must handle a missing question.
      if(_cursor.moveToFirst()) {
        // Built empty and filled through setters, one column at a time.
        _result = new Domanda();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpIdDomanda;
        // isNull is tested before getInt because getInt reads NULL as 0; e.g. a NULL IdDomanda
        // stays null instead of turning into question 0.
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        _result.setIdDomanda(_tmpIdDomanda);
        final Integer _tmpListato;
        if (_cursor.isNull(_cursorIndexOfListato)) {
          _tmpListato = null;
        } else {
          _tmpListato = _cursor.getInt(_cursorIndexOfListato);
        }
        _result.setListato(_tmpListato);
        final Integer _tmpLingua;
        if (_cursor.isNull(_cursorIndexOfLingua)) {
          _tmpLingua = null;
        } else {
          _tmpLingua = _cursor.getInt(_cursorIndexOfLingua);
        }
        _result.setLingua(_tmpLingua);
        final String _tmpText;
        // Read without an isNull check; for a NULL column getString gives null, so the mapped text
        // can still be null.
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final Integer _tmpIdArgomento;
        if (_cursor.isNull(_cursorIndexOfIdArgomento)) {
          _tmpIdArgomento = null;
        } else {
          _tmpIdArgomento = _cursor.getInt(_cursorIndexOfIdArgomento);
        }
        _result.setIdArgomento(_tmpIdArgomento);
        final Integer _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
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
  public Domanda getDomandaByIdAndLingua(long idDomanda, int idLingua) {
    // Same mapping as getDomandaById, but the Lingua filter picks one language's copy; e.g. (12,
    // 2) returns question 12 in language 2, or null if that language has no such row.
    final String _sql = "SELECT * FROM Domanda WHERE IdDomanda = ? AND Lingua = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDomanda);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idLingua);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfIdArgomento = CursorUtil.getColumnIndexOrThrow(_cursor, "IdArgomento");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "Extra");
      final Domanda _result;
      // Only the first matching row is mapped; any further rows with the same pair are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Domanda();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpIdDomanda;
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        _result.setIdDomanda(_tmpIdDomanda);
        final Integer _tmpListato;
        if (_cursor.isNull(_cursorIndexOfListato)) {
          _tmpListato = null;
        } else {
          _tmpListato = _cursor.getInt(_cursorIndexOfListato);
        }
        _result.setListato(_tmpListato);
        final Integer _tmpLingua;
        if (_cursor.isNull(_cursorIndexOfLingua)) {
          _tmpLingua = null;
        } else {
          _tmpLingua = _cursor.getInt(_cursorIndexOfLingua);
        }
        _result.setLingua(_tmpLingua);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        _result.setImageId(_tmpImageId);
        final Integer _tmpIdArgomento;
        if (_cursor.isNull(_cursorIndexOfIdArgomento)) {
          _tmpIdArgomento = null;
        } else {
          _tmpIdArgomento = _cursor.getInt(_cursorIndexOfIdArgomento);
        }
        _result.setIdArgomento(_tmpIdArgomento);
        final Integer _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and query returned to the pool whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the columns map only to int, Integer and String, which need no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
