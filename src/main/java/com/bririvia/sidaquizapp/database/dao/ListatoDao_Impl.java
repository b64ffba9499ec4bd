/*
 * Stores and reads Listato rows through Room on top of SQLite. The constructor builds three write
 * helpers that all share the one database handle: an insertion adapter, a shared replace statement
 * and a shared delete statement. Each write runs inside its own transaction, and each read binds a
 * query, walks the cursor and rebuilds Listato objects column by column. Every method first
 * asserts that it is not called from inside a suspending transaction. Pooled statements and
 * cursors are released in finally blocks, so they go back to the pool even when SQLite throws.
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

import com.bririvia.sidaquizapp.database.entity.Listato;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListatoDao_Impl implements ListatoDao {
  // Database handle that every method uses to open transactions and run queries; it is fixed at
  // construction.
  private final RoomDatabase __db;

  // Maps a Listato object onto the nine placeholders of an INSERT OR REPLACE; insertListato is its
  // only user here.
  private final EntityInsertionAdapter<Listato> __insertionAdapterOfListato;

  // Prepared once and reused by updateListato. Its SQL is an INSERT OR REPLACE, not an UPDATE, so
  // a call writes a whole row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateListato;

  // Reused statement that clears the table; deleteAll is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ListatoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListato = new EntityInsertionAdapter<Listato>(__db) {
      @Override
      protected String createQuery() {
        // The column order here sets the bind indexes 1 to 9 used in bind(). With OR REPLACE, a
        // row that clashes with an existing row on a unique or primary key replaces that row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `Listato` (`ListId`,`Nome`,`Kid`,`VerData`,`ListType`,`ListPlugin`,`LastVerData`,`WDescr`,`WTitle`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Listato value) {
        // ListId is bound straight away with no null branch. Each of the other eight columns has
        // its own null branch.
        stmt.bindLong(1, value.getListId());
        // A null field is sent as SQL NULL through bindNull, because Android's bindString rejects
        // a null argument.
        if (value.getNome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNome());
        }
        if (value.getKid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getKid());
        }
        if (value.getVerData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVerData());
        }
        if (value.getListType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getListType());
        }
        if (value.getListPlugin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getListPlugin());
        }
        if (value.getLastVerData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastVerData());
        }
        if (value.getWDescr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWDescr());
        }
        if (value.getWTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWTitle());
        }
      }
    };
    // Uses the same statement shape as the insertion adapter, with explicit column names.
    // updateListato binds the nine values in this same order.
    this.__preparedStmtOfUpdateListato = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO Listato(ListId, Nome, Kid, VerData, ListType, ListPlugin, LastVerData, WDescr, WTitle) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    // Has no WHERE clause, so every row of Listato is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Listato";
        return _query;
      }
    };
  }

  @Override
  public void insertListato(final Listato listato) {
    // Room check that this blocking call is not made from inside a suspending transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfListato.insert(listato);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListato(final int listId, final String nome, final int kid,
      final int verData, final int listType, final int listPlugin, final int lastVerData,
      final String wDescr, final String wTitle) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the outer finally must release it, or later callers
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListato.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, listId);
    _argIndex = 2;
    // nome goes to bindString with no null branch, so callers must pass a non-null name. wDescr
    // and wTitle are the only arguments that may be null.
    _stmt.bindString(_argIndex, nome);
    _argIndex = 3;
    // The five int arguments widen to long and can never be null, so columns 3 to 7 always receive
    // a value. For example, kid 7 is bound as 7L.
    _stmt.bindLong(_argIndex, kid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, verData);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, listType);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, listPlugin);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, lastVerData);
    _argIndex = 8;
    if (wDescr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wDescr);
    }
    _argIndex = 9;
    if (wTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wTitle);
    }
    // The outer try is there so the statement is released even when beginTransaction or the insert
    // fails.
    try {
      __db.beginTransaction();
      try {
        // Runs the INSERT OR REPLACE; the row id it returns is thrown away.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Gives the statement back to the shared holder for the next updateListato call.
      __preparedStmtOfUpdateListato.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire and release pattern as updateListato. On an empty table the delete
    // succeeds and changes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not returned to the caller.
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
  public Listato getListatoFromKid(final int kidCodice) {
    // Kid is not shown to be unique, so several rows may match; only the first row the cursor
    // yields is turned into an object.
    final String _sql = "SELECT * FROM Listato WHERE Kid = ?";
    // Pooled query object with one argument slot; it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kidCodice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. getColumnIndexOrThrow
      // throws if the table lacks one of these columns.
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "ListId");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "Kid");
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "ListType");
      final int _cursorIndexOfListPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "ListPlugin");
      final int _cursorIndexOfLastVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "LastVerData");
      final int _cursorIndexOfWDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "WDescr");
      final int _cursorIndexOfWTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "WTitle");
      final Listato _result;
      // moveToFirst returns false on an empty result, so an absent kid gives null. For example, a
      // lookup of Kid 5 with no such row returns null, with no exception.
      if(_cursor.moveToFirst()) {
        final int _tmpListId;
        _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        final String _tmpNome;
        // isNull is checked before each getter because getInt returns 0 for a NULL column. Without
        // the check, a NULL Kid would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final Integer _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        }
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final Integer _tmpListType;
        if (_cursor.isNull(_cursorIndexOfListType)) {
          _tmpListType = null;
        } else {
          _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        }
        final Integer _tmpListPlugin;
        if (_cursor.isNull(_cursorIndexOfListPlugin)) {
          _tmpListPlugin = null;
        } else {
          _tmpListPlugin = _cursor.getInt(_cursorIndexOfListPlugin);
        }
        final Integer _tmpLastVerData;
        if (_cursor.isNull(_cursorIndexOfLastVerData)) {
          _tmpLastVerData = null;
        } else {
          _tmpLastVerData = _cursor.getInt(_cursorIndexOfLastVerData);
        }
        final String _tmpWDescr;
        if (_cursor.isNull(_cursorIndexOfWDescr)) {
          _tmpWDescr = null;
        } else {
          _tmpWDescr = _cursor.getString(_cursorIndexOfWDescr);
        }
        final String _tmpWTitle;
        if (_cursor.isNull(_cursorIndexOfWTitle)) {
          _tmpWTitle = null;
        } else {
          _tmpWTitle = _cursor.getString(_cursorIndexOfWTitle);
        }
        // The constructor arguments follow the table's column order from ListId to WTitle. A new
        // column needs a matching argument in the same position.
        _result = new Listato(_tmpListId,_tmpNome,_tmpKid,_tmpVerData,_tmpListType,_tmpListPlugin,_tmpLastVerData,_tmpWDescr,_tmpWTitle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query with the same mapping as getListatoFromKid and, like it, returns null when
  // no row matches.
  @Override
  public Listato getListatoFromKidNullable(final int kidCodice) {
    final String _sql = "SELECT * FROM Listato WHERE Kid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kidCodice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "ListId");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "Kid");
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "ListType");
      final int _cursorIndexOfListPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "ListPlugin");
      final int _cursorIndexOfLastVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "LastVerData");
      final int _cursorIndexOfWDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "WDescr");
      final int _cursorIndexOfWTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "WTitle");
      final Listato _result;
      if(_cursor.moveToFirst()) {
        final int _tmpListId;
        _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final Integer _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        }
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final Integer _tmpListType;
        if (_cursor.isNull(_cursorIndexOfListType)) {
          _tmpListType = null;
        } else {
          _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        }
        final Integer _tmpListPlugin;
        if (_cursor.isNull(_cursorIndexOfListPlugin)) {
          _tmpListPlugin = null;
        } else {
          _tmpListPlugin = _cursor.getInt(_cursorIndexOfListPlugin);
        }
        final Integer _tmpLastVerData;
        if (_cursor.isNull(_cursorIndexOfLastVerData)) {
          _tmpLastVerData = null;
        } else {
          _tmpLastVerData = _cursor.getInt(_cursorIndexOfLastVerData);
        }
        final String _tmpWDescr;
        if (_cursor.isNull(_cursorIndexOfWDescr)) {
          _tmpWDescr = null;
        } else {
          _tmpWDescr = _cursor.getString(_cursorIndexOfWDescr);
        }
        final String _tmpWTitle;
        if (_cursor.isNull(_cursorIndexOfWTitle)) {
          _tmpWTitle = null;
        } else {
          _tmpWTitle = _cursor.getString(_cursorIndexOfWTitle);
        }
        _result = new Listato(_tmpListId,_tmpNome,_tmpKid,_tmpVerData,_tmpListType,_tmpListPlugin,_tmpLastVerData,_tmpWDescr,_tmpWTitle);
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
  public Listato getListatoFromIdListato(final int idListato) {
    // Filters on ListId instead of Kid. Otherwise it is read exactly like the Kid lookups: the
    // first matching row becomes the result, or null when none matches.
    final String _sql = "SELECT * FROM Listato WHERE ListId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idListato);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "ListId");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "Kid");
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "ListType");
      final int _cursorIndexOfListPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "ListPlugin");
      final int _cursorIndexOfLastVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "LastVerData");
      final int _cursorIndexOfWDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "WDescr");
      final int _cursorIndexOfWTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "WTitle");
      final Listato _result;
      // An unknown idListato leaves the cursor empty, so the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpListId;
        _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final Integer _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        }
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final Integer _tmpListType;
        if (_cursor.isNull(_cursorIndexOfListType)) {
          _tmpListType = null;
        } else {
          _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        }
        final Integer _tmpListPlugin;
        if (_cursor.isNull(_cursorIndexOfListPlugin)) {
          _tmpListPlugin = null;
        } else {
          _tmpListPlugin = _cursor.getInt(_cursorIndexOfListPlugin);
        }
        final Integer _tmpLastVerData;
        if (_cursor.isNull(_cursorIndexOfLastVerData)) {
          _tmpLastVerData = null;
        } else {
          _tmpLastVerData = _cursor.getInt(_cursorIndexOfLastVerData);
        }
        final String _tmpWDescr;
        if (_cursor.isNull(_cursorIndexOfWDescr)) {
          _tmpWDescr = null;
        } else {
          _tmpWDescr = _cursor.getString(_cursorIndexOfWDescr);
        }
        final String _tmpWTitle;
        if (_cursor.isNull(_cursorIndexOfWTitle)) {
          _tmpWTitle = null;
        } else {
          _tmpWTitle = _cursor.getString(_cursorIndexOfWTitle);
        }
        // Each field is null exactly when its column held NULL, apart from ListId, which is read
        // with no null check.
        _result = new Listato(_tmpListId,_tmpNome,_tmpKid,_tmpVerData,_tmpListType,_tmpListPlugin,_tmpLastVerData,_tmpWDescr,_tmpWTitle);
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
  public List<Listato> getAllListati() {
    final String _sql = "SELECT * FROM Listato";
    // The query has no placeholders, so the pooled statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "ListId");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "Nome");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "Kid");
      final int _cursorIndexOfVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "VerData");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "ListType");
      final int _cursorIndexOfListPlugin = CursorUtil.getColumnIndexOrThrow(_cursor, "ListPlugin");
      final int _cursorIndexOfLastVerData = CursorUtil.getColumnIndexOrThrow(_cursor, "LastVerData");
      final int _cursorIndexOfWDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "WDescr");
      final int _cursorIndexOfWTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "WTitle");
      // The list is sized up front from the cursor's row count, so adding rows does not make it
      // grow.
      final List<Listato> _result = new ArrayList<Listato>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once. An empty
      // table returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Listato _item;
        final int _tmpListId;
        _tmpListId = _cursor.getInt(_cursorIndexOfListId);
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        final Integer _tmpKid;
        if (_cursor.isNull(_cursorIndexOfKid)) {
          _tmpKid = null;
        } else {
          _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        }
        final Integer _tmpVerData;
        if (_cursor.isNull(_cursorIndexOfVerData)) {
          _tmpVerData = null;
        } else {
          _tmpVerData = _cursor.getInt(_cursorIndexOfVerData);
        }
        final Integer _tmpListType;
        if (_cursor.isNull(_cursorIndexOfListType)) {
          _tmpListType = null;
        } else {
          _tmpListType = _cursor.getInt(_cursorIndexOfListType);
        }
        final Integer _tmpListPlugin;
        if (_cursor.isNull(_cursorIndexOfListPlugin)) {
          _tmpListPlugin = null;
        } else {
          _tmpListPlugin = _cursor.getInt(_cursorIndexOfListPlugin);
        }
        final Integer _tmpLastVerData;
        if (_cursor.isNull(_cursorIndexOfLastVerData)) {
          _tmpLastVerData = null;
        } else {
          _tmpLastVerData = _cursor.getInt(_cursorIndexOfLastVerData);
        }
        final String _tmpWDescr;
        if (_cursor.isNull(_cursorIndexOfWDescr)) {
          _tmpWDescr = null;
        } else {
          _tmpWDescr = _cursor.getString(_cursorIndexOfWDescr);
        }
        final String _tmpWTitle;
        if (_cursor.isNull(_cursorIndexOfWTitle)) {
          _tmpWTitle = null;
        } else {
          _tmpWTitle = _cursor.getString(_cursorIndexOfWTitle);
        }
        _item = new Listato(_tmpListId,_tmpNome,_tmpKid,_tmpVerData,_tmpListType,_tmpListPlugin,_tmpLastVerData,_tmpWDescr,_tmpWTitle);
        // Rows are added in the order the cursor returns them, and the query has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if reading a row throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, since every column maps directly to int, Integer or String without a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
