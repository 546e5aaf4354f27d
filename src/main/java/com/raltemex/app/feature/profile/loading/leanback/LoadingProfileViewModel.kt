/*
 * Runs a single Rx chain in onCreate: a token refresh and user sync when the profile belongs to
 * another user, then the kids-mode step, then a padding delay, all subscribed on a background
 * scheduler with results observed on the UI scheduler. The outcome is stored in state and error so
 * that onViewAttached can replay it to a view that attaches after the chain completes. Arguments
 * are read through the fragment's Bundle extensions, so they must have been built by the
 * fragment's create.
 */
package com.raltemex.app.feature.profile.loading.leanback

import android.os.Bundle
import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment.Factory.isKidsInAdult
import com.raltemex.app.feature.profile.loading.leanback.LoadingProfileLeanbackFragment.Factory.userProfile
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Switches to the selected profile (refreshing the switch token and syncing the user when needed),
 * applies or clears the kids mode and reports the result to the view.
 */
class LoadingProfileViewModel : ViewBoundViewModel<LoadingProfileView>() {

    companion object {

        private val LOG = AppLogger("LoadingProfileLeanbackViewModel")
        /**
         * One second expressed in nanoseconds (1_000_000_000), the minimum time the loading step
         * lasts.
         */
        private val TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(1)
    }

    @Inject
    lateinit var userDataManager: AuthRepository
    @Inject
    lateinit var appSchedulers: AppSchedulers
    @Inject
    lateinit var syncUser: UserSyncManager
    @Inject
    lateinit var userSessionStore: UserSessionStore
    @Inject
    lateinit var showmaxApi: RepositoryApi
    @Inject
    lateinit var appSession: AppSession

    /**
     * Starts as LOADING and is changed once by the subscription's success or error branch;
     * onViewAttached reads it.
     */
    private var state = LoadingState.LOADING
    private var error: Throwable? = null

    enum class LoadingState {
        LOADING,
        FINISHED,
        ERROR
    }

    override fun onCreate(args: Bundle?, savedState: Bundle?) {
        super.onCreate(args, savedState)

        val profile = args.userProfile
        val isKidsInAdult = args.isKidsInAdult
        // Comparing user ids decides whether a switch is needed; picking the already-current user
        // skips the token refresh, the sync and the subsession reset.
        val isCurrentUser = profile.userId == userSessionStore.current.userId
        val startNanos = System.nanoTime()
        (if (isCurrentUser) {
            // there's no need to create new token, we are still going with current user
            Single.just(Unit)
        } else {
            userDataManager
                .refreshSwitchToken(profile.userId, null)
                .flatMap {
                    // The !! throws if the refreshed token is null, and that exception reaches the
                    // subscription's error branch.
                    syncUser.syncUser(it.token!!, profile.userId)
                }
        })
            .flatMap {
                // Kids mode is applied only when kids-in-adult is requested for a profile not
                // already marked as a kid, with a null isKid counting as not a kid; the fetched
                // rating is stored as the current user's kids-mode rating.
                if (isKidsInAdult && !(profile.isKid == true)) {
                    showmaxApi
                        .getUserProfileAgeGroupsAndRatingsOld()
                        .doOnSuccess { ratings ->
                            userSessionStore.setCurrentUserToKidsMode(ratings.adultInKidsModeRating)
                        }
                } else {
                    // switching from kids in adult to adult
                    if (userSessionStore.current.hasAdultInKidsModeRating()) {
                        // Clears any leftover adult-in-kids-mode rating from the current session.
                        userSessionStore.unSetCurrentUserFromKidsMode()
                    }
                    Single.just(Unit)
                }
            }
            .flatMap {
                // Pads the total to at least one second: if the steps above took 300 ms, the timer
                // waits the remaining 700 ms, and past one second the chain continues at once.
                val elapsedNanos = System.nanoTime() - startNanos
                if (elapsedNanos < TIMEOUT_NANOS) {
                    // keep loading for at least TIMEOUT_NANOS
                    Single.timer(TIMEOUT_NANOS - elapsedNanos, TimeUnit.NANOSECONDS)
                } else {
                    Single.just(Unit)
                }
            }
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribe(
                {
                    // On success the subsession is reset only when the user actually changed.
                    state = LoadingState.FINISHED
                    if (!isCurrentUser) {
                        appSession.resetSubsession()
                    }
                    view?.apply { showErrorCode(-1) }
                },
                {
                    // State and error are saved so that a view attached later still receives the
                    // failure through onViewAttached.
                    LOG.errorWithThrowable("failed to loading profile", it)
                    state = LoadingState.ERROR
                    error = it
                    view?.showError(it)
                }
            )
    }

    override fun onViewAttached(view: LoadingProfileView) {
        super.onViewAttached(view)
        if (state == LoadingState.FINISHED) {
            // loading may finish before the view gets attached
            view.finish()
        } else if (state == LoadingState.ERROR) {
            error?.let { view.showError(it) }
        }
    }
}
