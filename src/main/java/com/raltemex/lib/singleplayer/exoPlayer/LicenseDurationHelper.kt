/*
 * Reads how much time a stored Widevine offline license has left, looked up by key set id. Each
 * fetchRemaining call creates its own helper and releases it in finally. isLicenseExpired builds
 * on it and reports expired when both durations are non-positive or the query fails.
 */
package com.raltemex.lib.singleplayer.exoPlayer

import android.util.Base64
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.raltemex.lib.log.AppLogger

/**
 * Provides data about currently stored licenses in the device.
 */
internal object LicenseDurationHelper {

  private val logger = AppLogger("LicenseDurationHelper")

  fun fetchRemaining(offlineLicenseKeySetId: ByteArray): Remaining? {
    val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance("", DefaultHttpDataSource.Factory(),
        DrmSessionEventListener.EventDispatcher()
    )
    return try {
      // A failure in the query or the pair conversion is logged with the key set id in Base64 and
      // yields null.
      offlineLicenseHelper.runCatching { getLicenseDurationRemainingSec(offlineLicenseKeySetId) }.mapCatching {
        Remaining(it.first, it.second)
      }.onFailure {
        logger.errorWithThrowable(
            "failed to get offline DRM info for ${
              Base64.encodeToString(
                  offlineLicenseKeySetId, Base64.NO_WRAP
              )
            }", it
        )
      }.getOrNull()
    } finally {
      offlineLicenseHelper.release()
    }
  }

  fun isLicenseExpired(offlineLicenseKeySetId: ByteArray) =
      fetchRemaining(offlineLicenseKeySetId)?.let {
        // For example, license 0 with playback 120 seconds is not expired, while both at 0 is
        // expired.
        it.licenseSec <= 0 && it.playbackDurationSec <= 0
      } ?: true

  data class Remaining(
      val licenseSec: Long,
      val playbackDurationSec: Long
  )
}
