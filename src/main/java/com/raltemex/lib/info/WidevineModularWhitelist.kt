package com.raltemex.lib.info

import java.util.Locale

/**
 * If device supports Widevine Modular and its Manufacturer##Model is contained in
 * Whitelist, use modular. In all other cases, use whatever level of Widevine is present.
 */
open class WidevineModularWhitelist(
        val deviceInfo: DeviceInfo,
        val whitelist: Set<String>) {

    /**
     * Uses [MODULAR_DEVICES] as the whitelist.
     *
     * @param deviceInfo device details which are used for computing model identifiers
     */
    constructor(deviceInfo: DeviceInfoImpl) : this(deviceInfo, MODULAR_DEVICES)

    /** Check if device is modular whitelisted. */
    open fun isDeviceWhitelisted(): Boolean =
            whitelist.contains("${deviceInfo.manufacturer.lowercase(Locale.getDefault())}${deviceInfo.model.uppercase(Locale.getDefault())}")
}
