/*
 * Joins every event's value into one bracketed request body and sends it through requestLicence,
 * waiting for the response. The HTTP outcome becomes a Flag, and any exception becomes
 * Flag(false).
 */
package com.raltemex.app.data.remote.tmp

import com.raltemex.lib.analytics.EventNetwork
import com.raltemex.lib.analytics.Flag
import com.raltemex.lib.database.event.EventEntity
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi

class EventUploader(
    private val showmaxApi: RepositoryApi
) : EventNetwork {

    /**
     * Any exception, including one thrown while building the body, is logged and reported as
     * Flag(false).
     */
    override fun send(events: List<EventEntity>): Flag = try {
        // Values a and b give the body "[a, b]"; an empty list gives "[]", which is still sent.
        val requestBody = events.joinToString(prefix = "[", postfix = "]") {
            it.value
        }

        val response = showmaxApi.requestLicence(requestBody).execute()
        // An unsuccessful status becomes Flag(false) without being logged.
        Flag(response.isSuccessful)
    } catch (ex: Exception) {
        logger.infoWithThrowable("request failed", ex)
        Flag(false)
    }

    companion object {
        private val logger = AppLogger("NetworkImpl")
    }
}
