/*
 * Migrates schema 7 to 8 by adding nullable text event_asset_type to user_list_entries; existing
 * rows get NULL.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EventAssetTypeColumnMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            ALTER TABLE user_list_entries ADD COLUMN `event_asset_type` TEXT
        """,
        )
    }
}
