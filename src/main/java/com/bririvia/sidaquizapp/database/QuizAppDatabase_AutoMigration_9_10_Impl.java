/*
 * Room migration from version 9 to 10 that adds the NOT NULL TipologiaFacSimile column to
 * AppSettings, set to 0 in existing rows.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_9_10_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `TipologiaFacSimile` INTEGER NOT NULL DEFAULT 0");
  }
}
