/*
 * Builds the row state for a vertical sports tab and sends the user's actions to analytics. The
 * provider's tab state and the selected row slug are joined with combineLatest and passed through
 * TabStateReducer. The result is delivered on the ui3 scheduler into processedStateSubject, which
 * the view reads through getProcessedState. combineLatest emits only once both sources have
 * produced a value, so nothing reaches the view until selectRow has been called at least once. The
 * subscription is created lazily the first time processedStateSubject is accessed, and onCleared
 * disposes it.
 */
package com.raltemex.app.feature.sports.vertical.viewmodel

import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.analytics.SportsHomeAnalytics
import com.raltemex.app.feature.sports.SportsViewModel
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.FilterViewStateMapper
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.AnchorViewState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.ContentState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowViewState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.app.feature.uiFragments.model.TabDataProvider.RowUiState
import com.raltemex.lib.analytics.constant.Layout
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.RowType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor

class VerticalTabViewModel(
    private val sportsTabDataProvider: TabDataProvider,
    private val filtersFactory: FilterViewStateMapper,
    private val schedulers: AppSchedulers,
    analyticsFactory: SportsHomeAnalytics.Factory
) : ViewModel(), SportsViewModel {

    /**
     * Every tracking call from this view model goes through one analytics instance created for the
     * vertical layout.
     */
    private val analytics: SportsHomeAnalytics = analyticsFactory.create(Layout.VERTICAL)

    /**
     * A BehaviorProcessor keeps the last selected slug, so getSelectedRowSlug can read it at any
     * time; it returns null until selectRow is first called.
     */
    private val rowSlugSubject by lazy { BehaviorProcessor.create<String>() }

    private val processedStateSubject by lazy {
        BehaviorProcessor.create<RowsState>()
            .apply {
                // The reducer reaches back into the view model only to use filtersFactory.
                val stateReducer: (RowUiState, String) -> RowsState = TabStateReducer(this@VerticalTabViewModel)

                // combineLatest re-runs the reducer when either a new tab state arrives or a
                // different row is selected, pairing each with the latest value of the other
                // source.
                Flowable.combineLatest(sportsTabDataProvider.observeState(), rowSlugSubject, stateReducer)
                    .observeOn(schedulers.ui3())
                    .subscribeBy(
                        onError = { LOG.errorWithThrowable("problem with processed state", it) },
                        onNext = { onNext(it) }
                    )
                    .addTo(disposables)
            }
    }

    /**
     * This property is used inside the lazy block above, which is safe because the lazy block runs
     * only after construction, when this property is already initialized.
     */
    private val disposables = CompositeDisposable()

    /**
     * Maps each RowUiState to a RowsState: Loading and Failure pass straight through, and Success
     * is turned into row view states plus the chosen row and mapped filters.
     */
    private class TabStateReducer(private val viewModel: VerticalTabViewModel) : (RowUiState, String) -> RowsState {
        override fun invoke(tabState: RowUiState, selectedRowSlug: String): RowsState {
            return when (tabState) {
                RowUiState.Loading -> RowsState.Loading
                is RowUiState.Failure -> RowsState.Failure(tabState.error)
                is RowUiState.Success -> {
                    // Only EVENTS and FETCH rows are kept; every other row type is dropped before
                    // mapping.
                    val rows = tabState
                        .rows
                        .asSequence()
                        .filter { rowState -> rowState.rowType == RowType.EVENTS || rowState.rowType == RowType.FETCH }
                        .map { rowState ->
                            val items = rowState.rowItems
                            val anchors = rowState.anchors
                            // A row with anchors groups its items by start time, while a row
                            // without anchors shows its items as one flat list.
                            val content = if (anchors.isNotEmpty()) {
                                val anchorViewStates = anchors.mapIndexed { index, anchor ->
                                    val start = anchor.start
                                    val end = anchor.end
                                    // The last anchor takes every item from its start on, the others items within [start, end)
                                    val anchorItems = items.filter { item ->
                                        val time = item.startAt?.time ?: 0L
                                        // An item with no startAt counts as time 0. Example with
                                        // anchors [10:00,12:00) and [12:00,14:00): an item at
                                        // 15:00 goes to the last anchor, an item at 9:00 goes to
                                        // neither, and an item at exactly 12:00 goes only to the
                                        // second.
                                        if (anchors.lastIndex == index) {
                                            time >= start.time
                                        } else {
                                            time < end.time && start.time <= time
                                        }
                                    }
                                    AnchorViewState(anchor.title, start, end, anchorItems)
                                }.filter { it.items.isNotEmpty() }
                                // Anchors left with no items were filtered out just above, so this
                                // list can be empty even when the row had anchors.
                                ContentState.AnchoredItems(anchorViewStates)
                            } else {
                                ContentState.Items(items)
                            }
                            RowViewState(
                                rowState.slug,
                                rowState.title,
                                rowState.shortTitle,
                                rowState.rowType,
                                content,
                                rowState.rowGovernType,
                                rowState.scenario,
                                rowState.recommendationId,
                                rowState.bannerData
                            )
                        }
                        .toList()
                    // If the selected slug is not among the kept rows, the first row is used
                    // instead; with no rows at all, selectedRow is null.
                    val selectedRow = rows.find { it.slug == selectedRowSlug } ?: rows.firstOrNull()
                    val filters = viewModel.filtersFactory.map(tabState.filtersState)
                    RowsState.Success(rows, selectedRow, filters)
                }
            }
        }
    }

    override fun trackRowSelection(slug: String?, title: String?) {
        analytics.updateCategoryAndTimeFrames(slug, title)
    }

    /**
     * The first call here triggers the lazy setup of the combined subscription.
     */
    override fun getProcessedState(): Flowable<RowsState> {
        return processedStateSubject
    }

    override fun getSelectedRowSlug(): String? {
        return rowSlugSubject.value
    }

    override fun onAssetClicked(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        analytics.trackAddToEvents("SportsHome", analyticsData)
    }
    override fun onAssetPlayed(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        // Only EVENT, TV_SERIES and MOVIE assets are tracked; any other type is ignored.
        when (asset.type) {
            AssetType.EVENT -> {
                val schedule = EventSchedule.fromAsset(asset, rowItem)
                // A null schedule fails this check and is tracked as a direct play.
                if (schedule?.eventAssetType == EventAssetType.FIXTURE) {
                    analytics.trackFixtureDetail(analyticsData)
                } else {
                    analytics.trackDirectPlay(analyticsData)
                }
            }
            AssetType.TV_SERIES, AssetType.MOVIE -> analytics.trackAssetDetail(analyticsData)
            else -> return
        }
    }
    override fun onFilterTypeSelected(filterType: FilterTarget) {
        analytics.trackSelectFilter(filterType)
    }

    override fun onAssetViewed(asset: AssetNetwork, rowItem: RowItem, analyticsData: AnalyticsAssetData) {
        analytics.trackRemoveFromEvents("SportsHome", analyticsData)
    }

    override fun onRefresh() {
        sportsTabDataProvider.refresh()
    }

    override fun onCleared() {
        // Clearing disposes the combined subscription, so later tab states are no longer reduced.
        // The processor itself is not completed.
        disposables.clear()
    }

    override fun selectRow(slug: String) {
        rowSlugSubject.onNext(slug)
    }

    override fun onFiltersChanged(filters: FiltersViewState) {
        // Both a sport and a competition must be selected; if either is missing, the analytics
        // category is left unchanged.
        val sportsId = filters.selectedSportFilter?.id ?: return
        val competitionsId = filters.selectedCompetitionFilter?.id ?: return
        analytics.updateCategoryAndCompetition(competitionsId, sportsId)
    }

    companion object {
        private val LOG = AppLogger("VerticalTabViewModelImpl")
    }
}
