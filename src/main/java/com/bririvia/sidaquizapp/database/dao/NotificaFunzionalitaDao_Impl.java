/*
 * Keeps feature notifications in the NotificaFunzionalita table. It adds them, lists them newest
 * first (all of them, or only those marked Nascosta), deletes them by one type, by several types
 * or all at once, and clears the hidden flag on all of them. Three statements with fixed SQL are
 * built once in the constructor and shared across calls. The multi-type delete builds its SQL on
 * each call, because its placeholder count depends on the list size. Every write runs in its own
 * transaction and commits only after the statement succeeds. The hidden flag is written as 1 or 0
 * and read back with any non-zero value meaning true.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificaFunzionalitaDao_Impl implements NotificaFunzionalitaDao {
  private final RoomDatabase __db;

  /**
   * Reusable insert whose entity fields are bound to positions 1 to 6, in the column order of the
   * INSERT text.
   */
  private final EntityInsertionAdapter<NotificaFunzionalita> __insertionAdapterOfNotificaFunzionalita;

  /**
   * Each fixed-SQL shared statement is acquired and released by the method with the matching
   * purpose, so its compiled form is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfEliminaNotificheDelTipo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifiche;

  private final SharedSQLiteStatement __preparedStmtOfRendiVisibiliNotificheNascoste;

  public NotificaFunzionalitaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificaFunzionalita = new EntityInsertionAdapter<NotificaFunzionalita>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id is
        // inserted as given, and OR REPLACE makes a duplicate id replace the existing row.
        return "INSERT OR REPLACE INTO `NotificaFunzionalita` (`id`,`TipoNotifica`,`Titolo`,`Messaggio`,`Timestamp`,`Nascosta`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final NotificaFunzionalita entity) {
        // Passing 0 here triggers the nullif in the SQL. The id the database assigns is not
        // reported back, since nuovaNotifica returns void.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTipoNotifica());
        // Title, message and timestamp are bound with bindString and have no null branch, so
        // callers must supply non-null strings.
        statement.bindString(3, entity.getTitolo());
        statement.bindString(4, entity.getMessaggio());
        statement.bindString(5, entity.getTimestamp8601());
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value that
        // the Nascosta = 1 filters below test.
        final int _tmp = entity.getNascosta() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfEliminaNotificheDelTipo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every notification whose TipoNotifica equals the bound value; a type with no
        // rows deletes nothing and still commits.
        final String _query = "DELETE FROM NotificaFunzionalita WHERE TipoNotifica = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotifiche = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM NotificaFunzionalita";
        return _query;
      }
    };
    this.__preparedStmtOfRendiVisibiliNotificheNascoste = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the hidden flag on every hidden row. Rows already at 0 are not touched.
        final String _query = "UPDATE NotificaFunzionalita SET Nascosta = 0 WHERE Nascosta = 1";
        return _query;
      }
    };
  }

  @Override
  public void nuovaNotifica(final NotificaFunzionalita notificaFunzionalita) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction; if it throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificaFunzionalita.insert(notificaFunzionalita);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void eliminaNotificheDelTipo(final int tipo) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, and the outer finally gives it back with
    // release so the next call can reuse it. The type is bound into slot 1 before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEliminaNotificheDelTipo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tipo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEliminaNotificheDelTipo.release(_stmt);
    }
  }

  @Override
  public void deleteNotifiche() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as the typed delete, but with no bind and no
    // WHERE, so every notification is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifiche.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotifiche.release(_stmt);
    }
  }

  @Override
  public void rendiVisibiliNotificheNascoste() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRendiVisibiliNotificheNascoste.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRendiVisibiliNotificheNascoste.release(_stmt);
    }
  }

  @Override
  public List<NotificaFunzionalita> elencoNotifiche() {
    // Timestamp is stored as text, so ORDER BY compares strings. DESC puts the latest first only
    // when every stored timestamp uses one fixed layout.
    final String _sql = "SELECT * FROM NotificaFunzionalita ORDER BY Timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTipoNotifica = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoNotifica");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "Titolo");
      final int _cursorIndexOfMessaggio = CursorUtil.getColumnIndexOrThrow(_cursor, "Messaggio");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
      final int _cursorIndexOfNascosta = CursorUtil.getColumnIndexOrThrow(_cursor, "Nascosta");
      // getCount sizes the list; an empty table gives an empty list.
      final List<NotificaFunzionalita> _result = new ArrayList<NotificaFunzionalita>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificaFunzionalita _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTipoNotifica;
        _tmpTipoNotifica = _cursor.getInt(_cursorIndexOfTipoNotifica);
        final String _tmpTitolo;
        _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        final String _tmpMessaggio;
        _tmpMessaggio = _cursor.getString(_cursorIndexOfMessaggio);
        final String _tmpTimestamp8601;
        _tmpTimestamp8601 = _cursor.getString(_cursorIndexOfTimestamp);
        final boolean _tmpNascosta;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNascosta);
        // Any non-zero stored value reads as true, so the 1 written by the insert comes back as
        // true.
        _tmpNascosta = _tmp != 0;
        _item = new NotificaFunzionalita(_tmpId,_tmpTipoNotifica,_tmpTitolo,_tmpMessaggio,_tmpTimestamp8601,_tmpNascosta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificaFunzionalita> elencoNotificheNascoste() {
    // Same mapping as elencoNotifiche, limited to rows whose flag is stored as exactly 1, and
    // ordered newest first the same way.
    final String _sql = "SELECT * FROM NotificaFunzionalita WHERE Nascosta = 1 ORDER BY Timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTipoNotifica = CursorUtil.getColumnIndexOrThrow(_cursor, "TipoNotifica");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "Titolo");
      final int _cursorIndexOfMessaggio = CursorUtil.getColumnIndexOrThrow(_cursor, "Messaggio");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "Timestamp");
      final int _cursorIndexOfNascosta = CursorUtil.getColumnIndexOrThrow(_cursor, "Nascosta");
      final List<NotificaFunzionalita> _result = new ArrayList<NotificaFunzionalita>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificaFunzionalita _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTipoNotifica;
        _tmpTipoNotifica = _cursor.getInt(_cursorIndexOfTipoNotifica);
        final String _tmpTitolo;
        _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        final String _tmpMessaggio;
        _tmpMessaggio = _cursor.getString(_cursorIndexOfMessaggio);
        final String _tmpTimestamp8601;
        _tmpTimestamp8601 = _cursor.getString(_cursorIndexOfTimestamp);
        final boolean _tmpNascosta;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNascosta);
        _tmpNascosta = _tmp != 0;
        _item = new NotificaFunzionalita(_tmpId,_tmpTipoNotifica,_tmpTitolo,_tmpMessaggio,_tmpTimestamp8601,_tmpNascosta);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void eliminaNotificheDeiTipi(final List<Integer> tipi) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM NotificaFunzionalita WHERE TipoNotifica in (");
    // tipi must not be null, because size() is called on it directly.
    final int _inputSize = tipi.size();
    // Writes one ? per element, comma-separated; for three types the SQL ends in TipoNotifica in
    // (?,?,?). An empty list gives in (), which SQLite treats as matching no rows, so nothing is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call, because the SQL text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each Integer is unboxed to int, so a null element throws NullPointerException before the
    // delete runs. Values fill placeholders 1, 2, 3 and so on in list order.
    for (int _item : tipi) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, because the boolean is stored as 0 or 1 and the other fields as
    // int or text.
    return Collections.emptyList();
  }
}
