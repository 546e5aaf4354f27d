/*
 * Pairs a license request with the captured current playback so later steps receive both; the
 * request passes through unchanged.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.LicenseRequest2

internal class PlaybackPairer(
    private val playback: CurrentPlayback
) : (LicenseRequest2) -> Pair<CurrentPlayback, LicenseRequest2> {

    override fun invoke(request: LicenseRequest2) = Pair(playback,
            request)
}
