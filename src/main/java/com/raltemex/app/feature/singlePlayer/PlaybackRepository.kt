/*
 * Requests playback details for a video from the network API and turns the response into a
 * streaming download item. loadPlayback builds query flags from codec support, the display's 4K
 * capability and DRM capabilities, then calls the live-event or the regular endpoint depending on
 * asset type. It maps the response by choosing the first stream URL not already tried. When
 * earlier failures are passed back in, the codecs narrow to H264 and used URLs are skipped, so
 * repeated calls work as a failover chain until no URL remains.
 */
package com.raltemex.app.feature.singlePlayer

import android.net.Uri
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.analytics.governor.FeatureFlagChecker
import com.raltemex.lib.info.AdvertisingIdProvider
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.media.PlayBase
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.singleplayer.BandwidthCapManager
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.VideoCodec
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exceptions.FailoverUrlNotFoundException
import com.raltemex.lib.utils.DisplayHelper
import com.raltemex.lib.utils.DrmRestrictionsCapabilities
import com.raltemex.lib.utils.MediaCodecUtils
import io.reactivex.rxjava3.core.Single

/**
 * Class for encapsulating domain specific network calls
 */
@StabilityInferred(parameters = 0)
class PlaybackRepository(
    private val showmaxApi: RepositoryApi,
    private val settingsHelper: SettingsHelper,
    private val userSessionStore: UserSessionStore,
    private val appSession: AppSession,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val infoProvider: InfoProvider,
    private val bandwidthCapping: BandwidthCapManager,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val abTestsProvider: AbTestsProvider,
    private val displayHelper: DisplayHelper,
    private val featureFlagsProvider: FeatureFlagChecker,
) {
    /**
     * requestedUrl may be null: the event endpoint receives it unchanged, while the regular
     * endpoint receives an empty string instead.
     */
    fun loadPlayback(
        video: VideoDetails,
        requestedUrl: String?,
        alreadyFailedStreams: AlreadyFailedStreams?,
        drmCapabilities: DrmRestrictionsCapabilities?,
    ): Single<DownloadItem> {
        val requestParams = ArrayList<String>()
        // After a decoder failure only H264 is requested, since HEVC is the only other codec
        // supportedCodecs can add.
        val usedCodecs = if (alreadyFailedStreams?.decoderFailed == true) {
            listOf(VideoCodec.H264)
        } else {
            supportedCodecs()
        }

        // Codec names are joined with plus signs in the order supportedCodecs returns them, so
        // with HEVC available the HEVC name comes before the H264 name.
        requestParams.add("codecs=" + usedCodecs.joinToString("+") { it.codecName })
        requestParams.add("multiaudio")
        requestParams.add("audio_capping")

        // The argument tells the display helper whether the asset is a live event.
        if (displayHelper.hasFullyHevc4kSupport(video.assetType == AssetType.EVENT)) {
            requestParams.add("4k")
        }
        // Null capabilities add nothing; otherwise every entry of their list is sent as an extra
        // request parameter.
        drmCapabilities?.toList()?.let { requestParams.addAll(it) }

        val platformTarget = infoProvider.getPlatformInfo().platform
        val androidVersion = Build.VERSION.SDK_INT
        val bandwidthCap = bandwidthCapping.getBandwidthCap()
        val abGroup = abTestsProvider.stringVariant
        // In group "d" the A/B group is sent as null to either endpoint, and the server config is
        // not applied to the resulting item.
        val isVariantD = abGroup == "d"

        // Live events are identified by advertising id, falling back to the session client id;
        // other assets use the user id, or the literal anonymous when it is null.
        val playbackRequest: Single<out PlayBase> = if (video.assetType == AssetType.EVENT) {
            showmaxApi.getPlaybackLiveEvent(
                video.id,
                requestedUrl,
                requestParams,
                advertisingIdProvider.advertisingId ?: appSession.state.clientId,
                platformTarget,
                androidVersion,
                connectionTypeInfo.getConnectionInfo().connectionType,
                if (isVariantD) null else abGroup,
            )
        } else {
            showmaxApi.getPlayback(
                video.id,
                requestedUrl ?: "",
                requestParams,
                userSessionStore.getCurrent().userId ?: "anonymous",
                platformTarget,
                androidVersion,
                connectionTypeInfo.getConnectionInfo().connectionType,
                if (isVariantD) null else abGroup,
            )
        }

        // Mapping runs once the response arrives; if selectUrl throws there, the error is
        // delivered through the returned Single.
        return playbackRequest
            .map { playBase: PlayBase ->
                val url = selectUrl(playBase.urls, alreadyFailedStreams)
                // Tunneling in the config is always taken from the feature flag, whatever the
                // server sent. qualityIndex is -1 when eligibleQuality is missing from
                // availableQualities or that list is null, because indexOf then finds nothing.
                DownloadItem.StreamingItem(
                    uri = url,
                    packagingTaskId = playBase.packagingTaskId,
                    sessionId = playBase.sessionId,
                    encoding = playBase.encoding,
                    drmCapabilities = drmCapabilities,
                    restrictions = playBase.restrictions,
                    asset = alreadyFailedStreams,
                    requestedCodecs = usedCodecs,
                    config = DownloadItem.StreamingItem.Config.fromPlaybackConfiguration(if (isVariantD) null else playBase.config)
                        .copy(tunneling = featureFlagsProvider.isExoTunnelingEnabled()),
                    remoteId = getUrlHost(url),
                    qualityIndex = (playBase.availableQualities ?: emptyList()).indexOf(playBase.eligibleQuality),
                    availableQualities = playBase.availableQualities ?: emptyList(),
                    localId = playBase.eligibleQuality
                )
            }
    }

    /**
     * Returns the host of the nested playlist_url query parameter when it is present and
     * non-empty, otherwise the stream URL's own host. A wrapper URL whose playlist_url points at
     * another server therefore yields that server's host.
     */
    private fun getUrlHost(streamUrl: String): String? {
        val streamUri = Uri.parse(streamUrl)
        val playlistUrl = streamUri.getQueryParameter("playlist_url")

        return if (!playlistUrl.isNullOrEmpty()) {
            Uri.parse(playlistUrl).host
        } else streamUri.host
    }

    /**
     * HEVC is listed only when the setting is on, the device supports next-gen codecs and HEVC has
     * hardware support; H264 is always appended last, so the list is never empty.
     */
    private fun supportedCodecs(): List<VideoCodec> {
        val codecs = mutableListOf<VideoCodec>()
        if (settingsHelper.isNextGenCodecsEnabled() && MediaCodecUtils.supportNextGenCodecs()) {
            if (MediaCodecUtils.hasHevcHwSupported()) {
                codecs.add(VideoCodec.HEVC)
            }
        }
        codecs.add(VideoCodec.H264)
        return codecs
    }

    /**
     * Picks the first URL, in server order, that is absent from the failed list; with urls [a, b]
     * and a already failed, b is chosen. When none remain, it rethrows the recorded original error
     * if there is one, otherwise a FailoverUrlNotFoundException.
     */
    private fun selectUrl(urls: List<String>, alreadyFailedStreams: AlreadyFailedStreams?): String {
        val attemptedUrls = alreadyFailedStreams?.urls ?: emptyList()
        return urls.firstOrNull { it !in attemptedUrls }
            ?: throw (alreadyFailedStreams?.originError ?: FailoverUrlNotFoundException())
    }

    companion object
}
