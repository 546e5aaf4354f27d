/*
 * Turns the sports tab data provider's row state into a horizontal-layout screen state and reports
 * user actions to layout-specific analytics. Provider emissions are mapped into a HorizontalState,
 * moved to the UI scheduler and pushed into a replaying processor that the view observes. Category
 * selection goes back to the provider, which emits new state through the same pipeline. The one
 * state subscription, the provider and the asset loader are released together when the ViewModel
 * is cleared.
 */
package com.raltemex.app.feature.sports.horizontal.viewmodel

import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.sports.SportsTabContract
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.RowViewState
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.feature.uiFragments.model.TabDataProvider.RowUiState
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.RowType
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor

class HorizontalTabViewModel(
    private val sportsTabDataProvider: TabDataProvider,
    private val filtersFactory: FilterViewStateMapper,
    private val schedulers: AppSchedulers,
    private val assetLoader: AssetRepository,
    private val apiUrls: ApiUrls,
    analyticsFactory: SportsHomeAnalytics.Factory
) : ViewModel(), SportsTabContract {

    /**
     * Created once per ViewModel for the horizontal layout, so every tracking and context update
     * below goes to this same analytics instance.
     */
    private val analytics = analyticsFactory.create(Layout.HORIZONTAL)

    /**
     * Holds the state-pipeline subscription so that onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    // Maps the data provider's row state into the horizontal UI state and relays it on the UI scheduler.
    val processedState: BehaviorProcessor<HorizontalState> by lazy {
        // Because of the lazy delegate, the provider subscription starts on first access through
        // either getter and happens only once per instance. The BehaviorProcessor replays the
        // latest state to late subscribers. If the upstream fails, the error is logged and a
        // Failure is pushed into the processor. That subscription then ends, but the processor
        // itself is never terminated, so observers keep the Failure as the latest value.
        BehaviorProcessor.create<HorizontalState>().also { processor ->
            sportsTabDataProvider.observeState()
                .map { state ->
                    when (state) {
                        RowUiState.Loading -> HorizontalState.Loading
                        is RowUiState.Failure -> HorizontalState.Failure(state.error)
                        is RowUiState.Success -> {
                            // Billboard rows are dropped from the sections because the billboard
                            // is carried separately in Success. For example, rows [BILLBOARD, A,
                            // B] become sections [A, B], and source order is preserved.
                            val sections = state.rows.asSequence()
                                .filter { it.rowType != RowType.BILLBOARD }
                                .map { row ->
                            RowViewState(
                                slug = row.slug,
                                title = row.title,
                                shortTitle = row.shortTitle,
                                rowType = row.rowType,
                                items = row.rowItems,
                                assetImageType = row.assetImageType,
                                assetImageOrientation = row.assetImageOrientation,
                                ctaData = row.ctaData,
                                rowGovernType = row.rowGovernType,
                                scenario = row.scenario,
                                recommendationId = row.recommendationId,
                                referralAssetId = row.referralAssetId,
                                noOverlay = row.noOverlay,
                                bannerData = row.bannerData
                            )
                                }.toList()
                            // Filters are mapped from the same emission as the rows, so each
                            // Success pairs sections and filters from one provider state.
                            val filters = filtersFactory.map(state.filtersState)
                            HorizontalState.Success(state.title, state.billboardRowItem, state.billboardAsset, sections, filters)
                        }
                    }
                }
                .observeOn(schedulers.ui3())
                .subscribeBy(
                    onError = { throwable ->
                        logger.errorWithThrowable("problem with processed state", throwable)
                        processor.onNext(HorizontalState.Failure(throwable))
                    },
                    onNext = { state ->
                        processor.onNext(state)
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Only updates the analytics context; it requests no data.
     */
    fun reportEvent(category: String?, timeFrame: String?) {
        analytics.updateCategoryAndTimeFrames(category, timeFrame)
    }

    /**
     * Returns the same processor instance as getProcessedStateProcessor, and calling it triggers
     * the lazy subscription.
     */
    fun getProcessedState(): Flowable<HorizontalState> =
            getProcessedStateProcessor()

    override fun openEpisode(asset: AssetNetwork, rowItem: RowItem, isDirectPlay: Boolean, analyticsData: AnalyticsAssetData) {
        analytics.trackDirectPlay(analyticsData, isDirectPlay)
    }

    fun onRetry() {
        analytics.trackGoToDownloads()
    }

    override fun onLineupsClick(analyticsData: AnalyticsAssetData) {
        analytics.trackLineups(analyticsData)
    }

    /**
     * Appends the path segments "ui" and "sports" to the base API URL, then the three query
     * parameters in a fixed order. For example, timeFrame "today", category "soccer" and
     * competition "cup" give <base>/ui/sports?time_frame=today&category=soccer&competition=cup.
     */
    fun buildCategoryUrl(timeFrame: String?, category: String?, competition: String?): String {
        return apiUrls.apiUrl.newBuilder().addPathSegment("ui").addPathSegment("sports")
            .addQueryParameter("time_frame", timeFrame)
            .addQueryParameter("category", category)
            .addQueryParameter("competition", competition)
            .build().toString()
    }

    override fun addMyEvent(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        analytics.trackAddToEvents("SportsHome", analyticsData)
    }

    /**
     * A non-null category asks the provider for that row, while null triggers a full refresh.
     * Either way, the result reaches the view only through observeState and processedState.
     */
    fun selectCategory(category: String?) {
        if (category != null) {
            sportsTabDataProvider.requestRow(category)
        } else {
            sportsTabDataProvider.refresh()
        }
    }

    /**
     * Only movie, series and event assets are tracked. An event counts as a fixture only when its
     * schedule resolves to FIXTURE; a null schedule or any other event type is tracked as direct
     * play.
     */
    override fun onAssetClick(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        when (asset.type) {
            AssetType.MOVIE, AssetType.TV_SERIES -> analytics.trackAssetDetail(analyticsData)
            AssetType.EVENT -> EventSchedule.fromAsset(asset, rowItem).let {
                if (it?.eventAssetType == EventAssetType.FIXTURE) {
                    analytics.trackFixtureDetail(analyticsData)
                } else {
                    analytics.trackDirectPlay(analyticsData)
                }
            }
            else -> {}
        }
    }

    /**
     * Reads the slug straight from the provider, so it reflects whatever the provider currently
     * holds.
     */
    fun getSelectedCategory(): String? =
        sportsTabDataProvider.currentSlug()

    /**
     * The state subscription is disposed first, so nothing is delivered from the provider while it
     * is being destroyed. The asset loader is cleared afterwards.
     */
    override fun onCleared() {
        disposables.clear()

        sportsTabDataProvider.destroy()

        assetLoader.clear()
    }

    override fun selectFilter(filterType: FilterTarget) {
        analytics.trackSelectFilter(filterType)
    }

    fun onPageShown() {
        analytics.trackSeeAllButton()
    }

    fun onCategoryOpened(competitionId: String, categoryId: String) {
        analytics.updateCategoryAndCompetition(competitionId, categoryId)
    }

    override fun removeMyEvent(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        analytics.trackRemoveFromEvents("SportsHome", analyticsData)
    }

    override fun requestPlay(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        analytics.trackRemoveFromWatchlist("SportsHome", analyticsData)
    }

    /**
     * Exposes the processor itself rather than a read-only Flowable, so a caller holding it can
     * also push states.
     */
    fun getProcessedStateProcessor(): BehaviorProcessor<HorizontalState> {
        return processedState
    }

    companion object {
        /**
         * Shared by all instances; it is used only by the state pipeline's error path.
         */
        private val logger = AppLogger("HorizontalTabViewModelImpl")
    }
}
