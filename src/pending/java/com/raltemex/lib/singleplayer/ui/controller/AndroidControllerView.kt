/*
 * Implements a media player's control overlay as a ConstraintLayout. It inflates its control
 * layout into itself, connects each button to a nullable callback property that the host sets, and
 * keeps the visibility flags that updateControls turns into overlay visibility and a
 * ControlsAnimator state. Progress comes in from the host through updateSeekProgress and
 * updateDuration, which work in whole seconds on the seek bar. User seeks go back out through
 * seekAction in milliseconds. Touches pass through dispatchTouchEvent, which schedules the posted
 * show or hide runnables and feeds the gesture and pinch detectors. onFinishInflate and
 * setLeanbackDetector must both run before updateControls, because updateControls reads lateinit
 * fields that they assign.
 */
package com.raltemex.lib.singleplayer.ui.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat

import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView
import com.raltemex.lib.singleplayer.ui.controller.autoplay.PlayNextView
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.utils.SeekbarCompat
import com.raltemex.lib.utils.isGone
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.utils.visible
import com.raltemex.lib.utils.image.GlideImageView
import com.raltemex.lib.utils.image.ImageLoadTask
import com.raltemex.lib.utils.image.ImageRequest
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector

import player.core.FeedStatus
import player.core.Seeker
import player.core.playnext.state.PlayNextState
import player.core.ui.BandwidthSettingsConfiguration
import player.core.ui.controller.AnimatorEndAction
import player.core.ui.controller.AnimatorStartAction
import player.core.ui.controller.ControlsAnimator
import player.core.ui.controller.FastForwardKeyListener
import player.core.ui.controller.FastForwardTouchListener
import player.core.ui.controller.FastRewindKeyListener
import player.core.ui.controller.FastRewindTouchListener
import player.core.ui.controller.GestureListener
import player.core.ui.controller.HideControlsRunnable
import player.core.ui.controller.PinchCallbackAdapter
import player.core.ui.controller.PipToggleClickListener
import player.core.ui.controller.PlayPauseClickListener
import player.core.ui.controller.ResizeModeClickListener
import player.core.ui.controller.SeekBarTouchListener
import player.core.ui.controller.ShowControlsRunnable
import player.core.util.TimeFormatter

import java.util.concurrent.TimeUnit

/**
 * Holds all overlay state in plain fields, so any change to a flag must be followed by
 * updateControls to become visible.
 */
class AndroidControllerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal lateinit var playPauseBtn: ImageButton
    internal lateinit var fastForwardBtn: ImageButton
    internal lateinit var fastRewindBtn: ImageButton
    internal lateinit var fastForwardInfo: TextView
    internal lateinit var fastRewindInfo: TextView
    /**
     * When null, updateControls hides every play-next child view. Otherwise, its subtype selects
     * either the next-episode view or the recommendations view, and also where the watch-credits
     * button is placed.
     */
    internal var playNextState: PlayNextState? = null

    /**
     * In updateControls, true maps to the CONTROLS_SHOWN_* animator states and false to the
     * CONTROLS_HIDDEN_* states. In dispatchTouchEvent, it decides whether a gesture on empty space
     * hides or shows the controls. The watch-credits click and entering PiP set it to false.
     */
    var autoHideEnabled = true
    /**
     * Once true, it hides the watch-credits button and, for non-live content with auto-hide off,
     * the play-next view. No code in this class resets it to false.
     */
    var watchCreditsClicked = false
    /**
     * Set by the skip-intro click and never cleared in this class, so the skip-intro button stays
     * hidden even if skipIntroAvailable is set again.
     */
    var skipIntroClicked = false

    /**
     * Read in many places: the seek labels are not updated while it is true, focus goes to the
     * bandwidth button instead of play/pause, the seek bar gets the live style and is disabled,
     * and it is one of the conditions in isFeedEnded.
     */
    var isLive = false

    internal lateinit var adCount: TextView
    internal lateinit var skipAdLayout: FrameLayout
    internal lateinit var adCountdownView: TextView
    internal lateinit var skipAdBtn: Button
    internal lateinit var whyAdBtn: Button
    internal lateinit var visitAdBtn: Button

    internal lateinit var elapsedTimeView: TextView
    internal lateinit var timeDurationView: TextView
    internal lateinit var seekBar: AppCompatSeekBar
    /**
     * Created in onFinishInflate. updateSeekProgress reads its isSeeking flag, and
     * setLeanbackDetector passes the detector on to it.
     */
    lateinit var seeker: Seeker

    internal lateinit var shareBtn: Button
    internal lateinit var title: TextView
    internal lateinit var subtitle: TextView
    internal lateinit var backBtn: ImageButton

    internal lateinit var skipIntroBtn: Button
    internal lateinit var watchCreditsBtn: Button
    private lateinit var playNextView: PlayNextView
    internal lateinit var endOfVideoView: View
    private lateinit var txtEndOfVideoTitle: TextView
    internal lateinit var btnEndOfVideo: Button

    internal lateinit var episodesBtn: ImageButton
    internal lateinit var audioSubtitlesTracksBtn: ImageButton
    internal lateinit var bandwidthSettingsBtn: ImageButton
    private lateinit var bandwidthSettingsDot: ImageView
    internal lateinit var logo: GlideImageView
    internal lateinit var liveIndicator: LiveIndicatorView
    internal lateinit var resizeModeBtn: ImageButton
    internal lateinit var pipModeToggleBtn: ImageButton


    private lateinit var leanbackDetector: LeanbackDetector

    var shareEnabled = true

    private lateinit var animator: ControlsAnimator

    /**
     * Each runnable receives this view. scheduleShow and scheduleHide remove both runnables before
     * posting one, so only the most recent request runs.
     */
    private val hideControlsRunnable = HideControlsRunnable(this)
    private val showControlsRunnable = ShowControlsRunnable(this)

    /**
     * Stays null until setEndOfVideoState is called. It only affects behaviour when it equals
     * FEED_ENDED.
     */
    private var endOfVideoState: FeedStatus.FeedStatusValue? = null

    /**
     * Fed every touch in dispatchTouchEvent. Its return value is treated as "a gesture was
     * recognised" when deciding between show and hide.
     */
    private val gestureDetector = GestureDetectorCompat(context, GestureListener())

    /**
     * Receives the pinch direction and distance reported by PinchGestureListener when a scale
     * gesture ends.
     */
    private val scaleListener: PinchGestureListener.PinchCallback = PinchCallbackAdapter(this)
    private val scaleDetector = ScaleGestureDetector(context,
        AndroidControllerView.PinchGestureListener(scaleListener)
    )

    /**
     * Reports a pinch once per scale gesture, at its end, by comparing the span between the
     * fingers at the start and at the end. Spans that change by 25 pixels or less are ignored.
     */
    class PinchGestureListener(private val listener: PinchCallback) :
            ScaleGestureDetector.SimpleOnScaleGestureListener() {

        interface PinchCallback {
            fun onPinchOut(distance: Int)
            fun onPinchIn(distance: Int)
        }

        // Span at the start of the current gesture. It is overwritten on each onScaleBegin, so no
        // state carries over between gestures.
        private var initialSpan = 0f

        // Returning true tells the detector to keep tracking this gesture, so onScaleEnd will be
        // called for it.
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            initialSpan = detector.currentSpan
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            val currentSpan = detector.currentSpan
            val distance = Math.abs(currentSpan - initialSpan)
            // Example: a start span of 300 and an end span of 340 give a distance of 40, reported
            // as onPinchOut(40). An end span of 310 gives 10 and nothing is reported. A distance
            // of exactly 25 is also ignored.
            if (distance > 25) {
                if (currentSpan > initialSpan) { // increased
                    // toInt drops the fraction, so a distance of 25.9 is reported as 25.
                    listener.onPinchOut(distance.toInt())
                } else { // decreased
                    listener.onPinchIn(distance.toInt())
                }
            }
        }
    }

    /**
     * The host assigns these. Every click handler calls them with ?.invoke, so a callback left
     * null makes its button do nothing.
     */
    var backAction: (() -> Unit)? = null
    var episodesAction: (() -> Unit)? = null
    var audioSubtitlesTracksAction: (() -> Unit)? = null
    var bandwidthSettingsAction: (() -> Unit)? = null
    var togglePlayPauseAction: (() -> Unit)? = null
    var seekAction: ((Long) -> Unit)? = null
    var shareAction: ((String) -> Unit)? = null
    var resizeAction: (() -> Boolean)? = null
    var pinchAction: ((Boolean, Int) -> Unit)? = null
    var pipToggleAction: (() -> Unit)? = null

    var onWatchNextEpisodeAction: (() -> Unit)? = null
    var onWatchRecommendationAction: ((AssetNetwork) -> Unit)? = null
    var onWatchCreditsAction: (() -> Unit)? = null
    var onSkipIntroAction: (() -> Unit)? = null
    var onSkipAdAction: (() -> Unit)? = null
    var onWhyAdAction: (() -> Unit)? = null
    var onVisitAdAction: (() -> Unit)? = null
    var onUserInteractionAction: (() -> Unit)? = null

    /**
     * Set by the play-next view whenever the user interacts with recommendations. While true,
     * touches that children consume do not call scheduleShow.
     */
    var recommendationsFocused = false
    /**
     * While true, dispatchTouchEvent schedules neither show nor hide. It is set whenever the
     * recommendations reach visibility states 1 or 2, or the live feed ends.
     */
    var endOfVideoShown = false
    /**
     * Set by the host. It is only one of the five conditions for isSkipIntro in updateControls.
     */
    var skipIntroAvailable = false
    private var isPlayingAd = false
    private var isPipMode = false

    /**
     * Inflates the merge layout into this view, looks up each child, connects listeners and
     * callbacks, builds the Seeker and the ControlsAnimator, then disables the center controls and
     * schedules a hide. The methods below use lateinit fields assigned here, so none of them may
     * run before inflation finishes.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the merged children become direct children of this
        // ConstraintLayout. That is why updateControls can constrain them by id with a
        // ConstraintSet cloned from this.
        LayoutInflater.from(context).inflate(R.layout.merge_player_controls, this, true)

        watchCreditsBtn = findViewById(R.id.btnWatchCredits)

        backBtn = findViewById(R.id.btnBack)
        // Keeps D-pad focus off the back button, so directional navigation cannot land on it.
        backBtn.isFocusable = false
        backBtn.setOnSingleClickListener { backAction?.invoke() }

        title = findViewById(R.id.txtTitle)
        subtitle = findViewById(R.id.txtSubtitle)

        shareBtn = findViewById(R.id.btnShare)
        // Passes a fixed string to the share callback.
        shareBtn.setOnSingleClickListener { shareAction?.invoke("player_paused") }

        playPauseBtn = findViewById(R.id.btnPlayPause)
        // Gives play/pause the initial focus. onRequestFocusInDescendants falls back to the same
        // choice for non-live content.
        playPauseBtn.requestFocus()
        playPauseBtn.setOnClickListener(PlayPauseClickListener(this))

        skipIntroBtn = findViewById(R.id.btnSkipIntro)
        // The flag is set before the callback runs, so any updateControls triggered afterwards
        // already computes isSkipIntro as false.
        skipIntroBtn.setOnSingleClickListener {
            skipIntroClicked = true
            onSkipIntroAction?.invoke()
            scheduleHide()
        }

        adCount = findViewById(R.id.txtAdCount)

        skipAdBtn = findViewById(R.id.btnSkipAd)
        skipAdBtn.setOnSingleClickListener {
            onSkipAdAction?.invoke()
            scheduleHide()
        }

        skipAdLayout = findViewById(R.id.skipAdLayout)
        adCountdownView = findViewById(R.id.txtAdCountdown)

        whyAdBtn = findViewById(R.id.btnWhyAd)
        whyAdBtn.setOnSingleClickListener {
            onWhyAdAction?.invoke()
            scheduleHide()
        }

        visitAdBtn = findViewById(R.id.btnVisitAd)
        visitAdBtn.setOnSingleClickListener {
            onVisitAdAction?.invoke()
            scheduleHide()
        }

        // flow
        playNextView = findViewById(R.id.playNextView)
        // Starts hidden. Only updateControls makes it visible, once isPlayNextVisible is true.
        playNextView.setGone()

        // Example: non-live content in EpisodeState. After this click, autoHideEnabled is false
        // and watchCreditsClicked is true, so isPlayNextVisible evaluates (false || false) ||
        // false and the play-next view is hidden. The credits button is hidden too.
        watchCreditsBtn.setOnSingleClickListener {
            playNextView.recommendationsView.animateCollapse()
            watchCreditsClicked = true
            onWatchCreditsAction?.invoke()
            autoHideEnabled = false
            updateControls()
        }
        // Forwards play-next actions to this view's own callbacks, so the host only has to set
        // properties on this class.
        playNextView.onWatchNextEpisodeAction = {
            onWatchNextEpisodeAction?.invoke()
        }
        playNextView.onWatchRecommendationAction = {
            onWatchRecommendationAction?.invoke(it)
        }

        // playback progress
        elapsedTimeView = findViewById(R.id.txtElapsedTime)
        timeDurationView = findViewById(R.id.txtDuration)
        seekBar = findViewById(R.id.seekBar)

        // actions
        fastForwardBtn = findViewById(R.id.btnFastForward)
        fastRewindBtn = findViewById(R.id.btnFastRewind)
        fastForwardInfo = findViewById(R.id.txtFastForwardInfo)
        fastRewindInfo = findViewById(R.id.txtFastRewindInfo)
        // Seeker owns the seek bar, the fast-forward and rewind buttons, and their info labels.
        // Its listener reports positions in seconds, because the seek bar's max and progress are
        // kept in seconds.
        seeker = Seeker(seekBar, fastForwardBtn, fastRewindBtn, fastForwardInfo, fastRewindInfo,
            object : Seeker.SeekListener {
                // Example: seekBar.max 600 and seconds 150 give 150000 ms elapsed and 450000 ms
                // remaining. For live content, the labels are left untouched.
                override fun onSeekProgress(seconds: Int) {
                    if (!isLive) {
                        val totalMillis = TimeUnit.SECONDS.toMillis(seekBar.max.toLong())
                        val elapsedMillis = TimeUnit.SECONDS.toMillis(seconds.toLong())

                        elapsedTimeView.text = TimeFormatter.format(elapsedMillis)
                        timeDurationView.text = TimeFormatter.format(totalMillis - elapsedMillis)
                    }
                }

                // Updates the labels the same way as progress, then hands the position to the host
                // in milliseconds. For live content, a committed seek is dropped and seekAction is
                // not called.
                override fun onSeekCommit(seconds: Int) {
                    if (!isLive) {
                        val elapsedMillis = TimeUnit.SECONDS.toMillis(seconds.toLong())
                        val totalMillis = TimeUnit.SECONDS.toMillis(seekBar.max.toLong())

                        elapsedTimeView.text = TimeFormatter.format(elapsedMillis)
                        timeDurationView.text = TimeFormatter.format(totalMillis - elapsedMillis)

                        seekAction?.invoke(elapsedMillis)
                    }
                }
            })
        // Fast-forward and rewind respond to both touch and key events, each through a listener
        // that receives this view.
        fastForwardBtn.setOnTouchListener(FastForwardTouchListener(this))
        fastForwardBtn.setOnKeyListener(FastForwardKeyListener(this))
        fastRewindBtn.setOnTouchListener(FastRewindTouchListener(this))
        fastRewindBtn.setOnKeyListener(FastRewindKeyListener(this))
        // Seeker gets the seek bar's change callbacks, and SeekBarTouchListener gets its raw
        // touches. The two are set as separate listeners.
        seekBar.setOnSeekBarChangeListener(seeker)
        seekBar.setOnTouchListener(SeekBarTouchListener(this))

        episodesBtn = findViewById(R.id.btnEpisodes)
        episodesBtn.setOnSingleClickListener { episodesAction?.invoke() }
        audioSubtitlesTracksBtn = findViewById(R.id.btnLanguages)
        audioSubtitlesTracksBtn.setOnSingleClickListener { audioSubtitlesTracksAction?.invoke() }
        bandwidthSettingsBtn = findViewById(R.id.btnSettings)
        bandwidthSettingsBtn.setOnSingleClickListener { bandwidthSettingsAction?.invoke() }
        bandwidthSettingsDot = findViewById(R.id.btnSettingsDot)

        liveIndicator = findViewById(R.id.liveIndicator)

        logo = findViewById(R.id.logo)

        endOfVideoView = findViewById(R.id.endOfVideo)
        btnEndOfVideo = findViewById(R.id.btnEndOfVideo)
        txtEndOfVideoTitle = findViewById(R.id.txtEndOfVideo)

        // After a live feed has ended (FEED_ENDED), this button acts like back. Otherwise it only
        // dismisses the end-of-video state and hides the controls.
        btnEndOfVideo.setOnSingleClickListener {
            if (endOfVideoState == FeedStatus.FeedStatusValue.FEED_ENDED) {
                backAction?.invoke()
            } else {
                endOfVideoShown = false
                scheduleHide()
            }
        }

        resizeModeBtn = findViewById(R.id.btnResizeMode)
        resizeModeBtn.setOnClickListener(ResizeModeClickListener(this))

        pipModeToggleBtn = findViewById(R.id.btnPipToggle)
        pipModeToggleBtn.setOnClickListener(PipToggleClickListener(this))

        // Called with a visibility state and an expansion progress. In state 0, endOfVideoShown is
        // cleared unless the live feed has ended. In state 1, the control views follow the
        // progress. In state 2, endOfVideoShown is simply set.
        playNextView.onRecommendationsVisibilityStateChangeAction = { state, progress ->
            // ordinals follow the declaration order of the recommendations visibility states
            when (state.ordinal) {
                0 -> {
                    if (!isFeedEnded()) {
                        endOfVideoShown = false
                    }
                }
                1 -> {
                    endOfVideoShown = true
                    if (autoHideEnabled || isFeedEnded()) {
                        // drives the controls animation by the recommendations expansion progress
                        val playTime = (100f - progress * 100f).toLong()
                        // The animators are created lazily. The !! uses below rely on
                        // initAnimators having created all three.
                        if (animator.translationAnimator == null) {
                            animator.initAnimators()
                        }
                        animator.translationAnimator!!.currentPlayTime = playTime
                        animator.extraAnimator!!.currentPlayTime = playTime
                        animator.alphaAnimator!!.currentPlayTime = playTime
                        val translation = animator.translationAnimator!!.animatedValue as Float
                        // Reads the animated value of the extra animator and does not use it.
                        animator.extraAnimator!!.animatedValue as Float
                        val alpha = animator.alphaAnimator!!.animatedValue as Float
                        // The seek bar, time labels and bottom shadow are only moved for non-live
                        // content.
                        if (!animator.isLive) {
                            animator.seekBar.translationY = translation
                            animator.seekBar.alpha = alpha
                            animator.elapsedTime.translationY = translation
                            animator.elapsedTime.alpha = alpha
                            animator.duration.translationY = translation
                            animator.duration.alpha = alpha
                            animator.bottomShadow.translationY = translation
                            animator.bottomShadow.alpha = alpha
                        }
                        // While the end-of-feed screen is up, the live indicator, end-of-video
                        // view and bandwidth button follow the progress. Otherwise the title, back
                        // button, top shadow, bottom bar, episodes button and bandwidth button
                        // follow it.
                        if (animator.isEndOfFeedShown) {
                            animator.liveIndicator.translationY = translation
                            animator.liveIndicator.alpha = alpha
                            animator.endOfVideoView.alpha = alpha
                            animator.bandwidthSettingsBtn.translationY = translation
                            animator.bandwidthSettingsBtn.alpha = alpha
                        } else {
                            animator.titleGroup.alpha = alpha
                            animator.backBtn.alpha = alpha
                            animator.topShadow.alpha = alpha
                            animator.bottomBar.translationY = translation
                            animator.bottomBar.alpha = alpha
                            animator.episodesBtn.translationY = translation
                            animator.episodesBtn.alpha = alpha
                            animator.bandwidthSettingsBtn.translationY = translation
                            animator.bandwidthSettingsBtn.alpha = alpha
                        }
                    }
                }
                2 -> endOfVideoShown = true
            }
        }

        playNextView.onRecommendationsInteractionAction = {
            recommendationsFocused = it
        }

        // Runs whenever the animator shows or hides the controls. On show, focus goes to the
        // bandwidth button for live content and to play/pause otherwise. The audio/subtitles
        // button is focusable only while the controls are shown.
        animator = ControlsAnimator(this) { controlsToShow ->
            if (controlsToShow) {
                if (isLive) {
                    bandwidthSettingsBtn.requestFocus()
                } else {
                    playPauseBtn.requestFocus()
                }
            }
            audioSubtitlesTracksBtn.isFocusable = controlsToShow
        }

        // Goes through the setEnabled override below, which changes only the enabled state of the
        // child controls.
        isEnabled = false
        // Children get the first chance at focus, and onRequestFocusInDescendants picks a default
        // when nothing is focused yet.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        // Starts with the controls hidden.
        scheduleHide()
    }

    /**
     * If no descendant has focus, focus goes to the bandwidth button for live content and to
     * play/pause otherwise. If something already has focus, it returns true and leaves focus where
     * it is.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (findFocus() == null) {
            val focusedView = if (isLive) bandwidthSettingsBtn else playPauseBtn
            return focusedView.requestFocus()
        }
        return true
    }

    /**
     * Does nothing in PiP mode. Otherwise it cancels any pending show or hide and posts a show, so
     * rapid calls collapse into a single run.
     */
    fun scheduleShow() {
        if (isPipMode) {
            return
        }
        removeCallbacks(hideControlsRunnable)
        removeCallbacks(showControlsRunnable)
        post(showControlsRunnable)
    }

    /**
     * Unlike scheduleShow, it also runs in PiP mode. It makes play/pause, rewind and fast-forward
     * unfocusable before posting the hide.
     */
    fun scheduleHide() {
        removeCallbacks(hideControlsRunnable)
        removeCallbacks(showControlsRunnable)
        playPauseBtn.isFocusable = false
        fastRewindBtn.isFocusable = false
        fastForwardBtn.isFocusable = false
        post(hideControlsRunnable)
    }

    /**
     * Returns true only when the play-next view is not visible, skip intro is not visible, PiP is
     * off, and the credits button is not both visible and clicked. A visible but unclicked credits
     * button still counts as hidden.
     */
    fun isOverlayHidden(): Boolean =
        !playNextView.visible && !(watchCreditsBtn.visible && watchCreditsClicked) &&
            !skipIntroBtn.visible && !isPipMode

    /**
     * Stores the feed status and recomputes the controls immediately, so an end of feed takes
     * effect at once.
     */
    fun setEndOfVideoState(state: FeedStatus.FeedStatusValue) {
        this.endOfVideoState = state
        updateControls()
    }

    fun setRecommendationsController(recommendationsController: RecommendationsController) {
        playNextView.setRecommendationsController(recommendationsController)
    }

    /**
     * All three conditions must hold, so FEED_ENDED on non-live content, or while in PiP, returns
     * false.
     */
    fun isFeedEnded(): Boolean {
        return isLive && endOfVideoState == FeedStatus.FeedStatusValue.FEED_ENDED && !isPipMode
    }

    fun setTitles(title: String, subtitle: String?) {
        this.title.text = title
        this.subtitle.text = subtitle
    }

    /**
     * A null count hides the label. Any non-null string, including an empty one, shows it.
     */
    fun setAdsCount(count: String?) {
        adCount.text = count
        adCount.setVisible(count != null)
    }

    /**
     * Picks the dot colour by position: the index of the entry in the values string array that
     * equals the selected value is used to read the colours typed array. Example: if the selected
     * value matches the entry at index 2, the colour at index 2 is used. With no match, the colour
     * stays 0. With duplicate matches, the last one wins.
     */
    fun setBandwidthDot(bandwidthSettingsConfiguration: BandwidthSettingsConfiguration) {
        val resources = context.resources
        val values = resources.getStringArray(bandwidthSettingsConfiguration.values)
        val colorsArray = resources.obtainTypedArray(bandwidthSettingsConfiguration.colors)
        var index = 0
        var color = 0
        values.forEach { value ->
            if (value == bandwidthSettingsConfiguration.selected) {
                color = colorsArray.getColor(index, 0)
            }
            index++
        }
        // Releases the TypedArray, which the framework requires once its values have been read.
        colorsArray.recycle()

        // Builds a filled circle sized by a dimension resource and places it on the bandwidth dot
        // image.
        val drawable = ShapeDrawable(OvalShape())
        val pointSize = context.resources.getDimensionPixelSize(R.dimen.bandwidth_point_size)
        drawable.setIntrinsicWidth(pointSize)
        drawable.setIntrinsicHeight(pointSize)
        drawable.paint.color = color
        drawable.paint.style = Paint.Style.FILL
        bandwidthSettingsDot.setImageDrawable(drawable)
    }

    /**
     * Also tells the animator whether the button should be shown. Hiding it cancels running
     * animators so an animation cannot make it visible again.
     */
    fun setBandwidthSettingsVisible(visible: Boolean) {
        animator.isBandwidthSettingsVisible = visible
        animator.bandwidthSettingsBtn.setVisible(visible)
        if (!visible) {
            animator.cancelAnimators()
        }
    }

    /**
     * Only the skip-ad layout changes here. Other ad-dependent state, such as the share button,
     * the seek bar style, skip intro and play next, changes on the next updateControls.
     */
    fun setPlayingAd(playingAd: Boolean) {
        isPlayingAd = playingAd
        skipAdLayout.setVisible(playingAd && !isPipMode)

    }

    fun setIsShareEnabled(enabled: Boolean) {
        shareEnabled = enabled
    }

    /**
     * Converts milliseconds to whole seconds, truncating: 90500 ms becomes 90. It is skipped while
     * the user is seeking, so host updates do not move the thumb away from the finger.
     */
    fun updateSeekProgress(position: Long) {
        if (!seeker.isSeeking) {
            seekBar.progress = TimeUnit.MILLISECONDS.toSeconds(position).toInt()
        }
    }

    /**
     * The remaining-time label uses the current progress before the new max is set. Example: a
     * duration of 600000 ms with progress 150 gives 450000 ms remaining, and then max becomes 600.
     */
    fun updateDuration(duration: Long) {
        val elapsedMillis = TimeUnit.SECONDS.toMillis(seekBar.progress.toLong())
        timeDurationView.text = TimeFormatter.format(duration - elapsedMillis)

        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)
        seekBar.max = durationSeconds.toInt()
    }

    /**
     * Recomputes every overlay from the fields in this order: derived flags, play-next content
     * (only when the state changed), placement of the credits button, skip intro and play-next
     * visibility, share and resize buttons, the end-of-feed screen, and finally the animator
     * state.
     */
    internal fun updateControls() {
        val autoHideEnabled = autoHideEnabled
        // Skip intro is offered only for non-live content that is not playing an ad, is not in
        // PiP, and has not already been skipped.
        val isSkipIntro = skipIntroAvailable && !skipIntroClicked && !isLive && !isPlayingAd && !isPipMode

        val isPlayNextState = playNextState != null
        val isEndOfVideo = isFeedEnded()
        // Example: live EpisodeState with auto-hide off and the feed ended gives (false || false)
        // || (true && true), so the play-next view is visible. Skip intro, an ad, or PiP hides it
        // in every case.
        val isPlayNextVisible = isPlayNextState && (
            (autoHideEnabled || !watchCreditsClicked && !isLive) || (isEndOfVideo && isLive)
            ) && !isSkipIntro && !isPlayingAd && !isPipMode

        val isFeedEnded = isFeedEnded()
        val isSecondaryControlsVisible = isPlayNextVisible || isSkipIntro

        when (val state = playNextState) {
            null -> {
                playNextView.nextEpisodeView.setGone()
                playNextView.recommendationsView.setGone()
                playNextView.titleText.setGone()
            }
            else -> {
                // Rebinds the views only when the state differs from the last one bound, which
                // avoids reloading thumbnails and recommendations on every call.
                if (playNextView.lastState != state) {
                    val isLiveState = state is PlayNextState.LiveState
                    playNextView.titleText.text = context.getString(
                        if (isLiveState) R.string.live_now else R.string.what_to_watch_next)
                    playNextView.titleText.setVisible()
                    when (state) {
                        is PlayNextState.EpisodeState -> {
                            playNextView.nextEpisodeView.let {
                                // The counter text is written only when its label differs from the
                                // previous episode's label. The title, season/episode text and
                                // thumbnail are reloaded only when the season/episode label
                                // changes.
                                val counterText = playNextView.getNextEpisodeLabel(state)
                                val lastState = playNextView.lastState
                                val lastEpisode = lastState as? PlayNextState.EpisodeState
                                if (lastEpisode == null ||
                                    playNextView.getNextEpisodeLabel(lastEpisode) != counterText) {
                                    it.counterView.text = counterText
                                }
                                if (lastEpisode == null ||
                                    playNextView.getSeasonEpisodeLabel(lastEpisode) !=
                                    playNextView.getSeasonEpisodeLabel(state)) {
                                    it.seasonEpisodeView.text = playNextView.getSeasonEpisodeLabel(state)
                                    it.titleView.text = state.asset.title
                                    val imageLink = state.asset.imageUrl
                                    // With no image URL, the thumbnail is cleared so the previous
                                    // episode's image does not remain.
                                    if (imageLink != null) {
                                        val request = ImageRequest.Builder()
                                            .link(imageLink).resize(2)
                                            .build()
                                        ImageLoadTask.load(it, it.thumbnailView, request)
                                    } else {
                                        it.thumbnailView.clear()
                                    }
                                }

                            }
                            // Switches between the two views only when the next-episode view is
                            // not already visible, so repeated episode states do not touch
                            // visibility.
                            if (!playNextView.nextEpisodeView.visible) {
                                playNextView.recommendationsView.setGone()
                                playNextView.nextEpisodeView.setVisible()
                            }
                        }
                        is PlayNextState.RecommendationsState, is PlayNextState.LiveState -> {
                            // Both state types carry assets, so this reads from whichever one it
                            // is. If the result is null, the recommendations are left as they are.
                            val recommendations = (state as? PlayNextState.RecommendationsState)?.assets
                                ?: (state as? PlayNextState.LiveState)?.assets
                            recommendations?.let {
                                playNextView.recommendationsView.setRecommendations(it)
                            }
                            if (!playNextView.recommendationsView.visible) {
                                playNextView.recommendationsView.setVisible()
                                playNextView.nextEpisodeView.setGone()
                            }
                        }
                        else -> {
                        }
                    }
                    playNextView.lastState = state
                }
            }
        }

        // For EpisodeState, the credits button is anchored to the parent's bottom-start, and the
        // title and subtitle end at the share button. For recommendations or live states, the
        // credits button sits just before the share button, and the title and subtitle end at the
        // credits button.
        when (playNextState) {
            is PlayNextState.EpisodeState -> {
                watchCreditsBtn.setVisible(!watchCreditsClicked && !isLive)

                val creditsMarginStart = resources.getDimensionPixelSize(R.dimen.btn_watch_credits_margin)
                val creditsMarginBottom = resources.getDimensionPixelSize(R.dimen.btn_watch_credits_bottom_margin)

                // Clones the current constraints and clears all four sides of the credits button,
                // so anchors left over from the other branch cannot combine with the new ones.
                val set = ConstraintSet()
                set.clone(this)
                set.clear(watchCreditsBtn.id, ConstraintSet.TOP)
                set.clear(watchCreditsBtn.id, ConstraintSet.BOTTOM)
                set.clear(watchCreditsBtn.id, ConstraintSet.START)
                set.clear(watchCreditsBtn.id, ConstraintSet.END)
                set.connect(watchCreditsBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM, creditsMarginBottom)
                set.connect(watchCreditsBtn.id, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START, creditsMarginStart)
                set.connect(title.id, ConstraintSet.END, shareBtn.id, ConstraintSet.START)
                set.connect(subtitle.id, ConstraintSet.END, shareBtn.id, ConstraintSet.START)
                set.applyTo(this)
            }
            is PlayNextState.RecommendationsState, is PlayNextState.LiveState -> {
                watchCreditsBtn.setVisible(!watchCreditsClicked && !isLive)

                val creditsMargin = resources.getDimensionPixelSize(R.dimen.btn_watch_credits_margin)

                val set = ConstraintSet()
                set.clone(this)
                set.clear(watchCreditsBtn.id, ConstraintSet.TOP)
                set.clear(watchCreditsBtn.id, ConstraintSet.BOTTOM)
                set.clear(watchCreditsBtn.id, ConstraintSet.START)
                set.clear(watchCreditsBtn.id, ConstraintSet.END)
                set.connect(watchCreditsBtn.id, ConstraintSet.TOP, shareBtn.id, ConstraintSet.TOP, creditsMargin)
                set.connect(watchCreditsBtn.id, ConstraintSet.BOTTOM, shareBtn.id, ConstraintSet.BOTTOM, creditsMargin)
                set.connect(watchCreditsBtn.id, ConstraintSet.END, shareBtn.id, ConstraintSet.START, creditsMargin)
                set.connect(title.id, ConstraintSet.END, watchCreditsBtn.id, ConstraintSet.START)
                set.connect(subtitle.id, ConstraintSet.END, watchCreditsBtn.id, ConstraintSet.START)
                set.applyTo(this)
            }
            else -> {
            }
        }

        // Only when skip intro first appears (the button was gone) are the controls hidden and
        // focus moved to it. On later calls, visibility is simply kept in sync.
        if (isSkipIntro && skipIntroBtn.isGone) {
            scheduleHide()
            skipIntroBtn.setVisible(isSkipIntro)
            skipIntroBtn.requestFocus()
        } else {
            skipIntroBtn.setVisible(isSkipIntro)
        }

        // Same transition rule as skip intro. The credits button here is also tied to play-next
        // visibility, which overrides the value set a few lines earlier.
        if (isPlayNextVisible && playNextView.isGone) {
            scheduleHide()
            playNextView.setVisible(isPlayNextVisible)
            watchCreditsBtn.setVisible(isPlayNextVisible && !watchCreditsClicked && !isLive)
            playNextView.requestFocus()
        } else {
            playNextView.setVisible(isPlayNextVisible)
            watchCreditsBtn.setVisible(isPlayNextVisible && !watchCreditsClicked && !isLive)
        }

        // Share is hidden on leanback devices, during ads, after a live feed ends, or when share
        // is disabled. Resize depends only on leanback.
        shareBtn.setVisible(!isFeedEnded && !leanbackDetector.isLeanback && !isPlayingAd && shareEnabled)
        resizeModeBtn.setVisible(!leanbackDetector.isLeanback)

        // When the live feed ends, this sets the end-of-video texts and moves focus to the close
        // button. Nothing here reverses it when the flag turns false again.
        if (isFeedEnded) {
            endOfVideoShown = true
            txtEndOfVideoTitle.text = resources.getString(R.string.live_feed_has_ended)
            btnEndOfVideo.text = resources.getString(R.string.close)

            btnEndOfVideo.setVisible()
            btnEndOfVideo.isFocusable = true
            btnEndOfVideo.requestFocus()
        }

        // The four combinations of the two booleans cover every case after isFeedEnded, so the
        // else branch is not reached.
        val newAnimationState = when {
            isFeedEnded -> ControlsAnimator.ControlsState.END_OF_FEED_CONTROLS_SHOWN
            autoHideEnabled && isSecondaryControlsVisible ->
                ControlsAnimator.ControlsState.CONTROLS_SHOWN_SECONDARY_CONTROLS_SHOWN
            autoHideEnabled && !isSecondaryControlsVisible ->
                ControlsAnimator.ControlsState.CONTROLS_SHOWN_SECONDARY_CONTROLS_HIDDEN
            !autoHideEnabled && isSecondaryControlsVisible ->
                ControlsAnimator.ControlsState.CONTROLS_HIDDEN_SECONDARY_CONTROLS_SHOWN
            !autoHideEnabled && !isSecondaryControlsVisible ->
                ControlsAnimator.ControlsState.CONTROLS_HIDDEN_SECONDARY_CONTROLS_HIDDEN
            else -> throw IllegalStateException("Invalid animation state.")
        }
        updateSeekBarStyle()
        // The animator runs only when its state actually changes. It receives the ad and PiP flags
        // first, so its show and hide calls can take them into account.
        if (newAnimationState != animator.currentState) {
            animator.playingAd = isPlayingAd
            animator.pipMode = isPipMode
            // ordinals follow the declaration order of ControlsAnimator.ControlsState
            when (newAnimationState.ordinal) {
                0 -> {
                    animator.showTopControls()
                    animator.showPlayNext()
                    animator.showWatchCredits()
                    animator.showBottomControls()
                    animator.showBandwidthSettings()
                    animator.showCenterControls()
                    animator.resetEndOfVideo()
                }
                // Ordinal 1 hides the top, bottom and center controls, keeps play next and credits
                // only when play next is visible, and fades and enlarges the end-of-video view
                // over 200 ms.
                1 -> {
                    animator.hideTopControls()
                    if (isPlayNextVisible) {
                        animator.showPlayNext()
                        animator.showWatchCredits()
                    } else {
                        animator.hidePlayNext()
                        animator.hideWatchCredits()
                    }
                    animator.hideBottomControls()
                    animator.cancelAnimators()
                    animator.resetEndOfVideo()
                    animator.endOfVideoView.animate().setDuration(200L).alpha(0f).scaleX(1.5f).scaleY(1.5f)
                        .withEndAction(AnimatorEndAction(animator)).withLayer()
                    animator.hideCenterControls()
                }
                2 -> {
                    animator.showTopControls()
                    animator.showPlayNext()
                    animator.showWatchCredits()
                    animator.showCenterControls()
                    animator.showBottomControls()
                    animator.showBandwidthSettings()
                    animator.updateSecondaryControls(isPlayNextVisible)
                }
                3 -> {
                    animator.hideTopControls()
                    if (isPlayNextVisible) {
                        animator.showPlayNext()
                        animator.showWatchCredits()
                    } else {
                        animator.hidePlayNext()
                        animator.hideWatchCredits()
                    }
                    animator.hideBottomControls()
                    animator.cancelAnimators()
                    animator.hideCenterControls()
                    animator.updateSecondaryControls(isPlayNextVisible)
                }
                // Ordinal 4 shows the top and center controls with play next, hides the bottom
                // controls, and fades the end-of-video view back in from its enlarged state over
                // 200 ms.
                4 -> {
                    animator.showTopControls()
                    animator.showPlayNext()
                    animator.showWatchCredits()
                    animator.showCenterControls()
                    animator.endOfVideoView.animate().setDuration(200L).alpha(1f).scaleX(1f).scaleY(1f)
                        .withStartAction(AnimatorStartAction(animator)).withLayer()
                    animator.updateSecondaryControls(false)
                    animator.hideBottomControls()
                    animator.cancelAnimators()
                }
            }
            // Recorded after the calls, so the next updateControls with the same result does
            // nothing.
            animator.currentState = newAnimationState
        }
    }

    /**
     * Live takes priority over an ad. In both of those cases the thumb is hidden by setting its
     * alpha to 0. On API 23 and above the progress drawable is replaced, and on older versions the
     * seek bar is tinted with a colour instead.
     */
    fun updateSeekBarStyle() {
        when {
            isLive -> {
                seekBar.thumb.alpha = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_player_seek_bar_live)
                } else {
                    SeekbarCompat.setTint(seekBar, R.color.seekbar_progress_live)
                }
            }
            isPlayingAd -> {
                seekBar.thumb.alpha = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_player_seek_bar_ad)
                } else {
                    SeekbarCompat.setTint(seekBar, R.color.seekbar_progress_ad)
                }
            }
            else -> {
                seekBar.thumb.alpha = 255
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    seekBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_player_seek_bar)
                } else {
                    SeekbarCompat.setTint(seekBar, R.color.white)
                }
            }
        }
    }

    /**
     * Lets the children handle the event first, then the gesture detector. A recognised gesture
     * that no child consumed hides or shows the controls depending on autoHideEnabled. Example: a
     * down event on a button is consumed by the child and is not ACTION_UP, so it calls
     * scheduleShow. Every event is reported as consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val superValue = super.dispatchTouchEvent(ev)

        val gesture = gestureDetector.onTouchEvent(ev)

        when {
            gesture && !superValue && !endOfVideoShown && autoHideEnabled -> scheduleHide()
            gesture && !superValue && !endOfVideoShown && !autoHideEnabled -> scheduleShow()
            superValue && !endOfVideoShown && !recommendationsFocused && ev.action != MotionEvent.ACTION_UP ->
                scheduleShow()
        }
        // Runs for every touch event, including ones that change nothing.
        onUserInteractionAction?.invoke()
        // The scale detector sees events only after the show/hide decision, and its result does
        // not affect the return value.
        scaleDetector.onTouchEvent(ev)
        return true
    }

    /**
     * Must be called before updateControls, which reads isLeanback from this lateinit field.
     */
    fun setLeanbackDetector(leanbackDetector: LeanbackDetector) {
        this.leanbackDetector = leanbackDetector
        seeker.leanbackDetector = leanbackDetector
    }

    /**
     * The seek bar stays disabled for live content even when the controls are enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        playPauseBtn.isEnabled = enabled
        fastRewindBtn.isEnabled = enabled
        fastForwardBtn.isEnabled = enabled
        seekBar.isEnabled = enabled && !isLive
        audioSubtitlesTracksBtn.isEnabled = enabled
    }

    /**
     * Entering PiP collapses the recommendations, hides the skip-ad layout and the controls, and
     * turns off auto-hide. Leaving PiP only restores the skip-ad layout, so autoHideEnabled stays
     * false until the host changes it.
     */
    fun setPipMode(isPip: Boolean) {
        isPipMode = isPip
        if (isPip) {
            playNextView.recommendationsView.animateCollapse()
            skipAdLayout.setVisible(false)
            scheduleHide()
            autoHideEnabled = false
        } else {
            skipAdLayout.setVisible(isPlayingAd)
        }
        updateControls()
    }

    fun setPipToggleVisible(magic: Boolean) {
        pipModeToggleBtn.setVisible(magic)
    }

    /**
     * A null URL hides the logo and clears its image. Otherwise the image is loaded into the logo
     * through ImageLoadTask.
     */
    fun setLogo(url: String?) {
        if (url == null) {
            logo.setGone()
            logo.clear()
        } else {
            val request = ImageRequest
                    .Builder()
                    .link(url)
                    .resize(2)
                    .build()
            logo.setVisible()
            ImageLoadTask.load(context, logo, request)
        }
    }

    /**
     * Returns a new list on each call, containing the ad-related views, the seek bar, play/pause
     * and back.
     */
    fun getAdViews(): List<View> = listOf(skipAdLayout, seekBar, whyAdBtn, visitAdBtn, adCount, playPauseBtn,
        backBtn
    )
}
