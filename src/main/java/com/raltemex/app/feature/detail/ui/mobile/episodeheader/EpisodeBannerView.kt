/*
 * Episode banner showing the episode number, title and background image, a play or upgrade button,
 * and a download button with its status text. Callers set the asset and the click callbacks, then
 * call bind. Bind reads these values and the current subscription status once, so later changes
 * show only after another bind. Taps on the whole view report the asset to the header click
 * listener, while the upgrade button and the background both start playback through the play
 * button. Download state changes arrive through the download button's listener and update the
 * status text independently of bind.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.databinding.MergeKidsEpisodeBinding
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DeletingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.InProgressState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ProcessingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.QueuedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.VerifyingState
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import javax.inject.Inject

class EpisodeBannerView(context: Context) : ConstraintLayout(context) {

    private val binding = MergeKidsEpisodeBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    private var onEpisodeHeaderClickListener: ((AssetNetwork) -> Unit)? = null
    /**
     * Defaults to a no-op rather than null, so the play button receives a callback even when none
     * has been set.
     */
    private var playButtonClick: ((String) -> Unit)? = {}

    init {
        ViewInjector.factory[this].injectEpisodeHeader(this)

        // Reads asset at tap time, so a tap before setAsset, or with a null asset, does nothing.
        setOnSingleClickListener {
            asset?.let { onEpisodeHeaderClickListener?.invoke(it) }
        }

        binding.btnUpgradeToWatch.setOnSingleClickListener {
            binding.btnPlay.play()
        }

        // Every state except DownloadableState shows its status text. DownloadableState hides the
        // text and frees its space.
        binding.btnDownload.setDownloadStateListener { downloadState ->
            when (downloadState) {
                is QueuedState,
                is InProgressState,
                is VerifyingState,
                is PausedState,
                is RecoverableState,
                is FailedState,
                is ExpiredState,
                is ProcessingState,
                is DeletingState,
                is ReadyState -> {
                    binding.txtDownloadState.text = downloadState.statusText
                    binding.txtDownloadState.setVisible()
                }

                is DownloadableState -> {
                    binding.txtDownloadState.setGone()
                }
            }
        }
    }

    private var asset: AssetNetwork? = null

    fun setAsset(asset: AssetNetwork?) {
        this.asset = asset
    }

    fun setOnEpisodeHeaderClickListener(listener: ((AssetNetwork) -> Unit)?) {
        onEpisodeHeaderClickListener = listener
    }

    fun setPlayButtonClick(playButtonClick: ((String) -> Unit)?) {
        this.playButtonClick = playButtonClick
    }

    fun bind() {
        val asset = asset
        binding.btnPlay.bind(asset, false)
        binding.btnPlay.setButtonClick(playButtonClick)

        // Invisible rather than gone keeps the button's space in the layout whether or not the
        // episode can be downloaded.
        if (asset?.canDownload() == true) {
            binding.btnDownload.setAsset(asset)
            binding.btnDownload.setVisible()
        } else {
            binding.btnDownload.setInvisible()
        }

        if (asset?.isMainAvailable() == true) {
            // Subscribed users get the play button. Others get the upgrade button in its place,
            // and it still calls play on the hidden play button.
            val isSubscribed = asset.hasSubscriptionStatus(userSessionStore.current.subscriptionStatus)

            if (isSubscribed) {
                binding.btnPlay.setVisible()
                binding.btnUpgradeToWatch.setGone()
            } else {
                binding.btnUpgradeToWatch.setVisible()
                binding.btnPlay.setGone()
            }

            binding.layoutBackground.setOnSingleClickListener {
                binding.btnPlay.play()
            }
        } else {
            binding.btnPlay.setVisible(false)
            binding.btnUpgradeToWatch.setVisible(false)
            // Clearing the background listener from an earlier bind matters when the view is
            // rebound. isClickable is set after it because setOnClickListener makes the view
            // clickable again.
            binding.layoutBackground.setOnClickListener(null)
            binding.layoutBackground.isClickable = false
        }

        // Episode number 3 shows as "3.", and a null asset clears the text.
        binding.txtTitle.text = asset?.let { "${it.number}." }

        binding.txtSubtitle.text = asset?.title
        binding.txtSubtitle.setVisible(asset?.title.isNullOrBlank().not())

        // Prefers a landscape image and falls back to portrait. With neither, no load starts and
        // imgBackground is not touched here.
        asset?.images?.apply {
            (find { it.orientation == "landscape" } ?: find { it.orientation == "portrait" })?.let { image ->
                ImageLoadTask.load(
                    this@EpisodeBannerView,
                    binding.imgBackground,
                    ImageRequest.Builder()
                        .link(image.link)
                        .progressColor(image.backgroundColor)
                        .resize(Dimension.WIDTH)
                        .build()
                )
            }
        }
    }

    /**
     * Detaches the asset from the download button only; the other views keep their bound content
     * until the next bind.
     */
    fun clearAsset() {
        binding.btnDownload.setAsset(null)
    }
}
