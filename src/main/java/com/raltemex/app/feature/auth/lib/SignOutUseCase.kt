/*
 * Runs the repository logout on the bg3 scheduler and records a sign-out analytics event only when
 * logout reports true. It then delivers the result on the ui3 scheduler. signOutWithLogging
 * subscribes once, marked as a user action, and only logs the outcome.
 */
package com.raltemex.app.feature.auth.lib

import com.raltemex.app.data.AuthRepository
import com.raltemex.app.feature.auth.SignInAnalytics
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class SignOutUseCase(
    private val userDataManager: AuthRepository,
    private val userSessionStore: UserSessionStore,
    private val appSchedulers: AppSchedulers,
    private val analytics: SignInAnalytics
) {

    fun signOut(isUserAction: Boolean): Single<Boolean> {
        // Read when signOut is called, before the Single is subscribed, so analytics gets the
        // session present at call time rather than after logout.
        val currentSession = userSessionStore.getCurrent()
        return userDataManager.logout()
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.bg3())
            .doOnSuccess { deleted ->
                if (deleted) {
                    analytics.trackUserSignedOut(currentSession, isUserAction)
                }
            }
            .observeOn(appSchedulers.ui3())
    }

    /**
     * The caller owns the returned Disposable; true is logged as a successful logout and false as
     * already logged out.
     */
    fun signOutWithLogging(): Disposable = signOut(true).subscribe(
        { logger.info(if (it) "User logged out successfully" else "User already logged out") },
        { logger.errorWithThrowable("Error when logging out.", it) }
    )

    companion object {
        private val logger = AppLogger("SignOut")
    }
}
