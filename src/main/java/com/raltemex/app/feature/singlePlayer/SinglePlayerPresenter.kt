/*
 * Implements PlaybackService mostly by handing each call to one injected collaborator, and keeps
 * no mutable state of its own. License requests go to the repository API and are mapped down to a
 * LicenseRequest2. Playback sources come from the playback repository when streaming, or from the
 * download toolkit's index, metadata and restrictions when offline. Settings, lineup and help
 * screens are started as activities, and the lifecycle-style hooks touch the edu bubble, profile
 * usage and the views counter.
 */
package com.raltemex.app.feature.singlePlayer

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.raltemex.app.config.EduBubbleConfig
import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.apprating.PlaybackWatchedCounter
import com.raltemex.app.feature.auth.UpgradeIntentFactory
import com.raltemex.app.feature.helpAndFeedback.ui.mobile.HelpAndFeedbackActivity
import com.raltemex.app.feature.lineup.LineupsActivity
import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory
import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackActivity
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.app.feature.share.EduBubbleController
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.constant.SettingsLocation
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.Lineup
import com.raltemex.lib.pojo.edububble.ShareMode
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.singleplayer.PlaybackService
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.LicenseRequest2
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.exceptions.DownloadNotFoundException
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class SinglePlayerPresenter(
    private val loadPlaybackModel: PlaybackRepository,
    private val userSession: UserSessionStore,
    private val userDataModel: UserProfileRepository,
    private val playbackWatchedCounter: PlaybackWatchedCounter,
    private val analytics: EventLogger,
    private val appEventFactory: AppEventFactory,
    private val deviceCode: DeviceCode,
    private val showmaxApi: RepositoryApi,
    private val upgradeIntentFactory: UpgradeIntentFactory,
    private val downloadMetadataFactory: DownloadMetadataFactory,
    private val downloadsToolkit: DownloadsToolkit,
    private val drmFallbackHelper: DrmFallbackHelper,
    private val eduBubbleHelper: EduBubbleController,
    private val updateApp: EduBubbleConfig,
    private val whosWatchingService: WhosWatchingService,
    private val userLeanbackDetector: UserLeanbackDetector
) : PlaybackService {

    /**
     * Ignores any player state and only opens the help-and-feedback screen with the given context.
     */
    override fun initialize(context: Context) {
        HelpAndFeedbackActivity.start(context)
    }

    override fun isOffline(): Boolean {
        return updateApp.shouldShowEduBubble()
    }

    /**
     * Returns the download toolkit's own SimpleCache instance instead of building one, so every
     * caller gets that same cache object.
     */
    override fun getCache(): SimpleCache {
        return downloadsToolkit.simpleCache
    }

    /**
     * Passes every argument unchanged to EduBubbleController.showBubble, and its return value
     * becomes this method's return value.
     */
    override fun showEduBubble(
        type: ShareMode,
        activity: Activity,
        view: View,
        onDismiss: (dismissed: Boolean) -> Unit
    ) = eduBubbleHelper.showBubble(type, activity, view, onDismiss)

    /**
     * resume, pause and release each reach a different collaborator: the bubble is dismissed,
     * profile usage is recorded, and the watched-views counter is incremented.
     */
    override fun resume() = eduBubbleHelper.dismissBubble()

    override fun pause() {
        whosWatchingService.recordProfileUsage()
    }

    override fun release() {
        playbackWatchedCounter.incrementViewsCount()
    }

    override fun requestLicense(
        videoId: String,
        packagingTaskId: String,
        sessionId: String,
        sessionToken: String
    ): Single<LicenseRequest2> {
        // The session is read once, when requestLicense is called rather than when the Single is
        // subscribed, so user id, country, rating limit and PIN reflect the session at call time.
        val current = userSession.current

        // The API result is reduced by PlaybackVerifyMapper to a LicenseRequest2 holding only the
        // license request URL.
        return showmaxApi.verifyPlayback(
            videoId = videoId,
            hwCode = deviceCode.get(),
            packagingTaskId = packagingTaskId,
            sessionId = sessionId,
            userId = current.userId,
            contentCountry = current.contentCountry,
            ratingLimit = current.ratingLimit,
            parentalPin = current.parentalPin
        ).map(PlaybackVerifyMapper)
    }

    override fun fetchPlaybackSource(
        video: VideoDetails,
        encoding: String,
        playbackType: PlaybackMode,
        failedStreams: AlreadyFailedStreams?,
        filterDrm: Boolean
    ): Single<DownloadItem> {
        // Because this when is used as a value and has no else, it must cover every PlaybackMode,
        // so a new mode needs a branch here.
        return when (playbackType) {
            PlaybackMode.STREAMING -> {
                // When filterDrm is true, null is sent as the capabilities. Otherwise the helper's
                // current DRM capabilities go to loadPlayback together with any previously failed
                // streams.
                val capabilities = if (filterDrm) null else drmFallbackHelper.capabilities
                loadPlaybackModel.loadPlayback(video, encoding, failedStreams, capabilities)
            }

            PlaybackMode.OFFLINE -> {
                // fromCallable defers the index, metadata and restrictions queries until
                // subscription, on the subscriber's scheduler. Any exception thrown inside,
                // including DownloadNotFoundException, reaches the subscriber as onError.
                Single.fromCallable {
                    // A new random id is made on every call and becomes the item's sessionId, so
                    // two fetches of the same download get different session ids.
                    val playbackInstanceId = UUID.randomUUID().toString()

                    // Query downloaded asset, find relevant download. Throw if not found.
                    val (readyDownload, drmInfo) = downloadMetadataFactory.findWvnDownload(video.assetId)
                        ?: throw DownloadNotFoundException(video.id)

                    // Try to get URI from DownloadManager, fall back to a placeholder if not available
                    val download = downloadsToolkit.downloadManager.downloadIndex
                        .getDownload(readyDownload.localId)

                    // Restrictions are read for the same assetId through the toolkit's query
                    // builder.
                    val restrictions = downloadsToolkit.repoApi()
                        .getRestrictions(
                            downloadsToolkit.queryBuilder().downloadForAsset(video.assetId)
                        )

                    // uri becomes the literal "unknown-uri" when the index has no entry or the
                    // entry has no request. drmCapabilities always come from the helper, whatever
                    // filterDrm is. failedStreams is stored as asset, and licenseBytes comes from
                    // the DRM info's offline license id.
                    DownloadItem.OfflineItem(
                        uri = download?.request?.uri?.toString() ?: "unknown-uri",
                        packagingTaskId = readyDownload.packagingTaskId,
                        sessionId = playbackInstanceId,
                        encoding = encoding,
                        drmCapabilities = drmFallbackHelper.capabilities,
                        restrictions = restrictions,
                        asset = failedStreams,
                        licenseBytes = drmInfo.getOfflineLicenseId(),
                        localDownloadId = readyDownload.localId,
                        remoteDownloadId = readyDownload.remoteId
                    )
                }
            }
        }
    }

    override fun setDownloadsEnabled(context: Context, downloadsEnabled: Boolean) {
        // This cast throws ClassCastException for a non-Activity context. After it, smart casting
        // allows startActivityForResult to be called on context.
        context as Activity
        // Leanback devices get the leanback settings screen, and all other devices get the mobile
        // one.
        val intent =
            if (userLeanbackDetector.isLeanback()) SettingsLeanbackActivity.createIntent(context)
            else SettingsActivity.createIntent(context)
        // Using two request codes lets a returned result be matched to whether downloadsEnabled
        // was true or false.
        val requestCode = if (downloadsEnabled) REQ_CODE_DOWNLOADS_ON else REQ_CODE_DOWNLOADS_OFF

        context.startActivityForResult(intent, requestCode)
    }

    override fun setCountry(audioLang: String) = userDataModel.updateLanguage(audioLang)

    /**
     * A null subtitle language is turned into an empty string before it reaches
     * updateLanguageOrOff.
     */
    override fun setSubtitleLanguage(subtitlesLang: String?) = userDataModel.updateLanguageOrOff(subtitlesLang.orEmpty())

    override fun reportEvent(bandwidthCap: Int, networkType: NetworkType) {
        // One event is built for the network type, tagged IN_PLAYER as the source of change, and
        // logged once below. The when must cover every NetworkType.
        val event = when (networkType) {
            NetworkType.CELLULAR -> {
                appEventFactory.updateCellularBandwidthCap(
                    bandwidthCapOnCellular = bandwidthCap,
                    sourceOfChange = SettingsLocation.IN_PLAYER
                )
            }

            NetworkType.WIFI -> {
                appEventFactory.updateWifiBandwidthCap(
                    bandwidthCapOnWifi = bandwidthCap,
                    sourceOfChange = SettingsLocation.IN_PLAYER
                )
            }
        }

        analytics.log(event)
    }

    /**
     * The lineups screen opens with the PLAYER destination, and its result returns to this
     * activity under REQ_CODE_LINEUPS.
     */
    override fun showLineup(activity: Activity, lineups: List<Lineup>) {
        val intent =
            LineupsActivity.createIntent(activity, lineups, LineupsActivity.Companion.Destination.PLAYER)
        activity.startActivityForResult(intent, REQ_CODE_LINEUPS)
    }

    /**
     * The three request codes are distinct, so results from the lineup screen and from each
     * settings launch can be told apart.
     */
    companion object {
        private const val REQ_CODE_LINEUPS = 45657
        private const val REQ_CODE_DOWNLOADS_ON = 45655
        private const val REQ_CODE_DOWNLOADS_OFF = 45656
    }

    /**
     * A stateless singleton used with Single.map; only licenseRequest is copied into
     * LicenseRequest2.
     */
    private object PlaybackVerifyMapper : Function1<PlaybackVerifyNetwork, LicenseRequest2> {
        override fun invoke(network: PlaybackVerifyNetwork) = LicenseRequest2(
            licenseRequestUrl = network.licenseRequest
        )
    }
}
