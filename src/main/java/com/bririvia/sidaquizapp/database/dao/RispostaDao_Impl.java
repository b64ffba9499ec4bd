/*
 * Stores, removes and looks up Risposta rows in a SQLite database through Room. The constructor
 * builds one insert adapter and two reusable delete statements on the given RoomDatabase. Each
 * write method wraps its single statement in a transaction, which commits only if
 * setTransactionSuccessful runs before endTransaction. The two readers bind a one-off
 * parameterised SELECT and copy the first cursor row, column by column, into a new Risposta,
 * turning SQL NULL into a null Integer or String. They return null when no row matches. Every
 * method first asserts that it is not called inside a suspending transaction.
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

import com.bririvia.sidaquizapp.database.entity.Risposta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RispostaDao_Impl implements RispostaDao {
  // Database that owns every statement below; all transactions in this class begin and end on it.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement and binds one Risposta into it; insertRisposte hands it
  // the whole list.
  private final EntityInsertionAdapter<Risposta> __insertionAdapterOfRisposta;

  // Cached DELETE filtered by Listato and Lingua. It is acquired before binding and released
  // afterwards so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRispostaWithListatoAndLingua;

  // Cached unfiltered DELETE, used with the same acquire and release discipline as the filtered
  // one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RispostaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRisposta = new EntityInsertionAdapter<Risposta>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so SQLite assigns a fresh row id; any nonzero
        // Id is inserted as given. INSERT OR REPLACE means a key clash replaces the existing row.
        return "INSERT OR REPLACE INTO `Risposta` (`Id`,`IdRisposta`,`Listato`,`Lingua`,`IdDomanda`,`RispostaEsatta`,`Depennato`,`Text`,`IdImmagine`,`Extra`,`Commento`,`IdImmagineCommento`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Risposta value) {
        // Id is bound with no null branch, unlike every other column. An Id of 0 is the value that
        // lets SQLite choose the key.
        stmt.bindLong(1, value.getId());
        // Each nullable field below follows one pattern: null binds SQL NULL, otherwise the value
        // is bound at its position. Positions 1 to 12 must stay in step with the column list in
        // createQuery.
        if (value.getIdRisposta() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdRisposta());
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
        if (value.getIdDomanda() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdDomanda());
        }
        if (value.getRispostaEsatta() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRispostaEsatta());
        }
        if (value.getDepennato() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDepennato());
        }
        // Text and Commento are the only string columns, so they use bindString; all the others
        // are bound as numbers.
        if (value.getText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText());
        }
        if (value.getIdImmagine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIdImmagine());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExtra());
        }
        if (value.getCommento() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommento());
        }
        if (value.getIdImmagineCommento() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIdImmagineCommento());
        }
      }
    };
    this.__preparedStmtOfDeleteRispostaWithListatoAndLingua = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Risposta WHERE Listato = ? AND Lingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Risposta";
        return _query;
      }
    };
  }

  @Override
  public void insertRisposte(ArrayList<Risposta> risposte) {
    // The method fails fast when called inside a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and none of the rows is kept. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRisposta.insert(risposte);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRispostaWithListatoAndLingua(int idListato, int idLingua) {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement even if the delete throws, so the next caller can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRispostaWithListatoAndLingua.acquire();
    int _argIndex = 1;
    // idListato fills the Listato placeholder and idLingua the Lingua one. Example: 3 and 1
    // deletes rows with Listato 3 and Lingua 1 and leaves Listato 3 rows in other languages.
    _stmt.bindLong(_argIndex, idListato);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idLingua);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so a delete that matches nothing is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRispostaWithListatoAndLingua.release(_stmt);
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
  public Risposta getRispostaById(long idRisposta) {
    // The filter is on IdRisposta, not on the Id column, and Lingua is ignored. If several rows
    // share an IdRisposta, the one returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM Risposta WHERE IdRisposta = ?";
    // Takes a query object sized for one argument; the finally block releases it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRisposta);
    __db.assertNotSuspendingTransaction();
    // The cursor returned here is always closed in the finally block, whether mapping succeeds or
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading. A missing column throws
      // instead of filling a field from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdRisposta = CursorUtil.getColumnIndexOrThrow(_cursor, "IdRisposta");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfRispostaEsatta = CursorUtil.getColumnIndexOrThrow(_cursor, "RispostaEsatta");
      final int _cursorIndexOfDepennato = CursorUtil.getColumnIndexOrThrow(_cursor, "Depennato");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfIdImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "IdImmagine");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "Extra");
      final int _cursorIndexOfCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "Commento");
      final int _cursorIndexOfIdImmagineCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "IdImmagineCommento");
      final Risposta _result;
      // Only the first row is read. Further matches are ignored, and an empty result makes the
      // method return null.
      if(_cursor.moveToFirst()) {
        _result = new Risposta();
        // Id is read directly as an int with no NULL check, matching its unguarded binding on
        // insert.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final Integer _tmpIdRisposta;
        // isNull is checked first because getInt has no way to report NULL. The same guard repeats
        // for each nullable column.
        if (_cursor.isNull(_cursorIndexOfIdRisposta)) {
          _tmpIdRisposta = null;
        } else {
          _tmpIdRisposta = _cursor.getInt(_cursorIndexOfIdRisposta);
        }
        _result.setIdRisposta(_tmpIdRisposta);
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
        final Integer _tmpIdDomanda;
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        _result.setIdDomanda(_tmpIdDomanda);
        final Integer _tmpRispostaEsatta;
        if (_cursor.isNull(_cursorIndexOfRispostaEsatta)) {
          _tmpRispostaEsatta = null;
        } else {
          _tmpRispostaEsatta = _cursor.getInt(_cursorIndexOfRispostaEsatta);
        }
        _result.setRispostaEsatta(_tmpRispostaEsatta);
        final Integer _tmpDepennato;
        if (_cursor.isNull(_cursorIndexOfDepennato)) {
          _tmpDepennato = null;
        } else {
          _tmpDepennato = _cursor.getInt(_cursorIndexOfDepennato);
        }
        _result.setDepennato(_tmpDepennato);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          // Text, like Commento below, is read as a String; every other column is read as an int.
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final Integer _tmpIdImmagine;
        if (_cursor.isNull(_cursorIndexOfIdImmagine)) {
          _tmpIdImmagine = null;
        } else {
          _tmpIdImmagine = _cursor.getInt(_cursorIndexOfIdImmagine);
        }
        _result.setIdImmagine(_tmpIdImmagine);
        final Integer _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpCommento;
        if (_cursor.isNull(_cursorIndexOfCommento)) {
          _tmpCommento = null;
        } else {
          _tmpCommento = _cursor.getString(_cursorIndexOfCommento);
        }
        _result.setCommento(_tmpCommento);
        final Integer _tmpIdImmagineCommento;
        if (_cursor.isNull(_cursorIndexOfIdImmagineCommento)) {
          _tmpIdImmagineCommento = null;
        } else {
          _tmpIdImmagineCommento = _cursor.getInt(_cursorIndexOfIdImmagineCommento);
        }
        _result.setIdImmagineCommento(_tmpIdImmagineCommento);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on every exit path including
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Risposta getRispostaByIdAndLingua(long idRisposta, int idLingua) {
    // Narrows getRispostaById to one language. Example: idRisposta 12 with idLingua 2 matches only
    // rows whose IdRisposta is 12 and Lingua is 2, and still returns just the first.
    final String _sql = "SELECT * FROM Risposta WHERE IdRisposta = ? AND Lingua = ?";
    // Sized for two arguments, matching the two placeholders bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRisposta);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idLingua);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdRisposta = CursorUtil.getColumnIndexOrThrow(_cursor, "IdRisposta");
      final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
      final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfRispostaEsatta = CursorUtil.getColumnIndexOrThrow(_cursor, "RispostaEsatta");
      final int _cursorIndexOfDepennato = CursorUtil.getColumnIndexOrThrow(_cursor, "Depennato");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
      final int _cursorIndexOfIdImmagine = CursorUtil.getColumnIndexOrThrow(_cursor, "IdImmagine");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "Extra");
      final int _cursorIndexOfCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "Commento");
      final int _cursorIndexOfIdImmagineCommento = CursorUtil.getColumnIndexOrThrow(_cursor, "IdImmagineCommento");
      final Risposta _result;
      // The mapping matches getRispostaById exactly. A change to the Risposta columns has to be
      // made in both readers and in the insert binding.
      if(_cursor.moveToFirst()) {
        _result = new Risposta();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final Integer _tmpIdRisposta;
        if (_cursor.isNull(_cursorIndexOfIdRisposta)) {
          _tmpIdRisposta = null;
        } else {
          _tmpIdRisposta = _cursor.getInt(_cursorIndexOfIdRisposta);
        }
        _result.setIdRisposta(_tmpIdRisposta);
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
        final Integer _tmpIdDomanda;
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        _result.setIdDomanda(_tmpIdDomanda);
        final Integer _tmpRispostaEsatta;
        if (_cursor.isNull(_cursorIndexOfRispostaEsatta)) {
          _tmpRispostaEsatta = null;
        } else {
          _tmpRispostaEsatta = _cursor.getInt(_cursorIndexOfRispostaEsatta);
        }
        _result.setRispostaEsatta(_tmpRispostaEsatta);
        final Integer _tmpDepennato;
        if (_cursor.isNull(_cursorIndexOfDepennato)) {
          _tmpDepennato = null;
        } else {
          _tmpDepennato = _cursor.getInt(_cursorIndexOfDepennato);
        }
        _result.setDepennato(_tmpDepennato);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _result.setText(_tmpText);
        final Integer _tmpIdImmagine;
        if (_cursor.isNull(_cursorIndexOfIdImmagine)) {
          _tmpIdImmagine = null;
        } else {
          _tmpIdImmagine = _cursor.getInt(_cursorIndexOfIdImmagine);
        }
        _result.setIdImmagine(_tmpIdImmagine);
        final Integer _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getInt(_cursorIndexOfExtra);
        }
        _result.setExtra(_tmpExtra);
        final String _tmpCommento;
        if (_cursor.isNull(_cursorIndexOfCommento)) {
          _tmpCommento = null;
        } else {
          _tmpCommento = _cursor.getString(_cursorIndexOfCommento);
        }
        _result.setCommento(_tmpCommento);
        final Integer _tmpIdImmagineCommento;
        if (_cursor.isNull(_cursorIndexOfIdImmagineCommento)) {
          _tmpIdImmagineCommento = null;
        } else {
          _tmpIdImmagineCommento = _cursor.getInt(_cursorIndexOfIdImmagineCommento);
        }
        _result.setIdImmagineCommento(_tmpIdImmagineCommento);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a number or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
