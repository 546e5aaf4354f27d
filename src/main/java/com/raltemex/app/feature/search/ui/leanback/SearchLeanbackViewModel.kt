/*
 * Drives a leanback search screen. When a view attaches, it starts a paged row of popular items.
 * It then turns each debounced text query into paged asset results and, when sports are enabled in
 * the UI config, paged event results. Each row is a Paging 3 Pager cached in viewModelScope and
 * handed to the attached SearchView2, wrapped in a Flow adapter that maps AssetNetwork items to
 * PosterData. First-page callbacks from the paging sources update the view, store result counts,
 * report analytics and push results into subjects that log a searched phrase only after three
 * quiet seconds. RxJava subscriptions run from onViewAttached to onViewDetached, while the paging
 * sources are invalidated in onCleared.
 */
package com.raltemex.app.feature.search.ui.leanback

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.raltemex.app.data.UiConfigService
import com.raltemex.app.feature.search.ui.SearchAnalytics
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterData
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterMode
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The lint suppression covers the Context held as a constructor property, which is used only for
 * the record-audio permission check.
 */
@SuppressLint("StaticFieldLeak")
class SearchLeanbackViewModel(
    private val context: Context,
    private val searchDataSourceFactory: SearchPagingSource.SearchPagingSourceFactory,
    private val appSchedulers: AppSchedulers,
    private val analytics: SearchAnalytics,
    uiConfigService: UiConfigService,
) : ViewBoundViewModel<SearchView2>(), ViewMarker {

    /**
     * Holds every subscription made in onViewAttached so that detaching the view can drop them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * The latest sources are kept in fields so that onCleared can invalidate them; each debounced
     * query replaces assetsSource and eventsSource, and each attach replaces popularSource.
     */
    private var assetsSource: SearchPagingSource? = null
    private var eventsSource: SearchPagingSource? = null
    private var popularSource: SearchPagingSource? = null

    /**
     * Written by the first-page success callbacks and read by logSearchSelection; eventCount stays
     * 0 while events are disabled.
     */
    private var assetCount = 0
    private var eventCount = 0
    /**
     * Set as soon as a debounced query arrives, so it can name a query whose results have not
     * loaded yet.
     */
    private var currentQuery = ""

    /**
     * Loads 10 items first and 10 per later page, and requests the next page once the user is
     * within 5 items of the loaded end; no null placeholders are shown.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 5,
        enablePlaceholders = false,
        initialLoadSize = 10,
    )

    /**
     * Read once at construction; a missing uiConfig or a null hasSports counts as disabled.
     */
    private val eventsEnabled = uiConfigService.getCurrentUiConfig().uiConfig?.hasSports == true
    /**
     * The permission is checked on the first call only, so a grant or revocation after that is not
     * seen by this instance.
     */
    private val recordAudioPermission = lazy { ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED }
    fun hasRecordAudioPermission(): Boolean? = recordAudioPermission.value

    /**
     * A PublishSubject keeps no value, so only subscribers present at emission time receive a
     * query.
     */
    private val searchPublishSubject = PublishSubject.create<String>()
    /**
     * A null query is sent as an empty string, which still passes the debounce and starts a
     * search.
     */
    fun submitQuery(query: String?) = searchPublishSubject.onNext(query ?: "")

    /**
     * Destructured as (query, count, isAsset) by the analytics subscribers in onViewAttached.
     */
    private data class SearchResult(var query: String, var count: Int, var isAsset: Boolean)
    /**
     * Assets and events use separate subjects, so each has its own three-second debounce window.
     */
    private val assetResultsSubject = PublishSubject.create<SearchResult>()
    private val eventResultsSubject = PublishSubject.create<SearchResult>()

    internal companion object {
        private val logger = AppLogger("SearchLeanbackViewModel")
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // clear() rather than dispose() keeps the container usable, so the next onViewAttached can
        // subscribe again. Subjects do not replay, so queries submitted while detached are lost.
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: Bundle?) {
        super.onCreate(savedInstanceState, persistentState)

        analytics.trackScreenView()
    }

    /**
     * Safe calls are needed because each source stays null until onViewAttached or a first query
     * creates it.
     */
    override fun onCleared() {
        super.onCleared()
        assetsSource?.invalidate()
        eventsSource?.invalidate()
        popularSource?.invalidate()
    }

    /**
     * Runs on every attach: it rebuilds the popular row and resubscribes the query and analytics
     * pipelines that onViewDetached cleared.
     */
    @Suppress("CognitiveComplexMethod")
    override fun onViewAttached(view: SearchView2) {
        popularSource = searchDataSourceFactory.create(
            searchRowType = SearchRowType.POPULAR,
            onInitialPageLoading = { this.view?.loadNextPage() },
            onInitialPageSuccess = { this.view?.clearSearch() },
            onInitialPageError = { logger.errorWithThrowable("Popular search pagination on Leanback failed with error", it) }
        )

        // The factory lambda reads the popularSource field each time Paging asks for a source; the
        // field was assigned just above.
        val popularPager = Pager(pagingConfig) { popularSource!! }
        // cachedIn shares loaded pages across collectors within viewModelScope, so the cache
        // outlives a detach and lasts until the view model is cleared.
        val successResultFlow = popularPager.flow.cachedIn(viewModelScope)

        // PopularResultsFlow converts each AssetNetwork page into PosterData before the view sees
        // it.
        this.view?.showFilteredResults(PopularResultsFlow(successResultFlow))

        // debounce passes a query only after 400 ms with no newer one; for example, "a", "ab" and
        // "abc" typed 200 ms apart yield a single search for "abc". Results are observed on ui3
        // because the callbacks touch the view. In the asset success callback, this.assetCount
        // writes the field shadowed by the lambda parameter.
        searchPublishSubject
            .hide()
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribeOn(appSchedulers.sharedBg())
            .observeOn(appSchedulers.ui3())
            .subscribeBy(
                onError = { logger.errorWithThrowable("Search on Leanback failed with error", it) },
                onNext = { query ->
                    currentQuery = query

                    // search assets
                    assetsSource = searchDataSourceFactory.create(
                        query = query,
                        searchRowType = SearchRowType.ASSETS,
                        onInitialPageLoading = { this.view?.onSearchSubmitted(query) },
                        onInitialPageSuccess = { assetCount ->
                            this.view?.onAssetClicked(assetCount, query)

                            this.assetCount = assetCount

                            analytics.trackSearch(
                                searchQuery = query,
                                count = assetCount,
                                isAsset = true,
                                hasResults = assetCount > 0,
                            )
                            assetResultsSubject.onNext(SearchResult(query, assetCount, true))
                        },
                        onInitialPageError = {
                            logger.errorWithThrowable("Asset search pagination on Leanback failed with error", it)
                            this.view?.showSuggestion(query)
                        }
                    )

                    val assetsPager = Pager(pagingConfig) { assetsSource!! }
                    val successResultsFlow = assetsPager.flow.cachedIn(viewModelScope)
                    this.view?.showPopularResults(AssetsFlow(successResultsFlow))

                    // search events
                    if (eventsEnabled) {
                        // The success parameter is named assetCount but carries the event count,
                        // which is stored in eventCount through the qualified this.
                        eventsSource = searchDataSourceFactory.create(
                            query = query,
                            searchRowType = SearchRowType.EVENTS,
                            onInitialPageLoading = { this.view?.onQueryChanged(query) },
                            onInitialPageSuccess = { assetCount ->
                                this.view?.onEventClicked(assetCount, query)

                                this@SearchLeanbackViewModel.eventCount = assetCount

                                analytics.trackSearch(
                                    searchQuery = query,
                                    count = assetCount,
                                    isAsset = false,
                                    hasResults = assetCount > 0,
                                )
                                eventResultsSubject.onNext(SearchResult(query, assetCount, false))
                            },
                            onInitialPageError = {
                                logger.errorWithThrowable("Event search pagination on Leanback failed with error", it)
                                this.view?.showEmptyState(query)
                            }
                        )

                        // A new Pager and cached flow are built per query, and the view receives
                        // the new EventsFlow each time.
                        val eventsPager = Pager(pagingConfig) { eventsSource!! }
                        val successResultsFlow = eventsPager.flow.cachedIn(viewModelScope)
                        this.view?.showResults(EventsFlow(successResultsFlow))
                    }
                }
            )
            .addTo(disposables)

        // trackSearch fires for every first page, but trackSearchedPhrase fires only for the last
        // asset result followed by 3 quiet seconds; for example, results for "ab" then "abc" 1 s
        // apart log only "abc".
        assetResultsSubject
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { (query, count, isAsset) ->
                    analytics.trackSearchedPhrase(
                        searchQuery = query,
                        count = count,
                        isAsset = isAsset,
                        hasResults = count > 0,
                    )
                },
                { logger.errorWithThrowable("Search asset analytics failed", it) }
            ).addTo(disposables)

        // Mirrors the asset pipeline for event results, which arrive only when eventsEnabled is
        // true.
        eventResultsSubject
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { (query, count, isAsset) ->
                    analytics.trackSearchedPhrase(
                        searchQuery = query,
                        count = count,
                        isAsset = isAsset,
                        hasResults = count > 0,
                    )
                },
                { logger.errorWithThrowable("Search events analytics failed", it) }
            ).addTo(disposables)
    }

    /**
     * Both count and total are the sum of the last stored asset and event counts; if an events
     * first page fails, eventCount keeps the earlier query's value.
     */
    fun logSearchSelection(assetId: String, row: Int, searchType: SearchRowType) {
        analytics.trackAssetDetail(
            assetId = assetId,
            keyword = currentQuery,
            count = assetCount + eventCount,
            total = assetCount + eventCount,
            index = row,
            isTrending = searchType == SearchRowType.POPULAR,
        )
    }

    /**
     * Wraps a paging flow without extra buffering: collecting it collects the source and maps each
     * PagingData lazily, so each item becomes a PosterData with only its id in Normal mode.
     */
    class AssetsFlow(private val flow: Flow<PagingData<AssetNetwork>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) =
            flow.collect(AssetsFlowMapper(collector))

        /**
         * Forwards every mapped page to the downstream collector in the same coroutine.
         */
        class AssetsFlowMapper(private val collector: FlowCollector<PagingData<PosterData>>) : FlowCollector<PagingData<AssetNetwork>> {
            override suspend fun emit(value: PagingData<AssetNetwork>) =
                collector.emit(value.map { PosterData(RowItem(assetId = it.id), PosterMode.Normal, null) })
        }
    }

    /**
     * Same adapter as AssetsFlow, except each RowItem is tagged as AssetType.EVENT.
     */
    class EventsFlow(private val flow: Flow<PagingData<AssetNetwork>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) =
            flow.collect(EventsFlowMapper(collector))

        class EventsFlowMapper(private val collector: FlowCollector<PagingData<PosterData>>) : FlowCollector<PagingData<AssetNetwork>> {
            override suspend fun emit(value: PagingData<AssetNetwork>) =
                collector.emit(value.map { PosterData(RowItem(assetId = it.id, assetType = AssetType.EVENT), PosterMode.Normal, null) })
        }
    }

    /**
     * Maps popular items the same way as AssetsFlow, with no asset type set.
     */
    class PopularResultsFlow(private val flow: Flow<PagingData<AssetNetwork>>) : Flow<PagingData<PosterData>> {
        override suspend fun collect(collector: FlowCollector<PagingData<PosterData>>) =
            flow.collect(PopularResultsCollector(collector))

        /**
         * Converts each emitted page before passing it downstream, so the view collects PosterData
         * only.
         */
        class PopularResultsCollector(private val collector: FlowCollector<PagingData<PosterData>>) : FlowCollector<PagingData<AssetNetwork>> {
            override suspend fun emit(value: PagingData<AssetNetwork>) =
                collector.emit(value.map { PosterData(RowItem(assetId = it.id), PosterMode.Normal, null) })
        }
    }
}
