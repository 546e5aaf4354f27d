/*
 * Gathers a one-off snapshot of DRM, device, external storage and HEVC decoder capabilities on a
 * background worker and logs it as one custom "DrmInfo" analytics event. onCreate creates a worker
 * from the bg3 scheduler, schedules collectDrmInfo on it and hands over the worker so it can be
 * disposed after logging. Each section is collected in its own try or runCatching, so a failure
 * logs a warning and leaves that section empty rather than dropping the whole event.
 */
package com.raltemex.app.config

import android.app.Application
import android.content.Context
import android.media.MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10
import android.os.StatFs
import androidx.core.content.ContextCompat
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.LogEventFactory
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.DrmAssertions
import com.raltemex.lib.utils.MediaCodecUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Plugin for sending DRM info to analytics.
 */
class DrmInfoPlugin(
    private val eventLogger: EventLogger,
    private val generalLogEventFactory: LogEventFactory,
    private val drmAssertions: DrmAssertions,
    private val context: Context,
    private val appSchedulers: AppSchedulers,
    private val drmInfoHelper: DrmInfoHelper
) : AppPlugin() {

    override fun onCreate(app: Application) {
        // The worker doubles as the Disposable given to collectDrmInfo; no other reference to it
        // is kept here.
        val disposable = appSchedulers.bg3().createWorker()
        disposable.schedule {
            collectDrmInfo(disposable)
        }
    }

    private fun collectDrmInfo(disposable: Disposable) {
        // Widevine player info is collected only when modular Widevine is supported; otherwise, or
        // on any Throwable, this map is empty.
        val playerInfo = try {
            if (drmAssertions.supportsWidevineModular()) {
                drmInfoHelper.collectDrmInfo()
            } else {
                emptyMap<String, Any?>()
            }
        } catch (throwable: Throwable) {
            log.warnWithThrowable("error about getting wvm drm", throwable)
            emptyMap()
        }

        val deviceInfo = DeviceInfoProvider.getDeviceInfo(context)

        val storageInfo = mutableMapOf<String, Any?>()
        runCatching {
            val extraFileDirs = ContextCompat.getExternalFilesDirs(context, null)
            // Null entries are dropped before indexing, so indices count only present directories;
            // e.g. dirs A, null, B yield keys 0 and 1.
            extraFileDirs.filterNotNull().forEachIndexed { index, file ->
                val path = file.absolutePath
                val availableSpace = runCatching {
                    // Integer division twice turns bytes into whole MiB, e.g. 5,000,000,000 bytes
                    // gives 4768; a failure here records -1 for that directory.
                    StatFs(path).availableBytes / 1024 / 1024
                }.onFailure { log.warnWithThrowable("failed to get available space", it) }
                    .getOrDefault(-1)
                storageInfo["external_storage_${index}_path"] = path
                storageInfo["external_storage_${index}_available_mb"] = availableSpace
            }
        }.onFailure {
            log.warnWithThrowable("error about getting external storages", it)
        }

        val decoderInfo = mutableMapOf<String, Any?>()
        runCatching {
            // The decoders map stays empty when no hardware HEVC decoder is returned or the lookup
            // throws.
            MediaCodecUtils.getHevcHwDecoderInfo()?.let { hevcHw ->
                decoderInfo["hevc"] = mapOf(
                    "is_hdr_10_plus_out_of_band_metadata_supported" to hevcHw.isHdr10PlusOutOfBandMetadataSupported,
                    "main10_profiles" to
                        hevcHw.profileLevels.filter {
                            // Only Main10 profile entries are kept, each rendered as "profile -
                            // level" and joined with commas.
                            it.profile == HEVCProfileMain10
                        }.joinToString(", ") { "${it.profile} - ${it.level}" },
                    "bitrate_max" to hevcHw.capabilities?.videoCapabilities?.bitrateRange?.upper,
                    "frame_rates_max" to
                        hevcHw.capabilities?.videoCapabilities?.supportedFrameRates?.upper,
                    "resolution_height_min" to
                        hevcHw.capabilities?.videoCapabilities?.supportedHeights?.lower,
                    "resolution_height_max" to
                        hevcHw.capabilities?.videoCapabilities?.supportedHeights?.upper,
                    "resolution_width_min" to
                        hevcHw.capabilities?.videoCapabilities?.supportedWidths?.lower,
                    "resolution_width_max" to
                        hevcHw.capabilities?.videoCapabilities?.supportedWidths?.upper,
                    "tunneling" to hevcHw.tunneling,
                    "4k_support" to MediaCodecUtils.hasHevc4kSupport(false),
                    "4k_support_live" to MediaCodecUtils.hasHevc4kSupport(true)
                )
            }
        }.onFailure {
            log.warnWithThrowable("error about getting decoder info", it)
        }

        // Maps merge left to right, so on a duplicate key the device info value replaces the
        // player info value; storage and decoder maps sit nested under their own keys.
        val event = generalLogEventFactory.custom(
            "DrmInfo",
            playerInfo +
                deviceInfo +
                mapOf("external_storages" to storageInfo) +
                mapOf("decoders" to decoderInfo)
        )

        eventLogger.log(event)
        // Releases the worker that ran this task once the event has been logged.
        disposable.dispose()
    }

    companion object {
        private val log = AppLogger("DrmInfoPlugin")
    }
}
