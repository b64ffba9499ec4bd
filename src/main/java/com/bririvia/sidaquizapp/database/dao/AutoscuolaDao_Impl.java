/*
 * Reads and writes rows of the Autoscuola table through Room on one RoomDatabase handle. Rows are
 * inserted in one of two ways: an entity adapter turns an Autoscuola object into an INSERT OR
 * ABORT, or a shared INSERT OR REPLACE statement takes 21 separate arguments. A shared DELETE
 * empties the table, and getAutoscuola maps the first row that matches an id back into an
 * Autoscuola. Each write runs in its own transaction, and each reused statement is acquired before
 * use and released in a finally block so later calls can take it again. Every method first asserts
 * that it is not running inside a suspending transaction.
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

import com.bririvia.sidaquizapp.database.entity.Autoscuola;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoscuolaDao_Impl implements AutoscuolaDao {
  // Database handle shared by the adapter and both shared statements; every transaction in this
  // class is begun and ended on it.
  private final RoomDatabase __db;

  // Turns one Autoscuola object into the 21 placeholders of its INSERT statement; only
  // insertAutoscuola uses it.
  private final EntityInsertionAdapter<Autoscuola> __insertionAdapterOfAutoscuola;

  // Each shared statement is compiled once and reused: acquire hands it out, and it must go back
  // through release before the next acquire can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAutoscuola;

  private final SharedSQLiteStatement __preparedStmtOfInsertOrUpdateAutoscuola;

  public AutoscuolaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoscuola = new EntityInsertionAdapter<Autoscuola>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint conflict makes the statement throw, so insertAutoscuola never
        // reaches setTransactionSuccessful and its transaction rolls back. The column order here
        // fixes placeholder indices 1 to 21, which bind below follows.
        return "INSERT OR ABORT INTO `Autoscuola` (`IdAutoscuola`,`Distanza`,`Email`,`Nome`,`Telefono`,`Latitudine`,`Longitudine`,`Sito`,`ChatMode`,`Provincia`,`Indirizzo`,`ModalitaVistaHome`,`TipoAutoscuola`,`NomeAutoscuola`,`UrlLogoInAlto`,`UrlLogoGrande`,`ModalitaVistaRecapiti`,`UrlLogoRecapiti`,`FacebookUrl`,`InstagramUrl`,`WhatsappUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Autoscuola value) {
        // The id is bound with no null branch; each nullable field after it is bound as SQL NULL
        // when absent, otherwise as a long or a string.
        stmt.bindLong(1, value.getIdAutoscuola());
        if (value.getDistanza() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDistanza());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getNome() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNome());
        }
        if (value.getTelefono() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelefono());
        }
        if (value.getLatitudine() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLatitudine());
        }
        if (value.getLongitudine() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLongitudine());
        }
        if (value.getSito() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSito());
        }
        if (value.getChatMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getChatMode());
        }
        if (value.getProvincia() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProvincia());
        }
        if (value.getIndirizzo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIndirizzo());
        }
        if (value.getModalitaVistaHome() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getModalitaVistaHome());
        }
        if (value.getTipoAutoScuola() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTipoAutoScuola());
        }
        if (value.getNomeAutoscuola() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNomeAutoscuola());
        }
        if (value.getUrlLogoInAlto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrlLogoInAlto());
        }
        // UrlLogoGrande has no null branch, so this adapter expects it to be set; bindString
        // receives the value exactly as the getter returns it.
        stmt.bindString(16, value.getUrlLogoGrande());
        if (value.getModalitaVistaRecapiti() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getModalitaVistaRecapiti());
        }
        // Like UrlLogoGrande, UrlLogoRecapiti has no null branch, so the object must already hold
        // a value here.
        stmt.bindString(18, value.getUrlLogoRecapiti());
        if (value.getFacebookUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookUrl());
        }
        if (value.getInstagramUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInstagramUrl());
        }
        if (value.getWhatsappUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWhatsappUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAutoscuola = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Autoscuola";
        return _query;
      }
    };
    this.__preparedStmtOfInsertOrUpdateAutoscuola = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This column list puts UrlLogoGrande 9th and ModalitaVistaRecapiti 20th, unlike the
        // entity adapter, so insertOrUpdateAutoscuola must bind by this list and not by entity
        // field order. OR REPLACE: a row that conflicts on a unique constraint is deleted and this
        // row is inserted in its place.
        final String _query = "INSERT OR REPLACE INTO Autoscuola(IdAutoscuola, Distanza, Email, Nome, Telefono, Latitudine, Longitudine, Sito, UrlLogoGrande, ChatMode, Provincia, Indirizzo, ModalitaVistaHome, TipoAutoscuola, NomeAutoscuola, UrlLogoInAlto, FacebookUrl, InstagramUrl, WhatsappUrl, ModalitaVistaRecapiti, UrlLogoRecapiti) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertAutoscuola(final Autoscuola autoscuola) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAutoscuola.insert(autoscuola);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAutoscuola() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back for reuse even if beginTransaction or the DELETE throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAutoscuola.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAutoscuola.release(_stmt);
    }
  }

  // Upserts one row from separate arguments through the shared OR REPLACE statement. The numeric
  // arguments are primitive ints, so this path cannot store NULL in those columns. The string
  // arguments go to bindString with no null branch, unlike in the entity adapter, so callers are
  // expected to pass non-null strings.
  @Override
  public void insertOrUpdateAutoscuola(final int idAutoscuola, final int distanza,
      final String email, final String nome, final String telefono, final int latitudine,
      final int longitudine, final String sito, final String urlLogoGrande, final int chatMode,
      final String provincia, final String indirizzo, final int modalitaVistaHome,
      final String tipoAutoscuola, final String nomeAutoscuola, final String urlLogoInAlto,
      final String facebookUrl, final String instagramUrl, final String whatsappUrl,
      final int modalitaVistaRecapiti, final String urlLogoRecapiti) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertOrUpdateAutoscuola.acquire();
    // All binding happens before the try, and each index must match the column list in the query
    // text: for example index 9 takes urlLogoGrande, 10 chatMode and 20 modalitaVistaRecapiti.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, idAutoscuola);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, distanza);
    _argIndex = 3;
    _stmt.bindString(_argIndex, email);
    _argIndex = 4;
    _stmt.bindString(_argIndex, nome);
    _argIndex = 5;
    _stmt.bindString(_argIndex, telefono);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, latitudine);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, longitudine);
    _argIndex = 8;
    _stmt.bindString(_argIndex, sito);
    _argIndex = 9;
    _stmt.bindString(_argIndex, urlLogoGrande);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, chatMode);
    _argIndex = 11;
    _stmt.bindString(_argIndex, provincia);
    _argIndex = 12;
    _stmt.bindString(_argIndex, indirizzo);
    _argIndex = 13;
    _stmt.bindLong(_argIndex, modalitaVistaHome);
    _argIndex = 14;
    _stmt.bindString(_argIndex, tipoAutoscuola);
    _argIndex = 15;
    _stmt.bindString(_argIndex, nomeAutoscuola);
    _argIndex = 16;
    _stmt.bindString(_argIndex, urlLogoInAlto);
    _argIndex = 17;
    _stmt.bindString(_argIndex, facebookUrl);
    _argIndex = 18;
    _stmt.bindString(_argIndex, instagramUrl);
    _argIndex = 19;
    _stmt.bindString(_argIndex, whatsappUrl);
    _argIndex = 20;
    _stmt.bindLong(_argIndex, modalitaVistaRecapiti);
    _argIndex = 21;
    _stmt.bindString(_argIndex, urlLogoRecapiti);
    try {
      __db.beginTransaction();
      try {
        // executeInsert runs the REPLACE; the row id it returns is not used.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertOrUpdateAutoscuola.release(_stmt);
    }
  }

  @Override
  public Autoscuola getAutoscuola(final int idAuto) {
    final String _sql = "SELECT * FROM Autoscuola WHERE IdAutoscuola = ?";
    // Acquires a pooled query sized for exactly one bound argument; the finally block releases it
    // after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idAuto);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read; a column missing from the
      // result throws IllegalArgumentException here.
      final int _cursorIndexOfIdAutoscuola = CursorUtil.getColumnIndexOrThrow(_cursor, "IdAutoscuola");
      final int _cursorIndexOfDistanza = CursorUtil.getColumnIndexOrThrow(_cursor, "Distanza");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "Telefono");
      final int _cursorIndexOfLatitudine = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitudine");
      final int _cursorIndexOfLongitudine = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitudine");
      final int _cursorIndexOfSito = CursorUtil.getColumnIndexOrThrow(_cursor, "Sito");
      final int _cursorIndexOfChatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ChatMode");
      final int _cursorIndexOfProvincia = CursorUtil.getColumnIndexOrThrow(_cursor, "Provincia");
      final int _cursorIndexOfIndirizzo = CursorUtil.getColumnIndexOrThrow(_cursor, "Indirizzo");
      final int _cursorIndexOfModalitaVistaHome = CursorUtil.getColumnIndexOrThrow(_cursor, "ModalitaVistaHome");
      final int _cursorIndexOfTipoAutoScuola = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoAutoscuola");
      final int _cursorIndexOfNomeAutoscuola = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeAutoscuola");
      final int _cursorIndexOfUrlLogoInAlto = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlLogoInAlto");
      final int _cursorIndexOfUrlLogoGrande = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlLogoGrande");
      final int _cursorIndexOfModalitaVistaRecapiti = CursorUtil.getColumnIndexOrThrow(_cursor, "ModalitaVistaRecapiti");
      final int _cursorIndexOfUrlLogoRecapiti = CursorUtil.getColumnIndexOrThrow(_cursor, "UrlLogoRecapiti");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FacebookUrl");
      final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "InstagramUrl");
      final int _cursorIndexOfWhatsappUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "WhatsappUrl");
      final Autoscuola _result;
      // Only the first row is read; if several rows shared this id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpIdAutoscuola;
        _tmpIdAutoscuola = _cursor.getInt(_cursorIndexOfIdAutoscuola);
        final Integer _tmpDistanza;
        // Each nullable column is tested with isNull first, so an SQL NULL becomes a null Integer
        // instead of the 0 that getInt would return.
        if (_cursor.isNull(_cursorIndexOfDistanza)) {
          _tmpDistanza = null;
        } else {
          _tmpDistanza = _cursor.getInt(_cursorIndexOfDistanza);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final String _tmpTelefono;
        if (_cursor.isNull(_cursorIndexOfTelefono)) {
          _tmpTelefono = null;
        } else {
          _tmpTelefono = _cursor.getString(_cursorIndexOfTelefono);
        }
        final Integer _tmpLatitudine;
        if (_cursor.isNull(_cursorIndexOfLatitudine)) {
          _tmpLatitudine = null;
        } else {
          _tmpLatitudine = _cursor.getInt(_cursorIndexOfLatitudine);
        }
        final Integer _tmpLongitudine;
        if (_cursor.isNull(_cursorIndexOfLongitudine)) {
          _tmpLongitudine = null;
        } else {
          _tmpLongitudine = _cursor.getInt(_cursorIndexOfLongitudine);
        }
        final String _tmpSito;
        if (_cursor.isNull(_cursorIndexOfSito)) {
          _tmpSito = null;
        } else {
          _tmpSito = _cursor.getString(_cursorIndexOfSito);
        }
        final Integer _tmpChatMode;
        if (_cursor.isNull(_cursorIndexOfChatMode)) {
          _tmpChatMode = null;
        } else {
          _tmpChatMode = _cursor.getInt(_cursorIndexOfChatMode);
        }
        final String _tmpProvincia;
        if (_cursor.isNull(_cursorIndexOfProvincia)) {
          _tmpProvincia = null;
        } else {
          _tmpProvincia = _cursor.getString(_cursorIndexOfProvincia);
        }
        final String _tmpIndirizzo;
        if (_cursor.isNull(_cursorIndexOfIndirizzo)) {
          _tmpIndirizzo = null;
        } else {
          _tmpIndirizzo = _cursor.getString(_cursorIndexOfIndirizzo);
        }
        final Integer _tmpModalitaVistaHome;
        if (_cursor.isNull(_cursorIndexOfModalitaVistaHome)) {
          _tmpModalitaVistaHome = null;
        } else {
          _tmpModalitaVistaHome = _cursor.getInt(_cursorIndexOfModalitaVistaHome);
        }
        final String _tmpTipoAutoScuola;
        if (_cursor.isNull(_cursorIndexOfTipoAutoScuola)) {
          _tmpTipoAutoScuola = null;
        } else {
          _tmpTipoAutoScuola = _cursor.getString(_cursorIndexOfTipoAutoScuola);
        }
        final String _tmpNomeAutoscuola;
        if (_cursor.isNull(_cursorIndexOfNomeAutoscuola)) {
          _tmpNomeAutoscuola = null;
        } else {
          _tmpNomeAutoscuola = _cursor.getString(_cursorIndexOfNomeAutoscuola);
        }
        final String _tmpUrlLogoInAlto;
        if (_cursor.isNull(_cursorIndexOfUrlLogoInAlto)) {
          _tmpUrlLogoInAlto = null;
        } else {
          _tmpUrlLogoInAlto = _cursor.getString(_cursorIndexOfUrlLogoInAlto);
        }
        final String _tmpUrlLogoGrande;
        // Read with no isNull check, in line with the adapter, which always binds this column as a
        // string.
        _tmpUrlLogoGrande = _cursor.getString(_cursorIndexOfUrlLogoGrande);
        final Integer _tmpModalitaVistaRecapiti;
        if (_cursor.isNull(_cursorIndexOfModalitaVistaRecapiti)) {
          _tmpModalitaVistaRecapiti = null;
        } else {
          _tmpModalitaVistaRecapiti = _cursor.getInt(_cursorIndexOfModalitaVistaRecapiti);
        }
        final String _tmpUrlLogoRecapiti;
        _tmpUrlLogoRecapiti = _cursor.getString(_cursorIndexOfUrlLogoRecapiti);
        final String _tmpFacebookUrl;
        if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
          _tmpFacebookUrl = null;
        } else {
          _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        }
        final String _tmpInstagramUrl;
        if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
          _tmpInstagramUrl = null;
        } else {
          _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
        }
        final String _tmpWhatsappUrl;
        if (_cursor.isNull(_cursorIndexOfWhatsappUrl)) {
          _tmpWhatsappUrl = null;
        } else {
          _tmpWhatsappUrl = _cursor.getString(_cursorIndexOfWhatsappUrl);
        }
        // The constructor arguments follow the entity adapter's column order, not the order of the
        // OR REPLACE query.
        _result = new Autoscuola(_tmpIdAutoscuola,_tmpDistanza,_tmpEmail,_tmpNome,_tmpTelefono,_tmpLatitudine,_tmpLongitudine,_tmpSito,_tmpChatMode,_tmpProvincia,_tmpIndirizzo,_tmpModalitaVistaHome,_tmpTipoAutoScuola,_tmpNomeAutoscuola,_tmpUrlLogoInAlto,_tmpUrlLogoGrande,_tmpModalitaVistaRecapiti,_tmpUrlLogoRecapiti,_tmpFacebookUrl,_tmpInstagramUrl,_tmpWhatsappUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the statement is not handed
      // back while rows are still being read.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps directly to an int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
