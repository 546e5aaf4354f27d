/*
 * Moves the downloads database from schema version 2 to 3 with Room's Migration API. It adds a
 * master_user_id column, then rebuilds local_download by creating a new table, copying rows,
 * dropping the old table and renaming the new one. The spec in callback runs last, once the new
 * table is in place.
 */
package com.raltemex.lib.download.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltemex.lib.download.room.migration.Migration_2_3;

class DownloadsDatabase_AutoMigration_2_3_Impl extends Migration {
  /**
   * Runs onPostMigrate after every SQL step has finished.
   */
  private final AutoMigrationSpec callback = new Migration_2_3();

  public DownloadsDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase database) {
    // NOT NULL needs a default so that rows already in the table stay valid.
    database.execSQL("ALTER TABLE `local_download` ADD COLUMN `master_user_id` TEXT NOT NULL DEFAULT 'migrated_master_user_id'");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_local_download` (`local_download_id` TEXT NOT NULL, `remote_id` TEXT, `user_id` TEXT NOT NULL, `master_user_id` TEXT NOT NULL DEFAULT 'migrated_master_user_id', `license_key_id` BLOB, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `local_state` TEXT, PRIMARY KEY(`local_download_id`))");
    // The copy lists no master_user_id, so each copied row takes the column default
    // 'migrated_master_user_id'.
    database.execSQL("INSERT INTO `_new_local_download` (`local_download_id`,`license_key_id`,`updated_at`,`user_id`,`remote_id`,`created_at`,`local_state`) SELECT `local_download_id`,`license_key_id`,`updated_at`,`user_id`,`remote_id`,`created_at`,`local_state` FROM `local_download`");
    // Dropping before the rename frees the name local_download for the new table.
    database.execSQL("DROP TABLE `local_download`");
    database.execSQL("ALTER TABLE `_new_local_download` RENAME TO `local_download`");
    callback.onPostMigrate(database);
  }
}
