/*
 * Shows and hides groups of player control views through runnables posted on one root view, so
 * that every show also arms a delayed hide. scheduleShow posts showRunnable, which animates the
 * controls in once and restarts a 5000 ms hide timer. hideRunnable either re-arms itself while
 * isHidingLocked returns true, or marks the controls hidden and removes them. Both runnables and
 * requestHide share the controlsShown flag, and each entry point cancels pending callbacks first
 * so that only one show or hide is queued. View lists can be swapped at runtime and take effect on
 * the next animation.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.View
import com.raltemex.lib.utils.isGone
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

/**
 * Controller that manages visibility and animations of mobile player controls
 */
class ControlsVisibilityController(
    private val rootView: View,
    private val primaryView: View? = null,
    private var topViews: List<View>,
    private var centerViews: List<View>,
    private var seekingViews: List<View>,
    private var bottomViews: List<View>,
    private var floatingView: View? = null,
    private var otherViews: List<View>,
    private val autoHideEnabled: Boolean,
    private val isHidingLocked: () -> Boolean
) {
    /**
     * While the lock callback returns true, this keeps postponing itself in 5000 ms steps instead
     * of hiding, so the controls stay up for as long as the lock holds.
     */
    private val hideRunnable: Runnable = object : Runnable {
        override fun run() {
            val shouldScheduleAgain = isHidingLocked.invoke()
            if (shouldScheduleAgain) {
                // Only reschedule the hide runnable
                rootView.removeCallbacks(this)
                rootView.postDelayed(this, 5000)
            } else {
                // With auto-hide enabled the groups animate out; otherwise they are set gone at
                // once.
                controlsShown = false
                animateVisibility(autoHideEnabled)
            }
        }
    }

    /**
     * The flag check stops a repeated show from replaying the entrance animation, but the hide
     * timer is restarted on every run, so each show extends visibility by another 5000 ms.
     */
    private val showRunnable = Runnable {
        if (!controlsShown) {
            controlsShown = true
            animateIn()
        }

        rootView.removeCallbacks(hideRunnable)
        rootView.postDelayed(hideRunnable, 5000)
    }

    /**
     * Shared by both runnables and requestHide to decide whether an entrance or exit animation is
     * still due.
     */
    private var controlsShown = false
    private var autoHideSuppressed = false
    private var visibilityListener: ((View) -> Unit)? = null

    fun isControlsShown() = controlsShown

    fun setBottomViews(views: List<View>) {
        bottomViews = views
    }

    fun setCenterViews(views: List<View>) {
        centerViews = views
    }

    fun setVisibilityListener(listener: ((View) -> Unit)?) {
        visibilityListener = listener
    }

    /**
     * Changes only the alpha of the top, center and bottom groups; visibility and pending show or
     * hide callbacks are left untouched, and seeking, primary and other views are not faded.
     */
    fun fadeViews(fadeOut: Boolean) {
        (topViews + centerViews + bottomViews).forEach { view ->
            view.animate()
                .alpha(if (fadeOut) 0f else 1f)
        }
    }

    fun setSeekingViews(views: List<View>) {
        seekingViews = views
    }

    fun setTopViews(views: List<View>) {
        topViews = views
    }

    /**
     * Cancels both queued actions first, so a pending hide cannot fire just after the show; while
     * auto-hide is suppressed nothing is re-posted and the controls stay as they are.
     */
    fun scheduleShow() {
        rootView.removeCallbacks(hideRunnable)
        rootView.removeCallbacks(showRunnable)
        if (autoHideSuppressed.not()) {
            rootView.post(showRunnable)
        }
    }

    /**
     * Makes the floating view opaque and every other group transparent, then hides the controls
     * after a shorter 1500 ms; visibility of the groups is not changed here, only their alpha.
     */
    fun resetAndScheduleHide() {
        floatingView?.run {
            setVisible()
            alpha = 1f
        }

        val allViews = topViews + centerViews + bottomViews + seekingViews +
            primaryView + otherViews

        // primaryView is nullable, so the combined list holds View? elements and needs the safe
        // call.
        allViews.forEach { view -> view?.alpha = 0f }

        rootView.removeCallbacks(showRunnable)
        rootView.removeCallbacks(hideRunnable)
        rootView.postDelayed(hideRunnable, 1_500)
    }

    /**
     * The animated branch brings each group back to its resting position, alpha and scale over 200
     * ms and reports each view to the listener when its animation ends; the instant branch sets
     * the final state directly and leaves seeking views as they are.
     */
    private fun animateIn() {
        if (autoHideEnabled) {
            primaryView?.let { view ->
                view.animate()
                    ?.setDuration(200)
                    ?.alpha(1f)
                    ?.withStartAction { view.setVisible() }
                    ?.withEndAction { visibilityListener?.invoke(view) }
                    ?.withLayer()
            }

            topViews.forEach { view ->
                view.animate()
                    .setDuration(200)
                    .translationY(0f)
                    .alpha(1f)
                    .withStartAction { view.setVisible() }
                    .withEndAction { visibilityListener?.invoke(view) }
                    .withLayer()
            }

            centerViews.forEach { view ->
                view.animate()
                    .setDuration(200)
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withStartAction {
                        // Views tagged IGNORE, or already visible, keep their current visibility;
                        // only their alpha and scale are animated.
                        if (view.isGone() && (view.tag != IGNORE)) {
                            view.setVisible()
                        }
                    }
                    .withEndAction { visibilityListener?.invoke(view) }
                    .withLayer()
            }

            (bottomViews + seekingViews).forEach { view ->
                view.animate()
                    .setDuration(200)
                    .translationY(0f)
                    .alpha(1f)
                    .withStartAction {
                        if (view.isGone() && (view.tag != IGNORE)) {
                            view.setVisible()
                        }
                    }
                    .withEndAction { visibilityListener?.invoke(view) }
                    .withLayer()
            }
        } else {
            primaryView?.run {
                setVisible()
                alpha = 1f
            }
            topViews.forEach {
                it.setVisible()
                it.alpha = 1f
                visibilityListener?.invoke(it)
            }
            centerViews.forEach {
                it.setVisible()
                it.alpha = 1f
                visibilityListener?.invoke(it)
            }
            bottomViews.forEach {
                it.setVisible()
                it.alpha = 1f
                visibilityListener?.invoke(it)
            }
        }

        // Runs on both branches, so the floating view is removed whenever the controls appear.
        floatingView?.setGone()
    }

    fun setAutoHideSuppressed(suppressed: Boolean) {
        autoHideSuppressed = suppressed
    }

    fun clearVisibilityListener() {
        visibilityListener = null
    }

    /**
     * A forced hide of shown controls skips the lock check and the animation; every other call
     * goes through hideRunnable, which honours isHidingLocked and marks the controls hidden even
     * if they already were.
     */
    fun requestHide(force: Boolean = false) {
        rootView.removeCallbacks(hideRunnable)
        rootView.removeCallbacks(showRunnable)
        if (force && controlsShown) {
            controlsShown = false
            animateVisibility(false)
        } else {
            rootView.post(hideRunnable)
        }
    }

    /**
     * true animates the groups off-screen over 200 ms and sets them gone when each animation ends;
     * false sets them gone immediately.
     */
    private fun animateVisibility(visible: Boolean) {
        if (visible) {
            primaryView?.let { view ->
                view.animate()
                    ?.setDuration(200)
                    ?.alpha(0f)
                    ?.withEndAction { view.setGone() }
                    ?.withLayer()
            }

            // Top views slide up by the lowest bottom edge among them. For example, bars ending at
            // 120 px and 90 px both move by -120, so the whole group clears the top; an empty list
            // gives 0.
            val topViewBottom = topViews.maxByOrNull { it.bottom }?.bottom ?: 0
            topViews.forEach { view ->
                view.animate()
                    .setDuration(200)
                    .translationY(-topViewBottom.toFloat())
                    .alpha(0f)
                    .withEndAction { view.setGone() }
                    .withLayer()
            }

            centerViews.forEach { view ->
                view.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .withEndAction { if (view.tag != IGNORE) view.setGone() }
                    .withLayer()
            }

            // Bottom and seeking views slide down by the gap between the highest bottom view's top
            // and the root's height; for example, a 1080 px root and a top edge at 900 px give 180
            // px.
            val bottomViewTop = bottomViews.minByOrNull { it.top }?.top ?: 0
            val bottomViewTranslation = rootView.height - bottomViewTop

            (bottomViews + seekingViews).forEach { view ->
                view.animate()
                    .setDuration(200)
                    .translationY(bottomViewTranslation.toFloat())
                    .alpha(0f)
                    .withEndAction { if (view.tag != IGNORE) view.setGone() }
                    .withLayer()
            }

            floatingView?.let { view ->
                view.animate()
                    .setDuration(200)
                    .alpha(0f)
                    .withEndAction { if (view.tag != IGNORE) view.setGone() }
                    .withLayer()
            }
        } else {
            primaryView?.setGone()
            topViews.forEach { it.setGone() }
            centerViews.forEach { it.setGone() }
            bottomViews.forEach { it.setGone() }
            seekingViews.forEach { it.setGone() }
            floatingView?.setGone()
        }

        // Other views are reset to opaque on either path, undoing the transparency set by
        // resetAndScheduleHide.
        otherViews.forEach { it.alpha = 1f }
    }

    companion object {
        // Views tagged with this value are not toggled by the show/hide animations
        private const val IGNORE = "ignore"
    }
}
