/*
 * Loads one search row's results page by page from the repository API as an RxJava paging source.
 * Each load picks an API call from the row type, runs it on a background scheduler, observes it on
 * the UI scheduler, and wraps the response in a Page keyed by a zero-based page index. Only loads
 * of page 0 call the loading, success and error callbacks, so the caller follows just the row's
 * first page.
 */
package com.raltemex.app.feature.search.ui.leanback

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

class SearchPagingSource(
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val query: String,
    private val searchRowType: SearchRowType,
    private val onInitialPageLoading: () -> Unit,
    private val onInitialPageError: (Throwable) -> Unit,
    private val onInitialPageSuccess: (Int) -> Unit
) : RxPagingSource<Int, AssetNetwork>() {

    override fun getRefreshKey(state: PagingState<Int, AssetNetwork>): Int? {
        // Reloads from the page nearest the anchor. A page with prevKey 2 yields 3, and a first
        // page with nextKey 1 yields 0. With no anchor it returns null, so the load falls back to
        // page 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, AssetNetwork>> {
        val pageIndex = params.key ?: 0

        fun toErrorResult(error: Throwable) = LoadResult.Error<Int, AssetNetwork>(error)

        return when (searchRowType) {
            // The popular row ignores the query, page index and load size, so every page key sends
            // the same request.
            SearchRowType.POPULAR -> showmaxApi.popularAssets(emptyMap())
            // The offset is the page index times the load size, so page 2 with loadSize 20 starts
            // at item 40. This row filters on subType EVENT, while EVENTS filters on type.
            SearchRowType.ASSETS ->
                showmaxApi.searchNetwork(
                    query = query,
                    limit = params.loadSize,
                    offset = pageIndex * params.loadSize,
                    type = null,
                    subType = AssetType.EVENT,
                    fields = AssetRepository.AssetFieldSet.Event.fields
                )

            SearchRowType.EVENTS ->
                showmaxApi.searchNetwork(
                    query = query,
                    limit = params.loadSize,
                    offset = pageIndex * params.loadSize,
                    type = AssetType.EVENT,
                    subType = null,
                    fields = AssetRepository.AssetFieldSet.Event.fields
                )
        }.subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .map<LoadResult<Int, AssetNetwork>> { response ->
                LoadResult.Page(
                    data = response.items.orEmpty(),
                    prevKey = if (pageIndex > 0) (pageIndex - 1) else null,
                    nextKey = if (response.remaining > 0) (pageIndex + 1) else null,
                )
            }.apply {
                // This runs while the chain is assembled, before any subscription, so the loading
                // callback fires as soon as page 0 is requested.
                if (pageIndex == 0) onInitialPageLoading()
            }
            .onErrorReturn(::toErrorResult)
            .doOnSuccess { result ->
                // Only the first page reports its outcome
                if (pageIndex == 0) {
                    when (result) {
                        is LoadResult.Page -> onInitialPageSuccess(result.data.size)
                        is LoadResult.Error -> onInitialPageError(result.throwable)
                        is LoadResult.Invalid -> Unit
                    }
                }
            }
            .doOnError(onInitialPageError)
    }

    /**
     * create reorders the success and error callbacks into the constructor's order, and the query
     * defaults to empty.
     */
    class SearchPagingSourceFactory
    constructor(
        private val showmaxApi: RepositoryApi,
        private val schedulers: AppSchedulers
    ) {
        fun create(
            query: String = "",
            searchRowType: SearchRowType,
            onInitialPageLoading: () -> Unit,
            onInitialPageSuccess: (Int) -> Unit,
            onInitialPageError: (Throwable) -> Unit
        ): SearchPagingSource = SearchPagingSource(
            showmaxApi, schedulers, query, searchRowType, onInitialPageLoading, onInitialPageError, onInitialPageSuccess
        )
    }
}
