/*
 * Builds, opens and checks the app's SQLite schema through Room, and gives out one lazily created
 * DAO for each data area. createOpenHelper wraps an anonymous RoomOpenHelper delegate whose
 * createAllTables, dropAllTables, onOpen and onValidateSchema define 23 tables, one foreign key
 * and the schema check. Room calls these hooks when the file is created, opened or migrated. The
 * delegate's schema version, the identity hash written into room_master_table and the hash handed
 * to RoomOpenHelper must stay in step. The table list is repeated in the create, drop, validate,
 * tracker and clear code, so a new entity has to be added to each. Auto-migrations move older
 * files from version 7 up to 16 one step at a time.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao;
import com.bririvia.sidaquizapp.database.dao.AlarmReminderDao_Impl;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao;
import com.bririvia.sidaquizapp.database.dao.AppSettingDao_Impl;
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao;
import com.bririvia.sidaquizapp.database.dao.ArgomentoDao_Impl;
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao;
import com.bririvia.sidaquizapp.database.dao.ArgomentoVideolezioniDao_Impl;
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao;
import com.bririvia.sidaquizapp.database.dao.AutoscuolaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.BookDao;
import com.bririvia.sidaquizapp.database.dao.BookDao_Impl;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao;
import com.bririvia.sidaquizapp.database.dao.CandidatoDao_Impl;
import com.bririvia.sidaquizapp.database.dao.CodiceDao;
import com.bririvia.sidaquizapp.database.dao.CodiceDao_Impl;
import com.bririvia.sidaquizapp.database.dao.CorsoDao;
import com.bririvia.sidaquizapp.database.dao.CorsoDao_Impl;
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao;
import com.bririvia.sidaquizapp.database.dao.DomandaConErroreDao_Impl;
import com.bririvia.sidaquizapp.database.dao.DomandaDao;
import com.bririvia.sidaquizapp.database.dao.DomandaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.GruppoDao;
import com.bririvia.sidaquizapp.database.dao.GruppoDao_Impl;
import com.bririvia.sidaquizapp.database.dao.LezioneDao;
import com.bririvia.sidaquizapp.database.dao.LezioneDao_Impl;
import com.bririvia.sidaquizapp.database.dao.LinguaDao;
import com.bririvia.sidaquizapp.database.dao.LinguaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.ListatoDao;
import com.bririvia.sidaquizapp.database.dao.ListatoDao_Impl;
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao;
import com.bririvia.sidaquizapp.database.dao.MacroModoQuizDao_Impl;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao;
import com.bririvia.sidaquizapp.database.dao.NotificaFunzionalitaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.PodcastDao;
import com.bririvia.sidaquizapp.database.dao.PodcastDao_Impl;
import com.bririvia.sidaquizapp.database.dao.QuizDao;
import com.bririvia.sidaquizapp.database.dao.QuizDao_Impl;
import com.bririvia.sidaquizapp.database.dao.RispostaDao;
import com.bririvia.sidaquizapp.database.dao.RispostaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao;
import com.bririvia.sidaquizapp.database.dao.RisposteConErroreDao_Impl;
import com.bririvia.sidaquizapp.database.dao.SchedaDao;
import com.bririvia.sidaquizapp.database.dao.SchedaDao_Impl;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao;
import com.bririvia.sidaquizapp.database.dao.VideolezioneDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates for the abstract QuizAppDatabase. Every DAO it
 * hands out is built with this instance, so all of them share one open helper, one transaction
 * state and one invalidation tracker. Unchecked-cast and deprecation warnings are silenced for the
 * whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizAppDatabase_Impl extends QuizAppDatabase {
  // Each DAO field starts null and is filled on the first call to its getter. volatile lets the
  // unlocked null check in the getter see a fully built instance published by another thread, and
  // the double-checked locking below depends on that.
  private volatile CandidatoDao _candidatoDao;

  private volatile CodiceDao _codiceDao;

  private volatile ListatoDao _listatoDao;

  private volatile AppSettingDao _appSettingDao;

  private volatile LinguaDao _linguaDao;

  private volatile ArgomentoDao _argomentoDao;

  private volatile LezioneDao _lezioneDao;

  private volatile DomandaDao _domandaDao;

  private volatile RispostaDao _rispostaDao;

  private volatile RisposteConErroreDao _risposteConErroreDao;

  // Filled by domandeConErroreDao; the getter is spelled differently from this field and its type.
  private volatile DomandaConErroreDao _domandaConErroreDao;

  private volatile SchedaDao _schedaDao;

  private volatile BookDao _bookDao;

  private volatile GruppoDao _gruppoDao;

  private volatile CorsoDao _corsoDao;

  private volatile MacroModoQuizDao _macroModoQuizDao;

  private volatile QuizDao _quizDao;

  private volatile AutoscuolaDao _autoscuolaDao;

  private volatile NotificaFunzionalitaDao _notificaFunzionalitaDao;

  private volatile ArgomentoVideolezioniDao _argomentoVideolezioniDao;

  private volatile VideolezioneDao _videolezioneDao;

  private volatile AlarmReminderDao _alarmReminderDao;

  private volatile PodcastDao _podcastDao;

  // Room calls this while it initialises the database object. It returns the
  // SupportSQLiteOpenHelper that will own the file, with the anonymous delegate below supplying
  // every schema-specific step. Nothing here opens the file yet; creation, migration and opening
  // happen on the first request for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 16 is the schema version this code expects, and it equals the target of the last
    // auto-migration (15 to 16). Raising it without adding a path leaves older files unable to
    // upgrade. The first hash after the delegate is the identity hash that createAllTables also
    // stores. The second is a legacy hash that RoomOpenHelper also accepts when it compares
    // against the stored value. A file whose stored hash matches neither is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs for a brand-new file, and again after dropAllTables during a destructive migration.
      // Every statement uses IF NOT EXISTS, so a table that already exists is left as it is rather
      // than causing an error. Each column type, NOT NULL flag, default and primary key order
      // written here must agree with the expectations in onValidateSchema, or validation fails
      // after the next migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Candidato uses an integer primary key without AUTOINCREMENT, so SQLite may hand out a
        // freed key value again. Username and Password are NOT NULL with an empty-string default,
        // so an insert that omits them stores '' instead of failing. Mail, IDAuto and IDMulti are
        // nullable but still have defaults; IDCodiceAttivo is nullable and has none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Candidato` (`IDCandidato` INTEGER NOT NULL, `Username` TEXT NOT NULL DEFAULT '', `Password` TEXT NOT NULL DEFAULT '', `Mail` TEXT DEFAULT '', `IDAuto` INTEGER DEFAULT 0, `IDMulti` TEXT DEFAULT '', `IDCodiceAttivo` INTEGER, PRIMARY KEY(`IDCandidato`))");
        // StringaCodice defaults to '' and the three Lettura columns default to 1, so inserts that
        // skip them still satisfy NOT NULL. NomeCD, Ripete, MaxLibere, kid, SchedeMaskBase64 and
        // LinguaAttiva are NOT NULL with no default, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Codice` (`IDCodice` INTEGER NOT NULL, `StringaCodice` TEXT NOT NULL DEFAULT '', `NomeCD` TEXT NOT NULL, `Ripete` INTEGER NOT NULL, `MaxLibere` INTEGER NOT NULL, `kid` INTEGER NOT NULL, `SchedeMaskBase64` TEXT NOT NULL, `LinguaAttiva` INTEGER NOT NULL, `LetturaQuiz` INTEGER NOT NULL DEFAULT 1, `LetturaCommento` INTEGER NOT NULL DEFAULT 1, `LetturaManuale` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`IDCodice`))");
        // Listato is keyed by ListId. Every other column is nullable and has no default, so a row
        // can exist with only its key set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Listato` (`ListId` INTEGER NOT NULL, `Nome` TEXT, `Kid` INTEGER, `VerData` INTEGER, `ListType` INTEGER, `ListPlugin` INTEGER, `LastVerData` INTEGER, `WDescr` TEXT, `WTitle` TEXT, PRIMARY KEY(`ListId`))");
        // AppSettings is keyed by the TEXT column AppID, so its key is not an alias of the rowid.
        // AgendaReminder's default is the bare word true, and onValidateSchema expects exactly
        // that text. LastMessageUnixTime and TipologiaFacSimile default to 0. The other NOT NULL
        // columns, including ScheduledQuizTime, have no default and must be given on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppSettings` (`AppID` TEXT NOT NULL, `AppVersion` TEXT, `RegID` TEXT, `NotificationEnabled` INTEGER, `DeviceInfo` TEXT, `FirstLoginDone` INTEGER, `idSessione` TEXT, `DeltaSeconds` INTEGER NOT NULL, `ShowAulaWebDisclaimer` INTEGER NOT NULL, `isQuizAudioPlayedAuto` INTEGER NOT NULL, `showQuizHelpImage` INTEGER NOT NULL, `DictionaryEnabled` INTEGER NOT NULL, `QuizReminder` INTEGER NOT NULL, `AgendaReminder` INTEGER NOT NULL DEFAULT true, `ScheduledQuizTime` TEXT NOT NULL, `LastServerDownMessageId` INTEGER NOT NULL, `MostraIstruzioniQR` INTEGER NOT NULL, `LastMessageUnixTime` INTEGER NOT NULL DEFAULT 0, `TipologiaFacSimile` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`AppID`))");
        // Lingua has a composite key (IdLingua, IdListato). A language id may appear once per
        // listato, and inserting the same pair twice breaks the primary key. Order matters:
        // validation expects IdLingua at key position 1 and IdListato at position 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lingua` (`VerData` INTEGER, `IdLingua` INTEGER NOT NULL, `IdListato` INTEGER NOT NULL, `Salvata` INTEGER, `Aggiorna` INTEGER, `Immagine` INTEGER NOT NULL, `Nome` TEXT NOT NULL, `Traduzione` TEXT NOT NULL, `MajorUpdate` INTEGER, PRIMARY KEY(`IdLingua`, `IdListato`))");
        // Argomento, Lezione, Domanda, Risposta, RisposteConErrore, DomandeConErrore, Quiz and
        // NotificaFunzionalita declare INTEGER PRIMARY KEY AUTOINCREMENT. SQLite therefore assigns
        // ids that only grow, never reuses the id of a deleted row, and keeps the high mark in
        // sqlite_sequence. Source ids such as IdArgomento are separate nullable columns with no
        // unique constraint, so the same value can repeat across Listato and Lingua.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Argomento` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdArgomento` INTEGER, `Listato` INTEGER, `Lingua` INTEGER, `Descr` TEXT)");
        // Lezione follows the same shape as Argomento, with extra IdSida and Icon columns, and all
        // of them are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lezione` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdSida` INTEGER, `IdLezione` INTEGER, `Listato` INTEGER, `Lingua` INTEGER, `Descr` TEXT, `Icon` TEXT)");
        // Text is the only NOT NULL column besides Id, so a Domanda insert without text fails.
        // IdArgomento is a plain integer, not a declared foreign key to Argomento.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Domanda` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdDomanda` INTEGER, `Listato` INTEGER, `Lingua` INTEGER, `Text` TEXT NOT NULL, `ImageId` INTEGER, `IdArgomento` INTEGER, `Extra` INTEGER)");
        // A Risposta points to its question only through the nullable IdDomanda value. The schema
        // does not check that the question exists, so deleting Domanda rows leaves matching
        // Risposta rows in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Risposta` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdRisposta` INTEGER, `Listato` INTEGER, `Lingua` INTEGER, `IdDomanda` INTEGER, `RispostaEsatta` INTEGER, `Depennato` INTEGER, `Text` TEXT, `IdImmagine` INTEGER, `Extra` INTEGER, `Commento` TEXT, `IdImmagineCommento` INTEGER)");
        // The answer and question error tables share ListatoDomanda, IdLingua, ErrorLevel and
        // ErrorID. Neither has a unique constraint beyond its autoincrement Id, so the same error
        // can be stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RisposteConErrore` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ListatoDomanda` INTEGER, `IdLingua` INTEGER, `IdRisposta` INTEGER, `IdDomanda` INTEGER, `ErrorLevel` INTEGER, `ErrorID` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DomandeConErrore` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ListatoDomanda` INTEGER, `IdLingua` INTEGER, `IdDomanda` INTEGER, `ErrorLevel` INTEGER, `ErrorID` INTEGER)");
        // Scheda has 29 columns. Fatta is the only NOT NULL one besides Id, and Id is an integer
        // key without AUTOINCREMENT. Columns such as Idb, Idc, Idg, IdCandidato and IdCodice are
        // plain integers with no declared foreign keys, so the schema does not check them against
        // other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scheda` (`Id` INTEGER NOT NULL, `IdHsw` INTEGER, `IdSlw` INTEGER, `Listato` INTEGER, `Lingua` INTEGER, `Lezione` INTEGER, `NomeGruppo` TEXT, `Idb` INTEGER, `Idc` INTEGER, `Idg` INTEGER, `Numgruppo` INTEGER, `TotQuiz` INTEGER, `Saltate` INTEGER, `Errori` INTEGER, `TotTime` INTEGER, `Abilitata` INTEGER, `Idoneo` INTEGER, `Tipo1` INTEGER, `Tipo2` INTEGER, `MaxTime` INTEGER, `Data` TEXT, `Title64` TEXT, `Fatta` INTEGER NOT NULL, `Prova` INTEGER, `Count` INTEGER, `IdMacroQuiz` INTEGER, `IdCandidato` INTEGER, `IdCodice` INTEGER, `Salvata` INTEGER, PRIMARY KEY(`Id`))");
        // Book, Corso and Gruppo use composite keys that end in Listato: (Idb, Listato), (Idb,
        // Idc, Listato) and (Idb, Idc, Idg, Listato). The same Idb can therefore exist once per
        // listato.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Book` (`Idb` INTEGER NOT NULL, `Name` TEXT, `Listato` INTEGER NOT NULL, PRIMARY KEY(`Idb`, `Listato`))");
        // In Gruppo, Lezione is NOT NULL with no default while Icona is nullable. Lezione is not
        // part of the four-column key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Gruppo` (`Idb` INTEGER NOT NULL, `Idc` INTEGER NOT NULL, `Idg` INTEGER NOT NULL, `Name` TEXT, `Listato` INTEGER NOT NULL, `Icona` INTEGER, `Lezione` INTEGER NOT NULL, PRIMARY KEY(`Idb`, `Idc`, `Idg`, `Listato`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Corso` (`Idb` INTEGER NOT NULL, `Idc` INTEGER NOT NULL, `Name` TEXT, `IconaCorso` INTEGER, `Listato` INTEGER NOT NULL, PRIMARY KEY(`Idb`, `Idc`, `Listato`))");
        // MacroModoQuiz holds one row per IDMacroModoQuiz. All of its settings are nullable with
        // no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MacroModoQuiz` (`IDMacroModoQuiz` INTEGER NOT NULL, `AnswerMode` INTEGER, `AnswerSubMode` INTEGER, `QuizCount` INTEGER, `MinimumAnswers` INTEGER, `MaximumTime` INTEGER, `AnswerCount` INTEGER, PRIMARY KEY(`IDMacroModoQuiz`))");
        // EsitoX is the only required value besides the autoincremented Id. SheetId is a plain
        // integer, not a declared foreign key to Scheda.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Quiz` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdQeStatQuiz` INTEGER, `EsitoX` INTEGER NOT NULL, `QuestionIndex` INTEGER, `AnswerIndex` INTEGER, `SheetId` INTEGER)");
        // Autoscuola is keyed by IdAutoscuola. Only UrlLogoGrande and UrlLogoRecapiti are NOT
        // NULL, and neither has a default, so both must be present on insert. Latitudine and
        // Longitudine are declared INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Autoscuola` (`IdAutoscuola` INTEGER NOT NULL, `Distanza` INTEGER, `Email` TEXT, `Nome` TEXT, `Telefono` TEXT, `Latitudine` INTEGER, `Longitudine` INTEGER, `Sito` TEXT, `ChatMode` INTEGER, `Provincia` TEXT, `Indirizzo` TEXT, `ModalitaVistaHome` INTEGER, `TipoAutoscuola` TEXT, `NomeAutoscuola` TEXT, `UrlLogoInAlto` TEXT, `UrlLogoGrande` TEXT NOT NULL, `ModalitaVistaRecapiti` INTEGER, `UrlLogoRecapiti` TEXT NOT NULL, `FacebookUrl` TEXT, `InstagramUrl` TEXT, `WhatsappUrl` TEXT, PRIMARY KEY(`IdAutoscuola`))");
        // Every column of NotificaFunzionalita is NOT NULL and none has a default. Inserts must
        // fill all of them except the autoincremented lowercase id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificaFunzionalita` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TipoNotifica` INTEGER NOT NULL, `Titolo` TEXT NOT NULL, `Messaggio` TEXT NOT NULL, `Timestamp` TEXT NOT NULL, `Nascosta` INTEGER NOT NULL)");
        // dbiType defaults to -1, the only negative default in the schema. This table is the
        // parent referenced by Videolezione.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ArgomentoVideolezioni` (`Id` INTEGER NOT NULL, `Tipo` INTEGER NOT NULL, `Descrizione` TEXT NOT NULL, `Play` INTEGER NOT NULL, `Gruppo` INTEGER NOT NULL, `dbiType` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`Id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Videolezione` (`Id` INTEGER NOT NULL, `IdVideoSida` INTEGER NOT NULL DEFAULT 0, `Abilitata` INTEGER NOT NULL, `Titolo` TEXT NOT NULL, `Descrizione` TEXT NOT NULL, `MovieUrl` TEXT NOT NULL, `ImgUrl` TEXT NOT NULL, `lastVisionTimestamp` TEXT NOT NULL DEFAULT '', `sincronizzata` INTEGER NOT NULL DEFAULT 0, `IdArgomentoVideolezioni` INTEGER NOT NULL, PRIMARY KEY(`Id`), FOREIGN KEY(`IdArgomentoVideolezioni`) REFERENCES `ArgomentoVideolezioni`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // AlarmReminder stores id, millisecondsUnixUtc and category, all NOT NULL with no
        // defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmReminder` (`id` INTEGER NOT NULL, `millisecondsUnixUtc` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Podcast is keyed by idPodcast, and every column is NOT NULL without a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Podcast` (`idPodcast` INTEGER NOT NULL, `percorso` TEXT NOT NULL, `descrizione` TEXT NOT NULL, `ordine` INTEGER NOT NULL, `secondiAscoltati` INTEGER NOT NULL, PRIMARY KEY(`idPodcast`))");
        // room_master_table holds the identity hash that Room reads on later opens to decide
        // whether the on-disk schema is the one this code describes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 and INSERT OR REPLACE make a second run overwrite the same row instead
        // of adding another. The value written must equal the identity hash passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35e5ddcd8e41d49a9bacc1efdc21a9d5')");
      }

      // Used for destructive migration, which Room runs only when the builder allows it and no
      // migration path exists. It drops the 23 entity tables but leaves room_master_table for
      // createAllTables to overwrite. IF EXISTS lets it run on a file that lacks some tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Candidato`");
        db.execSQL("DROP TABLE IF EXISTS `Codice`");
        db.execSQL("DROP TABLE IF EXISTS `Listato`");
        db.execSQL("DROP TABLE IF EXISTS `AppSettings`");
        db.execSQL("DROP TABLE IF EXISTS `Lingua`");
        db.execSQL("DROP TABLE IF EXISTS `Argomento`");
        db.execSQL("DROP TABLE IF EXISTS `Lezione`");
        db.execSQL("DROP TABLE IF EXISTS `Domanda`");
        db.execSQL("DROP TABLE IF EXISTS `Risposta`");
        db.execSQL("DROP TABLE IF EXISTS `RisposteConErrore`");
        db.execSQL("DROP TABLE IF EXISTS `DomandeConErrore`");
        db.execSQL("DROP TABLE IF EXISTS `Scheda`");
        db.execSQL("DROP TABLE IF EXISTS `Book`");
        db.execSQL("DROP TABLE IF EXISTS `Gruppo`");
        db.execSQL("DROP TABLE IF EXISTS `Corso`");
        db.execSQL("DROP TABLE IF EXISTS `MacroModoQuiz`");
        db.execSQL("DROP TABLE IF EXISTS `Quiz`");
        db.execSQL("DROP TABLE IF EXISTS `Autoscuola`");
        db.execSQL("DROP TABLE IF EXISTS `NotificaFunzionalita`");
        db.execSQL("DROP TABLE IF EXISTS `ArgomentoVideolezioni`");
        db.execSQL("DROP TABLE IF EXISTS `Videolezione`");
        db.execSQL("DROP TABLE IF EXISTS `AlarmReminder`");
        db.execSQL("DROP TABLE IF EXISTS `Podcast`");
        // mCallbacks may be null, hence the check. Each registered callback is told once all
        // tables are gone, so it can react to the lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to the builder's callbacks, so
      // any first-run setup lives in those callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before anything else, so the tracker setup and the callbacks already
        // see the open connection through the database object.
        mDatabase = db;
        // SQLite starts each connection with foreign-key enforcement off. Without this line the
        // CASCADE rule on Videolezione would be ignored and rows with no parent could be inserted.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the tables listed in
        // createInvalidationTracker are recorded and observers of those tables can be refreshed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's full-text-search
      // sync triggers if the file has any.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Does nothing after migration; the schema has no FTS tables or views for this hook to
      // rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the live file with the expected schema, table by table in the same order as
      // createAllTables, and returns at the first mismatch. Room turns a failing result into an
      // exception carrying the message. A migration that leaves a column's type, nullability, key
      // position or default different from this description therefore stops the database from
      // opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes the name, the declared type, whether it is NOT NULL, its
        // position in the primary key (0 when outside it) and the default as SQL text. The map
        // capacity of 7 is only a sizing hint equal to the column count.
        final HashMap<String, TableInfo.Column> _columnsCandidato = new HashMap<String, TableInfo.Column>(7);
        // IDCandidato is INTEGER, NOT NULL and at key position 1, matching PRIMARY
        // KEY(`IDCandidato`) in the DDL.
        _columnsCandidato.put("IDCandidato", new TableInfo.Column("IDCandidato", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is held as SQL text, so it is written "''" (two quote characters) to mirror
        // DEFAULT '' in createAllTables. Changing only one side makes the two descriptions differ.
        _columnsCandidato.put("Username", new TableInfo.Column("Username", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidato.put("Password", new TableInfo.Column("Password", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidato.put("Mail", new TableInfo.Column("Mail", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidato.put("IDAuto", new TableInfo.Column("IDAuto", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidato.put("IDMulti", new TableInfo.Column("IDMulti", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidato.put("IDCodiceAttivo", new TableInfo.Column("IDCodiceAttivo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Candidato declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCandidato = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCandidato = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidato = new TableInfo("Candidato", _columnsCandidato, _foreignKeysCandidato, _indicesCandidato);
        // TableInfo.read collects the actual columns, foreign keys and indices of the named table
        // from the open file.
        final TableInfo _existingCandidato = TableInfo.read(db, "Candidato");
        // A mismatch ends validation here and the later tables are not checked, so one bad
        // migration can hide other differences until it is resolved.
        if (!_infoCandidato.equals(_existingCandidato)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other. That is where the differing column shows up in the
          // resulting exception.
          return new RoomOpenHelper.ValidationResult(false, "Candidato(com.bririvia.sidaquizapp.database.entity.Candidato).\n"
                  + " Expected:\n" + _infoCandidato + "\n"
                  + " Found:\n" + _existingCandidato);
        }
        // Codice expects 11 columns; only StringaCodice and the three Lettura columns carry
        // defaults, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsCodice = new HashMap<String, TableInfo.Column>(11);
        _columnsCodice.put("IDCodice", new TableInfo.Column("IDCodice", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("StringaCodice", new TableInfo.Column("StringaCodice", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // NomeCD is NOT NULL with no default, so the DDL must not add one either.
        _columnsCodice.put("NomeCD", new TableInfo.Column("NomeCD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("Ripete", new TableInfo.Column("Ripete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("MaxLibere", new TableInfo.Column("MaxLibere", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("kid", new TableInfo.Column("kid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("SchedeMaskBase64", new TableInfo.Column("SchedeMaskBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("LinguaAttiva", new TableInfo.Column("LinguaAttiva", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "1" mirrors DEFAULT 1 for LetturaQuiz, LetturaCommento and LetturaManuale.
        _columnsCodice.put("LetturaQuiz", new TableInfo.Column("LetturaQuiz", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("LetturaCommento", new TableInfo.Column("LetturaCommento", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCodice.put("LetturaManuale", new TableInfo.Column("LetturaManuale", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCodice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCodice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCodice = new TableInfo("Codice", _columnsCodice, _foreignKeysCodice, _indicesCodice);
        final TableInfo _existingCodice = TableInfo.read(db, "Codice");
        if (!_infoCodice.equals(_existingCodice)) {
          return new RoomOpenHelper.ValidationResult(false, "Codice(com.bririvia.sidaquizapp.database.entity.Codice).\n"
                  + " Expected:\n" + _infoCodice + "\n"
                  + " Found:\n" + _existingCodice);
        }
        // Listato: only ListId is NOT NULL, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsListato = new HashMap<String, TableInfo.Column>(9);
        _columnsListato.put("ListId", new TableInfo.Column("ListId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("Nome", new TableInfo.Column("Nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("Kid", new TableInfo.Column("Kid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("VerData", new TableInfo.Column("VerData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("ListType", new TableInfo.Column("ListType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("ListPlugin", new TableInfo.Column("ListPlugin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("LastVerData", new TableInfo.Column("LastVerData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("WDescr", new TableInfo.Column("WDescr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListato.put("WTitle", new TableInfo.Column("WTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListato = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListato = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListato = new TableInfo("Listato", _columnsListato, _foreignKeysListato, _indicesListato);
        final TableInfo _existingListato = TableInfo.read(db, "Listato");
        if (!_infoListato.equals(_existingListato)) {
          return new RoomOpenHelper.ValidationResult(false, "Listato(com.bririvia.sidaquizapp.database.entity.Listato).\n"
                  + " Expected:\n" + _infoListato + "\n"
                  + " Found:\n" + _existingListato);
        }
        // AppSettings expects 19 columns. The error message below names the entity class
        // AppSetting, although the table is AppSettings.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(19);
        // AppID is TEXT and key position 1; changing its type on either side fails validation.
        _columnsAppSettings.put("AppID", new TableInfo.Column("AppID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("AppVersion", new TableInfo.Column("AppVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("RegID", new TableInfo.Column("RegID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("NotificationEnabled", new TableInfo.Column("NotificationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("DeviceInfo", new TableInfo.Column("DeviceInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("FirstLoginDone", new TableInfo.Column("FirstLoginDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("idSessione", new TableInfo.Column("idSessione", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("DeltaSeconds", new TableInfo.Column("DeltaSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("ShowAulaWebDisclaimer", new TableInfo.Column("ShowAulaWebDisclaimer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("isQuizAudioPlayedAuto", new TableInfo.Column("isQuizAudioPlayedAuto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("showQuizHelpImage", new TableInfo.Column("showQuizHelpImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("DictionaryEnabled", new TableInfo.Column("DictionaryEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("QuizReminder", new TableInfo.Column("QuizReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text "true", exactly as written after DEFAULT in the DDL.
        // Writing 1 on only one side would make the descriptions differ.
        _columnsAppSettings.put("AgendaReminder", new TableInfo.Column("AgendaReminder", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("ScheduledQuizTime", new TableInfo.Column("ScheduledQuizTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("LastServerDownMessageId", new TableInfo.Column("LastServerDownMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("MostraIstruzioniQR", new TableInfo.Column("MostraIstruzioniQR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("LastMessageUnixTime", new TableInfo.Column("LastMessageUnixTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("TipologiaFacSimile", new TableInfo.Column("TipologiaFacSimile", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("AppSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(db, "AppSettings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSettings(com.bririvia.sidaquizapp.database.entity.AppSetting).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // Lingua puts VerData first in the map, and map order does not matter. What matters is
        // that IdLingua and IdListato carry key positions 1 and 2, as in PRIMARY KEY(`IdLingua`,
        // `IdListato`).
        final HashMap<String, TableInfo.Column> _columnsLingua = new HashMap<String, TableInfo.Column>(9);
        _columnsLingua.put("VerData", new TableInfo.Column("VerData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("IdLingua", new TableInfo.Column("IdLingua", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("IdListato", new TableInfo.Column("IdListato", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("Salvata", new TableInfo.Column("Salvata", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("Aggiorna", new TableInfo.Column("Aggiorna", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("Immagine", new TableInfo.Column("Immagine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("Nome", new TableInfo.Column("Nome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("Traduzione", new TableInfo.Column("Traduzione", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLingua.put("MajorUpdate", new TableInfo.Column("MajorUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLingua = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLingua = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLingua = new TableInfo("Lingua", _columnsLingua, _foreignKeysLingua, _indicesLingua);
        final TableInfo _existingLingua = TableInfo.read(db, "Lingua");
        if (!_infoLingua.equals(_existingLingua)) {
          return new RoomOpenHelper.ValidationResult(false, "Lingua(com.bririvia.sidaquizapp.database.entity.Lingua).\n"
                  + " Expected:\n" + _infoLingua + "\n"
                  + " Found:\n" + _existingLingua);
        }
        // Argomento: Id is NOT NULL at key position 1. AUTOINCREMENT is not among the values a
        // TableInfo.Column records.
        final HashMap<String, TableInfo.Column> _columnsArgomento = new HashMap<String, TableInfo.Column>(5);
        _columnsArgomento.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomento.put("IdArgomento", new TableInfo.Column("IdArgomento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomento.put("Listato", new TableInfo.Column("Listato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomento.put("Lingua", new TableInfo.Column("Lingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomento.put("Descr", new TableInfo.Column("Descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArgomento = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArgomento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArgomento = new TableInfo("Argomento", _columnsArgomento, _foreignKeysArgomento, _indicesArgomento);
        final TableInfo _existingArgomento = TableInfo.read(db, "Argomento");
        if (!_infoArgomento.equals(_existingArgomento)) {
          return new RoomOpenHelper.ValidationResult(false, "Argomento(com.bririvia.sidaquizapp.database.entity.Argomento).\n"
                  + " Expected:\n" + _infoArgomento + "\n"
                  + " Found:\n" + _existingArgomento);
        }
        final HashMap<String, TableInfo.Column> _columnsLezione = new HashMap<String, TableInfo.Column>(7);
        _columnsLezione.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("IdSida", new TableInfo.Column("IdSida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("IdLezione", new TableInfo.Column("IdLezione", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("Listato", new TableInfo.Column("Listato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("Lingua", new TableInfo.Column("Lingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("Descr", new TableInfo.Column("Descr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLezione.put("Icon", new TableInfo.Column("Icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLezione = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLezione = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLezione = new TableInfo("Lezione", _columnsLezione, _foreignKeysLezione, _indicesLezione);
        final TableInfo _existingLezione = TableInfo.read(db, "Lezione");
        if (!_infoLezione.equals(_existingLezione)) {
          return new RoomOpenHelper.ValidationResult(false, "Lezione(com.bririvia.sidaquizapp.database.entity.Lezione).\n"
                  + " Expected:\n" + _infoLezione + "\n"
                  + " Found:\n" + _existingLezione);
        }
        // Domanda: Text is expected NOT NULL, matching `Text` TEXT NOT NULL in the DDL.
        final HashMap<String, TableInfo.Column> _columnsDomanda = new HashMap<String, TableInfo.Column>(8);
        _columnsDomanda.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("IdDomanda", new TableInfo.Column("IdDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("Listato", new TableInfo.Column("Listato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("Lingua", new TableInfo.Column("Lingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("Text", new TableInfo.Column("Text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("ImageId", new TableInfo.Column("ImageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("IdArgomento", new TableInfo.Column("IdArgomento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomanda.put("Extra", new TableInfo.Column("Extra", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomanda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomanda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDomanda = new TableInfo("Domanda", _columnsDomanda, _foreignKeysDomanda, _indicesDomanda);
        final TableInfo _existingDomanda = TableInfo.read(db, "Domanda");
        if (!_infoDomanda.equals(_existingDomanda)) {
          return new RoomOpenHelper.ValidationResult(false, "Domanda(com.bririvia.sidaquizapp.database.entity.Domanda).\n"
                  + " Expected:\n" + _infoDomanda + "\n"
                  + " Found:\n" + _existingDomanda);
        }
        // Risposta expects 12 columns, all nullable except the key.
        final HashMap<String, TableInfo.Column> _columnsRisposta = new HashMap<String, TableInfo.Column>(12);
        _columnsRisposta.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("IdRisposta", new TableInfo.Column("IdRisposta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Listato", new TableInfo.Column("Listato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Lingua", new TableInfo.Column("Lingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("IdDomanda", new TableInfo.Column("IdDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("RispostaEsatta", new TableInfo.Column("RispostaEsatta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Depennato", new TableInfo.Column("Depennato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("IdImmagine", new TableInfo.Column("IdImmagine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Extra", new TableInfo.Column("Extra", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("Commento", new TableInfo.Column("Commento", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposta.put("IdImmagineCommento", new TableInfo.Column("IdImmagineCommento", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRisposta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRisposta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisposta = new TableInfo("Risposta", _columnsRisposta, _foreignKeysRisposta, _indicesRisposta);
        final TableInfo _existingRisposta = TableInfo.read(db, "Risposta");
        if (!_infoRisposta.equals(_existingRisposta)) {
          return new RoomOpenHelper.ValidationResult(false, "Risposta(com.bririvia.sidaquizapp.database.entity.Risposta).\n"
                  + " Expected:\n" + _infoRisposta + "\n"
                  + " Found:\n" + _existingRisposta);
        }
        // RisposteConErrore: six nullable columns besides the key Id.
        final HashMap<String, TableInfo.Column> _columnsRisposteConErrore = new HashMap<String, TableInfo.Column>(7);
        _columnsRisposteConErrore.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("ListatoDomanda", new TableInfo.Column("ListatoDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("IdLingua", new TableInfo.Column("IdLingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("IdRisposta", new TableInfo.Column("IdRisposta", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("IdDomanda", new TableInfo.Column("IdDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("ErrorLevel", new TableInfo.Column("ErrorLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRisposteConErrore.put("ErrorID", new TableInfo.Column("ErrorID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRisposteConErrore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRisposteConErrore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisposteConErrore = new TableInfo("RisposteConErrore", _columnsRisposteConErrore, _foreignKeysRisposteConErrore, _indicesRisposteConErrore);
        final TableInfo _existingRisposteConErrore = TableInfo.read(db, "RisposteConErrore");
        if (!_infoRisposteConErrore.equals(_existingRisposteConErrore)) {
          return new RoomOpenHelper.ValidationResult(false, "RisposteConErrore(com.bririvia.sidaquizapp.database.entity.RisposteConErrore).\n"
                  + " Expected:\n" + _infoRisposteConErrore + "\n"
                  + " Found:\n" + _existingRisposteConErrore);
        }
        // DomandeConErrore has the same layout without IdRisposta. The entity class named in its
        // message is DomandeConErrore, while its getter returns DomandaConErroreDao.
        final HashMap<String, TableInfo.Column> _columnsDomandeConErrore = new HashMap<String, TableInfo.Column>(6);
        _columnsDomandeConErrore.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomandeConErrore.put("ListatoDomanda", new TableInfo.Column("ListatoDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomandeConErrore.put("IdLingua", new TableInfo.Column("IdLingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomandeConErrore.put("IdDomanda", new TableInfo.Column("IdDomanda", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomandeConErrore.put("ErrorLevel", new TableInfo.Column("ErrorLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDomandeConErrore.put("ErrorID", new TableInfo.Column("ErrorID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomandeConErrore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomandeConErrore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDomandeConErrore = new TableInfo("DomandeConErrore", _columnsDomandeConErrore, _foreignKeysDomandeConErrore, _indicesDomandeConErrore);
        final TableInfo _existingDomandeConErrore = TableInfo.read(db, "DomandeConErrore");
        if (!_infoDomandeConErrore.equals(_existingDomandeConErrore)) {
          return new RoomOpenHelper.ValidationResult(false, "DomandeConErrore(com.bririvia.sidaquizapp.database.entity.DomandeConErrore).\n"
                  + " Expected:\n" + _infoDomandeConErrore + "\n"
                  + " Found:\n" + _existingDomandeConErrore);
        }
        // Scheda expects 29 columns, sized to match. Fatta is the only NOT NULL one besides Id.
        final HashMap<String, TableInfo.Column> _columnsScheda = new HashMap<String, TableInfo.Column>(29);
        _columnsScheda.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("IdHsw", new TableInfo.Column("IdHsw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("IdSlw", new TableInfo.Column("IdSlw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Listato", new TableInfo.Column("Listato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Lingua", new TableInfo.Column("Lingua", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Lezione", new TableInfo.Column("Lezione", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("NomeGruppo", new TableInfo.Column("NomeGruppo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Idb", new TableInfo.Column("Idb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Idc", new TableInfo.Column("Idc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Idg", new TableInfo.Column("Idg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Numgruppo", new TableInfo.Column("Numgruppo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("TotQuiz", new TableInfo.Column("TotQuiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Saltate", new TableInfo.Column("Saltate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Errori", new TableInfo.Column("Errori", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("TotTime", new TableInfo.Column("TotTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Abilitata", new TableInfo.Column("Abilitata", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Idoneo", new TableInfo.Column("Idoneo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Tipo1", new TableInfo.Column("Tipo1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Tipo2", new TableInfo.Column("Tipo2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("MaxTime", new TableInfo.Column("MaxTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Data", new TableInfo.Column("Data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Title64", new TableInfo.Column("Title64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Fatta is NOT NULL with no default, so every Scheda insert must set it.
        _columnsScheda.put("Fatta", new TableInfo.Column("Fatta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Prova", new TableInfo.Column("Prova", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Count", new TableInfo.Column("Count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("IdMacroQuiz", new TableInfo.Column("IdMacroQuiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("IdCandidato", new TableInfo.Column("IdCandidato", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("IdCodice", new TableInfo.Column("IdCodice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheda.put("Salvata", new TableInfo.Column("Salvata", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheda = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheda = new TableInfo("Scheda", _columnsScheda, _foreignKeysScheda, _indicesScheda);
        final TableInfo _existingScheda = TableInfo.read(db, "Scheda");
        if (!_infoScheda.equals(_existingScheda)) {
          return new RoomOpenHelper.ValidationResult(false, "Scheda(com.bririvia.sidaquizapp.database.entity.Scheda).\n"
                  + " Expected:\n" + _infoScheda + "\n"
                  + " Found:\n" + _existingScheda);
        }
        // Book: Idb at key position 1 and Listato at 2; Name is nullable.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(3);
        _columnsBook.put("Idb", new TableInfo.Column("Idb", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("Listato", new TableInfo.Column("Listato", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo("Book", _columnsBook, _foreignKeysBook, _indicesBook);
        final TableInfo _existingBook = TableInfo.read(db, "Book");
        if (!_infoBook.equals(_existingBook)) {
          return new RoomOpenHelper.ValidationResult(false, "Book(com.bririvia.sidaquizapp.database.entity.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // Gruppo's key has four columns in the order Idb, Idc, Idg, Listato. Lezione is NOT NULL
        // but at position 0, outside the key.
        final HashMap<String, TableInfo.Column> _columnsGruppo = new HashMap<String, TableInfo.Column>(7);
        _columnsGruppo.put("Idb", new TableInfo.Column("Idb", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Idc", new TableInfo.Column("Idc", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Idg", new TableInfo.Column("Idg", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Listato", new TableInfo.Column("Listato", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Icona", new TableInfo.Column("Icona", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGruppo.put("Lezione", new TableInfo.Column("Lezione", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGruppo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGruppo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGruppo = new TableInfo("Gruppo", _columnsGruppo, _foreignKeysGruppo, _indicesGruppo);
        final TableInfo _existingGruppo = TableInfo.read(db, "Gruppo");
        if (!_infoGruppo.equals(_existingGruppo)) {
          return new RoomOpenHelper.ValidationResult(false, "Gruppo(com.bririvia.sidaquizapp.database.entity.Gruppo).\n"
                  + " Expected:\n" + _infoGruppo + "\n"
                  + " Found:\n" + _existingGruppo);
        }
        // Corso: key (Idb, Idc, Listato) at positions 1 to 3; Name and IconaCorso are nullable.
        final HashMap<String, TableInfo.Column> _columnsCorso = new HashMap<String, TableInfo.Column>(5);
        _columnsCorso.put("Idb", new TableInfo.Column("Idb", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorso.put("Idc", new TableInfo.Column("Idc", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorso.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorso.put("IconaCorso", new TableInfo.Column("IconaCorso", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorso.put("Listato", new TableInfo.Column("Listato", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorso = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorso = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorso = new TableInfo("Corso", _columnsCorso, _foreignKeysCorso, _indicesCorso);
        final TableInfo _existingCorso = TableInfo.read(db, "Corso");
        if (!_infoCorso.equals(_existingCorso)) {
          return new RoomOpenHelper.ValidationResult(false, "Corso(com.bririvia.sidaquizapp.database.entity.Corso).\n"
                  + " Expected:\n" + _infoCorso + "\n"
                  + " Found:\n" + _existingCorso);
        }
        // MacroModoQuiz: only IDMacroModoQuiz is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMacroModoQuiz = new HashMap<String, TableInfo.Column>(7);
        _columnsMacroModoQuiz.put("IDMacroModoQuiz", new TableInfo.Column("IDMacroModoQuiz", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("AnswerMode", new TableInfo.Column("AnswerMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("AnswerSubMode", new TableInfo.Column("AnswerSubMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("QuizCount", new TableInfo.Column("QuizCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("MinimumAnswers", new TableInfo.Column("MinimumAnswers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("MaximumTime", new TableInfo.Column("MaximumTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMacroModoQuiz.put("AnswerCount", new TableInfo.Column("AnswerCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMacroModoQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMacroModoQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMacroModoQuiz = new TableInfo("MacroModoQuiz", _columnsMacroModoQuiz, _foreignKeysMacroModoQuiz, _indicesMacroModoQuiz);
        final TableInfo _existingMacroModoQuiz = TableInfo.read(db, "MacroModoQuiz");
        if (!_infoMacroModoQuiz.equals(_existingMacroModoQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "MacroModoQuiz(com.bririvia.sidaquizapp.database.entity.MacroModoQuiz).\n"
                  + " Expected:\n" + _infoMacroModoQuiz + "\n"
                  + " Found:\n" + _existingMacroModoQuiz);
        }
        // Quiz: EsitoX is the only NOT NULL column besides Id.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(6);
        _columnsQuiz.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("IdQeStatQuiz", new TableInfo.Column("IdQeStatQuiz", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("EsitoX", new TableInfo.Column("EsitoX", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("QuestionIndex", new TableInfo.Column("QuestionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("AnswerIndex", new TableInfo.Column("AnswerIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("SheetId", new TableInfo.Column("SheetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("Quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(db, "Quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "Quiz(com.bririvia.sidaquizapp.database.entity.Quiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // Autoscuola expects 21 columns; only the key and the two logo URL columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAutoscuola = new HashMap<String, TableInfo.Column>(21);
        _columnsAutoscuola.put("IdAutoscuola", new TableInfo.Column("IdAutoscuola", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Distanza", new TableInfo.Column("Distanza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Nome", new TableInfo.Column("Nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Telefono", new TableInfo.Column("Telefono", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Latitudine", new TableInfo.Column("Latitudine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Longitudine", new TableInfo.Column("Longitudine", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Sito", new TableInfo.Column("Sito", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("ChatMode", new TableInfo.Column("ChatMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Provincia", new TableInfo.Column("Provincia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("Indirizzo", new TableInfo.Column("Indirizzo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("ModalitaVistaHome", new TableInfo.Column("ModalitaVistaHome", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("TipoAutoscuola", new TableInfo.Column("TipoAutoscuola", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("NomeAutoscuola", new TableInfo.Column("NomeAutoscuola", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("UrlLogoInAlto", new TableInfo.Column("UrlLogoInAlto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // UrlLogoGrande and UrlLogoRecapiti (two lines below) are NOT NULL with no default, as in
        // the DDL.
        _columnsAutoscuola.put("UrlLogoGrande", new TableInfo.Column("UrlLogoGrande", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("ModalitaVistaRecapiti", new TableInfo.Column("ModalitaVistaRecapiti", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("UrlLogoRecapiti", new TableInfo.Column("UrlLogoRecapiti", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("FacebookUrl", new TableInfo.Column("FacebookUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("InstagramUrl", new TableInfo.Column("InstagramUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoscuola.put("WhatsappUrl", new TableInfo.Column("WhatsappUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoscuola = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoscuola = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoscuola = new TableInfo("Autoscuola", _columnsAutoscuola, _foreignKeysAutoscuola, _indicesAutoscuola);
        final TableInfo _existingAutoscuola = TableInfo.read(db, "Autoscuola");
        if (!_infoAutoscuola.equals(_existingAutoscuola)) {
          return new RoomOpenHelper.ValidationResult(false, "Autoscuola(com.bririvia.sidaquizapp.database.entity.Autoscuola).\n"
                  + " Expected:\n" + _infoAutoscuola + "\n"
                  + " Found:\n" + _existingAutoscuola);
        }
        // NotificaFunzionalita uses the lowercase key name id, written the same way in the DDL.
        final HashMap<String, TableInfo.Column> _columnsNotificaFunzionalita = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificaFunzionalita.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificaFunzionalita.put("TipoNotifica", new TableInfo.Column("TipoNotifica", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificaFunzionalita.put("Titolo", new TableInfo.Column("Titolo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificaFunzionalita.put("Messaggio", new TableInfo.Column("Messaggio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificaFunzionalita.put("Timestamp", new TableInfo.Column("Timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificaFunzionalita.put("Nascosta", new TableInfo.Column("Nascosta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificaFunzionalita = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificaFunzionalita = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificaFunzionalita = new TableInfo("NotificaFunzionalita", _columnsNotificaFunzionalita, _foreignKeysNotificaFunzionalita, _indicesNotificaFunzionalita);
        final TableInfo _existingNotificaFunzionalita = TableInfo.read(db, "NotificaFunzionalita");
        if (!_infoNotificaFunzionalita.equals(_existingNotificaFunzionalita)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificaFunzionalita(com.bririvia.sidaquizapp.database.entity.NotificaFunzionalita).\n"
                  + " Expected:\n" + _infoNotificaFunzionalita + "\n"
                  + " Found:\n" + _existingNotificaFunzionalita);
        }
        // ArgomentoVideolezioni: every column is NOT NULL. Only dbiType has a default, "-1".
        final HashMap<String, TableInfo.Column> _columnsArgomentoVideolezioni = new HashMap<String, TableInfo.Column>(6);
        _columnsArgomentoVideolezioni.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomentoVideolezioni.put("Tipo", new TableInfo.Column("Tipo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomentoVideolezioni.put("Descrizione", new TableInfo.Column("Descrizione", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomentoVideolezioni.put("Play", new TableInfo.Column("Play", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomentoVideolezioni.put("Gruppo", new TableInfo.Column("Gruppo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArgomentoVideolezioni.put("dbiType", new TableInfo.Column("dbiType", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArgomentoVideolezioni = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArgomentoVideolezioni = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArgomentoVideolezioni = new TableInfo("ArgomentoVideolezioni", _columnsArgomentoVideolezioni, _foreignKeysArgomentoVideolezioni, _indicesArgomentoVideolezioni);
        final TableInfo _existingArgomentoVideolezioni = TableInfo.read(db, "ArgomentoVideolezioni");
        if (!_infoArgomentoVideolezioni.equals(_existingArgomentoVideolezioni)) {
          return new RoomOpenHelper.ValidationResult(false, "ArgomentoVideolezioni(com.bririvia.sidaquizapp.database.entity.ArgomentoVideolezioni).\n"
                  + " Expected:\n" + _infoArgomentoVideolezioni + "\n"
                  + " Found:\n" + _existingArgomentoVideolezioni);
        }
        // Videolezione has three defaults: "0" for IdVideoSida, "''" for lastVisionTimestamp and
        // "0" for sincronizzata. All of them must match the DDL text.
        final HashMap<String, TableInfo.Column> _columnsVideolezione = new HashMap<String, TableInfo.Column>(10);
        _columnsVideolezione.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("IdVideoSida", new TableInfo.Column("IdVideoSida", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("Abilitata", new TableInfo.Column("Abilitata", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("Titolo", new TableInfo.Column("Titolo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("Descrizione", new TableInfo.Column("Descrizione", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("MovieUrl", new TableInfo.Column("MovieUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("ImgUrl", new TableInfo.Column("ImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("lastVisionTimestamp", new TableInfo.Column("lastVisionTimestamp", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("sincronizzata", new TableInfo.Column("sincronizzata", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideolezione.put("IdArgomentoVideolezioni", new TableInfo.Column("IdArgomentoVideolezioni", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Videolezione is the only table with an expected foreign key, so this set is sized for
        // and holds one entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideolezione = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. The two column lists pair up by position, here
        // IdArgomentoVideolezioni with Id.
        _foreignKeysVideolezione.add(new TableInfo.ForeignKey("ArgomentoVideolezioni", "CASCADE", "CASCADE", Arrays.asList("IdArgomentoVideolezioni"), Arrays.asList("Id")));
        final HashSet<TableInfo.Index> _indicesVideolezione = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideolezione = new TableInfo("Videolezione", _columnsVideolezione, _foreignKeysVideolezione, _indicesVideolezione);
        final TableInfo _existingVideolezione = TableInfo.read(db, "Videolezione");
        if (!_infoVideolezione.equals(_existingVideolezione)) {
          return new RoomOpenHelper.ValidationResult(false, "Videolezione(com.bririvia.sidaquizapp.database.entity.Videolezione).\n"
                  + " Expected:\n" + _infoVideolezione + "\n"
                  + " Found:\n" + _existingVideolezione);
        }
        // AlarmReminder: three NOT NULL columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsAlarmReminder = new HashMap<String, TableInfo.Column>(3);
        _columnsAlarmReminder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmReminder.put("millisecondsUnixUtc", new TableInfo.Column("millisecondsUnixUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmReminder.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmReminder = new TableInfo("AlarmReminder", _columnsAlarmReminder, _foreignKeysAlarmReminder, _indicesAlarmReminder);
        final TableInfo _existingAlarmReminder = TableInfo.read(db, "AlarmReminder");
        if (!_infoAlarmReminder.equals(_existingAlarmReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmReminder(com.bririvia.sidaquizapp.database.entity.AlarmReminder).\n"
                  + " Expected:\n" + _infoAlarmReminder + "\n"
                  + " Found:\n" + _existingAlarmReminder);
        }
        // Podcast: the error message names the entity class PodcastEntity, while the table is
        // Podcast.
        final HashMap<String, TableInfo.Column> _columnsPodcast = new HashMap<String, TableInfo.Column>(5);
        _columnsPodcast.put("idPodcast", new TableInfo.Column("idPodcast", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcast.put("percorso", new TableInfo.Column("percorso", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcast.put("descrizione", new TableInfo.Column("descrizione", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcast.put("ordine", new TableInfo.Column("ordine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPodcast.put("secondiAscoltati", new TableInfo.Column("secondiAscoltati", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcast = new TableInfo("Podcast", _columnsPodcast, _foreignKeysPodcast, _indicesPodcast);
        final TableInfo _existingPodcast = TableInfo.read(db, "Podcast");
        if (!_infoPodcast.equals(_existingPodcast)) {
          return new RoomOpenHelper.ValidationResult(false, "Podcast(com.bririvia.sidaquizapp.database.entity.PodcastEntity).\n"
                  + " Expected:\n" + _infoPodcast + "\n"
                  + " Found:\n" + _existingPodcast);
        }
        // Reached only when all 23 tables matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35e5ddcd8e41d49a9bacc1efdc21a9d5", "925d3005a12ed65d2294f0518fdfb6c5");
    // The configuration takes the app context, the file name from the builder and the callback
    // that routes create, upgrade and open events into the delegate above. A null name gives an
    // in-memory database, as with Room's in-memory builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation behind the
    // helper is chosen there.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables whose writes the tracker watches. This list must cover the same 23 tables as
  // createAllTables, or observers of a missing table are not refreshed after writes to it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are passed as varargs in the same order as createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Candidato","Codice","Listato","AppSettings","Lingua","Argomento","Lezione","Domanda","Risposta","RisposteConErrore","DomandeConErrore","Scheda","Book","Gruppo","Corso","MacroModoQuiz","Quiz","Autoscuola","NotificaFunzionalita","ArgomentoVideolezioni","Videolezione","AlarmReminder","Podcast");
  }

  // Empties every entity table but keeps the schema and room_master_table. It works on the
  // writable connection and blocks on disk work, including the checkpoint and VACUUM in the
  // finally block.
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread, unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    // Getting the writable database may first create or migrate the file if it has not been opened
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction on the database object. If any of them throws, the
      // finally block ends the transaction without the success mark and every table keeps its
      // rows.
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the delete order need not follow the Videolezione
      // to ArgomentoVideolezioni link. Deleting ArgomentoVideolezioni still cascades to
      // Videolezione at once, and the later DELETE FROM Videolezione clears anything left.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Candidato`");
      _db.execSQL("DELETE FROM `Codice`");
      _db.execSQL("DELETE FROM `Listato`");
      _db.execSQL("DELETE FROM `AppSettings`");
      _db.execSQL("DELETE FROM `Lingua`");
      _db.execSQL("DELETE FROM `Argomento`");
      _db.execSQL("DELETE FROM `Lezione`");
      _db.execSQL("DELETE FROM `Domanda`");
      _db.execSQL("DELETE FROM `Risposta`");
      _db.execSQL("DELETE FROM `RisposteConErrore`");
      _db.execSQL("DELETE FROM `DomandeConErrore`");
      _db.execSQL("DELETE FROM `Scheda`");
      _db.execSQL("DELETE FROM `Book`");
      _db.execSQL("DELETE FROM `Gruppo`");
      _db.execSQL("DELETE FROM `Corso`");
      _db.execSQL("DELETE FROM `MacroModoQuiz`");
      _db.execSQL("DELETE FROM `Quiz`");
      _db.execSQL("DELETE FROM `Autoscuola`");
      _db.execSQL("DELETE FROM `NotificaFunzionalita`");
      _db.execSQL("DELETE FROM `ArgomentoVideolezioni`");
      _db.execSQL("DELETE FROM `Videolezione`");
      _db.execSQL("DELETE FROM `AlarmReminder`");
      _db.execSQL("DELETE FROM `Podcast`");
      // Setting the success mark is what makes endTransaction commit. An exception before this
      // line skips it, and the transaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is needed. If the file is not in WAL mode, there is
      // nothing to copy.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction that is still open. Otherwise it rebuilds the file to return the space
      // freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports it needs.
  // Room checks these against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CandidatoDao.class, CandidatoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CodiceDao.class, CodiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListatoDao.class, ListatoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingDao.class, AppSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinguaDao.class, LinguaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArgomentoDao.class, ArgomentoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LezioneDao.class, LezioneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DomandaDao.class, DomandaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RispostaDao.class, RispostaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RisposteConErroreDao.class, RisposteConErroreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DomandaConErroreDao.class, DomandaConErroreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchedaDao.class, SchedaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GruppoDao.class, GruppoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CorsoDao.class, CorsoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MacroModoQuizDao.class, MacroModoQuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoscuolaDao.class, AutoscuolaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificaFunzionalitaDao.class, NotificaFunzionalitaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArgomentoVideolezioniDao.class, ArgomentoVideolezioniDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideolezioneDao.class, VideolezioneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmReminderDao.class, AlarmReminderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PodcastDao.class, PodcastDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // None of the auto-migrations below takes an AutoMigrationSpec, so the set is empty and Room
  // creates no spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns one Migration for each version step from 7 to 16. Room chains consecutive steps to
  // move a file from its stored version to 16. A file older than 7 finds no path in this list. The
  // spec map is not used because none of these constructors takes a spec.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The steps must stay contiguous. With a gap, for example no 11 to 12, a file at version 11 or
    // below would have no automatic route to 16.
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_12_13_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_13_14_Impl());
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_14_15_Impl());
    // The last step ends at 16, the version passed to RoomOpenHelper.Delegate above. A new schema
    // version needs a new step here as well.
    _autoMigrations.add(new com.bririvia.sidaquizapp.database.QuizAppDatabase_AutoMigration_15_16_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first read outside the lock keeps later calls lock-free once
  // the DAO exists. The second check inside the lock stops two threads that both saw null from
  // each building one. The lock is the database object, shared by every getter below.
  @Override
  public CandidatoDao candidatoDao() {
    // After the first creation this branch is taken every time, returning the same instance for
    // the life of this database object.
    if (_candidatoDao != null) {
      return _candidatoDao;
    } else {
      // Threads fetching different DAOs for the first time wait on this one monitor, because every
      // getter locks the same object.
      synchronized(this) {
        // Checked again under the lock, because another thread may have set the field between the
        // first check and taking the lock.
        if(_candidatoDao == null) {
          // The implementation is given this database, so it works through the same helper and
          // transactions as every other DAO here.
          _candidatoDao = new CandidatoDao_Impl(this);
        }
        return _candidatoDao;
      }
    }
  }

  // Same lazy pattern as candidatoDao; it caches CodiceDao_Impl in _codiceDao.
  @Override
  public CodiceDao codiceDao() {
    if (_codiceDao != null) {
      return _codiceDao;
    } else {
      synchronized(this) {
        if(_codiceDao == null) {
          _codiceDao = new CodiceDao_Impl(this);
        }
        return _codiceDao;
      }
    }
  }

  // Builds ListatoDao_Impl once, under the shared lock, and returns the cached instance after
  // that.
  @Override
  public ListatoDao listatoDao() {
    if (_listatoDao != null) {
      return _listatoDao;
    } else {
      synchronized(this) {
        if(_listatoDao == null) {
          _listatoDao = new ListatoDao_Impl(this);
        }
        return _listatoDao;
      }
    }
  }

  // Lazy, locked creation of AppSettingDao_Impl; later calls return the value already in
  // _appSettingDao.
  @Override
  public AppSettingDao appSettingDao() {
    if (_appSettingDao != null) {
      return _appSettingDao;
    } else {
      synchronized(this) {
        if(_appSettingDao == null) {
          _appSettingDao = new AppSettingDao_Impl(this);
        }
        return _appSettingDao;
      }
    }
  }

  // LinguaDao_Impl is created on first use and reused after that.
  @Override
  public LinguaDao linguaDao() {
    if (_linguaDao != null) {
      return _linguaDao;
    } else {
      synchronized(this) {
        if(_linguaDao == null) {
          _linguaDao = new LinguaDao_Impl(this);
        }
        return _linguaDao;
      }
    }
  }

  // Same pattern for ArgomentoDao; the volatile field makes the new instance visible to readers
  // outside the lock.
  @Override
  public ArgomentoDao argomentoDao() {
    if (_argomentoDao != null) {
      return _argomentoDao;
    } else {
      synchronized(this) {
        if(_argomentoDao == null) {
          _argomentoDao = new ArgomentoDao_Impl(this);
        }
        return _argomentoDao;
      }
    }
  }

  // LezioneDao_Impl is built at most once for each database instance.
  @Override
  public LezioneDao lezioneDao() {
    if (_lezioneDao != null) {
      return _lezioneDao;
    } else {
      synchronized(this) {
        if(_lezioneDao == null) {
          _lezioneDao = new LezioneDao_Impl(this);
        }
        return _lezioneDao;
      }
    }
  }

  // Lazy creation of DomandaDao_Impl under the database monitor.
  @Override
  public DomandaDao domandaDao() {
    if (_domandaDao != null) {
      return _domandaDao;
    } else {
      synchronized(this) {
        if(_domandaDao == null) {
          _domandaDao = new DomandaDao_Impl(this);
        }
        return _domandaDao;
      }
    }
  }

  // RispostaDao_Impl is created on the first call and cached in _rispostaDao.
  @Override
  public RispostaDao rispostaDao() {
    if (_rispostaDao != null) {
      return _rispostaDao;
    } else {
      synchronized(this) {
        if(_rispostaDao == null) {
          _rispostaDao = new RispostaDao_Impl(this);
        }
        return _rispostaDao;
      }
    }
  }

  // Same lazy pattern for RisposteConErroreDao.
  @Override
  public RisposteConErroreDao risposteConErroreDao() {
    if (_risposteConErroreDao != null) {
      return _risposteConErroreDao;
    } else {
      synchronized(this) {
        if(_risposteConErroreDao == null) {
          _risposteConErroreDao = new RisposteConErroreDao_Impl(this);
        }
        return _risposteConErroreDao;
      }
    }
  }

  // The getter name domandeConErroreDao differs from its field and type names. It still follows
  // the same lazy pattern and caches in _domandaConErroreDao.
  @Override
  public DomandaConErroreDao domandeConErroreDao() {
    if (_domandaConErroreDao != null) {
      return _domandaConErroreDao;
    } else {
      synchronized(this) {
        if(_domandaConErroreDao == null) {
          _domandaConErroreDao = new DomandaConErroreDao_Impl(this);
        }
        return _domandaConErroreDao;
      }
    }
  }

  // SchedaDao_Impl is created once and returned from the cache afterwards.
  @Override
  public SchedaDao schedaDao() {
    if (_schedaDao != null) {
      return _schedaDao;
    } else {
      synchronized(this) {
        if(_schedaDao == null) {
          _schedaDao = new SchedaDao_Impl(this);
        }
        return _schedaDao;
      }
    }
  }

  // BookDao_Impl is built lazily under the shared lock.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  // Same pattern for GruppoDao; both checks read the volatile _gruppoDao.
  @Override
  public GruppoDao gruppoDao() {
    if (_gruppoDao != null) {
      return _gruppoDao;
    } else {
      synchronized(this) {
        if(_gruppoDao == null) {
          _gruppoDao = new GruppoDao_Impl(this);
        }
        return _gruppoDao;
      }
    }
  }

  // CorsoDao_Impl is created on first use and reused afterwards.
  @Override
  public CorsoDao corsoDao() {
    if (_corsoDao != null) {
      return _corsoDao;
    } else {
      synchronized(this) {
        if(_corsoDao == null) {
          _corsoDao = new CorsoDao_Impl(this);
        }
        return _corsoDao;
      }
    }
  }

  // Lazy creation of MacroModoQuizDao_Impl with double-checked locking.
  @Override
  public MacroModoQuizDao macroModoQuizDao() {
    if (_macroModoQuizDao != null) {
      return _macroModoQuizDao;
    } else {
      synchronized(this) {
        if(_macroModoQuizDao == null) {
          _macroModoQuizDao = new MacroModoQuizDao_Impl(this);
        }
        return _macroModoQuizDao;
      }
    }
  }

  // QuizDao_Impl is built once for each database instance.
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Same pattern for AutoscuolaDao, cached in _autoscuolaDao.
  @Override
  public AutoscuolaDao autoscuolaDao() {
    if (_autoscuolaDao != null) {
      return _autoscuolaDao;
    } else {
      synchronized(this) {
        if(_autoscuolaDao == null) {
          _autoscuolaDao = new AutoscuolaDao_Impl(this);
        }
        return _autoscuolaDao;
      }
    }
  }

  // NotificaFunzionalitaDao_Impl is created on first use under the database monitor.
  @Override
  public NotificaFunzionalitaDao notificaFunzionalitaDao() {
    if (_notificaFunzionalitaDao != null) {
      return _notificaFunzionalitaDao;
    } else {
      synchronized(this) {
        if(_notificaFunzionalitaDao == null) {
          _notificaFunzionalitaDao = new NotificaFunzionalitaDao_Impl(this);
        }
        return _notificaFunzionalitaDao;
      }
    }
  }

  // Lazy creation of ArgomentoVideolezioniDao_Impl, reused on later calls.
  @Override
  public ArgomentoVideolezioniDao argomentoVideolezioniDao() {
    if (_argomentoVideolezioniDao != null) {
      return _argomentoVideolezioniDao;
    } else {
      synchronized(this) {
        if(_argomentoVideolezioniDao == null) {
          _argomentoVideolezioniDao = new ArgomentoVideolezioniDao_Impl(this);
        }
        return _argomentoVideolezioniDao;
      }
    }
  }

  // VideolezioneDao_Impl is built once. Its table is the one tied by foreign key to
  // ArgomentoVideolezioni.
  @Override
  public VideolezioneDao videolezioneDao() {
    if (_videolezioneDao != null) {
      return _videolezioneDao;
    } else {
      synchronized(this) {
        if(_videolezioneDao == null) {
          _videolezioneDao = new VideolezioneDao_Impl(this);
        }
        return _videolezioneDao;
      }
    }
  }

  // Same lazy pattern for AlarmReminderDao.
  @Override
  public AlarmReminderDao alarmReminderDao() {
    if (_alarmReminderDao != null) {
      return _alarmReminderDao;
    } else {
      synchronized(this) {
        if(_alarmReminderDao == null) {
          _alarmReminderDao = new AlarmReminderDao_Impl(this);
        }
        return _alarmReminderDao;
      }
    }
  }

  // PodcastDao_Impl is created on first use and cached, the last of the 23 lazily built DAOs.
  @Override
  public PodcastDao podcastDao() {
    if (_podcastDao != null) {
      return _podcastDao;
    } else {
      synchronized(this) {
        if(_podcastDao == null) {
          _podcastDao = new PodcastDao_Impl(this);
        }
        return _podcastDao;
      }
    }
  }
}
