package com.raltemex.app.config

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.download.DownloadsToolkit

/**
 * Migrates the master user id of downloaded assets when the app is created.
 */
@StabilityInferred(parameters = 0)
class MasterUserIdMigrationPlugin(private val downloadsToolkit: DownloadsToolkit) : AppPlugin() {

    override fun onCreate(app: Application) {
        super.onCreate(app)

        // Runs synchronously on every app creation, after the base setup, so startup waits for it.
        migrateMasterUserId()
    }

    private fun migrateMasterUserId() {
        downloadsToolkit.genericApi().migrateMasterUserId()
    }
}
