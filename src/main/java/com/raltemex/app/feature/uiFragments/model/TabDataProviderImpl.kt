package com.raltemex.app.feature.uiFragments.model

import android.content.Context
import com.raltemex.app.R
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.feature.uiFragments.model.cache.KeyedCache
import com.raltemex.app.feature.uiFragments.model.pojo.AnchorState
import com.raltemex.app.feature.uiFragments.model.pojo.CtaRowData
import com.raltemex.app.feature.uiFragments.model.pojo.FilterItem
import com.raltemex.app.feature.uiFragments.model.TabDataProvider.RowUiState
import com.raltemex.app.feature.uiFragments.model.pojo.FiltersState
import com.raltemex.app.feature.uiFragments.model.pojo.RowState
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.extensions.isBillboardAsset
import com.raltemex.lib.pojo.uifragments.Row
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.pojo.uifragments.RowType
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.pojo.usersession.UserSession
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.FlowableProcessor
import java.util.concurrent.atomic.AtomicReference

class TabDataProviderImpl(
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val userSessionStore: UserSessionStore,
    private val context: Context,
    private val sportEventsUserlist: SportEventsUserlistManager,
    private val assetLoader: AssetRepository,
    errorDialogAnalyticsFactory: FeedbackAnalytics.Factory
) : TabDataProvider {

    /**
     * Dropping the error still ends the userlist subscription until subscribeTabUpdates runs
     * again.
     */
    private object ErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(t: Throwable) { }
    }
    /**
     * Row data is handled in doOnSuccess, so the consumer does nothing.
     */
    private object NoOpRowConsumer : (Row) -> Unit {
        override fun invoke(row: Row) {}
    }
    /**
     * Only logs. The error itself is stored in the cache by doOnError.
     */
    private class RowErrorLogger(private val slug: String) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            LOG.errorWithThrowable("Row download for $slug failed.", it)
        }
    }
    /**
     * Rows with a null slug share one key, so only the first slug-less row is kept.
     */
    private object RowKeySelector : (Row) -> String? {
        override fun invoke(row: Row): String? {
            return row.slug
        }
    }
    private object BillboardAssetFilter : (RowItem) -> Boolean {
        override fun invoke(item: RowItem): Boolean {
            return item.isBillboardAsset()
        }
    }
    /**
     * Used for filtered tabs. It shows Loading, drops the tab, and clears cached rows and loaded
     * assets so the new session refetches everything.
     */
    private class SessionChangeHandler(private val provider: TabDataProviderImpl) : (UserSession) -> Unit {
        override fun invoke(userSession: UserSession) {
            provider.resetState()
            provider.rowCache.clear()
            provider.assetLoader.clear()
        }
    }
    /**
     * Clears only cached rows. The old state stays visible until the reloaded tab emits.
     */
    private class SessionCacheReset(private val provider: TabDataProviderImpl) : (UserSession) -> Unit {
        override fun invoke(userSession: UserSession) {
            provider.rowCache.clear()
        }
    }
    private class SessionCacheRefresh(private val provider: TabDataProviderImpl) : (UserSession) -> Unit {
        override fun invoke(userSession: UserSession) {
            provider.rowCache.clear()
        }
    }
    /**
     * Rows without items are hidden, except CTA and BANNER rows, which render without items.
     */
    private object VisibleRowFilter : (RowState) -> Boolean {
        override fun invoke(row: RowState): Boolean {
            return row.rowItems.isNotEmpty() ||
                row.rowType == RowType.CTA ||
                row.rowType == RowType.BANNER
        }
    }
    private class RowItemKeySelector(private val row: Row) : (RowItem) -> String? {
        override fun invoke(item: RowItem): String? {
            return if (row.rowType == RowType.NETWORKS) item.link else item.assetId
        }
    }
    /**
     * A blank URL loads the home tab for the session's user. Otherwise the tab at the URL is
     * loaded with the given filters.
     */
    private class TabStreamFactory(
        private val currentUrl: String?,
        private val provider: TabDataProviderImpl,
        private val count: Int,
        private val filters: Map<String, String>
    ) : (UserSession) -> Single<Tab> {
        override fun invoke(userSession: UserSession): Single<Tab> {
            return if (currentUrl.isNullOrBlank()) {
                provider.showmaxApi.getHomeTab2(count, userSession.userId)
            } else {
                provider.showmaxApi.getHomeTabForUrl(currentUrl, count, filters)
            }
        }
    }

    /**
     * New observers get the latest state, starting with Loading. Serialized because onNext is
     * called from both the tab stream and row download completions.
     */
    private val stateSubject: FlowableProcessor<RowUiState> =
        BehaviorProcessor.createDefault<RowUiState>(RowUiState.Loading).toSerialized()

    private var currentUrl: String? = null
    // holds all subscriptions, so we can cancel them on reset by clearing this CompositeDisposable
    private val disposables = CompositeDisposable()
    private val rowCache = KeyedCache<String, Row>()
    private val errorDialogAnalytics = errorDialogAnalyticsFactory.create(screenName = "TabDataProviderImpl")
    /**
     * Read and written from different background threads.
     */
    private val currentTab = AtomicReference<Tab?>()

    /**
     * Subscribes to tab updates from the provided observable and sportEventsUserList changes.
     * Updates the current tab and triggers downloads of all rows and provides facets and billboard
     * information in the UI state. For each 'Row' there will be a separate download.
     * @param observable The observable providing the Tab stream.
     */
    private fun subscribeTabUpdates(observable: Flowable<Tab>) {
        // Cancels the previous tab stream, the userlist stream and pending row downloads before
        // the new tab stream starts.
        disposables.clear()
        // Rows whose downloads were cancelled would stay marked as loading, so cached rows are dropped.
        rowCache.clear()

        // emitTabState blocks on billboard asset loads, so tab handling stays on the bg3
        // scheduler.
        observable
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.bg3())
            .subscribe(
                { tab ->
                    // save a copy of the current tab data. This "primary" data will be necessary
                    // later to construct correct UI state
                    currentTab.set(tab)

                    // emit the state and trigger the download of each row that is not cached yet
                    emitTabState()
                },
                { throwable ->
                    LOG.errorWithThrowable("Tab download failed", throwable)
                    errorDialogAnalytics.logErrorMessage(throwable, "Tab download failed")

                    // a tab-level download has failed, output STATE is Error
                    stateSubject.onNext(RowUiState.Failure(throwable))
                }
            ).also(disposables::add)

        // Userlist changes reload "my-events" only when that row is already cached successfully.
        sportEventsUserlist
            .observeChanges()
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.bg3())
            .subscribe(
                {
                    // We need to refresh user's event list
                    refreshMyEvents()
                },
                ErrorIgnorer
            )
            .also(disposables::add)
    } // end subscribeTabUpdates()

    /**
     * Loads a row from the given URL and stores it in the cache under the provided key.
     *
     * @param key The key to associate with the loaded row in the cache.
     * @param url The URL to fetch the row from.
     */
    @Synchronized
    private fun loadRow(key: String, url: String) {
        // check to avoid starting the download from scratch
        if (rowCache.isLoading(key)) {
            // Only in-flight keys are skipped. Cached successes and errors are downloaded again,
            // which refreshMyEvents relies on.
            return
        }

        // Marking the key as loading before subscribing keeps a re-entrant emitTabState from
        // starting a second download. @Synchronized makes the check and the put atomic.
        rowCache.putLoading(key)

        // The subscription goes into disposables, so the next subscribeTabUpdates call cancels row
        // downloads that are still in flight.
        showmaxApi.getFetchRow(url)
            .subscribeOn(schedulers.bg3())
            .doOnSuccess { row ->
                // after successful download the row is stored in the Keyed Cache
                rowCache.putData(key, row)
            }
            .doOnError { error ->
                rowCache.putError(key, error)
            }
            .doFinally(::emitTabState)
            .subscribe(NoOpRowConsumer, RowErrorLogger(key)).also(disposables::add)
    }

    /**
     * Emits the tab state based on the current tab and rows from the cache.
     * Updates stateSubject with the current tab's rows, filters, and billboard information.
     */
    private fun emitTabState() {
        // Nothing is emitted before a tab arrives, or after resetState. Row downloads completing
        // in those windows produce no state.
        val currentTab = this.currentTab.get() ?: return

        var billboardAsset: AssetNetwork? = null
        var billboardRowItem: RowItem? = null

        // FETCH rows are replaced by their cached content, missing ones start their own download
        val allRows = currentTab.rows?.asSequence()
            ?.distinctBy(RowKeySelector)
            ?.mapIndexedNotNull { index, row ->
                if (row.rowType == RowType.FETCH) {
                    // Cache key is the slug, or the row type value followed by the row's position
                    // among de-duplicated rows. For example, a slug-less FETCH row in third place
                    // gets the type value plus 2. "my-events" lookups depend on slugged rows being
                    // keyed by slug.
                    val key = row.slug ?: (row.rowType.slug + index)
                    // Rows that were never requested start a download and are left out for now.
                    // Loading and failed rows are also left out. The download's completion calls
                    // emitTabState again, so a finished row shows up then.
                    when (val entry = rowCache.get(key)) {
                        null -> {
                            loadRow(key, row.link ?: "")
                            null
                        }
                        is KeyedCache.CacheEntry.Success -> entry.data.copy(title = row.title, subtitle = row.subtitle)
                        else -> null
                    }
                } else {
                    row
                }
            }
            ?.mapIndexedNotNull { index, row ->
                val anchors = row.anchors?.map { AnchorState(it.title, it.start, it.end) }.orEmpty()
                // Items are de-duplicated by link in NETWORKS rows and by assetId elsewhere, then
                // filtered with isBillboardAsset. All items with a null key collapse into the
                // first one.
                val items = row.items?.asSequence()
                    ?.distinctBy(RowItemKeySelector(row))
                    ?.filter(BillboardAssetFilter)
                    ?.toList().orEmpty()

                val isBillboard = row.rowType == RowType.BILLBOARD
                // The billboard comes only from the first row that survived the FETCH step, and
                // only if that row is a BILLBOARD with items.
                if (index == 0 && isBillboard && items.isNotEmpty()) {
                    // the first item that is not an event, or an event passing the item check, becomes the billboard
                    for (item in items) {
                        try {
                            // A null assetId throws here and is handled like a failed load. The
                            // blocking wait holds this thread until the asset arrives.
                            val asset = assetLoader.loadAsset(
                                item.assetId!!,
                                AssetRepository.AssetFieldSet.ContentBillboard,
                                row.flags?.noOverlay
                            ).blockingGet()
                            val isEvent = asset.type == AssetType.EVENT
                            // Non-event assets always qualify. Events qualify only when the item
                            // passes isBillboardAsset.
                            if (!isEvent || item.isBillboardAsset()) {
                                billboardRowItem = item
                                billboardAsset = asset
                                break
                            }
                        } catch (e: Throwable) {
                            // A failed item leaves no billboard chosen, and the loop goes on to
                            // the next item.
                            LOG.infoWithThrowable(
                                "Failed to fetch billboard asset: " + (item.assetId ?: item.link),
                                e
                            )
                            billboardRowItem = null
                            billboardAsset = null
                        }
                    }
                }

                val cta = if (row.rowType == RowType.CTA) {
                    CtaRowData(
                        row.link,
                        row.buttonText,
                        row.buttonColor,
                        row.subtitle,
                        row.subtitleColor,
                        row.text,
                        row.textColor,
                        row.images,
                        row.slug
                    )
                } else {
                    null
                }

                // The fallback id uses the index after unavailable FETCH rows were dropped, so it
                // can differ from the cache key built above.
                RowState(
                    row.slug ?: (row.rowType.slug + index),
                    row.title,
                    row.shortTitle,
                    row.rowType,
                    anchors,
                    items,
                    row.assetImageType,
                    row.assetImageOrientation,
                    cta,
                    row.rowGovernType,
                    row.scenario,
                    row.recommendationId,
                    row.flags?.noOverlay,
                    row.referralAssetId,
                    row.bannerData
                )
            }
            ?.filter(VisibleRowFilter)
            ?.toList().orEmpty()

        val timeFrames = currentTab.facets?.timeFrames?.map {
            // Missing link or slug become empty strings.
            FilterItem.TimeFrame(it.title, it.id ?: "", it.slug ?: "", it.url, it.isSelected)
        }.orEmpty()
        val categories = currentTab.facets?.categories?.map {
            // The sport "all" category shows a localized title instead of the server title.
            val title = if (it.slug == "genre/sport/all") {
                context.resources.getText(R.string.sport_filter_all_sports) as String
            } else {
                it.title
            }
            FilterItem.Category(title, it.id ?: "", it.slug ?: "", it.url, it.isSelected)
        }.orEmpty()
        val competitions = currentTab.facets?.competitions?.map {
            FilterItem.Competition(
                it.title,
                it.id ?: "",
                it.genre ?: "",
                it.findIconByType("league-badge-white")?.link ?: "",
                it.url,
                it.isSelected
            )
        }.orEmpty()
        val switchers = currentTab.facets?.switcher?.map {
            FilterItem.Switcher(it.title, it.id ?: "", it.genre ?: "", it.url, it.isSelected, it.slug ?: "")
        }.orEmpty()
        val allFilters = FiltersState(timeFrames, categories, competitions, switchers)

        // View state is now configured. Notify UI thread.
        stateSubject.onNext(
            RowUiState.Success(
                title = currentTab.title,
                includesBillboard = currentTab.includesBillboard ?: false,
                rows = allRows,
                filtersState = allFilters,
                billboardAsset = billboardAsset,
                billboardRowItem = billboardRowItem,
                tiles = currentTab.tiles,
                requestId = currentTab.requestId
            )
        )
    }

    /**
     * Refreshes the user's list of sport events. It retrieves the 'My Events' row from the cache
     * and downloads it again.
     */
    private fun refreshMyEvents() {
        (rowCache.get(SPORT_EVENTS_ROW_CACHE_KEY) as? KeyedCache.CacheEntry.Success)?.data?.link?.let {
            loadRow(SPORT_EVENTS_ROW_CACHE_KEY, it)
        }
    }

    /**
     * Each distinct session change clears cached rows and resubscribes getTab.
     */
    override fun requestRow(url: String) {
        // remember the url, so a refresh loads the same tab again
        currentUrl = url
        // the tab is loaded again whenever the user session changes
        subscribeTabUpdates(
            showmaxApi.getTab(url).repeatWhen {
                userSessionStore.onChange()
                    .distinctUntilChanged()
                    .doOnNext(SessionCacheRefresh(this))
            }
        )
    }

    /**
     * Only clears the URL, so the next refresh loads the sports tab.
     */
    override fun retry() {
        currentUrl = null
    }

    override fun currentSlug(): String? {
        return currentUrl
    }

    /**
     * A remembered URL reloads that tab. Otherwise the sports tab is loaded.
     */
    override fun refresh() {
        if (currentUrl != null) {
            requestRow(currentUrl!!)
        } else {
            subscribeTabUpdates(
                showmaxApi.getSportsTab2().repeatWhen {
                    userSessionStore.onChange()
                        .distinctUntilChanged()
                        .doOnNext(SessionCacheReset(this))
                }
            )
        }
    }

    /**
     * startWithItem plus skip(1) drops the session that is current now. Only a real later change
     * (A then B) triggers a reset and reload, and a repeated A is ignored.
     */
    override fun applyFilters(slug: String?, params: Map<String, String>) {
        // update the current screen with filters
        val assetAmount = context.resources.getInteger(R.integer.home_recommended_assets_count)
        // The session is read when the stream subscribes, not when applyFilters is called.
        val stream = Single.fromCallable { userSessionStore.current }
            .observeOn(schedulers.bg3())
            .flatMap(TabStreamFactory(slug, this, assetAmount, params))
            .repeatWhen {
                // reload on every later user session change, resetting the state first
                userSessionStore.onChange()
                    .startWithItem(userSessionStore.current)
                    .distinctUntilChanged()
                    .skip(1)
                    .doOnNext(SessionChangeHandler(this))
            }
        subscribeTabUpdates(stream)
    }

    override fun observeState(): Flowable<RowUiState> = stateSubject

    /**
     * Resets the current UI state and clears related data.
     */
    fun resetState() {
        this.stateSubject.onNext(RowUiState.Loading)
        this.currentTab.set(null)
    }

    /**
     * Cleanup runs only while the state processor has not completed. Observers get Loading first,
     * then subscriptions and cached rows are dropped.
     */
    override fun destroy() {
        if (!stateSubject.hasComplete()) {
            resetState()
            disposables.clear()
            rowCache.clear()
            currentUrl = null
        }
    }

    companion object {
        /**
         * Matches the slug of the user's events FETCH row, which is its cache key.
         */
        private const val SPORT_EVENTS_ROW_CACHE_KEY = "my-events"

        private val LOG = AppLogger("TabDataProviderImpl")
    }
}
