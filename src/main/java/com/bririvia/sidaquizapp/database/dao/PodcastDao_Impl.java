/*
 * Maps PodcastEntity objects to rows of the Podcast table and back, all through the one
 * RoomDatabase given to the constructor. Writes come in two kinds. Blocking calls bind an
 * insertion adapter or a shared prepared statement and run it inside their own transaction.
 * Suspend calls (upsertAll, deleteAllExcept, podcastExists) wrap the work in a Callable and hand
 * it to CoroutinesRoom.execute together with the caller's Continuation. Reads walk a cursor and
 * copy each row's five columns into a new PodcastEntity. Every path closes or releases its cursor,
 * query or statement in a finally block, so a failing statement still rolls back and frees what it
 * took.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.PodcastEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the Podcast table (idPodcast, percorso, descrizione, ordine, secondiAscoltati). The
 * Kotlin @Query texts name the key podcastId and the listening position lastPositionMs; the schema
 * this database creates has idPodcast and secondiAscoltati (seconds listened, which is what
 * PlaybackService passes to updateProgress), so those are the columns used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDao_Impl implements PodcastDao {
  // Every method runs its transactions and compiles its statements through this single handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PodcastEntity> __insertionAdapterOfPodcastEntity;

  // One compiled UPDATE that calls reuse: acquire hands it out and release returns it, so every
  // acquire has to be paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityUpsertionAdapter<PodcastEntity> __upsertionAdapterOfPodcastEntity;

  // No SQL runs here; each adapter and statement only keeps its query text until it is first
  // acquired.
  public PodcastDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPodcastEntity = new EntityInsertionAdapter<PodcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: an episode whose idPodcast is already stored overwrites that row,
        // secondiAscoltati included.
        return "INSERT OR REPLACE INTO `Podcast` (`idPodcast`,`percorso`,`descrizione`,`ordine`,`secondiAscoltati`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PodcastEntity entity) {
        // The bind positions follow the column list of the INSERT: 1 idPodcast, 2 percorso, 3
        // descrizione, 4 ordine, 5 secondiAscoltati.
        statement.bindLong(1, entity.getIdPodcast());
        statement.bindString(2, entity.getPercorso());
        statement.bindString(3, entity.getDescrizione());
        statement.bindLong(4, entity.getOrdine());
        statement.bindLong(5, entity.getSecondiAscoltati());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new position and parameter 2 is the episode key; updateProgress binds
        // them in that order.
        final String _query = "UPDATE podcast SET secondiAscoltati = ? WHERE idPodcast = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so a single statement empties the whole table.
        final String _query = "DELETE FROM podcast";
        return _query;
      }
    };
    // Upsert: a plain INSERT first; when it fails on the primary key the row is UPDATEd in place
    // instead of being deleted and inserted again.
    this.__upsertionAdapterOfPodcastEntity = new EntityUpsertionAdapter<PodcastEntity>(new EntityInsertionAdapter<PodcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no conflict clause, so a duplicate idPodcast raises a constraint error, and the
        // upsertion adapter answers that with the UPDATE below.
        return "INSERT INTO `Podcast` (`idPodcast`,`percorso`,`descrizione`,`ordine`,`secondiAscoltati`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PodcastEntity entity) {
        statement.bindLong(1, entity.getIdPodcast());
        statement.bindString(2, entity.getPercorso());
        statement.bindString(3, entity.getDescrizione());
        statement.bindLong(4, entity.getOrdine());
        statement.bindLong(5, entity.getSecondiAscoltati());
      }
    }, new EntityDeletionOrUpdateAdapter<PodcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `Podcast` SET `idPodcast` = ?,`percorso` = ?,`descrizione` = ?,`ordine` = ?,`secondiAscoltati` = ? WHERE `idPodcast` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PodcastEntity entity) {
        statement.bindLong(1, entity.getIdPodcast());
        statement.bindString(2, entity.getPercorso());
        statement.bindString(3, entity.getDescrizione());
        statement.bindLong(4, entity.getOrdine());
        statement.bindLong(5, entity.getSecondiAscoltati());
        // Parameter 6 repeats the key for the WHERE clause. For an entity with idPodcast 5 the
        // statement becomes SET idPodcast = 5, ... WHERE idPodcast = 5, so the row keeps its key
        // and only the other four columns change.
        statement.bindLong(6, entity.getIdPodcast());
      }
    });
  }

  @Override
  public void insertPodcastList(final List<PodcastEntity> podcastList) {
    // Room's guard fails fast if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and the entire batch is rolled back. An empty list just commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPodcastEntity.insert(podcastList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object upsertAll(final List<PodcastEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the Callable as a transaction. The result reaches the
    // Kotlin caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are upserted one by one inside this transaction, so a failure partway through
          // leaves none of them applied.
          __upsertionAdapterOfPodcastEntity.upsert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * pos is the position in seconds. podcastId arrives as the media item's id (a String); SQLite
   * compares it with the INTEGER idPodcast column as a number.
   */
  @Override
  public void updateProgress(final String podcastId, final long pos) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // The position goes to the SET parameter, and the id string goes to the WHERE parameter.
    _stmt.bindLong(_argIndex, pos);
    _argIndex = 2;
    _stmt.bindString(_argIndex, podcastId);
    // The inner finally rolls the update back unless setTransactionSuccessful was reached. The
    // outer finally returns the shared statement even when the update throws. If no row has the
    // id, zero rows change and no error is raised.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, transaction, release shape as updateProgress.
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

  /**
   * NOT IN an empty list is true for every row, so an empty ids removes all podcasts.
   */
  @Override
  public Object deleteAllExcept(final List<Integer> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds one placeholder per id. For ids [3, 7, 9] the SQL becomes DELETE FROM podcast
        // WHERE idPodcast NOT IN (?,?,?), and the loop below binds 3, 7 and 9 to positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM podcast WHERE idPodcast NOT IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call because the number of placeholders changes with
        // the list size, so a single shared statement cannot serve it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each Integer is unboxed here, so a null element throws NullPointerException before any
        // row is deleted.
        for (int _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns null when no episode has this id.
  @Override
  public PodcastEntity getPodcast(final int id) {
    final String _sql = "SELECT * FROM podcast WHERE idPodcast = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong one.
      final int _cursorIndexOfIdPodcast = CursorUtil.getColumnIndexOrThrow(_cursor, "idPodcast");
      final int _cursorIndexOfPercorso = CursorUtil.getColumnIndexOrThrow(_cursor, "percorso");
      final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "descrizione");
      final int _cursorIndexOfOrdine = CursorUtil.getColumnIndexOrThrow(_cursor, "ordine");
      final int _cursorIndexOfSecondiAscoltati = CursorUtil.getColumnIndexOrThrow(_cursor, "secondiAscoltati");
      final PodcastEntity _result;
      // idPodcast is the key, so at most one row comes back and only the first one is read.
      if (_cursor.moveToFirst()) {
        final int _tmpIdPodcast;
        _tmpIdPodcast = _cursor.getInt(_cursorIndexOfIdPodcast);
        final String _tmpPercorso;
        _tmpPercorso = _cursor.getString(_cursorIndexOfPercorso);
        final String _tmpDescrizione;
        _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
        final int _tmpOrdine;
        _tmpOrdine = _cursor.getInt(_cursorIndexOfOrdine);
        final int _tmpSecondiAscoltati;
        _tmpSecondiAscoltati = _cursor.getInt(_cursorIndexOfSecondiAscoltati);
        _result = new PodcastEntity(_tmpIdPodcast,_tmpPercorso,_tmpDescrizione,_tmpOrdine,_tmpSecondiAscoltati);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the RoomSQLiteQuery is released back to Room's pool even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PodcastEntity> getAllPodcast() {
    // With no ORDER BY, rows come back in SQLite's scan order rather than sorted by ordine. An
    // empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM podcast";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPodcast = CursorUtil.getColumnIndexOrThrow(_cursor, "idPodcast");
      final int _cursorIndexOfPercorso = CursorUtil.getColumnIndexOrThrow(_cursor, "percorso");
      final int _cursorIndexOfDescrizione = CursorUtil.getColumnIndexOrThrow(_cursor, "descrizione");
      final int _cursorIndexOfOrdine = CursorUtil.getColumnIndexOrThrow(_cursor, "ordine");
      final int _cursorIndexOfSecondiAscoltati = CursorUtil.getColumnIndexOrThrow(_cursor, "secondiAscoltati");
      // The list is presized to the row count so it does not have to grow while it is filled.
      final List<PodcastEntity> _result = new ArrayList<PodcastEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PodcastEntity _item;
        final int _tmpIdPodcast;
        _tmpIdPodcast = _cursor.getInt(_cursorIndexOfIdPodcast);
        final String _tmpPercorso;
        _tmpPercorso = _cursor.getString(_cursorIndexOfPercorso);
        final String _tmpDescrizione;
        _tmpDescrizione = _cursor.getString(_cursorIndexOfDescrizione);
        final int _tmpOrdine;
        _tmpOrdine = _cursor.getInt(_cursorIndexOfOrdine);
        final int _tmpSecondiAscoltati;
        _tmpSecondiAscoltati = _cursor.getInt(_cursorIndexOfSecondiAscoltati);
        _item = new PodcastEntity(_tmpIdPodcast,_tmpPercorso,_tmpDescrizione,_tmpOrdine,_tmpSecondiAscoltati);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object podcastExists(final Continuation<? super Boolean> $completion) {
    // EXISTS returns a single row holding 1 when the table has at least one row and 0 when it is
    // empty.
    final String _sql = "SELECT EXISTS(SELECT * FROM podcast)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort a running query. The
    // false flag means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // getInt(0) != 0 maps 1 to true and 0 to false. If no row comes back at all, the else
          // branch answers false.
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
    }, $completion);
  }

  // The list is empty because none of these columns needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
