/*
 * Composes the single detectors into named download states using and, or and not, and labels each
 * one through NamedCondition. Most progress states start from validState and then pin the remote
 * state and the content status. validState means an active, error-free, undeleted download of the
 * current user whose remote record is not in a failed state. Error states require the download not
 * to be deleted and match on the latest error, and some also need a retry allowance that runs out
 * after enough errors of that type. unhandledError is built as the negation of every specific
 * error state, so an error that none of them covers still matches a state.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.CompositeCondition
import com.raltemex.lib.state.Condition
import com.raltemex.lib.state.NamedCondition

class DownloadStates(private val detectors: DownloadStateDetectors) {

    fun authError(): Condition<DownloadMergedState> {
        val validSession = detectors.hasValidSessionState()
        // 401 is compared with the reason of a latest server-internal error, read as a number.
        val authError = detectors.hasErrorWithHttpCode(401)
        // Once five server-internal errors are recorded this check fails, so a further 401 no
        // longer matches authError and falls to unhandledError instead.
        val serverError = detectors.canHandleServerInternalError()
        return NamedCondition.of(CompositeCondition.not(deleted())
            .and(validSession)
            .and(serverError)
            .and(authError),
            "auth_error")
    }

    fun completeOnServerHasLicense(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DONE))
            .and(detectors.licenceAcquiredState()),
            "content_downloaded_and_receive_local_license")

    /**
     * Differs from completeOnServerHasLicense only in the negated license check, so exactly one of
     * the two holds for a valid download whose remote state is done.
     */
    fun completeOnServerNoLicense(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DONE))
            .and(CompositeCondition.not(detectors.licenceAcquiredState())),
            "content_downloaded_and_not_licence_granted")

    fun contentDownloadedAndVerified(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_READY))
            .and(detectors.licenceAcquiredState()),
            "content_downloaded_and_verified_on_server")

    /**
     * The remote state is still dip while the local content is COMPLETED.
     */
    fun contentDownloadedNotDoneOnServer(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DIP))
            .and(detectors.hasDownloadEventStatus("COMPLETED")),
            "content_downloaded_and_not_done_on_remote")

    fun createdLocally(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.newState()),
            "created_locally")

    fun createdNotStartedOnServer(): Condition<DownloadMergedState> {
        // Matches a remote record that is queued or requested, and a missing remote record fails
        // both checks.
        val isDip = CompositeCondition
            .of(detectors.hasRemoteState(REMOTE_STATE_QUEUED))
            .or(detectors.hasRemoteState(REMOTE_STATE_REQUESTED))
        val remoteNotDip = detectors.hasRemoteState(REMOTE_STATE_DIP)
        return NamedCondition.of(CompositeCondition.of(validState())
            .and(isDip)
            .and(CompositeCondition.not(remoteNotDip)),
            "created_but_not_started_on_server")
    }

    fun deleted(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition
            .of(detectors.hasLocalState("deleted"))
            .or(detectors.hasLocalState("deleting")),
            "deleted")

    /**
     * Together with deletingFromRemote, this splits every deleting download by whether it has a
     * remote id, so exactly one of the two matches.
     */
    fun deletingFromLocal(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(detectors.hasLocalState("deleting"))
            .and(detectors.newState()),
            "created_locally_not_on_server")

    fun deletingFromRemote(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(detectors.hasLocalState("deleting"))
            .and(CompositeCondition.not(detectors.newState())),
            "created_locally_and_on_server")

    fun downloadInProgress(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DIP))
            .and(detectors.hasDownloadEventStatus("RUNNING")),
            "content_downloading")

    /**
     * True as soon as the download is deleted or deleting, has any error, or has content status
     * COMPLETED or FAILED.
     */
    fun downloadIsTerminated(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(deleted())
            .or(detectors.hasErrors())
            .or(detectors.hasDownloadEventStatus("COMPLETED",
                "FAILED")),
            "terminate_download")

    fun dwn1023Error(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.not(deleted())
            .and(detectors.hasErrorOfApiErrorType("DWN1023")),
            "transition_DWN1023_error")

    fun dwn1027Error(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.not(deleted())
            .and(detectors.hasErrorOfApiErrorType("DWN1027")),
            "already_downloaded_DWN1027_error")

    fun dwn1028Error(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.not(deleted())
            .and(detectors.hasErrorOfApiErrorType("DWN1028")),
            "other_events_in_process_DWN1028_error")

    /**
     * A missing remote record also passes the last check, because hasRemoteState is false without
     * one.
     */
    fun expireFromRemote(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(detectors.hasLocalState("expired"))
            .and(CompositeCondition.not(detectors.newState()))
            .and(CompositeCondition.not(detectors.hasRemoteState("expired"))),
            "expired_locally_not_on_server")

    fun licenseError(): Condition<DownloadMergedState> {
        val hasErrorOfType = CompositeCondition
            .of(detectors.hasErrorOfType("acquire-modular-license-error"))
        // Matches a latest license acquisition error only while fewer than five such errors are
        // recorded.
        return NamedCondition.of(CompositeCondition.not(deleted())
            .and(hasErrorOfType)
            .and(detectors.canHandleLicenseError()),
            "license_error")
    }

    fun networkError(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.not(deleted())
            .and(detectors.hasErrorOfType("connectivity-error")),
            "network_error")

    /**
     * The remote state is dip while local content is PENDING or PAUSED, and forNewCandidate maps
     * this case to reportStartDownloadingFiles.
     */
    fun startedOnServerNotLocally(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DIP))
            .and(CompositeCondition
                .of(detectors.hasDownloadEventStatus("PENDING"))
                .or(detectors.hasDownloadEventStatus("PAUSED"))),
            "started_on_server_not_locally")

    /**
     * Worked case: a second CAN_NOT_DOWNLOAD_CHUNK error makes canHandleCDNError false, so
     * unreachableCDNError fails and, if the other exclusions hold, this state matches instead; the
     * fifth license or server-internal error does the same for licenseError and authError.
     */
    fun unhandledError(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.of(detectors.hasErrors())
            .and(CompositeCondition.not(dwn1023Error()))
            .and(CompositeCondition.not(dwn1027Error()))
            .and(CompositeCondition.not(dwn1028Error()))
            .and(CompositeCondition.not(deleted()))
            .and(CompositeCondition.not(unreachableCDNError()))
            .and(CompositeCondition.not(licenseError()))
            .and(CompositeCondition.not(authError()))
            .and(CompositeCondition.not(networkError())),
            "unhandled_error")

    /**
     * The type and reason checks read only the latest error, while canHandleCDNError counts all
     * recorded chunk errors and allows at most one.
     */
    fun unreachableCDNError(): Condition<DownloadMergedState> =
        NamedCondition.of(CompositeCondition.not(deleted())
            .and(detectors.hasErrorOfType("downloader-error"))
            .and(detectors.hasErrorOfReason("CAN_NOT_DOWNLOAD_CHUNK"))
            .and(detectors.canHandleCDNError()),
            "unreachable_cdn_error")

    // Returns condition which detects that the download is in a valid state
    fun validState(): Condition<DownloadMergedState> =
        CompositeCondition.of(detectors.hasLocalState("active"))
            .and(CompositeCondition.not(detectors.hasErrors()))
            .and(detectors.hasValidSessionState())
            .and(CompositeCondition.not(deleted()))
            .and(CompositeCondition.not(detectors.hasRemoteState(REMOTE_STATE_LIC_FAILED)))
            .and(CompositeCondition.not(detectors.hasRemoteState(REMOTE_STATE_EARLY_LIC_FAILED)))
            .and(CompositeCondition.not(detectors.hasRemoteState(REMOTE_STATE_FAILED)))

    /**
     * Matches the same downloads as deletingFromRemote, a deleting download with a remote id, but
     * this one is used in the recover table.
     */
    fun wasDeletingFromRemote(): Condition<DownloadMergedState> {
        val wasCreated = CompositeCondition.not(detectors.newState())
        val isDeleting = detectors.hasLocalState("deleting")
        return NamedCondition.of(wasCreated
            .and(isDeleting),
            "was_deleting_from_remote")
    }

    /**
     * Content with no state at all also passes the negated COMPLETED check, so a valid dip
     * download with no content state is resumed.
     */
    fun wasInProgress(): Condition<DownloadMergedState> {
        val isDownloading = CompositeCondition
            .of(validState())
            .and(detectors.hasRemoteState(REMOTE_STATE_DIP))
            .and(CompositeCondition.not(detectors.hasDownloadEventStatus("COMPLETED")))
        return NamedCondition.of(isDownloading, "was_in_progress_resume_downloader")
    }

    /**
     * Remote state names, compared against the state string of the remote record.
     */
    private companion object {

        const val REMOTE_STATE_DIP = "dip"
        const val REMOTE_STATE_DONE = "done"
        const val REMOTE_STATE_EARLY_LIC_FAILED = "early_lic_failed"
        const val REMOTE_STATE_FAILED = "failed"
        const val REMOTE_STATE_LIC_FAILED = "lic_failed"
        const val REMOTE_STATE_QUEUED = "queued"
        const val REMOTE_STATE_READY = "ready"
        const val REMOTE_STATE_REQUESTED = "requested"
    }
}
