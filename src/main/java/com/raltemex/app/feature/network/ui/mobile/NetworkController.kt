/*
 * Epoxy controller that turns a NetworkData into rows: a header with the title, then one poster
 * per asset in list order. Clicks on a poster go to NetworkCallbacks, which hands the activity and
 * asset to AssetClickRouter.
 */
package com.raltemex.app.feature.network.ui.mobile

import android.app.Activity
import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterViewModel
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import javax.inject.Inject

/** The network's name, then one poster per series; a poster click goes to the callbacks. */
class NetworkController(
    private val activity: Activity,
    private val callbacks: NetworkCallbacks,
) : TypedEpoxyController<NetworkData>() {

    override fun buildModels(data: NetworkData?) {
        // Until data is set, no models are built and the grid stays empty.
        data ?: return
        NetworkHeaderModel()
            .id("header")
            .title(data.title)
            .addTo(this)
        // Each poster's id is its asset id, so Epoxy can match posters between setData calls.
        data.assets.forEach { asset ->
            PosterViewModel()
                .id(asset.id)
                .setData(
                    PosterView.PosterData(
                        rowItem = RowItem(assetId = asset.id, assetType = asset.type),
                        mode = PosterView.PosterMode.Normal,
                        null,
                    )
                )
                .setOnClickAction { callbacks.onAssetClicked(activity, asset) }
                .addTo(this)
        }
    }

    /** Opens what a series poster stands for. */
    class NetworkCallbacks @Inject constructor(private val assetClickRouter: AssetClickRouter) {
        /**
         * Holds no state of its own; it only forwards to the injected router.
         */
        fun onAssetClicked(activity: Activity, asset: AssetNetwork) {
            assetClickRouter.routeAssetClick(activity, asset)
        }
    }
}
