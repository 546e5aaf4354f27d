/*
 * Builds the list of playback capability parameters: the DRM helper's capabilities unless secure
 * level 3 is forced, then a "codecs=" entry naming HEVC when the settings and the device allow
 * next-gen codecs.
 */
package com.raltemex.app.data

import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.singleplayer.entity.VideoCodec
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.MediaCodecUtils

class CodecCapabilityProvider(
    private val settingsHelper: SettingsHelper,
    private val drmFallbackHelper: DrmFallbackHelper,
) {
    fun getCodecs(): List<String> {
        val parameters = mutableListOf<String>()
        if (!drmFallbackHelper.isForceSecureLevel3()) {
            drmFallbackHelper.capabilities?.toList()?.let { parameters.addAll(it) }
        }
        getPreferredCodecName()?.let { parameters.add("codecs=$it") }
        return parameters
    }

    fun getPreferredCodecName(): String? {
        // All three checks must pass; any failure returns null, so getCodecs adds no codecs entry.
        if (!settingsHelper.isNextGenCodecsEnabled ||
            !MediaCodecUtils.supportNextGenCodecs() ||
            !MediaCodecUtils.hasHevcHwSupported()
        ) {
            return null
        }
        return VideoCodec.HEVC.codecName
    }

    companion object
}
