/*
 * Migrates schema 2 to 3 by creating user_profile, where a profile can name a parent profile in
 * the same table. Deleting a parent cascades to its child profiles.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object UserProfileTableMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `user_profile` (
                    `user_id` TEXT NOT NULL, `audio_lang` TEXT, `subtitle_lang` TEXT, `first_name` TEXT,
                    `last_name` TEXT, `rating_limit` TEXT, `parent_user_id` TEXT, PRIMARY KEY(`user_id`),
                     FOREIGN KEY(`parent_user_id`) REFERENCES `user_profile`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE 
                )
            """,
        )
        // Indexes user_id, which is also the primary key, and parent_user_id, which the cascade
        // looks up.
        database.execSQL("CREATE  INDEX `index_user_profile_user_id` ON `user_profile` (`user_id`)")
        database.execSQL("CREATE  INDEX `index_user_profile_parent_user_id` ON `user_profile` (`parent_user_id`)")
    }
}
