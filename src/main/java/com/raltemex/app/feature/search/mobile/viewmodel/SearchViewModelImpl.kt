/*
 * Drives the search screen by turning the query text and three filter selections, each held in a
 * BehaviorProcessor, into a stream of SearchState values. The values move from Idle to Loading,
 * then to Success or Error. The pipeline is built lazily on first use and republished through a
 * separate processor, so each subscriber gets the latest state. onQueryChanged resets all filters
 * before pushing new text, and the select methods change one filter at a time; each of these paths
 * also reports analytics. Asset clicks read the current query, the last published state and the
 * last filter lists to route the asset, save a recent search and report details.
 */
package com.raltemex.app.feature.search.mobile.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.search.mobile.SearchViewModel
import com.raltemex.app.feature.search.mobile.model.SearchDataProvider
import com.raltemex.app.feature.search.mobile.model.pojo.FilterModelState
import com.raltemex.app.feature.search.mobile.model.pojo.SearchQuery
import com.raltemex.app.feature.search.mobile.model.pojo.SearchResult
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.AssetState
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.SearchState
import com.raltemex.app.feature.search.ui.SearchAnalytics
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

class SearchViewModelImpl(
    private val searchDataProvider: SearchDataProvider,
    private val sportEventsUserlist: SportEventsUserlistManager,
    private val schedulers: AppSchedulers,
    private val onAssetClickRouter: AssetClickRouter,
    private val searchAnalytics: SearchAnalytics,
    private val recentSearch: RecentSearchRepository,
) : ViewModel(), SearchViewModel {

    companion object {
        private val LOG = AppLogger("SearchViewModelImpl")
    }

    /**
     * Text of the last successful search; the next success compares against it to tell a
     * filter-only change from a new phrase.
     */
    private var lastQuery: String? = null

    /**
     * Read when the combine function builds each SearchQuery, so a type set later by
     * observeResults affects only queries built after it.
     */
    private var searchType: SearchType = SearchType.DEFAULT

    /**
     * Filter lists from the last Success; they are reused in Loading so the filters stay visible
     * during a new search, and onAssetClicked reads them to look up titles.
     */
    private var previousSections = listOf<FilterViewState>()
    private var previousGenres = listOf<FilterViewState>()
    private var previousTypes = listOf<FilterViewState>()

    /**
     * The second value is the userSearched flag, which becomes SearchQuery.isFromRecentSearch; the
     * empty default text maps to Idle.
     */
    private val queryInput: BehaviorProcessor<Pair<String, Boolean>> =
        BehaviorProcessor.createDefault(Pair("", false))
    /**
     * The "all_..." ids stand for no filter and are turned into null in SearchQuery.
     */
    private val sectionSubject = BehaviorProcessor.createDefault("all_sections")
    private val genreSubject = BehaviorProcessor.createDefault("all_genres")
    private val typeSubject = BehaviorProcessor.createDefault("all_types")

    private val disposables = CompositeDisposable()

    /**
     * The lazy block subscribes the pipeline once, on the first access from either observeResults
     * or onAssetClicked.
     */
    private val processedData: BehaviorProcessor<SearchState> by lazy {
        val dataEmitter = BehaviorProcessor.create<SearchState>()

        // The text-only distinctUntilChanged stops the same phrase from re-searching. The 400 ms
        // debounce folds the four pushes made by onQueryChanged (three filter resets plus the
        // text) into a single query.
        Flowable.combineLatest(
            queryInput.distinctUntilChanged { a, b -> a.first == b.first },
            sectionSubject,
            genreSubject,
            typeSubject
        ) { (text, fromRecentSearch), section, genre, type ->
            SearchQuery(
                text = text,
                isFromRecentSearch = fromRecentSearch,
                sectionId = section.takeUnless { it == "all_sections" },
                genreId = genre.takeUnless { it == "all_genres" },
                typeId = type.takeUnless { it == "all_types" },
                searchType = searchType
            )
        }.debounce(400L, TimeUnit.MILLISECONDS)
            .switchMap { query ->
                if (query.text == "") {
                    // Empty text gives Idle without calling the provider, and switchMap drops any
                    // search still running.
                    Flowable.just(SearchState.Idle)
                } else {

                    // Built from the raw processor values, so the "all_..." ids are passed through
                    // as they stand.
                    val filters = searchAnalytics.buildFilters(
                        category = genreSubject.value,
                        section = sectionSubject.value,
                        type = typeSubject.value
                    )
                    // The provider returns a Single, which is turned into a Flowable so it can be
                    // combined with the user list.
                    val results = searchDataProvider.search(query)
                        .map { result ->

                            when (result) {
                                is SearchResult.Success -> {

                                    // Finished sport events are left out of the results.
                                    val items =
                                        result.items.filterNot { assetProgressPair ->
                                            assetProgressPair.asset.type == AssetType.EVENT &&
                                                EventSchedule.fromAsset(assetProgressPair.asset)?.eventAssetType == EventAssetType.FINISHED
                                        }

                                    // The count is taken after finished events are removed, so it
                                    // can be lower than what the provider returned.
                                    searchAnalytics.trackSearch(
                                        searchQuery = query.text,
                                        count = items.size,
                                        filters = filters,
                                    )

                                    // The same phrase searched again means only the filters changed.
                                    if (lastQuery == query.text) {
                                        searchAnalytics.trackFilters(filters)
                                    }

                                    // Set only on success, so a failed search does not count as
                                    // the previous phrase.
                                    lastQuery = query.text

                                    result.copy(items = items)
                                }
                                else -> result
                            }
                        }
                        .toFlowable()

                    // Because combineLatest re-emits Success each time this list emits,
                    // isInMyEvents stays current without a new search. Until the list emits once,
                    // only Loading is shown.
                    val myEvents = sportEventsUserlist.getAssets()

                    Flowable.combineLatest(results, myEvents) { result, userList ->
                        when (result) {
                            is SearchResult.Success -> {

                                // The processors have defaults, so the values are non-null; a
                                // filter is marked selected when its id equals the current choice.
                                previousSections = result.sectionFilters.toFilterItems(sectionSubject.value!!)
                                previousGenres = result.genreFilters.toFilterItems(genreSubject.value!!)
                                previousTypes = result.typeFilters.toFilterItems(typeSubject.value!!)

                                val assets = result.items.map { assetProgress ->
                                    when {
                                        // Only EVENT assets check the user list, matching its
                                        // assetId against the asset id.
                                        assetProgress.asset.type == AssetType.EVENT ->
                                            AssetState.Event(
                                                asset = assetProgress.asset,
                                                isInMyEvents = userList.any { it.assetId == assetProgress.asset.id }
                                            )
                                        else -> AssetState.Asset(assetProgress.asset)
                                    }
                                }

                                // Before this value, startWithItem sends Loading carrying the
                                // previous filter lists.
                                SearchState.Success(
                                    sectionFilters = previousSections,
                                    genreFilters = previousGenres,
                                    typeFilters = previousTypes,
                                    items = assets,
                                    query = query.text,
                                    isFromRecentlySearched = query.isFromRecentSearch
                                )
                            }
                            is SearchResult.Failure ->
                                SearchState.Error(error = result.error)
                        }
                    }.cast(SearchState::class.java)
                        .startWithItem(
                            SearchState.Loading(
                                previousSections,
                                previousGenres,
                                previousTypes
                            )
                        )
                }
            }
            .observeOn(schedulers.ui3())
            .doOnNext { dataEmitter.onNext(it) }
            // Results are reported to analytics only once they have settled.
            .debounce(3L, TimeUnit.SECONDS)
            .doOnNext {
                // dataEmitter has already received every state, and only the analytics below wait.
                // For example, if Success arrives and nothing follows within 3 s, it is reported;
                // a newer state inside that window replaces it.
                if (it is SearchState.Success) {

                    val filters = searchAnalytics.buildFilters(
                        category = genreSubject.value,
                        section = sectionSubject.value,
                        type = typeSubject.value
                    )

                    // isFromSuggestion carries the userSearched flag stored with the query.
                    searchAnalytics.trackSearchedPhrase(
                        searchQuery = it.query,
                        count = it.items.size,
                        filters = filters,
                        isFromSuggestion = it.isFromRecentlySearched
                    )
                }
            }
            .subscribeBy(
                onError = { LOG.errorWithThrowable("problem with processed data", it) },
                onNext = {
                }
            ).addTo(disposables)

        // An error in the pipeline is only logged and never sent to this processor, so subscribers
        // stay attached but get no further states.
        dataEmitter
    }

    override fun loadRecentSearches(context: Context): Single<List<String>> {
        return recentSearch.getRecentSearches(context)
    }

    /**
     * Every call returns the same shared processor; only the search type is updated.
     */
    override fun observeResults(searchType: SearchType): Flowable<SearchState> {
        this.searchType = searchType
        return processedData
    }

    override fun onQueryChanged(text: String, userSearched: Boolean, fromRecentSearchList: Boolean) {

        // The same text returns early, so filters the user has chosen are not reset.
        if (text == queryInput.value?.first) return

        // The filters are reset before the text is pushed; the 400 ms debounce then merges these
        // pushes into one query.
        sectionSubject.onNext("all_sections")
        genreSubject.onNext("all_genres")
        typeSubject.onNext("all_types")

        queryInput.onNext(Pair(text, userSearched))

        // Only searches the user submitted are reported, with the flag saying whether they came
        // from the recent list.
        if (userSearched) {
            searchAnalytics.trackRecentSearchSelected(text, fromRecentSearchList)
        }
    }

    override fun selectSection(sectionId: String) {
        // A repeated id returns early, so it causes neither an analytics event nor a new search.
        if (sectionId == sectionSubject.value) return

        searchAnalytics.trackFilterSelected("section", sectionId)

        sectionSubject.onNext(sectionId)
    }

    override fun selectGenre(genreId: String) {
        if (genreId == genreSubject.value) return

        searchAnalytics.trackFilterSelected("category", genreId)

        genreSubject.onNext(genreId)
    }

    override fun selectType(typeId: String) {
        if (typeId == typeSubject.value) return

        searchAnalytics.trackFilterSelected("type", typeId)

        typeSubject.onNext(typeId)
    }

    override fun onAssetClicked(
        activity: Activity,
        asset: AssetNetwork,
        row: Int,
        parent: Int,
        seasonNumber: Int,
        episodeNumber: Int
    ) {

        // The asset is routed before any analytics or recent-search work runs.
        onAssetClickRouter.routeAssetClick(activity, asset)

        val query = queryInput.value?.first ?: ""
        // The count is 0 unless the last published state is Success, for example while Loading or
        // after an Error.
        val numberOfResults = (processedData.value as? SearchState.Success)?.items?.size ?: 0

        // A phrase is saved as a recent search only when it is non-empty and the last Success had
        // at least one result.
        if (query.isNotEmpty() && numberOfResults > 0) {
            recentSearch.addRecentSearch(activity, query)
        }

        // Section and type are reported by their titles from the last shown lists, while the
        // category is reported by its raw genre id; the "all_..." ids are never added.
        val filters = buildMap<String, String> {
            sectionSubject.value.let { value ->
                previousSections
                    .find { it.id == value && it.id != "all_sections" }
                    ?.let { put("section", it.title) }
            }
            previousTypes.find { it.id == typeSubject.value && it.id != "all_types" }?.let { put("type", it.title) }
            genreSubject.value?.let {
                if (it != "all_genres") {
                    put("category", it)
                }
            }
        }

        // count and total both get the result count, and index and assetsInRow get the season and
        // episode numbers as passed in.
        searchAnalytics.trackAssetDetail(
            assetId = asset.id,
            keyword = query,
            count = numberOfResults,
            position = row,
            total = numberOfResults,
            filters = filters,
            index = seasonNumber,
            assetsInRow = episodeNumber,
            fromRecentlySearched = queryInput.value?.second ?: false
        )
    }

    /**
     * A select id that matches no filter, such as an "all_..." id, leaves every item unselected.
     */
    private fun List<FilterModelState>.toFilterItems(select: String): List<FilterViewState> =
        map {
            FilterViewState(
                id = it.id,
                title = it.title,
                count = it.count,
                isSelected = it.id == select
            )
        }

    /**
     * Clearing the disposables stops the pipeline; the processors themselves stay alive and keep
     * their last values.
     */
    override fun onCleared() {

        disposables.clear()
    }
}
