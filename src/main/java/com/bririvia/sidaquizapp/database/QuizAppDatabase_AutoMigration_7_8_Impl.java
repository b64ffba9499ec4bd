/*
 * Room migration from version 7 to 8 that adds the NOT NULL LastMessageUnixTime column to
 * AppSettings, set to 0 in existing rows.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_7_8_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `LastMessageUnixTime` INTEGER NOT NULL DEFAULT 0");
  }
}
