/*
 * Supplies a leanback "my list" screen with up to four paged poster rows, each built from one user
 * list. onCreate reads whether sports are enabled and starts syncing the lists, so it has to run
 * before loadRows, which depends on that flag. loadRows creates one paging source per list and
 * wraps each source in a Pager cached in viewModelScope. It then gives the view a flow that turns
 * each UserlistEntry into PosterData. Each source's callback clears a pending flag, and the view
 * restores focus once every required row has reported. onCleared invalidates the sources still
 * held.
 */
package com.raltemex.app.feature.myList.ui.leanback

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterMode
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.feature.userLists.UserlistPagingSource
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.pojo.userlists.UserlistEntry
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyListLeanbackViewModel(
    private val dataSourceFactory: UserlistPagingSource.UserlistPagingSourceFactory,
    private val watchlistUserList: WatchlistManager,
    private val recentlyWatched: RecentlyWatchedModel,
    private val eventsUserList: SportEventsUserlistManager,
    private val uiConfigService: UiConfigService
) : ViewBoundViewModel<MyListLeanbackView>(), ViewMarker {

    /**
     * Each field holds the latest source for its row, so the Pager factories can reuse it and
     * onCleared can invalidate it.
     */
    private var bookmarksSource: UserlistPagingSource? = null
    private var recentlyWatchedSource: UserlistPagingSource? = null
    private var continueWatchingSource: UserlistPagingSource? = null
    private var sportEventsSource: UserlistPagingSource? = null

    /**
     * This is set only in onCreate. It decides whether the sport events row is built and whether
     * its pending flag holds back focus restoration.
     */
    private var eventsEnabled = false

    /**
     * The first load fetches 10 entries, and the next 10 are requested once the row is within 5
     * items of the loaded end. Placeholders are off, so a row holds only loaded items.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 5,
        enablePlaceholders = false,
        initialLoadSize = 10
    )

    /**
     * Each flag starts true and is cleared by its source's callback. The shown code never sets a
     * flag back to true, so after all rows have reported, any later callback restores focus again.
     */
    private var bookmarksPending = true
    private var recentlyWatchedPending = true
    private var sportEventsPending = true
    private var continueWatchingPending = true

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)

        // A missing ui config and a null hasSports both count as disabled.
        eventsEnabled = uiConfigService.getCurrentUiConfig().uiConfig?.hasSports ?: false

        // sync all lists
        watchlistUserList.syncBookmarks()
        recentlyWatched.syncRecentlyWatched()

        if (eventsEnabled) {
            eventsUserList.syncInBackground()
        }
    }

    /**
     * For example, with sports enabled and only the sport events source still pending, this
     * returns without restoring focus; with sports disabled, that flag is ignored.
     */
    private fun maybeFinishLoading() {
        if (!bookmarksPending && !continueWatchingPending && !recentlyWatchedPending) {
            // sport events only count when they are enabled
            if (eventsEnabled && sportEventsPending) return

            view?.restoreFocus()
        }
    }

    /**
     * The trailing lambda is the source's completion callback. The also block stores the new
     * source in the field, so the Pager factory and onCleared work on the same instance.
     */
    private fun newBookmarksSource() = dataSourceFactory.create(UserListTitle.BOOKMARKS) {
        bookmarksPending = false
        maybeFinishLoading()
    }.also { bookmarksSource = it }

    private fun newRecentlyWatchedSource() = dataSourceFactory.create(UserListTitle.RECENTLY_WATCHED) {
        recentlyWatchedPending = false
        maybeFinishLoading()
    }.also { recentlyWatchedSource = it }

    private fun newContinueWatchingSource() = dataSourceFactory.create(UserListTitle.CONTINUE_WATCHING) {
        continueWatchingPending = false
        maybeFinishLoading()
    }.also { continueWatchingSource = it }

    private fun newSportEventsSource() = dataSourceFactory.create(UserListTitle.SPORT_EVENTS) {
        sportEventsPending = false
        maybeFinishLoading()
    }.also { sportEventsSource = it }

    /**
     * The sources are created up front, so the first call of each Pager factory finds a valid
     * source in its field and reuses it.
     */
    fun loadRows() {
        newBookmarksSource()
        newRecentlyWatchedSource()
        newContinueWatchingSource()
        if (eventsEnabled) {
            newSportEventsSource()
        }

        // The factory lambda reuses the field's source while it is still valid, and otherwise
        // creates a new one and stores it in the field.
        val bookmarksPager = Pager(pagingConfig) {
            // After the held source is invalidated, the factory builds a replacement through
            // newBookmarksSource. Its callback then clears the flag again and calls
            // maybeFinishLoading.
            bookmarksSource?.takeIf { !it.invalid } ?: newBookmarksSource()
        }.flow.cachedIn(viewModelScope)
        view?.showWatchlistRow(BookmarksPagesFlow(bookmarksPager))

        val recentlyWatchedPager = Pager(pagingConfig) {
            recentlyWatchedSource?.takeIf { !it.invalid } ?: newRecentlyWatchedSource()
        }.flow.cachedIn(viewModelScope)
        view?.showRecentlyWatchedRow(RecentlyWatchedPagesFlow(recentlyWatchedPager))

        val continueWatchingPager = Pager(pagingConfig) {
            continueWatchingSource?.takeIf { !it.invalid } ?: newContinueWatchingSource()
        }.flow.cachedIn(viewModelScope)
        view?.showContinueWatchingRow(
            ContinueWatchingPagesFlow(continueWatchingPager)
        )

        // This repeats the check above, so the sport events source and its row are created
        // together or not at all.
        if (eventsEnabled) {
            val sportEventsPager = Pager(pagingConfig) {
                sportEventsSource?.takeIf { !it.invalid } ?: newSportEventsSource()
            }.flow.cachedIn(viewModelScope)
            view?.showEventsRow(SportEventsPagesFlow(sportEventsPager))
        }
    }

    /**
     * The safe calls skip any source that was never created, such as the sport events source when
     * sports are disabled.
     */
    override fun onCleared() {
        super.onCleared()

        bookmarksSource?.invalidate()
        recentlyWatchedSource?.invalidate()
        continueWatchingSource?.invalidate()
        sportEventsSource?.invalidate()
    }

    /**
     * Each PagingData emitted upstream is mapped item by item to a normal-mode poster keyed by the
     * entry's asset id, and is then passed to the downstream collector.
     */
    private class BookmarksPagesFlow(val flow: Flow<PagingData<UserlistEntry>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) {
            flow.collect(BookmarksPagesCollector(collector))
        }

        private class BookmarksPagesCollector(
            private val collector: FlowCollector<PagingData<PosterData>>
        ) : FlowCollector<PagingData<UserlistEntry>> {
            override suspend fun emit(value: PagingData<UserlistEntry>) {
                val mapped = value.map {
                    PosterData(RowItem(it.assetId), PosterMode.Normal, null)
                }

                collector.emit(mapped)
            }
        }
    }

    private class RecentlyWatchedPagesFlow(val flow: Flow<PagingData<UserlistEntry>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) {
            flow.collect(RecentlyWatchedPagesCollector(collector))
        }

        private class RecentlyWatchedPagesCollector(
            private val collector: FlowCollector<PagingData<PosterData>>
        ) : FlowCollector<PagingData<UserlistEntry>> {
            override suspend fun emit(value: PagingData<UserlistEntry>) {
                val mapped = value.map {
                    PosterData(RowItem(it.assetId), PosterMode.Normal, null)
                }

                collector.emit(mapped)
            }
        }
    }

    /**
     * This matches the other adapters, except that the posters use ContinueWatching mode.
     */
    private class ContinueWatchingPagesFlow(val flow: Flow<PagingData<UserlistEntry>>) :
        Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) {
            flow.collect(ContinueWatchingPagesCollector(collector))
        }

        private class ContinueWatchingPagesCollector(
            private val collector: FlowCollector<PagingData<PosterData>>
        ) : FlowCollector<PagingData<UserlistEntry>> {
            override suspend fun emit(value: PagingData<UserlistEntry>) {
                val mapped = value.map {
                    PosterData(RowItem(it.assetId), PosterMode.ContinueWatching, null)
                }

                collector.emit(mapped)
            }

        }
    }

    /**
     * The RowItem here carries AssetType.EVENT along with the asset id.
     */
    private class SportEventsPagesFlow(val flow: Flow<PagingData<UserlistEntry>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) {
            flow.collect(SportEventsPagesCollector(collector))
        }

        private class SportEventsPagesCollector(
            private val collector: FlowCollector<PagingData<PosterData>>
        ) : FlowCollector<PagingData<UserlistEntry>> {
            override suspend fun emit(value: PagingData<UserlistEntry>) {
                val mapped = value.map {
                    PosterData(RowItem(it.assetId, AssetType.EVENT), PosterMode.Normal, null)
                }

                collector.emit(mapped)
            }
        }
    }

    companion object

}
