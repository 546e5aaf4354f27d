/*
 * View contract that receives a BifLoader, or null, through setThumbnailsLoader.
 */
package com.raltemex.lib.singleplayer.plugin.seekingThumbnails

import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.viewmodel.ViewContract

interface ThumbnailsPluginListener : ViewContract {
    fun setThumbnailsLoader(bifLoader: BifLoader?)
}
