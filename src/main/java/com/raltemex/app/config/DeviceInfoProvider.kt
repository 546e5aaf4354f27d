package com.raltemex.app.config

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Utility class for getting certain device characteristics.
 */
@StabilityInferred(parameters = 0)
object DeviceInfoProvider {

    /**
     * Get extended information about device.
     *
     * @param context is context
     * @return map of device info
     */
    fun getDeviceInfo(context: Context): Map<String, Any> {
        // The map holds only what the Play services helper reports; nothing is added here.
        return GoogleApiAvailabilityHelper.getGooglePlayServicesInfo(context)
    }
}
