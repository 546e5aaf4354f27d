/*
 * Renders a cover image and playback controls for an asset. From the asset, the current user's
 * subscription status and two caller flags, it decides which of the play button, upgrade button,
 * options button, progress bar and coming-soon text are visible. bindAsset does all of this
 * binding and must be called again whenever the asset or the flags change. The other methods only
 * forward a click handler or a progress value to child views, or expose the options button.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.raltemex.app.databinding.ViewVideoThumbnailContinueWatchingBinding
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.OptionsButton
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.getVisible
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import javax.inject.Inject

/**
 * This class is used for trailers and episodes.
 */
class VideoThumbnailView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = ViewVideoThumbnailContinueWatchingBinding.inflate(LayoutInflater.from(context), this)
    @Inject internal lateinit var userSessionStore: UserSessionStore

    init {
        ViewInjector.factory[this].injectVideoThumbnail(this)
        // The progress bar hides itself when progress becomes 0 and shows otherwise, apart from
        // the visibility that bindAsset sets.
        binding.progressView.onProgressChangedListener = {
            binding.progressView.setVisible(it != 0)
        }
        // Both upgrade buttons call the play button's play(), so tapping either goes through the
        // same path as the play button.
        binding.btnUpgradeToWatch.setOnSingleClickListener { binding.playBtn.play() }
        binding.btnUpgradeToWatchIconOnly.setOnSingleClickListener { binding.playBtn.play() }
    }

    fun bindAsset(
        assetNetwork: AssetNetwork?,
        showBtnUpgradeIconOnly: Boolean,
        hideProgressView: Boolean
    ) {

        binding.playBtn.bind(assetNetwork, hideProgressView)
        binding.progressView.asset = assetNetwork
        binding.progressView.loadProgress()
        binding.btnOptions.setAsset(assetNetwork)
        // The cover is cleared on every bind, before a new image is chosen or the view is hidden.
        binding.imgCover.clear()

        // Among poster images, a landscape one is preferred over a portrait one, and posters with
        // any other orientation are never picked. The result is null when there is no asset, no
        // image list or no match.
        val coverImage = assetNetwork
            ?.images
            ?.filter { it.type == "poster" }
            ?.let { images -> images.firstOrNull { it.orientation == "landscape" } ?: images.firstOrNull { it.orientation == "portrait" } }
        // Coming soon applies only when the label is non-null and not blank.
        val showComingSoon = !(assetNetwork?.comingSoon.isNullOrBlank())

        if (coverImage != null) {
            binding.imgCover.setVisible()
            // A cover for a coming-soon asset gets an overlay of 70; every other cover gets 0.
            binding.imgCover.setOverlay(if (showComingSoon) 70f else 0f)
            val requestCover = ImageRequest.Builder()
                .link(coverImage.link)
                .resize(Dimension.WIDTH)
                .progressColor(coverImage.backgroundColor)
                .build()

            ImageLoadTask.load(this, binding.imgCover, requestCover)
        } else {
            binding.imgCover.setGone()
        }

        // Only one of the two upgrade buttons is a candidate for display; the other is hidden
        // right away, and the candidate's visibility is decided below.
        val visibleBtn: View = when {
            showBtnUpgradeIconOnly -> binding.btnUpgradeToWatchIconOnly
            else -> binding.btnUpgradeToWatch
        }
        val hiddenBtn: View = when {
            showBtnUpgradeIconOnly -> binding.btnUpgradeToWatch
            else -> binding.btnUpgradeToWatchIconOnly
        }
        hiddenBtn.setGone()

        if (assetNetwork != null) {
            // When hideProgressView is true, both the main-availability check and the subscription
            // check are skipped, so the play button shows even without an available main video.
            if (assetNetwork.isMainAvailable() || hideProgressView) {
                val currentUserSession = userSessionStore.current
                //asset is available for user based on his subscription status
                if (hideProgressView || assetNetwork.hasSubscriptionStatus(currentUserSession.subscriptionStatus)) {
                    binding.playBtn.setVisible()
                    visibleBtn.setGone()
                } else {
                    //user can not play episode based on subscription status, display payment info text
                    binding.playBtn.setGone()
                    visibleBtn.setVisible()
                }
                // The options button shows whenever the asset is playable or purchasable; the
                // progress bar shows only when hideProgressView is false.
                binding.btnOptions.setVisible()
                binding.progressView.setVisible(!hideProgressView)
            } else {
                // The main video is unavailable and nothing overrides that, so every control is
                // hidden.
                binding.playBtn.setGone()
                visibleBtn.setGone()
                binding.btnOptions.setGone()
                binding.progressView.setGone()
            }
        } else {
            // asset not loaded yet or no asset found
            binding.playBtn.setGone()
            visibleBtn.setGone()
            binding.btnOptions.setGone()
            binding.progressView.setGone()
        }

        // The coming-soon text shows only while the upgrade button is not visible. For example, an
        // unavailable asset with a label shows the text in place of all the controls.
        if (showComingSoon && !visibleBtn.getVisible()) {
            binding.txtComingSoon.text = assetNetwork?.comingSoon ?: ""
            binding.txtComingSoon.setVisible()
        } else {
            binding.txtComingSoon.setGone()
        }
    }

    fun setPlayButtonClick(onClick: ((String) -> Unit)?) {
        binding.playBtn.setButtonClick(onClick)
    }

    fun getOptionButton(): OptionsButton {
        return binding.btnOptions
    }

    /**
     * The progress value, including null, is passed to the progress view unchanged.
     */
    fun setProgress(progress: Int?) {
        binding.progressView.setProgress(progress)
    }
}
