/*
 * Queries ExoPlayer's MediaCodecUtil for video decoders. It lists HEVC and AV1 decoder names,
 * finds the first HEVC decoder whose name starts with an accepted hardware prefix, and tests that
 * decoder against fixed 4K formats. A failed decoder query becomes null, an empty string or false.
 * The next-gen codec answer is computed once and then cached under the object's lock.
 */
package com.raltemex.lib.utils

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.MimeTypes

object MediaCodecUtils {
    const val VIDEO_DECODER_HEVC = "video_decoders_hevc"
    const val VIDEO_DECODER_AV1 = "video_decoders_av1"

    // Name prefixes of accepted hardware HEVC decoders
    private val SUPPORTED_HEVC_HW_DECODERS: Array<String> = arrayOf(
        "OMX.qcom.",
        "OMX.Exynos.",
        "OMX.hisi.",
        "OMX.MTK.",
        "c2.qti.",
        "OMX.amlogic",
        "OMX.realtek",
        "OMX.MS",
        "OMX.Nvidia",
        "c2.exynos",
        "c2.mtk"
    )

    /**
     * 4K HEVC at 25 fps, used for non-live checks. FORMAT_4K_LIVE differs only in using 50 fps.
     */
    private val FORMAT_4K: Format = Format.Builder()
        .setWidth(3840)
        .setHeight(2160)
        .setFrameRate(25f)
        .setSampleMimeType(MimeTypes.VIDEO_H265)
        .build()

    private val FORMAT_4K_LIVE: Format = Format.Builder()
        .setWidth(3840)
        .setHeight(2160)
        .setFrameRate(50f)
        .setSampleMimeType(MimeTypes.VIDEO_H265)
        .build()

    private fun getDecoders(mimeType: String): String? {
        return try {
            // The default separator joins names as "a, b", and an empty decoder list gives an
            // empty string.
            MediaCodecUtil.getDecoderInfos(mimeType, false, false).joinToString {
                it.name
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            null
        }
    }

    private fun getHwSupport(mimeType: String, supportedDecoders: Array<String>): MediaCodecInfo? {
        try {
            val decoders = MediaCodecUtil.getDecoderInfos(mimeType, false, false)
            // Decoders are tested in the order returned, so the first one matching any prefix
            // wins.
            return decoders.firstOrNull { supportedDecoders.any { sd -> it.name.startsWith(sd) } }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return null
    }

    fun getAvailableVideoDecoders(): Map<String, String> {
        val map = HashMap<String, String>()
        val hevcDecoders = getDecoders(MimeTypes.VIDEO_H265)
        // A failed query also stores "", so the map always holds both keys and a failure looks the
        // same as having no decoders.
        map[VIDEO_DECODER_HEVC] = hevcDecoders ?: ""

        val av1Decoders = getDecoders(MimeTypes.VIDEO_AV1)
        map[VIDEO_DECODER_AV1] = av1Decoders ?: ""
        return map
    }

    fun getHevcHwDecoderInfo(): MediaCodecInfo? {
        return getHwSupport(MimeTypes.VIDEO_H265, SUPPORTED_HEVC_HW_DECODERS)
    }

    fun getMediaCodec(mimeType: String): MediaCodecInfo? {
        return try {
            MediaCodecUtil.getDecoderInfo(mimeType, false, false)
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            null
        }
    }

    fun getVideoDecoder(videoCodec: String): String? {
        return try {
            // A codec string that maps to no MIME type returns null without querying any decoder.
            when (val mediaMimeType = MimeTypes.getMediaMimeType(videoCodec)) {
                null -> null
                else -> MediaCodecUtil.getDecoderInfo(mediaMimeType, false, false)?.name
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            null
        }
    }

    fun hasHevc4kSupport(isLive: Boolean): Boolean {
        // Returns false when no accepted hardware decoder exists, because the null-safe call then
        // yields null rather than true.
        return getHevcHwDecoderInfo()?.isFormatSupported(if (isLive) FORMAT_4K_LIVE else FORMAT_4K) == true
    }

    fun hasHevcHwSupported(): Boolean {
        return getHevcHwDecoderInfo() != null
    }

    /**
     * Stays null until the first call, then holds the result for the object's lifetime.
     */
    private var supportNextGenCodecs: Boolean? = null

    @Synchronized
    fun supportNextGenCodecs(): Boolean {
        return supportNextGenCodecs ?: hasHevcHwSupported().also { supportNextGenCodecs = it }
    }
}
