/*
 * Renders an asset's action row: a primary button whose text, icon and click target depend on the
 * asset's videos, trailer and type and on the user's session and subscription, plus secondary
 * controls for download, episodes, trailer, watchlist and info. setData first puts every control
 * back into a loading baseline through setLoading, then picks the primary action, then builds
 * either a compact layout (short labels enabled and not a detail screen) or the full row, and
 * finally subscribes to the asset's watchlist state to keep the watchlist widgets in sync. Clicks
 * are forwarded to the DetailActionListener. sourceAsset, assetState and isInWatchlist are shared
 * by setData, the click listeners and toggleWatchlist, and reset clears them together with the
 * subscriptions.
 */
package com.raltemex.app.feature.detail.ui.mobile.detailactions

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.MergeDetailActionsBinding
import com.raltemex.app.feature.auth.RxAuthenticator
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.resources.ButtonTintHelper
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.OnSingleClickListener
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.isVisible
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class DetailActionsView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    internal lateinit var userSessionStore: UserSessionStore
    @Inject
    internal lateinit var deviceConfiguration: DeviceConfiguration
    @Inject
    internal lateinit var watchlistUserList: WatchlistManager
    @Inject
    internal lateinit var schedulers: AppSchedulers
    @Inject
    internal lateinit var rxAuthenticator: RxAuthenticator
    @Inject
    internal lateinit var abTestsProvider: AbTestsProvider

    private val binding: MergeDetailActionsBinding
    /**
     * Read once right after inflation, so setLoading can undo the 16dp bottom margin that the
     * compact layout applies to locked users.
     */
    private val defaultPrimaryBottomMargin: Int
    /**
     * Holds the label-wrapping listener registered by the compact watchlist branch, so setLoading
     * can detach it on the next setData if it never fired; null when none is pending.
     */
    private var labelLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var sourceAsset: AssetNetwork? = null
    /**
     * Its continueWatchingAsset takes priority over sourceAsset for the primary action, both when
     * choosing the label and when handling the click.
     */
    private var assetState: ContinueWatching? = null
    /**
     * Set only by the watchlist subscription in setData; toggleWatchlist reads it to choose
     * between remove and add.
     */
    private var isInWatchlist = false
    private var listener: DetailActionListener? = null
    /**
     * Holds the sign-in request and the watchlist subscription; cleared by setData before it
     * subscribes again and by reset.
     */
    private val disposables = CompositeDisposable()

    private val episodesClickListener = OnSingleClickListener { listener?.onEpisodesClick() }
    /**
     * Prefers the continue-watching asset, so for a series with saved progress the in-progress
     * asset is sent rather than the series; if both are null the click does nothing.
     */
    private val primaryClickListener = OnSingleClickListener {
        val asset = assetState?.continueWatchingAsset ?: sourceAsset
        asset?.let { listener?.onPrimaryActionClick(it) }
    }
    private val trailerClickListener = OnSingleClickListener { sourceAsset?.let { listener?.onTrailerClick(it) } }
    private val infoClickListener = OnSingleClickListener { sourceAsset?.let { listener?.onInfoClick(it) } }
    /**
     * Signed-out users must first get an authenticated session; the toggle runs only on success,
     * and errors are swallowed by the empty handler. The pending request sits in disposables, so
     * reset or a new setData cancels it. getActivityContext must resolve to an Activity, otherwise
     * the cast throws.
     */
    private val watchlistClickListener = OnSingleClickListener {
        val activity = getActivityContext() as Activity
        if (userSessionStore.current.hasNoAccessToken()) {
            rxAuthenticator.getAuthenticatedSession(activity, false).subscribe({
                toggleWatchlist()
            }, {}).addTo(disposables)
        } else {
            toggleWatchlist()
        }
    }

    init {
        // Inflating with this as the parent attaches the layout's children directly to this
        // ConstraintLayout.
        binding = MergeDetailActionsBinding.inflate(LayoutInflater.from(context), this)
        defaultPrimaryBottomMargin = (binding.btnPrimaryAction.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        // Must come before anything that reads the injected fields.
        ViewInjector.factory.from(this).injectDetailActions(this)
        // Turning off clipping lets children draw outside this view's bounds and its padding.
        setClipChildren(false)
        setClipToPadding(false)

        // The download label follows the button's state: ReadyState shows the downloaded string,
        // and every other state shows its own statusText.
        binding.btnDownload.setDownloadStateListener { downloadState ->
            binding.labelDownload.text = if (downloadState is ReadyState) context.getString(R.string.detail_action_downloaded) else downloadState.statusText
        }

        // Tapping the label replays a click on the button, so both share the button's handling.
        binding.labelDownload.setOnSingleClickListener { binding.btnDownload.performClick() }
        binding.btnDownload.setDownloadClickListener { downloadId -> listener?.onDownloadClicked(downloadId) }

        // Each icon and its label share one listener, so either one works as the tap target.
        binding.btnEpisodes.setOnClickListener(episodesClickListener)
        binding.labelEpisodes.setOnClickListener(episodesClickListener)

        binding.btnWatchlist.setOnClickListener(watchlistClickListener)
        binding.labelWatchlist.setOnClickListener(watchlistClickListener)

        binding.btnTrailer.setOnClickListener(trailerClickListener)
        binding.labelTrailer.setOnClickListener(trailerClickListener)

        binding.btnInfo.setOnClickListener(infoClickListener)
        binding.labelInfo.setOnClickListener(infoClickListener)
    }

    /**
     * Returns every control to a neutral baseline at the start of each setData, so nothing from
     * the previous asset carries over: the margin is restored, a pending label listener is
     * detached, secondary items are hidden and the loading placeholder is shown. The argument is
     * the caller's isDetail, or null when setData got null data.
     */
    private fun setLoading(loading: Boolean?) {
        binding.btnPrimaryAction.setInvisible()
        val primaryMargins = binding.btnPrimaryAction.layoutParams as ViewGroup.MarginLayoutParams
        primaryMargins.bottomMargin = defaultPrimaryBottomMargin
        binding.btnPrimaryAction.layoutParams = primaryMargins
        labelLayoutListener?.let { binding.labelSecondaryAction.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        labelLayoutListener = null
        binding.llSecondaryAction.setGone()
        binding.btnSecondaryAction.setVisible()
        binding.btnSecondaryActionWatchlist.setGone()
        binding.leftSecondaryBtnContainer?.setGone()

        binding.btnDownload.setGone()
        binding.labelDownload.setGone()
        binding.btnEpisodes.setGone()
        binding.labelEpisodes.setGone()
        binding.btnTrailer.setGone()
        binding.labelTrailer.setGone()
        // With short labels on, a non-detail call (false or null) removes the watchlist controls
        // entirely. Otherwise they stay invisible and keep their space: for example, isDetail true
        // gives invisible.
        if (shouldUseShortLabels() && loading != true) {
            binding.btnWatchlist.setGone()
            binding.labelWatchlist.setGone()
        } else {
            binding.btnWatchlist.setInvisible()
            binding.labelWatchlist.setInvisible()
        }
        binding.btnInfo.setGone()
        binding.labelInfo.setGone()
        binding.btnLoadingPrimaryAction.setVisible()
        binding.btnSecondaryActionBig?.setGone()
    }

    /**
     * Compact-layout secondary item: the trailer when one exists, otherwise a more entry that
     * opens info.
     */
    private fun setSecondaryButton(hasTrailer: Boolean) {
        if (hasTrailer) {
            binding.btnSecondaryAction.setIconResource(R.drawable.ic_ds_trailer)
            binding.labelSecondaryAction.setText(R.string.btn_watch_trailer_short)
            binding.llSecondaryAction.setOnClickListener(trailerClickListener)
        } else {
            binding.btnSecondaryAction.setIconResource(R.drawable.ic_ds_chevronright)
            binding.labelSecondaryAction.setText(R.string.detail_action_more)
            binding.llSecondaryAction.setOnClickListener(infoClickListener)
        }
        binding.llSecondaryAction.setVisible()
    }

    /**
     * needRemove true yields the remove string and false the add string; the onNext handler passes
     * the current watchlist state.
     */
    private fun getWatchlistLabel(needRemove: Boolean): String {
        val resId = if (needRemove) R.string.watchlist_remove_shortable else R.string.watchlist_add_shortable
        return context.getString(resId)
    }

    /**
     * True only when the abTestsProvider flag is on and the device is a phone. Combined with
     * !isDetail, it selects the compact layout in setData.
     */
    private fun shouldUseShortLabels(): Boolean = abTestsProvider.isFlag112842 && deviceConfiguration.isPhone

    /**
     * Detaches the download button's asset, cancels subscriptions and clears the cached state. The
     * visible views are left as they are until the next setData.
     */
    fun reset() {
        binding.btnDownload.setAsset(null)
        disposables.clear()
        sourceAsset = null
        assetState = null
        isInWatchlist = false
    }

    /**
     * Does nothing when there is no source asset. It does not flip isInWatchlist itself; the flag
     * changes only when the watchlist subscription emits. The listener is told the state being
     * requested.
     */
    private fun toggleWatchlist() {
        sourceAsset?.let {
            if (isInWatchlist) {
                watchlistUserList.removeAsset(it.id)
                listener?.onWatchlistChanged(it, false)
            } else {
                watchlistUserList.addAsset(it.id)
                listener?.onWatchlistChanged(it, true)
            }
        }
    }

    fun setOnDetailActionClickListener(listener: DetailActionListener?) {
        this.listener = listener
    }

    /**
     * With null data the cached assets are cleared and the view stays in the loading baseline.
     */
    fun setData(data: Data?) {
        sourceAsset = data?.sourceAsset
        assetState = data?.continueWatching

        // Runs before the null check, so a null call still resets the views.
        setLoading(data?.isDetail)

        if (data == null) return

        val targetAsset: AssetNetwork? = assetState?.continueWatchingAsset ?: sourceAsset
        val hasSubscription = targetAsset?.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus) ?: false
        val showProgress = assetState?.isProgressInRange() ?: false
        // A channel counts as playable through its event video even without a main video.
        val hasVideo = (targetAsset?.hasMainVideo() ?: false) || (targetAsset?.let { it.type == AssetType.CHANNEL && it.hasEventVideo() } ?: false)
        val hasTrailer = sourceAsset?.hasTrailerVideo() ?: false
        // Both the caller's permission and the asset itself must allow downloads.
        val canDownload = data.allowDownload && (sourceAsset?.canDownload() ?: false)
        // Requires a series with at least one season; a series with an empty or null season list
        // gets no episodes button.
        val hasEpisodes = data.allowEpisode && (sourceAsset?.type == AssetType.TV_SERIES && sourceAsset?.seasons?.isNotEmpty() == true)
        // Series and movies get watchlist handling; this also drives needUpgrade and whether the
        // watchlist controls show in the full layout.
        val defaultBehavior = sourceAsset?.type == AssetType.TV_SERIES || sourceAsset?.type == AssetType.MOVIE
        val allowInfo = data.allowInfo && (sourceAsset?.type == AssetType.TV_SERIES || sourceAsset?.type == AssetType.MOVIE || sourceAsset?.type == AssetType.BOXSET)
        val targetAssetType = targetAsset?.type

        // Worked cases: a movie with a trailer but no video gives needLoadSubscription (trailer
        // primary); a movie with neither gives needUpgrade (the primary becomes add to watchlist);
        // a boxset with neither and allowInfo gives needOpenDetail (view collection).
        val needLoadSubscription = hasTrailer && !hasVideo
        val needUpgrade = !hasVideo && !hasTrailer && defaultBehavior
        val needOpenDetail = !hasVideo && !hasTrailer && !defaultBehavior && allowInfo

        val userSession = userSessionStore.current

        // The first match wins. The locking cases are checked before progress, so a signed-out
        // user with saved progress still sees sign in to watch; all video cases come before the
        // no-video ones.
        when {
            hasVideo && userSession.hasNoAccessToken() -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_sign_in_to_watch)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_locked)
            }

            hasVideo && userSession.isFreeSubscription() -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_subscribe_to_watch)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_locked)
            }

            hasVideo && !hasSubscription -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_upgrade_to_watch)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_locked)
            }

            hasVideo && showProgress -> {
                binding.btnPrimaryAction.text = if (shouldUseShortLabels() && !data.isDetail) resources.getString(R.string.continue_watching_shortable) else resources.getString(R.string.continue_watching)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_play)
            }

            // In the compact layout small phones get a short string with no number; every other
            // case puts the target asset's number in the string.
            hasVideo && (targetAssetType == AssetType.EPISODE || targetAssetType == AssetType.SEASON) -> {
                val episodeText = if (shouldUseShortLabels() && !data.isDetail) {
                    if (deviceConfiguration.isSmallPhone) {
                        resources.getString(R.string.btn_play_first_episode_short)
                    } else {
                        resources.getString(R.string.btn_play_first_episode, targetAsset?.number)
                    }
                } else {
                    resources.getString(R.string.btn_play_first_episode, targetAsset?.number)
                }
                binding.btnPrimaryAction.text = episodeText
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_play)
            }

            hasVideo && (targetAssetType == AssetType.CHANNEL || targetAssetType == AssetType.EVENT) -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.watch_live)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_play)
            }

            hasVideo -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_play_now)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_play)
            }

            needLoadSubscription -> {
                binding.btnPrimaryAction.text = if (shouldUseShortLabels() && !data.isDetail) resources.getString(R.string.btn_watch_trailer_shortable) else resources.getString(R.string.btn_watch_trailer)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_trailer)
            }

            // Starts as add to watchlist with a plus icon; the watchlist subscription later
            // switches it to the remove label and check icon if the asset is already saved.
            needUpgrade             -> {
                binding.btnPrimaryAction.text = getWatchlistLabel(false)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_plus)
            }

            // Must come before the general needOpenDetail case so boxsets get the collection
            // wording.
            needOpenDetail && sourceAsset?.type == AssetType.BOXSET -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_view_collection)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, null)
            }

            needOpenDetail -> {
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_open_detail)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, null)
            }
            else -> {
                // Reached when there is no video and no trailer and the asset is not a series or
                // movie and info is not allowed.
                binding.btnPrimaryAction.text = resources.getString(R.string.btn_play_now)
                ButtonTintHelper.applyIconAndPadding(binding.btnPrimaryAction, R.drawable.ic_ds_play)
            }
        }

        // tick the watchlist if must
        var requestWatchlist = needUpgrade

        // Compact layout; the full row is built in the else branch.
        if (shouldUseShortLabels() && !data.isDetail) {
            binding.btnPrimaryAction.setVisible()
            binding.btnLoadingPrimaryAction.setGone()
            // The icon replays a click on the container, so it follows whichever listener the
            // branches below give llSecondaryAction.
            binding.btnSecondaryAction.setOnClickListener { binding.llSecondaryAction.performClick() }

            // For locked users the primary gets a 16dp bottom margin and the big secondary button
            // appears. The ?. calls do nothing when the layout has no such view.
            if (userSession.hasNoAccessToken() || userSession.isFreeSubscription() || !hasSubscription) {
                val margins = binding.btnPrimaryAction.layoutParams as ViewGroup.MarginLayoutParams
                margins.bottomMargin = resources.getDimensionPixelSize(R.dimen.space_16dp)
                binding.btnPrimaryAction.layoutParams = margins

                binding.btnSecondaryActionBig?.setVisible()
                // For a trailer-only asset, the primary already plays the trailer, so the big
                // button becomes add to watchlist and the watchlist state is requested.
                if (needLoadSubscription) {
                    requestWatchlist = true
                    binding.btnSecondaryActionBig?.text = getWatchlistLabel(false)
                    binding.btnSecondaryActionBig?.setOnClickListener(watchlistClickListener)
                } else if (hasTrailer) {
                    binding.btnSecondaryActionBig?.setText(R.string.btn_watch_trailer_short)
                    binding.btnSecondaryActionBig?.setOnClickListener(trailerClickListener)
                    binding.btnSecondaryActionBig?.let { ButtonTintHelper.applyIconAndPadding(it, R.drawable.ic_ds_trailer) }
                } else {
                    binding.btnSecondaryActionBig?.setText(R.string.detail_action_more)
                    binding.btnSecondaryActionBig?.setOnClickListener(infoClickListener)
                    binding.btnSecondaryActionBig?.let { ButtonTintHelper.applyIconAndPadding(it, R.drawable.ic_ds_chevronright) }
                }
            } else if (needLoadSubscription) {
                // Starts with the full watchlist label. After layout, if it wraps to more than one
                // line, the listener removes itself and switches to the shorter string. It is
                // stored so setLoading can detach it if it never fired.
                binding.labelSecondaryAction.text = getWatchlistLabel(false)
                // Fall back to the short watchlist label when the full one wraps
                val labelListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (binding.labelSecondaryAction.lineCount > 1) {
                            binding.labelSecondaryAction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.labelSecondaryAction.setText(R.string.detail_action_watchlist)
                        }
                    }
                }
                labelLayoutListener = labelListener
                binding.labelSecondaryAction.viewTreeObserver.addOnGlobalLayoutListener(labelListener)
                // Swaps the generic icon for the watchlist-specific one, which the subscription
                // marks as added or not.
                binding.btnSecondaryAction.setGone()
                binding.btnSecondaryActionWatchlist.setVisible()
                binding.btnSecondaryActionWatchlist.setOnClickListener { binding.llSecondaryAction.performClick() }
                requestWatchlist = true
                binding.llSecondaryAction.setVisible()
                binding.llSecondaryAction.setOnClickListener(watchlistClickListener)
            } else if (needUpgrade) {
                // With needUpgrade the primary is already the watchlist action, so the secondary
                // item offers info instead.
                binding.btnSecondaryAction.setIconResource(R.drawable.ic_ds_chevronright)
                binding.labelSecondaryAction.setText(R.string.detail_action_more)
                binding.llSecondaryAction.setVisible()
                binding.llSecondaryAction.setOnClickListener(infoClickListener)
            } else {
                setSecondaryButton(hasTrailer)
            }
        } else {
            val bottomPadding = resources.getDimensionPixelSize(R.dimen.detail_actions_view_bottom_padding)
            setPadding(0, 0, 0, bottomPadding)

            // The primary is hidden only in the fallback case: no video, no trailer, not a series
            // or movie, and no info.
            binding.btnPrimaryAction.setVisible(hasVideo || hasTrailer || defaultBehavior || allowInfo)
            binding.btnLoadingPrimaryAction.setGone()

            binding.labelDownload.text = resources.getString(R.string.detail_action_download)
            binding.btnDownload.setVisible(canDownload)
            binding.labelDownload.setVisible(canDownload)
            // Episodes and download share the left slot, and download wins: a downloadable series
            // shows download and hides episodes.
            binding.btnEpisodes.setVisible(!canDownload && hasEpisodes)
            binding.labelEpisodes.setVisible(!canDownload && hasEpisodes)
            binding.leftSecondaryBtnContainer?.setVisible(binding.btnEpisodes.isVisible() || binding.btnDownload.isVisible())

            // Hidden when the primary already plays the trailer.
            binding.btnTrailer.setVisible(hasTrailer && !needLoadSubscription)
            binding.labelTrailer.setVisible(hasTrailer && !needLoadSubscription)

            // Overrides the earlier value: in the full layout every series or movie requests its
            // watchlist state. The watchlist button is hidden when the primary is itself the
            // watchlist action.
            requestWatchlist = defaultBehavior
            binding.btnWatchlist.setVisible(defaultBehavior && !needUpgrade)
            binding.labelWatchlist.setVisible(defaultBehavior && !needUpgrade)

            // Hidden when the primary already opens info.
            binding.btnInfo.setVisible(allowInfo && !needOpenDetail)
            binding.labelInfo.setVisible(allowInfo && !needOpenDetail)

            // setLoading hid the button, and reset passes null, so the asset is set only when a
            // download is allowed.
            if (canDownload) {
                binding.btnDownload.setAsset(sourceAsset)
            }
        }

        // Mirrors the label choice above: video plays, trailer-only plays the trailer, needUpgrade
        // toggles the watchlist, and everything else, including the play now fallback, opens info.
        binding.btnPrimaryAction.setOnClickListener(
                when {
                    hasVideo -> primaryClickListener
                    needLoadSubscription -> trailerClickListener
                    needUpgrade -> watchlistClickListener
                    else -> infoClickListener
                }
        )

        // Cancels the previous asset's watchlist stream and any pending sign-in, so late emissions
        // cannot overwrite this asset's buttons.
        disposables.clear()

        // Observe whether the source asset is in the watchlist and update the buttons
        if (requestWatchlist) {

            // sourceAsset is non-null here because data is non-null and Data.sourceAsset is
            // non-nullable. Results are moved to the UI scheduler because both handlers touch
            // views; an error hides the full-layout watchlist button and label.
            watchlistUserList.observeBookmark(sourceAsset!!.id)
                    .observeOn(schedulers.ui3())
                    .subscribeBy(
                            onError = { throwable ->
                                logger.errorWithThrowable("Cannot load watchlist for assetId: ${sourceAsset?.id}", throwable)
                                binding.btnWatchlist.setVisible(false)
                                binding.labelWatchlist.setVisible(false)
                            },
                            onNext = {
                                isInWatchlist = it
                                if (needUpgrade) {
                                    // With needUpgrade the primary itself shows the watchlist
                                    // state, for example check and the remove label once the asset
                                    // is saved.
                                    binding.btnPrimaryAction.setIconResource(if (isInWatchlist) R.drawable.ic_ds_check else R.drawable.ic_ds_plus)
                                    binding.btnPrimaryAction.text = getWatchlistLabel(isInWatchlist)
                                } else {
                                    binding.btnWatchlist.setIsAdded(isInWatchlist)
                                    binding.btnSecondaryActionWatchlist.setIsAdded(isInWatchlist)
                                    binding.labelSecondaryAction.text = getWatchlistLabel(isInWatchlist)
                                    // The big button shows watchlist state only in this case.
                                    if (userSession.isFreeSubscription() || !hasSubscription) {
                                        binding.btnSecondaryActionBig?.setIsAddedForLargeButton(isInWatchlist)
                                        binding.btnSecondaryActionBig?.text = getWatchlistLabel(isInWatchlist)
                                    }
                                }
                            }
                    )
                    .addTo(disposables)
        }
    }

    /**
     * Callbacks for the row's actions. Each asset-based callback gets sourceAsset, except
     * onPrimaryActionClick, which may get the continue-watching asset. onWatchlistChanged reports
     * the state that was requested.
     */
    interface DetailActionListener {
        fun onPrimaryActionClick(source: AssetNetwork)
        fun onEpisodesClick()
        fun onTrailerClick(source: AssetNetwork)
        fun onWatchlistChanged(source: AssetNetwork, added: Boolean)
        fun onInfoClick(source: AssetNetwork)
        fun onDownloadClicked(downloadId: String)
    }

    companion object {
        /**
         * Used only for watchlist loading errors.
         */
        private val logger = AppLogger("DetailActionsView")
    }

    /**
     * Input for setData. Each allow flag is a caller-side gate combined with the asset's own
     * checks, and isDetail forces the full layout even when short labels are enabled.
     */
    data class Data(
            val sourceAsset: AssetNetwork,
            val continueWatching: ContinueWatching?,
            val allowDownload: Boolean,
            val allowEpisode: Boolean,
            val allowInfo: Boolean,
            val isDetail: Boolean
    )
}
