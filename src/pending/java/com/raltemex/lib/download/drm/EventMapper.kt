/*
 * Converts platform DrmEvent objects into ClassicDrmEvent values, choosing a branch by runtime
 * subclass. Error events fill errorType, DrmInfoEvent instances map to status values, and any
 * other DrmEvent maps through the info-type table. Unknown status or info codes throw
 * UnsupportedOperationException, while unknown error codes fall back to ERROR_UNKNOWN. The mapper
 * holds no state, so the shared INSTANCE can be reused.
 */
package com.raltemex.lib.download.drm

import android.drm.DrmErrorEvent
import android.drm.DrmEvent
import android.drm.DrmInfoEvent
import com.raltemex.lib.download.ToDomainEntityMapper

class EventMapper : ToDomainEntityMapper<ClassicDrmEvent, DrmEvent> {

    override fun toDomainEntity(dataEntity: DrmEvent): ClassicDrmEvent {
        // The subclass checks must come before the fallback, because the fallback accepts only the
        // two base DrmEvent type codes.
        return if (dataEntity is DrmErrorEvent) {
            mapErrorEvent(dataEntity)
        } else if (dataEntity is DrmInfoEvent) {
            mapStatusEvent(dataEntity)
        } else {
            mapInfoEvent(dataEntity)
        }
    }

    private fun mapInfoEvent(event: DrmEvent): ClassicDrmEvent {
        val status = mapInfoType(event.type)

        return ClassicDrmEvent(
            status = status,
            message = event.message
        )
    }

    /**
     * Only the two base DrmEvent codes are accepted here, so any other code, including a
     * DrmInfoEvent type, throws.
     */
    fun mapInfoType(i: Int): ClassicDrmEvent.Status {
        return when (i) {
            DrmEvent.TYPE_ALL_RIGHTS_REMOVED -> ClassicDrmEvent.Status.INFO_ALL_RIGHTS_REMOVED
            DrmEvent.TYPE_DRM_INFO_PROCESSED -> ClassicDrmEvent.Status.INFO_DRM_INFO_PROCESSED
            else -> throw UnsupportedOperationException("Unknown info event type. Received code: $i")
        }
    }

    private fun mapStatusEvent(event: DrmInfoEvent): ClassicDrmEvent {
        val status = mapStatusType(event.type)

        return ClassicDrmEvent(
            status = status,
            message = event.message
        )
    }

    /**
     * Six info codes map one to one onto status values, and any other code throws, so a
     * DrmInfoEvent with an unexpected type stops the whole mapping.
     */
    fun mapStatusType(i: Int): ClassicDrmEvent.Status {
        return when (i) {
            DrmInfoEvent.TYPE_ACCOUNT_ALREADY_REGISTERED -> ClassicDrmEvent.Status.STATUS_ACCOUNT_ALREADY_REGISTERED
            DrmInfoEvent.TYPE_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT -> ClassicDrmEvent.Status.STATUS_ALREADY_REGISTERED_BY_ANOTHER_ACCOUNT
            DrmInfoEvent.TYPE_REMOVE_RIGHTS -> ClassicDrmEvent.Status.STATUS_REMOVE_RIGHTS
            DrmInfoEvent.TYPE_RIGHTS_INSTALLED -> ClassicDrmEvent.Status.STATUS_RIGHTS_INSTALLED
            DrmInfoEvent.TYPE_WAIT_FOR_RIGHTS -> ClassicDrmEvent.Status.STATUS_WAIT_FOR_RIGHTS
            DrmInfoEvent.TYPE_RIGHTS_REMOVED -> ClassicDrmEvent.Status.STATUS_RIGHTS_REMOVED
            else -> throw UnsupportedOperationException("Unknown info event type. Received code: $i")
        }
    }

    private fun mapErrorEvent(event: DrmErrorEvent): ClassicDrmEvent {
        val type = mapErrorType(event.type)

        return ClassicDrmEvent(
            errorType = type,
            message = event.message
        )
    }

    /**
     * The acquire-failed and not-supported codes both map to ERROR_ACQUIRE_DRM_INFO_FAILED, so
     * callers cannot tell them apart. Codes that are not listed become ERROR_UNKNOWN instead of
     * throwing.
     */
    fun mapErrorType(i: Int): ClassicDrmEvent.ErrorType {
        return when (i) {
            DrmErrorEvent.TYPE_ACQUIRE_DRM_INFO_FAILED -> ClassicDrmEvent.ErrorType.ERROR_ACQUIRE_DRM_INFO_FAILED
            DrmErrorEvent.TYPE_NOT_SUPPORTED -> ClassicDrmEvent.ErrorType.ERROR_ACQUIRE_DRM_INFO_FAILED
            DrmErrorEvent.TYPE_NO_INTERNET_CONNECTION -> ClassicDrmEvent.ErrorType.ERROR_NO_INTERNET_CONNECTION
            DrmErrorEvent.TYPE_OUT_OF_MEMORY -> ClassicDrmEvent.ErrorType.ERROR_OUT_OF_MEMORY
            DrmErrorEvent.TYPE_PROCESS_DRM_INFO_FAILED -> ClassicDrmEvent.ErrorType.ERROR_PROCESS_DRM_INFO_FAILED
            DrmErrorEvent.TYPE_REMOVE_ALL_RIGHTS_FAILED -> ClassicDrmEvent.ErrorType.ERROR_REMOVE_ALL_RIGHTS_FAILED
            DrmErrorEvent.TYPE_RIGHTS_NOT_INSTALLED -> ClassicDrmEvent.ErrorType.ERROR_RIGHTS_NOT_INSTALLED
            DrmErrorEvent.TYPE_RIGHTS_RENEWAL_NOT_ALLOWED -> ClassicDrmEvent.ErrorType.ERROR_RIGHTS_RENEWAL_NOT_ALLOWED
            else -> ClassicDrmEvent.ErrorType.ERROR_UNKNOWN
        }
    }

    companion object {
        /**
         * Shared stateless instance that callers can use instead of constructing new mappers.
         */
        val INSTANCE = EventMapper()
    }
}
