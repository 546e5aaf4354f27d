/*
 * Runs the whole flow that starts an offline download of one asset from an activity, as a single
 * RxJava chain of checks and dialogs that each pass control to the next step. The order is: access
 * gate, guest, DRM and PIN checks, metered-connection check, choice of a main video, variant
 * loading and quality choice, the paused-queue notice, then analytics and the actual download on a
 * background scheduler. Any step can stop the chain by emitting an error. Cancellation-type errors
 * end it silently, and others are shown in an error dialog. Either way the returned Maybe
 * completes empty instead of failing.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.feature.auth.PinProtection
import com.raltemex.app.feature.auth.PlaybackGate
import com.raltemex.app.feature.detail.AssetDetailAnalytics
import com.raltemex.app.feature.detail.ui.mobile.dialog.OnCanceledException
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetFragment
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error.NoVideosError
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.error.StartDownloadError
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadVariantLoader
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.downloadvariant.modular.ModularVariantDownloader
import com.raltemex.app.feature.downloads.v2.WidevineModularNotSupportedException
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.downloader.TheAssetAlreadyExists
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DrmAssertions
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Start video download (with all the checks before - hence "use case" suffix)
 *
 * @property loadVariantsModel load download variants
 * @property downloadVariantModel download the selected download variant
 * @property assetDetailAnalyticsFactory analytics
 * @property drmAssertions DRM assertions (check whether the device supports Widevine modular)
 * @property pinProtection check PIN
 * @property mamboJamboValidator validates access to the asset before downloading
 * @property errorUiHandler error handler that shows functional error dialogs
 * @property userSessionStore current user session info
 * @property downloadDialogs download related dialogs displayer
 * @property schedulers schedulers for RxJava
 * @property defaultQualitySettings user's default download quality preferences
 * @property downloadsToolkit downloads toolkit, queried for available space and paused downloads
 * @property connectionTypeInfo current connection, used to offer waiting for Wi-Fi on metered connections
 * @property settingsHelper query global Settings of the app
 */
class StartDownloadUseCase(
    private val loadVariantsModel: DownloadVariantLoader,
    private val downloadVariantModel: ModularVariantDownloader,
    private val assetDetailAnalyticsFactory: AssetDetailAnalytics.Builder,
    private val drmAssertions: DrmAssertions,
    private val pinProtection: PinProtection,
    private val mamboJamboValidator: PlaybackGate,
    private val errorUiHandler: ErrorUiHandler,
    private val userSessionStore: UserSessionStore,
    private val downloadDialogs: DownloadDialogs,
    private val schedulers: AppSchedulers,
    private val defaultQualitySettings: DownloadQualitySettings,
    private val downloadsToolkit: DownloadsToolkit,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val settingsHelper: SettingsHelper,
) {

    /**
     * @param asset Asset to download (provides metadata)
     * @param activity activity used to display dialogs
     * @param actionSource the source of action that leads to this call
     */
    fun execute(
        asset: AssetNetwork,
        activity: AppCompatActivity,
        actionSource: ActionSource,
    ): Maybe<DownloadState> =
        userSessionStore.getCurrent().hasNoAccessToken().let { isUserGuest ->
            mamboJamboValidator.requestAccess(activity, asset, PlaybackGate.PlaybackAction.DOWNLOAD)
                .onErrorResumeNext { Single.error(OnCanceledException()) }
                .flatMap {
                    // The guest check is read once, before the gate is asked. A guest still goes
                    // through the access gate but then stops with OnCanceledException, which the
                    // final error handler swallows without a dialog.
                    if (isUserGuest) {
                        Single.error(OnCanceledException())
                    } else if (drmAssertions.supportsWidevineModular()) {
                        // The PIN prompt is reached only when the device reports Widevine modular
                        // support. Otherwise WidevineModularNotSupportedException goes on to the
                        // final handler, which wraps it in StartDownloadError and shows it.
                        pinProtection.ensurePinEntered(asset, activity, true)
                    } else {
                        Single.error(WidevineModularNotSupportedException())
                    }
                }.flatMap {
                    // True only when the device is online, the connection is metered and the
                    // cellular-downloads setting is off. When true, the flow shows the Wi-Fi sheet
                    // instead of downloading.
                    val isDownloadingAllowed =
                        connectionTypeInfo.connectionInfo.connectionType != ConnectionType.OFFLINE &&
                            connectionTypeInfo.isMetered &&
                            !settingsHelper.getDownloadsEnabledOnCellular()

                    if (isDownloadingAllowed) {
                        // Whichever action the user picks on this sheet, the chain ends with
                        // OnCanceledException, so nothing is downloaded from here.
                        QueuedForWifiBottomSheet.newInstance(false)
                            .observe(activity.supportFragmentManager, "QueuedForWifiBottomSheet")
                            .flatMap { result ->
                                if (result == QueuedForWifiBottomSheet.QueuedForWifiAction.PRIMARY_ACTION) {
                                    // The primary action only opens the app settings, where
                                    // cellular downloads can be enabled. The user must then start
                                    // the download again.
                                    activity.startActivity(SettingsActivity.createIntent(activity))
                                }
                                // the download is not started in either case
                                Single.error(OnCanceledException())
                            }
                    } else {
                        // Passes the previous result through unchanged so the chain carries on to
                        // video selection.
                        Single.just(it)
                    }
                }
                .flatMap {
                    // Only videos whose usage is exactly "main" count. A null video list becomes
                    // empty, which leads to NoVideosError.
                    val mainVideos = asset.videos?.filter { video -> video.usage == "main" }.orEmpty()

                    when {
                        mainVideos.isEmpty() -> {
                            Single.error(NoVideosError())
                        }

                        // One main video is used directly. Two or more make the user pick by audio
                        // language.
                        mainVideos.size == 1 -> {
                            Single.just(mainVideos.single())
                        }

                        else -> {
                            downloadDialogs.showAudioLanguageDialog(activity, mainVideos)
                        }
                    }
                }
                .flatMap { video ->
                    loadVariantsModel.getDownloadVariants(video).map { video to it }
                }
                .flatMap { (video, variants) ->
                    val showDialogCausedByCurrentOption = defaultQualitySettings.getAskEachTime()
                    // The default quality is read when this step runs, so a setting changed
                    // earlier in the flow is seen here.
                    Single.just(defaultQualitySettings.getDefaultQuality()).flatMap { settingsAndroidQuality ->

                        // automatic decision making
                        val sorted = variants.sortedByDescending { variant ->
                            variant.encodingPackage.ordinal
                        }
                        // Variants are sorted from highest to lowest encoding-package ordinal, and
                        // the first one not above the preferred ordinal is taken. Example: variant
                        // ordinals 0, 2 and 3 with a preference of 2 sort to 3, 2, 0 and select 2.
                        // A preference of 0 with variants 1 and 2 selects nothing.
                        val variantSelectedByOption =
                            sorted.firstOrNull { variant ->
                                variant.encodingPackage.ordinal <= settingsAndroidQuality.ordinal
                            }
                        val qualityOptionMismatch =
                            variantSelectedByOption != null &&
                                variantSelectedByOption.encodingPackage.ordinal > settingsAndroidQuality.ordinal

                        // Free storage is read on the background scheduler. Results come back on
                        // the UI scheduler because the next step may show a bottom sheet.
                        downloadsToolkit.repoApi().getAvailableSize()
                            .subscribeOn(schedulers.bg3())
                            .observeOn(schedulers.ui3()).flatMap { availableStorage ->
                                val heightMatchingQuality = variantSelectedByOption
                                // not enough free space for the selected quality
                                val isStorageNeeded = heightMatchingQuality != null &&
                                    availableStorage < heightMatchingQuality.size
                                // The storage check flags the case where free space is below the
                                // selected variant's size. Example: 500 available against a size
                                // of 800 sets it and forces the sheet.
                                val onlyOneVariantAvailable = variants.size == 1
                                // With "ask each time" on but only one variant, there is nothing
                                // to choose, so that variant is used without showing a sheet.
                                if (showDialogCausedByCurrentOption && onlyOneVariantAvailable) {
                                    Single.just(variants.single())
                                } else if (showDialogCausedByCurrentOption ||
                                    heightMatchingQuality == null ||
                                    qualityOptionMismatch ||
                                    isStorageNeeded
                                ) {
                                    // The sheet is shown when the user asked to choose each time,
                                    // when no variant fits the preference, or when space is short.
                                    // It receives the preferred ordinal and the storage figures so
                                    // it can show the shortfall.
                                    DownloadBottomSheetFragment
                                        .newInstance(
                                            asset,
                                            variants,
                                            settingsAndroidQuality.ordinal,
                                            isStorageNeeded,
                                            availableStorage,
                                        )
                                        .observe(activity.supportFragmentManager, "DownloadBottomSheet", false)
                                } else {
                                    // The automatic path: the selected variant is used without any
                                    // dialog.
                                    Single.just(heightMatchingQuality)
                                }
                            }
                    }.map {
                        // Video and chosen variant travel together as a pair because the
                        // downloader needs both.
                        video to it
                    }
                }
                .flatMap { (video, variant) ->
                    if (downloadsToolkit.downloadsPauseHelper.showNotice()) {
                        // Shown only when the pause helper asks for a notice. A positive answer
                        // resumes the paused queue, but any answer still continues to the
                        // download.
                        downloadDialogs.showDownloadQueuePausedDialog(activity)
                            .doOnSuccess { button ->
                                if (button == RxAlertDialog.DialogButton.POSITIVE) {
                                    downloadsToolkit.downloadsPauseHelper.resume()
                                }
                            }.flatMap {
                                Single.just(video to variant)
                            }
                    } else {
                        Single.just(video to variant)
                    }
                }
                .observeOn(schedulers.bg3())
                .flatMap { (video, variant) ->
                    val origin = if (activity is UIFragmentsActivity) "Home" else "AssetDetail"
                    // Analytics are logged on the background scheduler just before the download
                    // starts. The screen name depends only on whether the activity is
                    // UIFragmentsActivity.
                    assetDetailAnalyticsFactory
                        .fromAsset(asset)
                        .logDownloadAction(source = actionSource, screenName = origin)

                    // The result of the download step becomes the emitted DownloadState. The chain
                    // then returns to the UI scheduler and becomes a Maybe.
                    downloadVariantModel.execute(asset, video, variant)
                }
                .observeOn(schedulers.ui3())
                .toMaybe()
        }.onErrorResumeNext { error ->
            logger.errorWithThrowable("Error while starting download", error)
            // Cancellations, PIN failures and an already existing asset are logged but end quietly
            // as an empty Maybe. Every other error is logged and also shown to the user.
            if (error !is OnCanceledException &&
                error !is PinProtection.PinProtectionException &&
                error !is TheAssetAlreadyExists
            ) {
                val serviceError =
                    if (error is ServiceErrorException) {
                        // The service error is copied with this asset's id filled in, so the
                        // dialog can refer to the asset. The original cause is kept.
                        ServiceErrorException(error.serviceError.copy(assetId = asset.id), error.cause)
                    } else {
                        StartDownloadError(error)
                    }

                errorUiHandler
                    .showErrorDialog(activity, serviceError)
                // The error is reported through the dialog, so subscribers only see completion and
                // never an error signal.
                Maybe.empty<DownloadState>()
            } else {
                Maybe.empty()
            }
        }

    companion object {
        /**
         * One logger is shared by all instances of the use case.
         */
        private val logger = AppLogger("StartDownloadUseCase")
    }
}
