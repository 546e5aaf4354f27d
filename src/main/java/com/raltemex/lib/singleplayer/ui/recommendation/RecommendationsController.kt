package com.raltemex.lib.singleplayer.ui.recommendation

import com.airbnb.epoxy.EpoxyController
import com.raltemex.lib.pojo.catalogue.AssetNetwork

abstract class RecommendationsController : EpoxyController() {
    /**
     * Recommendations to be shown when controller is built.
     */
    var recommendations: List<AssetNetwork> = emptyList()

    /**
     * Receives the clicked asset; LbRecommendationsView overwrites this in
     * setRecommendationsController.
     */
    var onClickAction: ((AssetNetwork) -> Unit)? = null
}
