/*
 * Maps each named download state to the event producer that should run when that state holds, with
 * one table per lifecycle phase: deletion, downloading, playing, and first or recovered processing
 * of a download. Each method builds a new HashMap from fresh conditions and producers, so every
 * caller gets an independent table. A HashMap fixes no order among its entries. The recover table
 * reuses the new-candidate table and adds entries for downloads that were interrupted mid-download
 * or mid-deletion.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

class DownloadStateFactory(
        private val eventProducers: EventProducers,
        private val downloadStates: DownloadStates) {

    /**
     * The two deleting states split on whether a remote id exists: a local-only download is
     * removed on the device, and for one with a remote id the deletion is reported.
     */
    fun forDeleteCandidate(): HashMap<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>> =
            hashMapOf(
                    downloadStates.deletingFromLocal() to eventProducers.deleteLocalDownload(),
                    downloadStates.deletingFromRemote() to eventProducers.reportDeleteState(),
                    downloadStates.expireFromRemote() to eventProducers.reportExpireState()
            )

    /**
     * Progress is reported while content is RUNNING, a chunk error refreshes the variant URL while
     * at most one such error is recorded, and COMPLETED content on a dip remote reports the done
     * state.
     */
    fun forDownloading(): HashMap<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>> =
            hashMapOf(
                    downloadStates.downloadInProgress() to eventProducers.reportProgress(),
                    downloadStates.unreachableCDNError() to eventProducers.refreshVariantUrl(),
                    downloadStates.contentDownloadedNotDoneOnServer() to eventProducers.reportDoneState()
            )

    /**
     * Deleted, verified and unhandled-error downloads produce no event; network, auth, DWN1023 and
     * DWN1028 errors are only marked handled, while DWN1027 looks up and deletes the remote
     * download.
     */
    fun forNewCandidate(): HashMap<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>> =
            hashMapOf(
                    downloadStates.deleted() to eventProducers.noEvent(),
                    downloadStates.contentDownloadedAndVerified() to eventProducers.noEvent(),
                    downloadStates.licenseError() to eventProducers.reportLicenseBanned(),
                    downloadStates.networkError() to eventProducers.markErrorAsHandled(),
                    downloadStates.dwn1023Error() to eventProducers.markErrorAsHandled(),
                    downloadStates.dwn1028Error() to eventProducers.markErrorAsHandled(),
                    downloadStates.authError() to eventProducers.markErrorAsHandled(),
                    downloadStates.dwn1027Error() to eventProducers.findAndDeleteRemoteDownload(),
                    downloadStates.unhandledError() to eventProducers.noEvent(),
                    downloadStates.createdLocally() to eventProducers.reportCreateState(),
                    downloadStates.createdNotStartedOnServer() to eventProducers.reportStartState(),
                    downloadStates.startedOnServerNotLocally() to eventProducers.reportStartDownloadingFiles(),
                    downloadStates.completeOnServerNoLicense() to eventProducers.acquireLicenseId(),
                    downloadStates.completeOnServerHasLicense() to eventProducers.reportLicenseGranted()
            )

    fun forPlaying(): HashMap<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>> =
            hashMapOf(
                    downloadStates.contentDownloadedAndVerified() to eventProducers.reportPlayingState()
            )

    /**
     * plus returns a new map in which the added entries replace any equal keys coming from
     * forNewCandidate.
     */
    fun forRecoverCandidate(): Map<Condition<DownloadMergedState>, EventProducer<DownloadMergedState>> =
            forNewCandidate().plus(
                    hashMapOf(
                            downloadStates.wasInProgress() to eventProducers.resumeDownloadContent(),
                            downloadStates.wasDeletingFromRemote() to eventProducers.reportDeleteState(),
                            downloadStates.contentDownloadedNotDoneOnServer() to eventProducers.reportDoneState()
                    )
            )
}
