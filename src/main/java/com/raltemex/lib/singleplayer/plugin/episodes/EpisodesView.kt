package com.raltemex.lib.singleplayer.plugin.episodes

import com.raltemex.lib.viewmodel.ViewContract

/**
 * View interface for playback navigation to other episodes for a series. See [EpisodesPlugin].
 */
interface EpisodesView : ViewContract {

    /**
     * False for leanback, offline or non-episode playback, or a failed series fetch.
     */
    fun setEpisodesVisible(visible: Boolean)
}
