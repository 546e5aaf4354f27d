/*
 * Computes how many bytes are left for new downloads: free space in the content directory, minus a
 * fixed reserve, minus what each active download still has to fetch.
 */
package com.raltemex.lib.download

import com.google.android.exoplayer2.offline.DownloadManager
import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.downloader.ContentDirFactory
import com.raltemex.lib.download.store.DownloadMergedStateStore
import io.reactivex.rxjava3.core.Single

class DownloadsPreconditions(
    private val mergedStateStore: DownloadMergedStateStore,
    private val contentDirFactory: ContentDirFactory,
    private val downloadManager: DownloadManager
) {

    /**
     * Returns available space in bytes on the device, minus a reserved threshold and the remaining size
     * of active downloads.
     */
    internal fun getAvailableSize(): Single<Long> = Single.fromCallable {
        val dir = contentDirFactory.createExoDir()
        if (!dir.toFile().exists()) throw ContentDirError.CanNotCreateDataDir()

        var availableSize = dir.availableBytes - MIN_AVAILABLE_SPACE_THRESHOLD_IN_BYTES
        val all = mergedStateStore.all()
        val activeDownloads = downloadManager.currentDownloads

        for ((local, _, contentState) in all) {
            // Only active downloads that have not failed or completed still need space, and an
            // entry with a null content state is not skipped.
            if (local.localState != "active" || contentState?.status == "FAILED" || contentState?.status == "COMPLETED") {
                continue
            }

            val download = activeDownloads.firstOrNull { it.request.id == local.id }
            // A download missing from the manager's current list counts as zero progress, so its
            // full size is reserved; for example, a 500 MB variant with 200 MB already fetched
            // reserves 300 MB.
            val progress = download?.bytesDownloaded ?: 0L

            val downloadSize = local.localVariant.size - progress

            availableSize -= downloadSize
        }
        // The result can be negative when the reserve plus the pending bytes exceed the free
        // space.
        availableSize
    }

    companion object {
        private const val MIN_AVAILABLE_SPACE_THRESHOLD_IN_BYTES = 100L * 1024 * 1024
    }
}
