/*
 * Image button that toggles a player between playing and paused and shows the matching icon.
 * bindPlayer runs on every player change and on attach. It clears old subscriptions, installs a
 * click listener, picks the first icon from the player's playWhenReady, then follows the pause and
 * resume streams. Detach clears the subscriptions.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

/**
 * Play/pause button that is linked to a player. Listens for pause and resume events to
 * update its state and changes the state of the player on click by calling [Player.pause] or
 * resuming it (and updating the exposed resume subject).
 */
class PlayPauseButton : AppCompatImageButton {

    var player: Player? = null
        set(value) {
            if (field == value) return
            field = value
            bindPlayer()
        }
    @DrawableRes private val playDrawableRes  = R.drawable.selector_ic_play_arrow_white_48dp
    @DrawableRes private val pauseDrawableRes = R.drawable.selector_ic_pause_white_48dp
    private val subscriptions                 = CompositeSubscription()

    init {
        // remove default "border" android generates
        background = null
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
            defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindPlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    private fun bindPlayer() {
        subscriptions.clear()
        player?.let {
            setOnClickListener(PlayPauseClickListener(it))
            // A missing player or a playWhenReady of false shows the play icon; true shows pause,
            // since a click would then pause.
            setImageResource(if (player?.exoPlayer?.playWhenReady ?: false) {
                        pauseDrawableRes
                    } else {
                        playDrawableRes
                    }
            )
            // Pause events switch to the play icon and resume events to the pause icon, so the
            // icon also tracks changes made outside this button.
            it.onPause()
                    .subscribe { setImageResource(playDrawableRes) }
                    .addTo(subscriptions)
            it.onResume()
                    .subscribe { setImageResource(pauseDrawableRes) }
                    .addTo(subscriptions)
        }
        if (player == null) {
            // With no player the old listener is removed, so clicks do nothing.
            setOnClickListener(null)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Becoming visible also requests focus, so key input can reach the button as soon as
            // it shows.
            requestFocus()
        }
    }
}
