/*
 * Shows a label that switches between an active and an inactive text and icon, depending on how
 * close the player's position is to its duration, and jumps to the live edge on click. Setting
 * player does three things: it combines the position and duration streams into an active flag,
 * drives the view's own visibility from the media type, and installs the click listener. All
 * subscriptions live in one composite, which is cleared on each player change and on detach. Two
 * invisible labels holding both texts share the frame with the visible label, so the frame sizes
 * itself to the wider text.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.raltemex.app.R
import com.raltemex.app.feature.player2.Player
import com.raltemex.app.util.DensityUtils
import com.raltemex.lib.rx.scheduler.addTo
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Live indicator view that displays either the active or the inactive label based on the
 * difference of position and duration of a player.
 */
class LiveIndicatorView : FrameLayout {

    /**
     * Gap, in the same milliseconds as the position and duration streams, below which playback
     * still counts as live.
     */
    private val liveThreshold = 60_000
    private val activeText = context.getText(R.string.live_indicator_active)
    private val inactiveText = context.getText(R.string.live_indicator_inactive)
    private val activeDrawableRes         = R.drawable.live_indicator_active
    private val inactiveDrawableRes       = R.drawable.live_indicator_inactive
    private val inactiveLabel             = AppCompatTextView(context)
    private val activeLabel               = AppCompatTextView(context)
    private val indicatorLabel            = AppCompatTextView(context)
    private val subscriptions             = CompositeSubscription()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)

    var player: Player? = null
        set(value) {
            if (field === value) return
            field = value
            // Clearing first drops the previous player's streams, so only the current player
            // drives the label.
            subscriptions.clear()
            if (value != null) {
                // listen for position and duration changes and check if the difference between them
                // is below the threshold that is supposed to be still considered as live
                Observable.combineLatest(value.onPositionInMsChange(),
                        value.onDurationInMsChange()) { position, duration ->
                    Math.abs(duration - position) < liveThreshold
                }
                        .subscribe({ isActive ->
                            if (isActive) {
                                // Example: position 100_000 and duration 130_000 differ by 30_000,
                                // which is below 60_000, so the active text and icon show. A gap
                                // of 60_000 or more shows the inactive ones. combineLatest emits
                                // only after both streams have produced a value.
                                indicatorLabel.text = activeText
                                // Only the end (right) drawable slot gets the icon; a 0 in the
                                // other three slots leaves them empty.
                                indicatorLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                        activeDrawableRes, 0)
                            } else {
                                indicatorLabel.text = inactiveText
                                indicatorLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                        inactiveDrawableRes, 0)
                            }
                        })
                        .addTo(subscriptions)
                value.onMediaTypeChange()
                        .subscribe {
                            when (it) {
                                // Media type 0 hides the indicator and 1 shows it, the reverse of
                                // DurationTextView; other values keep the current visibility.
                                0 -> {
                                    visibility = View.GONE
                                }
                                1 -> {
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                        .addTo(subscriptions)
                // Each bound player gets its own listener, which seeks that player to its live
                // edge.
                setOnClickListener(LiveIndicatorClickListener(value))
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = player
        if (current != null) {
            // Setting null first gets past the identity check in the setter, so the subscriptions
            // cleared on detach are rebuilt.
            player = null
            player = current
        }
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        super.onDetachedFromWindow()
    }

    init {
        // add views, always show the inactive label so the views are layed out to fit both it and
        // the active label
        listOf(inactiveLabel, activeLabel, indicatorLabel).forEach {
            // All three labels get the inactive icon and 8 dp of padding and are stacked
            // right-aligned and vertically centred, so the visible label sits exactly over the two
            // placeholders.
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, inactiveDrawableRes, 0)
            it.compoundDrawablePadding = DensityUtils.dpToPx(8, getContext()).toInt()
            it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL.or(Gravity.RIGHT)
            }
            addView(it)
        }
        inactiveLabel.run {
            text = inactiveText
            // INVISIBLE rather than GONE keeps the placeholders in layout, so the frame measures
            // to the larger of both texts and does not resize when the label switches.
            visibility = View.INVISIBLE
        }
        activeLabel.run {
            text = activeText
            visibility = View.INVISIBLE
        }
        indicatorLabel.text = inactiveText
        // The whole indicator starts gone until media type 1 arrives.
        visibility = View.GONE
    }
}
