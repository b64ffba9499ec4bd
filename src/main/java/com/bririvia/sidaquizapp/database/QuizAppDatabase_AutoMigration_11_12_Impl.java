/*
 * Room migration from version 11 to 12 that adds IdVideoSida to Videolezione. SQLite needs a
 * default to add a NOT NULL column, so existing rows get 0.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_11_12_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Videolezione` ADD COLUMN `IdVideoSida` INTEGER NOT NULL DEFAULT 0");
  }
}
