/*
 * Creates a per-download channel from DownloadChannels and registers it as a source with the
 * Producer, so each tracked download gets its own channel.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Producer
import com.raltemex.lib.download.store.LocalDownload

/**
 * Subscribe for download status update.
 */
class DownloadStatusTracker(private val channels: DownloadChannels, private val publisher: Producer) {

    fun track(download: LocalDownload) {
        val source = channels.newChannel(download)
        publisher.register(source)
    }
}
