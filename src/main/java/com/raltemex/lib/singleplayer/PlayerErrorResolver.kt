/*
 * Contract for turning a playback error into an action: the Single emits whether the player must
 * exit or restart, given the activity, the error and a possibly null current playback.
 */
package com.raltemex.lib.singleplayer

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import io.reactivex.rxjava3.core.Single

interface PlayerErrorResolver {
    fun handleError(
        activity: AppCompatActivity,
        throwable: Throwable,
        currentPlayback: CurrentPlayback?
    ): Single<PlayerErrorAction>

    enum class PlayerErrorAction {
        PLAYER_EXIT_REQUIRED,
        PLAYER_RESTART_REQUIRED
    }
}
