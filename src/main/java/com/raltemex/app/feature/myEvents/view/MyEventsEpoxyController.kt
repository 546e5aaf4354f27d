/*
 * Turns a ViewState into Epoxy models: placeholder cells while loading, titled sections of event
 * cells on success, and a message model when the list is empty or loading failed. Each section is
 * a header followed by one cell per asset id. A cell click goes first to AssetClickRouter and then
 * to the callback given to Factory.create. The constructor is private, so instances come from
 * Factory, which joins the shared dependencies with the per-screen view model and callback.
 */
package com.raltemex.app.feature.myEvents.view

import android.app.Activity
import com.airbnb.epoxy.Typed2EpoxyController
import com.raltemex.app.R
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.myEvents.EventsGroup
import com.raltemex.app.feature.myEvents.ViewState
import com.raltemex.app.feature.myEvents.viewmodel.MyEventsViewModelImpl
import com.raltemex.app.feature.sports.vertical.view.AnchorDelimiterModel
import com.raltemex.app.feature.ui.widget.AssetCellFactory
import com.raltemex.app.feature.ui.widget.cell.LoadableDualPaneAssetCellViewModel
import com.raltemex.app.feature.ui.widget.error.MessageModels
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.lib.pojo.catalogue.EventAssetType

class MyEventsEpoxyController private constructor(
    private val epoxyModelFactory: AssetCellFactory,
    private val messageModelFactory: MessageModels,
    private val onAssetClickRouter: AssetClickRouter,
    private val viewModel: MyEventsViewModelImpl,
    private val onAssetClickAction: (Pair<String, EventAssetType?>) -> Unit
) : Typed2EpoxyController<Activity, ViewState>() {

    /**
     * Epoxy calls this on each setData, and the order in which models are added is the order shown
     * on screen.
     */
    override fun buildModels(activity: Activity, state: ViewState) {
        when (state) {
            is ViewState.Loading -> {
                // Placeholder cells shown while the events are loading
                for (index in 1 until 11) {
                    // index runs from 1 to 10, giving ten placeholders whose ids are all distinct.
                    LoadableDualPaneAssetCellViewModel()
                        .id("LoadableDualPaneAssetCellViewModel_$index")
                        .data(null)
                        .addTo(this)
                }
            }

            is ViewState.Success -> {
                // Sections appear in the fixed order Live, Finished, Highlights, Upcoming,
                // whatever the list order. For example, [FIXTURE group, LIVE group] shows Live
                // first, then Upcoming. find takes only the first group of each type, and groups
                // with a null or other type are not shown.
                if (state.data.isNotEmpty()) {
                    state.data.find { it.type == EventAssetType.LIVE }?.let {
                        addGroup(it, R.string.live, activity)
                    }
                    state.data.find { it.type == EventAssetType.FINISHED }?.let {
                        addGroup(it, R.string.finished, activity)
                    }
                    state.data.find { it.type == EventAssetType.HIGHLIGHT }?.let {
                        addGroup(it, R.string.my_events_highlights, activity)
                    }
                    state.data.find { it.type == EventAssetType.FIXTURE }?.let {
                        addGroup(it, R.string.my_events_upcoming, activity)
                    }
                } else {
                    messageModelFactory.noMyEventsModel().addTo(this)
                }
            }

            is ViewState.Failure -> {
                // The same error model is used for every failure, and state.error is not passed to
                // it.
                messageModelFactory.errorModel().addTo(this)
            }
        }
    }

    // Adds a section header followed by one asset cell per item of the group
    private fun addGroup(group: EventsGroup, titleRes: Int, activity: Activity) {
        // The header id comes from the group type, and each type is added at most once per build.
        AnchorDelimiterModel()
            .id("AnchorDelimiterViewModel#${group.type}")
            .label(titleRes)
            .addTo(this)

        // Each asset id is also the model id, so ids must be distinct across all groups shown.
        group.items.forEach { assetId ->
            epoxyModelFactory.createLoadableEventCell(assetId)
                .id(assetId)
                .onAssetClickAction {
                    // Navigation runs before the callback, and the callback receives this cell's
                    // id and its group's type.
                    onAssetClickRouter.routeAssetClick(activity, it)
                    onAssetClickAction(assetId to group.type)
                }.addTo(this)
        }
    }

    /**
     * Holds the shared dependencies, so the activity supplies only the view model and the click
     * callback.
     */
    class Factory(
        private val epoxyModelFactory: AssetCellFactory,
        private val messageModelFactory: MessageModels,
        private val onAssetClickRouter: AssetClickRouter,
    ) {
        fun create(viewModel: MyEventsViewModelImpl, onAssetClickAction: (Pair<String, EventAssetType?>) -> Unit) =
            MyEventsEpoxyController(
                epoxyModelFactory,
                messageModelFactory,
                onAssetClickRouter,
                viewModel,
                onAssetClickAction
            )
    }
}
