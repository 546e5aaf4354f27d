package com.raltemex.lib.singleplayer.plugin.analytics

/**
 * Contains type of pressed button for hardware buttons volume change
 */
enum class VolumeKey(val value: String) {
    /**
     * Each value is the constant's name in lowercase.
     */
    VOLUME_DOWN_BUTTON("volume_down_button"),
    VOLUME_UP_BUTTON("volume_up_button")
}
