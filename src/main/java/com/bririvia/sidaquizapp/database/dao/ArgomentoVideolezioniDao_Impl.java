/*
 * Stores video-lesson topics with Room and reads them alone or with their Videolezione rows
 * attached. Inserts and deleteAll each run in their own transaction, and the plain readers run a
 * single query. The relation readers make two passes over one cursor. The first collects every
 * topic Id into a map of empty lists, which the private fetch fills with a second query on
 * IdArgomentoVideolezioni. The cursor is then rewound and read again to build the results. That
 * map is the only state the two passes share, and it must be filled before the second pass reads
 * it.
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.ArgomentoConListaVideo;
import com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni;
import com.bririvia.sidaquizapp.database.entity.Videolezione;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Room DAO for the ArgomentoVideolezioni table (video-lesson topics). The Kotlin @Query texts name
 * the table argomento_videolezioni; the schema this database creates calls it
 * ArgomentoVideolezioni, so that is the name used here.
 *
 * ArgomentoConListaVideo is the topic row (embedded) with its videos: the Videolezione rows whose
 * IdArgomentoVideolezioni equals the topic's Id, the same link as the Videolezione foreign key.
 * The videos are loaded with a second query over all the topic ids read by the first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArgomentoVideolezioniDao_Impl implements ArgomentoVideolezioniDao {
  // The database behind every adapter, statement and query; the transactions below are opened and
  // ended on it.
  private final RoomDatabase __db;

  // Shared by the single and the list insert, so both write rows with the same column order and
  // replace rule.
  private final EntityInsertionAdapter<ArgomentoVideolezioni> __insertionAdapterOfArgomentoVideolezioni;

  // Compiled once and reused by every deleteAll call; acquire and release must always pair.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ArgomentoVideolezioniDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArgomentoVideolezioni = new EntityInsertionAdapter<ArgomentoVideolezioni>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: a topic whose Id is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `ArgomentoVideolezioni` (`Id`,`Tipo`,`Descrizione`,`Play`,`Gruppo`,`dbiType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ArgomentoVideolezioni entity) {
        // Id is bound exactly as given, with no nullif, so the caller chooses the key. Every field
        // is a primitive or a String, bound in the column order of the INSERT above.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTipo());
        statement.bindString(3, entity.getDescrizione());
        statement.bindLong(4, entity.getPlay());
        statement.bindLong(5, entity.getGruppo());
        statement.bindLong(6, entity.getDbiType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With foreign keys on, the ON DELETE CASCADE of Videolezione removes the topics' videos
        // too.
        final String _query = "DELETE FROM ArgomentoVideolezioni";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction, so a failed insert leaves the table unchanged.
  @Override
  public void insertArgomentoVideolezioni(final ArgomentoVideolezioni argomentoVideolezioni) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArgomentoVideolezioni.insert(argomentoVideolezioni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All topics go in one transaction: a failure on any row rolls back the whole list. An empty
  // list changes nothing.
  @Override
  public void insertListaArgomentoVideolezioni(
      final List<ArgomentoVideolezioni> listaArgomentoVideolezioni) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArgomentoVideolezioni.insert(listaArgomentoVideolezioni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the shared DELETE in a transaction that commits only when the statement returns normally.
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

  // Returns a list sized from the row count. An empty table gives an empty list, never null.
  @Override
  public List<ArgomentoVideolezioni> getArgomentiVideolezioni() {
    final String _sql = "SELECT * FROM ArgomentoVideolezioni";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // @Transaction in the DAO: the read runs inside a transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo");
        final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "Descrizione");
        final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "Play");
        final int _cursorIndexOfGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Gruppo");
        final int _cursorIndexOfDbiType = CursorUtil.getColumnIndexOrThrow(_cursor, "dbiType");
        final List<ArgomentoVideolezioni> _result = new ArrayList<ArgomentoVideolezioni>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArgomentoVideolezioni _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final String _tmpDescrizione;
          _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
          final int _tmpPlay;
          _tmpPlay = _cursor.getInt(_cursorIndexOfPlay);
          final int _tmpGruppo;
          _tmpGruppo = _cursor.getInt(_cursorIndexOfGruppo);
          final int _tmpDbiType;
          _tmpDbiType = _cursor.getInt(_cursorIndexOfDbiType);
          _item = new ArgomentoVideolezioni(_tmpId,_tmpTipo,_tmpDescrizione,_tmpPlay,_tmpGruppo,_tmpDbiType);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped. An exception skips it, so
        // endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Both queries (topics, then their videos) run in one transaction, so the videos match the
   * topics read. A topic without videos gets an empty list.
   */
  @Override
  public List<ArgomentoConListaVideo> getArgomentiConListaVideo() {
    final String _sql = "SELECT * FROM ArgomentoVideolezioni";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers this query and the relation fetch below.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo");
        final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "Descrizione");
        final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "Play");
        final int _cursorIndexOfGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Gruppo");
        final int _cursorIndexOfDbiType = CursorUtil.getColumnIndexOrThrow(_cursor, "dbiType");
        // Keyed by topic Id as a Long, the type the relation query binds. containsKey keeps a
        // single list per Id.
        final HashMap<Long, ArrayList<Videolezione>> _collectionListaVideo = new HashMap<Long, ArrayList<Videolezione>>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionListaVideo.containsKey(_tmpKey)) {
            _collectionListaVideo.put(_tmpKey, new ArrayList<Videolezione>());
          }
        }
        // Rewinds to before the first row, so the second loop's moveToNext starts again at row 0
        // after the key pass.
        _cursor.moveToPosition(-1);
        // Fills the map's lists in place. It must run before the second pass, because each result
        // receives the very list object stored under its Id.
        __fetchRelationshipVideolezioneAscomBririviaSidaquizappDatabaseEntityVideolezione(_collectionListaVideo);
        final List<ArgomentoConListaVideo> _result = new ArrayList<ArgomentoConListaVideo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ArgomentoConListaVideo _item;
          final ArgomentoVideolezioni _tmpArgomentoVideolezioni;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final String _tmpDescrizione;
          _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
          final int _tmpPlay;
          _tmpPlay = _cursor.getInt(_cursorIndexOfPlay);
          final int _tmpGruppo;
          _tmpGruppo = _cursor.getInt(_cursorIndexOfGruppo);
          final int _tmpDbiType;
          _tmpDbiType = _cursor.getInt(_cursorIndexOfDbiType);
          _tmpArgomentoVideolezioni = new ArgomentoVideolezioni(_tmpId,_tmpTipo,_tmpDescrizione,_tmpPlay,_tmpGruppo,_tmpDbiType);
          final ArrayList<Videolezione> _tmpListaVideoCollection;
          final Long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // get never yields null here: the first pass put a list under every Id this cursor
          // holds, even when no video matched it.
          _tmpListaVideoCollection = _collectionListaVideo.get(_tmpKey_1);
          _item = new ArgomentoConListaVideo(_tmpArgomentoVideolezioni,_tmpListaVideoCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The topic with this Id and its videos, or null when no topic has it. The DAO declares no
   * @Transaction here, so the two queries run without one.
   */
  @Override
  public ArgomentoConListaVideo getArgomentoConListaVideo(final int id) {
    // id matches the Id column, since SQLite column names ignore case; the map built below
    // therefore holds at most this one key.
    final String _sql = "SELECT * FROM ArgomentoVideolezioni WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo");
      final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "Descrizione");
      final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "Play");
      final int _cursorIndexOfGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Gruppo");
      final int _cursorIndexOfDbiType = CursorUtil.getColumnIndexOrThrow(_cursor, "dbiType");
      final HashMap<Long, ArrayList<Videolezione>> _collectionListaVideo = new HashMap<Long, ArrayList<Videolezione>>();
      // Collects the key before any row is built, as in the list version. No rows leaves the map
      // empty, and the fetch then returns at once.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionListaVideo.containsKey(_tmpKey)) {
          _collectionListaVideo.put(_tmpKey, new ArrayList<Videolezione>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipVideolezioneAscomBririviaSidaquizappDatabaseEntityVideolezione(_collectionListaVideo);
      final ArgomentoConListaVideo _result;
      // moveToFirst after the rewind reads the one matching topic; with no match the method
      // returns null and the fetch did no work.
      if (_cursor.moveToFirst()) {
        final ArgomentoVideolezioni _tmpArgomentoVideolezioni;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTipo;
        _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        final String _tmpDescrizione;
        _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
        final int _tmpPlay;
        _tmpPlay = _cursor.getInt(_cursorIndexOfPlay);
        final int _tmpGruppo;
        _tmpGruppo = _cursor.getInt(_cursorIndexOfGruppo);
        final int _tmpDbiType;
        _tmpDbiType = _cursor.getInt(_cursorIndexOfDbiType);
        _tmpArgomentoVideolezioni = new ArgomentoVideolezioni(_tmpId,_tmpTipo,_tmpDescrizione,_tmpPlay,_tmpGruppo,_tmpDbiType);
        final ArrayList<Videolezione> _tmpListaVideoCollection;
        final Long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpListaVideoCollection = _collectionListaVideo.get(_tmpKey_1);
        _result = new ArgomentoConListaVideo(_tmpArgomentoVideolezioni,_tmpListaVideoCollection);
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
  public boolean exists() {
    // EXISTS yields one row holding 1 or 0, so an empty table gives 0 and false. The else branch
    // covers a cursor that has no row at all.
    final String _sql = "SELECT EXISTS (SELECT * FROM ArgomentoVideolezioni)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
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

  // Each dbiType once, whatever the number of topics sharing it.
  @Override
  public List<Integer> getAllDbiType() {
    final String _sql = "SELECT DISTINCT dbiType FROM ArgomentoVideolezioni";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL dbiType comes back as a null Integer rather than 0. Rows written by this DAO
        // always carry an int dbiType.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column here is an integer or text, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each topic's list with its videos. More keys than SQLite's bind limit are fetched in
  // chunks.
  private void __fetchRelationshipVideolezioneAscomBririviaSidaquizappDatabaseEntityVideolezione(
      @NonNull final HashMap<Long, ArrayList<Videolezione>> _map) {
    // With no keys there is nothing to fetch, and an empty IN clause is skipped.
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over the bind limit, RelationUtil splits the map into smaller maps and calls this method
    // again on each one. Every SQL statement then stays within SQLite's parameter count.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
        __fetchRelationshipVideolezioneAscomBririviaSidaquizappDatabaseEntityVideolezione(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key: for topics 4, 9 and 12 the clause is IN (?,?,?)
    // and _argCount is 3.
    _stringBuilder.append("SELECT `Id`,`IdVideoSida`,`Abilitata`,`Titolo`,`Descrizione`,`MovieUrl`,`ImgUrl`,`lastVisionTimestamp`,`sincronizzata`,`IdArgomentoVideolezioni` FROM `Videolezione` WHERE `IdArgomentoVideolezioni` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order; IN ignores order, so any iteration order matches the same
    // videos.
    for (Long _item : __mapKeySet) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, so a result without the key column leaves
      // every list empty rather than failing the read.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "IdArgomentoVideolezioni");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT above: reordering that list
      // means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdVideoSida = 1;
      final int _cursorIndexOfAbilitata = 2;
      final int _cursorIndexOfTitolo = 3;
      final int _cursorIndexOfDescrizione = 4;
      final int _cursorIndexOfMovieUrl = 5;
      final int _cursorIndexOfImgUrl = 6;
      final int _cursorIndexOfLastVisionTimestamp = 7;
      final int _cursorIndexOfSincronizzata = 8;
      final int _cursorIndexOfIdArgomentoVideolezioni = 9;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A video whose key has no list in the map is skipped. The rest are appended to their
        // topic's list in cursor order.
        final ArrayList<Videolezione> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Videolezione _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpIdVideoSida;
          _tmpIdVideoSida = _cursor.getInt(_cursorIndexOfIdVideoSida);
          final int _tmpAbilitata;
          _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
          final String _tmpTitolo;
          _tmpTitolo = _cursor.getString(_cursorIndexOfTitolo);
          final String _tmpDescrizione;
          _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
          final String _tmpMovieUrl;
          _tmpMovieUrl = _cursor.getString(_cursorIndexOfMovieUrl);
          final String _tmpImgUrl;
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
          final String _tmpLastVisionTimestamp;
          _tmpLastVisionTimestamp = _cursor.getString(_cursorIndexOfLastVisionTimestamp);
          final int _tmpSincronizzata;
          _tmpSincronizzata = _cursor.getInt(_cursorIndexOfSincronizzata);
          final int _tmpIdArgomentoVideolezioni;
          _tmpIdArgomentoVideolezioni = _cursor.getInt(_cursorIndexOfIdArgomentoVideolezioni);
          _item_1 = new Videolezione(_tmpId,_tmpIdVideoSida,_tmpAbilitata,_tmpTitolo,_tmpDescrizione,_tmpMovieUrl,_tmpImgUrl,_tmpLastVisionTimestamp,_tmpSincronizzata,_tmpIdArgomentoVideolezioni);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed and the query returned to Room's pool even when the early return or a
      // mapping error leaves the loop.
      _cursor.close();
      _stmt.release();
    }
  }
}
