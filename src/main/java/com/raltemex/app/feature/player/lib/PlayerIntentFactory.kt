/*
 * Builds the intent that a play action opens. Events that have not started lead to a fixture
 * detail screen, on TV or mobile. All other assets lead to the player, or to a PIN entry screen
 * when the current user lacks access for the asset's minimum age. Playback start is reported to
 * analytics only on the player or PIN path, and it is reported before the access check.
 */
package com.raltemex.app.feature.player.lib

import android.content.Context
import android.content.Intent
import com.raltemex.app.feature.sports.fixture.leanback.FixtureDetailLeanbackActivity
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailActivity
import com.raltemex.app.feature.ui.widget.parental.PlayerPinEntryActivity
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.AnalyticsReporter
import com.raltemex.lib.singleplayer.PlayerData
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.util.SinglePlayerIntentFactory
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class PlayerIntentFactory(
    private val stringUtils: AssetTextFormatter,
    private val analyticsHelper: AnalyticsReporter,
    private val userSessionStore: UserSessionStore,
    private val playerLauncher: SinglePlayerIntentFactory,
    private val userLeanbackDetector: UserLeanbackDetector
) {

    fun createPlayerIntent(
        activityContext: Context,
        asset: AssetNetwork,
        videoId: String? = null,
        videoUsage: String? = null,
        fromStart: Boolean = false,
        isOffline: Boolean = false
    ): Intent {
        // Without an explicit usage, channels always get "event". Other assets get "main" unless
        // they have an event video and no main video. For example, a non-channel asset with only
        // an event video gets "event", and one with neither video gets "main".
        val usage = videoUsage ?: if (asset.type != AssetType.CHANNEL && (asset.findVideoByUsage("main") != null || asset.findVideoByUsage("event") == null)) "main" else "event"
        val assetTitle = if (AssetType.EPISODE == asset.type) stringUtils.formatEpisodeTitle(asset) else asset.title

        // Events that have not started yet open the fixture detail screen instead of the player.
        if (asset.type == AssetType.EVENT && !isEventFinished(asset)) {
            // Leanback detection picks the TV or the mobile fixture screen. Both receive only the
            // asset id, so usage, title and fromStart are not used on this path.
            return if (userLeanbackDetector.isLeanback()) {
                FixtureDetailLeanbackActivity.createIntent(activityContext, asset.id)
            } else {
                FixtureDetailActivity.createIntent(activityContext, asset.id)
            }
        }

        val playbackMode = if (isOffline) PlaybackMode.OFFLINE else PlaybackMode.STREAMING
        // Playback start is reported before the access check, so it is reported even when the user
        // is sent to PIN entry.
        analyticsHelper.reportPlaybackStart(asset.id, videoId, usage, playbackMode, AnalyticsReporter.PlayerType.SINGLE_PLAYER)

        // The same data goes to the player or to the PIN screen. A progressInMs of 0 forces the
        // start; null passes no position.
        val data = PlayerData(
            assetId = asset.id,
            videoId = videoId,
            videoUsage = usage,
            assetTitle = assetTitle,
            progressInMs = if (fromStart) 0L else null,
            playbackType = playbackMode
        )

        // Access depends on the asset's ageRangeMin. The player is opened directly only when the
        // session store grants access. Otherwise the same PlayerData goes to the PIN screen.
        return if (userSessionStore.hasCurrentUserAccess(asset.ageRangeMin)) {
            playerLauncher.createIntent(activityContext, data)
        } else {
            PlayerPinEntryActivity.createIntent(activityContext, data)
        }
    }

    /**
     * The asset counts as finished when it has no event video, when that video has no validFrom,
     * or when validFrom is strictly before now. A validFrom equal to or later than now returns
     * false.
     */
    fun isEventFinished(asset: AssetNetwork): Boolean {
        val video = asset.findVideoByUsage("event")
        val validFrom = video?.validFrom
        return validFrom == null || validFrom.before(ShowmaxDate.getDateNow())
    }
}
