package com.raltemex.app.config

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException

/**
 * Advertising ID helper enables retrieval of Advertising ID data
 */
@StabilityInferred(parameters = 0)
class AdvertisingIdHelper {

    companion object {
        /**
         * This blocks on a Play services call, so it must run off the main thread. It throws if
         * Play services is missing or the lookup fails.
         */
        @Throws(GooglePlayServicesNotAvailableException::class, IOException::class)
        fun getAdvertisingIdInfo(context: Context): AdIdInfo {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // With limited tracking the id is dropped, so callers get a null id.
            return if (idInfo.isLimitAdTrackingEnabled) {
                // device has set limitAdTrackingEnabled flag - the advertisingId is not exposed
                AdIdInfo(null, true)
            } else {
                AdIdInfo(idInfo.id, idInfo.isLimitAdTrackingEnabled)
            }
        }
    }
}
