/*
 * Extends the plugin base with a publicly settable, nullable view of the given contract type.
 */
package com.raltemex.lib.singleplayer.plugin.lib

import com.raltemex.lib.viewmodel.ViewContract
import com.raltemex.lib.viewmodel.ViewMarker

abstract class ViewPlaybackPlugin<ViewT: ViewContract, ViewModelT : ViewMarker> :
    PlaybackPlugin<ViewModelT>() {

    var view: ViewT? = null
}
