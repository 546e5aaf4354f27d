/*
 * Runs the in-app flexible update flow. checkForUpdate filters out users who declined within the
 * last day, kid or adult-rated profiles and checks already in progress. It then asks the update
 * manager for update info and either shows the install snackbar for an already-downloaded update
 * or starts a flexible flow. A registered install-state listener reacts to the download finishing,
 * and task callbacks handle decline and failure. The shared updateInProgress flag is set when a
 * check starts and cleared on every finishing path, so a new check can run afterwards.
 */
package com.raltemex.app.feature.appupdate

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.raltemex.app.R
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.app.AppTransitionState
import com.raltemex.lib.rx.app.RxAppEvents

class AppUpdateService(
    private val userDeclinedUpdate: UpdateDeclineStore,
    private val analytics: AnalyticsTracker2,
    private val rxAppEvents: RxAppEvents,
    private val userSessionStore: UserSessionStore
) {

    companion object {
        private val logger = AppLogger("AppUpdateService")
    }

    /**
     * Blocks repeated calls from starting a second check or flow while one is pending; cleared on
     * success, decline, failure or a terminal install state.
     */
    private var updateInProgress = false

    fun checkForUpdate(activity: Activity) {

        val wasUpdateDeclinedRecently =
            userDeclinedUpdate.wasDeclinedRecently()

        val userIsKidOrAdultRated = userSessionStore.getCurrent().isKidOrAdultRated()

        // Set before the async request so that a call made while the request is still pending is
        // ignored.
        if (!wasUpdateDeclinedRecently && !userIsKidOrAdultRated && !updateInProgress) {
            updateInProgress = true
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            appUpdateManager.appUpdateInfo
                .addOnFailureListener { exception ->
                    logger.debugWithThrowable("update info task failed", exception)
                    updateInProgress = false
                }
                .addOnSuccessListener { appUpdateInfo ->

                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar(activity, appUpdateManager)
                        updateInProgress = false
                        return@addOnSuccessListener
                    }

                    // Unknown staleness counts as old enough
                    val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                    // For example, 6 days stale gives false, while 7 days or an unknown (null)
                    // value gives true.
                    val enoughDays = stalenessDays == null || stalenessDays >= 7
                    val isFlexibleType =
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    // All three conditions must hold; otherwise the flag is cleared and nothing is
                    // shown.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        enoughDays &&
                        isFlexibleType
                    ) {
                        logger
                            .debug("AppUpdateStart installStatus: " + appUpdateInfo.installStatus())
                        trackScreenEvent(activity, "AppUpdateStart")
                        startUpdateFlow(appUpdateManager, appUpdateInfo, activity)
                    } else {
                        updateInProgress = false
                    }
                }
        }
    }

    private fun trackScreenEvent(activity: Activity, action: String) {
        analytics.trackScreenBehavior(activity.javaClass.simpleName, action)
    }

    /**
     * Shows an indefinite snackbar whose action installs the downloaded update via completeUpdate.
     */
    private fun showUpdateSnackbar(activity: Activity, appUpdateManager: AppUpdateManager) {
        trackScreenEvent(activity, "AppUpdateDisplayPrompt")
        val rootView = activity.window.decorView.rootView
        // Falls back to the root view when the content view is not found.
        val contentView = rootView.findViewById<View>(android.R.id.content) ?: rootView
        val bottomNavigationContainer = activity.findViewById<View?>(R.id.bottomNavigationContainer)
        // Prefers the bottom navigation container so the snackbar is placed relative to it.
        val snackbarAnchorView = bottomNavigationContainer ?: contentView
        val snackbar = Snackbar.make(
            snackbarAnchorView,
            activity.getString(R.string.showmax_update_complete),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(activity.getString(R.string.showmax_update_install)) {
            trackScreenEvent(activity, "AppUpdateInstall")
            appUpdateManager.completeUpdate()
        }
        // The cast requires the snackbar view's layout params to be
        // CoordinatorLayout.LayoutParams, and it runs only when the navigation container exists.
        // The snackbar is then anchored above that container and centred horizontally.
        if (bottomNavigationContainer != null) {
            val layoutParams = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.anchorId = R.id.bottomNavigationContainer
            layoutParams.anchorGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            snackbar.view.layoutParams = layoutParams
        }
        snackbar.show()
    }

    private fun startUpdateFlow(
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        activity: Activity
    ) {
        val listener: InstallStateUpdatedListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                onInstallStateChanged(activity, appUpdateManager, state)
                when (state.installStatus()) {
                    // These are the terminal states, so the listener removes itself and does not
                    // receive later updates.
                    InstallStatus.DOWNLOADED, InstallStatus.CANCELED, InstallStatus.FAILED ->
                        appUpdateManager.unregisterListener(this)
                }
            }
        }
        // The listener is registered before the flow starts, so it is in place for the first
        // install-state updates.
        appUpdateManager.registerListener(listener)

        val activityForResultTask =
            appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                activity,
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        // Any other result code leaves the listener registered and the flag set until the
        // install-state listener reports a terminal state.
        activityForResultTask
            .addOnSuccessListener { resultCode: Int? ->
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        trackScreenEvent(activity, "AppUpdateDeclined")
                        // Recording the decline makes wasDeclinedRecently return true for about
                        // the next day, which suppresses further checks.
                        userDeclinedUpdate.saveDeclineTimestamp()
                        appUpdateManager.unregisterListener(listener)
                        updateInProgress = false
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        appUpdateManager.unregisterListener(listener)
                        logger.warn("App update flow failed either during the user confirmation, the download, or the installation")
                        updateInProgress = false
                    }
                }
            }
            .addOnFailureListener { exception ->
                logger.warnWithThrowable("Update check failed", exception)
                updateInProgress = false
                appUpdateManager.unregisterListener(listener)
            }
    }

    /**
     * Handles install-state updates. Only DOWNLOADED, UNKNOWN, CANCELED and FAILED are acted on,
     * and other statuses fall through with no effect.
     */
    private fun onInstallStateChanged(
        activity: Activity,
        appUpdateManager: AppUpdateManager,
        state: InstallState
    ) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // In the foreground the user is offered the install snackbar; in any other
                // transition state the update is installed at once.
                when (rxAppEvents.appTransitionCurrentState()) {
                    AppTransitionState.FOREGROUND -> {
                        showUpdateSnackbar(activity, appUpdateManager)
                    }
                    else -> {
                        appUpdateManager.completeUpdate()
                    }
                }
                updateInProgress = false
            }

            // Logs only, so the flag stays set.
            InstallStatus.UNKNOWN -> {
                logger.warn("Install status " + state.installStatus())
            }

            InstallStatus.CANCELED, InstallStatus.FAILED -> {
                logger.warn("Install status " + state.installStatus())
                updateInProgress = false
            }
        }
    }
}
