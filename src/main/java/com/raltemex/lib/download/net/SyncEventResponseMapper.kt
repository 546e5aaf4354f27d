/*
 * Turns a sync HTTP result into a BlockingResponse<SyncResult>. A transport error is passed
 * through by adapting it. A received body is split into the first event response and the download
 * list, and the list is mapped to RemoteDownload. The event's status code then decides between
 * SyncResult.Success and SyncResult.Failure. Both outcomes are wrapped as a successful
 * BlockingResponse, so callers must inspect the SyncResult to detect a server-side rejection.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.ToDomainEntityMapper
import com.raltemex.lib.download.store.RemoteDownload

internal object SyncEventResponseMapper :
        ToDomainEntityMapper<BlockingResponse<SyncResult>, BlockingResponse<DownloadEventsResponses>> {

    override fun toDomainEntity(dataEntity: BlockingResponse<DownloadEventsResponses>): BlockingResponse<SyncResult> {
        return when (dataEntity) {
            is BlockingResponse.Success -> {
                // Only the first event response is read. first() throws NoSuchElementException if
                // the server returns an empty responses list.
                val response: DownloadEventResponse = dataEntity.data.responses.first()
                val listResp: DownloadEventList = dataEntity.data.list
                // The download list is mapped before the status check, so Failure results also
                // carry the current remote downloads and remaining count.
                val downloadsRemote: List<RemoteDownload> = RemoteDownloadMapper
                        .toDomainEntityList(listResp.downloads)
                // This is an exact, case-sensitive match. Any other status string, including "OK"
                // or an empty string, is handled as a failure.
                if (response.statusCode == "ok") {
                    mapEventSuccessResponse(response, downloadsRemote, listResp.remaining, dataEntity.showmaxRequestId)
                } else {
                    mapEventErrorResponse(response, downloadsRemote, listResp.remaining, dataEntity.showmaxRequestId)
                }
            }
            is BlockingResponse.Error -> BlockingResponse.Factory.adapt(dataEntity)
        }
    }

    /**
     * The remote id is null when the response has no data block. The request id is passed both
     * into the result and onto the wrapper.
     */
    private fun mapEventSuccessResponse(
            response: DownloadEventResponse,
            downloads: List<RemoteDownload>,
            remaining: Int,
            showmaxRequestId: String?
    ): BlockingResponse<SyncResult> =
            BlockingResponse.Factory.success(
                    SyncResult.Success(response.data?.downloadId, downloads, remaining, showmaxRequestId),
                    showmaxRequestId)

    /**
     * checkNotNull throws IllegalStateException when an error response has no message, so a
     * non-"ok" status without a message fails the mapping instead of producing a Failure.
     */
    private fun mapEventErrorResponse(
            response: DownloadEventResponse,
            downloads: List<RemoteDownload>,
            remaining: Int,
            showmaxRequestId: String?
    ): BlockingResponse<SyncResult> =
            BlockingResponse.Factory.success(SyncResult.Failure(response.statusCode, checkNotNull(response.message),
                    response.data?.downloadId, downloads, remaining, showmaxRequestId), showmaxRequestId)
}
