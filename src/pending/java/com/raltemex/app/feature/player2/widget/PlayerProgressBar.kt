/*
 * Progress bar that shows or hides itself from a player's loading state. bindPlayer runs on each
 * player change and on attach and replaces any earlier subscription. Detach clears the
 * subscription, and a null player leaves none.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

class PlayerProgressBar : ProgressBar {

    private val subscriptions = CompositeSubscription()
    var player: Player? = null
        set(value) {
            if (field == value) return
            field = value
            bindPlayer()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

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
        player?.onLoadingChange()
                ?.subscribe {
                    when (it) {
                        // Loading state 0 shows the bar and 1 hides it; other values keep the
                        // current visibility, as does a player change.
                        0 -> {
                            visibility = View.VISIBLE
                        }
                        1 -> {
                            visibility = View.GONE
                        }
                    }
                }
                ?.addTo(subscriptions)
    }
}
