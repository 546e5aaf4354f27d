/*
 * Auto-migration spec telling Room to remove fb_auth_provider from user_session.
 */
package com.raltemex.lib.database.migrations

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "user_session",
    columnName = "fb_auth_provider",
)
class DropFbAuthProviderSpec : AutoMigrationSpec
