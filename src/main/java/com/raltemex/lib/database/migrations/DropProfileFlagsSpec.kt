/*
 * Auto-migration spec telling Room to remove flag_state and flag_profile_hygiene from
 * user_profile, which ProfileColumnsMigration added.
 */
package com.raltemex.lib.database.migrations

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(tableName = "user_profile", columnName = "flag_state"),
    DeleteColumn(tableName = "user_profile", columnName = "flag_profile_hygiene"),
)
class DropProfileFlagsSpec : AutoMigrationSpec
