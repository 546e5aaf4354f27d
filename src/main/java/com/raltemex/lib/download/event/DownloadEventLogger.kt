/*
 * Turns download lifecycle moments into analytics events in the "Downloads" category. Each public
 * method creates an empty custom-params map and lets DownloadDataCollector fill the main params,
 * which also adds the local state and battery flags to that custom map. The method then adds its
 * own fields and passes both maps to performLog, which builds the event with GenericEventFactory
 * and hands it to EventLogger. Because collect writes into the custom map, that map must exist
 * before collect is called. Entries added to it afterwards, as in logLicenceFailed, still reach
 * performLog, since the same map object is passed on.
 */
package com.raltemex.lib.download.event

import android.util.Base64

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.download.event.DownloadEventType.DOWNLOAD_COMPLETED
import com.raltemex.lib.download.event.DownloadEventType.DOWNLOAD_DELETED
import com.raltemex.lib.download.event.DownloadEventType.DOWNLOAD_FAILED
import com.raltemex.lib.download.event.DownloadEventType.DOWNLOAD_LOCAL_STATE_CHANGE
import com.raltemex.lib.download.event.DownloadEventType.FILES_DOWNLOAD_FAILED
import com.raltemex.lib.download.event.DownloadEventType.FILES_DOWNLOAD_FINISHED
import com.raltemex.lib.download.event.DownloadEventType.FILES_DOWNLOAD_PAUSED
import com.raltemex.lib.download.event.DownloadEventType.FILES_DOWNLOAD_RESUMED
import com.raltemex.lib.download.event.DownloadEventType.FILES_DOWNLOAD_START
import com.raltemex.lib.download.event.DownloadEventType.LICENSE_FAILED
import com.raltemex.lib.download.event.DownloadEvents.FROM_STATE
import com.raltemex.lib.download.event.DownloadEvents.IS_FAILURE
import com.raltemex.lib.download.event.DownloadEvents.TO_STATE
import com.raltemex.lib.download.store.LocalDownload

class DownloadEventLogger(
    private val genericEventFactory: GenericEventFactory,
    private val dataCollector: DownloadDataCollector,
    private val eventLogger: EventLogger
) {

    /**
     * The category is fixed to "Downloads", and the enum's value string is the event name.
     */
    private fun performLog(
        type: DownloadEventType,
        params: Map<String, Any?> = emptyMap(),
        customParams: Map<String, Any?> = emptyMap()
    ) {
        val event = genericEventFactory.createEvent(
            "Downloads",
            type.value,
            params,
            customParams)
        eventLogger.log(event)
    }

    fun logDownloadLocalStateChange(download: LocalDownload, fromState: String, toState: String, reason: String? = null,
            isFailure: Boolean = false, byUser: Boolean = false) {
        val params = mutableMapOf<String, Any?>()
        // collect adds the local state and battery flags into params, and the returned copy gets
        // the transition fields. The reason argument is passed as the collector's message, so it
        // lands under "message", not "reason".
        val eventParams = dataCollector.collect(download, byUser = byUser, message = reason, extras = params)
            .toMutableMap().also {
                it[FROM_STATE] = fromState
                it[TO_STATE] = toState
                it[IS_FAILURE] = isFailure
            }

        performLog(DOWNLOAD_LOCAL_STATE_CHANGE, eventParams, customParams = params)
    }

    fun logDownloadCompleted(download: LocalDownload, keyId: ByteArray) {
        // The key id is Base64 encoded with no line wraps, giving a single-line string; for
        // example, 16 bytes encode to 24 characters.
        val params = mutableMapOf<String, Any?>(KEY_ID to Base64.encodeToString(keyId, Base64.NO_WRAP))
        val eventParams = dataCollector.collect(download, extras = params)

        performLog(DOWNLOAD_COMPLETED, eventParams, params)
    }

    fun logDownloadDeleted(download: LocalDownload, byUser: Boolean, message: String? = null) {
        val params = mutableMapOf<String, Any?>()
        val eventParams = dataCollector.collect(download, byUser = byUser, message = message, extras = params)

        performLog(DOWNLOAD_DELETED, eventParams, params)
    }

    fun logLicenceFailed(download: LocalDownload, reason: String?, errorCode: String?, requestId: String?,
            exception: Throwable?) {
        val params = mutableMapOf<String, Any?>()
        // errorCode goes under "message" and reason under "reason" in the main params; the
        // exception details and request id go only into the custom params.
        val eventParams = dataCollector.collect(download, reason = reason, message = errorCode, extras = params)

        if (exception != null) {
            params[EXCEPTION_MESSAGE] = exception.message
            params[TYPE] = exception.javaClass.simpleName
        }

        if (requestId != null) {
            params[SHOWMAX_REQUEST_ID] = requestId
        }

        performLog(LICENSE_FAILED, eventParams, params)
    }

    /**
     * warp is stored as the request id. Unlike logLicenceFailed, this sends the full stack trace
     * under "exception", and the exception message comes only from the exceptionMessage argument,
     * not from the exception itself.
     */
    fun logDownloadFailed(
        download: LocalDownload,
        reason: String?,
        warp: String? = null,
        details: String? = null,
        exception: Throwable? = null,
        exceptionMessage: String? = null
    ) {
        val params = mutableMapOf<String, Any?>()
        warp?.let { params[SHOWMAX_REQUEST_ID] = it }
        exceptionMessage?.let { params[EXCEPTION_MESSAGE] = it }
        exception?.let {
            params[EXCEPTION] = it.stackTraceToString()
            params[TYPE] = it.javaClass.simpleName
        }
        val eventParams = dataCollector.collect(download, reason = reason, message = details, extras = params)
        performLog(DOWNLOAD_FAILED, eventParams, params)
    }

    /**
     * Start, resume and finish carry only the collector's fields.
     */
    fun logFilesDownloadStart(download: LocalDownload) {
        val params = mutableMapOf<String, Any?>()
        val eventParams = dataCollector.collect(download, extras = params)
        performLog(FILES_DOWNLOAD_START, eventParams, params)
    }

    fun logFilesDownloadResumed(download: LocalDownload) {
        val params = mutableMapOf<String, Any?>()
        val eventParams = dataCollector.collect(download, extras = params)
        performLog(FILES_DOWNLOAD_RESUMED, eventParams, params)
    }

    /**
     * With byUser true, the collector also sets deleted_by to "button" on this pause event.
     */
    fun logFilesDownloadPaused(download: LocalDownload, byUser: Boolean, reason: String? = null) {
        val params = mutableMapOf<String, Any?>()
        val eventParams = dataCollector.collect(download, reason = reason, byUser = byUser, extras = params)
        performLog(FILES_DOWNLOAD_PAUSED, eventParams, params)
    }

    fun logFilesDownloadFinished(download: LocalDownload) {
        val params = mutableMapOf<String, Any?>()
        val eventParams = dataCollector.collect(download, extras = params)
        performLog(FILES_DOWNLOAD_FINISHED, eventParams, params)
    }

    /**
     * The exception message appears twice: in the custom params and as the main params' message.
     */
    fun logFilesDownloadFailed(download: LocalDownload, reason: String? = null, exception: Throwable? = null) {
        val params = mutableMapOf<String, Any?>()
        exception?.message?.let { params[EXCEPTION_MESSAGE] = it }
        exception?.let {
            params[EXCEPTION] = it.stackTraceToString()
            params[TYPE] = it.javaClass.simpleName
        }
        val eventParams = dataCollector.collect(download, reason = reason,
                message = exception?.message, extras = params)
        performLog(FILES_DOWNLOAD_FAILED, eventParams, params)
    }

    /**
     * Key names used only in the custom params map.
     */
    companion object {
        private const val KEY_ID = "key_id"
        private const val SHOWMAX_REQUEST_ID = "showmax_request_id"
        private const val EXCEPTION_MESSAGE = "exception_message"
        private const val EXCEPTION = "exception"
        private const val TYPE = "type"
    }
}
