/*
 * Room migration from version 12 to 13. It adds the NOT NULL AgendaReminder column to AppSettings
 * and creates the AlarmReminder table, keyed by id, with integer millisecondsUnixUtc and category
 * columns.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_12_13_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `AppSettings` ADD COLUMN `AgendaReminder` INTEGER NOT NULL DEFAULT true");
    db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmReminder` (`id` INTEGER NOT NULL, `millisecondsUnixUtc` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
