package com.raltemex.lib.singleplayer.plugin.analytics

/**
 * Contains data about volume change
 */
data class VolumeChangedData(
    /**
     * @see VolumeChangeOrigin
     */
    val origin: VolumeChangeOrigin,
    /**
     * true if volume increased, false otherwise
     */
    val volumeIncreased: Boolean,
    /**
     * Used for hardware buttons
     * null value OK
     */
    val keyPressed: VolumeKey? = null
)
