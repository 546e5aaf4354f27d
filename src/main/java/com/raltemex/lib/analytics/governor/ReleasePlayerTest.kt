/*
 * On/off test enabled by the value "enabled", which takes response values only on devices from one
 * manufacturer.
 */
package com.raltemex.lib.analytics.governor

import com.raltemex.lib.info.DeviceInfo
import java.util.Locale

class ReleasePlayerTest(private val deviceInfo: DeviceInfo) : AbTest() {
    /**
     * Lower-cases the manufacturer with the default locale before comparing it.
     */
    override fun isActive(): Boolean = deviceInfo.manufacturer.lowercase(Locale.getDefault()) == "huawei"

    override val isEnabled: Boolean
        get() = currentValue == ENABLED

    companion object {
        const val KEY = "t81462_release_player"
    }

    override val key: String
        get() = KEY
}
