/*
 * Keeps watch progress for the recently-watched list in the local database and reads it back per
 * asset. recordWatch writes an entry on a bg3 worker, while observeEntry and fetchEntry read the
 * stored row and fill in defaults when none exists: the requested asset id, empty user and video
 * ids, zero progress and the current time. syncRecentlyWatched passes the list to
 * UserlistSynchronizer on the user-lists executor.
 */
package com.raltemex.app.feature.userLists.lib

import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.database.userlist.UserListEntryEntity
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.rx.scheduler.AppExecutors
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class RecentlyWatchedModel(
    private val userlistDatabase: UserListRepository,
    private val synchronizeUserListModel: UserlistSynchronizer,
    private val userSessionStore: UserSessionStore,
    private val appSchedulers: AppSchedulers
) {
    // Persists the watch progress of an asset into the local database
    fun recordWatch(assetId: String, videoId: String, progress: Long, progressPercent: Float) {
        // A fresh worker is made for each call and disposed at the end of its own task, so it is
        // released after the save whether it succeeded or not.
        val worker = appSchedulers.bg3().createWorker()
        worker.schedule {
            try {
                // A session without a user id stores an empty string as the user id.
                val userListEntry = UserListEntry(assetId, userSessionStore.current.userId ?: "", videoId, progress, progressPercent, ShowmaxDate.dateNow, null)
                userlistDatabase.saveEntryIfNewer(userListEntry, UserListTitle.RECENTLY_WATCHED)
            } catch (e: Exception) {
                // Failures are only logged, so the caller never learns that a save failed.
                logger.errorWithThrowable("Userlist entry persist failed", e)
            }
            worker.dispose()
        }
    }

    // Observing the persisted entry single record for given asset id
    fun observeEntry(assetId: String): Flowable<UserListEntry> {
        // Each emitted row list is reduced to one entry. distinctUntilChanged then drops an entry
        // that equals the one before it.
        return userlistDatabase.observeEntityRows(UserListTitle.RECENTLY_WATCHED, assetId)
            .map(EntryMapper(assetId))
            .distinctUntilChanged()
    }

    fun fetchEntry(assetId: String): Single<UserListEntry> = Single
        .fromCallable {
            val entry = userlistDatabase.findEntry(UserListTitle.RECENTLY_WATCHED, assetId)

            // The default date is taken at call time, so two fetches for a missing row return
            // different updatedAt values.
            UserListEntry(
                entry?.assetId ?: assetId,
                entry?.userId ?: "",
                entry?.videoId ?: "",
                entry?.progress ?: 0L,
                entry?.progressPercent ?: 0F,
                entry?.updatedAt ?: Date(),
                entry?.eventAssetType
            )
        }
        .subscribeOn(appSchedulers.bg3())

    /**
     * Exceptions from the blocking sync are logged here because nothing else on this executor
     * would receive them.
     */
    fun syncRecentlyWatched() = AppExecutors.userLists().execute {
        try {
            synchronizeUserListModel.syncUserlist(UserListTitle.RECENTLY_WATCHED)
        } catch (e: Exception) {
            logger.errorWithThrowable("Userlist sync failed", e)
        }
    }

    /**
     * Only the first row is used; any further rows for the same asset are ignored.
     */
    private class EntryMapper(private val assetId: String) : Function<List<UserListEntryEntity>, UserListEntry> {
        override fun apply(list: List<UserListEntryEntity>): UserListEntry {
            val firstEntry = list.firstOrNull()
            return UserListEntry(
                firstEntry?.assetId ?: assetId,
                firstEntry?.userId ?: "",
                firstEntry?.videoId ?: "",
                firstEntry?.progress ?: 0L,
                firstEntry?.progressPercent?.toFloat() ?: 0F,
                firstEntry?.updatedAt ?: Date(),
                firstEntry?.eventAssetType
            )
        }
    }

    /**
     * The logger is held in the companion, so one instance serves every RecentlyWatchedModel.
     */
    companion object {
        private val logger = AppLogger("RecentlyWatched")
    }
}
