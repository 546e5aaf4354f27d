/*
 * Wraps a user-data fetch service in three entry points. syncCurrentUser and syncUser return the
 * fetch as a Single for the caller to subscribe to, one with null credentials and one with an
 * explicit token and user id. startSync subscribes itself, ignores the session on success and only
 * logs failures through the shared logger.
 */
package com.raltemex.app.feature.user.lib

import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession
import io.reactivex.rxjava3.core.Single

/**
 * A user session synchronization.
 */
class UserSyncManager(
    private val syncUserDataService: SyncUserDataService
) {

    private companion object {
        val log = AppLogger("SyncUser")
    }

    /**
     * Fetch personal information.
     */

    fun syncCurrentUser(): Single<UserSession> {
       return syncUserDataService.fetchUserData(null, null)
    }

    fun syncUser(accessToken: String, userId: String): Single<UserSession> {
        return syncUserDataService.fetchUserData(accessToken, userId)
    }

    fun startSync() {
        // The returned Disposable is not kept, so this fetch cannot be cancelled from here once
        // started.
        syncUserDataService.fetchUserData(null, null).subscribe(
            SyncUserSuccessHandler,
            SyncUserErrorHandler
        )
    }

    private object SyncUserSuccessHandler : (UserSession) -> Unit {
        override fun invoke(userSession: UserSession) {
            // do nothing, success
        }
    }

    private object SyncUserErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            log.errorWithThrowable("fetching user data, error:", error)
        }
    }
}
