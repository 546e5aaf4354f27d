/*
 * Runs a Governor assignment sync on two kinds of event: each new sub-session, and each
 * user-session change that goes from having no access token to having one. Both streams switch to
 * the sync3 scheduler before syncing. Because flatMapSingle is used, a new sync can start while an
 * earlier one is still running. Failures are only logged.
 */
package com.raltemex.app.config

import android.annotation.SuppressLint
import android.app.Application
import com.raltemex.lib.analytics.governor.GovernorService
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * A plugin that syncs Governor assignments on a new sub-session and after sign in/sign up.
 */
class GovernorPlugin(
    private val appSession: AppSession,
    private val governorService: GovernorService,
    private val userSessionStore: UserSessionStore,
    private val schedulers: AppSchedulers
) : AppPlugin() {

    @SuppressLint("CheckResult")
    override fun onCreate(app: Application) {
        super.onCreate(app)

        appSession.onNewSubsessionStarted()
            .observeOn(schedulers.sync3())
            .flatMapSingle { governorService.run() }
            .subscribeBy(onError = {
                logger.errorWithThrowable("Assignment sync based on new sub-session failed", it)
            })

        userSessionStore.onChangeStartWithCurrent()
            .observeOn(schedulers.sync3())
            .buffer(2, 1)
            .filter { it.size >= 2 } // drop an incomplete trailing buffer
            .filter { beforeAndAfterState -> // is user signed in
                val before = beforeAndAfterState[0]
                val after = beforeAndAfterState[1]
                // Passes only the change from no token to a token, i.e. sign in or sign up. Sign
                // out, or a change where both states already hold a token, is skipped.
                !after.hasNoAccessToken() && before.hasNoAccessToken()
            }
            .flatMapSingle { governorService.run() }
            .subscribeBy(onError = {
                logger.errorWithThrowable("Assignment sync based sign in/sign up failed", it)
            })
    }

    private companion object {
        val logger = AppLogger("GovernorPlugin")
    }
}
