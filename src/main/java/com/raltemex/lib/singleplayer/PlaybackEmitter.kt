/*
 * Ignores its Unit input and wraps the captured download item in a Single, so a step yielding Unit
 * can continue with this fixed playback.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.DownloadItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal class PlaybackEmitter(
    private val playback: DownloadItem
) : (Unit) -> SingleSource<DownloadItem> {

    override fun invoke(unit: Unit): SingleSource<DownloadItem> =
            Single.just(playback)
}
