package com.raltemex.lib.download.downloader

import androidx.annotation.VisibleForTesting
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.log.AppLogger
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import org.reactivestreams.Publisher

/**
 * Main class to use for media download.
 * Its `download(...)` API enqueues the download in the session and provides the download state over time,
 * including error states.
 *
 * @param localDownloadStore the local store for fetching downloads
 * @param session the task that allows the downloading to happen
 * @param logger the logger needed to log warnings or errors
 */
class ShowmaxDownloader(
    private val localDownloadStore: LocalDownloadStore,
    @get:VisibleForTesting internal val session: DownloadSession,
    @get:VisibleForTesting internal val logger: AppLogger
) {

    /**
     * Serialized so that download() can emit from any thread. The processor is subscribed in init,
     * so ids sent before any caller subscribes are still handled.
     */
    private val sender: FlowableProcessor<String> = PublishProcessor.create<String>().toSerialized()
    /**
     * A hot processor that is shared by every download. A state emitted before a caller subscribes
     * is not replayed to that caller.
     */
    private val receiver: FlowableProcessor<DownloadContentState> =
        PublishProcessor.create<DownloadContentState>().toSerialized()
    private val subscriptions = CompositeDisposable()

    /**
     * @param localDownloadStore the local store for fetching downloads
     * @param session the task that allows the downloading to happen
     * @param logger the logger needed to log warnings or errors
     */
    @VisibleForTesting
    internal constructor(
        localDownloadStore: LocalDownloadStore,
        session: ModularDownloadSession,
        logger: AppLogger
    ) : this(
        localDownloadStore = localDownloadStore,
        session = session as DownloadSession,
        logger = logger
    )

    /**
     * Every requested download id is looked up in the local store; the first active download that has a
     * remoteId (the server knows it) is enqueued in the session, and the resulting states are forwarded to the receiver.
     */
    init {
        // Only the first stored record that is active and has a remoteId is enqueued. A failed
        // lookup becomes an error state for that id, so the chain goes on.
        val updates: (String) -> Publisher<out DownloadContentState> = { downloadId: String ->
            localDownloadStore.observe(downloadId)
                .filter { download -> download.remoteId != null && download.localState == "active" }
                .firstOrError()
                .flatMapPublisher { download: LocalDownload ->
                    session.enqueue(download)
                        .onErrorReturn { e: Throwable ->
                            logger.errorWithThrowable("The session enqueue failed $downloadId", e)
                            // Turning an enqueue failure into an error state keeps the shared
                            // flatMap alive for other downloads.
                            DownloadContentState.buildErrorState(download.id, e)
                        }
                }
                .onErrorReturn { e: Throwable ->
                    logger.errorWithThrowable("The lookup of download $downloadId failed", e)
                    DownloadContentState.buildErrorState(downloadId, e)
                }
        }

        // flatMap runs all requested downloads at once. Any error that reaches here terminates the
        // chain, so later ids are no longer processed.
        val downloadDisposable = sender.flatMap(updates).subscribe(receiver::onNext,
            { e: Throwable -> logger.errorWithThrowable("ShowmaxDownloader received an error in session#enqueue() API", e) }
        )

        subscriptions.add(downloadDisposable)
    }

    /**
     * Starts the download flow for the given id once subscribed.
     *
     * @param downloadId the id of the download that the [API User] wants to download
     *
     * @return the flowable of download states belonging to the given download id
     */
    fun download(downloadId: String): Flowable<DownloadContentState> {
        // Each subscription sends its id again and starts a new lookup. The filter is needed
        // because the receiver carries states of all downloads.
        return receiver
            .doOnSubscribe { sender.onNext(downloadId) }
            .filter { it.localDownloadId == downloadId }
    }
}
