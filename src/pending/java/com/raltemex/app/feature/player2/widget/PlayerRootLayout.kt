/*
 * Holds the player surface and the views that hide and show with the player controls, and switches
 * the system bars to match. Tapping the surface toggles areControlsVisible, whose setter applies
 * the state to every view assigned so far.
 */
package com.raltemex.app.feature.player2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class PlayerRootLayout : FrameLayout {

    var playerSurfaceView: PlayerSurfaceView? = null
        set(value) {
            field = value
            field?.setOnClickListener {
                areControlsVisible = !areControlsVisible
            }
            // Assigning the property to itself reruns its setter, so a view set after a state
            // change still gets the current visibility and flags.
            areControlsVisible = areControlsVisible
        }
    var hideableViewGroup: ViewGroup? = null
        set(value) {
            field = value
            // Fitting system windows pads this group by the system bar insets, so the controls are
            // not drawn under the bars that show with them.
            field?.fitsSystemWindows = true
            areControlsVisible = areControlsVisible
        }

    var hideableViewsOutsideHideableGroup: List<View>? = null
        set(value) {
            field = value
            areControlsVisible = areControlsVisible
        }

    var areControlsVisible = true
        set(value) {
            field = value
            if (value) {
                // With controls shown, the bars are visible but the layout still extends under
                // them, so content does not jump when they hide again.
                playerSurfaceView?.systemUiVisibility =  (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                hideableViewGroup?.visibility = View.VISIBLE
                hideableViewsOutsideHideableGroup?.apply {
                    forEach { it.visibility = View.VISIBLE }
                }
            } else {
                hideableViewGroup?.visibility = View.GONE
                hideableViewsOutsideHideableGroup?.apply {
                    forEach { it.visibility = View.GONE }
                }
                // Hiding uses sticky immersive mode: bars swiped in hide again by themselves and
                // do not clear these flags.
                playerSurfaceView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr)
}
