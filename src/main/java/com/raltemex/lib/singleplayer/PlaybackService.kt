/*
 * Declares the contract the player relies on for host services: lifecycle calls, access to the
 * shared media cache, country, subtitle and download settings, event reporting, hooks that show
 * lineup and edu bubble UI, and asynchronous stream and license lookups. The asynchronous lookups
 * return RxJava Single values, which emit one result or one error.
 */
package com.raltemex.lib.singleplayer

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.raltemex.lib.pojo.catalogue.Lineup
import com.raltemex.lib.pojo.edububble.ShareMode
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.LicenseRequest2
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import io.reactivex.rxjava3.core.Single

interface PlaybackService {

    fun initialize(context: Context)

    fun release()

    fun pause()

    fun resume()

    fun getCache(): SimpleCache

    fun setCountry(country: String)

    fun setSubtitleLanguage(language: String?)

    fun setDownloadsEnabled(context: Context, enabled: Boolean)

    fun reportEvent(code: Int, networkType: NetworkType)

    fun isOffline(): Boolean

    fun showLineup(activity: Activity, lineups: List<Lineup>)

    fun showEduBubble(
        shareMode: ShareMode,
        activity: Activity,
        view: View,
        onResult: (Boolean) -> Unit
    ): Boolean

    /**
     * Resolves asynchronously to one DownloadItem for the video and playback mode. The
     * already-failed streams argument is nullable, so callers may pass null.
     */
    fun fetchPlaybackSource(
        videoDetails: VideoDetails,
        playbackId: String,
        mode: PlaybackMode,
        alreadyFailedStreams: AlreadyFailedStreams?,
        allowOffline: Boolean
    ): Single<DownloadItem>

    /**
     * Takes license data already encoded as a Base64 string and resolves to a LicenseRequest2, the
     * type that DrmFactory.createLicenseDrm takes to build a LicenseDrm.
     */
    fun requestLicense(
        videoId: String,
        licenseUrl: String,
        base64Data: String,
        sessionId: String
    ): Single<LicenseRequest2>
}
