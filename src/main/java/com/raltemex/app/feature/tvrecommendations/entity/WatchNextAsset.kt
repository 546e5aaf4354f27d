package com.raltemex.app.feature.tvrecommendations.entity

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.WatchNextType

/**
 * Holds a catalogue asset with its watch-next details: the type and last engagement time are
 * required, while image, duration, season, episode, position and originalType may be null.
 */
data class WatchNextAsset(
        val asset: AssetNetwork,
        val image: String?,
        val duration: Float?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val watchNextType: WatchNextType,
        val position: Int?,
        val lastEngagementTime: Long,
        val originalType: AssetType?
)
