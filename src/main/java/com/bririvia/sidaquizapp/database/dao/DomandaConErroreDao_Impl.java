/*
 * Stores and reads DomandeConErrore rows in SQLite through the RoomDatabase passed to the
 * constructor. Inserts go through one reusable insertion adapter that binds each entity field to a
 * placeholder. Deletes reuse two shared prepared statements, while the lookup builds a pooled
 * query on each call. Every write runs in its own transaction, committed only if the statement
 * finishes without throwing. Each public method first asks Room to assert that it is not being
 * called from a coroutine context inherited from a suspending transaction.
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

import com.bririvia.sidaquizapp.database.entity.DomandeConErrore;

import java.util.Collections;
import java.util.List;

public final class DomandaConErroreDao_Impl implements DomandaConErroreDao {
  /**
   * Database every statement and transaction runs against; it also holds the transaction state
   * that the begin and end calls in each method share.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor, so a list insert reuses one compiled statement, binding each
   * entity in turn.
   */
  private final EntityInsertionAdapter<DomandeConErrore> __insertionAdapterOfDomandeConErrore;

  /**
   * Shared compiled statement for the filtered delete: acquire hands it out and release gives it
   * back, so every acquire is paired with a release in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDomandaConErroreWithListatoAndLingua;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DomandaConErroreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomandeConErrore = new EntityInsertionAdapter<DomandeConErrore>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so SQLite assigns a fresh rowid; any nonzero Id
        // is inserted as given and, with OR REPLACE, a duplicate Id replaces the existing row.
        return "INSERT OR REPLACE INTO `DomandeConErrore` (`Id`,`ListatoDomanda`,`IdLingua`,`IdDomanda`,`ErrorLevel`,`ErrorID`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DomandeConErrore value) {
        // Id is a primitive and bound directly; the other fields are boxed Integers, each checked
        // for null so a missing value is stored as SQL NULL instead of throwing on unboxing.
        stmt.bindLong(1, value.getId());
        if (value.getListatoDomanda() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getListatoDomanda());
        }
        if (value.getIdLingua() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdLingua());
        }
        if (value.getIdDomanda() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdDomanda());
        }
        if (value.getErrorLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getErrorLevel());
        }
        if (value.getErrorID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getErrorID());
        }
      }
    };
    this.__preparedStmtOfDeleteDomandaConErroreWithListatoAndLingua = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DomandeConErrore WHERE ListatoDomanda = ? AND IdLingua = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DomandeConErrore";
        return _query;
      }
    };
  }

  @Override
  public void insertDomandeConErrore(List<DomandeConErrore> domandeConErroreList) {
    // The whole list goes in one transaction: if any row fails, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomandeConErrore.insert(domandeConErroreList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDomandaConErroreWithListatoAndLingua(int listatoDomanda, int idLingua) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDomandaConErroreWithListatoAndLingua.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order, ListatoDomanda then IdLingua; e.g. (2, 1) removes only
    // rows with ListatoDomanda 2 and IdLingua 1, and rows with NULL in either column never match,
    // because NULL = 2 is not true in SQL.
    _stmt.bindLong(_argIndex, listatoDomanda);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idLingua);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the next call can acquire the shared statement
      // again.
      __preparedStmtOfDeleteDomandaConErroreWithListatoAndLingua.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Clears every row in one statement; the table and its schema remain.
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
  public DomandeConErrore getFromDomandaAndListato(long idDomanda, int listatoDomanda,
      int idLingua) {
    final String _sql = "SELECT * FROM DomandeConErrore WHERE IdDomanda = ? AND ListatoDomanda = ? AND IdLingua = ?";
    // Pooled query sized for three arguments, returned to the pool in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDomanda);
    _argIndex = 2;
    _statement.bindLong(_argIndex, listatoDomanda);
    _argIndex = 3;
    _statement.bindLong(_argIndex, idLingua);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfListatoDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "ListatoDomanda");
      final int _cursorIndexOfIdLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "IdLingua");
      final int _cursorIndexOfIdDomanda = CursorUtil.getColumnIndexOrThrow(_cursor, "IdDomanda");
      final int _cursorIndexOfErrorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorLevel");
      final int _cursorIndexOfErrorID = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorID");
      final DomandeConErrore _result;
      // Only the first row the cursor yields is mapped, so extra rows with the same three values
      // are ignored; no match returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpListatoDomanda;
        // isNull is checked before getInt because getInt gives 0 for NULL; e.g. a row with
        // ErrorLevel NULL comes back as a null Integer, not 0.
        if (_cursor.isNull(_cursorIndexOfListatoDomanda)) {
          _tmpListatoDomanda = null;
        } else {
          _tmpListatoDomanda = _cursor.getInt(_cursorIndexOfListatoDomanda);
        }
        final Integer _tmpIdLingua;
        if (_cursor.isNull(_cursorIndexOfIdLingua)) {
          _tmpIdLingua = null;
        } else {
          _tmpIdLingua = _cursor.getInt(_cursorIndexOfIdLingua);
        }
        final Integer _tmpIdDomanda;
        if (_cursor.isNull(_cursorIndexOfIdDomanda)) {
          _tmpIdDomanda = null;
        } else {
          _tmpIdDomanda = _cursor.getInt(_cursorIndexOfIdDomanda);
        }
        final Integer _tmpErrorLevel;
        if (_cursor.isNull(_cursorIndexOfErrorLevel)) {
          _tmpErrorLevel = null;
        } else {
          _tmpErrorLevel = _cursor.getInt(_cursorIndexOfErrorLevel);
        }
        final Integer _tmpErrorID;
        if (_cursor.isNull(_cursorIndexOfErrorID)) {
          _tmpErrorID = null;
        } else {
          _tmpErrorID = _cursor.getInt(_cursorIndexOfErrorID);
        }
        _result = new DomandeConErrore(_tmpId,_tmpListatoDomanda,_tmpIdLingua,_tmpIdDomanda,_tmpErrorLevel,_tmpErrorID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to an int or Integer, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
