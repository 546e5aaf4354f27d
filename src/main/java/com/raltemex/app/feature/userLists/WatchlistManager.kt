package com.raltemex.app.feature.userLists

import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.feature.userLists.lib.UserListRepository
import com.raltemex.app.feature.userLists.lib.UserlistSynchronizer
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Entry point for the Bookmarks (Watchlist) feature.
 * Manages adding, removing, and observing bookmark state for assets.
 */
class WatchlistManager(
    private val userlistDatabase: UserListRepository,
    private val synchronizeUserListModel: UserlistSynchronizer,
    private val showmaxApi: RepositoryApi,
    private val userSessionStore: UserSessionStore,
    private val appSchedulers: AppSchedulers,
    private val whosWatchingService: WhosWatchingService
) {
    private val logger = AppLogger("WatchlistUserlist")

    /** Add an asset to the bookmarks list. The database is updated before the server call. */
    fun addAsset(assetId: String) {
        // Only adding records profile usage; removing a bookmark does not.
        whosWatchingService.recordProfileUsage()

        // The local save runs first, so observers see the bookmark at once; the server call is
        // subscribed only after the save completes. If the save throws, the server call is skipped
        // and the error branch still runs deleteBookmark.
        val completable = Completable
            .fromAction { saveBookmark(assetId) }
            .andThen(showmaxApi.addToUserList(UserListTitle.BOOKMARKS, assetId))
            .subscribeOn(appSchedulers.bg3())

        // The Disposable is not kept, so this work always runs to completion once started.
        completable.subscribe(
            { doNothingOnAdd() },
            { throwable ->
                logger.errorWithThrowable("Adding asset $assetId to userlist ${UserListTitle.BOOKMARKS} failed", throwable)
                // Roll back local change if server call failed;
                deleteBookmark(assetId)
            }
        )
    }

    /** Remove an asset from the bookmarks list. The database is updated before the server call. */
    fun removeAsset(assetId: String) {
        // Prepare server call, schedule it to run on a background thread
        val completable = Completable
            .fromAction { deleteBookmark(assetId) }
            .andThen(showmaxApi.removeFromUserList(UserListTitle.BOOKMARKS, assetId))
            .subscribeOn(appSchedulers.bg3())

        // Run the server call
        completable.subscribe(
            { doNothingOnRemove() },
            { throwable ->
                logger.errorWithThrowable("Removing asset $assetId from userlist ${UserListTitle.BOOKMARKS} failed", throwable)

                // Roll back local change if server call failed;
                saveBookmark(assetId)
            }
        )
    }

    /**
     * Emits on every database change, so watchers see the early local write and any later
     * rollback.
     */
    fun observeBookmark(assetId: String): Flowable<Boolean> {
        return userlistDatabase.observeAssetInUserList(UserListTitle.BOOKMARKS, assetId)
            .subscribeOn(appSchedulers.sharedBg())
    }

    /**
     * Runs on the user lists executor. Failures are only logged, so callers never see them.
     */
    fun syncBookmarks() = AppExecutors.userLists().execute {
        try {
            synchronizeUserListModel.syncUserlist(UserListTitle.BOOKMARKS)
        } catch (e: Exception) {
            logger.errorWithThrowable("Watchlist sync failed", e)
        }
    }

    // Database use
    private fun saveBookmark(assetId: String) {
        // A missing user id is stored as an empty string; a bookmark has no video id, zero
        // progress and the current time.
        val userListEntry = UserListEntry(assetId, userSessionStore.current.userId ?: "", null, 0L, 0F, ShowmaxDate.dateNow, null)
        userlistDatabase.saveEntryIfNewer(userListEntry, UserListTitle.BOOKMARKS)
    }

    private fun deleteBookmark(assetId: String) {
        userlistDatabase.removeAssetFromList(assetId, UserListTitle.BOOKMARKS)
    }

    // RX callbacks
    private fun doNothingOnAdd() = Unit

    private fun doNothingOnRemove() = Unit
}
