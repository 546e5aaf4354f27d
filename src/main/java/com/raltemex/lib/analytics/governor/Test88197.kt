/*
 * On/off value with default "d", whose response values apply only on one device model.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.info.DeviceInfo
import java.util.Locale

class Test88197(private val deviceInfo: DeviceInfo) : BoolGovernorBase() {
    /**
     * Both the model and the manufacturer must match, each lower-cased with the root locale.
     */
    override fun isActive(): Boolean =
        deviceInfo.model.lowercase(Locale.ROOT) == "leap-s1" &&
                deviceInfo.manufacturer.lowercase(Locale.ROOT) == "skyworthdigital"

    override val key: String
        get() = "t88197"
}
