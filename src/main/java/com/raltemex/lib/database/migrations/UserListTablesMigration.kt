/*
 * Migrates schema 1 to 2 in two parts. First it rebuilds user_session through a temporary copy,
 * which changes a table's definition while keeping its rows. Then it creates user_list_entries and
 * user_list_asset_metadata with their indexes. Each statement depends on the one before, so the
 * order matters.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object UserListTablesMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only the columns listed here survive the rebuild.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_session_tmp` (" +
                "`id` TEXT NOT NULL, `access_token` TEXT, `user_id` TEXT, `master_id` TEXT, " +
                "`email` TEXT, `partner` TEXT, `content_country` TEXT, " +
                "`verified_country` TEXT, `subscription_status` TEXT, `rating_limit` TEXT, " +
                "`anonymity_cause` TEXT NOT NULL, `audio_language` TEXT, " +
                "`subtitles_language` TEXT, `trial_subscription` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )
        // Copies every row; each selected column must exist in the old table. A row with NULL in
        // anonymity_cause or trial_subscription would fail the NOT NULL constraints and abort the
        // migration.
        database.execSQL(
            "INSERT INTO `user_session_tmp` (`id`, `access_token`, `user_id`, `master_id`, " +
                "`email`, `partner`, `content_country`, `verified_country`, `subscription_status`, " +
                "`rating_limit`, `anonymity_cause`, `audio_language`, `subtitles_language`, `trial_subscription`)" +
                " SELECT `id`, `access_token`, `user_id`, `master_id`, `email`, `partner`, `content_country`," +
                " `verified_country`, `subscription_status`, `rating_limit`, `anonymity_cause`, `audio_language`," +
                " `subtitles_language`, `trial_subscription`FROM user_session",
        )
        // The drop must come before the rename so that the name user_session is free.
        database.execSQL("DROP TABLE `user_session`")
        database.execSQL("ALTER TABLE `user_session_tmp` RENAME TO `user_session`")

        // The composite key lets an asset appear once per list for each user.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_list_entries` (`userlist_slug` TEXT NOT " +
                "NULL, `user_id` TEXT NOT NULL, `asset_id` TEXT NOT NULL, `video_id` TEXT, `subtitles_id` TEXT, `progress` INTEGER, " +
                "`progress_percent` REAL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `asset_id`, `userlist_slug`))",
        )
        // Separate single-column indexes serve lookups by slug, asset, user and update time.
        database.execSQL("CREATE  INDEX `index_user_list_entries_userlist_slug` ON `user_list_entries` (`userlist_slug`)")
        database.execSQL("CREATE  INDEX `index_user_list_entries_asset_id` ON" + " `user_list_entries` (`asset_id`)")
        database.execSQL("CREATE  INDEX `index_user_list_entries_user_id` ON " + "`user_list_entries` (`user_id`)")
        database.execSQL("CREATE  INDEX `index_user_list_entries_updated_at` ON " + "`user_list_entries` (`updated_at`)")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user_list_asset_metadata` (`asset_id` " +
                "TEXT NOT NULL, `tv_series_id` TEXT, `video_language` TEXT NOT NULL, `subtitles_language` TEXT, " +
                "PRIMARY KEY(`asset_id`))",
        )
        database.execSQL(
            "CREATE  INDEX `index_user_list_asset_metadata_tv_series_id` ON " +
                "`user_list_asset_metadata` (`tv_series_id`)",
        )
    }
}
