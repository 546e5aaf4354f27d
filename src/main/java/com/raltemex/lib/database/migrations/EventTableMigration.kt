/*
 * Migrates schema 5 to 6 by creating the event table with the columns, types and primary key that
 * EventEntity declares.
 */
package com.raltemex.lib.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EventTableMigration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `event` (
                    `id` TEXT NOT NULL, `value` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`)
                )
            """,
        )
    }
}
