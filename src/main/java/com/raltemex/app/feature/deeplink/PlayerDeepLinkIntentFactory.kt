/*
 * Builds a player intent for a deep-linked asset, choosing which video to play from the link
 * parameters. It looks for a video by its id first, then by usage type, then by language code, and
 * last takes the "main" usage video. PlayerIntentFactory creates the actual intent.
 */
package com.raltemex.app.feature.deeplink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.raltemex.app.feature.player.lib.PlayerIntentFactory
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork

/**
 * Factory for player intents for deep links.
 */
open class PlayerDeepLinkIntentFactory(
    private val playerHelper: PlayerIntentFactory,
) {

    /**
     * Each step runs only if the earlier ones found nothing. With video_id "x" unknown and lang
     * "en", the video chosen is the first one whose languageCode is "en", else the main video.
     */
    open fun buildIntent(activity: Activity, assetNetwork: AssetNetwork, params: Bundle): Intent {
        val videoId = params.getString("video_id")
        val lang = params.getString("lang")
        val usage = params.getString("type")
        var video: VideoNetwork? = null
        if (!videoId.isNullOrEmpty()) {
            video = assetNetwork.findVideo(videoId)
        }
        if (video == null && !usage.isNullOrEmpty()) {
            video = assetNetwork.findVideoByUsage(usage)
        }
        if (video == null && !lang.isNullOrEmpty()) {
            video = assetNetwork.videos?.firstOrNull { it.languageCode == lang }
        }
        if (video == null) {
            video = assetNetwork.findVideoByUsage("main")
        }
        // The video id may still be null, and the original type value is passed on as usage even
        // when a fallback chose the video.
        return playerHelper.createPlayerIntent(activity, assetNetwork, video?.id, usage)
    }
}
