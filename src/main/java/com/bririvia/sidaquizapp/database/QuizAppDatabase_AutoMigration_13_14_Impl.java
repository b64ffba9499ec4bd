/*
 * Room migration from version 13 to 14 that adds dbiType to ArgomentoVideolezioni and
 * lastVisionTimestamp to Videolezione.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_13_14_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite requires a default when adding a NOT NULL column, and that default fills existing
    // rows, so every existing topic gets -1.
    db.execSQL("ALTER TABLE `ArgomentoVideolezioni` ADD COLUMN `dbiType` INTEGER NOT NULL DEFAULT -1");
    db.execSQL("ALTER TABLE `Videolezione` ADD COLUMN `lastVisionTimestamp` TEXT NOT NULL DEFAULT ''");
  }
}
