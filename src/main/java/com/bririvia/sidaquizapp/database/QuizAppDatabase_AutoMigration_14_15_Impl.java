/*
 * Room migration from version 14 to 15 that adds the NOT NULL sincronizzata column to
 * Videolezione, set to 0 in existing rows.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_14_15_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Videolezione` ADD COLUMN `sincronizzata` INTEGER NOT NULL DEFAULT 0");
  }
}
