/*
 * Rebuilds user_profile without the columns that are left out of the copy. It creates a
 * replacement table, copies the kept columns, drops the old table, renames the replacement into
 * place and recreates both indexes, because dropping a table also drops its indexes. The spec's
 * onPostMigrate runs last, once the final schema exists.
 */
package com.raltemex.lib.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.raltemex.lib.database.migrations.DropProfileFlagsSpec;

/**
 * Room auto-migration 10 to 11: drops the flag columns of user_profile ({@link DropProfileFlagsSpec}).
 */
final class ShowmaxDatabase_AutoMigration_10_11_Impl extends Migration {
  private final AutoMigrationSpec callback = new DropProfileFlagsSpec();

  public ShowmaxDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The foreign key names user_profile rather than the temporary table, so after the rename
    // parent_user_id points back into the same table.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_profile` (`user_id` TEXT NOT NULL, `audio_lang` TEXT, `subtitle_lang` TEXT, `first_name` TEXT, `last_name` TEXT, `rating_limit` TEXT, `is_kid` INTEGER, `profile_type` TEXT, `color` TEXT, `icon` TEXT, `parent_user_id` TEXT, `created_at` INTEGER, PRIMARY KEY(`user_id`), FOREIGN KEY(`parent_user_id`) REFERENCES `user_profile`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_user_profile` (`user_id`,`audio_lang`,`subtitle_lang`,`first_name`,`last_name`,`rating_limit`,`is_kid`,`profile_type`,`color`,`icon`,`parent_user_id`,`created_at`) SELECT `user_id`,`audio_lang`,`subtitle_lang`,`first_name`,`last_name`,`rating_limit`,`is_kid`,`profile_type`,`color`,`icon`,`parent_user_id`,`created_at` FROM `user_profile`");
    db.execSQL("DROP TABLE `user_profile`");
    db.execSQL("ALTER TABLE `_new_user_profile` RENAME TO `user_profile`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_profile_user_id` ON `user_profile` (`user_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_profile_parent_user_id` ON `user_profile` (`parent_user_id`)");
    // Fails the migration if any copied row has a parent_user_id with no matching user_id.
    DBUtil.foreignKeyCheck(db, "user_profile");
    callback.onPostMigrate(db);
  }
}
