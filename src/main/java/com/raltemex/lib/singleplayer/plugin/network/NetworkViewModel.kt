package com.raltemex.lib.singleplayer.plugin.network

import com.raltemex.lib.viewmodel.ViewMarker

/**
 * Marker interface for the view model used by the network plugin.
 */
interface NetworkViewModel : ViewMarker
