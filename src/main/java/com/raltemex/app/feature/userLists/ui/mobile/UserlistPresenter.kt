package com.raltemex.app.feature.userLists.ui.mobile

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.raltemex.app.feature.userLists.UserlistPagingSource
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker

class UserlistPresenter(
    private val dataSourceFactory: UserlistPagingSource.UserlistPagingSourceFactory,
    private val watchlistUserList: WatchlistManager,
    private val recentlyWatched: RecentlyWatchedModel,
) : ViewBoundViewModel<UserlistEntriesView>(),
    ViewMarker {

    /**
     * Rule of thumb for choosing your optimal configuration is:
     * 1. Page size ~ 3 * visible_item_count.
     * 2. Prefetch distance ~ visible_item_count.
     * 3. Red flag: Initial size > 3 * page size.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 30,
        prefetchDistance = 15,
        enablePlaceholders = true,
        initialLoadSize = 30
    )

    private var dataSource: UserlistPagingSource? = null
    private lateinit var userlistTitle: UserListTitle

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // The title is read from savedInstanceState under the fragment's argument key. If it is
        // absent or of another type, the view model fails on creation.
        userlistTitle = savedInstanceState?.getSerializable("ARGS_USERLIST_TITLE") as? UserListTitle
            ?: throw IllegalStateException("No userlist title provided.")
        // Only the two named lists sync before loading. Any other title loads without a sync.
        if (userlistTitle == UserListTitle.BOOKMARKS) {
            watchlistUserList.syncBookmarks()
        } else if (userlistTitle == UserListTitle.RECENTLY_WATCHED) {
            recentlyWatched.syncRecentlyWatched()
        }
    }

    fun refreshPagingFlow() {
        // Each refresh creates a fresh paging source. The Pager factory below returns it while it
        // is valid and creates a new one once it has been invalidated.
        dataSource = dataSourceFactory.create(userlistTitle)
        val pagingFlow = Pager(config = pagingConfig, pagingSourceFactory = {
            dataSource?.takeIf { !it.invalid }
                ?: dataSourceFactory.create(userlistTitle).also { dataSource = it }
        }).flow
            .cachedIn(viewModelScope)
        view?.submitData(pagingFlow)
    }
}
