/*
 * Stores the app's settings as one row in the AppSettings table and reads them back through Room.
 * insertAppSetting writes a whole AppSetting object, and each setter rewrites one column with a
 * reused single-placeholder UPDATE. The getters read one column, or the full row, through a pooled
 * query. Every write runs in its own transaction on the shared RoomDatabase, while reads run
 * outside one. Order matters: after resetInfoAppSettings empties the table, every setter silently
 * changes nothing and the getters fall back to null, 0 or false until insertAppSetting adds a row
 * again.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.AppSetting;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the single-row AppSettings table. The Kotlin @Query texts name the table AppSetting
 * and some columns by other names (registrationID, delta, quizAudioReproduction, aulaWebDisclaimer,
 * enableQuizReminder, enableAgendaReminder); the SQL here uses the table and columns that
 * QuizAppDatabase_Impl creates (AppSettings, RegID, DeltaSeconds, isQuizAudioPlayedAuto,
 * ShowAulaWebDisclaimer, QuizReminder, AgendaReminder). The UPDATEs have no WHERE and change every
 * row, in line with the single-row use of the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingDao_Impl implements AppSettingDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once in the constructor.
  private final RoomDatabase __db;

  // Holds the full-row INSERT and binds all nineteen AppSetting fields into it; only
  // insertAppSetting uses it.
  private final EntityInsertionAdapter<AppSetting> __insertionAdapterOfAppSetting;

  // Each shared statement below wraps one UPDATE or DELETE. acquire() hands out a compiled
  // statement and release() gives it back, so repeated calls reuse it instead of compiling the SQL
  // again.
  private final SharedSQLiteStatement __preparedStmtOfInsertIdSessione;

  private final SharedSQLiteStatement __preparedStmtOfInsertRegId;

  private final SharedSQLiteStatement __preparedStmtOfInsertDelta;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppVersion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessageUnixTime;

  private final SharedSQLiteStatement __preparedStmtOfResetInfoAppSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationEnabled;

  private final SharedSQLiteStatement __preparedStmtOfSetQuizAudioReproduction;

  private final SharedSQLiteStatement __preparedStmtOfSetAulaWebDisclaimer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFirstLogin;

  private final SharedSQLiteStatement __preparedStmtOfUpdateScheduledQuizTime;

  private final SharedSQLiteStatement __preparedStmtOfSetTipologiaFacSimile;

  private final SharedSQLiteStatement __preparedStmtOfSetQuizReminderEnabled;

  private final SharedSQLiteStatement __preparedStmtOfSetAgendaReminderEnabled;

  private final SharedSQLiteStatement __preparedStmtOfSetQuizHelpImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMostraIstruzioniQR;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServerDownMessageId;

  private final SharedSQLiteStatement __preparedStmtOfSetDictionaryEnabled;

  // Only builds the statement holders. SharedSQLiteStatement compiles its SQL on the first
  // acquire(), so constructing the DAO does no database work.
  public AppSettingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSetting = new EntityInsertionAdapter<AppSetting>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: a row with the same AppID is overwritten, so storing the settings
        // again keeps the table at one row per AppID.
        return "INSERT OR REPLACE INTO `AppSettings` (`AppID`,`AppVersion`,`RegID`,`NotificationEnabled`,`DeviceInfo`,`FirstLoginDone`,`idSessione`,`DeltaSeconds`,`ShowAulaWebDisclaimer`,`isQuizAudioPlayedAuto`,`showQuizHelpImage`,`DictionaryEnabled`,`QuizReminder`,`AgendaReminder`,`ScheduledQuizTime`,`LastServerDownMessageId`,`MostraIstruzioniQR`,`LastMessageUnixTime`,`TipologiaFacSimile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AppSetting entity) {
        // AppID is bound with no null check, unlike the nullable text fields below, so every
        // stored row carries an AppID value.
        statement.bindString(1, entity.getAppID());
        // Nullable fields take bindNull when absent. The column then holds SQL NULL, which
        // getAppSetting maps back to null rather than to an empty string or zero.
        if (entity.getAppVersion() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppVersion());
        }
        if (entity.getRegID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRegID());
        }
        if (entity.getNotificationEnabled() == null) {
          statement.bindNull(4);
        } else {
          // NotificationEnabled is a nullable Integer, bound as a long when present; getAppSetting
          // reads it back with getInt, so NULL and 0 stay distinct.
          statement.bindLong(4, entity.getNotificationEnabled());
        }
        if (entity.getDeviceInfo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceInfo());
        }
        // FirstLoginDone is a nullable Boolean: null stays SQL NULL, true/false become 1/0.
        final Integer _tmp = entity.getFirstLoginDone() == null ? null : (entity.getFirstLoginDone() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getIdSessione() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIdSessione());
        }
        // DeltaSeconds is a primitive long, so it is always bound and never NULL.
        statement.bindLong(8, entity.getDeltaSeconds());
        // Non-null Boolean fields are stored as integers, for example true becomes 1 and false
        // becomes 0; the readers turn any nonzero value back into true.
        final int _tmp_1 = entity.getShowAulaWebDisclaimer() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = entity.isQuizAudioPlayedAuto() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.getShowQuizHelpImage() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        final int _tmp_4 = entity.getDictionaryEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5 = entity.getQuizReminder() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        final int _tmp_6 = entity.getAgendaReminder() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        // ScheduledQuizTime is bound with bindString and no null branch, so it is treated as
        // always present.
        statement.bindString(15, entity.getScheduledQuizTime());
        statement.bindLong(16, entity.getLastServerDownMessageId());
        final int _tmp_7 = entity.getMostraIstruzioniQR() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        statement.bindLong(18, entity.getLastMessageUnixTime());
        // Indexes 1 to 19 follow the column order in createQuery exactly. Adding or moving a
        // column means changing both the list and these indexes together, or values land in the
        // wrong columns.
        statement.bindLong(19, entity.getTipologiaFacSimile());
      }
    };
    this.__preparedStmtOfInsertIdSessione = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every UPDATE in this constructor has a single placeholder, which the matching DAO method
        // binds at index 1.
        final String _query = "UPDATE AppSettings SET idSessione = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertRegId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // registrationID in the Kotlin @Query is the RegID column.
        final String _query = "UPDATE AppSettings SET RegID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertDelta = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // delta in the Kotlin @Query is the DeltaSeconds column.
        final String _query = "UPDATE AppSettings SET DeltaSeconds = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppVersion = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column name is written in lower case while the table defines AppVersion. SQLite
        // matches identifiers without regard to case, so it updates the same column.
        final String _query = "UPDATE AppSettings SET appVersion = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessageUnixTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same case-insensitive match applies here to LastMessageUnixTime, and below to
        // NotificationEnabled, FirstLoginDone, ScheduledQuizTime, TipologiaFacSimile and the other
        // lower-case names.
        final String _query = "UPDATE AppSettings SET lastMessageUnixTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetInfoAppSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row, after which the column readers return their empty-table defaults and
        // getAppSetting returns null.
        final String _query = "DELETE FROM AppSettings";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationEnabled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET notificationEnabled = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuizAudioReproduction = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // quizAudioReproduction in the Kotlin @Query is the isQuizAudioPlayedAuto column.
        final String _query = "UPDATE AppSettings SET isQuizAudioPlayedAuto = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAulaWebDisclaimer = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // aulaWebDisclaimer in the Kotlin @Query is the ShowAulaWebDisclaimer column.
        final String _query = "UPDATE AppSettings SET ShowAulaWebDisclaimer = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFirstLogin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET firstLoginDone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScheduledQuizTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET scheduledQuizTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetTipologiaFacSimile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET tipologiaFacSimile = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuizReminderEnabled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // enableQuizReminder in the Kotlin @Query is the QuizReminder column.
        final String _query = "UPDATE AppSettings SET QuizReminder = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAgendaReminderEnabled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // enableAgendaReminder in the Kotlin @Query is the AgendaReminder column.
        final String _query = "UPDATE AppSettings SET AgendaReminder = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuizHelpImage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET showQuizHelpImage = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMostraIstruzioniQR = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET mostraIstruzioniQR = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServerDownMessageId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET lastServerDownMessageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDictionaryEnabled = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE AppSettings SET dictionaryEnabled = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAppSetting(final AppSetting appSetting) {
    // Blocking DAO calls check that they are not made from inside a suspending Room transaction
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: setTransactionSuccessful marks it for commit, and an
    // exception skips that line, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, inserting an AppSetting whose AppID already exists deletes the old
      // row and writes the new one, so no constraint error reaches the caller.
      __insertionAdapterOfAppSetting.insert(appSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIdSessione(final String idSessione) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The outer finally hands
    // it back to the pool whether execution succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertIdSessione.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, idSessione);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of changed rows, which is discarded. With an
        // empty table that count is 0 and the call still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing also lets the next insertIdSessione call rebind the same compiled statement, as
      // long as no other call holds it.
      __preparedStmtOfInsertIdSessione.release(_stmt);
    }
  }

  @Override
  public void insertRegId(final String regId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertRegId.acquire();
    int _argIndex = 1;
    // Callers pass null to clear the registration id, so null is bound as SQL NULL.
    if (regId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, regId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertRegId.release(_stmt);
    }
  }

  @Override
  public void insertDelta(final long delta) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDelta.acquire();
    int _argIndex = 1;
    // Stored as a 64-bit integer, matching the long that getAppSetting reads back into
    // DeltaSeconds.
    _stmt.bindLong(_argIndex, delta);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertDelta.release(_stmt);
    }
  }

  @Override
  public void updateAppVersion(final String version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppVersion.acquire();
    int _argIndex = 1;
    // Bound with bindString and no null branch, unlike insertRegId.
    _stmt.bindString(_argIndex, version);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAppVersion.release(_stmt);
    }
  }

  @Override
  public void updateLastMessageUnixTime(final long lastMessageUnixTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessageUnixTime.acquire();
    int _argIndex = 1;
    // Written as a long and read back by getLastMessageUnixTime, which returns 0 when no row
    // exists.
    _stmt.bindLong(_argIndex, lastMessageUnixTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMessageUnixTime.release(_stmt);
    }
  }

  @Override
  public void resetInfoAppSettings() {
    // Runs in a transaction like the other writes, so a failed delete leaves the existing row in
    // place.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetInfoAppSettings.acquire();
    try {
      __db.beginTransaction();
      try {
        // For a DELETE, executeUpdateDelete returns the number of removed rows; here that is 0 or
        // 1 when the table keeps a single row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetInfoAppSettings.release(_stmt);
    }
  }

  @Override
  public void updateNotificationEnabled(final int notiEnab) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationEnabled.acquire();
    int _argIndex = 1;
    // The int goes in as is, with no 0/1 conversion, so any value the caller passes is stored and
    // read back unchanged as an Integer.
    _stmt.bindLong(_argIndex, notiEnab);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNotificationEnabled.release(_stmt);
    }
  }

  @Override
  public void setQuizAudioReproduction(final boolean isQuizAudioPlayedAuto) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuizAudioReproduction.acquire();
    int _argIndex = 1;
    // The boolean is converted to 1 or 0 before binding, matching how the insert adapter stores
    // isQuizAudioPlayedAuto.
    final int _tmp = isQuizAudioPlayedAuto ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetQuizAudioReproduction.release(_stmt);
    }
  }

  @Override
  public void setAulaWebDisclaimer(final boolean aulaWebDisclaimer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAulaWebDisclaimer.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0; getAulaWebDisclaimerStatus reads the column back as
    // nonzero-means-true.
    final int _tmp = aulaWebDisclaimer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAulaWebDisclaimer.release(_stmt);
    }
  }

  @Override
  public void updateFirstLogin(final boolean firstLoginDone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFirstLogin.acquire();
    int _argIndex = 1;
    // After this call FirstLoginDone can only be 1 or 0; the NULL state the entity allows comes
    // back only through a full insert.
    final int _tmp = firstLoginDone ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFirstLogin.release(_stmt);
    }
  }

  @Override
  public void updateScheduledQuizTime(final String currentEnabledTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScheduledQuizTime.acquire();
    int _argIndex = 1;
    // The time is stored as text exactly as passed; nothing here parses or checks its format.
    _stmt.bindString(_argIndex, currentEnabledTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateScheduledQuizTime.release(_stmt);
    }
  }

  @Override
  public void setTipologiaFacSimile(final int tipologiaFacSimile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTipologiaFacSimile.acquire();
    int _argIndex = 1;
    // The int is stored as is; getTipologiaFacSimile returns it, or 0 when the table is empty, so
    // a stored 0 and a missing row look the same.
    _stmt.bindLong(_argIndex, tipologiaFacSimile);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetTipologiaFacSimile.release(_stmt);
    }
  }

  @Override
  public void setQuizReminderEnabled(final boolean quizReminder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuizReminderEnabled.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0 in QuizReminder, which isQuizAgendaReminder-style readers
    // treat as nonzero-means-true.
    final int _tmp = quizReminder ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetQuizReminderEnabled.release(_stmt);
    }
  }

  @Override
  public void setAgendaReminderEnabled(final boolean agendaReminder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAgendaReminderEnabled.acquire();
    int _argIndex = 1;
    // true becomes 1 and false becomes 0 in AgendaReminder; isAgendaReminderEnabled returns false
    // both for 0 and for an empty table.
    final int _tmp = agendaReminder ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAgendaReminderEnabled.release(_stmt);
    }
  }

  @Override
  public void setQuizHelpImage(final boolean showQuizHelpImage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuizHelpImage.acquire();
    int _argIndex = 1;
    // The stored 1 or 0 is what showQuizHelpImage reads back.
    final int _tmp = showQuizHelpImage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetQuizHelpImage.release(_stmt);
    }
  }

  @Override
  public void updateMostraIstruzioniQR(final boolean mostraIstruzioniQR) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMostraIstruzioniQR.acquire();
    int _argIndex = 1;
    // The stored 1 or 0 is what mostraIstruzioniQR reads back.
    final int _tmp = mostraIstruzioniQR ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMostraIstruzioniQR.release(_stmt);
    }
  }

  @Override
  public void updateServerDownMessageId(final long lastServerDownMessageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServerDownMessageId.acquire();
    int _argIndex = 1;
    // The id is stored as a 64-bit integer, and getAppSetting reads it into
    // LastServerDownMessageId.
    _stmt.bindLong(_argIndex, lastServerDownMessageId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateServerDownMessageId.release(_stmt);
    }
  }

  @Override
  public void setDictionaryEnabled(final boolean dictionaryEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDictionaryEnabled.acquire();
    int _argIndex = 1;
    // The stored 1 or 0 is what isDictionaryEnabled reads back.
    final int _tmp = dictionaryEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetDictionaryEnabled.release(_stmt);
    }
  }

  /**
   * Reads the first row. With an empty table this returns null, so callers check
   * checkAppSettingExist first.
   */
  @Override
  public AppSetting getAppSetting() {
    final String _sql = "SELECT * FROM AppSettings LIMIT 1";
    // A pooled query object with zero bind arguments; the finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument, false, returns the cursor without copying it. The fourth argument, null,
    // means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, and getColumnIndexOrThrow throws if a name is
      // missing, so a renamed column fails here instead of silently reading the wrong field.
      final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "AppVersion");
      final int _cursorIndexOfRegID = CursorUtil.getColumnIndexOrThrow(_cursor, "RegID");
      final int _cursorIndexOfNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationEnabled");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceInfo");
      final int _cursorIndexOfFirstLoginDone = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstLoginDone");
      final int _cursorIndexOfIdSessione = CursorUtil.getColumnIndexOrThrow(_cursor, "idSessione");
      final int _cursorIndexOfDeltaSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "DeltaSeconds");
      final int _cursorIndexOfShowAulaWebDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowAulaWebDisclaimer");
      final int _cursorIndexOfIsQuizAudioPlayedAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuizAudioPlayedAuto");
      final int _cursorIndexOfShowQuizHelpImage = CursorUtil.getColumnIndexOrThrow(_cursor, "showQuizHelpImage");
      final int _cursorIndexOfDictionaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "DictionaryEnabled");
      final int _cursorIndexOfQuizReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "QuizReminder");
      final int _cursorIndexOfAgendaReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "AgendaReminder");
      final int _cursorIndexOfScheduledQuizTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduledQuizTime");
      final int _cursorIndexOfLastServerDownMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "LastServerDownMessageId");
      final int _cursorIndexOfMostraIstruzioniQR = CursorUtil.getColumnIndexOrThrow(_cursor, "MostraIstruzioniQR");
      final int _cursorIndexOfLastMessageUnixTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastMessageUnixTime");
      final int _cursorIndexOfTipologiaFacSimile = CursorUtil.getColumnIndexOrThrow(_cursor, "TipologiaFacSimile");
      final AppSetting _result;
      // moveToFirst is false only on an empty table; then the method returns null without reading
      // any column.
      if (_cursor.moveToFirst()) {
        final String _tmpAppID;
        _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpRegID;
        if (_cursor.isNull(_cursorIndexOfRegID)) {
          _tmpRegID = null;
        } else {
          _tmpRegID = _cursor.getString(_cursorIndexOfRegID);
        }
        final Integer _tmpNotificationEnabled;
        if (_cursor.isNull(_cursorIndexOfNotificationEnabled)) {
          _tmpNotificationEnabled = null;
        } else {
          // NotificationEnabled stays an Integer, so a NULL column gives null rather than 0.
          _tmpNotificationEnabled = _cursor.getInt(_cursorIndexOfNotificationEnabled);
        }
        final String _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
          _tmpDeviceInfo = null;
        } else {
          _tmpDeviceInfo = _cursor.getString(_cursorIndexOfDeviceInfo);
        }
        final Boolean _tmpFirstLoginDone;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFirstLoginDone)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFirstLoginDone);
        }
        // NULL stays null, 0 becomes false, and any other number, for example 1, becomes true.
        _tmpFirstLoginDone = _tmp == null ? null : _tmp != 0;
        final String _tmpIdSessione;
        if (_cursor.isNull(_cursorIndexOfIdSessione)) {
          _tmpIdSessione = null;
        } else {
          _tmpIdSessione = _cursor.getString(_cursorIndexOfIdSessione);
        }
        final long _tmpDeltaSeconds;
        _tmpDeltaSeconds = _cursor.getLong(_cursorIndexOfDeltaSeconds);
        final boolean _tmpShowAulaWebDisclaimer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowAulaWebDisclaimer);
        // Every non-null flag below uses the same rule: 0 is false and any other integer is true.
        _tmpShowAulaWebDisclaimer = _tmp_1 != 0;
        final boolean _tmpIsQuizAudioPlayedAuto;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsQuizAudioPlayedAuto);
        _tmpIsQuizAudioPlayedAuto = _tmp_2 != 0;
        final boolean _tmpShowQuizHelpImage;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfShowQuizHelpImage);
        _tmpShowQuizHelpImage = _tmp_3 != 0;
        final boolean _tmpDictionaryEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDictionaryEnabled);
        _tmpDictionaryEnabled = _tmp_4 != 0;
        final boolean _tmpQuizReminder;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQuizReminder);
        _tmpQuizReminder = _tmp_5 != 0;
        final boolean _tmpAgendaReminder;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAgendaReminder);
        _tmpAgendaReminder = _tmp_6 != 0;
        final String _tmpScheduledQuizTime;
        // ScheduledQuizTime is read with getString and no isNull check, mirroring how the insert
        // binds it without a null branch.
        _tmpScheduledQuizTime = _cursor.getString(_cursorIndexOfScheduledQuizTime);
        final long _tmpLastServerDownMessageId;
        _tmpLastServerDownMessageId = _cursor.getLong(_cursorIndexOfLastServerDownMessageId);
        final boolean _tmpMostraIstruzioniQR;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMostraIstruzioniQR);
        _tmpMostraIstruzioniQR = _tmp_7 != 0;
        final long _tmpLastMessageUnixTime;
        _tmpLastMessageUnixTime = _cursor.getLong(_cursorIndexOfLastMessageUnixTime);
        final int _tmpTipologiaFacSimile;
        _tmpTipologiaFacSimile = _cursor.getInt(_cursorIndexOfTipologiaFacSimile);
        // The constructor arguments follow AppSetting's parameter order. A new column must be read
        // above and passed in the same position.
        _result = new AppSetting(_tmpAppID,_tmpAppVersion,_tmpRegID,_tmpNotificationEnabled,_tmpDeviceInfo,_tmpFirstLoginDone,_tmpIdSessione,_tmpDeltaSeconds,_tmpShowAulaWebDisclaimer,_tmpIsQuizAudioPlayedAuto,_tmpShowQuizHelpImage,_tmpDictionaryEnabled,_tmpQuizReminder,_tmpAgendaReminder,_tmpScheduledQuizTime,_tmpLastServerDownMessageId,_tmpMostraIstruzioniQR,_tmpLastMessageUnixTime,_tmpTipologiaFacSimile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and the finally block
      // ensures both happen even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * getAppVersion has a body in the Kotlin interface, so Room does not turn its @Query into SQL: it
   * delegates to that body (Kotlin's DefaultImpls), which returns the app's version string.
   */
  @Override
  public String getAppVersion() {
    return AppSettingDao.DefaultImpls.getAppVersion(AppSettingDao_Impl.this);
  }

  @Override
  public long getLastMessageUnixTime() {
    // With no LIMIT, only the first returned row is read. An empty table gives 0L, which cannot be
    // told apart from a stored 0.
    final String _sql = "SELECT lastMessageUnixTime FROM AppSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkAppSettingExist() {
    // 1 when at least one row exists, 0 otherwise.
    final String _sql = "SELECT EXISTS(SELECT * FROM AppSettings)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // EXISTS always yields exactly one row, so moveToFirst succeeds and the value comes from
        // the query; the else branch is only a fallback.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isQuizAudioPlayedAuto() {
    // quizAudioReproduction in the Kotlin @Query is the isQuizAudioPlayedAuto column.
    final String _sql = "SELECT isQuizAudioPlayedAuto FROM AppSettings";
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

  @Override
  public boolean getAulaWebDisclaimerStatus() {
    // aulaWebDisclaimer in the Kotlin @Query is the ShowAulaWebDisclaimer column.
    final String _sql = "SELECT ShowAulaWebDisclaimer FROM AppSettings";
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

  @Override
  public String getRegistrationID() {
    // registrationID in the Kotlin @Query is the RegID column.
    final String _sql = "SELECT RegID FROM AppSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Both a NULL RegID and a missing row return null here, so callers get the same answer in
        // both cases.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public int getTipologiaFacSimile() {
    // Reads the first row's value; an empty table gives 0.
    final String _sql = "SELECT tipologiaFacSimile FROM AppSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isAgendaReminderEnabled() {
    // enableAgendaReminder in the Kotlin @Query is the AgendaReminder column.
    final String _sql = "SELECT AgendaReminder FROM AppSettings LIMIT 1";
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

  @Override
  public boolean showQuizHelpImage() {
    // An empty table returns false, the same as a stored 0.
    final String _sql = "SELECT showQuizHelpImage FROM AppSettings";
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

  @Override
  public boolean mostraIstruzioniQR() {
    // An empty table returns false, so the QR instructions flag reads as off when no settings row
    // exists.
    final String _sql = "SELECT mostraIstruzioniQR FROM AppSettings";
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

  @Override
  public boolean isDictionaryEnabled() {
    // An empty table returns false, the same as a stored 0.
    final String _sql = "SELECT dictionaryEnabled FROM AppSettings LIMIT 1";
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

  // Returns an empty list because every column here maps directly to text, integers or 0/1 flags,
  // so no type converter classes are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
