/*
 * Room migration from version 15 to 16 that creates the Podcast table, keyed by idPodcast, with
 * text percorso and descrizione and integer ordine and secondiAscoltati columns.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_15_16_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `Podcast` (`idPodcast` INTEGER NOT NULL, `percorso` TEXT NOT NULL, `descrizione` TEXT NOT NULL, `ordine` INTEGER NOT NULL, `secondiAscoltati` INTEGER NOT NULL, PRIMARY KEY(`idPodcast`))");
  }
}
