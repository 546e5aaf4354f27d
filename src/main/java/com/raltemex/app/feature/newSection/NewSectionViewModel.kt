/*
 * Loads a promo layout when the view attaches, builds one state for each of the two section
 * filters, and shows the view the state of the selected filter. onViewAttached fetches the layout
 * and resolves rows by slug through resolveTabRows. It interleaves series and movie ids into one
 * list, then stores both states in pendingResult before calling deliverResult. changeSectionType
 * updates sectionType, which picks the state that is delivered and fills the "filters" sort
 * parameter of every analytics event. Subscriptions go into disposables, which onCleared disposes.
 */
package com.raltemex.app.feature.newSection

import android.app.Activity
import com.raltemex.app.feature.newSection.NewSectionTabsAdapter.Type as SectionType
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/** View model of the "NewSection" screen. */
class NewSectionViewModel(
    private val showmaxApi: RepositoryApi,
    private val userSessionStore: UserSessionStore,
    private val schedulers: AppSchedulers,
    private val analytics: EventLogger,
    private val navEventFactory: NavEventFactory,
    private val genericEventFactory: GenericEventFactory,
    private val genericAnalyticsHelper: AnalyticsTracker2,
    private val onAssetClickRouter: AssetClickRouter
) : ViewBoundViewModel<NewSectionCallbacks>(), NewSectionContract {

    /** The states of both section filters, loaded together. */
    data class Result(
        val newToShowmax: NewSectionState,
        val recentlyReleased: NewSectionState
    )

    /**
     * Null until the first fetch succeeds; until then deliverResult falls back to an empty state,
     * so switching filters early shows an empty list.
     */
    private var pendingResult: Result? = null
    /**
     * Starts on NewToShowmax, so the first delivery and the first screen-open event use the
     * recently_added sort.
     */
    private var sectionType: SectionType = SectionType.NewToShowmax
    private val disposables = CompositeDisposable()


    /**
     * Every attach logs a screen open and starts a new request whose result overwrites
     * pendingResult; the subscription stays in disposables until onCleared.
     */
    override fun onViewAttached(view: NewSectionCallbacks) {
        super.onViewAttached(view)
        trackView()

        // Fetches on bg3 and observes on ui3, so pendingResult and the view are touched on the UI
        // scheduler; on error only a log line is written, and pendingResult keeps any earlier
        // value.
        showmaxApi.getNewStuffPromoLayout(0, userSessionStore.current.userId)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = {
                    LOG.errorWithThrowable("Cannot fetch data.", it)
                },
                onSuccess = { tab ->
                    val series = resolveTabRows(tab, "south-africa-home-recently-added-series-adults")
                    val movies = resolveTabRows(tab, "south-africa-home-recently-added-movies-adults")

                    // Alternates series and movies, then appends what is left of the longer list
                    val newOnShowmaxMixed = sequence {
                        // Example: series [s1, s2, s3] and movies [m1] yield s1, m1, s2, s3.
                        val seriesIterator = series.assetIds.iterator()
                        val moviesIterator = movies.assetIds.iterator()
                        while (seriesIterator.hasNext() && moviesIterator.hasNext()) {
                            yield(seriesIterator.next())
                            yield(moviesIterator.next())
                        }
                        // After the loop at most one iterator still has items, so only one of
                        // these two calls yields anything.
                        yieldAll(seriesIterator)
                        yieldAll(moviesIterator)
                    }.toList()

                    val mixedFlags = if (series.noOverlay != null || movies.noOverlay != null) {
                        (series.noOverlay ?: emptyList()).plus(movies.noOverlay ?: emptyList()).toSet().toList()
                    } else {
                        // Null only when neither row has noOverlay flags; otherwise a missing list
                        // counts as empty and duplicates are dropped in first-seen order, e.g. [a,
                        // b] and [b, c] give [a, b, c].
                        null
                    }

                    pendingResult = Result(
                        NewSectionState(
                            assetIds = newOnShowmaxMixed,
                            noOverlay = mixedFlags,
                            slug = "south-africa-home-recently-added-adults",
                            assetImageOrientation = movies.assetImageOrientation
                        ),
                        resolveTabRows(tab, "south-africa-home-fresh-content-test")
                    )
                    deliverResult()
                }
            )
            .addTo(disposables)
    }

    // Resolves a row with provided slug and returns a NewSectionState for that row.
    private fun resolveTabRows(tab: Tab, slug: String): NewSectionState {
        // A null rows list or no row with this slug yields NewSectionState.empty(), so a missing
        // row never fails the fetch.
        return tab.rows
            ?.firstOrNull { it.slug == slug }
            ?.let {
                // A null items list gives no ids, and filterIsInstance drops null asset ids.
                NewSectionState(
                    assetIds = it.items?.map { item -> item.assetId }?.filterIsInstance<String>() ?: emptyList(),
                    noOverlay = it.flags?.noOverlay,
                    slug = slug,
                    assetImageOrientation = it.assetImageOrientation
                )
            }
            ?: NewSectionState.empty()
    }

    /** Tracks the asset click and opens the asset detail. */
    override fun onAssetClick(activity: Activity, asset: AssetNetwork, index: Int) {
        // Logs the event with the current sort and the item's index before routing.
        trackAssetEvent("asset_detail", asset.id, index)
        onAssetClickRouter.openDetail(activity, asset)
    }

    /** Tracks the direct play and plays the asset. */
    override fun onAssetDirectPlay(activity: Activity, asset: AssetNetwork, index: Int) {
        trackAssetEvent("direct_play", asset.id, index)
        onAssetClickRouter.playAsset(activity, asset)
    }

    /** Tracks the trailer play and plays the trailer of the asset. */
    override fun onAssetTrailerPlay(activity: Activity, asset: AssetNetwork, index: Int) {
        trackAssetEvent("direct_play_trailer", asset.id, index)
        onAssetClickRouter.playAsset(activity, asset, true)
    }

    // Delivers the state of the selected filter to the view.
    private fun deliverResult() {
        // The elvis fallback only applies while pendingResult is still null, since both Result
        // fields are non-null.
        val state = when (sectionType) {
            SectionType.NewToShowmax -> pendingResult?.newToShowmax
            SectionType.RecentlyReleased -> pendingResult?.recentlyReleased
        } ?: NewSectionState.empty()

        // Skipped while no view is attached; the stored result is shown on the next filter change.
        view?.onAssetSelected(state)
    }

    /** Change the selected section filter. */
    override fun changeSectionType(type: SectionType) {
        // Reselecting the current filter returns early, so no event, screen open or redelivery
        // happens.
        if (type == sectionType) return
        sectionType = type

        // sortParams is read after sectionType changes, so the event reports the newly selected
        // filter.
        val event = genericEventFactory.createEvent(
            category = "Nav",
            name = "ScreenInteract",
            params = mapOf("screen" to "NewSection", "action" to "FilterSelected", sortParams)
        )
        analytics.log(event)
        trackView()
        deliverResult()
    }

    // Returns the selected filter. Used by analytics to show the selected filter.
    private val sortParams: Pair<String, Map<String, String>>
        get() = "filters" to mapOf(
            "sort" to when (sectionType) {
                // Maps each filter to the sort name shared by all three analytics paths.
                SectionType.NewToShowmax -> "recently_added"
                SectionType.RecentlyReleased -> "recently_released"
            }
        )

    // Tracks asset interaction.
    private fun trackAssetEvent(action: String, assetId: String, index: Int) {
        // Example: index 3 under RecentlyReleased gives filters → {sort → recently_released} and
        // index → 3.
        val extras = mapOf(
            sortParams,
            "index" to index
        )
        analytics.log(navEventFactory.contentClick(screen = "NewSection", action = action, assetId = assetId, params = extras))
    }

    // Tracks screen open event.
    private fun trackView() {
        // Builds a fresh mutable map on each call from the current sortParams.
        genericAnalyticsHelper.trackScreenOpen("NewSection", mutableMapOf<String, Any>(sortParams))
    }

    override fun onCleared() {
        // Disposing first stops a pending fetch from writing pendingResult or calling the view
        // after clearing.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        private val LOG = AppLogger("NewSectionViewModel")
    }
}
