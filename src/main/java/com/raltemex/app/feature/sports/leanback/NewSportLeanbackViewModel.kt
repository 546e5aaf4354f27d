/*
 * Connects a tab data provider to a leanback sports view. On attach, it subscribes to the
 * provider's state stream, maps each row UI state into a HorizontalState and renders it on the UI
 * scheduler. Detaching clears that subscription. Selecting a filter requests a row by the filter's
 * url and remembers the latest sport and competition filters, while a null selection resets them
 * and reloads the provider. Asset clicks are routed first and then reported to analytics by asset
 * type.
 */
package com.raltemex.app.feature.sports.leanback

import android.app.Activity
import android.os.Bundle
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FilterViewState
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class NewSportLeanbackViewModel(
    private val sportsTabDataProvider: TabDataProvider,
    private val filtersFactory: FilterViewStateMapper,
    private val schedulers: AppSchedulers,
    private val assetClickRouter: AssetClickRouter,
    analyticsFactory: SportsHomeAnalytics.Factory,
    private val apiUrls:ApiUrls,
) : ViewBoundViewModel<SportsTabListener>(), ViewMarker {

    /**
     * Created once with the horizontal layout and shared by every tracking method below.
     */
    private val analytics = analyticsFactory.create(Layout.HORIZONTAL)

    /**
     * Holds only subscriptions tied to an attached view; a fresh subscription is added on each
     * attach.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Restored in onCreate from saved state and overwritten by selectFilter; stays null when
     * nothing was saved.
     */
    var currentFilterState: FilterViewState? = null

    private var sportFilterState: FilterViewState? = null

    private var competitionFilterState: FilterViewState? = null

    override fun onViewDetached() {
        super.onViewDetached()
        // clear(), unlike dispose(), leaves the composite reusable for the next onViewAttached.
        viewDisposables.clear()
    }

    override fun onCreate(bundle: Bundle?, savedState: Bundle?) {
        super.onCreate(bundle, savedState)
        // Stays null when there is no saved state or the key is absent.
        currentFilterState = savedState
            ?.getParcelable("NewSportLeanbackFragment.SAVED_STATE_CURRENT_SPORT_URL")
    }

    /**
     * Appends ui/sports to the base api url; for example, category a and competition b give
     * .../ui/sports?category=a&competition=b.
     */
    fun buildSportsUrl(category: String?, competition: String?): String =
        apiUrls.apiUrl.newBuilder().addPathSegment("ui").addPathSegment("sports").addQueryParameter("category", category)
            .addQueryParameter("competition", competition)
            .build().toString()


    /**
     * Requests a row directly without changing any stored filter state.
     */
    fun openUrl(url: String) = sportsTabDataProvider.requestRow(url)

    /**
     * A competition filter that arrives already selected clears the stored competition, which
     * toggles it off; any other competition replaces it, and non-competition filters replace only
     * the sport filter. A null filter drops all three states and asks the provider to retry and
     * refresh.
     */
    fun selectFilter(filter: FilterViewState?) {
        if (filter != null) {
            sportsTabDataProvider.requestRow(filter.url)
            currentFilterState = filter
            if (filter is FilterViewState.Competition) {
                competitionFilterState = if (filter.isSelected) null else filter
            } else {
                sportFilterState = filter
            }
        } else {
            currentFilterState = null
            sportFilterState = null
            competitionFilterState = null
            sportsTabDataProvider.retry()
            sportsTabDataProvider.refresh()
        }
    }

    fun getSportFilterState(): FilterViewState? = sportFilterState

    fun getCompetitionFilterState(): FilterViewState? = competitionFilterState

    /**
     * Movies and series count as asset detail. An event counts as fixture detail only when its
     * schedule type is FIXTURE, otherwise as direct play, including when fromAsset returns null.
     * Other types are not tracked.
     */
    fun trackAssetClick(asset: AssetNetwork, analyticsData: AnalyticsAssetData) {
        when (asset.type) {
            AssetType.MOVIE, AssetType.TV_SERIES ->
                analytics.trackAssetDetail(analyticsData)
            AssetType.EVENT -> {
                val eventSchedule = EventSchedule.fromAsset(asset)
                if (eventSchedule?.eventAssetType == EventAssetType.FIXTURE) {
                    analytics.trackFixtureDetail(analyticsData)
                } else {
                    analytics.trackDirectPlay(analyticsData)
                }
            }
            else -> {}
        }
    }

    /**
     * The mapping runs on the provider's emitting thread, and only rendering is moved to ui3.
     * After an error the stream ends with a Failure render, and nothing more arrives until the
     * next attach.
     */
    override fun onViewAttached(view: SportsTabListener) {
        super.onViewAttached(view)

        sportsTabDataProvider
            .observeState()
            .map { uiState ->
                when (uiState) {
                    // Success rows go through RowStateMapper one by one, and the filter state is
                    // converted by the injected mapper.
                    TabDataProvider.RowUiState.Loading -> HorizontalState.Loading
                    is TabDataProvider.RowUiState.Success -> HorizontalState.Success(
                        uiState.title,
                        uiState.billboardRowItem,
                        uiState.billboardAsset,
                        uiState.rows.asSequence().map(RowStateMapper).toList(),
                        filtersFactory.map(uiState.filtersState))
                    is TabDataProvider.RowUiState.Failure -> HorizontalState.Failure(uiState.error)
                }
            }
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    logger.errorWithThrowable("problem with processed state", it)
                    view?.renderData(HorizontalState.Failure(it))
                },
                onNext = { data ->
                    view?.renderData(data)
                    trackSelectedFilters(data)
                }
            )
            .addTo(viewDisposables)
    }

    /**
     * Only Success states are reported; missing filters pass null ids on to analytics.
     */
    private fun trackSelectedFilters(state: HorizontalState) {
        if (state is HorizontalState.Success) {
            val selectedSports = state.filters?.selectedSportFilter
            val selectedCompetition = state.filters?.selectedCompetitionFilter
            trackFilterSelection(selectedCompetition?.id, selectedSports?.id)
        }
    }

    fun trackFilterSelection(category: String?, competition: String?) {
        analytics.updateCategoryAndCompetition(category, competition)
    }

    /**
     * The provider lives as long as this view model, so it is destroyed only here and not on
     * detach.
     */
    override fun onCleared() {
        super.onCleared()
        sportsTabDataProvider.destroy()
    }

    companion object {

        /**
         * Shared by all instances, since it sits in the companion object.
         */
        private val logger = AppLogger("NewSportLeanbackViewModel")
    }
    fun trackFilterViewed(state: FilterViewState?) {
        analytics.trackFilterCanceled(state)
    }

    fun trackScreenView() {
        analytics.trackMoreGenres()
    }

    fun trackFilterApplied(state: FilterViewState?) {
        analytics.trackFilterSelected(state)
    }

    /**
     * Routing happens before tracking, so analytics runs after the router has returned.
     */
    fun onAssetClick(activity: Activity, asset: AssetNetwork, sportsAnalytics: AnalyticsAssetData) {
        assetClickRouter.routeAssetClick(activity, asset)
        trackAssetClick(asset, sportsAnalytics)
    }
}
