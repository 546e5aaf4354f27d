/*
 * Logs Braze into the user of each session change that has both an access token and a user id. The
 * subscription is made when stop is called and is handed to addDisposable, so the base plugin can
 * dispose of it.
 */
package com.raltemex.app.config

import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.feature.braze.BrazeService
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

@StabilityInferred(parameters = 0)
class UpdateAppBoyOnSessionChange(
    private val userSessionStore: UserSessionStore,
    private val brazeService: BrazeService
) : BaseDisposablePlugin() {

    private val logger = AppLogger("UpdateAppBoyOnSessionChange")

    override fun stop() {
        // The filter guarantees userId is non-null, so the map's !! does not throw. An error is
        // logged, and as usual in RxJava it ends the stream, so later session changes are ignored.
        addDisposable(
                userSessionStore.onChange()
                        .filter { !it.hasNoAccessToken() && it.userId != null }
                        .map { it.userId!! }
                        .subscribe(
                                { newUserId ->
                                    brazeService.logIn(newUserId)
                                },
                                { e ->
                                    logger.errorWithThrowable(
                                            "Failed to read session in UpdateAppBoyOnSessionChange",
                                            e
                                    )
                                }
                        )
        )
    }
}
