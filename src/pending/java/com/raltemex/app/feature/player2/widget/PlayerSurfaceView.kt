/*
 * Renders a player's video into an inner surface view and keeps that surface at the video's aspect
 * ratio. Setting player unbinds the old player from the surface, follows the new player's video
 * size and hands it the surface. Detach takes the surface away from the player, and reattach
 * rebinds the same player. The screen stays on while this view is shown.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.raltemex.app.feature.player2.Player
import com.raltemex.lib.rx.scheduler.addTo
import rx.subscriptions.CompositeSubscription

/**
 * Surface view that can holds and synchronizes player's video surface view.
 */
class PlayerSurfaceView : FrameLayout {

    private val subscriptions = CompositeSubscription()
    private val aspectRatioLayout = AspectRatioFrameLayout(context)
    private val surfaceView = SurfaceView(context)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)

    init {
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        isKeepScreenOn = true
    }

    var player: Player? = null
        set(value) {
            if (field == value) return
            // The previous player is unbound from the surface before switching, so the old player
            // stops rendering into it.
            field?.exoPlayer?.clearVideoSurfaceView(surfaceView)
            field = value
            subscriptions.clear()
            if (value != null) {
                value.videoSizeSubject
                        .subscribe {
                            // The ratio is width times pixel ratio over height; for example, 1920
                            // x 1080 at pixel ratio 1 gives about 1.78. A height of 0 falls back
                            // to 1 to avoid dividing by zero.
                            aspectRatioLayout.setAspectRatio(if (it.height == 0) 1f else
                                it.width * it.pixelRatio / it.height)
                        }
                        .addTo(subscriptions)
                value.exoPlayer.setVideoSurfaceView(surfaceView)
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = player
        if (current != null) {
            // Setting null first gets past the equality check, so the subscriptions are rebuilt
            // and the surface detach took away is handed back to the player.
            player = null
            player = current
        }
    }

    override fun onDetachedFromWindow() {
        subscriptions.clear()
        player?.exoPlayer?.clearVideoSurfaceView(surfaceView)
        super.onDetachedFromWindow()
    }

    init {
        // init the surface view in which the video will be rendered
        aspectRatioLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                .apply {
                    this.gravity = Gravity.CENTER
                }
        // Fit mode shrinks one side so the whole video fits inside the frame at the set ratio.
        aspectRatioLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        surfaceView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        aspectRatioLayout.addView(surfaceView)
        addView(aspectRatioLayout)
    }

}
