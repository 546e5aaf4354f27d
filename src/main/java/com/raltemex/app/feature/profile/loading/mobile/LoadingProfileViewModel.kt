/*
 * Runs the profile switch once, when the view model is created from the fragment's arguments, and
 * reports the result back to the attached view. If the profile is not the current one, it fetches
 * a switch token and syncs that user. It then enters or leaves kids mode, and waits until at least
 * one second has passed since the start. Each step runs off the UI thread and the result is
 * delivered on the UI scheduler. loadingState remembers the outcome so a view attached later can
 * react to it.
 */
package com.raltemex.app.feature.profile.loading.mobile

import android.os.Bundle
import com.raltemex.app.data.AuthRepository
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

class LoadingProfileViewModel : ViewBoundViewModel<LoadingProfileView>() {
    private var loadingState: LoadingState = LoadingState.LOADING

    @Inject
    internal lateinit var appSchedulers: AppSchedulers

    @Inject
    internal lateinit var userDataManager: AuthRepository

    @Inject
    internal lateinit var syncUser: UserSyncManager

    @Inject
    internal lateinit var appSession: AppSession

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    @Inject
    internal lateinit var showmaxApi: RepositoryApi

    override fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(arguments, savedInstanceState)
        val user = LoadingProfileMobileFragment.getUserFromArguments(arguments)
        val isKidsInAdult = LoadingProfileMobileFragment.isKidsInAdult(arguments)
        // Determines both whether the token refresh runs and whether the subsession is reset on
        // success.
        val isCurrentUser = user.userId == userSessionStore.current.userId

        val startAt = System.nanoTime()
        // switches the token only when the profile is not the current one
        val refreshTokenSingle =
            if (isCurrentUser) Single.just(Unit) else {
                userDataManager.refreshSwitchToken(user.userId, null).flatMap { network ->
                    syncUser.syncUser(network.token!!, user.userId)
                }
            }

        refreshTokenSingle
            .flatMap {
                when {
                    // An isKid of null counts as not a kid here. Such a user fetches the rating
                    // groups and stores the adult-in-kids-mode rating on the session.
                    isKidsInAdult && user.isKid != true -> {
                        showmaxApi.getUserProfileAgeGroupsAndRatingsOld().doOnSuccess { result ->
                            userSessionStore.setCurrentUserToKidsMode(result.adultInKidsModeRating)
                        }
                    }
                    // Otherwise, a session that still holds an adult-in-kids-mode rating has it
                    // cleared, so the switch leaves kids mode.
                    userSessionStore.current.hasAdultInKidsModeRating() -> {
                        userSessionStore.unSetCurrentUserFromKidsMode()
                        Single.just(Unit)
                    }
                    else -> Single.just(Unit)
                }
            }.flatMap {
                // For example, if the earlier steps took 300 ms, the timer waits the remaining 700
                // ms; if they took 1.2 s, the result goes on at once.
                val alreadyDelayed = System.nanoTime() - startAt
                when {
                    // we want to let the loading just show for at least defined time
                    alreadyDelayed < pollIntervalNanos ->
                        Single.timer(pollIntervalNanos - alreadyDelayed, TimeUnit.NANOSECONDS)
                    else -> Single.just(Unit)
                }
            }
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribe({
                // Recorded so that a view attaching after completion is finished in
                // onViewAttached.
                loadingState = LoadingState.FINISHED
                if (!isCurrentUser) {
                    // Only an actual profile change resets the subsession; reloading the current
                    // profile keeps it.
                    appSession.resetSubsession()
                }
                view?.showErrorCode(-1)
            }, { throwable ->
                logger.errorWithThrowable("failed to loading profile", throwable)
                // onViewAttached ignores this state, so the error is shown only to the view
                // attached when it happened.
                loadingState = LoadingState.ERROR
                view?.showError(throwable)
            })
    }

    override fun onViewAttached(view: LoadingProfileView) {
        super.onViewAttached(view)
        when (loadingState) {
            LoadingState.FINISHED -> {
                view.finish()
            }
            LoadingState.LOADING, LoadingState.ERROR -> Unit
        }
    }

    enum class LoadingState {
        LOADING,
        FINISHED,
        ERROR
    }

    companion object {
        private val logger = AppLogger("LoadingProfileViewModel")
        /**
         * Minimum time the loading screen stays up, kept in nanoseconds to match System.nanoTime.
         */
        private val pollIntervalNanos = TimeUnit.SECONDS.toNanos(1)
    }
}
