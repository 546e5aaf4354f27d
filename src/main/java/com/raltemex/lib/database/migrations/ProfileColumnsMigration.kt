/*
 * Migrates schema 4 to 5 by adding columns to user_profile and user_session. It uses one ALTER per
 * column because SQLite adds a single column per statement. Columns without a default are nullable
 * and read as NULL on existing rows.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ProfileColumnsMigration : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `color` TEXT")
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `icon` TEXT")
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `is_kid` INTEGER")
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `profile_type` TEXT")
        // DropProfileFlagsSpec later removes this column and flag_profile_hygiene.
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `flag_state` TEXT")
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `flag_profile_hygiene` TEXT")
        database.execSQL("ALTER TABLE `user_profile` ADD COLUMN `created_at` INTEGER")

        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `profile_type` TEXT")
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `parental_pin` TEXT")
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `adult_in_kids_mode_rating` TEXT")
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `parental_age_setting` INTEGER")
        // A NOT NULL column added to a table that may hold rows needs a default; existing sessions
        // get 0 here and in is_kid.
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `fb_auth_provider` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `is_kid` INTEGER DEFAULT 0 NOT NULL")
    }
}
