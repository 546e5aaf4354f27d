package com.raltemex.app.feature.network.ui.mobile

import com.raltemex.lib.pojo.catalogue.AssetNetwork

/** What a network screen shows: the network's name and its series. */
data class NetworkData(
    val title: String?,
    val assets: List<AssetNetwork>,
)
