/*
 * Episode header row with a play button, an episode title, and a download button whose status text
 * follows its download state. Callers set the asset, the trailer flag and the play and download
 * callbacks, then call bind, which applies them and reads the current subscription status. The
 * play button is always shown, but its icon and whether it keeps its click callback depend on
 * availability, trailer status and subscription. Taps on the whole view send the asset to the
 * header click listener. setExtraTopMargin adjusts spacing once layout params exist.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltemex.app.R
import com.raltemex.app.databinding.ViewEpisodeHeaderBinding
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
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import javax.inject.Inject

class EpisodeHeaderView(context: Context) : ConstraintLayout(context) {

    private val binding: ViewEpisodeHeaderBinding

    init {
        // Inflation comes before injection and listener setup because the listeners below attach
        // to views in binding.
        binding = ViewEpisodeHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        ViewInjector.factory[this].injectEpisodeHeaderView(this)

        setOnSingleClickListener {
            asset?.let { onEpisodeHeaderClickListener?.invoke(it) }
        }

        binding.downloadBtn.setDownloadStateListener { downloadState ->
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

    @Inject
    internal lateinit var userSessionStore: UserSessionStore

    private var onEpisodeHeaderClickListener: ((episode: AssetNetwork) -> Unit)? = null
    private var playButtonClick: ((String) -> Unit)? = null
    private var downloadButtonClick: ((String) -> Unit)? = null

    private var asset: AssetNetwork? = null

    /**
     * Set through setIsTrailer. A trailer shows the play icon even without a matching subscription
     * or main availability.
     */
    private var isTrailer: Boolean = false

    fun setAsset(asset: AssetNetwork?) {
        this.asset = asset
    }

    fun setOnEpisodeHeaderClickListener(listener: ((episode: AssetNetwork) -> Unit)?) {
        onEpisodeHeaderClickListener = listener
    }

    fun setPlayButtonClick(playButtonClick: ((String) -> Unit)?) {
        this.playButtonClick = playButtonClick
    }

    fun setDownloadButtonClick(downloadButtonClick: ((String) -> Unit)?) {
        this.downloadButtonClick = downloadButtonClick
    }

    fun bind() {
        binding.playBtn.bind(asset, isTrailer)
        // Set before the availability check because the unavailable branch below replaces this
        // callback with null.
        binding.playBtn.setButtonClick(playButtonClick)
        binding.episodeTitle.setAsset(asset)

        val asset = asset
        if (asset != null && (asset.isMainAvailable() || isTrailer)) {
            val current = userSessionStore.current

            // Users whose subscription status does not match the asset see the locked icon, but
            // the click callback stays attached either way.
            if (isTrailer || asset.hasSubscriptionStatus(current.subscriptionStatus)) {
                binding.playBtn.setIconResource(R.drawable.ic_ds_play)
            } else {
                binding.playBtn.setIconResource(R.drawable.ic_ds_locked)
            }

            binding.playBtn.setVisible()
        } else {
            // Covers a null asset, or an asset with no main content that is not a trailer. The
            // button stays visible with a locked icon and no click callback.
            binding.playBtn.setIconResource(R.drawable.ic_ds_locked)
            binding.playBtn.setVisible()
            binding.playBtn.setButtonClick(null)
            binding.downloadBtn.setInvisible()
        }

        binding.downloadBtn.setDownloadClickListener(downloadButtonClick)
        // This check runs last, so it sets the download button's final visibility. Invisible keeps
        // the button's space in the layout.
        if (asset?.canDownload() == true) {
            binding.downloadBtn.setAsset(asset)
            binding.downloadBtn.setVisible()
        } else {
            binding.downloadBtn.setInvisible()
        }
    }

    fun clearAsset() {
        binding.downloadBtn.setAsset(null)
    }

    fun setExtraTopMargin(extraTopMargin: Boolean) {
        // Works only once the view has MarginLayoutParams from its parent; before that, the cast
        // fails.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams

        // With extraTopMargin true, 16 dp goes through dpToPx and is truncated to whole pixels.
        // False sets the margin to 0.
        layoutParams.topMargin = if (extraTopMargin) EXTRA_TOP_MARGIN_DP.dpToPx(context).toInt() else 0
        // Reassigning the params makes the view request a new layout so that the margin takes
        // effect.
        this.layoutParams = layoutParams
    }

    fun setIsTrailer(isTrailer: Boolean?) {
        // A null flag counts as not a trailer. Call this before bind for it to apply.
        this.isTrailer = isTrailer ?: false
    }

    companion object {

        private const val EXTRA_TOP_MARGIN_DP = 16
    }
}
