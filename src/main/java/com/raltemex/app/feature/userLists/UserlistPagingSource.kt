/*
 * Loads a user list into Paging pages keyed by page number, starting at 0. Key 0 goes through
 * fetchInitialPage: continue watching reads one set of rows and yields a single page with no
 * further keys, while other lists ask for the first loadSize entries. Later keys go to
 * fetchRangePage, which computes an offset of key times loadSize. Request failures are logged and
 * turned into LoadResult.Error, and onInitialPageResult runs after every initial request, whether
 * it succeeds or fails. The nested factory builds sources from shared dependencies.
 */
package com.raltemex.app.feature.userLists

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.uifragments.Row
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.pojo.userlists.UserListTitle.CONTINUE_WATCHING
import com.raltemex.lib.pojo.userlists.UserListTitle.RECENTLY_WATCHED
import com.raltemex.lib.pojo.userlists.Userlist
import com.raltemex.lib.pojo.userlists.UserlistEntry
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single

private typealias Page = PagingSource.LoadResult.Page<Int, UserlistEntry>

/**
 * [RxPagingSource] to fetch userlist items. Initial value for startPosition is set to 0
 */
class UserlistPagingSource(
    private val showmaxApi: RepositoryApi,
    private val leanbackDetector: UserLeanbackDetector,
    private val userlistTitle: UserListTitle,
    private val onInitialPageResult: () -> Unit
) : RxPagingSource<Int, UserlistEntry>() {

    private companion object {
        val log = AppLogger("UserlistDataSource")
    }

    // Recovers the key of the page closest to the anchor, since prevKey plus one and nextKey minus
    // one both give that page's own key; for example, prevKey 2 yields 3. The result is null when
    // nothing is loaded or the page has neither key.
    override fun getRefreshKey(state: PagingState<Int, UserlistEntry>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    private fun fetchInitialPage(
        pageSize: Int
    ): Single<PagingSource.LoadResult<Int, UserlistEntry>> = if (userlistTitle == CONTINUE_WATCHING) {
        showmaxApi.getContinueWatching()
            .map { UserlistRowsMapper(it) }
    } else {
        // distinctTvSeries is requested only for the recently watched list on a leanback device.
        showmaxApi.getUserList(
            userListTitle = userlistTitle,
            offset = 0,
            num = pageSize,
            distinctTvSeries = leanbackDetector.isLeanback && userlistTitle == RECENTLY_WATCHED
        )
            .map { UserlistToPageMapper(it) }
    }

    override fun loadSingle(
        params: PagingSource.LoadParams<Int>
    ): Single<PagingSource.LoadResult<Int, UserlistEntry>> {
        val page = params.key ?: 0
        val request = if (page == 0) {
            // doOnEvent fires on both success and error, and it sits before onErrorReturn, so the
            // callback runs once for every initial attempt.
            fetchInitialPage(params.loadSize)
                .doOnError { log.errorWithThrowable("Failed to fetch initial page of userlist $userlistTitle", it) }
                .doOnEvent { _, _ -> onInitialPageResult() }
        } else {
            fetchRangePage(pageNumber = page, pageSize = params.loadSize)
                .doOnError { log.errorWithThrowable("Failed to fetch range page of userlist $userlistTitle", it) }
        }
        return request.onErrorReturn { PagingSource.LoadResult.Error(it) }
    }

    private fun fetchRangePage(
        pageNumber: Int,
        pageSize: Int
    ): Single<PagingSource.LoadResult<Int, UserlistEntry>> {
        // Continue watching is loaded as a single page only
        if (userlistTitle == CONTINUE_WATCHING) {
            // LoadResult.Invalid makes Paging discard this source instead of appending data,
            // because this list only ever has its single initial page.
            return Single.just(PagingSource.LoadResult.Invalid())
        }
        // The offset is pageNumber times pageSize; for example, page 2 with size 20 starts at
        // entry 40.
        return showmaxApi.getUserList(
            userListTitle = userlistTitle,
            offset = pageSize * pageNumber,
            num = pageSize,
            distinctTvSeries = leanbackDetector.isLeanback && userlistTitle == RECENTLY_WATCHED
        )
            .map(RangedUserlistPageMapper(pageNumber, pageSize))
    }

    private object UserlistRowsMapper : (List<Row>) -> Page {
        override fun invoke(rows: List<Row>): Page {
            return Page(
                rows.firstOrNull()?.items?.map {
                    // checkNotNull throws for an item without an assetId, and that failure ends up
                    // as LoadResult.Error; both dates are the current time and progress is null.
                    UserlistEntry(null, checkNotNull(it.assetId), ShowmaxDate.dateNow, ShowmaxDate.dateNow, _progressPercent = null)
                } ?: emptyList(),
                prevKey = null,
                nextKey = null,
                itemsBefore = 0,
                itemsAfter = 0
            )
        }
    }

    private object UserlistToPageMapper : (Userlist) -> Page {
        override fun invoke(userlist: Userlist): Page {
            // nextKey 1 sends the next load to fetchRangePage, and itemsAfter reports the
            // remaining count from the backend.
            return Page(
                data = userlist.entries,
                prevKey = null,
                // if remaining is 0 this will be the last item which means no next key
                nextKey = if (userlist.remaining > 0) 1 else null,
                itemsBefore = 0,
                itemsAfter = userlist.remaining
            )
        }
    }

    private class RangedUserlistPageMapper(
        private val pageNumber: Int,
        private val pageSize: Int
    ) : (Userlist) -> Page {
        override fun invoke(data: Userlist): Page {
            // prevKey is null for page 0 and pageNumber - 1 otherwise. itemsBefore counts every
            // earlier page as pageSize entries, so page 3 of size 20 reports 60.
            return Page(
                data = data.entries,
                prevKey = pageNumber.takeIf { it > 0 }?.let { pageNumber - 1 },
                // if remaining is 0 this will be the last item which means no next key
                nextKey = if (data.remaining > 0) pageNumber + 1 else null,
                itemsBefore = pageNumber * pageSize,
                itemsAfter = data.remaining
            )
        }
    }

    class UserlistPagingSourceFactory(
        private val showmaxApi: RepositoryApi,
        private val leanbackDetector: UserLeanbackDetector
    ) {

        fun create(
            userlistTitle: UserListTitle,
            onInitialPageResult: () -> Unit = DefaultInitialResultCallback
        ): UserlistPagingSource {
            return UserlistPagingSource(
                showmaxApi = showmaxApi,
                leanbackDetector = leanbackDetector,
                userlistTitle = userlistTitle,
                onInitialPageResult = onInitialPageResult
            )
        }

        /**
         * No-op default for callers that do not need a signal when the initial load ends.
         */
        private object DefaultInitialResultCallback : () -> Unit {
            override fun invoke() = Unit
        }
    }
}
