package com.raltemex.lib.download.downloader

import android.content.Context

/**
 * Factory for getting specific implementations.
 * Provides cursor monitor for cursor-only communication and broadcast monitor
 * for mixed cursor/broadcast usage.
 */
internal open class AndroidFileMonitorFactory(
        private val context: Context,
        private val queryApi: QueryApi,
        private val downloader: Downloader
) : FileMonitor.Factory {

    // Cursor-only monitor. File state updated by querying the downloader.
    private val aggressiveFileMonitor: AggressiveFileMonitor by lazy {
        // Created once on first use and shared by every caller of cursorMonitor().
        AggressiveFileMonitor(queryApi, downloader)
    }

    // Mixed broadcast/cursor monitor. Updates file state from the database changes and final broadcasts from
    // the downloader.
    private val lenientFileMonitor: LenientFileMonitor by lazy {
        // Created once on first use and shared by every caller of broadcastMonitor().
        LenientFileMonitor(context, downloader)
    }

    override fun cursorMonitor(): FileMonitor = aggressiveFileMonitor
    override fun broadcastMonitor(): FileMonitor = lenientFileMonitor
}
