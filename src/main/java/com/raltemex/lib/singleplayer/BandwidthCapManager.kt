/*
 * Picks a bandwidth cap from settings depending on whether the current connection is metered. It
 * also saves a new cap for a given network type after reporting it to the playback service.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.singleplayer.entity.NetworkType
import javax.inject.Provider

class BandwidthCapManager(
    private val settingsHelper: SettingsHelper,
    private val playerManager: Provider<PlaybackService>,
    private val connectionTypeInfo: ConnectionTypeInfo
) {

    fun getBandwidthCap(): Int {
        return if (connectionTypeInfo.isMetered()) {
            settingsHelper.bandwidthCapOnCellular
        } else {
            settingsHelper.bandwidthCapOnWifi
        }
    }

    fun setBandwidthCap(bandwidthCap: Int, networkType: NetworkType) {
        // The event is reported before anything is stored, and for every network type, including
        // ones that have no stored cap.
        playerManager.get().reportEvent(bandwidthCap, networkType)

        // Only WIFI and CELLULAR caps are written; any other type is reported but not saved.
        when (networkType) {
            NetworkType.WIFI -> settingsHelper.bandwidthCapWifi = bandwidthCap
            NetworkType.CELLULAR -> settingsHelper.bandwidthCapCellular = bandwidthCap
            else -> {}
        }
    }
}
