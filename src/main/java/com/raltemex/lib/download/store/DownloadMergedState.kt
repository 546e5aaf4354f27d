package com.raltemex.lib.download.store

import com.raltemex.lib.download.downloader.DownloadContentState

/** Represents the state of download based on status of [LocalDownload], [RemoteDownload] and [DownloadContentState]. */
data class DownloadMergedState @JvmOverloads constructor(
    val local: LocalDownload,
    val remote: RemoteDownload? = null,
    val contentState: DownloadContentState? = null
) {
    val localId get() = local.id

    /**
     * Progress is the larger of content and remote progress. Missing sources count as 0, and
     * content progress counts as 0 once FAILED: content 40 FAILED with remote 25 gives 25.
     */
    fun calculateProgress() = maxOf(
        contentState?.let { if (it.status != "FAILED") it.progress else 0 } ?: 0,
        remote?.progress ?: 0
    )
}
