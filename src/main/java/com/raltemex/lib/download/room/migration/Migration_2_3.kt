/*
 * Auto-migration spec telling Room to drop scheduled_at from local_download.
 */
package com.raltemex.lib.download.room.migration

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(
    tableName = "local_download",
    columnName = "scheduled_at"
)
class Migration_2_3 : AutoMigrationSpec
