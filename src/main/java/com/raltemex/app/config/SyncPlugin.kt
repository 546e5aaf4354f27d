/*
 * Syncs user data when the app is created. User, preflight and UI config sync run in parallel,
 * then recently watched, bookmarks and downloads sync. That whole chain runs again on each
 * foreground connectivity event after the first. The first pass also subscribes to user session
 * changes. Each distinct session re-syncs UI config, then lists, cast state, downloads and
 * preflight. The syncStarted flag keeps that subscription to one, however many times the chain
 * repeats.
 */
package com.raltemex.app.config

import android.app.Application
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.feature.cast.lib.CastService
import com.raltemex.app.feature.preflight.lib.Preflight
import com.raltemex.app.feature.uiFragments.leanback.myHome.BlacklistUserListController
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plugin that syncs user data when the app starts and again on foreground connectivity events.
 */
class SyncPlugin(
    private val syncUser: UserSyncManager,
    private val preflight: Preflight,
    private val schedulers: AppSchedulers,
    private val rxAppEvents: RxAppEvents,
    private val recentlyWatched: RecentlyWatchedModel,
    private val watchlistUserList: WatchlistManager,
    private val blacklistUserList: BlacklistUserListController,
    private val downloadsToolkit: DownloadsToolkit,
    private val uiConfigService: UiConfigService,
    private val userSessionStore: UserSessionStore,
    private val castService: CastService
) : AppPlugin() {

    /**
     * getAndSet returns the old value, so only the first runSync call sees false.
     */
    private val syncStarted = AtomicBoolean(false)

    /**
     * Runs the repeatable part of the sync.
     */
    private fun runSync() {
        // only call observeUserSession the initial sync
        if (!syncStarted.getAndSet(true)) {
            // Later repeats skip this, so the session observer is never subscribed twice.
            observeUserSession()
        }

        // These three run on every repeat, and only after the initial merge completes.
        recentlyWatched.syncRecentlyWatched()
        watchlistUserList.syncBookmarks()
        downloadsToolkit.genericApi().syncAll()
    }

    /**
     * merge subscribes to all three at once and completes when all three complete. A user sync
     * failure is replaced with an empty session, so it cannot fail the merge. A preflight or UI
     * config error still fails it.
     */
    private fun createInitialSync(): Completable = Completable.merge(
        listOf(
            syncUser.syncCurrentUser()
                .subscribeOn(schedulers.sync3())
                .onErrorReturn { UserSession.create() }
                .ignoreElement(),
            preflight.sync(),
            uiConfigService.sync()
        )
    ).subscribeOn(schedulers.sync3())

    /**
     * Because the chain is wrapped in defer, each repeat builds a fresh initial sync.
     * onErrorReturn turns a failed run into a normal completion, so repeatWhen keeps waiting for
     * events.
     */
    override fun onCreate(app: Application) {
        super.onCreate(app)

        // run the initial sync, then repeat it on foreground connectivity events;
        // errors of a sync run are ignored
        Completable.defer { createInitialSync() }
            .observeOn(schedulers.sync3())
            .toSingle { runSync() }
            .onErrorReturn { }
            .repeatWhen {
                // The first event is dropped. With events e1, e2 and e3, the chain runs once at
                // start and again after e2 and after e3.
                rxAppEvents
                    .foregroundConnectivityEvents()
                    .skip(1)
                    .observeOn(schedulers.sync3())
            }
            .subscribeOn(schedulers.sync3())
            .subscribe({}, { error ->
                LOG.errorWithThrowable("failed to repeat sync", error)
            })
    }

    /**
     * distinctUntilChanged ignores a session equal to the previous one. Each new session starts
     * its own subscription, which is never disposed here. The outer subscriber ignores errors.
     */
    private fun observeUserSession() {
        userSessionStore
            .onChange()
            .distinctUntilChanged()
            .observeOn(schedulers.sync3())
            .map {
                // If the UI config sync fails, the error is logged in doOnError and again in the
                // inner subscriber, and the block below does not run for that session.
                Completable.defer {
                    Completable.merge(
                        listOf(uiConfigService.sync())
                    )
                        .subscribeOn(schedulers.sync3())
                        .doOnError { error -> LOG.errorWithThrowable("error user sync", error) }
                }
                    .observeOn(schedulers.sync3())
                    .toSingle {
                        // These run in order, only after the UI config sync has completed.
                        recentlyWatched.syncRecentlyWatched()
                        watchlistUserList.syncBookmarks()
                        castService.handleUserChanges()
                        downloadsToolkit.genericApi().syncAll()
                        preflight.run()
                    }
                    .subscribeOn(schedulers.sync3())
                    .subscribe({}, { error -> LOG.errorWithThrowable("error user sync", error) })
            }
            .subscribeOn(schedulers.sync3())
            .subscribe({}, {})
    }

    companion object {
        /**
         * The log tag is the simple class name, "SyncPlugin".
         */
        private val LOG = AppLogger(SyncPlugin::class.java.simpleName)
    }
}
