package com.raltemex.lib.singleplayer.plugin.error

import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.viewmodel.ViewContract
import io.reactivex.rxjava3.core.t

/**
 * View contract of the playback error plugin
 */
internal interface ErrorView : ViewContract {
    /**
     * Shows a fatal playback error
     */
    fun showFatalError()

    /**
     * Shows a playback error
     * @return error action to perform by player
     */
    fun showError(exception: Throwable, currentPlayback: CurrentPlayback? = null): t<PlayerErrorAction>

    /**
     * @return true if ui component is visible on screen
     */
    val isVisible: Boolean
}
