/*
 * An Epoxy recycler view that shows recommendations for one asset. After injection it creates its
 * controller, whose click handler opens the asset detail screen and then notifies the optional
 * external listener. setAssetId resets the list to placeholders and loads recommended movies and
 * series through the repository. On the ui3 scheduler it feeds the controller either the ids or,
 * on failure, an empty list flagged as having no network; dispose cancels a pending load.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended

import android.app.Activity
import android.content.Context
import com.airbnb.epoxy.EpoxyRecyclerView
import com.raltemex.app.R
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.getActivityContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class RecommendedAssetsView(context: Context) : EpoxyRecyclerView(context) {

    @Inject
    internal lateinit var recommendedAssetsControllerFactory: RecommendedAssetsController.Factory
    @Inject
    internal lateinit var model: RecommendedAssetsRepository
    @Inject
    internal lateinit var appSchedulers: AppSchedulers
    @Inject
    internal lateinit var onAssetClickRouter: AssetClickRouter

    private var assetClickAction: ((assetId: String, position: Int) -> Unit)? = null

    private val disposables = CompositeDisposable()

    private val controller: RecommendedAssetsController

    init {
        // Injection must run first because the controller factory and the other lateinit fields
        // are read below.
        ViewInjector.factory.create(this).injectRecommendedItem(this)

        controller = recommendedAssetsControllerFactory.create { asset, position ->
            val activity = getActivityContext() as Activity
            onAssetClickRouter.openDetail(activity, asset)
            assetClickAction?.invoke(asset.id, position)
        }

        itemAnimator = null
        setController(controller)
        setItemSpacingRes(R.dimen.grid_asset_cardview_spacing)
    }

    fun dispose() = disposables.clear()

    fun setOnAssetClickAction(action: ((assetId: String, position: Int) -> Unit)?) {
        assetClickAction = action
    }

    fun setAssetId(assetId: String) {
        // Cancels any previous load so that a slower earlier response cannot overwrite the list
        // for the new asset.
        disposables.clear()
        // Passing true with no ids shows the loading placeholders until the request finishes.
        controller.setData(emptyList(), true)
        model.loadRecommendations(
            assetId,
            PlacementType.ASSET_DETAIL,
            listOf(AssetType.MOVIE, AssetType.TV_SERIES),
            resources.getInteger(R.integer.detail_recommended_assets_count)
        ).observeOn(appSchedulers.ui3())
            .subscribeBy(
                {
                    logger.errorWithThrowable("Error fetching the recommended assets", it)
                    controller.setData(emptyList(), false)
                },
                { assetIds -> controller.setData(assetIds.ids, false) }
            )
            .addTo(disposables)
    }

    companion object {
        private val logger = AppLogger("RecommendedAssetsView")
    }
}
