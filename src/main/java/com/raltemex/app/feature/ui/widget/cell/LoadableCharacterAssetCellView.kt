/*
 * Loads a character asset by id through the injected repository and shows its square character
 * poster as the cell background. It also keeps the loaded asset so click handlers can receive it.
 * Dependencies are injected in init, before any other member uses them. Each setData clears
 * earlier subscriptions, and reset also drops the cached asset so a recycled cell holds nothing
 * from its previous binding.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class LoadableCharacterAssetCellView(context: Context, attrs: AttributeSet?) : AvatarCell(context, attrs) {

    companion object {
        private val LOGGER = AppLogger("LoadableAssetCellView")
    }

    data class CharacterCellData(val assetId: String, val noOverlay: List<String>?)

    init {
        /**
         * The lateinit schedulers and assetLoader fields are only filled by this call, so it must
         * run before setData or any click.
         */
        ViewInjector.factory.fromView(this).injectCharacterAssetCell(this)
    }

    @Inject lateinit var schedulers: AppSchedulers
    @Inject lateinit var assetLoader: AssetRepository

    private val disposables = CompositeDisposable()
    private var currentAsset: AssetNetwork? = null

    fun setData(data: CharacterCellData?) {
        // A null payload leaves the current background, subscription and cached asset untouched.
        if (data == null) return
        // Each call disposes any earlier pending load before adding a new subscription.
        disposables.clear()
        assetLoader.loadAsset(data.assetId, AssetRepository.AssetFieldSet.Asset, data.noOverlay)
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = { LOGGER.errorWithThrowable("Cannot load character asset: ${data.assetId}", it) },
                onSuccess = { asset ->
                    currentAsset = asset

                    val assetImage = if (asset.type == AssetType.EPISODE) {
                        // for EPISODE the image is taken from the tvSeries asset
                        asset.tvSeries?.findImage("character-poster", "square")
                    } else {
                        asset.findImage("character-poster", "square")
                    }
                    setBackground(Background(
                        backgroundUrl = assetImage?.link,
                        dominantColor = assetImage?.backgroundColor,
                        orientation = assetImage?.orientation
                    ))
                }
            )
            .addTo(disposables)
    }

    override fun setHasFixedHeight(hasFixedHeight: Boolean) {
        super.setHasFixedHeight(hasFixedHeight)
    }

    fun setOnAssetClickAction(action: ((AssetNetwork) -> Unit)?) {
        // The asset is read when the click happens, so a click before the load succeeds, or after
        // reset, does nothing.
        setOnClickAction {
            currentAsset?.let { action?.invoke(it) }
        }
    }

    override fun reset() {
        super.reset()
        disposables.clear()
        currentAsset = null
    }
}
