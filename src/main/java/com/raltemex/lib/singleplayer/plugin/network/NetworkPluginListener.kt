/*
 * Callbacks the network plugin calls on its view to show pause state, lost connectivity and
 * metered-network warnings.
 */
package com.raltemex.lib.singleplayer.plugin.network

import com.raltemex.lib.viewmodel.ViewContract

interface NetworkPluginListener : ViewContract {

    fun setPaused(paused: Boolean)

    fun showConnectionLost()
    fun hideConnectionWarning()

    fun showMeteredWarning(allowPlayback: Boolean, wasNetworkChange: Boolean)
}
