/*
 * A list cell that loads an episode asset by id, shows placeholders while it waits, then fills in
 * the title, duration, coming-soon label, poster image and watch progress. setAssetId resets the
 * cell and starts an asset load, and its success handler starts the progress load, which is
 * fetched again whenever the window regains focus. All subscriptions go into one
 * CompositeDisposable, so reset() cancels any pending work before a new asset is bound.
 * currentAsset is the shared state: clicks and focus refreshes do nothing while it is null.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.app.databinding.EpisodeCardViewBinding
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.detail.ui.mobile.episodedetail.EpisodeInfoFormatter
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.image.Dimension
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setInvisible
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

@StabilityInferred(parameters = 0)
open class EpisodeCardView(context: Context) : FrameLayout(context) {

    /**
     * Declared before the init block, so the layout is inflated and attached to this FrameLayout
     * before injection and the click listener are set up.
     */
    private val binding = EpisodeCardViewBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var assetLoader: AssetRepository

    @Inject
    lateinit var loadContinueWatchingModel: ContinueWatchingLoader

    @Inject
    lateinit var schedulers: AppSchedulers

    @Inject
    lateinit var infoTextFormatter: EpisodeInfoFormatter

    /**
     * Holds the asset load and the current progress subscription, so one clear() in reset()
     * cancels both.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until an asset load succeeds and again after every reset().
     */
    private var currentAsset: AssetNetwork? = null

    /**
     * Kept so the next loadProgress call can dispose the previous progress stream before
     * subscribing again.
     */
    private var progressDisposable: Disposable? = null

    /** Click callback. */
    private var onClickAction: ((AssetNetwork) -> Unit)? = null

    init {
        // Fills the lateinit fields; touching any of them before this call would throw.
        ViewInjector.factory.fromView(this).injectPosterCell(this)

        // Clicks before an asset has loaded, or after reset(), are ignored because currentAsset is
        // null.
        setOnSingleClickListener {
            currentAsset?.let { onClickAction?.invoke(it) }
        }
    }

    /**
     * Passing null removes the callback, so later clicks do nothing.
     */
    fun setOnClickAction(onClickAction: ((AssetNetwork) -> Unit)?) {
        this.onClickAction = onClickAction
    }

    /**
     * Toggles between placeholder views and real content; the progress bar is hidden on entering
     * loading but not shown on leaving it, because loadProgress controls it.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.imgBackground.setInvisible()
            binding.progressBar.setGone()
            binding.title.setInvisible()
            binding.metadata.setInvisible()
            binding.loadingImage.setVisible()
            binding.loadingTitle.setVisible()
            binding.loadingMetadata.setVisible()
        } else {
            binding.loadingImage.setGone()
            binding.loadingTitle.setGone()
            binding.loadingMetadata.setGone()
            binding.imgBackground.setVisible()
            binding.title.setVisible()
            binding.metadata.setVisible()
        }
    }

    /**
     * Loads the watch progress of the asset and shows it in the progress bar.
     *
     * @param asset Asset.
     */
    private fun loadProgress(asset: AssetNetwork) {
        // CompositeDisposable.remove also disposes the old subscription, so only the newest stream
        // can update the bar.
        progressDisposable?.let { disposables.remove(it) }
        // Runs on the shared background scheduler and delivers on the UI scheduler, because the
        // onNext handler touches views.
        progressDisposable = loadContinueWatchingModel.loadContinueWatching(asset)
                .subscribeOn(schedulers.sharedBg())
                .observeOn(schedulers.ui3())
                .subscribeBy(
                        onError = { LOG.errorWithThrowable("Failed to load progress for ${asset.id}", it) },
                        onNext = {
                            val progress = it.progressPercentage ?: 0
                            if (progress > 0) {
                                // A null percentage counts as 0, so the bar is hidden; for example
                                // 35 shows the bar filled to 35, while 0 or null hides it.
                                binding.progressBar.progress = progress
                                binding.progressBar.setVisible()
                            } else {
                                binding.progressBar.setGone()
                            }
                        }
                )
                .addTo(disposables)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Each time the window gains focus, progress is fetched again. It does nothing before an
        // asset loads, and each call replaces the previous progress subscription.
        currentAsset?.also { if (hasWindowFocus) { loadProgress(it) } }
    }

    /**
     * Clears bindings to current asset, title and image
     */
    fun reset() {
        // Clears the old poster so a reused cell never briefly shows the previous episode's image.
        binding.imgBackground.clear()
        binding.progressBar.progress = 0
        binding.progressBar.setGone()
        // Cancels any in-flight asset or progress load so a late result cannot overwrite the next
        // asset bound to this cell.
        disposables.clear()
        setLoading(true)
        currentAsset = null
    }

    /**
     * Sets asset id
     *
     * @param assetId Asset id which is loaded from repository.
     */
    fun setAssetId(assetId: String?) {
        // Always resets first, so a null id leaves the cell in its loading placeholder state with
        // no asset.
        reset()

        if (assetId == null) {
            return
        }

        // On error the cell stays in the loading state and currentAsset stays null, so it cannot
        // be clicked.
        val disposable = assetLoader.loadAsset(assetId, AssetRepository.AssetFieldSet.EpisodeVideo)
                .observeOn(schedulers.ui3())
                .subscribeBy(
                        onError = { LOG.errorWithThrowable("Cannot load asset: $assetId", it) },
                        onSuccess = { asset ->
                            currentAsset = asset

                            loadProgress(asset)

                            val comingSoon = asset.comingSoon
                            val hasComingSoon = !comingSoon.isNullOrBlank()

                            binding.title.text = resources.getString(R.string.episode_number_and_title, asset.number,
                                    asset.title)
                            binding.metadata.text = infoTextFormatter.formatMainDuration(asset)

                            when {
                                // A blank label such as "  " counts as absent, so the cell is not
                                // marked as coming soon and may still be clickable.
                                hasComingSoon -> {
                                    binding.txtComingSoon.text = comingSoon ?: ""
                                    binding.txtComingSoon.setVisible()
                                    binding.imgBackground.setOverlay(70f)
                                }
                                else -> {
                                    binding.txtComingSoon.setGone()
                                    binding.imgBackground.setOverlay(0f)
                                }
                            }
                            isClickable = asset.isMainAvailable() && !hasComingSoon

                            asset.findImage("poster", "landscape")?.let { image ->
                                image.link?.also {
                                    // Resizes by height and crops by width. If there is no
                                    // matching image or it has no link, no request is made and the
                                    // background stays cleared.
                                    val request = ImageRequest.Builder()
                                            .link(it)
                                            .progressColor(image.backgroundColor)
                                            .resize(Dimension.HEIGHT)
                                            .crop(Dimension.WIDTH)
                                            .disableTransform(true)
                                            .build()
                                    // Passes this cell as well as the target view.
                                    ImageLoadTask.load(this, binding.imgBackground, request)
                                }
                            }

                            setLoading(false)
                        }
                )

        // Added after subscribing, so the next reset() can dispose this load.
        disposables.add(disposable)
    }

    /**
     * Highlighted cells get a light background with black title text, and normal cells get a dark
     * background with light title text; only the card background and title change.
     */
    fun setIsHighlighted(isHighlighted: Boolean) {
        val backgroundColor = if (isHighlighted) {
            R.color.atom_color_b_w_grey_extra_light
        } else {
            R.color.atom_color_b_w_grey_dark
        }
        val textColor = if (isHighlighted) {
            R.color.atom_color_b_w_product_black
        } else {
            R.color.atom_color_b_w_grey_extra_light
        }
        binding.contentCardView.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        binding.title.setTextColor(ContextCompat.getColor(context, textColor))
    }

    companion object {

        /**
         * One logger shared by every instance for the asset and progress load errors.
         */
        private val LOG = AppLogger("EpisodeCardView")
    }
}
