/*
 * Downloads a user list from the server page by page and stores it locally in one write. Each
 * request blocks the calling thread, which is why callers run it on an executor. Pages are
 * collected in memory first. Recently watched is inserted and then records a sync time, while
 * every other list replaces its stored entries.
 */
package com.raltemex.app.feature.userLists.lib

import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.app.feature.userLists.lib.pojo.internal.UserlistPage
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class UserlistSynchronizer(
    private val userlistDatabase: UserListRepository,
    private val recentlyWatchedSyncTime: RecentlyWatchedSyncStore,
    private val userSessionStore: UserSessionStore,
    private val showmaxApi: RepositoryApi,
    private val leanbackDetector: UserLeanbackDetector
) {

    fun syncUserlist(userListTitle: UserListTitle) {
        // With no signed-in user id, the method returns before any network or database work.
        val userId = userSessionStore.current.userId ?: return
        val pages = mutableListOf<UserlistPage>()
        var syncOffset = 0
        var isAnotherPageRequired: Boolean

        do {
            // The leanback flag is only ever true for recently watched.
            val query = showmaxApi.getUserList(userListTitle, syncOffset, SYNC_BATCH_SIZE, leanbackDetector.isLeanback() && userListTitle == UserListTitle.RECENTLY_WATCHED).blockingGet()

            val entries = query.entries.map { entry ->
                UserListEntry(
                    entry.assetId,
                    userId,
                    entry.videoId,
                    entry.progressValue,
                    entry.progressPercentValue,
                    entry.updatedAt,
                    EventSchedule.fromUserlistEntry(entry)?.eventAssetType
                )
            }

            val userlistPage = UserlistPage(query.title, entries, query.total, query.remaining)

            pages.add(userlistPage)

            // The next offset is the number of entries already sent. For example, total 75 and
            // remaining 45 gives offset 30, then remaining 15 gives offset 60, and remaining 0
            // ends the loop.
            syncOffset = userlistPage.total - userlistPage.remaining
            isAnotherPageRequired = userlistPage.remaining > 0 // Do we need to get more entries from BE
            if (userListTitle == UserListTitle.RECENTLY_WATCHED) {
                // An empty page yields 0 millis, which stops paging for recently watched.
                val millis = userlistPage.entries.lastOrNull()?.updatedAt?.time ?: 0L
                isAnotherPageRequired =
                    isAnotherPageRequired && recentlyWatchedSyncTime.getSyncTime() < millis // Is the last entry newer than the last sync
            }
        } while (isAnotherPageRequired)

        // Other lists replace all stored entries, while recently watched only inserts the fetched
        // pages.
        if (userListTitle != UserListTitle.RECENTLY_WATCHED) {
            userlistDatabase.replaceEntries(pages, userListTitle)
        } else {
            userlistDatabase.insertEntries(pages, userListTitle)
        }

        // Set after every successful sync of recently watched.
        if (userListTitle == UserListTitle.RECENTLY_WATCHED) {
            // This is reached only if no request or write threw, so a failed sync leaves the
            // previous sync time in place.
            recentlyWatchedSyncTime.setSyncTime(ShowmaxDate.now)
        }
    }

    companion object {
        /**
         * The number of entries requested per page.
         */
        private const val SYNC_BATCH_SIZE = 30
    }
}
