package com.raltemex.lib.singleplayer

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences
import com.raltemex.lib.singleplayer.entity.VideoDetails
import io.reactivex.rxjava3.core.Single

/**
 * Repository that manages playback info data.
 */
interface SinglePlayerRepository {

    /**
     * @return playback info for asset
     */
    fun getPlaybackInfo(assetId: String): Single<VideoDetails>

    /**
     * Updates playback info for asset
     *
     * @return Single<VideoDetails> emits the updated info
     */
    fun updatePlaybackInfo(videoDetails: VideoDetails, playbackType: PlaybackMode): Single<VideoDetails>

    /**
     * @return asset data from catalog
     */
    fun getAsset(assetId: String): Single<AssetNetwork>

    /**
     * Fetches VideoDetails based on specific parameters.
     *
     * @return Single<VideoDetails> video playback data
     */
    fun getVideo(assetId: String, videoId: String? = null, videoUsage: String? = null, videoLang: String?): Single<VideoDetails>

    /**
     * Fetches PlaybackPreferences based on specific parameters.
     *
     * @return Single<PlaybackPreferences>
     */
    fun getPlaybackSource(assetId: String, videoId: String?, playbackType: PlaybackMode): Single<PlaybackPreferences>

    /**
     * Sets the resume request listener.
     */
    fun setListener(listener: PlaybackPreferences.ResumeRequest?)

    /*
     * Loads assets by type
     */
    fun getAssetsByType(contentId: String, contentType: AssetType): Single<List<AssetNetwork>>

    /*
     * Releases data held for the asset
     */
    fun releaseAsset(assetId: String)

}
