/*
 * Adds the nullable sub_profiles_count column to user_session in place, so existing rows read NULL
 * and no table rebuild or row copy is needed.
 */
package com.raltemex.lib.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room auto-migration 11 to 12: adds user_session.sub_profiles_count.
 */
final class ShowmaxDatabase_AutoMigration_11_12_Impl extends Migration {
  public ShowmaxDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `user_session` ADD COLUMN `sub_profiles_count` INTEGER DEFAULT NULL");
  }
}
