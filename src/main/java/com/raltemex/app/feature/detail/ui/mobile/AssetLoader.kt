/*
 * Loads an asset for the detail screen in a chain of requests: the asset itself, then its parent
 * series when it has one, then, for a TV series with fewer than 500 estimated episodes, a second
 * fetch of that series through the one-argument overload. That fetch is passed through
 * SeasonsWithEpisodesFilter, and every result passes through TvSeriesMapper. Any failed request
 * ends the Single with that error.
 */
package com.raltemex.app.feature.detail.ui.mobile

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import io.reactivex.rxjava3.core.Single

class AssetLoader(
    private val showmaxApi: RepositoryApi
) {

    fun loadAsset(assetId: String): Single<AssetNetwork> {
        return showmaxApi.getAssetWithFilters(assetId, null, listOf("episodes"), null)
            .flatMap { assetNetwork ->
                val tvSeriesId = assetNetwork.tvSeries?.id
                // When the loaded asset reports a parent series, the series replaces it, so an
                // episode id resolves to its whole series.
                if (tvSeriesId == null) {
                    Single.just(assetNetwork)
                } else {
                    showmaxApi.getAssetWithFilters(tvSeriesId, null, listOf("episodes"), null)
                }
            }
            .flatMap { asset ->
                when {
                    // Non-series assets and large series skip the extra request. For example, 500
                    // estimated episodes keeps the first result, while 499 triggers the second
                    // fetch.
                    asset.type != AssetType.TV_SERIES || asset.estimatedCountEpisodes >= 500 -> {
                        return@flatMap Single.just(asset)
                    }

                    else -> {
                        return@flatMap showmaxApi.getAssetWithFilters(asset.id)
                            .map { SeasonsWithEpisodesFilter(it) }
                    }
                }
            }
            .map { TvSeriesMapper(it) }
    }
}
