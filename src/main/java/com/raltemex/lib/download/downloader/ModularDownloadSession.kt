/*
 * Starts or resumes one DASH download through the ExoPlayer download service and turns its
 * progress into a stream of DownloadContentState values. enqueue returns early when the remote
 * record is already finished or the local record is not active. Otherwise it sends an add or
 * resume command and feeds a serialized processor from two sources: a DownloadManager listener and
 * a one-shot index check after five seconds. A FAILED state is mapped to a DownloadError, then
 * logged and stored, and the stream fails with DownloadFailed. The listener and timer are released
 * on a terminal state or on cancellation, and the whole stream stops once the download is removed.
 */
package com.raltemex.lib.download.downloader

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.util.MimeTypes
import com.raltemex.lib.MyDownloadService
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.sam.DownloadConditions
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class ModularDownloadSession(
    private val downloadManager: DownloadManager,
    private val context: Context,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val conditions: DownloadConditions,
    private val updateActions: LocalDownloadUpdateActions,
    private val localDownloadStore: LocalDownloadStore,
    private val downloadEventLogger: DownloadEventLogger,
    private val contentDirFactory: ContentDirFactory,
    private val downloadsPauseHelper: DownloadsPauseHelper,
    private val errorCodeMapper: ErrorMapper
) : DownloadSession() {

    companion object {
        private val LOG = AppLogger("ModularDownloadSession")
    }

    class DownloadFailed : RuntimeException()
    class DownloadIsNotActive : IllegalStateException()

    /**
     * Remote states that count as finished: a remote record in any of these makes enqueue emit a
     * completed state without touching the download manager.
     */
    private val completedStates = hashSetOf("ready", "done", "playing", "expired")

    override fun enqueue(download: LocalDownload): Flowable<DownloadContentState> {
        /**
         * Throws IllegalStateException when enqueue is called, before any subscription, if the
         * download has no remote id.
         */
        val remoteId = checkNotNull(download.remoteId)
        val id = download.id
        /**
         * Everything inside defer runs again for each subscriber, so each subscription does its
         * own lookups, sends its own service command and registers its own listener.
         */
        return Flowable.defer {
            val remote = remoteDownloadStore.findByRemoteId(remoteId)

            // A null remote record yields a null state, which is not in the set, so enqueue goes
            // on to the local checks.
            if (remote?.state in completedStates) {
                return@defer Flowable.just(
                    DownloadContentState.buildCompletedState(id)
                )
            }

            val localDownload = localDownloadStore.findById(id)
            val state = localDownload.localState

            // local download has to be active
            if (state != "active") {
                // Emitted as an ordinary state that carries the exception, not as a stream error,
                // so it reaches flatMap like any other state.
                return@defer Flowable.just(
                    DownloadContentState.buildErrorState(
                        id,
                        DownloadIsNotActive()
                    )
                )
            }
            val request = DownloadRequest.Builder(id, Uri.parse(download.localVariant.url))
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .build()

            // True below Android 12 (API 31). It is passed as the foreground argument, so the
            // service is started in the foreground only on those older versions.
            val notPreparedForMandatory = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

            val currentDownload = downloadManager.downloadIndex.getDownload(id)
            // If the index already holds an entry that is neither terminal nor being removed, the
            // service is told to resume downloads rather than add it again. A missing, completed,
            // failed or removing entry gets a fresh add request.
            if (currentDownload != null && !currentDownload.isTerminalState && currentDownload.state != Download.STATE_REMOVING) {
                LOG.debug("the download $id is already in the DWN queue")
                DownloadService.sendResumeDownloads(
                    context,
                    MyDownloadService::class.java,
                    notPreparedForMandatory
                )
            } else {
                DownloadService.sendAddDownload(
                    context,
                    MyDownloadService::class.java,
                    request,
                    notPreparedForMandatory
                )
            }

            // Serialized because onNext is called both from the timer, on the computation
            // scheduler, and from DownloadManager listener callbacks. A PublishProcessor does not
            // replay, so any state emitted before the downstream subscribes is lost.
            val subject: FlowableProcessor<DownloadContentState> =
                PublishProcessor.create<DownloadContentState>().toSerialized()
            // timer emits once, so this pushes a single snapshot of the index entry five seconds
            // after enqueue. Nothing is emitted if the entry is absent at that moment.
            val subscription = Flowable.timer(5, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .doOnNext {
                    val exodownload = downloadManager.downloadIndex.getDownload(id)
                    if (exodownload != null) {
                        val newState = DownloadContentState.convert(
                            id,
                            exodownload,
                            downloadManager,
                            downloadsPauseHelper
                        )
                        subject.onNext(newState)
                    }
                }.subscribe(
                    {
                    },
                    {
                        LOG.errorWithThrowable("failed to process state", it)
                    }
                )

            // Receives events for every download but forwards only the one whose request id
            // matches. On a terminal state it detaches itself and cancels the pending timer. The
            // processor is never completed, so the stream ends only through the failure path,
            // takeUntil or cancellation.
            val downloadListener = object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    exodownload: Download,
                    finalException: Exception?
                ) {
                    if (exodownload.request.id == id) {
                        val newState = DownloadContentState.convert(
                            id,
                            exodownload,
                            downloadManager,
                            downloadsPauseHelper,
                            finalException
                        )
                        subject.onNext(newState)
                        if (exodownload.isTerminalState) {
                            downloadManager.removeListener(this)
                            subscription.dispose()
                        }
                    }
                }

                // Removal is converted like a change but with no final exception.
                override fun onDownloadRemoved(
                    downloadManager: DownloadManager,
                    exodownload: Download
                ) {
                    if (exodownload.request.id == id) {
                        val newState = DownloadContentState.convert(
                            id,
                            exodownload,
                            downloadManager,
                            downloadsPauseHelper
                        )
                        subject.onNext(newState)
                        if (exodownload.isTerminalState) {
                            downloadManager.removeListener(this)
                            subscription.dispose()
                        }
                    }
                }
            }
            downloadManager.addListener(downloadListener)
            // Cancelling downstream removes the listener and disposes the timer, which is the only
            // cleanup when no terminal state is ever seen.
            subject.hide()
                .doOnCancel {
                    downloadManager.removeListener(downloadListener)
                    subscription.dispose()
                }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onBackpressureDrop()
        }.flatMap {
            // A failed state is classified in a fixed order: missing space first, then cache
            // errors, then HTTP errors, then a generic fallback.
            if (it.status == "FAILED") {
                val downloadError: DownloadError

                // Compares the bytes still missing from the variant, not its whole size, with free
                // space in the download directory.
                val bytesDownloaded = downloadManager.downloadIndex.getDownload(id)?.bytesDownloaded ?: 0L
                // Example: a 500 MB variant with 200 MB already downloaded still needs 300 MB.
                // With 250 MB free, this reports insufficient space whatever the actual exception
                // was. With no index entry, the whole size is compared.
                if (download.localVariant.size - bytesDownloaded > contentDirFactory.createExoDir().availableBytes) {
                    downloadError = DownloadError(
                        reason = "native_downloader_insufficient_space",
                        downloadId = id,
                        message = "Not enough space. SD card is full",
                        type = "downloader-error"
                    )
                } else if (it.error is Cache.CacheException || it.error is CacheDataSink.CacheDataSinkException) {
                    downloadError = DownloadError(
                        reason = "native_downloader_device_not_found",
                        downloadId = id,
                        message = "Internal storage is corrupted",
                        type = "downloader-error"
                    )
                } else if (it.error is HttpDataSource.InvalidResponseCodeException) {
                    // InvalidResponseCodeException is a subclass of HttpDataSourceException. This
                    // branch must therefore stay ahead of the general HTTP branch, or bad status
                    // codes would be reported as connectivity errors.
                    downloadError = DownloadError(
                        reason = "CAN_NOT_DOWNLOAD_CHUNK",
                        downloadId = id,
                        message = "Invalid response from the CDN",
                        type = "downloader-error"
                    )
                } else if (it.error is HttpDataSource.HttpDataSourceException) {
                    // Only the remaining HTTP failures go through the mapper, and they are typed
                    // as connectivity errors rather than downloader errors.
                    val errorData = errorCodeMapper.getFor(it.error)
                    downloadError = DownloadError(
                        reason = errorData.code,
                        downloadId = id,
                        message = errorData.formattedMessage,
                        type = "connectivity-error"
                    )
                } else {
                    downloadError = DownloadError(
                        reason = "unknown_error",
                        downloadId = id,
                        message = "Something went wrong in download manager",
                        type = "downloader-error"
                    )
                }

                // For HTTP failures, the logged message carries the requested URI and the failure
                // type instead of the exception's own message.
                val error = it.error
                downloadEventLogger.logDownloadFailed(
                    download = download,
                    reason = downloadError.reason,
                    details = downloadError.message,
                    exception = error,
                    exceptionMessage = if (error is HttpDataSource.HttpDataSourceException) {
                        "${error.dataSpec.uri}, type: ${error.type}"
                    } else error?.message
                )

                // The error is recorded before the stream fails. The FAILED state itself is never
                // passed downstream, only the DownloadFailed error.
                updateActions.addError(id, downloadError)

                return@flatMap Flowable.error(DownloadFailed())
            }
            Flowable.just(it)
        }.takeUntil(conditions.downloadIsRemoved(id))
    }
}
