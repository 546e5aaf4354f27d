/*
 * Holds one pending access token and, when asked, logs it out on the server in the background
 * unless it is the current session's own token. savePendingMasterAccessToken stores the token.
 * logoutMasterAccessToken sends the logout request without waiting for it, and clears the field
 * either way.
 */
package com.raltemex.app.feature.profile.password

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers

class MasterAccessTokenRepository(
    private val showmaxApi: RepositoryApi,
    private val userSessionStore: UserSessionStore,
    private val appSchedulers: AppSchedulers
) {

    /** Token to be logged out by [logoutMasterAccessToken] unless it is the current session's token. */
    var masterAccessToken: String? = null

    fun savePendingMasterAccessToken(masterAccessToken: String) {
        this.masterAccessToken = masterAccessToken
    }

    fun logoutMasterAccessToken() {
        // This check stops the live session from being logged out by its own token. A null pending
        // token also sends nothing, because the let below is skipped.
        if (userSessionStore.current.accessToken != masterAccessToken) {
            masterAccessToken?.let {
                // The request is fire-and-forget: success is ignored and failure is only logged at
                // debug level.
                showmaxApi.logout(it)
                    .subscribeOn(appSchedulers.bg3())
                    .subscribe(
                        { },
                        { throwable -> logger.debugWithThrowable("failed to logout token", throwable) }
                    )
            }
        }
        // The field is cleared on every call, whether or not a request went out, so a repeated
        // call sends nothing.
        masterAccessToken = null
    }

    companion object {
        private val logger = AppLogger("MasterAccessTokenRepository")
    }
}
