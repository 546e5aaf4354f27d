/*
 * Shows seek feedback as "+Ns" or "-Ns" labels and staggered arrow fades, one set for forward and
 * one for rewind. accumulateSeek adds to a running total per direction and posts a show message.
 * scheduleHideInfo queues delayed hide messages for both directions. The hide fades the label out
 * and then clears its total. All show and hide work runs through one handler. Counters of running
 * arrow animations stop the arrow sequence from restarting while it is still playing.
 */
package com.raltemex.lib.singleplayer

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.View.VISIBLE
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import java.lang.ref.WeakReference
import kotlin.math.abs

internal class SeekInfoAnimator(
    private val forwardView: View?,
    private val rewindView: View?,
    private val fastForwardInfoView: TextView,
    private val fastRewindInfoView: TextView,
    private val forwardArrowOne: View?,
    private val forwardArrowTwo: View?,
    private val forwardArrowThree: View?,
    private val rewindArrowThree: View?,
    private val rewindArrowTwo: View?,
    private val rewindArrowOne: View?
) {

    /**
     * Rewind totals are stored as negative sums because non-positive seeks are added as-is; abs is
     * applied only when the text is built.
     */
    private var pendingForwardSeconds = 0
    private var pendingRewindSeconds = 0
    /**
     * These count arrow fades that have been scheduled but not yet ended. animateIcon increments
     * them and SeekAnimatorListener decrements them.
     */
    private var activeForwardAnimations = 0
    private var activeRewindAnimations = 0

    @SuppressLint("SetTextI18n")
    fun accumulateSeek(seek: Int) {
        // A seek of 0 takes the rewind branch.
        if (seek > 0) {
            pendingForwardSeconds += seek
            // Switching direction hides the opposite label right away, not after a delay.
            if (fastRewindInfoView.visibility == VISIBLE) {
                handler.sendEmptyMessage(DELAYED_MESSAGE_HIDE_REWIND)
            }
            // Cancelling the pending hide keeps the label on screen while seeks keep arriving. For
            // example, two calls with 10 show "+20s".
            handler.removeMessages(DELAYED_MESSAGE_HIDE_FORWARD)
            handler.sendEmptyMessage(MESSAGE_FORWARD)
        } else {
            pendingRewindSeconds += seek
            if (fastForwardInfoView.visibility == VISIBLE) {
                handler.sendEmptyMessage(DELAYED_MESSAGE_HIDE_FORWARD)
            }
            handler.removeMessages(DELAYED_MESSAGE_HIDE_REWIND)
            handler.sendEmptyMessage(MESSAGE_REWIND)
        }
    }

    /**
     * Both labels fade out 300 ms later, and any earlier hide requests are dropped first so only
     * this schedule applies.
     */
    fun scheduleHideInfo() {
        handler.removeMessages(DELAYED_MESSAGE_HIDE_REWIND)
        handler.removeMessages(DELAYED_MESSAGE_HIDE_FORWARD)
        handler.sendEmptyMessageDelayed(DELAYED_MESSAGE_HIDE_FORWARD, MILLIS_OF_SHOWN_INFO)
        handler.sendEmptyMessageDelayed(DELAYED_MESSAGE_HIDE_REWIND, MILLIS_OF_SHOWN_INFO)
    }

    private fun showSeekInfo(isForward: Boolean) {
        val infoView = getInfoView(isForward)
        val prefix = if (isForward) "+" else "-"
        // For example, pendingRewindSeconds of -30 is displayed as "-30s".
        val seekInSeconds = abs(if (isForward) pendingForwardSeconds else pendingRewindSeconds)
        val text = prefix + seekInSeconds + "s"

        infoView.run {
            // Resetting to half size and alpha on every show replays the grow-in animation for
            // each new seek.
            alpha = 0.5f
            scaleX = 0.5f
            scaleY = 0.5f
            translationX = 0.0f
            setText(text)
            setVisible()

            animate()
                .setInterpolator(DecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withLayer()
        }

        animateIcons(isForward)
    }

    private fun hideSeekInfo(isForward: Boolean) {
        val infoView = getInfoView(isForward)

        infoView.run {
            animate()
                .setInterpolator(DecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .alpha(0f)
                .withLayer()
                .withEndAction {
                    // The total is cleared only after the fade ends, so a seek arriving mid-fade
                    // still adds to the old total.
                    with(this@SeekInfoAnimator) {
                        if (isForward) pendingForwardSeconds = 0
                        else pendingRewindSeconds = 0
                        setGone()
                    }
                }
        }
    }

    private fun getInfoView(isForward: Boolean) =
        if (isForward) fastForwardInfoView else fastRewindInfoView

    private fun animateIcons(isForward: Boolean) {
        if (isForward) {
            // Arrows start only when no arrow fade is running in that direction and that
            // direction's control view is not visible.
            if (activeForwardAnimations <= 0 && !isForward.isAnyControllersVisible()) {
                animateIcon(0, forwardArrowOne, isForward)
                // The three arrows start at 0, 150 and 300 ms, giving a sweeping effect.
                animateIcon(CUSTOM_ARROW_ANIMATION_DELAYS, forwardArrowTwo, isForward)
                animateIcon(CUSTOM_ARROW_ANIMATION_DELAYS * 2, forwardArrowThree, isForward)
            }
        } else {
            if (activeRewindAnimations <= 0 && !isForward.isAnyControllersVisible()) {
                animateIcon(0, rewindArrowOne, isForward)
                animateIcon(CUSTOM_ARROW_ANIMATION_DELAYS, rewindArrowTwo, isForward)
                animateIcon(CUSTOM_ARROW_ANIMATION_DELAYS * 2, rewindArrowThree, isForward)
            }
        }
    }

    private fun animateIcon(delay: Long, control: View?, isForward: Boolean) {
        // Null arrows are skipped before counting, so every increment has a matching listener
        // decrement.
        if (control == null) return
        // The counter rises at scheduling time, so a second seek during the stagger delay does not
        // start a new sweep.
        if (isForward) ++activeForwardAnimations else ++activeRewindAnimations

        control?.postDelayed(
            {
                control.alpha = 1f
                control.animate()
                    .alpha(0f)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(SeekAnimatorListener(isForward, this))
            },
            delay
        )
    }

    /**
     * A receiver of true checks the forward view; false checks the rewind view.
     */
    private fun Boolean.isAnyControllersVisible(): Boolean {
        return if (this) {
            forwardView?.visibility == VISIBLE
        } else {
            rewindView?.visibility == VISIBLE
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's looper, so the animator must be
     * created on a looper thread such as the main thread.
     */
    private val handler = SeekHandler(this)

    companion object {
        // These codes only need to be distinct; handleMessage maps each one to a show or hide call
        // for one direction.
        private const val MESSAGE_FORWARD = 0
        private const val MESSAGE_REWIND = 2
        private const val DELAYED_MESSAGE_HIDE_FORWARD = 1
        private const val DELAYED_MESSAGE_HIDE_REWIND = 3
        private const val ANIMATION_DURATION = 300L
        // The label stays for as long as one animation lasts before it starts fading.
        private const val MILLIS_OF_SHOWN_INFO = 300L
        private const val CUSTOM_ARROW_ANIMATION_DELAYS = 150L
    }

    /**
     * If put inside, [Handler] could potentially cause memory leak.
     */
    internal class SeekHandler(animator: SeekInfoAnimator) : Handler() {

        /**
         * The weak reference stops queued messages from keeping the animator alive; once it has
         * been collected, messages are ignored.
         */
        private val animatorRef = WeakReference(animator)

        override fun handleMessage(msg: Message) {
            animatorRef.get()?.run {
                // Unknown message codes fall through and do nothing.
                when (msg.what) {
                    MESSAGE_FORWARD -> showSeekInfo(true)
                    DELAYED_MESSAGE_HIDE_FORWARD -> hideSeekInfo(true)
                    MESSAGE_REWIND -> showSeekInfo(false)
                    DELAYED_MESSAGE_HIDE_REWIND -> hideSeekInfo(false)
                }
            }
        }
    }

    internal class SeekAnimatorListener(
        private val isForward: Boolean,
        private val animator: SeekInfoAnimator
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only the end callback adjusts the counter; start, cancel and repeat do nothing.
            if (isForward) --animator.activeForwardAnimations else --animator.activeRewindAnimations
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
