/*
 * Builds the single-purpose predicates that DownloadStates combines into named download states.
 * Each predicate tests one aspect of a DownloadMergedState: the local record, the optional remote
 * record, the optional content status or the current user session. Every factory method creates a
 * fresh Condition per call, and only the session check holds a dependency, the UserSessionStore
 * passed in here. Error checks work in one of two ways: some count all recorded local errors of
 * one type to cap retries, others inspect only the type and reason of the latest unhandled error.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.state.Condition

class DownloadStateDetectors(private val userSessionStore: UserSessionStore) {

    fun canHandleCDNError(): Condition<DownloadMergedState> = CanHandleCDNError()

    fun canHandleLicenseError(): Condition<DownloadMergedState> = CanHandleLicense()

    fun canHandleServerInternalError(): Condition<DownloadMergedState> = CanHandleServerInternalError()

    /**
     * The vararg values and the first status are merged into one set, so
     * hasDownloadEventStatus("COMPLETED", "FAILED") matches content whose status is either value,
     * and at least one status is always required.
     */
    fun hasDownloadEventStatus(status: String, vararg statuses: String): Condition<DownloadMergedState> =
            ContentDetectState((statuses.toList() + status).toHashSet())

    fun hasErrorOfApiErrorType(apiError: String): Condition<DownloadMergedState> =
            HasApiError(apiError)

    fun hasErrorOfReason(reason: String): Condition<DownloadMergedState> =
            DetectErrorReason(reason)

    fun hasErrorOfType(type: String): Condition<DownloadMergedState> =
            DetectErrorType(type)

    fun hasErrorWithHttpCode(code: Int): Condition<DownloadMergedState> =
            DetectByHttpErrorCode(code)

    fun hasErrors(): Condition<DownloadMergedState> = HasErrors()

    fun hasLocalState(state: String): Condition<DownloadMergedState> =
            DetectLocalState(state)

    fun hasRemoteState(state: String): Condition<DownloadMergedState> =
            DetectRemoteState(state)

    fun hasValidSessionState(): Condition<DownloadMergedState> = HasValidSessionState(userSessionStore)

    fun licenceAcquiredState(): Condition<DownloadMergedState> = LicenseAcquiredState()

    fun newState(): Condition<DownloadMergedState> = NewState()

    class ContentDetectState(private val statuses: Set<String>) : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // A missing content state never matches, so a negated status check is true for a
            // download with no content state yet.
            val contentState = model.contentState ?: return false
            return statuses.contains(contentState.status)
        }
    }

    class CanHandleCDNError : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // Counts every recorded downloader-error with reason CAN_NOT_DOWNLOAD_CHUNK, not just
            // the latest one; with zero or one such error this is true, and a second one makes it
            // false.
            val unreachableCDNErrors = model.local
                .filterErrorsByType("downloader-error")
                .filter { it.reason == "CAN_NOT_DOWNLOAD_CHUNK" }
            return unreachableCDNErrors.size <= 1
        }

        override fun toString(): String {
            return "can-handle-cdn-error"
        }
    }

    class CanHandleLicense : Condition<DownloadMergedState> {

        /**
         * Allows up to four recorded license acquisition errors, and the fifth makes this false.
         */
        override fun detect(model: DownloadMergedState): Boolean =
            model.local.filterErrorsByType("acquire-modular-license-error").size < 5

        override fun toString(): String {
            return "can-handle-license-error"
        }
    }

    class CanHandleServerInternalError : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // Same cap as the license check: true with zero to four server-internal errors, false
            // from five on.
            val errors = model.local.filterErrorsByType("server-internal")
            return errors.size < 5
        }

        override fun toString(): String {
            return "can-handle-server-internal-error"
        }
    }

    class DetectByHttpErrorCode(private val httpCode: Int) : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // Only the latest unhandled error is inspected, and with none recorded no HTTP code
            // matches.
            val latestError = model.local.latestUnhandledError ?: return false
            // Server internal errors carry the HTTP status code as their reason
            if ("server-internal" == latestError.type) {
                try {
                    // The reason is parsed as a decimal number, so a reason of "401" matches
                    // hasErrorWithHttpCode(401); a non-numeric reason falls through to false.
                    val serverCode = Integer.valueOf(latestError.reason!!)
                    return serverCode == httpCode
                } catch (skip: NumberFormatException) {
                    // noop
                }
            }
            return false
        }
    }

    class DetectErrorReason(private val reason: String) : Condition<DownloadMergedState> {

        /**
         * True only when an unhandled error exists and its reason equals the given text exactly;
         * the type is not checked.
         */
        override fun detect(model: DownloadMergedState): Boolean = model.local.latestUnhandledError
            ?.let { downloadError -> reason == downloadError.reason }
            ?: false
    }

    class DetectErrorType(private val errorType: String) : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean = model.local.latestUnhandledError
            ?.let { downloadError -> errorType == downloadError.type }
            ?: false
    }

    class DetectLocalState(private val state: String) : Condition<DownloadMergedState> {

        /**
         * Exact string match on the local state, such as "active", "deleting" or "expired" as used
         * by DownloadStates.
         */
        override fun detect(model: DownloadMergedState): Boolean =
                state == model.local.localState
    }

    class DetectRemoteState(private val state: String) : Condition<DownloadMergedState> {

        /**
         * With no remote record the state can never match, so not(hasRemoteState(x)) is true for
         * downloads that have no remote record.
         */
        override fun detect(model: DownloadMergedState): Boolean =
                model.remote?.let { state == it.state } ?: false

        override fun toString(): String {
            return "detects state: $state"
        }
    }

    class LicenseAcquiredState : Condition<DownloadMergedState> {

        /**
         * A non-null offline license id is the only thing checked to decide that a license was
         * acquired.
         */
        override fun detect(model: DownloadMergedState): Boolean =
                model.local.offlineLicenseId != null

        override fun toString(): String {
            return "has-acquired-offline-licence-key"
        }
    }

    class HasApiError(private val errorType: String) : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            val error = model.local.latestUnhandledError
            // API errors are latest errors of type download-server-error whose reason holds a code
            // string, such as "DWN1023" in DownloadStates.
            return error != null && "download-server-error" == error.type && errorType == error.reason
        }
    }

    class HasErrors : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean = model.local.hasErrors()

        override fun toString(): String {
            return "has-unhandled-errors"
        }
    }

    class HasValidSessionState(private val userSessionStore: UserSessionStore)
        : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // A download counts as valid for the session only when its master user id equals the
            // current session's user id, so a record left by another user fails validState.
            return model.local.masterUserId == userSessionStore.current.userId
        }

        override fun toString(): String {
            return "has-valid-session"
        }
    }

    class NewState : Condition<DownloadMergedState> {

        override fun detect(model: DownloadMergedState): Boolean {
            // A missing remote id is what DownloadStates uses to tell local-only downloads from
            // ones with a remote counterpart.
            return model.local.remoteId == null
        }

        override fun toString(): String {
            return "created-on-device"
        }
    }
}
