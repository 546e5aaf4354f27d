/*
 * Sends one event by mapping it to a sync entry, posting it as a one-item list, and mapping the
 * response back.
 */
package com.raltemex.lib.download.net

class SyncApi(private val apiServiceFactory: ApiServiceFactory) {

    fun sendEvent(entry: EventRequest): BlockingResponse<SyncResult> {
        val syncEntry = SyncEventRequestMapper.toDataEntity(entry)
        val response = apiServiceFactory.downloadApi().sendEvents(listOf(syncEntry))
        return SyncEventResponseMapper.toDomainEntity(response)
    }
}
