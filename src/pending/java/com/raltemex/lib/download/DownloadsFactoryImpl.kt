/*
 * Starts a download for a DownloadTask after checking free space and downloader availability, and
 * returns either the created download or an error. The first value of the space check drives a map
 * step. That step either builds an InitErrorDownload, or records the task in LocalDownloadStore,
 * creates its directory, sends a start event and maps the state to a LocalDownload. A following
 * flatMap turns every InitErrorDownload into a matching error, so subscribers get one download or
 * onError. The store record is created before the directory and is purged if directory creation
 * fails.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.Download
import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.InitErrorDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.downloader.DownloadDirFactory
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.download.store.LocalDownloadStore
import rx.Observable

internal class DownloadsFactoryImpl(
    private val clientChannel: ClientChannel,
    private val localDownloadStore: LocalDownloadStore,
    private val localDownloadMapper: CollectionEntityMapper<LocalDownload, ApiHolder<Downloads, LocalDownload>>,
    private val preconditions: DownloadsPreconditions,
    private val downloads: DownloadsImpl,
    private val downloadDirFactory: DownloadDirFactory,
    private val initErrorDownloadFactory: InitErrorDownloadFactory
) : DownloadsFactory() {

    override fun enqueue(task: DownloadTask): Observable<Download> {
        // The variant size is reused in InsufficientSpaceException, so that error reports how much
        // space was requested.
        val requiredSpace = task.downloadVariant.size

        // first takes a single emission of the space check; if that source completes without a
        // value, first signals an error instead.
        return preconditions
            .hasSufficientSpace(requiredSpace)
            .first()
            .map { hasSufficientSpace ->
                when {
                    // Space is checked before downloader availability, so a task that fails both
                    // checks is reported as insufficient space.
                    !hasSufficientSpace ->
                        initErrorDownloadFactory.insufficientSpaceError(task)
                    !preconditions.isDownloaderAvailable() ->
                        initErrorDownloadFactory.downloaderDisabledError(task)
                    else -> {
                        val downloadMergedState = DownloadTaskMapper.toDomainEntity(task)
                        val downloadId = downloadMergedState.id

                        localDownloadStore.create(downloadMergedState)

                        try {
                            downloadDirFactory.create(downloadMergedState)
                        } catch (exception: ContentDirError) {
                            localDownloadStore.purge(downloadId)
                            // return@map leaves the lambda with an error download and skips the
                            // start event.
                            return@map when (exception) {
                                is ContentDirError.SharedStorageNotAvailable ->
                                    initErrorDownloadFactory.sharedStorageNotAvailableError(task)
                                else ->
                                    initErrorDownloadFactory.canNotCreateDownloadDirError(task)
                            }
                        }

                        // Sent only once both the store record and the directory exist.
                        clientChannel.sendEvent(downloadId, "start_download_process")
                        localDownloadMapper.toDomainEntity(ApiHolder(downloads, DownloadMergedState(downloadMergedState)))
                    }
                }
            }
            .flatMap {
                when (it) {
                    is InitErrorDownload -> {
                        // Used as an expression, this when must cover every
                        // InitErrorDownload.Type, so a new type needs a branch here.
                        when (it.type) {
                            InitErrorDownload.Type.INSUFFICIENT_SPACE ->
                                Observable.error(InsufficientSpaceException(requiredSpace))
                            InitErrorDownload.Type.DOWNLOADER_DISABLED ->
                                Observable.error(DownloaderDisabledException())
                            InitErrorDownload.Type.STORAGE_NOT_AVAILABLE ->
                                Observable.error(ContentDirError.SharedStorageNotAvailable())
                            InitErrorDownload.Type.DOWNLOAD_DIR_CREATION_FAILURE ->
                                Observable.error(ContentDirError.CanNotCreateDownloadDir())
                        }
                    }
                    else ->
                        Observable.just(it)
                }
            }
    }
}
