/*
 * Decides whether the user may play, play a trailer or download an asset. If not, it obtains an
 * authenticated session and then an upgrade before granting access. requestAccess checks the
 * stored session first, then the session from RxAuthenticator, and only then launches the upgrade
 * flow. The returned Single emits Allowed or fails, for example with OnCanceledException when the
 * upgrade screen does not return RESULT_OK.
 */
package com.raltemex.app.feature.auth

import android.app.Activity
import com.raltemex.app.feature.detail.ui.mobile.dialog.OnCanceledException
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.rxactivityresult.RxActivityResult
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

open class PlaybackGate(
    private val upgradeIntentFactory: UpgradeIntentFactory,
    private val userSessionStore: UserSessionStore,
    private val rxAuthenticator: RxAuthenticator,
    private val syncUser: UserSyncManager,
    private val schedulers: AppSchedulers,
    private val rxAlertDialogFactory: RxAlertDialog.Factory,
    private val userLeanbackDetector: UserLeanbackDetector
) {

    object Allowed

    enum class PlaybackAction {
        PLAY,
        PLAY_TRAILER,
        DOWNLOAD,
    }

    /**
     * Trailers are always allowed. PLAY needs the network to accept the session's subscription
     * status, and DOWNLOAD also needs a downloadable network and a paid subscription.
     */
    private fun isActionAllowed(action: PlaybackAction, network: AssetNetwork, userSession: UserSession): Boolean {
        return when (action) {
            PlaybackAction.PLAY_TRAILER -> true
            PlaybackAction.PLAY -> {
                network.hasSubscriptionStatus(userSession.subscriptionStatus)
            }
            PlaybackAction.DOWNLOAD -> {
                network.hasSubscriptionStatus(userSession.subscriptionStatus) && network.canDownload() && userSession.isPaidSubscription()
            }
        }
    }


    //start upgrade flow for given asset network
    private fun createUpgradeFlow(activity: Activity, network: AssetNetwork): Single<Allowed> {
        val upgradeIntent = upgradeIntentFactory.buildUpgradeIntent(
            activity,
            "insufficient_subscription_status",
            network.validSubscriptionStatuses
        )
        // Any result other than RESULT_OK becomes an error; on success the user is synced on bg3
        // to refresh the session.
        return RxActivityResult.create(activity).launch(upgradeIntent)
            .flatMap { activityResult ->
                if (activityResult.resultCode != Activity.RESULT_OK) {
                    Single.error<UserSession>(OnCanceledException("upgrade subs"))
                } else {
                    syncUser.syncCurrentUser().subscribeOn(schedulers.bg3())
                }
            }.flatMap(ImmediateAllow)
    }

    open fun requestAccess(
        activity: Activity,
        asset: AssetNetwork,
        action: PlaybackAction
    ): Single<Allowed> {
        return if (isActionAllowed(action, asset, userSessionStore.current)) {
            Single.just(Allowed)
        } else {
            rxAuthenticator.getAuthenticatedSession(activity, false)
                .flatMap { userSession ->
                    if (isActionAllowed(action, asset, userSession)) {
                        Single.just(Allowed)
                    } else {
                        createUpgradeFlow(activity, asset)
                    }
                }
        }
    }

    /**
     * Ignores the session it receives and always emits Allowed.
     */
    object ImmediateAllow : (UserSession) -> SingleSource<PlaybackGate.Allowed> {
        override fun invoke(userSession: UserSession): SingleSource<Allowed> = Single.just(Allowed)
    }
}
