/*
 * Horizontal progress bar, scaled 0 to 100, that fills in from the continue-watching data of its
 * asset. After the asset is set, loadProgress resets the bar and cancels any earlier load. It then
 * loads on a background scheduler and applies each emitted percentage on the UI scheduler before
 * notifying onProgressChangedListener. Load errors are only logged, and dispose cancels the
 * running load.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Shows separator with progress indicator, and this progress can be followed by other components.
 */
class ProgressView(context: Context, attributeSet: AttributeSet) : ProgressBar(
    context,
    attributeSet,
    android.R.attr.progressBarStyleHorizontal
) {

    @Inject
    internal lateinit var loadContinueWatchingModel: ContinueWatchingLoader

    @Inject
    internal lateinit var schedulers: AppSchedulers

    /**
     * Injection runs first so the loader and schedulers are ready. A max of 100 means a
     * progressPercentage of 40 fills 40 percent of the bar.
     */
    init {
        ViewInjector.factory[this].injectProgress(this)
        max = 100
        setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.bg_episode_separator_progress_view))
    }

    private val disposables = CompositeDisposable()

    /**
     * Contains current asset with continue watching
     */
    var asset: AssetNetwork? = null

    private var isHighlighted = false

    /**
     * Called after each loaded update has been applied to the bar.
     */
    var onProgressChangedListener: ((Int?) -> Unit)? = null

    fun setIsHighlighted(isHighlighted: Boolean) {
        this.isHighlighted = isHighlighted
    }

    fun loadProgress() {
        progress = 0
        // Cancels the previous asset's load so that a late result cannot overwrite the new one.
        disposables.clear()
        asset?.apply {
            loadContinueWatchingModel.loadContinueWatching(this)
                .subscribeOn(schedulers.sharedBg())
                .observeOn(schedulers.ui3())
                .subscribeBy(
                    onError = LoadErrorHandler(this),
                    onNext = { continueWatching ->
                        progress = continueWatching.progressPercentage ?: 0
                        onProgressChangedListener?.invoke(progress)
                    }
                ).addTo(disposables)
        }
    }

    /**
     * Cancels pending progress loads. A later loadProgress() starts a new load and delivers
     * updates again.
     */
    fun dispose() {
        disposables.clear()
    }

    /**
     * A null value leaves the current progress unchanged; a non-null value goes to the framework's
     * Int overload.
     */
    fun setProgress(value: Int?) {
        value?.let { setProgress(it) }
    }

    companion object {

        private val logger = AppLogger("ProgressView")
    }

    private class LoadErrorHandler(private val asset: AssetNetwork) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) = logger.errorWithThrowable("Failed to load progress for ${asset.id}", e)
    }
}
