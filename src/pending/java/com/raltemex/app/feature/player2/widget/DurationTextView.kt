/*
 * Shows a player's duration as formatted text and hides itself for some media types. Setting
 * player subscribes to the player's media type and duration streams and keeps both subscriptions
 * in one composite, so they are dropped together on a player change or on detach. Reattaching
 * rebinds the same player. Each constructor starts with a formatted zero and the view gone, so
 * nothing shows until media type 0 arrives.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.View
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

/**
 * Simple text view with access to the player to read its duration and display the value to its
 * text.
 *
 * Inflate from XML, link the player and you're done.
 */
class DurationTextView : AppCompatTextView {

    private val durationFormatter = DurationFormatter()
    private val subscriptions = CompositeSubscription()

    var player: Player? = null
        set(value) {
            if (field == value) return
            field = value
            // Drops the previous player's subscriptions before binding the new one, so an old
            // player can no longer change this view.
            subscriptions.clear()
            if (value != null) {
                value.onMediaTypeChange()
                        .subscribe({
                            // Media type 0 shows the view and 1 hides it; any other value leaves
                            // visibility as it was.
                            when (it) {
                                0 -> {
                                    visibility = View.VISIBLE
                                }
                                1 -> {
                                    visibility = View.GONE
                                }
                            }
                        })
                        .addTo(subscriptions)
                // Negative durations are clamped to 0 before formatting, so the text never shows a
                // negative time.
                value.onDurationInMsChange()
                        .map(ClampToZero)
                        .map {
                            durationFormatter.format(it)
                        }
                        .subscribe {
                            text = it
                        }
                        .addTo(subscriptions)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = player
        if (current != null) {
            // Setting null first gets past the equality check in the setter, which forces a rebind
            // of the subscriptions that detach cleared.
            player = null
            player = current
        }
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    constructor(context: Context) : super(context) {
        text = durationFormatter.format(0)
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        text = durationFormatter.format(0)
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        text = durationFormatter.format(0)
        visibility = View.GONE
    }

}
