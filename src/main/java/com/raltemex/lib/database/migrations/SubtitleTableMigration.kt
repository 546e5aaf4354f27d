/*
 * Migrates schema 3 to 4 by creating the subtitle table keyed by id, with an index on video_id for
 * lookups by video.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SubtitleTableMigration : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `subtitle` (
                    `id` TEXT NOT NULL,
                    `video_id` TEXT NOT NULL,
                    `language` TEXT NOT NULL,
                    `uri` TEXT NOT NULL,
                    `type` TEXT NOT NULL,
                     PRIMARY KEY(`id`)
                )
            """,
        )
        // Must run after the CREATE TABLE. Without IF NOT EXISTS it fails if the index already
        // exists.
        database.execSQL("CREATE  INDEX `index_subtitle_video_id` ON `subtitle` (`video_id`)")
    }
}
