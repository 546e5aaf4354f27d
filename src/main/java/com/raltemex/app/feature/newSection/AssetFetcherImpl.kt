/*
 * Builds poster data for one asset by loading it with the content billboard field set, then trying
 * its continue-watching model, and mapping both into UI data plus the assets to open. Loading and
 * mapping run on the shared background scheduler, and results are delivered on ui3. A failed
 * continue-watching load becomes an empty Optional, while a failed asset load errors the stream.
 */
package com.raltemex.app.feature.newSection

import android.content.Context
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.continuewatching.ContinueWatchingLoader
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.Optional

internal class AssetFetcherImpl(
    private val assetLoader: AssetRepository,
    private val loadContinueWatchingModel: ContinueWatchingLoader,
    private val stringUtils: AssetTextFormatter,
    private val context: Context,
    private val appSchedulers: AppSchedulers,
) : AssetLoader {

    override fun load(
        assetId: String,
        fields: List<String>?,
    ): Flowable<NewSectionBVariantPosterData> {
        // Subscribing and observing on sharedBg keeps the asset load and the continue-watching
        // flatMap off the main thread, and the closing observeOn(ui3) moves only the finished
        // poster data.
        return assetLoader.loadAsset(assetId, AssetRepository.AssetFieldSet.ContentBillboard, fields)
            .subscribeOn(appSchedulers.sharedBg())
            .observeOn(appSchedulers.sharedBg())
            .toFlowable()
            .flatMap { asset ->
                loadContinueWatchingModel.loadContinueWatching(asset)
                    .map { Optional.of(it) }
                    .onErrorReturn { Optional.empty() }
                    .map(asset::to)
            }
            .map { (asset, continueWatching) ->
                val continueWatching = continueWatching.orElse(null)
                // The image URL, ratio and placeholder colour are all null when the asset has no
                // landscape poster.
                val poster = asset.landscapePoster
                val imageUrl = poster?.link
                val aspectRatio = poster?.aspectRatio
                val backgroundColor = poster?.backgroundColor
                val playActionLabel = context.getString(
                    when {
                        // The continue-watching label is used only when a model loaded and its
                        // progress is in range; a missing model, a load error or out-of-range
                        // progress all give play now.
                        continueWatching != null && continueWatching.isProgressInRange() -> R.string.continue_watching
                        else -> R.string.btn_play_now
                    }
                )
                val details = stringUtils.buildDetailParts(asset, true)
                val description = asset.description.orEmpty()
                // assetToWatch is the continue-watching asset when one loaded, otherwise the
                // loaded asset, and sourceAsset is always the loaded asset.
                NewSectionBVariantPosterData(
                    uiData = NewSectionBVariantPosterData.UiData(
                        imageUrl = imageUrl,
                        imageRatio = aspectRatio,
                        imagePlaceholderColor = backgroundColor,
                        playActionLabel = playActionLabel,
                        tags = details,
                        description = description,
                    ),
                    sourceAsset = asset,
                    assetToWatch = continueWatching?.continueWatchingAsset ?: asset,
                )
            }
            .observeOn(appSchedulers.ui3())
    }

    internal class AssetFetcherFactory(
        private val assetLoader: AssetRepository,
        private val loadContinueWatchingModel: ContinueWatchingLoader,
        private val stringUtils: AssetTextFormatter,
        private val context: Context,
        private val appSchedulers: AppSchedulers,
    ) {

        /**
         * Each call returns a new instance sharing the factory's dependencies.
         */
        fun create(): AssetFetcherImpl = AssetFetcherImpl(
            assetLoader = assetLoader,
            loadContinueWatchingModel = loadContinueWatchingModel,
            stringUtils = stringUtils,
            context = context,
            appSchedulers = appSchedulers,
        )
    }
}
