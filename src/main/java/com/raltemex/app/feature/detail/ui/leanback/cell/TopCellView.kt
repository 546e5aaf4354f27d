/*
 * Shows the top cell of a leanback asset detail screen for one AssetNetwork: poster, metadata
 * rows, a collapsible synopsis and play, trailer and watchlist buttons. setData only stores the
 * asset. When the EpoxyAttachHelper calls onAttached, the view builds the watchlist click
 * listener, binds the details, and subscribes refreshSubject to a continue-watching load whose
 * results feed updateActionButtons. updateActionButtons picks the primary label from session and
 * subscription state and keeps its own bookmark subscription in watchlistDisposable. onDetached
 * clears both disposables, and regaining window focus pushes another refresh.
 */
package com.raltemex.app.feature.detail.ui.leanback.cell

import android.app.Activity
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeTopCellViewBinding
import com.raltemex.app.feature.auth.RxAuthenticator
import com.raltemex.app.feature.detail.ui.mobile.AssetTextFormatter
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.epoxy.EpoxyAttachHelper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements EpoxyAttachHelper.Listener so that binding and subscribing happen in onAttached and
 * onDetached, which visibilityTracker triggers from the window attach and visibility callbacks
 * below.
 */
class TopCellView(context: Context) : ConstraintLayout(context), EpoxyAttachHelper.Listener {

    companion object {
        private val LOG = AppLogger("TopCellView")
    }

    /**
     * These lateinit fields are set by the injection call in init, so nothing that reads them may
     * run from a property initializer placed above that block.
     */
    @set:Inject lateinit var deviceConfiguration: DeviceConfiguration
    @set:Inject internal lateinit var userSessionStore: UserSessionStore
    @set:Inject internal lateinit var watchlistUserList: WatchlistManager
    @set:Inject lateinit var metadataHelper: AssetTextFormatter
    @set:Inject internal lateinit var schedulers: AppSchedulers
    @set:Inject internal lateinit var rxAuthenticator: RxAuthenticator
    @set:Inject internal lateinit var loadContinueWatching: ContinueWatchingLoader

    /** Continue watching progress of the asset, null until loaded. */
    private var assetState: ContinueWatching? = null
    /**
     * Holds the last value emitted by observeBookmark and decides whether toggleWatchlist removes
     * or adds; clearAsset resets it to false.
     */
    private var inWatchlist = false
    private var asset: AssetNetwork? = null
    /**
     * Holds only the bookmark subscription, so it can be cleared on its own whenever
     * updateActionButtons resubscribes.
     */
    private var watchlistDisposable = CompositeDisposable()
    /**
     * Holds the continue-watching pipeline and any pending sign-in request; both end on detach.
     */
    private var loadDisposable = CompositeDisposable()
    private var callback: Callback? = null
    private val binding = MergeTopCellViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Recomputed on every updateActionButtons call; only TV_SERIES and MOVIE show the watchlist
     * button.
     */
    private var isSeriesOrMovie = false
    /**
     * Each Unit pushed here restarts the continue-watching load through the switchMap set up in
     * onAttached; toSerialized makes onNext calls from different threads safe.
     */
    private val refreshSubject = PublishProcessor.create<Unit>().toSerialized()
    /**
     * Created in onAttached and nulled in onDetached; bindAssetDetails installs whatever value
     * this holds, so it must be assigned before that call.
     */
    private var watchlistClickListener: OnSingleClickListener? = null

    private val visibilityTracker = EpoxyAttachHelper(this)

    /**
     * Plays the loaded continue-watching asset when there is one, otherwise the set asset; clicks
     * before setData do nothing.
     */
    private val primaryActionListener = OnSingleClickListener {
        val playableAsset = assetState?.continueWatchingAsset ?: asset
        if (playableAsset != null) {
            callback?.onPlayClicked(playableAsset)
        }
    }

    private val trailerActionListener = OnSingleClickListener {
        asset?.let { callback?.onTrailerClicked(it) }
    }

    /**
     * Shared by all three action buttons; only gaining focus is reported to the callback.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onCellFocusChanged(view, hasFocus) }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the binding
        // and listeners above exist before injection, but none of them touch injected fields.
        ViewInjector.factory.create(this).injectLeanbackCell(this)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Only stores the asset; the views are bound in onAttached, so calling this while already
     * attached does not refresh what is shown.
     */
    fun setData(asset: AssetNetwork) {
        this.asset = asset
    }

    /**
     * Resets only the state that the next bind reads; views and subscriptions are left untouched.
     */
    fun clearAsset() {
        asset = null
        assetState = null
        inWatchlist = false
    }

    /**
     * The first matching branch wins. For example, a signed-in user on a free subscription gets
     * "subscribe to watch" even when progress exists, and an episode with season 2 and number 5
     * passes 2 and 5 into the format string.
     */
    private fun updateActionButtons() {
        val asset = asset ?: return // was not properly set yet

        //Pick either asset or continueWatching asset, prefer continueWatching asset
        val actionableAsset = assetState?.continueWatchingAsset ?: asset

        val hasActiveSubscription =
            actionableAsset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus)
        // Stays false until a continue-watching value has been loaded.
        val isInProgressSupportedState = assetState?.isProgressInRange() ?: false
        // && binds tighter than ||, so an event video counts only for CHANNEL assets.
        val hasVideo =
            actionableAsset.hasMainVideo() || actionableAsset.type == AssetType.CHANNEL && actionableAsset.hasEventVideo()
        // The trailer and the watchlist decision use the set asset, not the continue-watching one.
        val hasTrailer = asset.hasTrailerVideo()
        isSeriesOrMovie = asset.type == AssetType.TV_SERIES || asset.type == AssetType.MOVIE

        if (hasVideo && userSessionStore.current.hasNoAccessToken()) {
            binding.btnPrimaryAction.text = resources.getString(R.string.btn_sign_in_to_watch)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_locked, 0, 0, 0)
        } else if (hasVideo && userSessionStore.current.isFreeSubscription()) {
            binding.btnPrimaryAction.text = resources.getString(R.string.btn_subscribe_to_watch)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_locked, 0, 0, 0)
        } else if (hasVideo && !hasActiveSubscription) {
            binding.btnPrimaryAction.text = resources.getString(R.string.btn_upgrade_to_watch)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_locked, 0, 0, 0)
        } else if (hasVideo && actionableAsset.type == AssetType.EPISODE) {
            // A null season is passed as-is into the format arguments.
            val season = actionableAsset.season?.number
            val episode = actionableAsset.number
            binding.btnPrimaryAction.text =
                resources.getString(R.string.btn_play_season_episode, season, episode)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_play, 0, 0, 0)
        } else if (hasVideo && isInProgressSupportedState) {
            binding.btnPrimaryAction.text = resources.getString(R.string.continue_watching)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_play, 0, 0, 0)
        } else if (hasVideo && actionableAsset.type == AssetType.CHANNEL) {
            binding.btnPrimaryAction.text = resources.getString(R.string.watch_live)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_play, 0, 0, 0)
        } else if (hasVideo) {
            binding.btnPrimaryAction.text = resources.getString(R.string.btn_play_now)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_play, 0, 0, 0)
        } else {
            binding.btnPrimaryAction.text = resources.getString(R.string.btn_play_now)
            binding.btnPrimaryAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ds_play, 0, 0, 0)
        }
        binding.btnPrimaryAction.setVisible(hasVideo)
        binding.btnTrailerAction.setVisible(hasTrailer)
        binding.btnWatchlistAction.setVisible(isSeriesOrMovie)
        // Signed-out users still see the button but get no bookmark state; their click goes
        // through sign-in first, as set up in onAttached.
        if (isSeriesOrMovie && !userSessionStore.current.hasNoAccessToken()) {
            // Runs on every continue-watching emission, so the old bookmark observer is dropped
            // before a new one is added.
            watchlistDisposable.clear()
            watchlistUserList.observeBookmark(this.asset!!.id)
                .observeOn(schedulers.ui3())
                .subscribeBy(
                    onError = { error ->
                        LOG.errorWithThrowable("Cannot load watchlist for assetId: ${this.asset?.id}", error)
                        binding.btnWatchlistAction.setVisible(false)
                    },
                    onNext = { isInWatchlistNow ->
                        inWatchlist = isInWatchlistNow
                        binding.btnWatchlistAction.setImageResource(
                            when (inWatchlist) {
                                true -> R.drawable.ic_ds_check
                                false -> R.drawable.ic_ds_plus
                            }
                        )
                    }
                )
                .addTo(watchlistDisposable)
        }
        // Posting defers the focus request until the visibility changes above have been applied;
        // focus returns to the primary button on each update.
        if (hasVideo) {
            post { requestPrimaryFocus() }
        }
    }

    private fun requestPrimaryFocus() = binding.btnPrimaryAction.requestFocus()

    private fun bindAssetDetails() {
        val asset = asset ?: return // was not properly set yet

        binding.imgPoster.contentDescription = asset.title
        // setInvisible keeps the title's space in the layout, unlike the setVisible(false) calls
        // used for the other rows.
        if (asset.comingSoon.isNullOrBlank()) {
            binding.txtComingSoonTitle.setInvisible()
        } else {
            binding.txtComingSoonTitle.text = asset.comingSoon
            binding.txtComingSoonTitle.setVisible()
        }
        val imageRequest = ImageRequest.Builder()
            .link(asset.portraitPoster?.link)
            .progressColor(asset.portraitPoster?.backgroundColor)
            .resize(Dimension.HEIGHT)
            .noOverlay(true)
            .build()

        ImageLoadTask.load(context, binding.imgPoster, imageRequest)
        // Each metadata row is hidden together with its separator whenever its formatted text is
        // null or blank.
        val categories = metadataHelper.formatTopCategories(asset).orEmpty()
        val hasCategories = categories.isNotBlank()
        if (hasCategories) {
            binding.txtCategories.text = categories
        }
        binding.txtCategories.setVisible(hasCategories)
        binding.separatorCategories.setVisible(hasCategories)
        val seasonNumber = metadataHelper.formatSeasonNumber(asset).orEmpty()
        val hasSeasonNumber = seasonNumber.isNotBlank()
        if (hasSeasonNumber) {
            binding.txtYear.text = seasonNumber
        }
        binding.txtYear.setVisible(hasSeasonNumber)
        binding.separatorYear.setVisible(hasSeasonNumber)
        if (asset.isTvSeries()) {
            val seasonsCount = metadataHelper.formatSeasonCount(asset)
            val hasSeasonsCount = seasonsCount?.isNotBlank() ?: false
            if (hasSeasonsCount) {
                binding.txtSeasonsOrDuration.text = seasonsCount
            }
            binding.txtSeasonsOrDuration.setVisible(hasSeasonsCount)
            binding.separatorSeasonsOrDuration.setVisible(hasSeasonsCount)
        } else {
            // Here visibility depends only on null, so an empty duration string still shows the
            // row.
            val duration = metadataHelper.formatDuration(asset)
            binding.txtSeasonsOrDuration.setVisible(duration != null)
            binding.separatorSeasonsOrDuration.setVisible(duration != null)
            binding.txtSeasonsOrDuration.text = duration
        }
        val rating = metadataHelper.formatRating(asset).orEmpty()
        val hasRating = rating.isNotEmpty()
        if (hasRating) {
            binding.txtRating.text = resources.getString(R.string.lb_asset_detail_fpb_rating, rating)
        }
        binding.txtRating.setVisible(hasRating)
        // Resets to the collapsed four lines before the ellipsis check, so a reused view does not
        // stay expanded.
        binding.txtSynopsis.maxLines = 4
        binding.txtSynopsis.text = asset.description
        // The TextView layout is null until the text has been laid out, so the ellipsis check is
        // posted.
        post { updateSynopsisEllipsis() }
        // The first call runs before any continue-watching data arrives, so the label first
        // reflects the asset alone.
        updateActionButtons()
        binding.btnPrimaryAction.setOnClickListener(primaryActionListener)
        binding.btnTrailerAction.setOnClickListener(trailerActionListener)
        binding.btnWatchlistAction.setOnClickListener(watchlistClickListener)
        binding.btnPrimaryAction.onFocusChangeListener = focusChangeListener
        binding.btnTrailerAction.onFocusChangeListener = focusChangeListener
        binding.btnWatchlistAction.onFocusChangeListener = focusChangeListener
        val audioLanguages = metadataHelper.formatLanguages(asset)
        val hasAudioLanguages = audioLanguages?.isNotBlank() ?: false
        binding.txtAudioLanguages.setVisible(hasAudioLanguages)
        binding.txtAudioLanguagesCaption.setVisible(hasAudioLanguages)
        binding.txtAudioLanguages.text = audioLanguages
        val subtitlesLanguages = metadataHelper.formatAudioLanguages(asset)
        val hasSubtitlesLanguages = subtitlesLanguages?.isNotBlank() ?: false
        binding.txtSubtitlesLanguages.setVisible(hasSubtitlesLanguages)
        binding.txtSubtitlesLanguagesCaption.setVisible(hasSubtitlesLanguages)
        binding.txtSubtitlesLanguages.text = subtitlesLanguages
        val credits = metadataHelper.formatCredits(asset)
        val hasCredits = credits?.isNotBlank() ?: false
        binding.txtCastCaption.setVisible(hasCredits)
        binding.txtCast.setVisible(hasCredits)
        binding.txtCast.text = credits
    }

    /**
     * The add or remove choice comes from the cached inWatchlist; the icon is updated only when
     * observeBookmark emits the new state, not here.
     */
    private fun toggleWatchlist() {
        asset?.run {
            with(watchlistUserList) {
                if (inWatchlist) {
                    removeAsset(id)
                    callback?.onWatchlistToggled(this@run, false)
                } else {
                    addAsset(id)
                    callback?.onWatchlistToggled(this@run, true)
                }
            }
        }
    }

    /**
     * The synopsis becomes focusable and clickable only when the last visible line is ellipsized,
     * which means the text overflows the current maxLines.
     */
    private fun updateSynopsisEllipsis() {
        val synopsisLayout = binding.txtSynopsis.layout ?: return
        val lines = synopsisLayout.lineCount
        if (lines > 0 && synopsisLayout.getEllipsisCount(lines - 1) > 0) {
            binding.txtSynopsis.setBackgroundResource(R.drawable.selector_bg_synopsis)
            binding.txtSynopsis.isFocusable = true
            binding.txtSynopsis.setOnClickListener { toggleSynopsisExpansion(it) }
            binding.txtSynopsis.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> onSynopsisFocusChanged(view, hasFocus) }
        } else {
            binding.txtSynopsis.isFocusable = false
            binding.txtSynopsis.setOnClickListener(null)
        }
    }

    /**
     * Animates maxLines through TextView's setter from 4 to 10, or from any other value back to 4,
     * over 300 ms.
     */
    private fun toggleSynopsisExpansion(view: View) {
        ObjectAnimator.ofInt(
            view,
            "maxLines",
            when (binding.txtSynopsis.maxLines) {
                4 -> 10
                else -> 4
            }
        ).setDuration(300).start()
    }

    private fun onSynopsisFocusChanged(view: View, hasFocus: Boolean) {
        when (hasFocus) {
            false -> {
                // Only the fully expanded value of 10 is collapsed, and the change is immediate
                // rather than animated.
                if (binding.txtSynopsis.maxLines == 10) {
                    binding.txtSynopsis.maxLines = 4
                }
            }
            true -> Unit
        }
    }

    private fun onCellFocusChanged(view: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> callback?.onFocusGained()
            false -> {
            }
        }
    }

    /**
     * The listener must exist before bindAssetDetails attaches it, and the pipeline is built only
     * once an asset is present.
     */
    override fun onAttached() {
        watchlistClickListener = OnSingleClickListener {
            val activity = getActivityContext() as Activity
            if (userSessionStore.current.hasNoAccessToken()) {
                // A successful sign-in continues with the toggle, and an error is ignored.
                rxAuthenticator.getAuthenticatedSession(activity, false)
                    .subscribe({ toggleWatchlist() }, {})
                    .addTo(loadDisposable)
            } else {
                toggleWatchlist()
            }
        }
        bindAssetDetails()
        val asset = asset ?: return
        refreshSubject
            .switchMap {
                loadContinueWatching.loadContinueWatching(asset)
                    .subscribeOn(schedulers.sharedBg())
                    .observeOn(schedulers.ui3())
                    // Reload whenever the user session changes
                    .repeatWhen { userSessionStore.onChange().distinctUntilChanged().subscribeOn(schedulers.sharedBg()) }
            }
            .subscribeBy(
                onError = { LOG.errorWithThrowable("Cannot load continue watching progress", it) },
                onNext = {
                    assetState = it
                    updateActionButtons()
                }
            )
            .addTo(loadDisposable)
        // Starts the first load; without this push, nothing loads until the window regains focus.
        refreshSubject.onNext(Unit) // Kick the process forward
    }

    override fun onDetached() {
        // clear, unlike dispose, keeps the composites usable for the next attach.
        watchlistDisposable.clear()
        loadDisposable.clear()
        watchlistClickListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityTracker.attachIfVisible()
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        // Sets the cell to 80% of the display height; for example, a height of 1080 becomes 864.
        layoutParams.height = (deviceConfiguration.getDisplayHeight(context) * 0.8f).roundToInt()
        setLayoutParams(layoutParams)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityTracker.detach()
    }

    /**
     * Refreshes the continue watching state whenever the window regains focus.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only regaining focus triggers a reload, such as when returning from another screen over
        // this one.
        if (!hasWindowFocus) {
            return
        }
        refreshSubject.onNext(Unit)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityTracker.onWindowVisibilityChanged(visibility)
    }

    /**
     * Receives user actions from the cell; the watchlist flag passed is the state that was
     * requested, not a confirmed result.
     */
    interface Callback {

        fun onWatchlistToggled(asset: AssetNetwork, inWatchList: Boolean)
        fun onPlayClicked(asset: AssetNetwork)
        fun onTrailerClicked(asset: AssetNetwork)
        fun onFocusGained()
    }
}
