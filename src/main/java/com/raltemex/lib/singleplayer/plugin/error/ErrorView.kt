package com.raltemex.lib.singleplayer.plugin.error

import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.viewmodel.ViewContract
import io.reactivex.rxjava3.core.Single

/**
 * View contract of the playback error plugin
 */
interface ErrorView : ViewContract {
    /**
     * Shows a fatal playback error
     */
    fun showFatalError()

    /**
     * Shows a playback error
     * @return error action to perform by player
     */
    fun showError(exception: Throwable, currentPlayback: CurrentPlayback? = null): Single<PlayerErrorAction>

    /**
     * @return true if ui component is visible on screen
     */
    val isVisible: Boolean
}
