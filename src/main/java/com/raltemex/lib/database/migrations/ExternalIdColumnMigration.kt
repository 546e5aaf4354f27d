/*
 * Migrates schema 8 to 9 by adding a nullable text external_id column to user_session.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ExternalIdColumnMigration : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_session` ADD COLUMN `external_id` TEXT")
    }
}
