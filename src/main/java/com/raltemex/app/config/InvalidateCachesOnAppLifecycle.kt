/*
 * Ties session clean-up to app transitions. Going to background resets the PIN requirement unless
 * picture-in-picture is enabled. Each return to foreground subscribes to session changes, and
 * whenever the session turns into a no-access-token state, it clears the HTTP cache, cookies and
 * PIN requirement in parallel on bg3. In that case it tracks sign-out only for anonymity cause 2.
 * The subscription is handed to the base class through addDisposable.
 */
package com.raltemex.app.config

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.client.HttpCacheEvictor
import com.raltemex.lib.webview.CookieHandler
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.PictureInPictureMode
import com.raltemex.app.feature.auth.SignInAnalytics
import com.raltemex.lib.log.AppLogger

import io.reactivex.rxjava3.core.Flowable

import java.io.IOException

class InvalidateCachesOnAppLifecycle(
    private val userSessionStore: UserSessionStore,
    private val httpCache: HttpCacheEvictor,
    private val cookieHandler: CookieHandler,
    private val schedulers: AppSchedulers,
    private val pictureInPictureMode: PictureInPictureMode,
    private val analytics: SignInAnalytics
) : BaseDisposablePlugin() {

    private val logger = AppLogger("InvalidateCachesOnAppLifecycle")

    override fun start() {
        super.start()

        if (!pictureInPictureMode.isEnabled) {
            userSessionStore.resetPinRequirement()
        }
    }

    override fun cameFromBackground() {

        // This Flowable is cold: it is built once and resubscribed on every switchMap trigger, so
        // all three clears run again each time. Only the eviction branch retries and swallows its
        // error. A cookie or PIN failure errors the merged stream, reaches the error handler below
        // and ends the subscription.
        val invalidateCache = Flowable.merge(
            listOf(

                // Clear cache
                Flowable.fromCallable(httpCache::evictCache)
                    .subscribeOn(schedulers.bg3())

                    // Retry up to three times on IO errors
                    .retry { count, ex ->
                        when (ex) {
                            is IOException -> count < 3
                            else -> false
                        }
                    }

                    // A failed cache eviction is ignored
                    .onErrorReturn { },

                // Clear cookies
                Flowable
                    .fromCallable(cookieHandler::removeAllCookies)
                    .subscribeOn(schedulers.bg3()),

                // Reset PIN requirement
                Flowable.fromCallable(userSessionStore::resetPinRequirement).subscribeOn(schedulers.bg3())
            )
        )

        // Retrieve the current session instance as a fallback.
        var currentSession: UserSession = userSessionStore.current
        // Example: session A has a token, then session B arrives with no token and cause 2. The
        // pair goes (false, x) to (true, 2), passes the filter, tracks sign-out with A and starts
        // invalidation. A later session with the same pair is dropped by the second
        // distinctUntilChanged. switchMap cancels a clean-up still running when a new logout
        // arrives.
        userSessionStore.onChange()
            .distinctUntilChanged()
            .doOnNext { if (!it.hasNoAccessToken()) currentSession = it }
            .map { Pair(it.hasNoAccessToken(), it.anonymityCause) }
            .distinctUntilChanged()
            .filter { it.first }
            .doOnNext {
                logger.debug("Invalidating caches user logged out")
                // Sign-out is tracked only for anonymity cause 2, with false as its
                // second argument.
                if (it.second == 2) {
                    analytics.trackUserSignedOut(currentSession, false)
                }
            }
            .switchMap { invalidateCache }
            .subscribe(
                {},
                { throwable ->
                    logger.errorWithThrowable("Failed to invalidate caches.", throwable)
                })
            .let(this::addDisposable)
    }
}
