/*
 * Seek bar bound to a Player: it mirrors duration as max, buffered position as secondary progress
 * and playback position as progress, and sends user seeks back to the player. All subscriptions
 * share one CompositeSubscription, which is cleared on each rebind and on detach, and re-attaching
 * rebinds the same player. A tracking flag stops position updates from moving the thumb while the
 * user drags it.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.v7.widget.AppCompatSeekBar
import android.util.AttributeSet
import android.widget.SeekBar
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

class PositionSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var player: Player? = null
        set(value) {
            if (field == value) return
            field = value

            // clear() unsubscribes the previous player's streams but leaves the composite
            // reusable, unlike unsubscribe().
            subscriptions.clear()

            if (value != null) {
                value.onDurationInMsChange
                        .subscribe { max = it.toInt() }
                        .addTo(subscriptions)
                value.bufferedPositionInMsSubject.asObservable()
                        .observeOn(value.schedulers.ui())
                        .subscribe { secondaryProgress = it.toInt() }
                        .addTo(subscriptions)
                value.onPositionInMsChange
                        .subscribe {
                            // Position updates are ignored mid-drag so the thumb stays under the
                            // finger.
                            if (!tracking) progress = it.toInt()
                        }
                        .addTo(subscriptions)
            }

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Handles user changes made without a touch drag, such as key presses; a drag
                    // seeks once in onStopTrackingTouch instead.
                    if (!tracking && fromUser) {
                        value?.seekTo(seekBar.progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    tracking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    value?.seekTo(seekBar.progress)
                    tracking = false
                }

            })
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = player
        if (current != null) {
            // Going through null defeats the equality guard in the setter, so the subscriptions
            // cleared on detach are created again.
            player = null
            player = current
        }
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    private var tracking = false
    private val subscriptions = CompositeSubscription()

}
