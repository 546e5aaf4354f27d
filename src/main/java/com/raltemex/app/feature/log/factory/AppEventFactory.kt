/*
 * Builds analytics events for app lifecycle, install, deeplinks, clock correction and settings
 * changes, all in the "App" category through GenericEventFactory. Device and process data come
 * from Build, Process and the injected helpers. Settings changes go through SettingsSnapshot,
 * whose defaults read settingsHelper each time a snapshot is created. Each update method overrides
 * one setting in a fresh snapshot and passes it to buildSettingsUpdateEvent, which also records a
 * second snapshot taken entirely from current settings. The preinstall SharedPreferences file is
 * only read, and only when the Install event is built.
 */
package com.raltemex.app.feature.log.factory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings
import com.raltemex.lib.analytics.Event
import com.raltemex.lib.analytics.constant.SettingsLocation
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.info.CpuInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.DisplayHelper
import com.raltemex.lib.utils.MediaCodecUtils

/**
 * The factory to build App related Analytics events.
 */
class AppEventFactory(
    private val eventFactory: GenericEventFactory,
    private val settingsHelper: SettingsHelper,
    private val cpuInfo: CpuInfo,
    private val deviceConfiguration: DeviceConfiguration,
    private val displayHelper: DisplayHelper,
    private val context: Context,
) {

    /**
     * prev_settings comes from a snapshot built with all defaults, so it reflects settingsHelper
     * at call time, while curr_settings is the passed snapshot. When one field is overridden, the
     * two maps differ only in that key, unless the helper already holds the new value.
     */
    fun buildSettingsUpdateEvent(
        settings: SettingsSnapshot,
        sourceOfChange: SettingsLocation = SettingsLocation.IN_GENERAL_SETTINGS,
    ) = eventFactory.createEvent(
        category = SCREEN_NAME,
        name = "SettingsUpdate",
        params = hashMapOf(
            "prev_settings" to SettingsSnapshot().toSettingsMap(),
            "curr_settings" to settings.toSettingsMap(),
            "source_of_change" to sourceOfChange.slug,
        )
    )

    /**
     * Map plus keeps right-hand entries when keys collide, so a UTM key named "target",
     * "parameters" or "url" would replace the base value.
     */
    fun buildDeeplinkOpenedEvent(
        target: String,
        link: String,
        utmParams: Map<String, Any?>,
        commonParams: Map<String, Any?>,
    ) = eventFactory.createEvent(
        category = SCREEN_NAME,
        name = "DeeplinkOpened",
        params = hashMapOf(
            "target" to target,
            "parameters" to commonParams,
            "url" to link,
        ) + utmParams,
    )

    fun buildFirstStartEvent() = eventFactory.createEvent(
        category = SCREEN_NAME,
        name = "FirstStart",
        params = getInstallerInfo(),
    )

    /**
     * Recomputed on every call. The installer name can be null when the installer is unknown, and
     * it is then sent as a null value.
     */
    private fun getInstallerInfo() = mapOf(
        "installer_name" to context.packageManager.getInstallerPackageName(context.packageName)
    )

    /**
     * Counts this app's tasks through ActivityManager.appTasks. Any Throwable from the lookup is
     * logged and -1 is returned, so callers get -1 instead of an exception.
     */
    private fun getAppTaskCount(): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return try {
            activityManager.appTasks.size
        } catch (throwable: Throwable) {
            LOG.infoWithThrowable("Invalid App Tasks", throwable)
            -1
        }
    }

    fun buildInstallEvent(
        referrerUrl: String,
        referrerClickTime: Long,
        appInstallTime: Long,
        instantExperienceLaunched: Boolean,
        extractUtmParams: Map<String, String>,
    ): Event {
        // A missing file or missing keys fall back to false and 0, so a device without preinstall
        // data reports preinstall_active=false and no usage counts.
        val preinstallSharedPrefs = context.getSharedPreferences(PREINSTALL_FILE, Context.MODE_PRIVATE)
        val isPreInstallStatusActive = preinstallSharedPrefs.getBoolean(PREINSTALL_STATUS_KEY, false)
        val params = mutableMapOf<String, Any?>("preinstall_active" to isPreInstallStatusActive)
        if (isPreInstallStatusActive) {
            params["search_usage"] = preinstallSharedPrefs.getInt(PREINSTALL_SEARCH_COUNT_KEY, 0)
            params["channel_usage"] = preinstallSharedPrefs.getInt(PREINSTALL_CHANNEL_COUNT_KEY, 0)
        }

        // The maps are merged left to right and later keys win: UTM params override the referrer
        // and installer entries, and the preinstall params override everything before them. For
        // example, an active preinstall with 3 searches and no channel key adds
        // preinstall_active=true, search_usage=3 and channel_usage=0.
        return eventFactory.createEvent(
            category = SCREEN_NAME,
            name = "Install",
            params = mapOf(
                "referrer_url" to referrerUrl,
                "referrer_click_time" to referrerClickTime,
                "app_install_time" to appInstallTime,
                "instant_experience_launched" to instantExperienceLaunched,
            ) + getInstallerInfo() + extractUtmParams + params,
        )
    }

    /**
     * app_tasks is -1 when the task lookup fails.
     */
    fun buildResumeEvent() = eventFactory.createEvent(SCREEN_NAME, "Resume", customParams = mapOf("app_tasks" to getAppTaskCount()))

    /**
     * Creates the Start event
     */
    fun buildStartEvent() = eventFactory.createEvent(
        category = SCREEN_NAME,
        name = "Start",
        params = mapOf(
            "build_version_release" to Build.VERSION.RELEASE,
            "build_version_codename" to Build.VERSION.CODENAME,
            "build_device" to Build.DEVICE,
            "build_model" to Build.MODEL,
            "build_fingerprint" to Build.FINGERPRINT,
            "build_display" to Build.DISPLAY,
            "build_board" to Build.BOARD,
            "build_hardware" to Build.HARDWARE,
            "has_touch_screen" to context.resources.getBoolean(R.bool.has_touch_screen),
            "auto_advance" to settingsHelper.continuousPlay,
            "4k_supported" to displayHelper.hasFullyHevc4kSupport(true),
        ) + getInstallerInfo(),
        customParams = MediaCodecUtils.getAvailableVideoDecoders() + mapOf(
            "pid" to Process.myPid(),
            "uid" to Process.myUid(),
            "cpu_cores" to cpuInfo.getNumberOfCores(),
            "uptime" to SystemClock.elapsedRealtime(),
            "smallest_width_dp" to deviceConfiguration.getSmallestWidth(),
        ),
    )

    /**
     * Uses the same task count as the Resume event, read at suspend time.
     */
    fun buildSuspendEvent() = eventFactory.createEvent(SCREEN_NAME, "Suspend", customParams = mapOf("app_tasks" to getAppTaskCount()))

    // region Time Corrected
    fun buildTimeCorrectedEvent(localTime: Long, serverTime: Long, correction: Long) = eventFactory.createEvent(
        category = SCREEN_NAME,
        name = "TimeCorrected",
        params = mapOf(
            "local_time" to localTime,
            "server_time" to serverTime,
            "correction" to correction,
        )
    )
    // endregion

    fun updateWifiBandwidthCap(bandwidthCapOnWifi: Int, sourceOfChange: SettingsLocation): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(bandwidthCapOnWifi = bandwidthCapOnWifi), sourceOfChange)

    /**
     * The Wi-Fi and cellular cap updates take an explicit location, while the other update methods
     * fall back to IN_GENERAL_SETTINGS.
     */
    fun updateCellularBandwidthCap(bandwidthCapOnCellular: Int, sourceOfChange: SettingsLocation): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(bandwidthCapOnCellular = bandwidthCapOnCellular), sourceOfChange)

    /**
     * The snapshot's other fields take current helper values, so only auto_advance reflects the
     * argument.
     */
    fun updateAutoAdvance(autoAdvance: Boolean): Event = buildSettingsUpdateEvent(SettingsSnapshot(autoAdvance = autoAdvance))

    fun updateDownloadAskEachTime(downloadAskEachTime: Boolean): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(downloadAskEachTime = downloadAskEachTime))

    /**
     * Takes the quality title, which toSettingsMap converts through
     * DownloadQualitySettings.fromTitle before it is sent.
     */
    fun updateDownloadQuality(downloadQuality: String): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(downloadQuality = downloadQuality))

    fun updateDownloadsEnabledOnCellular(downloadsEnabledOnCellular: Boolean): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(downloadsEnabledOnCellular = downloadsEnabledOnCellular))

    fun updateNextGenCodecs(nextGenCodecs: Boolean): Event = buildSettingsUpdateEvent(SettingsSnapshot(nextGenCodecs = nextGenCodecs))

    fun updateStreamingEnabledOnCellular(streamingEnabledOnCellular: Boolean): Event =
        buildSettingsUpdateEvent(SettingsSnapshot(streamingEnabledOnCellular = streamingEnabledOnCellular))

    fun updateTvLayout(tvLayout: Boolean): Event = buildSettingsUpdateEvent(SettingsSnapshot(tvLayout = tvLayout))

    companion object {

        private val LOG = AppLogger("AppEventFactory")

        // Category shared by every event this class builds.
        private const val SCREEN_NAME = "App"

        // File name and keys read only in buildInstallEvent.
        private const val PREINSTALL_FILE = "preinstall"
        private const val PREINSTALL_STATUS_KEY = "active"
        private const val PREINSTALL_SEARCH_COUNT_KEY = "search"
        private const val PREINSTALL_CHANNEL_COUNT_KEY = "channel"
    }

    /**
     * Declared inner so its defaults can read settingsHelper and toSettingsMap can use context.
     * Defaults are evaluated at each construction, so two snapshots taken at different times can
     * differ.
     */
    inner class SettingsSnapshot(
        val autoAdvance: Boolean = settingsHelper.continuousPlay,
        val bandwidthCapOnWifi: Int = settingsHelper.bandwidthCapOnWifi,
        val bandwidthCapOnCellular: Int = settingsHelper.bandwidthCapOnCellular,
        val tvLayout: Boolean = settingsHelper.isTvLayoutEnabled,
        val nextGenCodecs: Boolean = settingsHelper.isNextGenCodecsEnabled,
        val downloadsEnabledOnCellular: Boolean = settingsHelper.downloadsEnabledOnCellular,
        val streamingEnabledOnCellular: Boolean = settingsHelper.streamingEnabledOnCellular,
        val downloadQuality: String = settingsHelper.defaultDownloadQualityTitle,
        val downloadAskEachTime: Boolean = settingsHelper.downloadAskEachTime,
    ) {

        /**
         * Turns 0 into null and keeps any other value. For example, a cap of 0 is sent as null,
         * while 1500 stays 1500.
         */
        private fun Int.nonZeroOrNull(): Int? {
            return this.takeIf { it != 0 }
        }

        /**
         * The Wi-Fi cap is sent under streaming_cap and the cellular cap under
         * streaming_cap_cellular, and both pass through nonZeroOrNull.
         */
        fun toSettingsMap() = hashMapOf(
            "auto_advance" to autoAdvance,
            "streaming_cap" to bandwidthCapOnWifi.nonZeroOrNull(),
            "streaming_cap_cellular" to bandwidthCapOnCellular.nonZeroOrNull(),
            "next_gen_codecs" to nextGenCodecs,
            "tv_layout" to tvLayout,
            "downloads_enabled_on_cellular" to downloadsEnabledOnCellular,
            "streaming_enabled_on_cellular" to streamingEnabledOnCellular,
            "download_quality" to DownloadQualitySettings.fromTitle(downloadQuality, context).value,
            "download_ask_each_time" to downloadAskEachTime,
        )
    }
}
