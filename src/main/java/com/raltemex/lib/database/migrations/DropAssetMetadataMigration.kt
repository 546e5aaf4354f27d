/*
 * Migrates schema 6 to 7 by dropping user_list_asset_metadata; IF EXISTS keeps it from failing
 * when the table is gone.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DropAssetMetadataMigration : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                DROP TABLE IF EXISTS user_list_asset_metadata;    
            """,
        )
    }
}
