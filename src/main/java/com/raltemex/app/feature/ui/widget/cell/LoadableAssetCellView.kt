/*
 * Poster cell that loads its own asset by id and then fills itself in. setData cancels any earlier
 * load and picks a field set from the use case. It then subscribes to the repository and, on the
 * UI scheduler, sets the aspect ratio, title, live indicator, background and height. The loaded
 * asset is kept so the click action from setOnAssetClickAction can pass it on. clearContent
 * cancels pending loads, returns the cell to its loading state and drops the asset. Injection runs
 * in init, so schedulers and assetLoader are set before setData can use them.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.AssetCellFactory.UseCase
import com.raltemex.app.injection.component.ComponentHolder
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Cell view for asset's poster, thumbnail, e.g. which loads data and image itself.
 */
class LoadableAssetCellView(context: Context, attrs: AttributeSet?) : PosterCell(context, attrs) {

    /**
     * Null until a load succeeds and again after clearContent; while null, taps do nothing.
     */
    private var currentAsset: AssetNetwork? = null
    /**
     * Holds at most the current load's subscription, because it is cleared before each new load.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var assetLoader: AssetRepository

    init {
        ComponentHolder[this].injectAssetCell(this)
    }

    /**
     * Updates the cover height respecting aspect ratio.
     */
    override fun updateCoverHeight() {
        super.updateCoverHeight()
    }

    /**
     * Set the cell to fixed height. Can be used when cells in grid are aligned and width always the same.
     * @param value true for fixed height, false otherwise.
     */
    override fun setHasFixedHeight(value: Boolean) {
        super.setHasFixedHeight(value)
    }

    /**
     * Sets the view into one of the pre-defined aspect ratios.
     */
    override fun setAspectRatio(value: CellOrientation?) {
        super.setAspectRatio(value)
    }

    /**
     * If enabled, title color is white.
     */
    override fun setWhiteTitleColor(value: Boolean) {
        super.setWhiteTitleColor(value)
    }

    /**
     * Initializes cell with given [cellData].
     */
    fun setData(cellData: CellData?) {
        // A null cellData returns before clearing, so the previous content and any pending load
        // stay in place.
        if (cellData == null) {
            return
        }

        // Cancelling here stops a late result for earlier data from overwriting a recycled cell.
        disposables.clear()
        val assetId = cellData.assetId
        if (assetId == null) {
            // With no id, only the title visibility changes; it is shown just for the grid use
            // case.
            setTitleEnabled(cellData.useCase == AssetCellFactory.UseCase.USERLIST_GRID)
            return
        }

        val field = if (cellData.useCase == AssetCellFactory.UseCase.USERLIST_RECENTLY_WATCHED
                || cellData.useCase == AssetCellFactory.UseCase.USERLIST_GRID) {
            AssetRepository.AssetFieldSet.Episode
        } else {
            AssetRepository.AssetFieldSet.Asset
        }

        // Errors are only logged, so the cell stays in its loading state. On success, the image
        // type defaults to "poster". The orientation defaults to "landscape" for box sets and
        // channels and "portrait" otherwise. Any other orientation string gives a square cell.
        val disposable = assetLoader.loadAsset(assetId, field, cellData.noOverlay)
                .observeOn(schedulers.ui3())
                .subscribeBy(
                        onError = { LOGGER.errorWithThrowable("Cannot load ${cellData.useCase} asset: ${cellData.assetId}", it) },
                        onSuccess = { asset ->
                            this.currentAsset = asset
                            val type = cellData.assetImageType ?: "poster"
                            val orientation = cellData.assetImageOrientation ?: if (asset.type != AssetType.BOXSET && asset.type != AssetType.CHANNEL) "portrait" else "landscape"
                            val isEpisode = asset.type == AssetType.EPISODE

                            setAspectRatio(when (orientation) {
                                "landscape" -> CellOrientation.LANDSCAPE
                                "portrait" -> CellOrientation.PORTRAIT
                                else -> CellOrientation.SQUARE
                            })


                            val title = if (isEpisode) {
                                if (asset.season != null) {
                                    // A season with no number shows as 0; for example, episode 5
                                    // reads as season 0, episode 5.
                                    resources.getString(R.string.season_and_episode_number,
                                            asset.season?.number ?: 0,
                                            asset.number)
                                } else {
                                    // An episode without a season gets no title, so the title
                                    // stays hidden unless the use case is the grid.
                                    null
                                }
                            } else {
                                asset.title
                            }

                            if (title != null) {
                                // A null title leaves the earlier title text in place.
                                setTitle(title)
                            }
                            setTitleEnabled((isEpisode) && title != null || cellData.useCase == UseCase.USERLIST_GRID)

                            setLiveIndicatorEnabled(asset.type == AssetType.CHANNEL)

                            val image = if (isEpisode) {
                                // Episodes prefer the series image and fall back to their own
                                // image.
                                asset.tvSeries?.findImage(type, orientation) ?: asset.findImage(type, orientation)
                            } else {
                                asset.findImage(type, orientation)
                            }

                            setBackground(Background(image?.link,
                                    image?.backgroundColor,
                                    image?.orientation
                            ))

                            setLoading(false)
                            updateCoverHeight()
                        }
                )

        // Adding the subscription here lets clearContent or the next setData cancel it.
        disposable.addTo(disposables)
    }

    fun setOnAssetClickAction(onAssetClick: ((AssetNetwork) -> Unit)?) {
        // The lambda reads currentAsset at tap time, not at registration, so it sees whichever
        // asset loaded last.
        setOnClickAction {
            currentAsset?.let {
                onAssetClick?.invoke(it)
            }
        }
    }

    /**
     * Sets the view into empty state with no data.
     */
    override fun clearContent() {
        super.clearContent()
        // Clearing before currentAsset is reset stops a pending load from storing an asset after
        // the cell was emptied.
        disposables.clear()
        setLoading(true)
        currentAsset = null
    }

    data class CellData(
            val assetId: String?,
            val useCase: UseCase?,
            val assetImageType: String? = null,
            val assetImageOrientation: String? = null,
            val noOverlay: List<String>? = null
    )

    companion object {
        private val LOGGER = AppLogger("LoadableAssetCellView")
    }
}
