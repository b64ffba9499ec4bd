/*
 * Room migration from schema version 10 to 11. It creates the ArgomentoVideolezioni table and then
 * the Videolezione table, each keyed by an integer Id.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_10_11_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `ArgomentoVideolezioni` (`Id` INTEGER NOT NULL, `Tipo` INTEGER NOT NULL, `Descrizione` TEXT NOT NULL, `Play` INTEGER NOT NULL, `Gruppo` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
    // Each Videolezione row points to a topic through IdArgomentoVideolezioni. Where SQLite
    // enforces foreign keys, updating or deleting a topic Id cascades to its lessons. IF NOT
    // EXISTS keeps the statement from failing if the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Videolezione` (`Id` INTEGER NOT NULL, `Abilitata` INTEGER NOT NULL, `Titolo` TEXT NOT NULL, `Descrizione` TEXT NOT NULL, `MovieUrl` TEXT NOT NULL, `ImgUrl` TEXT NOT NULL, `IdArgomentoVideolezioni` INTEGER NOT NULL, PRIMARY KEY(`Id`), FOREIGN KEY(`IdArgomentoVideolezioni`) REFERENCES `ArgomentoVideolezioni`(`Id`) ON UPDATE CASCADE ON DELETE CASCADE )");
  }
}
