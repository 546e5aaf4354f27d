/*
 * Pairs a catalogue asset with an optional image and the title and slug of its row.
 */
package com.raltemex.app.feature.tvrecommendations.entity

import com.raltemex.lib.pojo.catalogue.AssetNetwork

data class ChannelAsset(
        val asset: AssetNetwork,
        val image: String?,
        val rowTitle: String?,
        val rowSlug: String?
)
