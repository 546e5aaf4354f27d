package com.raltemex.lib.singleplayer.plugin.controller

import com.raltemex.lib.singleplayer.plugin.analytics.VolumeChangedData
import com.raltemex.lib.viewmodel.ViewMarker

/**
 * Controller-related view useful business logic.
 */
interface ControllerViewModel : ViewMarker {

    /**
     * Called when the skip intro prompt is dismissed.
     */
    fun close()

    /**
     * Listener fires multiple times during the change
     * @param volumeChangedData contains info about the change was initiated from
     */
    fun onVolumeChanged(volumeChangedData: VolumeChangedData)
}
