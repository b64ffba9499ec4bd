/*
 * Stores and reads Videolezione rows in a Room database through SQLite. The constructor prepares
 * an insert adapter, an update adapter and three reusable statements, all bound to the same
 * RoomDatabase. Each write method binds its arguments, runs inside a transaction that is marked
 * successful only if execution finishes, and then returns any pooled statement. Reads build a
 * short-lived RoomSQLiteQuery, map cursor rows to Videolezione objects by looking up column
 * indexes by name, and close the cursor and release the query in a finally block. Each database
 * method first asserts it is not inside a suspending transaction.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.Videolezione;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideolezioneDao_Impl implements VideolezioneDao {
  // Database shared by every adapter and statement; all transactions in this class begin and end
  // on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a row whose Id already exists replaces it.
  private final EntityInsertionAdapter<Videolezione> __insertionAdapterOfVideolezione;

  // Finds the row by Id and rewrites every column. A Videolezione whose Id matches no row changes
  // nothing. OR ABORT means a constraint conflict aborts the statement, and the exception ends the
  // caller's transaction without success.
  private final EntityDeletionOrUpdateAdapter<Videolezione> __updateAdapterOfVideolezione;

  // Reusable DELETE statement; each acquire must be paired with a release so later calls can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Update keyed by the pair IdVideoSida and IdArgomentoVideolezioni; every row sharing that pair
  // is updated.
  private final SharedSQLiteStatement __preparedStmtOfSetWatchedVideo;

  // Same update as the field above, but keyed by Id alone; it backs the three-argument
  // setWatchedVideo overload.
  private final SharedSQLiteStatement __preparedStmtOfSetWatchedVideo_1;

  public VideolezioneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideolezione = new EntityInsertionAdapter<Videolezione>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Videolezione` (`Id`,`IdVideoSida`,`Abilitata`,`Titolo`,`Descrizione`,`MovieUrl`,`ImgUrl`,`lastVisionTimestamp`,`sincronizzata`,`IdArgomentoVideolezioni`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Videolezione value) {
        // Bind positions are 1-based and must follow the column order in the INSERT text above;
        // reordering either side alone writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVideoSida());
        stmt.bindLong(3, value.getAbilitata());
        stmt.bindString(4, value.getTitolo());
        stmt.bindString(5, value.getDescrizione());
        stmt.bindString(6, value.getMovieUrl());
        stmt.bindString(7, value.getImgUrl());
        stmt.bindString(8, value.getLastVisionTimestamp());
        stmt.bindLong(9, value.getSincronizzata());
        stmt.bindLong(10, value.getIdArgomentoVideolezioni());
      }
    };
    this.__updateAdapterOfVideolezione = new EntityDeletionOrUpdateAdapter<Videolezione>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Videolezione` SET `Id` = ?,`IdVideoSida` = ?,`Abilitata` = ?,`Titolo` = ?,`Descrizione` = ?,`MovieUrl` = ?,`ImgUrl` = ?,`lastVisionTimestamp` = ?,`sincronizzata` = ?,`IdArgomentoVideolezioni` = ? WHERE `Id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Videolezione value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdVideoSida());
        stmt.bindLong(3, value.getAbilitata());
        stmt.bindString(4, value.getTitolo());
        stmt.bindString(5, value.getDescrizione());
        stmt.bindString(6, value.getMovieUrl());
        stmt.bindString(7, value.getImgUrl());
        stmt.bindString(8, value.getLastVisionTimestamp());
        stmt.bindLong(9, value.getSincronizzata());
        stmt.bindLong(10, value.getIdArgomentoVideolezioni());
        // Position 11 is the WHERE key. It reuses the object's own Id, so the SET of Id at
        // position 1 writes the same value back and Id never changes through this adapter.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Videolezione";
        return _query;
      }
    };
    this.__preparedStmtOfSetWatchedVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Videolezione SET lastVisionTimestamp = ?, sincronizzata = ? WHERE IdVideoSida = ? and IdArgomentoVideolezioni = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWatchedVideo_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Videolezione SET lastVisionTimestamp = ?, sincronizzata = ? WHERE Id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertVideolezione(final Videolezione videolezione) {
    // Guards against running this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
    // finally then commits, or rolls back after an exception.
    try {
      __insertionAdapterOfVideolezione.insert(videolezione);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListaVideolezione(final List<Videolezione> listaVideolezione) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception on any element rolls back the
      // rows already written; an empty list commits without writing anything.
      __insertionAdapterOfVideolezione.insert(listaVideolezione);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateListaVideolezione(final List<Videolezione> listaVideolezione) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element inside this single transaction. The count
      // of changed rows it returns is discarded, so unmatched elements go unnoticed.
      __updateAdapterOfVideolezione.handleMultiple(listaVideolezione);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, so the outer finally releases it
    // even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every row in the table is removed.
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
  public void setWatchedVideo(final int idSidaVideo, final int idArgomentoVideolezioni,
      final String lastVisionTimestamp, final int sincronizzata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWatchedVideo.acquire();
    // Placeholders are bound in SQL order, which differs from the parameter order:
    // setWatchedVideo(5, 2, "t", 1) binds "t" to 1, 1 to 2, 5 to 3 and 2 to 4.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, lastVisionTimestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sincronizzata);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, idSidaVideo);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, idArgomentoVideolezioni);
    try {
      __db.beginTransaction();
      try {
        // The number of updated rows is not returned; if no row matches the pair, the call
        // finishes without any change or error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetWatchedVideo.release(_stmt);
    }
  }

  @Override
  public void setWatchedVideo(final int id, final String lastVisionTimestamp,
      final int sincronizzata) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWatchedVideo_1.acquire();
    int _argIndex = 1;
    // Binds the timestamp and sync flag, then the Id at position 3, matching the placeholder order
    // of the Id-keyed statement.
    _stmt.bindString(_argIndex, lastVisionTimestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sincronizzata);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // As in the other overload, an Id with no matching row updates nothing and reports
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetWatchedVideo_1.release(_stmt);
    }
  }

  @Override
  public List<Videolezione> getVideolezioni(final int idArgomentoVideolezioni) {
    final String _sql = "SELECT * FROM Videolezione WHERE IdArgomentoVideolezioni = ?";
    // The query is taken from a pool with room for one argument and goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idArgomentoVideolezioni);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed, which the finally
    // block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop; a missing column throws here
      // instead of yielding wrong data in a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdVideoSida = CursorUtil.getColumnIndexOrThrow(_cursor, "IdVideoSida");
      final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "Titolo");
      final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "Descrizione");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MovieUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgUrl");
      final int _cursorIndexOfLastVisionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisionTimestamp");
      final int _cursorIndexOfSincronizzata = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizzata");
      final int _cursorIndexOfIdArgomentoVideolezioni = CursorUtil.getColumnIndexOrThrow(_cursor, "IdArgomentoVideolezioni");
      // Sized to the cursor's row count to avoid regrowth while filling.
      final List<Videolezione> _result = new ArrayList<Videolezione>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Videolezione _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdVideoSida;
        _tmpIdVideoSida = _cursor.getInt(_cursorIndexOfIdVideoSida);
        final int _tmpAbilitata;
        _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
        final String _tmpTitolo;
        // Text columns are checked for SQL NULL and passed to the constructor as null; the int
        // columns are read directly with getInt.
        if (_cursor.isNull(_cursorIndexOfTitolo)) {
          _tmpTitolo = null;
        } else {
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        }
        final String _tmpDescrizione;
        if (_cursor.isNull(_cursorIndexOfDescrizione)) {
          _tmpDescrizione = null;
        } else {
          _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
        }
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpLastVisionTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastVisionTimestamp)) {
          _tmpLastVisionTimestamp = null;
        } else {
          _tmpLastVisionTimestamp = _cursor.getString(_cursorIndexOfLastVisionTimestamp);
        }
        final int _tmpSincronizzata;
        _tmpSincronizzata = _cursor.getInt(_cursorIndexOfSincronizzata);
        final int _tmpIdArgomentoVideolezioni;
        _tmpIdArgomentoVideolezioni = _cursor.getInt(_cursorIndexOfIdArgomentoVideolezioni);
        // Constructor arguments follow the table's column order; a change to Videolezione's
        // constructor signature must be mirrored here and in getVideolezione.
        _item = new Videolezione(_tmpId,_tmpIdVideoSida,_tmpAbilitata,_tmpTitolo,_tmpDescrizione,_tmpMovieUrl,_tmpImgUrl,_tmpLastVisionTimestamp,_tmpSincronizzata,_tmpIdArgomentoVideolezioni);
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row has the given IdArgomentoVideolezioni.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Videolezione getVideolezione(final int id) {
    final String _sql = "SELECT * FROM Videolezione WHERE Id = ?";
    // Same pooled-query pattern as getVideolezioni, keyed by Id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfIdVideoSida = CursorUtil.getColumnIndexOrThrow(_cursor, "IdVideoSida");
      final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
      final int _cursorIndexOfTitolo = CursorUtil.getColumnIndexOrThrow(_cursor, "Titolo");
      final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "Descrizione");
      final int _cursorIndexOfMovieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MovieUrl");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImgUrl");
      final int _cursorIndexOfLastVisionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisionTimestamp");
      final int _cursorIndexOfSincronizzata = CursorUtil.getColumnIndexOrThrow(_cursor, "sincronizzata");
      final int _cursorIndexOfIdArgomentoVideolezioni = CursorUtil.getColumnIndexOrThrow(_cursor, "IdArgomentoVideolezioni");
      final Videolezione _result;
      // Only the first row is read; any further rows with the same Id are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdVideoSida;
        _tmpIdVideoSida = _cursor.getInt(_cursorIndexOfIdVideoSida);
        final int _tmpAbilitata;
        _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
        final String _tmpTitolo;
        if (_cursor.isNull(_cursorIndexOfTitolo)) {
          _tmpTitolo = null;
        } else {
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
        }
        final String _tmpDescrizione;
        if (_cursor.isNull(_cursorIndexOfDescrizione)) {
          _tmpDescrizione = null;
        } else {
          _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
        }
        final String _tmpMovieUrl;
        if (_cursor.isNull(_cursorIndexOfMovieUrl)) {
          _tmpMovieUrl = null;
        } else {
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
        }
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final String _tmpLastVisionTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastVisionTimestamp)) {
          _tmpLastVisionTimestamp = null;
        } else {
          _tmpLastVisionTimestamp = _cursor.getString(_cursorIndexOfLastVisionTimestamp);
        }
        final int _tmpSincronizzata;
        _tmpSincronizzata = _cursor.getInt(_cursorIndexOfSincronizzata);
        final int _tmpIdArgomentoVideolezioni;
        _tmpIdArgomentoVideolezioni = _cursor.getInt(_cursorIndexOfIdArgomentoVideolezioni);
        _result = new Videolezione(_tmpId,_tmpIdVideoSida,_tmpAbilitata,_tmpTitolo,_tmpDescrizione,_tmpMovieUrl,_tmpImgUrl,_tmpLastVisionTimestamp,_tmpSincronizzata,_tmpIdArgomentoVideolezioni);
      } else {
        // Callers must handle null when no row has this Id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean exists() {
    // EXISTS yields 1 when the table has at least one row and 0 when it is empty, so the result is
    // one integer in column 0.
    final String _sql = "SELECT EXISTS(SELECT * FROM Videolezione)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Maps the integer to a boolean: 1 gives true, while 0 or NULL gives false. For an empty
        // table the subquery finds nothing, EXISTS gives 0, and the method returns false.
        _result = _tmp != null && _tmp != 0;
      } else {
        // Falls back to false if the cursor has no row at all.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to an int or a String, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
