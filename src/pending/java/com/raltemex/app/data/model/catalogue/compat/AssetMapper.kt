/*
 * Converts between d and Asset in both directions, field by field, and hands each nested value
 * type to its own mapper. Nested assets such as the series, season, box-set members, episodes and
 * seasons go recursively through this same instance. The network goes through a NetworkMapper that
 * holds a reference back to this mapper, so a network's series also reuse it. The Factory
 * companion wires a complete instance with fresh default sub-mappers.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Asset
import com.raltemex.lib.repository.network.entity.a.d
import com.raltemex.lib.utils.mapping.Mapper

/**
 * Mapper class, which maps between [Asset] object and [d] object.
 *
 * @param castMapper             Cast mapper.
 * @param categoryMapper         Category mapper.
 * @param contentWarningMapper   Content warning mapper.
 * @param crewMapper             Crew mapper.
 * @param imageMapper            Image mapper.
 * @param ratingMapper           Rating mapper.
 * @param videoMapper            Video mapper.
 * @param imagesMapper           Images mapper.
 */
open class AssetMapper(
    private val castMapper: CastMapper,
    private val categoryMapper: CategoryMapper,
    private val contentWarningMapper: ContentWarningMapper,
    private val crewMapper: CrewMapper,
    private val imageMapper: ImageMapper,
    private val ratingMapper: RatingMapper,
    private val videoMapper: VideoMapper,
    imagesMapper: ImagesMapper
) : Mapper<d, Asset>() {

    /**
     * Created during construction with this instance, which forms a cycle: NetworkMapper maps its
     * tvSeries back through this AssetMapper. imagesMapper is used only here, so it is not kept as
     * a property.
     */
    private val networkMapper = NetworkMapper(imagesMapper, this)

    /**
     * Each nested asset field goes through this mapper's own mapFrom, so a series, season or
     * episode list converts under the same rules as the top-level asset. The only converted scalar
     * is the year: P() is turned to an Int, and a null P() becomes 0.
     */
    override fun defineFrom(item: d): Asset =
        Asset()
            .setId(item.h())
            .setType(item.i())
            .setTitle(item.j())
            .setDescription(item.k())
            .setNumber(item.l())
            .setImages(imageMapper.mapFrom(item.m()))
            .setTvSeries(mapFrom(item.n()))
            .setSeason(mapFrom(item.o()))
            .setVideos(videoMapper.mapFrom(item.p()))
            .setBoxsetAssets(mapFrom(item.q()))
            .setAudioLanguages(item.r())
            .setCast(castMapper.mapFrom(item.s()))
            .setCategories(categoryMapper.mapFrom(item.t()))
            .setBoxsetAssetsCount(item.u())
            .setSeasonEpisodesCount(item.v())
            .setTvSeriesSeasonsCount(item.w())
            .setCrew(crewMapper.mapFrom(item.x()))
            .setSeasonEpisodes(mapFrom(item.y()))
            .setDownloadPolicy(item.z())
            .setLink(item.A())
            .setMetadataDirection(item.B())
            .setMetadataLanguage(item.C())
            .setNetwork(networkMapper.mapFrom(item.D()))
            .setOriginalTitle(item.E())
            .setRating(ratingMapper.mapFrom(item.F()))
            .setBoxsetRemainingAssets(item.G())
            .setSeasonRemainingEpisodes(item.H())
            .setTvSeriesRemainingSeasons(item.I())
            .setSeasons(mapFrom(item.J()))
            .setSectionSlug(item.K())
            .setSlug(item.L())
            .setSubtitlesLanguages(item.M())
            .setVodModel(item.N())
            .setWebsiteUrl(item.O())
            .setYear(item.P()?.toInt() ?: 0)
            .setShowmaxRating(item.Q())
            .setValidSubscriptionStatuses(item.R())
            .setContentWarning(contentWarningMapper.mapFrom(item.S()))
            .setNextLiveEpisodeStart(item.T())
            .setLiveEpisodeId(item.U())
            .setEstimatedCountEpisodes(item.V())

    /**
     * The positional arguments follow the same order as the accessors h() to V() read in
     * defineFrom, so reordering either side breaks the round trip. The year goes back as stored,
     * so a null year that was read as 0 returns as 0.
     */
    override fun defineTo(item: Asset): d =
        d(item.id, item.type, item.title, item.description, item.number,
            imageMapper.mapTo(item.images), mapTo(item.tvSeries), mapTo(item.season),
            videoMapper.mapTo(item.videos), mapTo(item.boxsetAssets), item.audioLanguages,
            castMapper.mapTo(item.cast), categoryMapper.mapTo(item.categories),
            item.boxsetAssetsCount, item.seasonEpisodesCount, item.tvSeriesSeasonsCount,
            crewMapper.mapTo(item.crew), mapTo(item.seasonEpisodes), item.isDownloadPolicy,
            item.link, item.metadataDirection, item.metadataLanguage,
            networkMapper.mapTo(item.network), item.originalTitle, ratingMapper.mapTo(item.rating),
            item.boxsetRemainingAssets, item.seasonRemainingEpisodes, item.tvSeriesRemainingSeasons,
            mapTo(item.seasons), item.sectionSlug, item.slug, item.subtitlesLanguages,
            item.vodModel, item.websiteUrl, item.year, item.showmaxRating, item.validSubscriptionStatuses,
            contentWarningMapper.mapTo(item.contentWarning), item.nextLiveEpisodeStart, item.liveEpisodeId,
            item.estimatedCountEpisodes)

    /**
     * Builds an AssetMapper with default sub-mappers, and VideoMapper additionally receives a
     * SubtitlesMapper and a CreditsTimingMapper. Each call creates new instances, so the mappers
     * it returns share nothing.
     */
    companion object Factory {
        fun create(): AssetMapper =
            AssetMapper(
                CastMapper(),
                CategoryMapper(),
                ContentWarningMapper(),
                CrewMapper(),
                ImageMapper(),
                RatingMapper(),
                VideoMapper(SubtitlesMapper(), CreditsTimingMapper()),
                ImagesMapper())
    }
}
