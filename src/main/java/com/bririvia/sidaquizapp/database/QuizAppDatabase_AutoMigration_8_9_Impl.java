/*
 * Room migration from version 8 to 9 that adds three NOT NULL integer columns to Codice. SQLite's
 * ALTER TABLE adds one column per statement, hence three statements, and each existing row gets 1
 * in all three.
 */
package com.bririvia.sidaquizapp.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class QuizAppDatabase_AutoMigration_8_9_Impl extends Migration {
  public QuizAppDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Codice` ADD COLUMN `LetturaQuiz` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `Codice` ADD COLUMN `LetturaCommento` INTEGER NOT NULL DEFAULT 1");
    db.execSQL("ALTER TABLE `Codice` ADD COLUMN `LetturaManuale` INTEGER NOT NULL DEFAULT 1");
  }
}
