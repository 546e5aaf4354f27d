package com.raltemex.lib.download.client

/**
 * Base to have [download] and its [status] with [progress].
 *
 * @param download - entity which is emitted with this event.
 * @param status of the entity.
 * @param progress of the download entity.
 */
abstract class DownloadEvent(
    val download: Download,
    val status: Int,
    val progress: Int,
)
