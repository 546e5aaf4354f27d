/*
 * Resolves what the single player should play, either from the online catalogue or from finished
 * offline downloads. Online lookups fetch the asset for the current subscription status, then may
 * swap it for a series episode or a live-event version before picking one video. Offline lookups
 * go through download metadata and the local downloads store. Catalogue and metadata work is
 * returned as lazy Singles, while some offline lookups throw during the call itself.
 */
package com.raltemex.app.feature.singlePlayer

import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory
import com.raltemex.app.feature.player.lib.playbackmetadata.mvp.PlaybackMetadataPresenter
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.PlaybackEntityFactory
import com.raltemex.lib.singleplayer.SinglePlayerRepository
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exceptions.AssetIdNotFoundException
import com.raltemex.lib.singleplayer.exceptions.DownloadNotFoundException
import com.raltemex.lib.singleplayer.exceptions.VideoIdNotFoundException
import com.raltemex.lib.singleplayer.exceptions.VideoMatcherException
import com.raltemex.lib.singleplayer.exceptions.VideoNotFoundException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Single-player repository backed by the catalogue API, playback metadata and offline downloads.
 */
class AssetManagerImpl(
    private val showmaxApi: RepositoryApi,
    private val assetNetworkToVideoMapper: PlaybackEntityFactory,
    private val playbackMetadataModel: PlaybackMetadataPresenter,
    private val userSessionStore: UserSessionStore,
    private val recommendationsModel: RecommendedAssetsRepository,
    private val downloadMetadataFactory: DownloadMetadataFactory,
    private val downloadsToolkit: DownloadsToolkit,
    private val appSchedulers: AppSchedulers,
) : SinglePlayerRepository {

    companion object {
        private val logger = AppLogger("AssetManagerImpl")
    }

    private fun fetchAssetForCurrentUser(assetId: String): Single<AssetNetwork> {
        // A session without a subscription status is sent to the API as "anonymous", so the
        // request always carries a status.
        val subscriptionStatus = userSessionStore.current.subscriptionStatus ?: "anonymous"
        return showmaxApi.getAsset(assetId, subscriptionStatus)
    }

    private fun fetchPlaybackMetadata(assetId: String): Single<PlaybackPreferences> =
        playbackMetadataModel.fetchMetadata(assetId)

    /**
     * Finds the episode to play for a series and returns its full catalogue asset. If the per-user
     * lookup fails for any reason, the fallback is the first episode of the first season.
     */
    private fun fetchSeriesNextEpisode(assetId: String): Single<AssetNetwork> {
        val session = userSessionStore.current
        return showmaxApi.getSeriesNew(assetId, session.userId)
            .onErrorResumeNext {
                // Only id, seasons and episodes are requested, since the fallback reads nothing
                // else.
                showmaxApi.getAssetWithFilters(assetId, listOf("id", "seasons", "episodes"))
                    .flatMap { asset ->
                        val firstEpisode = asset.seasons?.firstOrNull()?.episodes?.firstOrNull()
                        if (firstEpisode != null) {
                            Single.just(firstEpisode)
                        } else {
                            Single.error(IllegalStateException("There is no episode in tv series: $assetId"))
                        }
                    }
            }
            .flatMap { fetchAssetForCurrentUser(it.id) }
    }

    /**
     * first() throws NoSuchElementException when the asset has no local download. In releaseAsset
     * this happens inside fromCallable and reaches the error logger.
     */
    private fun findLocalDownload(assetId: String): LocalDownload =
        downloadsToolkit.repoApi().selectLocalDownloads(
            downloadsToolkit.queryBuilder().downloadForAsset(assetId),
        ).first()

    /**
     * Picks the next downloaded episode of the same series after the given video. A missing season
     * or episode number counts as 0.
     */
    private fun resolveOfflineNextVideo(video: VideoDetails): VideoDetails {
        val videoEpisode = video.episode ?: 0
        val videoSeason = video.season ?: 0

        val nextAssetOpt = downloadsToolkit.repoApi().selectLocalDownloads(
            downloadsToolkit.queryBuilder().downloadForUser(),
        )
            .filterIsInstance<ReadyDownload>()
            .map { download ->
                val (asset, readyDownload) = downloadMetadataFactory.findDownloadWithAsset(download.assetId)!!
                // Both the metadata lookup and its asset must be present for every ready download,
                // or a NullPointerException ends the search.
                asset!! to readyDownload
            }
            .filter { (asset, _) -> asset.tvSeries?.id == video.tvSeriesId }
            .sortedBy { (asset, _) -> asset.number }
            .sortedBy { (asset, _) -> asset.season?.number ?: 0 }
            .firstOrNull { (asset, _) ->
                val assetSeason = asset.season?.number ?: 0
                (assetSeason == videoSeason && asset.number > videoEpisode) ||
                    assetSeason > videoSeason
            }
            ?: throw Throwable("Next episode is not available")

        val (nextVideoAsset, nextDownload) = nextAssetOpt
        return assetNetworkToVideoMapper.toPlaybackEntity(
            asset = nextVideoAsset,
            assetId = nextVideoAsset.id,
            videoId = nextDownload.videoId,
        )
    }

    /**
     * Asks the catalogue for the event's current version. getVideo relies on this failing with
     * ServiceErrorException when no such version is returned.
     */
    override fun getAsset(assetId: String): Single<AssetNetwork> =
        showmaxApi.getEventNow(assetId)

    /**
     * Offline playback uses the given id as is. Online, a main-usage request on a series asset is
     * turned into the chosen episode before metadata is fetched.
     */
    override fun getPlaybackSource(assetId: String, videoUsage: String?, playbackType: PlaybackMode): Single<PlaybackPreferences> {
        if (playbackType == PlaybackMode.OFFLINE) {
            return fetchPlaybackMetadata(assetId)
        }

        return fetchAssetForCurrentUser(assetId)
            .flatMap { asset ->
                if (videoUsage == "main" && asset.type == AssetType.TV_SERIES) {
                    fetchSeriesNextEpisode(asset.id).flatMap { episode -> fetchPlaybackMetadata(episode.id) }
                } else {
                    fetchPlaybackMetadata(asset.id)
                }
            }
    }

    override fun getPlaybackInfo(assetId: String): Single<VideoDetails> {
        // The missing-download exception is thrown directly by this call, before any Single
        // exists. The asset is then assumed to be non-null.
        val (asset, download) = downloadMetadataFactory.findDownloadWithAsset(assetId)
            ?: throw DownloadNotFoundException(assetId)
        return Single.just(
            assetNetworkToVideoMapper.toPlaybackEntity(
                asset!!,
                asset.id,
                download.videoId,
            ),
        )
    }

    override fun updatePlaybackInfo(video: VideoDetails, playbackType: PlaybackMode): Single<VideoDetails> {
        if (playbackType == PlaybackMode.OFFLINE) {
            // fromCallable makes the throws inside the offline search reach subscribers as
            // onError.
            return Single.fromCallable { resolveOfflineNextVideo(video) }
        }

        return showmaxApi.getNextEpisode(video.assetId)
            .flatMap { asset ->
                if (asset.id != null) {
                    // No videoId is passed, so the next episode's video is matched by the current
                    // usage and language code.
                    getVideo(
                        assetId = asset.id,
                        language = video.lang.iso6393,
                        videoUsage = video.usage,
                    )
                } else {
                    Single.error(Throwable("Next episode is not available"))
                }
            }
    }

    /**
     * Starts the work and does not wait for it: lookup and marking both run on bg3, the returned
     * Disposable is dropped, and both outcomes are only logged.
     */
    override fun releaseAsset(assetId: String) {
        Single.fromCallable { findLocalDownload(assetId) }
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.bg3())
            .map(LocalDownload::markAsPlaying)
            .subscribe(
                { logger.debug("download $assetId was marked as playing") },
                { t -> logger.errorWithThrowable("failed to mark as playing", t) },
            )
    }

    override fun getVideo(assetId: String, videoId: String?, videoUsage: String?, language: String?): Single<VideoDetails> {
        // Set only when the event lookup fails with a service error and the plain catalogue asset
        // is used instead. It only affects the warning logged during event video selection.
        var eventFail = false
        return fetchAssetForCurrentUser(assetId)
            .flatMap { asset ->
                if (videoUsage == "main" && asset.type == AssetType.TV_SERIES) {
                    fetchSeriesNextEpisode(asset.id)
                } else if (videoUsage == "event" && asset.type == AssetType.EVENT) {
                    getAsset(assetId).onErrorResumeNext { t ->
                        if (t is ServiceErrorException) {
                            logger.warnWithThrowable("the event isn't returned by event_now", t)
                            eventFail = true
                            Single.just(asset)
                        } else {
                            Single.error(t)
                        }
                    }
                } else {
                    Single.just(asset)
                }
            }
            .map { assetNetwork ->
                var video: VideoNetwork? = null
                // An asset without a video list fails with the asset id, even before a specific
                // videoId is checked.
                val videos = assetNetwork.videos ?: throw AssetIdNotFoundException(assetNetwork.id)

                // video by asset usage
                if (videoUsage == "event" && assetNetwork.type == AssetType.EVENT) {
                    // the following logic can be used just in case of event videos
                    video = assetNetwork.findVideoByUsage("main") ?: run {
                        // Compute fallback for event videos
                        videos
                            .filter { (it.validFrom?.time ?: 0L) <= ShowmaxDate.getNow() }
                            .sortedByDescending { it.validTo?.time ?: 0L }
                            .firstOrNull()
                            .also {
                                if (eventFail) {
                                    logger.warn("we don't have MAIN video $assetId $videoUsage - ${it?.id}")
                                }
                            }
                    }
                }

                // video by id
                if (video == null && videoId != null) {
                    // A requested videoId that is absent is an error here; the later usage and
                    // language steps are never tried for it.
                    video = videos.find { it.id == videoId } ?: throw VideoIdNotFoundException(videoId)
                }

                // video by usage and preferred language
                if (video == null && language != null) {
                    // Steps run in order and each is reached only while no video is chosen. For
                    // example, with usage "main", language "eng" and videos trailer/eng and
                    // main/fra, no video matches both, so the usage-only step picks main/fra.
                    video = videos.find { videoUsage == it.usage && language == it.language?.iso6393 }
                }

                // video by usage only
                if (video == null) {
                    // A null videoUsage matches only videos whose usage is also null.
                    video = videos.find { videoUsage == it.usage }
                }

                // Preferred video by language but with any video usage
                if (video == null && language != null) {
                    logger.warnWithThrowable("video was not matched $assetId, $videoUsage", VideoMatcherException())
                    // Reached only when no video has the requested usage. Any video in the
                    // preferred language is accepted, and a VideoMatcherException is logged for
                    // tracing only, without being thrown.
                    video = videos.find { language == it.language?.iso6393 }
                }

                // couldn't find a proper video - only exception can be thrown
                video ?: throw VideoNotFoundException()

                assetNetworkToVideoMapper.toPlaybackEntity(
                    asset = assetNetwork,
                    assetId = assetNetwork.id,
                    videoId = video.id,
                )
            }
    }

    override fun getAssetsByType(assetId: String, assetType: AssetType): Single<List<AssetNetwork>> {
        return when (assetType) {
            AssetType.EVENT -> {
                // Events and channels use catalogue recommendation lists, with a missing list
                // treated as empty. Other types go through the recommendation model.
                showmaxApi.getRecommendedAssetsFor(assetId)
                    .map { recommended ->
                        recommended.items?.toList() ?: emptyList()
                    }
            }
            AssetType.CHANNEL -> {
                showmaxApi.getRecommendedAssets()
                    .map { response -> response.items?.toList() ?: emptyList() }
            }
            else -> {
                // Uses the player promo scenario, limited to the requested type, with no count
                // limit.
                recommendationsModel.loadRecommendations(
                    assetId = assetId,
                    scenario = PlacementType.PLAYER_PROMO,
                    types = listOf(assetType),
                    limit = null,
                )
                    .flatMap { assetIds ->
                        Observable.fromIterable(assetIds.ids)
                            .flatMapSingle(::fetchAssetForCurrentUser)
                            .toList()
                    }
            }
        }
    }

    override fun setListener(request: PlaybackPreferences.ResumeRequest?) {
        // A null request is ignored; otherwise the resume position is saved in seconds and as a
        // percentage.
        request ?: return
        playbackMetadataModel.saveProgress(
            request.assetId,
            request.videoId,
            request.resumeTime.progressInS,
            request.resumeTime.progressPercentage,
        )
    }
}
