/*
 * Builds the player's recommendation cells: event cells for live events and regular asset cells
 * otherwise, with clicks forwarded to onClickAction. While attached to a RecyclerView, it observes
 * the sport events user list and rebuilds its models on every emission. This lets event cells be
 * highlighted when their asset is in that list.
 */
package com.raltemex.app.feature.singlePlayer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.userLists.SportEventsUserlistManager
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

@StabilityInferred(parameters = 0)
class RecommendationsControllerImpl(
    private val viewModelFactory: AssetCellFactory,
    private val sportEventsUserlist: SportEventsUserlistManager,
    private val schedulers: AppSchedulers
) : RecommendationsController() {

    /**
     * Subscription opened on attach and disposed on detach.
     */
    private var disposable: Disposable? = null
    /**
     * Latest user list entries; null until the first emission, in which case no event cell is
     * highlighted.
     */
    private var listUserlist: List<UserListEntry>? = null

    override fun buildModels() {
        recommendations.forEach { asset ->
            if (asset.type == AssetType.EVENT) {
                val userlistEventVisible = listUserlist?.any { it.assetId == asset.id } ?: false
                viewModelFactory.createEventCell(
                    asset = asset,
                    highlight = userlistEventVisible
                )
                    .id("EventCellViewModel_" + asset.id)
                    .setOnClickAction { onClickAction?.invoke(asset) }
                    .addTo(this)
            } else {
                viewModelFactory.createAssetCell(asset, AssetCellFactory.UseCase.PLAYER_RECOMMENDATIONS, true)
                    .id("AssetCellViewModel_" + asset.id)
                    .setOnClickAction { onClickAction?.invoke(asset) }
                    .setTitleEnabled(true)
                    .addTo(this)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each emission is observed on the UI scheduler, cached, and followed by a model rebuild
        // so highlights reflect the new list.
        disposable = sportEventsUserlist.getAssets().observeOn(schedulers.ui3())
            .doOnNext { listUserlist = it; requestModelBuild() }
            .subscribeBy { }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposing stops rebuilds after detach; a later attach opens a fresh subscription.
        disposable?.dispose()
    }
}
