package com.raltemex.app.feature.ui.leanback.widget

import android.app.Activity
import com.raltemex.lib.pojo.asset.EventAssetState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventAssetType

/**
 * Customizable actions that modify how the button actions are used.
 */
interface BillboardActionsListener {

    /**
     * Handles playback start.
     *
     * @param activity The current activity.
     * @param asset Asset to play.
     * @param isTrailer When true, [asset] refers to trailer.
     * @param listName The name of the list used for analytics.
     */
    fun playAsset(activity: Activity, asset: AssetNetwork, isTrailer: Boolean, listName: String?)

    /**
     * Handles list modification event.
     *
     * @param activity The current activity.
     * @param asset Asset always needed for analytics regardless of how the action modifies the lists.
     * @param addToList Whether the asset should be added to list or removed from the list.
     * @param listName The name of the list used for analytics.
     */
    fun toggleMyList(activity: Activity, asset: AssetNetwork, addToList: Boolean, listName: String?)

    /**
     * Handles adding the asset to or removing it from the events list.
     *
     * @param activity The current activity.
     * @param asset Asset always needed for analytics regardless of how the action modifies the lists.
     * @param inMyEventsState The current state of what lists the [asset] is present.
     * @param type Considered type of the [asset] specific for events lists.
     */
    fun toggleMyEvents(
        activity: Activity,
        asset: AssetNetwork,
        inMyEventsState: EventAssetState,
        type: EventAssetType?,
    )

    /**
     * Handles asset detail/boxset open event.
     *
     * @param activity The current activity.
     * @param asset Asset to open.
     * @param listName The name of the list used for analytics.
     */
    fun openAsset(activity: Activity, asset: AssetNetwork, listName: String?)
}
