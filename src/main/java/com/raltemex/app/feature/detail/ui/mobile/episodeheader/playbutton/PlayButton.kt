/*
 * Episode-header play button: a single click reports the bound asset's id to an optional listener,
 * then starts playback through the injected PlaybackStarter. With no asset bound, a click does
 * nothing.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.getActivityContext
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

class PlayButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    companion object {
        private val logger = AppLogger("PlayButton")
    }

    init {
        // Injection runs in init, so startPlayback is set before any click can reach play.
        ViewInjector.ComponentHolder[this].injectPlayButton(this)
        setOnSingleClickListener { play() }
    }

    @Inject
    lateinit var startPlayback: PlaybackStarter

    private var asset: AssetNetwork? = null
    private var cast: Boolean = false
    private var buttonClickListener: ((assetId: String) -> Unit)? = null

    fun bind(asset: AssetNetwork?, cast: Boolean) {
        this.asset = asset
        this.cast = cast
    }

    fun setButtonClick(listener: ((assetId: String) -> Unit)?) {
        buttonClickListener = listener
    }

    fun play() {
        val asset = asset ?: return
        val activity = getActivityContext() as Activity
        buttonClickListener?.invoke(asset.id)

        // Local playback needs a main video and cast playback needs a trailer video; otherwise the
        // listener has still been told of the click, but nothing starts.
        if ((!cast && asset.hasMainVideo()) || (cast && asset.hasTrailerVideo())) {
            startPlayback.startPlaybackWithOptions(activity, asset, cast)
        }
    }
}
