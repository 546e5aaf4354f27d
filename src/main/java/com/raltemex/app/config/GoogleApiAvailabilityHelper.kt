package com.raltemex.app.config

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.raltemex.lib.log.AppLogger

/**
 * Helper for capturing Google Play Services availability info.
 */
object GoogleApiAvailabilityHelper {

    private val log = AppLogger("GoogleApiAvailabilityHelper")

    /**
     * Returns a map with Google Play Services availability info, or an empty map on failure:
     *
     * * google_play_services -> result: the return value of [GoogleApiAvailability.isGooglePlayServicesAvailable]
     * * google_play_services -> error_string the return value of [GoogleApiAvailability.getErrorString]
     * * google_play_services -> client_version: the return value of [GoogleApiAvailability.getClientVersion]
     * * google_play_services -> apk_version: the return value of [GoogleApiAvailability.getApkVersion]
     */
    fun getGooglePlayServicesInfo(context: Context): Map<String, Any> {
        // Any Throwable is caught and logged, so callers always get a map: the nested info map or
        // an empty one.
        return try {
            GoogleApiAvailability.getInstance().let {
                // Read once and reused for the error string, so both entries describe the same
                // check.
                val availabilityResult = it.isGooglePlayServicesAvailable(context)
                mapOf(
                        "google_play_services" to mapOf(
                                "result" to availabilityResult,
                                "error_string" to it.getErrorString(availabilityResult),
                                "client_version" to it.getClientVersion(context),
                                "apk_version" to it.getApkVersion(context)
                        )
                )
            }
        } catch (t: Throwable) {
            log.warnWithThrowable("error about getting GPS", t)
            emptyMap()
        }
    }
}
