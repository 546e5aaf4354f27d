/*
 * Decides whether a scheduled download may start when its alarm fires. It stops unless the
 * download is still scheduled, has a time, and has no unhandled error. It then checks the session,
 * profile, lateness, battery, power saving, background data, connectivity and metered network, in
 * that order. The first failing check becomes a user-facing reason, which is logged, shown in a
 * failure notification and stored as an error. Otherwise the download is set active. Either way
 * the updated download goes to the state resolver, which chooses the next action.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.DownloadNotificationManager
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.NetworkInfo
import com.raltemex.lib.info.UserSessionStore

import app.shared.common.action.ActionParams
import app.shared.common.log.Logger

import java.util.Date

internal class ScheduledMarkAsActiveAction(
    private val downloadStore: LocalDownloadStore,
    private val updateActions: LocalDownloadUpdateActions,
    private val state: DownloadStateResolver,
    private val batteryInfo: BatteryInfo,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val networkInfo: NetworkInfo,
    private val downloadErrorFactory: DownloadErrorFactory,
    private val notificationManager: DownloadNotificationManager,
    private val userSessionStore: UserSessionStore,
    private val downloadEventLogger: DownloadEventLogger,
    private val logger: Logger
) : ParametrizedAction() {

    override fun perform(actionParams: ActionParams): Action {
        val downloadId = actionParams.requireString("local-download-id")
        val download = downloadStore.findById(downloadId)

        logger.debug("processing scheduled(${download.scheduledAt}) download $downloadId - now: ${Date()}")

        val isScheduled = download.localState == "scheduled" &&
                download.scheduledAt != null

        // we have to ignore the already presented errors
        val protobufErrorType = download.latestUnhandledError?.type

        // Terminating here makes a repeated or stale alarm for this download a no-op.
        if (!isScheduled || protobufErrorType != null) {
            logger.warn(
                "the $downloadId isn't in the scheduled state, ${download.localState} - ${download.scheduledAt} - $protobufErrorType"
            )
            return Action.TERMINATE
        }

        val userSession = userSessionStore.current
        // Only the first failing check is reported. For example, a signed-out user with 10%
        // battery gets the sign-out message.
        val error = if (userSession.isAnonymous || userSession.userId == null) {
            "You were signed out"
        } else if (download.userId != userSession.userId) {
            "You switched to another profile"
        } else if ((System.currentTimeMillis() - download.scheduledAt.time) > MAX_HOURS_RANGE) {
            "Your device did not wake up at the scheduled time"
        } else if (batteryInfo.getBatteryPercentage() < BATTERY_MIN && !batteryInfo.isCharging) {
            "Your device must be connected to a power source, or have at least " +
                    "40% battery"
        } else if (batteryInfo.isPowerSaveModeEnabled()) {
            "Your device was in power save mode"
        } else if (connectionTypeInfo.isBackgroundDataDisabled()) {
            "The app was unable to download the content you selected"
        } else if (connectionTypeInfo.connectionInfo.connectionType == ConnectionType.OFFLINE) {
            "Your device was offline"
        } else if (connectionTypeInfo.isMetered() && (networkInfo.policy == 1)) {
            "Your device was not connected to WiFi"
        } else {
            null
        }

        if (error != null) {
            downloadEventLogger.logDownloadLocalStateChange(
                downloadId,
                "scheduled",
                "scheduled_error",
                error,
                true
            )

            notificationManager.showFailedNotification(download, error)

            // The stored error goes through the resolver, which picks the next action from the
            // updated download.
            return state.nextAction(
                downloadStore.update(
                    downloadId,
                    updateActions.addError(
                        downloadErrorFactory.scheduledError(
                            downloadId,
                            error
                        )
                    )
                )
            )
        }

        // On success, the scheduled-to-queued change is logged without the forced flag.
        downloadEventLogger.logDownloadLocalStateChange(
            downloadId,
            "scheduled",
            "queued"
        )

        logger.debug("setting scheduled download $downloadId as active")
        return state.nextAction(
            downloadStore.update(
                downloadId,
                updateActions.updateDownloadState("active")
            )
        )
    }

    companion object {
        /**
         * The check fails only below this percentage and when not charging, so 30% while charging
         * passes.
         */
        private const val BATTERY_MIN: Int = 40

        // two hours in milliseconds
        private const val MAX_HOURS_RANGE = 7200000
    }
}
