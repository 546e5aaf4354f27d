package com.raltemex.lib.singleplayer.plugin.analytics

/**
 * Contains type of action which triggered player volume change
 */
enum class VolumeChangeOrigin(val value: String) {
    /**
     * User used hardware buttons
     */
    HARDWARE_BUTTON("hardware_button"),

    /**
     * User used volume slider
     */
    SLIDER("slider"),

    /**
     * User used a gesture
     */
    GESTURE("gesture")
}
