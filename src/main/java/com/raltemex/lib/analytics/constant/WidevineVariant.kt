/*
 * Names two Widevine variants, each with a lowercase slug for reporting.
 */
package com.raltemex.lib.analytics.constant

enum class WidevineVariant(val slug: String) {
    MPD_WIDEVINE_MODULAR("mpd_widevine_modular"),
    WIDEVINE_CLASSIC("widevine_classic");
}
