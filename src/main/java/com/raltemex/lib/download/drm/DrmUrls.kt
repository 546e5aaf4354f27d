/*
 * Builds Widevine license server URLs from the environment tier and API version plus the platform
 * name. Both methods share the same prefix and differ only in the last path segment.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.PlatformInfo

class DrmUrls(private val platformInfo: PlatformInfo, private val environmentInfo: EnvironmentInfo) {

    constructor(infoProvider: InfoProvider)
        : this(infoProvider.getPlatformInfo(), infoProvider.getEnvironmentInfo())

    fun widevineClassicUrl(): String {
        // Values are joined without any encoding, so each must already be a valid host or path
        // fragment.
        return "https://api-" + environmentInfo.tier + ".vod.example/" +
            environmentInfo.apiVersion + "/" +
            platformInfo.platform + "/" +
            "drm/widevine"
    }

    fun widevineModularUrl(): String {
        return "https://api-" + environmentInfo.tier + ".vod.example/" +
            environmentInfo.apiVersion + "/" +
            platformInfo.platform + "/" +
            "drm/widevine_modular"
    }
}
