package com.raltemex.app.feature.search.mobile.viewmodel.pojo

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Wraps a catalogue asset for the search results, and event assets also carry their isInMyEvents
 * flag.
 */
sealed class AssetState {
    abstract val asset: AssetNetwork

    data class Asset(override val asset: AssetNetwork) : AssetState()

    data class Event(override val asset: AssetNetwork, val isInMyEvents: Boolean) : AssetState()
}
