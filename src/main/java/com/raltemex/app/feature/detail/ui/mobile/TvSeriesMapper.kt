/*
 * Serves as the last step of AssetLoader. Assets that are not TV series pass through unchanged.
 * For a series, each season is copied with its episode list rebuilt so that every episode refers
 * to reduced series and season assets built from chosen fields.
 */
package com.raltemex.app.feature.detail.ui.mobile

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Links every episode of a TV series to flat copies of its series and season.
 */
object TvSeriesMapper {

    operator fun invoke(mainAssetNetwork: AssetNetwork): AssetNetwork {
        if (mainAssetNetwork.type != AssetType.TV_SERIES) return mainAssetNetwork
        // The flat series carries only id and title. All other fields keep the constructor
        // defaults, so episodes do not nest the full series with its seasons.
        val flatTvSeries = AssetNetwork(id = mainAssetNetwork.id, title = mainAssetNetwork.title)
        return mainAssetNetwork.copy(
            seasons = mainAssetNetwork.seasons?.map { season ->
                val flatSeason = AssetNetwork(
                    id = season.id,
                    type = season.type,
                    number = season.number,
                    images = season.images,
                    videos = season.videos,
                    rating = season.rating,
                    year = season.year,
                    validSubscriptionStatuses = season.validSubscriptionStatuses
                )
                season.copy(
                    episodes = season.episodes?.map {
                        // Null seasons or null episode lists stay null, because the safe calls
                        // skip the mapping.
                        it.copy(tvSeries = flatTvSeries, season = flatSeason)
                    }
                )
            }
        )
    }
}
