package com.raltemex.lib.download.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves the downloads schema from version 1 to 2 by adding encoding_package to local_variant.
 * Rows that existed before get the column's default, 'MIGRATED_VALUE'.
 */
class DownloadsDatabase_AutoMigration_1_2_Impl extends Migration {
  public DownloadsDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `local_variant` ADD COLUMN `encoding_package` TEXT NOT NULL DEFAULT 'MIGRATED_VALUE'");
  }
}
