/*
 * Adds the session id to a download item when applyAlways is set, or when applyToStreaming is set
 * and the item is streaming. Example: applyToStreaming true, applyAlways false and an offline item
 * leave it unchanged.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.PlaybackMode

internal class PlaybackUrlApplier(
    private val applyToStreaming: Boolean,
    private val applyAlways: Boolean,
    private val sessionId: String?
) : (DownloadItem) -> DownloadItem {

    override fun invoke(playback: DownloadItem): DownloadItem {
        var downloadItem = playback
        if ((applyToStreaming && downloadItem.type == PlaybackMode.STREAMING) ||
                applyAlways) {
            // sessionId must be non-null whenever this branch runs, or !! throws
            // NullPointerException.
            downloadItem = downloadItem.withSessionId(sessionId!!)
        }
        return downloadItem
    }
}
