/*
 * Builds the mapper that turns merged download data into client LocalDownload states. create pairs
 * each condition from DownloadStateDetectorFactory with its mapper in an insertion-ordered map. It
 * passes the map to LocalDownloadMapper and wraps that in IncorrectStateHandlerMapper. The done,
 * paused, progress and ready mappers are wrapped in ContentDirErrorHandlerMapper with
 * localizedMessages. The error, queued, new, deleting, deleted and expired mappers are not
 * wrapped.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

/**
 * Creates map entities for download mapping.
 * Maps local entity to client model.
 */
internal class StateMapperFactory(
    private val userSessionStore: UserSessionStore,
    private val localizedMessages: LocalizedMessages,
    private val serverDatesMapper: ServerDatesMapper,
    private val stateFactory: DownloadStateDetectorFactory,
    private val pauseReasonMapper: PauseReasonMapper,
    private val logger: AppLogger
) {

    private fun doneMapper(): ToDomainEntityMapper<LocalDownload, ApiHolder> {
        val mapper = DoneDownloadStateMapper(serverDatesMapper)
        return ContentDirErrorHandlerMapper(mapper, localizedMessages)
    }

    private fun pausedMapped(): ToDomainEntityMapper<LocalDownload, ApiHolder> =
        ContentDirErrorHandlerMapper(
            PausedDownloadStateMapper(
                serverDatesMapper,
                pauseReasonMapper
            ),
            localizedMessages
        )

    private fun errorMapper() = ErrorDownloadStateMapper(localizedMessages, userSessionStore)

    private fun queuedMapper() =
        QueuedDownloadStateMapper(
            serverDatesMapper,
            pauseReasonMapper
        )

    private fun progressMapper(): ToDomainEntityMapper<LocalDownload, ApiHolder> =
        ContentDirErrorHandlerMapper(ProgressDownloadStateMapper(serverDatesMapper), localizedMessages)

    private fun readyMapper(): ToDomainEntityMapper<LocalDownload, ApiHolder> =
        ContentDirErrorHandlerMapper(ReadyDownloadStateMapper(serverDatesMapper), localizedMessages)

    /**
     * Each call builds new instances of the class-based mappers, while the object mappers are
     * shared singletons.
     */
    fun create(): CollectionEntityMapper<LocalDownload, ApiHolder> {
        // linkedMapOf keeps entries in the order written, so iteration sees deleting and deleted
        // first and expired last. Keys that compare equal would collapse into one entry.
        val stateMatches = linkedMapOf<Condition<DownloadMergedState>, ToDomainEntityMapper<LocalDownload, ApiHolder>>(
            stateFactory.deletingState() to DeletingDownloadStateMapper,
            stateFactory.deletedState() to DeletedDownloadStateMapper,
            stateFactory.errorState() to errorMapper(),
            stateFactory.newState() to NewDownloadStateMapper,
            stateFactory.queueState() to queuedMapper(),
            stateFactory.progressState() to progressMapper(),
            stateFactory.pausedState() to pausedMapped(),
            stateFactory.doneState() to doneMapper(),
            stateFactory.readyState() to readyMapper(),
            stateFactory.expiredState() to ExpiredDownloadStateMapper
        )
        val mapper = LocalDownloadMapper(logger, stateMatches)
        return IncorrectStateHandlerMapper(mapper)
    }
}
