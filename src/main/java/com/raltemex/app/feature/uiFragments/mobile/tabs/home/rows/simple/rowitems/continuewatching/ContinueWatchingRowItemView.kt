/*
 * Shows a continue-watching card for one asset: title, subtitle, progress bar, play button,
 * landscape background and an options menu. The caller sets the asset id, optionally noOverlay,
 * and the callback, then calls loadAsset. loadAsset resets the view and fetches the asset through
 * the repository. On success it fills the texts, binds the play button, loads the background and
 * fetches the watch progress. Each subscription goes into one CompositeDisposable that reset
 * clears, so an earlier load is disposed before a new one begins. Menu choices and play-button
 * clicks are forwarded to the callback.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.ItemHomeSimpleRowVideoBinding
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setOnSingleClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.roundToInt

class ContinueWatchingRowItemView(context: Context) : ConstraintLayout(context) {

    private var asset: AssetNetwork? = null
    private var watchProgress: UserListEntry? = null
    private var assetId: String? = null
    /**
     * Passed unchanged to the repository's loadAsset call.
     */
    var noOverlay: List<String>? = null
    var imageType: String? = null
    var imageOrientation: String? = null

    private var callback: ContinueWatchingCallback? = null
    /**
     * Holds the asset load and the progress fetch; clear in reset disposes both but keeps the
     * container usable for the next load.
     */
    val disposables = CompositeDisposable()

    @Inject
    internal lateinit var appSchedulers: AppSchedulers

    @Inject
    internal lateinit var stringUtils: AssetTextFormatter

    @Inject
    internal lateinit var recentlyWatched: RecentlyWatchedModel

    @Inject
    internal lateinit var assetLoader: AssetRepository

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    private val binding: ItemHomeSimpleRowVideoBinding = ItemHomeSimpleRowVideoBinding.inflate(LayoutInflater.from(context), this)

    init {
        ViewInjector.ComponentHolder.get(this).injectContinueWatchingItem(this)

        // Taps on the background are routed through the play button's own click handling.
        binding.imgBackground.setOnSingleClickListener {
            binding.btnPlay.performClick()
        }

        // Does nothing until an asset has loaded, because asset is null before loadAsset succeeds
        // and again after reset.
        binding.btnOptions.setOnSingleClickListener { view ->
            asset?.let {
                // Users without an access token get neither the add-to-list nor the
                // play-next-episode button, and play-next also needs an episode; a signed-in user
                // on a movie sees add-to-list but not play-next.
                val isAnonymous = userSessionStore.current.hasNoAccessToken()
                val showDownloadButton = it.canDownload()
                val showAddToListButton = !isAnonymous
                val showPlayNextEpButton = !isAnonymous && (AssetType.EPISODE == it.type)

                // getActivityContext must yield an AppCompatActivity or the cast throws; each
                // listener method forwards to the callback method of the same meaning, and view is
                // the tapped options button.
                val optionsMenu = ContinueWatchingOptionsMenu(
                    getActivityContext() as AppCompatActivity,
                    it,
                    object : OptionsMenuListener {
                        override fun play() {
                            callback?.onPlay()
                        }

                        override fun addToList() {
                            callback?.onAddToList()
                        }

                        override fun share() {
                            callback?.onShare()
                        }

                        override fun download() {
                            callback?.onDownload()
                        }

                        override fun dismiss() {
                            callback?.onDismiss()
                        }

                        override fun showInfo() {
                            callback?.onInfo()
                        }

                        override fun remove() {
                            callback?.onRemove()
                        }
                    },
                    showDownloadButton,
                    true,
                    true,
                    showAddToListButton,
                    showPlayNextEpButton,
                    view
                )
                optionsMenu.show()
                // Reported as soon as the menu is shown, before the user picks anything.
                callback?.onMenuShown()
            }
        }
    }

    /**
     * With no asset id set this only resets the view.
     */
    fun loadAsset() {
        reset()
        assetId?.let {
            // Handlers run on the ui3 scheduler because they touch views; a failed load is only
            // logged and leaves the view blank from reset.
            assetLoader.loadAsset(it, AssetRepository.AssetFieldSet.ContinueWatching, noOverlay)
                .observeOn(appSchedulers.ui3())
                .subscribeBy(
                    onError = { err ->
                        logger.errorWithThrowable("Cannot load CW asset: $assetId", err)
                    },
                    onSuccess = { asset ->
                        this.asset = asset

                        watchProgress?.let { entry ->
                            binding.viewProgress.setProgress((100 * entry.progressPercent).roundToInt())
                        }

                        if (watchProgress == null) {
                            // Runs on the shared background scheduler and ignores errors, leaving
                            // the bar at 0; progressPercent is treated as a fraction, so 0.456
                            // becomes 46 after scaling by 100 and rounding.
                            recentlyWatched.fetchEntry(asset.id)
                                .subscribeOn(appSchedulers.sharedBg())
                                .observeOn(appSchedulers.ui3())
                                .subscribeBy(
                                    onError = {},
                                    onSuccess = { entry ->
                                        watchProgress = entry
                                        binding.viewProgress.setProgress((entry.progressPercent * 100).roundToInt())
                                    }
                                ).addTo(disposables)
                        } else {
                            binding.viewProgress.setProgress((watchProgress!!.progressPercent * 100).roundToInt())
                        }

                        if (asset.type == AssetType.EPISODE) {
                            // title
                            binding.title.text = asset.tvSeries?.title ?: asset.title
                            // subtitle
                            if (asset.season != null) {
                                // The subtitle is set only when a season is present; otherwise it
                                // keeps the empty text from reset.
                                binding.subtitle.text = stringUtils.formatEpisodeTitle(asset)
                            }
                        } else {
                            // Non-episodes show their own title and no subtitle.
                            binding.title.text = asset.title
                            binding.subtitle.text = ""
                        }

                        binding.btnPlay.bind(asset, false)
                        binding.btnPlay.setButtonClick {
                            // Play-button clicks are reported as onSubtitleChange.
                            callback?.onSubtitleChange()
                        }

                        // background
                        asset.landscapePoster?.let { poster ->
                            val backRequest = ImageRequest.Builder()
                                .link(poster.link)
                                .resize(Dimension.WIDTH)
                                .progressColor(poster.backgroundColor)
                                .build()

                            // Skipped when there is no landscape poster, so the background stays
                            // cleared; the poster's background color is passed as the progress
                            // color.
                            ImageLoadTask.load(this, binding.imgBackground, backRequest)
                        }
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Subscriptions are cleared first so a pending load cannot refill the fields after they are
     * blanked; the asset id, callback and noOverlay are kept.
     */
    fun reset() {
        disposables.clear()

        asset = null
        watchProgress = null
        binding.viewProgress.setProgress(0)
        binding.subtitle.text = ""
        binding.title.text = ""
        binding.imgBackground.clear()
    }

    /**
     * Only stores the id; nothing is shown until loadAsset is called.
     */
    fun setAssetId(assetId: String) {
        this.assetId = assetId
    }

    fun setCallback(callback: ContinueWatchingCallback?) {
        this.callback = callback
    }

    companion object {
        private val logger = AppLogger("ContinueWatchingRowItemView")
    }

    /**
     * Seven methods map one-to-one to the options menu choices; onSubtitleChange reports
     * play-button clicks and onMenuShown reports the menu opening.
     */
    interface ContinueWatchingCallback {
        fun onPlay()
        fun onInfo()
        fun onShare()
        fun onDownload()
        fun onAddToList()
        fun onRemove()
        fun onSubtitleChange()
        fun onMenuShown()
        fun onDismiss()
    }
}
