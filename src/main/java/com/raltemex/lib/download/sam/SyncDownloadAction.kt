package com.raltemex.lib.download.sam

import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.EventRequest
import com.raltemex.lib.download.net.SyncApi
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.log.AppLogger

/**
 * Parametrized action. Performs the sync in the BE and delegates
 * the result to either success or error one.
 *
 * Can be used for any type of event synchronization to know whether
 * the event was successfully sent or not.
 */
class SyncDownloadAction(
    private val syncApi: SyncApi,
    private val errorAction: AcceptErrorAction,
    private val successAction: AcceptSuccessAction,
    private val logger: AppLogger
) {

    /**
     * Failures arrive two ways: as a SyncResult.Failure inside a successful response, or as a
     * transport-level BlockingResponse.Error.
     */
    interface AcceptErrorAction {
        fun accept(download: LocalDownload, syncFailure: SyncResult.Failure): Action
        fun accept(download: LocalDownload, errorResponse: BlockingResponse.Error<*>): Action
    }

    interface AcceptSuccessAction {
        fun accept(download: LocalDownload, data: SyncResult.Success): Action
    }

    /**
     * Sends the event through [SyncApi]. Once the result is received,
     * it delegates it either to error or success one.
     */
    fun perform(download: LocalDownload, eventRequest: EventRequest): Action {
        val response = syncApi.sendEvent(eventRequest)
        logger.debug("send download event: $eventRequest $response")
        // A response that is neither Success nor Error throws.
        return when (response) {
            is BlockingResponse.Success -> {
                // A successful response holding a SyncResult.Failure goes to the error action, not
                // the success one. Data of any other kind, including null, throws.
                when (val data = response.data) {
                    is SyncResult.Failure -> errorAction.accept(download, data)
                    is SyncResult.Success -> successAction.accept(download, data)
                    else -> throw IllegalStateException("We received sync event response with null data")
                }
            }
            is BlockingResponse.Error -> errorAction.accept(download, response)
            else -> throw IllegalStateException("We received sync event response with null data")
        }
    }
}
