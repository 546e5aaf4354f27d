/*
 * Wraps Android's DownloadManager as a Downloader. Each request is turned into a native request by
 * the request mapper and enqueued, and its status is read back through QueryApi cursors that the
 * info mapper converts. The native id from enqueue, kept as a decimal string, is the file id that
 * later lookups and removals use. Bulk lookups and bulk removals work in batches of 100 ids.
 * Asynchronous removal by download id is handed to the injected AsyncRemover, and newInstance
 * wires the default collaborators from a Context.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import android.content.Context
import com.raltemex.lib.download.store.DownloadFile
import com.raltemex.lib.info.NetworkInfo
import com.raltemex.lib.log.Logger
import com.raltemex.lib.utils.ListUtils

internal class NativeDownloader(
    private val queryApi: QueryApi,
    private val downloadManager: DownloadManager,
    private val eventMapper: DownloadFileInfoMapper,
    private val requestMapper: NativeRequestMapper,
    private val asyncDownloadRemover: AsyncRemover,
    private val mediaScanner: MediaScanner
) : Downloader() {

    private val logger = Logger(NativeDownloader::class.java)

    /** @suppress */
    override fun enqueue(request: Request): DownloadFile {
        // The destination's parent folder is excluded from media scanning before anything is
        // enqueued.
        mediaScanner.excludeFromMediaScan(request.content.parentFile)
        val (nativeRequest, source, partialName) = requestMapper.toDataEntity(request)
        // DownloadManager.enqueue returns a long id, and its string form becomes the file id that
        // remove later parses back with toLong.
        val nativeId = downloadManager.enqueue(nativeRequest).toString()
        return DownloadFile(nativeId, request.downloadId, source, partialName)
    }

    /** @suppress */
    override fun enqueue(requests: Collection<Request>): List<DownloadFile> {
        // Requests are enqueued one at a time in order, so if one call throws, the earlier ones
        // stay enqueued and no list is returned.
        return requests.map { enqueue(it) }
    }

    /** @suppress */
    override fun getFileInfo(fileId: String): DownloadFileInfo? {
        // A null cursor from QueryApi means there is nothing to report, so the method returns
        // null.
        queryApi.query(fileId)?.let { cursor ->
            return eventMapper.toDomainEntity(cursor)
        }
        return null
    }

    /** @suppress */
    override fun getFileInfoList(fileIds: List<String>): List<DownloadFileInfo> {
        // Empty input returns at once without any query.
        if (fileIds.isEmpty()) return emptyList()
        // Queries are split into batches of 100 ids; a failed batch query yields an empty result.
        return ListUtils.slice(fileIds, 100)
            .flatMap { sliceOfFileIds ->
                queryApi.query(sliceOfFileIds)?.let { cursor ->
                    return@flatMap eventMapper.toDomainEntityList(cursor)
                } ?: return emptyList()
            }
    }

    /** @suppress */
    override fun remove(fileId: String): Boolean =
        downloadManager.remove(fileId.toLong()) == 1

    /** @suppress */
    override fun removeAll(fileIds: List<String>): Int {
        // Returns the number of downloads that DownloadManager reports as removed, summed over all
        // batches.
        when {
            fileIds.isEmpty() -> {
                logger.d("No downloaded files to delete.")
                return 0
            }
            else -> {
                logger.d("Deleting ${fileIds.size} downloaded files.")

                // Each slice of string ids becomes a LongArray so it can be spread into the vararg
                // remove call.
                val slices = ListUtils.slice(fileIds, 100)
                    .map { QueryApi.toLongArray(it) }

                // The sum starts at 0 and adds each batch's count. For example, 250 ids give
                // batches of 100, 100 and 50, and if every id is removed the result is 250.
                val removedFilesCount = slices.fold(0) { acc: Int, longs: LongArray ->
                    acc + downloadManager.remove(*longs)
                }

                logger.d("Deleted $removedFilesCount downloaded files.")
                return removedFilesCount
            }
        }
    }

    /** @suppress */
    override fun removeAllAsync(downloadId: String) =
        asyncDownloadRemover.remove(downloadId)

    companion object {

        /** @suppress */
        fun newInstance(
            context: Context,
            networkInfo: NetworkInfo,
            asyncDownloadRemover: AsyncRemover,
            mediaScanner: MediaScanner
        ): NativeDownloader {

            val nativeRequestMapper = NativeRequestMapper(networkInfo)
            // The same system DownloadManager instance backs both QueryApi and the direct enqueue
            // and remove calls.
            val downloadManager = context.getSystemService(
                Context.DOWNLOAD_SERVICE
            ) as DownloadManager

            return NativeDownloader(
                queryApi = QueryApi(downloadManager),
                downloadManager = downloadManager,
                eventMapper = DownloadFileInfoMapper,
                requestMapper = nativeRequestMapper,
                asyncDownloadRemover = asyncDownloadRemover,
                mediaScanner = mediaScanner
            )
        }
    }

    /**
     * removeAllAsync hands the download id to this callback and returns nothing, so any result is
     * left to the implementer.
     */
    interface AsyncRemover {
        fun remove(downloadId: String)
    }
}
