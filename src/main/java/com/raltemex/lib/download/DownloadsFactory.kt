/*
 * Enqueues a DownloadTask through the Single from DownloadsPreconditions. The available size must
 * cover the variant size, and the exo directory must be writable. Then, under a lock, no other
 * non-deleted download may exist for the same asset before the record is created. After that the
 * asset metadata is saved, a start event is sent, and the record is mapped to the client type. Any
 * exception thrown becomes the Single's error.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.downloader.ContentDirFactory
import com.raltemex.lib.download.downloader.TheAssetAlreadyExists
import com.raltemex.lib.download.store.AssetNetworkRepository
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.download.store.DownloadQuery
import com.raltemex.lib.download.store.LocalDownloadStore
import io.reactivex.rxjava3.core.Single

/**
 * Enqueues new downloads after checking the available space, the download directory
 * and that no other download of the same asset exists.
 */
internal class DownloadsFactory(
    internal val clientChannel: ClientChannel,
    internal val localDownloadStore: LocalDownloadStore,
    internal val localDownloadMapper: CollectionEntityMapper<LocalDownload, ApiHolder>,
    private val preconditions: DownloadsPreconditions,
    internal val contentDirFactory: ContentDirFactory,
    internal val assetNetworkRepository: AssetNetworkRepository
) {

    /**
     * The lock is per instance, so two DownloadsFactory objects do not exclude each other.
     */
    private  val lock = Any()

    /**
     * The checks and writes below run inside map, so they happen only when the returned Single is
     * subscribed and emits a size.
     */
    fun enqueue(downloads: Downloads, task: DownloadTask): Single<LocalDownload> =
        preconditions.getAvailableSize()
            .map { availableSize -> when {
                // Example: a size of 500 with 400 available throws InsufficientSpaceException(500,
                // 400); equal values pass.
                availableSize < task.downloadVariant.size -> {
                    throw InsufficientSpaceException(task.downloadVariant.size, availableSize)
                }
                else -> try {
                    if (contentDirFactory.createExoDir().toFile().canWrite().not()) {
                        throw ContentDirError.CanNotCreateDownloadDir()
                    } else Unit
                } catch (err: ContentDirError) {
                    // Fresh instances are rethrown: SharedStorageNotAvailable keeps its type, and
                    // any other ContentDirError becomes CanNotCreateDownloadDir, dropping the
                    // original message and cause.
                    when (err) {
                        is ContentDirError.SharedStorageNotAvailable -> {
                            throw ContentDirError.SharedStorageNotAvailable()
                        }
                        else -> throw ContentDirError.CanNotCreateDownloadDir()
                    }
                }
            }.let {
                // The result of when is ignored; reaching this point means both checks passed.
                DownloadTaskMapper.toDomainEntity(task).let { localDownload ->
                    val id = localDownload.id
                    // Holding the lock from the duplicate check through create keeps two
                    // concurrent enqueues of one asset from both passing the check.
                    synchronized(lock) {
                        val assetId = task.assetNetwork.id
                        // Rows in the deleted or deleting state are ignored, and a row with this
                        // same id does not count as a duplicate.
                        localDownloadStore.select(
                            DownloadQuery(
                                assetId = assetId,
                                excludeStates = setOf(
                                    "deleted",
                                    "deleting"
                                )
                            )
                        ).firstOrNull { it.id != id }?.let { existingDownload ->
                            throw TheAssetAlreadyExists("the download with the same asset $assetId is in database as ${existingDownload.id} - ${existingDownload.localVariant.assetId} - ${existingDownload.localState} VS $id")
                        }
                        localDownloadStore.create(localDownload)
                    }
                    // The asset metadata is saved under the download id, outside the lock and only
                    // after the row exists.
                    assetNetworkRepository.save(id, task.assetNetwork)
                    // Means the client wants to download the item, so we will also start download process
                    clientChannel.sendEvent(id, "start_download_process")
                    // At this point the merged state holds only the local part.
                    localDownloadMapper.toDomainEntity(
                        ApiHolder(
                            downloads,
                            DownloadMergedState(
                                local = localDownload
                            )
                        )
                    )
                }
            }
            }

}
