/*
 * Lists streaming protocols as plain constants carrying no slug string.
 */
package com.raltemex.lib.analytics.constant

enum class StreamingProtocol {
    DASH,
    HLS,
    SMOOTH_STREAMING,
    WV_CLASSIC;
}
