/*
 * Slides a bottom navigation container down as the app bar collapses. The behavior hooks one
 * OffsetListener for its child onto any AppBarLayout it is checked against. That listener maps
 * each app bar offset onto a translationY between zero and the navigation view's height.
 */
package com.raltemex.app.feature.kids.home

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.toolbar.ShowmaxToolbar
import com.raltemex.app.feature.uiFragments.mobile.UiFragmentsBottomNavigationView

/**
 * Custom behavior for bottom navigation view, updating it based on offset of toolbar.
 *
 * @param context context
 * @param attrs attribute set of XML
 */
class BottomNavigationBehavior(context: Context, attrs: AttributeSet) :
        CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    /**
     * Offset listener for callbacks from toolbar changes state
     */
    class OffsetListener(private val group: ViewGroup) : AppBarLayout.OnOffsetChangedListener {

        private var animator: ValueAnimator? = null

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (animator == null) {
                // The end value is the navigation view's height at the first offset callback, and
                // later height changes are not picked up.
                animator = ValueAnimator.ofInt(0, group.findViewById<UiFragmentsBottomNavigationView>(
                        R.id.bottomNavigationView).height)
            }
            animator?.let {
                it.duration = appBarLayout.findViewById<ShowmaxToolbar>(R.id.toolbar).height.toLong()
                // The animator is seeked rather than run. With a 56 px toolbar and a 112 px
                // navigation view, an offset of -28 seeks to 28 of 56 ms, which is the midpoint,
                // giving 56 px.
                it.currentPlayTime = -verticalOffset.toLong()
                val value = it.animatedValue as Int
                group.translationY = Math.max(0.0f, value.toFloat())
            }
        }
    }

    private var listener: OffsetListener? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            val offsetListener = listener ?: OffsetListener(child).also { listener = it }
            dependency.addOnOffsetChangedListener(offsetListener)
        }
        // Returning false keeps the app bar from becoming a layout dependency, so this method
        // serves only to attach the listener.
        return false
    }
}
