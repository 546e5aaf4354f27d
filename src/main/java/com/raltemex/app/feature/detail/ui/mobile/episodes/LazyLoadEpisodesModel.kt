/*
 * Builds the season list for a series asset and loads season and episode data on demand. Each
 * season's episodes are sorted by number and grouped into buckets of up to 30. Instances come only
 * from the nested factory, which rejects any asset that is not a TV series. loadSeason fetches a
 * season's id, number and episodes and rebuilds its buckets holding ids only. loadEpisodes then
 * fills one such bucket with full episode assets. Both run the request on bg3 and deliver on ui3.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodes

import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucket
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.Season
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

class LazyLoadEpisodesModel private constructor(
    private val asset: AssetNetwork,
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
) {
    /**
     * Computed once at construction; null seasons give an empty list, and the season field keeps
     * the asset only when it has a trailer video, otherwise null.
     */
    val seasons: List<Season> = asset.seasons.orEmpty()
        .map { season ->
            Season(
                id = season.id,
                number = season.number,
                episodeBuckets = bucketsOf(season),
                season = season.takeIf { it.hasTrailerVideo() },
            )
        }

    companion object {
        private val logger = AppLogger("LazyLoadEpisodesModel")
    }

    class LazyEpisodesModelFactory(
        private val showmaxApi: RepositoryApi,
        private val schedulers: AppSchedulers,
    ) {
        fun create(series: AssetNetwork): LazyLoadEpisodesModel {
            // Any non-series type is logged and then rejected with IllegalArgumentException before
            // a model is built.
            if (series.type != AssetType.TV_SERIES) {
                val err = "Given asset must be series, but was ${series.type}"
                logger.error(err)
                throw IllegalArgumentException(err)
            }

            return LazyLoadEpisodesModel(series, showmaxApi, schedulers)
        }
    }

    /**
     * For example, 65 episodes numbered 1 to 65 give buckets 1–30, 31–60 and 61–65. Null episodes
     * give null, and an empty list gives no buckets. With placeholdersOnly the ids are kept but
     * episodes is null, so each bucket must later be filled by loadEpisodes.
     */
    private fun bucketsOf(season: AssetNetwork, placeholdersOnly: Boolean = false): List<EpisodeBucket>? {
        return season.episodes?.sortedBy { it.number }?.chunked(30)?.map { episodes ->
            EpisodeBucket(
                startEpisodeNumber = episodes.first().number,
                endEpisodeNumber = episodes.last().number,
                episodeIds = episodes.map { it.id },
                episodes = if (placeholdersOnly) null else episodes,
            )
        }
    }

    /**
     * Requests the assets by the bucket's ids and returns a copy of the bucket. Null items become
     * an empty list, and the error flag is cleared on success.
     */
    fun loadEpisodes(episodeBucket: EpisodeBucket): Single<EpisodeBucket> {
        return showmaxApi.getAssetsById(episodeBucket.episodeIds)
            .map {
                episodeBucket.copy(
                    episodes = it.items ?: emptyList(),
                    error = false,
                )
            }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
    }

    /**
     * Asks only for the id, number and episodes fields, so the rebuilt buckets are placeholders.
     */
    fun loadSeason(season: Season): Single<Season> {
        return showmaxApi.getAssetWithFilters(season.id, listOf("id", "number", "episodes"))
            .map { seasonAsset ->
                season.copy(
                    episodeBuckets = bucketsOf(seasonAsset, placeholdersOnly = true),
                    error = false,
                )
            }
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
    }
}
