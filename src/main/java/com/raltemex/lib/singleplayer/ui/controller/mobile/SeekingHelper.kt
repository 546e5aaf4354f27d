/*
 * Drives seeking for the player's slider and seek buttons, turning touches, key presses and slider
 * drags into positions that are reported to a SeekListener. Every inflated slider sends its value
 * changes through SliderValueListener into setPositionFromSlider, which stores the position and
 * moves the BIF thumbnail preview while a seek is active. Held buttons or keys start a SeekHandler
 * loop that steps the slider 10 s every 500 ms. Single rewind and fastForward calls step once and
 * commit after 800 ms of quiet. The seeking flag is the shared state: startSeek reports
 * onSeekStarted, and commitSeek clears the flag, stops the loop, hides the thumbnail and reports
 * onSeekFinished. A slider must be inflated before setRange, setPosition or seek keys are used,
 * because those paths dereference it with !!.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.slider.Slider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.singleplayer.LayoutIds
import com.raltemex.lib.singleplayer.SeekInfoAnimator
import com.raltemex.lib.singleplayer.ui.KeyEventResolver
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.utils.setVisible
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * @param forwardView Button for the fast forward action
 * @param rewindView Button for the rewind action
 * @param fastForwardInfoView The view to show the fast forward info
 * @param fastRewindInfoView The view to show the rewind info
 */
internal class SeekingHelper @SuppressLint("ClickableViewAccessibility") constructor(
    forwardView: View?,
    rewindView: View?,
    fastForwardInfoView: TextView,
    fastRewindInfoView: TextView,
    forwardArrowOne: View? = null,
    forwardArrowTwo: View? = null,
    forwardArrowThree: View? = null,
    rewindArrowOne: View? = null,
    rewindArrowTwo: View? = null,
    rewindArrowThree: View? = null,
    thumbnailsView: ImageView,
    private val seekbarContainer: FrameLayout,
    private val onSeekListener: SeekListener,
    private val tvMode: Boolean = false
) {
    /**
     * The current slider, null until one of the slider factories runs, and replaced on each
     * inflate.
     */
    private var slider: Slider? = null

    /**
     * True from the first step or drag until endSeek; it gates updateThumb, startSeek, endSeek and
     * setPosition.
     */
    private var seeking: Boolean = false
    private val handler = SeekHandler(this)
    /**
     * Set by createSeekSlider and cleared by createPreviewSlider. It lets seekBy clamp steps past
     * the end to valueTo, and it lets isAtEnd report true.
     */
    private var previewMode: Boolean = false

    /**
     * The last value reported by the slider, in slider units (milliseconds, since seekBy adds
     * seconds converted to ms). This is what onSeekFinished receives.
     */
    private var position: Long = 0L

    private var bifProvider: BifLoader? = null
    private val thumbnailView: ImageView = thumbnailsView
    /**
     * Tracks the fade state so that the alpha animations run only when visibility actually
     * changes.
     */
    private var thumbnailVisible: Boolean = false

    /**
     * Shows the seek info and arrows, and receives every applied step through accumulateSeek.
     */
    private val controls: SeekInfoAnimator = SeekInfoAnimator(
        forwardView,
        rewindView,
        fastForwardInfoView,
        fastRewindInfoView,
        forwardArrowOne,
        forwardArrowTwo,
        forwardArrowThree,
        rewindArrowTwo,
        rewindArrowOne,
        rewindArrowThree
    )

    init {
        // Both listeners return false, so the buttons keep their normal touch handling. A press
        // starts the repeating step, and a release commits.
        forwardView?.setOnTouchListener { view, event ->
            onTopTouch(view, event)
        }

        rewindView?.setOnTouchListener { view, event ->
            onBottomTouch(view, event)
        }
    }

    /**
     * Called on every value change, whether from the user or from code. It stores and reports the
     * value, then moves the thumbnail using the last touch x, which updateThumb ignores unless a
     * seek is active.
     */
    fun setPositionFromSlider(
        xPosition: Ref.ObjectRef<Float?>,
        slider: Slider,
        sliderCaller: Slider,
        sliderValue: Float,
        fromUser: Boolean
    ) {
        position = sliderValue.toLong()
        onSeekListener.onPositionChanged(sliderValue.toLong())
        updateThumb(xPosition.element, slider)
    }

    private fun onTopTouch(view: View, event: MotionEvent): Boolean {
        val down = event.action == MotionEvent.ACTION_DOWN
        val up = event.action == MotionEvent.ACTION_UP

        when {
            down -> startFastForward()
            up -> {
                view.performClick()
                commitSeek()
            }
        }

        return false
    }

    /**
     * Mirrors onTopTouch, but the repeat loop steps backward.
     */
    private fun onBottomTouch(view: View, event: MotionEvent): Boolean {
        val down = event.action == MotionEvent.ACTION_DOWN
        val up = event.action == MotionEvent.ACTION_UP

        when {
            down -> startRewind()
            up -> {
                view.performClick()
                commitSeek()
            }
        }

        return false
    }

    private fun updateThumb(xPosition: Float?, slider: Slider) {
        // Needs an active seek, a BIF loader and a known x; without any of them nothing moves.
        if (!seeking || bifProvider == null || xPosition == null) return
        // A fraction of valueTo: for example, position 30000 over valueTo 120000 gives 0.25 for
        // showFrame.
        val progress = position / slider.valueTo
        val width = thumbnailView.width

        // Centres the preview over the thumb, then keeps it between the track padding and the
        // screen width minus padding and preview width. For example, x 500, preview width 200 and
        // radius 12 give 412 before clamping.
        val thumbPositionX = xPosition - width / 2 + slider.thumbRadius
        val minThumbPositionX = slider.trackSidePadding
        val maxThumbPositionX = slider.resources.displayMetrics.widthPixels -
            slider.trackSidePadding - thumbnailView.width
        thumbnailView.x = thumbPositionX.toInt()
            .coerceAtLeast(minThumbPositionX)
            .coerceAtMost(maxThumbPositionX)
            .toFloat()

        if (!thumbnailVisible) {
            thumbnailVisible = true
            thumbnailView.animate().alpha(1f)
        }

        bifProvider?.showFrame(thumbnailView, progress)
    }

    /**
     * Restarts an 800 ms MSG_HIDE countdown, so repeated taps merge into one commit. For example,
     * three taps 300 ms apart commit 800 ms after the third.
     */
    private fun scheduleHide() {
        if (!seeking) {
            seeking = true
        }

        handler.removeMessages(MSG_HIDE)
        handler.sendEmptyMessageDelayed(MSG_HIDE, 800)
    }

    @SuppressLint("RestrictedApi")
    private fun startSeek(xPosition: Float?, slider: Slider) {
        // The guard makes onSeekStarted fire once per seek, even when keys repeat.
        if (seeking) {
            return
        }

        seeking = true
        onSeekListener.onSeekStarted()
        updateThumb(xPosition, slider)
    }

    /**
     * endSeek does nothing when idle, but the listener is still told onSeekFinished with the
     * stored position.
     */
    fun commitSeek() {
        endSeek()
        onSeekListener.onSeekFinished(position)
    }

    @Suppress("ComplexMethod")
    fun onKeyEvent(event: KeyEvent, allowDpad: Boolean): Boolean {
        val keyEventResolver = KeyEventResolver()
        val down = keyEventResolver.isActionDown(event)
        val up = keyEventResolver.isActionUp(event)

        val rewindKey = (keyEventResolver.isDpadLeft(event) && allowDpad) ||
            keyEventResolver.isRewindKey(event)

        val forwardKey = (keyEventResolver.isDpadRight(event) && allowDpad) ||
            keyEventResolver.isFastForwardKey(event)

        val select = keyEventResolver.isConfirmKey(event) && allowDpad
        val playPause = keyEventResolver.isPlayPauseKey(event)

        when {
            // A key down opens the seek from the thumb's screen x if needed, then starts the 500
            // ms repeat loop.
            down && rewindKey -> {
                if (!seeking) {
                    startSeek(thumbX(slider!!), slider!!)
                }
                startRewind()
                return true
            }

            down && forwardKey -> {
                if (!seeking) {
                    startSeek(thumbX(slider!!), slider!!)
                }
                startFastForward()
                return true
            }

            (rewindKey || forwardKey) && up && isSeeking() -> {
                // Releasing a seek key stops stepping and cancels the pending auto-commit, but
                // does not commit. The seek stays open until select or play/pause is released.
                cancelMessages()
                return true
            }

            (select || playPause) && up && isSeeking() -> {
                commitSeek()
                return true
            }

            else -> return false
        }
    }

    /**
     * Commits first so the listener gets a final position, then drops the loader and resets the
     * thumbnail flag without animating it.
     */
    fun release() {
        commitSeek()
        bifProvider = null
        thumbnailVisible = false
    }

    fun rewind() {
        // One 10 s step back. scheduleHide defers the commit.
        seekBy(-10)
        scheduleHide()
    }

    fun fastForward() {
        seekBy(10)
        scheduleHide()
    }

    /**
     * Applies the step to the slider and to controls only when the resulting time lands inside
     * valueFrom..valueTo.
     */
    private fun seekBy(seconds: Int) {
        fun assertInSliderBounds(slider: Slider, timeMs: Float): Boolean {
            return timeMs in slider.valueFrom..slider.valueTo
        }

        slider?.apply {
            val newTime = this.value + TimeUnit.SECONDS.toMillis(seconds.toLong())
            // Steps below the start clamp to valueFrom. Past the end, only previewMode clamps to
            // valueTo; otherwise the bounds check drops the step. For example, value 95000 plus
            // 10000 on a 100000 range becomes 100000 only in previewMode.
            val time = when {
                newTime > valueTo && previewMode -> valueTo
                newTime < valueFrom -> valueFrom
                else -> newTime
            }
            if (assertInSliderBounds(this, time)) {
                value = time

                // The thumbnail follows steps only after updateThumb has already shown it.
                if (thumbnailVisible) {
                    updateThumb(thumbX(this), this)
                }
                controls.accumulateSeek(seconds)
            }
        }
    }

    /**
     * The slider's screen x plus its width scaled by value/valueTo, minus padding. For example,
     * offset 0, width 1000, value 30000 of 60000 and padding 20 give 480.
     */
    private fun thumbX(slider: Slider): Float {
        val screenOffset = IntArray(2).apply {
            slider.getLocationOnScreen(this)
        }[0]

        return screenOffset + (slider.width * slider.value / slider.valueTo) - slider.trackSidePadding
    }

    /**
     * Stops both repeat loops and any pending auto-commit, then lets controls schedule hiding of
     * the seek info.
     */
    private fun cancelMessages() {
        handler.removeMessages(MSG_FAST_FORWARD)
        handler.removeMessages(MSG_REWIND)
        handler.removeMessages(MSG_HIDE)
        controls.scheduleHideInfo()
    }

    private fun startRewind() {
        // Sends the first step immediately and sets seeking without reporting onSeekStarted.
        handler.sendEmptyMessage(MSG_REWIND)
        seeking = true
    }

    private fun startFastForward() {
        handler.sendEmptyMessage(MSG_FAST_FORWARD)
        seeking = true
    }

    private fun endSeek() {
        // Idempotent, so commitSeek can be called from touch, key, handler and release paths.
        if (!seeking) {
            return
        }

        seeking = false
        cancelMessages()
        hideThumbnail()
    }

    private fun hideThumbnail() {
        if (thumbnailVisible) {
            thumbnailVisible = false
            thumbnailView.animate().alpha(0f)
        }
    }

    fun setBifProvider(bifLoader: BifLoader?) {
        this.bifProvider = bifLoader
    }

    /**
     * Takes finish first, then start. A 0/0 range is ignored, and finish <= start is logged and
     * ignored.
     */
    fun setRange(finish: Long, start: Long) {
        if (finish == 0L && start == 0L) return
        if (finish <= start) {
            logger.warn("the time duration $finish must be greater than the start $start")
            return
        }

        val fromValue = start.toFloat()
        val toValue = finish.toFloat()
        // The value and isAtEnd are captured before valueTo changes, because isAtEnd compares
        // against valueTo.
        val sliderValue = slider!!.value
        val wasAtEnd = isAtEnd()

        slider!!.valueFrom = fromValue
        slider!!.valueTo = toValue

        // Only when the slider position is out of the new range and the slider value has been set.
        if (sliderValue !in fromValue..toValue && sliderValue != 0f) {
            logger.debug("slider position $sliderValue is out of range $fromValue..$toValue")
            // For example, value 50000 at the end of 0..50000 with a new range of 60000..120000
            // moves to 120000; if it was not at the end, it moves to 60000.
            slider!!.value = if (wasAtEnd) toValue else fromValue
        }
    }

    /**
     * Ignored during a seek, so playback updates cannot move the slider under the user, and
     * ignored outside the range. A change fires the listener, which updates position.
     */
    fun setPosition(position: Long) {
        val time = position.toFloat()
        val notSeeking = isSeeking().not()
        val inRange = time in slider!!.valueFrom..slider!!.valueTo
        if (notSeeking && inRange) {
            slider!!.value = time
        }
    }

    fun isSliderEnabled() = slider?.isEnabled == true

    /**
     * Can only be true for a slider made by createSeekSlider, whose value sits exactly at valueTo.
     */
    fun isAtEnd() = previewMode && slider != null && (slider?.valueTo == slider?.value)

    fun isSeeking() = seeking

    fun createPreviewSlider(): Slider {
        previewMode = false
        return inflateSlider(
            layout = if (tvMode) LayoutIds.tvPreviewSlider else LayoutIds.previewSlider,
            interactive = true
        )
    }

    fun createSeekSlider(): Slider {
        previewMode = true
        return inflateSlider(
            layout = if (tvMode) LayoutIds.tvSeekSlider else LayoutIds.seekSlider,
            interactive = true
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun inflateSlider(@LayoutRes layout: Int, interactive: Boolean): Slider {
        val slider = LayoutInflater.from(seekbarContainer.context)
            .inflate(layout, seekbarContainer, false) as Slider

        this.slider = slider

        seekbarContainer.removeAllViews()
        seekbarContainer.addView(slider)

        val xPosition = Ref.ObjectRef<Float?>()
        slider.addOnChangeListener(SliderValueListener(this, xPosition, slider))
        if (interactive) {
            // Records x and returns false, so the Slider still handles the drag itself.
            slider.setOnTouchListener { _, event ->
                xPosition.element = event.x
                updateThumb(event.x, slider)
                false
            }
            slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                @SuppressLint("RestrictedApi")
                override fun onStartTrackingTouch(slider: Slider) {
                    startSeek(xPosition.element, slider)
                }

                @SuppressLint("RestrictedApi")
                override fun onStopTrackingTouch(slider: Slider) {
                    // Clearing x means value changes during a later key seek don't reuse a stale
                    // touch position.
                    xPosition.element = null
                    commitSeek()
                }
            })
        } else {
            // A non-interactive slider swallows every touch, so it cannot be dragged.
            slider.setOnTouchListener { view, event ->
                consumeTouch(view, event)
            }
        }

        if (tvMode) {
            slider.setVisible()
            slider.isFocusable = false
        }
        return slider
    }

    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("RestrictedApi")
    interface SeekListener {
        fun onPositionChanged(position: Long)

        fun onSeekStarted()

        fun onSeekFinished(newPosition: Long)
    }

    companion object {
        private val logger: AppLogger = AppLogger("SeekingHelper")

        private const val MSG_FAST_FORWARD = 0

        private const val MSG_REWIND = 1

        private const val MSG_HIDE = 2
    }

    /**
     * Holds the helper weakly, so delayed messages don't keep it alive. Messages that arrive after
     * it is collected are dropped.
     */
    private class SeekHandler(seeker: SeekingHelper) : Handler() {

        private val seekerRef: WeakReference<SeekingHelper> = WeakReference(seeker)

        override fun handleMessage(msg: Message) {
            val seeker = seekerRef.get()
            if (seeker == null) {
                return
            } else {
                // The step messages reschedule themselves every 500 ms until cancelMessages
                // removes them. MSG_HIDE ends the seek.
                when (msg.what) {
                    MSG_FAST_FORWARD -> {
                        seeker.seekBy(10)
                        sendEmptyMessageDelayed(msg.what, 500)
                    }
                    MSG_REWIND -> {
                        seeker.seekBy(-10)
                        sendEmptyMessageDelayed(msg.what, 500)
                    }
                    MSG_HIDE -> seeker.commitSeek()
                    else -> {
                        throw IllegalStateException("Invalid message to handle.")
                    }
                }
            }
        }
    }
}
