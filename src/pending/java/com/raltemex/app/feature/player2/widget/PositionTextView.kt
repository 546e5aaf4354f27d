/*
 * Shows a player's position as formatted text, replacing it on every emission of the player's
 * position stream. Assigning a player subscribes. Detaching clears that subscription but keeps the
 * player, and reattaching rebuilds it.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

class PositionTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var player: Player? = null
        set(value) {
            // Reassigning the current player does nothing, so the same player is never subscribed
            // twice.
            if (field == value) return
            field = value

            // Stops the previous player's updates. With null, the last text stays shown.
            subscriptions.clear()

            if (value != null) {
                // Each position in milliseconds goes through the formatter, and only the formatted
                // string reaches the text.
                value.onPositionInMsChange
                        .map { timeFormatter.format(it) }
                        .subscribe { text = it }
                        .addTo(subscriptions)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = player
        if (current != null) {
            // Setting null first gets past the setter's same-value early return, so the
            // subscription cleared on detach is made again.
            player = null
            player = current
        }
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    private val subscriptions = CompositeSubscription()
    private val timeFormatter = DurationFormatter()

    /**
     * This must follow timeFormatter's declaration so that the formatter exists. The view shows 0
     * until a player emits.
     */
    init {
        text = timeFormatter.format(0)
    }

}
