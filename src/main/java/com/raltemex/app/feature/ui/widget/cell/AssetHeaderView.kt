/*
 * Renders a detail-style header for an asset: a title or logo, a coming-soon label, a background
 * image with gradients, metadata, a synopsis and detail actions. setData first resets everything
 * to a loading state, then fills it from the displayed asset and re-registers a layout-change
 * listener on the logo view. That listener resolves the logo, loads it, switches between logo and
 * text title, and then unregisters itself. Watch progress is fetched only when the attach helper
 * reports onAttached, and its subscription is cleared in onDetached. headerData is the shared
 * state read by the listener, the click handler and onAttached, so setData stores it before any of
 * them can run.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.AssetBillboardViewBinding
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.epoxy.EpoxyAttachHelper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Header widget showing the asset's title or logo, background image, metadata, synopsis and detail actions.
 */
class AssetHeaderView(context: Context) : ConstraintLayout(context), EpoxyAttachHelper.Listener {

    /**
     * Inflating with this as parent puts the binding's views directly inside this
     * ConstraintLayout, with no extra wrapper.
     */
    private val binding = AssetBillboardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Driven by the window attach, detach and visibility events forwarded below, it calls back
     * onAttached and onDetached on this view.
     */
    private val visibilityTracker = EpoxyAttachHelper(this)

    /**
     * Filled by the injector call in init, so it must not be read by property initializers, only
     * from code that runs later.
     */
    @Inject
    lateinit var schedulers: AppSchedulers

    @Inject
    lateinit var loadContinueWatchingModel: ContinueWatchingLoader

    @Inject
    lateinit var deviceConfiguration: DeviceConfiguration

    /**
     * Listener for clicks.
     */
    var callback: Callback? = null

    /**
     * Holds the progress subscription started in onAttached; clear() in onDetached disposes it but
     * keeps the container usable for the next attach.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Current content; null means the header is cleared and header clicks do nothing.
     */
    private var headerData: Data? = null

    /**
     * Runs on each layout of titleLogo until showLogo or showTitleInsteadOfLogo unregisters it, so
     * the logo is requested once after each setData, once the view has real bounds.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        // Shift the logo container by half of the logo height on phones and on small tablets in portrait
        // mode.
        if ((
            deviceConfiguration.isPhone || (
                deviceConfiguration.isSmallTablet && deviceConfiguration.orientation ==
                    Orientation.PORTRAIT
                )
            ) && binding.titleLogo.height != 0
        ) {
            (binding.logoContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = -(binding.titleLogo.height / 2)
            // Assigning the mutated params back makes the view apply the new margin; e.g. a 120 px
            // tall logo gives bottomMargin -60, so the container hangs half a logo below its
            // anchor.
            binding.logoContainer.layoutParams = binding.logoContainer.layoutParams
        }

        // Uses displayAsset so an episode or season shows its series' logo; only the first image
        // of type "logo" is used.
        val logoImg = headerData?.displayAsset?.images?.firstOrNull { it.type == "logo" }
        if (logoImg == null) {
            showTitleInsteadOfLogo()
        } else {
            ImageLoadTask.load(
                this,
                binding.titleLogo,
                ImageRequest.Builder()
                    .link(logoImg.link)
                    .resize(getLogoSizeIndex(logoImg.aspectRatio))
                    .build(),
            ) { success ->
                if (success) {
                    // asset title is displayed as content description
                    val assetTitle = headerData?.asset?.title?.trim() ?: ""
                    showLogo(assetTitle)
                } else {
                    showTitleInsteadOfLogo()
                }
            }
        }
    }

    /**
     * Creates header data from provided [asset]. Progress is loaded separately when the view is attached.
     *
     * @param asset this assets metadata is used for rendering the header
     * @param image image used for the header background
     * @param allowDownload [Boolean] indicating whether the download action is allowed.
     * @param allowEpisode [Boolean] indicating whether the episode action is allowed.
     * @param allowInfo [Boolean] indicating whether the info action is allowed.
     * @param isDetail [Boolean] indicating whether the header is shown on the detail screen.
     * @param continueWatching [ContinueWatching] progress info of [asset], used when no loaded progress is given.
     * @param autoRefreshContinueWatching [Boolean] indicating whether the progress of [asset] is loaded when the
     * view is attached.
     */
    data class Data(
        val asset: AssetNetwork,
        val image: ImageNetwork? = null,
        val allowDownload: Boolean = true,
        val allowEpisode: Boolean = true,
        val allowInfo: Boolean = false,
        val autoRefreshContinueWatching: Boolean = true,
        val continueWatching: ContinueWatching? = null,
        val isDetail: Boolean = false
    ) {
        /**
         * Returns the [AssetNetwork] which is displayed; for episodes and seasons it is their series, if known.
         */
        internal val displayAsset: AssetNetwork
            get() {
                // Falls back to the asset itself when the series is unknown, so the result is
                // never null.
                if (asset.type == AssetType.EPISODE || asset.type == AssetType.SEASON) {
                    return asset.tvSeries ?: asset
                }

                return asset
            }
    }

    init {
        // Must run before anything reads schedulers, loadContinueWatchingModel or
        // deviceConfiguration.
        ViewInjector.factory.fromView(this).injectBadgeView(this)

        // Each DetailActionsView event is passed on to the Callback method chosen below; while
        // callback is null the events are dropped.
        binding.headerMetadata.setOnDetailActionClickListener(object :
            DetailActionsView.DetailActionListener {
            override fun onWatchlistChanged(asset: AssetNetwork, isInWatchList: Boolean) {
                callback?.onPlayClick(asset, isInWatchList)
            }

            override fun onDownloadClicked(assetId: String) {
                callback?.onInfoClick(assetId)
            }

            override fun onPrimaryActionClick(asset: AssetNetwork) {
                callback?.onEpisodeClick(asset, false)
            }

            override fun onEpisodesClick() {
                callback?.onCloseClick()
            }

            override fun onTrailerClick(asset: AssetNetwork) {
                callback?.onEpisodeClick(asset, true)
            }

            override fun onInfoClick(asset: AssetNetwork) {
                callback?.onRequestPlay(asset, false)
            }
        })
        // Background, logo, title and bottom gradient all share the same header click handling.
        binding.background.setOnSingleClickListener { onHeaderClick() }
        binding.logoContainer.setOnSingleClickListener { onHeaderClick() }
        binding.title.setOnSingleClickListener { onHeaderClick() }
        binding.bottomGradient.setOnSingleClickListener { onHeaderClick() }
        // If a layout happens before setData, headerData is null, so the listener shows the title
        // and removes itself; setData adds it again.
        binding.titleLogo.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * A loaded continueWatching overrides the one carried in data; without it, the data's own
     * value is used.
     */
    private fun bindDetailActions(data: Data, continueWatching: ContinueWatching? = null) {
        binding.headerMetadata.setData(
            DetailActionsView.Data(
                data.displayAsset,
                continueWatching ?: data.continueWatching,
                data.allowDownload,
                data.allowEpisode,
                data.allowInfo,
                data.isDetail,
            )
        )
    }

    /**
     * Returns the header to its loading state. Zero-size bounds on titleLogo make the listener
     * skip the margin shift until a real layout happens.
     */
    private fun clearContent() {
        binding.headerMetadata.setData(null)
        binding.background.clear()
        binding.headerMetadata.reset()

        binding.title.setGone()
        binding.logoContainer.setGone()
        binding.titleLogo.layout(0, 0, 0, 0)

        binding.txtLoadingTitle.setVisible()
        binding.comingSoonTitle.setGone()
        binding.startGradient.setGone()
        binding.endGuideline.setGone()
    }

    /**
     * Maps the logo aspect ratio to a resize index: null gives 0, 3.0 gives 1, and 2.0 or 1.5 give
     * 2, because only ratios strictly above 2 count as wide.
     */
    internal fun getLogoSizeIndex(aspectRatio: Float?): Int =
        if (aspectRatio == null) {
            0
        } else if (aspectRatio > 2) {
            1
        } else {
            2
        }

    private fun setBackgroundImages(
        link: String?,
        backgroundColor: String?,
        orientation: String?
    ) {
        binding.background.setBackground(
            Background(
                link,
                backgroundColor,
                orientation
            )
        )
        // The start gradient is shown only when the background does not fill the width; the bottom
        // gradient is always shown.
        if (!binding.background.fillsWidth) {
            binding.startGradient.setVisible()
        }
        binding.bottomGradient.setVisible()
    }

    private fun showTitleInsteadOfLogo() {
        binding.logoContainer.setGone()
        binding.title.setVisible()
        // Unregistering stops a later layout from starting another logo load for the same data.
        binding.titleLogo.removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun showLogo(logoDescription: String) {
        binding.logoContainer.setVisible()
        binding.titleLogo.contentDescription = logoDescription
        binding.title.setGone()
        binding.titleLogo.removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun onHeaderClick() {
        // Uses the asset itself, not displayAsset, and ignores events, channels and assets with no
        // type.
        headerData?.asset?.let {
            val assetType = it.type
            if (assetType != null && assetType != AssetType.EVENT && assetType != AssetType.CHANNEL) {
                // forcePlay is true for clicks on the header area.
                callback?.onRequestPlay(it, true)
            }
        }
    }

    override fun onAttached() {
        val data = headerData
        // Only runs when progress auto-refresh was requested. The data captured here is reused in
        // both handlers, even if setData runs later.
        if (data != null && data.autoRefreshContinueWatching) {
            loadContinueWatchingModel
                .loadContinueWatching(data.asset)
                .subscribeOn(schedulers.sharedBg())
                .observeOn(schedulers.ui3())
                .subscribeBy(
                    onError = { error ->
                        logger.errorWithThrowable("Failed to load progress for assetId: ${data.asset.id}", error)
                        bindDetailActions(data)
                    },
                    onNext = { continueWatching ->
                        bindDetailActions(data, continueWatching)
                    }
                )
                .addTo(compositeDisposable)
        }
    }

    override fun onDetached() {
        compositeDisposable.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityTracker.attachIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityTracker.detach()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        visibilityTracker.onWindowVisibilityChanged(visibility)
    }

    /**
     * Populate the AssetHeaderView with headerData
     *
     * @param data header content, or null to only clear the header
     */
    fun setData(data: Data?) {
        // Stored before clearContent so the listener and onAttached see the new data, or null.
        headerData = data

        clearContent()
        if (data == null) {
            return
        }

        val asset = data.displayAsset

        val assetTitle = asset.title?.trim()?.let { title -> title } ?: ""

        val isComingSoon = asset.comingSoon
        // True only when the trimmed title has no whitespace, e.g. "Matrix" uses the single-line
        // integer and "The Matrix" uses the multi-line maximum.
        var isRealOneLineTitle = true

        for (char in assetTitle) {
            if (char.isWhitespace()) {
                isRealOneLineTitle = false
                break
            }
        }

        // title with whitespace characters has to be split
        binding.title.text = assetTitle
        binding.title.maxLines =
            if (isRealOneLineTitle) {
                context.resources.getInteger(R.integer.asset_detail_title_single_line)
            } else {
                context.resources.getInteger(R.integer.asset_detail_title_maxlines)
            }

        // With no coming-soon text the label is hidden and the metadata sits 32dp below; with text
        // it is shown and the gap shrinks to 24dp.
        if (isComingSoon.isNullOrBlank()) {
            binding.comingSoonTitle.setGone()
            binding.headerMetadata.run {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(32, this@AssetHeaderView.context).toInt()
                layoutParams = layoutParams
            }
        } else {
            binding.comingSoonTitle.text = isComingSoon
            binding.comingSoonTitle.setVisible()
            binding.headerMetadata.run {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(24, this@AssetHeaderView.context).toInt()
                layoutParams = layoutParams
            }
        }

        // Assumes a logo at first; showTitleInsteadOfLogo below or the layout listener switches to
        // the text title when there is no logo or it fails to load.
        binding.title.setGone()
        binding.logoContainer.setVisible()
        binding.txtLoadingTitle.setGone()
        setBackgroundImages(
            link = data.image?.link,
            backgroundColor = data.image?.backgroundColor,
            orientation = data.image?.orientation
        )

        val logoImg = asset.images?.firstOrNull { it.type == "logo" }

        if (logoImg != null) {
            val screenWidth = deviceConfiguration.getDisplayWidth(context)
            val tempValue = TypedValue()
            resources.getValue(R.dimen.asset_logo_end_guideline_percentage, tempValue, true)
            val endPercentage = tempValue.float
            resources.getValue(R.dimen.asset_logo_start_guideline_percentage, tempValue, true)
            val startPercentage = tempValue.float
            // The logo span, in pixels, is the end guideline minus either the start guideline,
            // when the two percentages sum to exactly 1f, or a 16dp inset. E.g. width 1080 with
            // 0.75 and 0.25 gives 810 - 270 = 540.
            val logoEndGuideLine = screenWidth * endPercentage -
                if (endPercentage + startPercentage == 1f) {
                    screenWidth * startPercentage
                } else {
                    resources.getDimension(R.dimen.space_16dp)
                }

            // The aspect ratio decides which dimension is fixed. Below 2 the height is set to half
            // the span (270 in the example above); from 2 up the width is set to the full span
            // (540).
            logoImg.aspectRatio?.also { width ->
                val logoParam = binding.titleLogo.layoutParams
                if (width < 2) {
                    logoParam.height = (logoEndGuideLine / 2).roundToInt()
                } else {
                    logoParam.width = logoEndGuideLine.roundToInt()
                }
                binding.titleLogo.layoutParams = logoParam
            }
        } else {
            showTitleInsteadOfLogo()
        }

        // Safe calls because these views exist only in some layout variants of the binding.
        binding.headerPlainMetadata?.setAsset(data.displayAsset)
        binding.headerSynopsisView?.setAsset(data.displayAsset)
        // Re-registered so that the next layout of titleLogo loads the new logo.
        binding.titleLogo.addOnLayoutChangeListener(layoutChangeListener)

        // With auto-refresh the actions wait for onAttached to load progress; otherwise they are
        // bound at once from data.
        if (data.autoRefreshContinueWatching) {
            // UI actions are populated later when continue watching data is obtained.
        } else {
            bindDetailActions(data)
        }
    }

    /**
     * Receives the header's click events.
     */
    interface Callback {
        fun onPlayClick(asset: AssetNetwork, isInWatchList: Boolean)
        fun onInfoClick(assetId: String)
        fun onEpisodeClick(asset: AssetNetwork, isTrailer: Boolean)
        fun onCloseClick()
        fun onRequestPlay(assetNetwork: AssetNetwork, forcePlay: Boolean)
    }

    private companion object {
        private val logoSizeSteps = listOf(1 to 152, 2 to 114, 3 to 76)
        private val logger = AppLogger("AssetHeaderView")
    }
}
