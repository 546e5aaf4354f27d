/*
 * Starts playback of a catalogue asset on the connected cast device and returns the intent for the
 * cast activity. It needs an active cast session with a remote media client. It builds a queue
 * item from the asset and the current audio and subtitle languages, then loads it with autoplay at
 * the resume position. It reports playback start to analytics and only then creates the intent,
 * which the caller may start or not.
 */
package com.raltemex.app.feature.cast.lib

import android.content.Context
import android.content.Intent
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.SessionManager
import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity
import com.raltemex.app.feature.userLists.lib.pojo.UserListEntry
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.AnalyticsReporter
import com.raltemex.lib.singleplayer.entity.PlaybackMode

/**
 * This class handles cast intents launching
 */
class CastLauncher(
        private val sessionManager: SessionManager,
        private val mediaQueueMapper: CastMediaQueueBuilder,
        private val analyticsHelper: AnalyticsReporter,
        private val userSessionStore: UserSessionStore
) {

    /**
     * Loads the media on the cast device and prepares the cast intent but does not launch it
     */
    fun createVideoCastIntent(
            activityContext: Context,
            assetNetwork: AssetNetwork,
            videoUsage: String,
            userListEntry: UserListEntry? = null,
            ignoreProgress: Boolean = false
    ): Intent {
        // Throws IllegalStateException instead of returning, so callers must make sure a session
        // is connected first; on failure nothing is loaded or reported.
        val session = sessionManager.currentCastSession
                ?: throw IllegalStateException("current cast session is null")
        val remoteMediaClient = session.remoteMediaClient
                ?: throw IllegalStateException("remote media is null")

        // Audio and subtitles languages are read from the current user session at call time.
        val queueItem = mediaQueueMapper.buildQueueItem(assetNetwork, videoUsage,
                userSessionStore.getCurrent().audioLanguage,
                userSessionStore.getCurrent().subtitlesLanguage) ?: throw IllegalStateException("media item is null")

        /* Cast SDK expects milliseconds, backend gives seconds */
        val position = getCastPosition(ignoreProgress, videoUsage, userListEntry)

        val loadOptions = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(position)
                .setActiveTrackIds(queueItem.activeTrackIds!!)
                .build()
        remoteMediaClient.load(queueItem.media!!, loadOptions)

        analyticsHelper.reportPlaybackStart(
            assetId = assetNetwork.id,
            videoId = queueItem.media!!.contentId,
            videoUsage = videoUsage,
            playbackType = PlaybackMode.STREAMING,
            player = AnalyticsReporter.PlayerType.CAST_PLAYER
        )

        return Intent(activityContext, VideoCastActivity::class.java)
    }

    private fun getCastPosition(ignoreProgress: Boolean, videoUsage: String, userListEntry: UserListEntry?): Long {
        // Resume position starts at zero for trailers, when progress is ignored, or when there is
        // no list entry; otherwise progress in seconds becomes milliseconds, e.g. 95 becomes
        // 95000.
        if(ignoreProgress || videoUsage == "trailer" || userListEntry == null) return 0L
        return 1000L * userListEntry.progress
    }
}
