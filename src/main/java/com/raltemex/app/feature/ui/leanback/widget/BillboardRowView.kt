/*
 * Shows a TV home-screen billboard for one asset, chosen from a list of row items. setData resets
 * the view, then loads assets on a background scheduler until one works, adds My Events or
 * continue-watching data to it, and binds the result on the UI scheduler through
 * bindBillboardData. Event assets show the event group and get a repeating timer that rebuilds
 * their action buttons. Other assets show the normal group, metadata, play, trailer, info and
 * watchlist buttons, and reload continue-watching progress when the window gains focus. The cached
 * BillboardData, the CompositeDisposable and the timer disposable are shared by these paths;
 * EpoxyAttachHelper callbacks rebind the cached data on attach and cancel the work on detach.
 */
package com.raltemex.app.feature.ui.leanback.widget

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.raltemex.app.R
import com.raltemex.app.feature.auth.RxAuthenticator
import com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.sports.fixture.leanback.MyEventsLeanbackButton
import com.raltemex.app.feature.ui.widget.EventOverlayView
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.feature.ui.widget.cell.EventLabelFormatter
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.epoxy.EpoxyAttachHelper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.logoview.LogoView
import com.raltemex.lib.pojo.EventSchedule
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.raltemex.lib.pojo.uifragments.RowItem
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements EpoxyAttachHelper.Listener, so onAttached and onDetached are called by the helper
 * created below, not directly by the view system.
 */
class BillboardRowView(context: Context) : ConstraintLayout(context), EpoxyAttachHelper.Listener {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above the findViewById fields: the layout has to be inflated before they run, or the
     * non-null view fields would fail.
     */
    init {
        ViewInjector.factory.fromView(this).injectLeanbackWidget(this)
        View.inflate(getContext(), R.layout.merge_lb_billboard_view, this)
    }

    //region BIND VIEWS
    private val loadingGroup: Group = findViewById(R.id.groupLoading)
    /**
     * The loading, normal and event groups are switched so that one layout state shows at a time:
     * setData shows loading, and bindBillboardData shows either the normal group or the event
     * group.
     */
    private val normalGroup: Group = findViewById(R.id.groupLoadedNormal)
    private val eventGroup: Group = findViewById(R.id.groupLoadedEvent)

    private val logoImage: GlideImageView = findViewById(R.id.imgLogo)
    private val titleText: TextView = findViewById(R.id.txtTitle)

    private val eventLogoView: LogoView = findViewById(R.id.eventLogoView)
    private val eventTitleSecondary: TextView = findViewById(R.id.txtEventTitleSecondary)
    private val eventTitlePrimary: TextView = findViewById(R.id.txtEventTitlePrimary)

    private val eventOverlay: EventOverlayView = findViewById(R.id.eventOverlay)
    private val myEventsButton: MyEventsLeanbackButton = findViewById(R.id.btnMyEvents)

    private val categoriesText: TextView = findViewById(R.id.txtCategories)
    private val categoriesSeparator: View = findViewById(R.id.separatorCategories)

    private val yearText: TextView = findViewById(R.id.txtYear)
    private val yearSeparator: View = findViewById(R.id.separatorYear)

    private val seasonsOrDurationText: TextView = findViewById(R.id.txtSeasonsOrDuration)
    private val seasonsOrDurationSeparator: View = findViewById(R.id.separatorSeasonsOrDuration)

    private val ratingText: TextView = findViewById(R.id.txtRating)
    private val descriptionText: TextView = findViewById(R.id.txtDescription)

    private val playButton: Button = findViewById(R.id.btnPlay)
    private val trailerButton: Button = findViewById(R.id.btnTrailer)
    private val watchlistButton: ImageButton = findViewById(R.id.btnWatchlist)
    private val infoButton: ImageButton = findViewById(R.id.btnInfo)
    private val infoCollectionButton: Button = findViewById(R.id.btnInfoCollection)
    //endregion

    //region Some fields
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var appSchedulers: AppSchedulers

    @Inject
    internal lateinit var loadContinueWatching: ContinueWatchingLoader

    @Inject
    internal lateinit var watchlistUserList: WatchlistManager

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    @Inject
    internal lateinit var rxAuthenticator: RxAuthenticator

    @Inject
    internal lateinit var metadataHelper: AssetTextFormatter

    @Inject
    internal lateinit var assetLoader: AssetRepository

    @Inject
    internal lateinit var eventFormatter: EventLabelFormatter

    @Inject
    internal lateinit var sportEventsUserlist: SportEventsUserlistManager

    @Inject
    internal lateinit var onAssetClickRouter: AssetClickRouter

    @Inject
    internal lateinit var billboardHelper: PlayButtonResolver

    /**
     * Called back for every play, trailer, detail, watchlist and My Events action; while null,
     * clicks do nothing.
     */
    var actionsListener: BillboardActionsListener? = null
    /**
     * Cached by bindBillboardData so that onAttached and onWindowFocusChanged can reuse the last
     * bound asset; clear() resets it to null.
     */
    private var billboardData: BillboardData? = null
    /**
     * Kept outside the composite so that startAutoRefresh and setData can cancel just the event
     * refresh timer.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Tracked so that each focus gain can take the previous continue-watching subscription out of
     * the composite before starting a new one.
     */
    private var continueWatchingDisposable: Disposable? = null
    /**
     * Passed through unchanged to every listener callback.
     */
    private var requestId: String? = null

    private val epoxyVisibilityHelper = EpoxyAttachHelper(this)
    //endregion

    data class BillboardData(
        val rowItem: RowItem,
        val asset: AssetNetwork,
        val continueWatching: ContinueWatching? = null,
        val isInMyEvents: Boolean = false,
    )

    /**
     * The main bind step, run on the UI scheduler after setData's load finishes and again on
     * reattach; it stores the data first so later lifecycle callbacks see the same asset.
     */
    private fun bindBillboardData(billboardData: BillboardData) {
        this.billboardData = billboardData
        val (rowItem, asset, continueWatching, isInMyEvents) = billboardData

        updateHomeBackground(asset)

        descriptionText.text = asset.description
        descriptionText.visibility = View.VISIBLE

        // Focus is read before the groups and buttons change, because hiding the play button would
        // drop its focus.
        val hadFocus = playButton.hasFocus()
        normalGroup.isVisible = billboardData.asset.type != AssetType.EVENT
        eventGroup.isVisible = billboardData.asset.type == AssetType.EVENT
        if (billboardData.asset.type == AssetType.EVENT) {
            bindEventData(rowItem, asset, isInMyEvents)
        } else {
            bindVodActions(asset, continueWatching)
        }

        // Picks the first visible button in this fixed order; that button gets the DPAD_LEFT
        // handler and, if needed, the focus.
        val lastUsableButton = listOf(playButton, trailerButton, watchlistButton, infoButton, infoCollectionButton, myEventsButton)
            .firstOrNull { it.isVisible }
        updateKeyListeners(lastUsableButton)

        // If the play button had focus but is now hidden (for example, an event that is neither
        // live nor a highlight), focus moves to the chosen button instead of leaving the row.
        if (hadFocus && !playButton.isVisible) lastUsableButton?.requestFocus()

        // The loading group is hidden only after all content is bound.
        loadingGroup.isVisible = false
    }

    /**
     * Uses the first image typed "background" with "landscape" orientation; when there is none,
     * null is passed on. The call happens only inside HomeActivity.
     */
    private fun updateHomeBackground(asset: AssetNetwork) {
        val background = asset.images
            ?.firstOrNull { it.type == "background" && it.orientation == "landscape" }

        (context as? HomeActivity)?.setBillboardBackground(background)
    }

    /**
     * The run block returns null when the asset has no "logo" image, and the code after it then
     * falls back to the text title.
     */
    private fun bindLogoAndTitle(asset: AssetNetwork) {
        titleText.text = asset.title
        val logoTask = run {
            val logo = asset.images?.firstOrNull { it.type == "logo" } ?: return@run null
            val maxWidth = resources.getDimensionPixelSize(R.dimen.lb_billboard_asset_title_max_width)
            val maxHeight = resources.getDimensionPixelSize(R.dimen.lb_billboard_asset_logo_height)
            val link = logo.link
            val aspectRatio = logo.aspectRatio!!

            // Fit the logo into the max width, or into the max height when it would be too tall
            val (width, height) = if (maxWidth / aspectRatio > maxHeight)
                (maxHeight * aspectRatio).roundToInt() to maxHeight
            else
                maxWidth to (maxWidth / aspectRatio).roundToInt()

            logoImage.updateLayoutParams {
                this.width = width
                this.height = height
            }
            // The logo is shown before loading starts; the callback then shows either the logo or
            // the title, depending on whether the image loaded.
            logoImage.isVisible = true
            ImageLoadTask.load(this, logoImage, ImageRequest.Builder().link(link).build()) { success ->
                logoImage.isVisible = success
                titleText.isVisible = !success
            }
        }

        if (logoTask == null) {
            logoImage.isVisible = false
            titleText.isVisible = true
        }
    }

    /**
     * Each metadata item hides its text and the separator after it together when the formatted
     * value is null or blank, so no dangling separators remain.
     */
    private fun bindMetadata(asset: AssetNetwork) {
        // Categories
        val categories = metadataHelper.formatTopCategories(asset)
        val categoriesVisible = !categories.isNullOrBlank()
        categoriesText.text = categories
        categoriesText.isVisible = categoriesVisible
        categoriesSeparator.isVisible = categoriesVisible

        // Year
        val year = metadataHelper.formatSeasonNumber(asset)
        val yearVisible = !year.isNullOrBlank()
        yearText.text = year
        yearText.isVisible = yearVisible
        yearSeparator.isVisible = yearVisible

        // Season count / duration
        val seasonsOrDuration = if (asset.isTvSeries()) metadataHelper.formatSeasonCount(asset) else metadataHelper.formatDuration(asset)
        val seasonsOrDurationVisible = !seasonsOrDuration.isNullOrBlank()
        seasonsOrDurationText.text = seasonsOrDuration
        seasonsOrDurationText.isVisible = seasonsOrDurationVisible
        seasonsOrDurationSeparator.isVisible = seasonsOrDurationVisible

        // Rating
        val rating = metadataHelper.formatRating(asset)
        val ratingVisible = !rating.isNullOrEmpty()
        // The rating is inserted into a string resource, and the text is only updated when a
        // rating exists.
        if (ratingVisible) ratingText.text = resources.getString(R.string.lb_billboard_fpb_rating_logo, rating)
        ratingText.isVisible = ratingVisible
    }

    /**
     * Builds the event play button, overlay and My Events button. It runs at bind time and again
     * on every auto-refresh tick, so schedule, labels and progress are recomputed each time.
     */
    private fun bindActionButtons(rowItem: RowItem, asset: AssetNetwork, isInMymEvents: Boolean) {
        val isKidsProfile = userSessionStore.current.hasNoAccessToken()

        val eventSchedule = EventSchedule.fromAsset(asset, rowItem)
        val eventAssetType = eventSchedule?.eventAssetType
        val eventOverlayState = eventAssetType
        val eventOverlayLabels = eventSchedule?.let { eventFormatter.createLabels(it, asset) }
        val eventOverlayProgress = eventSchedule?.let(eventFormatter::getProgress)

        val subscriptionStatus = userSessionStore.current.subscriptionStatus
        val hasInsufficientStatus = !asset.hasSubscriptionStatus(subscriptionStatus)
        val isRegistered = userSessionStore.current.hasNoAccessToken()
        val isFreeSubscription = userSessionStore.current.isFreeSubscription()
        playButton.apply {
            // The first matching case wins. No access token means sign in; a free subscription
            // means subscribe, with a lock icon only when the status is insufficient; otherwise an
            // insufficient status means upgrade; then live, then play. Example: a free subscriber
            // with sufficient status gets the play icon with the subscribe text.
            val (endDrawableRes, textRes) = when {
                isRegistered -> R.drawable.ic_ds_locked to R.string.btn_sign_in_to_watch
                isFreeSubscription -> (if (hasInsufficientStatus) R.drawable.ic_ds_locked else R.drawable.ic_ds_play) to R.string.btn_subscribe_to_watch
                hasInsufficientStatus -> R.drawable.ic_ds_locked to R.string.btn_upgrade_to_watch
                eventAssetType == EventAssetType.LIVE -> R.drawable.ic_ds_play to R.string.watch_live
                else -> R.drawable.ic_ds_play to R.string.btn_play_now
            }

            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(playButton.context, endDrawableRes), null, null, null)
            setText(textRes)
            // For events the play button shows only for LIVE or HIGHLIGHT assets, or when there is
            // no access token.
            isVisible = (eventAssetType == EventAssetType.LIVE
                    || eventAssetType == EventAssetType.HIGHLIGHT
                    || isKidsProfile)

            setOnSingleClickListener {
                actionsListener?.playAsset(context as Activity, asset, false, requestId)
            }
        }

        // Event overlay
        val eventOverlayEventState = EventAssetState.resolve(isInMymEvents, eventOverlayState)
        eventOverlay.apply {
            setState(EventOverlayView.EventState(eventOverlayEventState, eventAssetType == EventAssetType.LIVE))
            setLabels(eventOverlayLabels)
            setLiveProgress(eventOverlayProgress)
            // The overlay is hidden when the asset has no event schedule, because its labels are
            // then null.
            isVisible = eventOverlayLabels != null
        }

        //My events button
        myEventsButton.apply {
            // Shown only for FIXTURE events when an access token exists; the click passes the
            // state computed in this pass.
            isVisible = !isKidsProfile && eventOverlayState == EventAssetType.FIXTURE
            setInMyEventsState(eventOverlayEventState)
            setListener {
                actionsListener?.toggleMyEvents(context as Activity, asset, eventOverlayEventState, eventOverlayState)
            }
        }
    }

    /**
     * require throws IllegalArgumentException for non-event assets, so callers must branch on type
     * first, as bindBillboardData does.
     */
    private fun bindEventData(rowItem: RowItem, asset: AssetNetwork, isInMymEvents: Boolean) {
        require(asset.type == AssetType.EVENT)
        eventTitlePrimary.text = asset.eventTitle?.primary
        eventTitlePrimary.isVisible = true
        eventTitleSecondary.text = asset.eventTitle?.secondary
        eventTitleSecondary.isVisible = true
        // Restores full opacity after setData made the play button nearly transparent.
        playButton.alpha = 1f
        eventOverlay.isVisible = true

        // Event logo
        eventLogoView.isVisible = true
        eventLogoView.setData(asset.brandingLogo)

        bindActionButtons(rowItem, asset, isInMymEvents)
        startAutoRefresh(rowItem, asset, isInMymEvents)
    }

    /**
     * Play uses the continue-watching asset when there is one, and the base asset otherwise;
     * trailer, watchlist and detail actions always use the base asset.
     */
    private fun bindVodActions(asset: AssetNetwork, continueWatching: ContinueWatching?) {
        require(asset.type != AssetType.EVENT)

        bindLogoAndTitle(asset)
        bindMetadata(asset)

        val actualAsset = continueWatching?.continueWatchingAsset ?: asset
        val hasSubscriptionStatus = actualAsset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus)
        // An asset can be played if it has a main video, or if it is a channel with an event
        // video.
        val canPlayMainVideo = actualAsset.hasMainVideo() || (actualAsset.type == AssetType.CHANNEL && actualAsset.hasEventVideo())
        val showTrailerButton = asset.hasTrailerVideo()
        val isSeriesOrMovie = asset.type == AssetType.TV_SERIES || asset.type == AssetType.MOVIE

        // Play button
        playButton.isVisible = canPlayMainVideo
        playButton.alpha = 1f
        playButton.setOnSingleClickListener {
            actionsListener?.playAsset(context as Activity, actualAsset, false, requestId)
        }

        // Trailer button
        trailerButton.isVisible = showTrailerButton
        trailerButton.setOnSingleClickListener {
            actionsListener?.playAsset(context as Activity, asset, true, requestId)
        }

        // Watchlist button
        watchlistButton.isVisible = isSeriesOrMovie

        // Shared by the info and collection-info buttons, which both open the base asset.
        val openDetail: (View) -> Unit = {
            actionsListener?.openAsset(context as Activity, asset, requestId)
        }

        // More info button
        infoButton.isVisible = isSeriesOrMovie
        infoButton.setOnSingleClickListener(openDetail)

        // More info from collection button
        infoCollectionButton.isVisible = asset.type == AssetType.BOXSET
        infoCollectionButton.setOnSingleClickListener(openDetail)

        bindPlayButton(actualAsset, continueWatching, hasSubscriptionStatus)

        // Watchlist state
        watchlistUserList.observeBookmark(asset.id)
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribeBy(
                onNext = { isInWatchlist ->
                    watchlistButton.setImageResource(if (isInWatchlist) R.drawable.ic_ds_check else R.drawable.ic_ds_plus)
                    watchlistButton.setOnSingleClickListener {
                        fun toggle() {
                            if (isInWatchlist) {
                                watchlistUserList.removeAsset(asset.id)
                                actionsListener?.toggleMyList(context as Activity, asset, false, requestId)
                            } else {
                                watchlistUserList.addAsset(asset.id)
                                actionsListener?.toggleMyList(context as Activity, asset, true, requestId)
                            }
                        }

                        // Without an access token the user must authenticate first; the toggle
                        // runs only on success, and errors are ignored.
                        if (userSessionStore.current.hasNoAccessToken()) {
                            val activity = context as? Activity ?: return@setOnSingleClickListener
                            rxAuthenticator.getAuthenticatedSession(activity, false)
                                .subscribeBy(
                                    onSuccess = { toggle() },
                                    onError = { },
                                )
                                .addTo(disposables)
                        } else {
                            toggle()
                        }
                    }
                },
                onError = {
                    logger.errorWithThrowable("Failed to load watchlist for assetId: ${asset.id}", it)
                    watchlistButton.isVisible = false
                }
            )
            .addTo(disposables)
    }

    /**
     * Icon and text come from PlayButtonResolver; this runs both at bind time and for each
     * continue-watching update.
     */
    private fun bindPlayButton(actualAsset: AssetNetwork, continueWatching: ContinueWatching?, hasSubscriptionStatus: Boolean) {
        val (endDrawableRes, textRes) = billboardHelper.resolvePlayButton(context, actualAsset, continueWatching)
        playButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, endDrawableRes), null, null, null)
        playButton.setText(textRes)
    }

    /**
     * Drops only the cached data, so a later onAttached does not rebind; running subscriptions are
     * not touched.
     */
    fun clear() {
        billboardData = null
    }

    /**
     * The previous timer is disposed first, so at most one refresh runs. Observable.interval emits
     * its first tick after one full period, in seconds from the integer resource; errors are
     * ignored. onDetached and setData cancel it.
     */
    private fun startAutoRefresh(rowItem: RowItem, asset: AssetNetwork, isInMymEvents: Boolean) {
        refreshDisposable?.dispose()
        refreshDisposable = Observable.interval(resources.getInteger(R.integer.sports_auto_refresh).toLong(), TimeUnit.SECONDS)
            .observeOn(appSchedulers.ui3())
            .subscribeBy(
                onNext = {
                    bindActionButtons(rowItem, asset, isInMymEvents)
                },
                onError = { }
            )
    }

    /**
     * All handlers are cleared first, so only the chosen button handles DPAD_LEFT.
     */
    private fun updateKeyListeners(lastUsableButton: View?) {
        listOf(playButton, trailerButton, watchlistButton, infoButton, infoCollectionButton, myEventsButton)
            .forEach { it.setOnKeyListener(null) }
        // Returning true for both key-down and key-up consumes DPAD_LEFT, so focus cannot move
        // left; the side menu is collapsed only on key-down.
        lastUsableButton?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    (context as? HomeActivity)?.collapseSideMenu()
                }
                true
            } else {
                false
            }
        }
    }

    //region Lifecycle
    override fun onAttached() {
        // post delays the rebind to a later main-thread message, after the attach callback has
        // returned.
        billboardData?.let { data ->
            post { bindBillboardData(data) }
        }
    }

    override fun onDetached() {
        // clear() rather than dispose() keeps the composite usable for subscriptions added after
        // reattach.
        disposables.clear()
        refreshDisposable?.dispose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        epoxyVisibilityHelper.attachIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        epoxyVisibilityHelper.detach()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Runs only when focus is gained and cached non-event data exists; events have no
        // continue-watching state.
        if (!hasWindowFocus) return
        val asset = billboardData?.asset ?: return
        if (asset.type == AssetType.EVENT) return
        // CompositeDisposable.remove also disposes the earlier subscription, so repeated focus
        // gains never leave two loaders running.
        continueWatchingDisposable?.let { disposables.remove(it) }
        continueWatchingDisposable = loadContinueWatching.loadContinueWatching(asset)
            .subscribeOn(appSchedulers.sharedBg())
            .observeOn(appSchedulers.ui3())
            .repeatWhen { userSessionStore.onChange().distinctUntilChanged().subscribeOn(appSchedulers.sharedBg()) }
            .subscribeBy(
                onNext = { continueWatching ->
                    val actualAsset = continueWatching?.continueWatchingAsset ?: asset
                    bindPlayButton(actualAsset, continueWatching, actualAsset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus))
                },
                onError = {
                    logger.errorWithThrowable("Cannot load continue watching progress", it)
                },
            )
            .addTo(disposables)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        epoxyVisibilityHelper.onWindowVisibilityChanged(visibility)
    }
    //endregion

    //region External update methods
    fun setListener(listener: BillboardActionsListener?) {
        this.actionsListener = listener
    }

    fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    /**
     * Entry point for new row items; it resets the view to the loading state before any work
     * starts.
     */
    fun setData(assets: List<RowItem>) {
        // Cleanup
        playButton.apply {
            // The play button stays VISIBLE at near-zero alpha so it keeps its layout space and
            // can still hold focus, which a gone view cannot. The no-op listener stops it from
            // running the previous asset's action.
            isVisible = true
            alpha = 0.01f // Keep invisible
            setOnSingleClickListener { /* Do nothing */ }
        }
        loadingGroup.isVisible = true
        descriptionText.isVisible = false
        normalGroup.isVisible = false
        eventGroup.isVisible = false
        // Stops the previous event's refresh timer, so it cannot rebind buttons for an old asset.
        refreshDisposable?.dispose()

        // Use the first row item whose asset can be loaded
        Flowable.fromCallable {
            // Items are tried one by one, with blocking loads on the sharedBg scheduler. Items
            // without an id, events whose row item has no schedule, and items that fail to load
            // are skipped. Example: [no id, load fails, loads] binds the third item.
            for (rowItem in assets) {
                val assetId = rowItem.assetId ?: continue
                try {
                    val asset = assetLoader.loadAsset(assetId, AssetRepository.AssetFieldSet.ContentBillboard).blockingGet()
                    if (asset.type == AssetType.EVENT && EventSchedule.fromRowItem(rowItem) == null) continue
                    return@fromCallable BillboardData(rowItem, asset)
                } catch (e: Throwable) {
                    logger.debug("Failed to fetch billboard asset: $assetId")
                }
            }
            // error() throws IllegalStateException, which reaches onError and is only logged; the
            // view then stays in the loading state.
            error("No billboard fetch success, ids: ${assets.mapNotNull { it.assetId }.joinToString()}")
        }
            .map {
                // Seasons and episodes are replaced by their parent series when one exists, and
                // kept as they are otherwise.
                if (it.asset.type == AssetType.SEASON || it.asset.type == AssetType.EPISODE)
                    it.copy(asset = it.asset.tvSeries ?: it.asset) else it
            }
            .flatMap {
                // Every emission of the inner stream causes a full bind, so the billboard updates
                // whenever My Events or continue-watching data changes.
                if (it.asset.type == AssetType.EVENT) {
                    sportEventsUserlist.isAssetInUserlist(it.asset.id).map { isInMyEvents -> it.copy(isInMyEvents = isInMyEvents) }
                } else {
                    // Errors from the continue-watching load become Optional.empty(), so the asset
                    // is still bound without progress data.
                    loadContinueWatching.loadContinueWatching(it.asset)
                        .map { assetOpt -> Optional.of(assetOpt) }
                        .onErrorReturn { Optional.empty() }
                        .map { assetOpt -> it.copy(continueWatching = assetOpt.orElse(null)) }
                }
            }
            .subscribeOn(appSchedulers.sharedBg())
            .observeOn(appSchedulers.ui3())
            .subscribeBy(
                onNext = { bindBillboardData(it) },
                onError = { logger.errorWithThrowable("Failed to bind billboard", it) }
            )
            .addTo(disposables)
    }
    //endregion

    companion object {
        /**
         * Shared by all instances; used for load failures and debug messages.
         */
        private val logger = AppLogger("LbBillboardRowView")
    }
}
