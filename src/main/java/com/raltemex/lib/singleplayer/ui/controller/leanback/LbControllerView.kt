/*
 * Drives the TV playback overlay: it inflates the control layout into this ConstraintLayout, sends
 * button clicks and D-pad keys to nullable action callbacks, and passes seeking work to a
 * SeekingHelper built in onFinishInflate. Whether the overlay is shown is kept in controlsVisible.
 * Two runnables, one posted to show and one to hide, change that flag, and revealControls
 * schedules the hide five seconds after each reveal. After any state change, updateControls works
 * out which end-of-content panel to show (recommendations, live events, next-episode countdown or
 * none), animates the controls in or out, and calls updateFocusLinks to set the D-pad neighbours
 * that match the new layout. onFinishInflate must run before any other method, because binding,
 * seekingHelper and seekbar are only assigned there.
 */
package com.raltemex.lib.singleplayer.ui.controller.leanback

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import com.google.android.material.slider.Slider
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.singleplayer.DrawableIds
import com.raltemex.lib.singleplayer.SinglePlayerApi
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.databinding.PlayerControlsBinding
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState as PlayNextState
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.ui.BandwidthSettingsConfiguration
import com.raltemex.lib.singleplayer.ui.CircleDrawableFactory
import com.raltemex.lib.singleplayer.ui.KeyEventResolver
import com.raltemex.lib.singleplayer.ui.controller.PlaybackController
import com.raltemex.lib.singleplayer.ui.controller.PlayerController
import com.raltemex.lib.singleplayer.ui.controller.mobile.SeekingHelper
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.singleplayer.ui.recommendation.leanback.LbRecommendationsView
import com.raltemex.lib.singleplayer.util.DurationFormatter
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.utils.dpToPx
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setOnSingleClickListener
import com.raltemex.lib.utils.setVisible

/**
 * Implements PlayerController for leanback devices; several interface members are left empty here,
 * and state is refreshed only through updateControls.
 */
class LbControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), PlayerController {

    /**
     * Starts true, so the hide task that onFinishInflate posts has something to hide; only
     * revealControls, LbAutoHideTask and the Go To Live click change it.
     */
    private var controlsVisible = true
    private lateinit var binding: PlayerControlsBinding
    /**
     * Set by setLoading; while true, and as long as Skip Intro was not pressed, the stream is not
     * live and no seek preview is running, the Skip Intro button is shown.
     */
    private var nextEpisodeEnabled = false
    /**
     * Chooses the branch of updateControls: Recommendations, LiveEvents or Autoplay; null falls
     * through to the branch that hides everything.
     */
    private var playNextState: PlayNextState? = null
    /**
     * Only FEED_ENDED on a live stream has an effect: it shows the end-of-video text and button.
     */
    private var endOfVideoState: SinglePlayerApi.FeedEvent? = null
    private var live = false
    /**
     * Created in onFinishInflate; every key, seek and progress call goes through it, so nothing
     * may be called on this view before inflation finishes.
     */
    private lateinit var seekingHelper: SeekingHelper

    // Keeps the Skip Intro button hidden once the user clicks it.
    private var skipIntroPressed = false
    /**
     * Once set, the next-episode countdown stays off and the Watch Credits button stays hidden in
     * the recommendations branch until reset clears it.
     */
    private var watchCreditsPressed = false

    /**
     * The removeCallbacks and post calls refer to this property, not to the hideControls() method
     * of the same name.
     */
    private val hideControls = LbAutoHideTask(this)
    /**
     * Posted rather than run directly, so a burst of showControls calls within one message loop
     * pass ends in a single reveal.
     */
    private val showControls = Runnable { revealControls() }

    private var mediaPlayer: PlaybackController? = null
    private lateinit var seekbar: Slider

    /**
     * Used only to spot single taps in dispatchTouchEvent.
     */
    private val gestureDetector = GestureDetectorCompat(context, ConsumeTapListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        // The binding inflates with this view as parent, so the controls become children of this
        // ConstraintLayout.
        super.onFinishInflate()
        binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this)

        // Back and End Of Video both call backAction, so one listener handles leaving the player
        // from either button.
        binding.btnBackLb.setOnSingleClickListener { backAction?.invoke() }
        binding.btnPlayPauseLb.setOnClickListener {
            togglePlayPauseAction?.invoke()
        }
        // Keys on play/pause go to the seeking helper with the D-pad allowed to seek. Its result decides
        // whether the key is consumed.
        binding.btnPlayPauseLb.setOnKeyListener { _, _, keyEvent ->
            seekingHelper.onKeyEvent(keyEvent, allowDpad = true)
        }
        binding.btnLanguages.setOnSingleClickListener { audioSubtitlesTracksAction?.invoke() }
        binding.btnBandwidthSettings.setOnSingleClickListener { bandwidthSettingsAction?.invoke() }

        // The pressed flag keeps Skip Intro hidden until reset; onVideoEnded then hides the
        // overlay.
        binding.btnSkipIntroLb.setOnSingleClickListener {
            skipIntroPressed = true
            onSkipIntroAction?.invoke()
            onVideoEnded()
        }
        binding.nextEpisodeView.setOnSingleClickListener { onWatchNextEpisodeAction?.invoke() }
        // Passes the chosen recommendation on to the callback set by the host.
        binding.lbRecommendationsView.onWatchRecommendationAction = {
            onWatchRecommendationAction?.invoke(it)
        }
        // When the recommendations panel changes size, Watch Credits and the seek bar are
        // re-anchored so they do not overlap it.
        binding.lbRecommendationsView.onRecommendationStateAction = {
            if (it == LbRecommendationsView.State.EXPANDED) {
                // Expanded: Watch Credits sits 16dp above the recommendations container, and the
                // seek bar anchor moves up to the container's top.
                ConstraintSet().apply {
                    clone(this@LbControllerView)
                    clear(ViewIds.buttonWatchCredits, ConstraintSet.TOP)
                    clear(ViewIds.buttonWatchCredits, ConstraintSet.BOTTOM)
                    connect(
                        ViewIds.buttonWatchCredits,
                        ConstraintSet.BOTTOM,
                        ViewIds.recommendationsContainer,
                        ConstraintSet.TOP,
                        dpToPx(16, context).toInt(),
                    )
                    connect(
                        ViewIds.seekBarTopAnchor,
                        ConstraintSet.BOTTOM,
                        ViewIds.recommendationsContainer,
                        ConstraintSet.TOP,
                    )
                    applyTo(this@LbControllerView)
                }
            } else {
                // Collapsed: Watch Credits is centred vertically on the container, and the seek
                // bar anchor goes back to the top of its own container.
                ConstraintSet().apply {
                    clone(this@LbControllerView)
                    clear(ViewIds.buttonWatchCredits, ConstraintSet.TOP)
                    clear(ViewIds.buttonWatchCredits, ConstraintSet.BOTTOM)
                    connect(
                        ViewIds.buttonWatchCredits,
                        ConstraintSet.TOP,
                        ViewIds.recommendationsContainer,
                        ConstraintSet.TOP,
                    )
                    connect(
                        ViewIds.buttonWatchCredits,
                        ConstraintSet.BOTTOM,
                        ViewIds.recommendationsContainer,
                        ConstraintSet.BOTTOM,
                    )
                    connect(
                        ViewIds.seekBarTopAnchor,
                        ConstraintSet.BOTTOM,
                        ViewIds.seekBarContainer,
                        ConstraintSet.TOP,
                    )
                    applyTo(this@LbControllerView)
                }
            }
            updateFocusLinks()
        }
        // Collapsing the recommendations and setting watchCreditsPressed turns off the countdown
        // before updateControls runs; showControls then brings the overlay back, which it only
        // does once Watch Credits is no longer visible.
        binding.btnWatchCreditsLb.setOnSingleClickListener {
            watchCreditsPressed = true
            onWatchCreditsAction?.invoke()
            binding.lbRecommendationsView.setState(LbRecommendationsView.State.COLLAPSED)
            updateControls()
            showControls()
        }
        // Hides the overlay at once through updateControls, then posts the hide task as well so no
        // pending reveal runs afterwards.
        binding.btnGoToLiveLb.setOnSingleClickListener {
            onGoToLiveAction?.invoke(true)
            controlsVisible = false
            updateControls()
            onVideoEnded()
        }
        binding.btnEndOfVideoLb.setOnSingleClickListener { backAction?.invoke() }

        val seekBarContainer = findViewById<FrameLayout>(ViewIds.seekBarContainer)

        // Seek events from the helper update the time labels here; only onSeekFinished commits a
        // position to the player.
        val onSeekListener = object : SeekingHelper.SeekListener {
            override fun onPositionChanged(positionMs: Long) {
                // Remaining time is the slider end minus the position; for example, valueTo 600000
                // and position 150000 show 450000 ms in the duration label.
                val remaining = seekbar.valueTo.toLong() - positionMs

                DurationFormatter.let {
                    binding.txtElapsedTime.text = it.formatDuration(positionMs)
                    binding.txtDuration.text = it.formatDuration(remaining, true)
                }
                // Live streams refresh the controls on every position change, so Go To Live and
                // the live indicator follow how close the position is to the live edge.
                if (live) {
                    updateControls()
                }
            }

            override fun onSeekStarted() {
                // Playback pauses while the preview runs; updateControls then reads isSeeking to
                // dim the screen.
                mediaPlayer?.pause()
                updateControls()
            }

            override fun onSeekFinished(targetPositionMs: Long) {
                val remaining = seekbar.valueTo.toLong() - targetPositionMs

                DurationFormatter.let {
                    binding.txtElapsedTime.text = it.formatDuration(targetPositionMs)
                    binding.txtDuration.text = it.formatDuration(remaining, true)
                }
                // The overlay is scheduled to hide once the seek ends.
                onVideoEnded()

                // On live, a seek that ends at the live edge calls onGoToLiveAction(false) instead
                // of seeking to an exact position.
                if (live && seekingHelper.isAtEnd()) {
                    onGoToLiveAction?.invoke(false)
                    updateControls()
                } else {
                    seekAction?.invoke(targetPositionMs)
                    updateControls()
                }
            }
        }

        // The two nulls are positional arguments whose role is set by SeekingHelper; tvMode
        // enables the TV behaviour.
        seekingHelper = SeekingHelper(
            null,
            null,
            binding.txtFastForwardInfo,
            binding.txtFastRewindInfo,
            thumbnailsView = binding.thumbnailsImageViewLb,
            seekbarContainer = seekBarContainer,
            onSeekListener = onSeekListener,
            tvMode = true,
        )
        // Starts with the preview slider used for on-demand content; updateAsset swaps it for live
        // streams.
        seekbar = seekingHelper.createPreviewSlider()

        // Posts the hide task, so the overlay starts hidden and its buttons unfocusable after
        // inflation.
        onVideoEnded()
    }

    fun setProgressOffset(offset: Int) {
        // Not supported
    }

    /**
     * Live streams skip the labels here because the seek listener writes them; the helper's range
     * is updated in both cases.
     */
    override fun updateProgress(positionMs: Long, durationMs: Long) {
        if (!live) {
            binding.txtElapsedTime.text = DurationFormatter.formatDuration(positionMs)
            // Shows what remains, duration minus position; for example, 300000 ms of 1200000 gives
            // 900000.
            binding.txtDuration.text = DurationFormatter.formatDuration(durationMs - positionMs, true)
        }

        seekingHelper.setRange(positionMs, durationMs)
    }

    override fun showTitle(title: String, subtitle: String?) {
        binding.txtTitle.text = title
        binding.txtSubtitle.text = subtitle
    }

    /**
     * Handles a key event and returns whether the seeking helper consumed it.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // Every key counts as user activity, even when the overlay ignores it.
        onUserInteractionAction?.invoke()

        // Any key-down while the overlay is visible restarts its hide timer through showControls.
        if (KeyEventResolver().isActionDown(event) && controlsVisible) {
            showControls()
        }

        // Hidden controls never consume keys, so the first key press can reach the host. Here the
        // D-pad is not allowed to seek, unlike the play/pause key listener.
        return controlsVisible && seekingHelper.onKeyEvent(event, allowDpad = false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Children get the touch first, so taps on the buttons work as usual.
        val controlsHandledTouch = super.dispatchTouchEvent(ev)

        // The detector reports true only for a single-tap up; the overlay is revealed only when no
        // child handled that tap and the overlay is hidden.
        if (gestureDetector.onTouchEvent(ev)) {
            if (!controlsHandledTouch && !controlsVisible) {
                showControls()
            }
        }

        // Always true, so this view keeps the whole touch stream and no touch passes through it.
        return true
    }

    /**
     * Only these four buttons are switched; this keeps D-pad focus off them while the overlay is
     * hidden.
     */
    private fun setControlsFocusable(focusable: Boolean) {
        binding.btnPlayPauseLb.isFocusable = focusable
        binding.btnBackLb.isFocusable = focusable
        binding.btnLanguages.isFocusable = focusable
        binding.btnBandwidthSettings.isFocusable = focusable
    }

    /**
     * Cancels any pending show or hide, then posts the reveal; while Watch Credits is on screen
     * nothing is posted, so the overlay stays hidden.
     */
    override fun showControls() {
        removeCallbacks(hideControls)
        removeCallbacks(showControls)
        if (binding.btnWatchCreditsLb.visibility != View.VISIBLE) {
            setControlsFocusable(true)
            post(showControls)
        }
    }

    override fun hideControls() {
        binding.btnPlayPauseLb.setImageResource(DrawableIds.play)
    }

    override fun isControlsVisible(): Boolean {
        return controlsVisible
    }

    override fun isInPipMode(): Boolean {
        return seekingHelper.isSeeking()
    }

    override fun stopPlayback() {
        visibility = View.GONE
    }

    override fun onDetached() {
        visibility = View.VISIBLE
    }

    override fun seekTo(positionMs: Long) {
        seekingHelper.setPosition(positionMs)
    }

    override fun requestControlsFocus() {
        binding.btnPlayPauseLb.setImageResource(DrawableIds.pause)
    }

    override fun bindNextEpisodeState(autoplayState: PlayNextState?) {
        // Equal states are ignored, so repeated binding does not re-run updateControls or move
        // focus again.
        if (playNextState != autoplayState) {
            playNextState = autoplayState
            updateControls()
        }
    }

    override fun updateBufferingState() {
        seekingHelper.commitSeek()
    }

    /**
     * Cancels pending show and hide runnables, makes the main buttons unfocusable and posts the
     * hide task, so the overlay hides on the next message loop pass; many click handlers use it
     * for that.
     */
    override fun onVideoEnded() {
        removeCallbacks(hideControls)
        removeCallbacks(showControls)
        setControlsFocusable(false)
        post(hideControls)
    }

    override fun updateAsset(isLive: Boolean, isEvent: Boolean, logoData: EventLogoData?, isOffline: Boolean) {
        // Read by updateControls, updateProgress, the seek listener and updateFocusLinks, so it
        // must be set before the next refresh.
        this.live = isLive
        binding.btnLanguages.visibility = if (isLive) View.GONE else View.VISIBLE
        binding.txtElapsedTime.visibility = if (isLive) View.GONE else View.VISIBLE
        binding.liveIndicator.visibility = if (!isLive) View.GONE else View.VISIBLE

        // Live streams get the seek slider and on-demand content the preview slider; the seek
        // listener reads valueTo from the one that is current.
        seekbar = if (isLive) seekingHelper.createSeekSlider() else seekingHelper.createPreviewSlider()

        if (logoData == null) {
            binding.logo.visibility = View.GONE
        } else {
            binding.logo.setVisible()
            binding.logo.setData(logoData)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Only a real change triggers a refresh.
        if (nextEpisodeEnabled != loading) {
            nextEpisodeEnabled = loading
            updateControls()
        }
    }

    /**
     * Clears every flag and view state for each asset, so the next asset starts with no panel, no
     * countdown and blank labels; updateControls runs last on the cleared state and falls to the
     * branch that hides all panels.
     */
    override fun reset() {
        skipIntroPressed = false
        seekingHelper.release()

        hideControls()
        setProgressOffset(0)
        seekTo(0)
        updateProgress(0, 0)
        showTitle("", "")
        onVideoEnded()

        playNextState = null
        binding.nextEpisodeView.visibility = View.GONE
        binding.liveIndicator.visibility = View.GONE
        watchCreditsPressed = false
        binding.btnWatchCreditsLb.setGone()
        binding.txtEndOfVideo.setGone()
        binding.btnEndOfVideoLb.setGone()
        binding.btnGoToLiveLb.setGone()

        endOfVideoState = null
        // Listeners are told both panels are gone even if none was showing.
        onRecommendationVisibilityChanged?.invoke(false)
        onNextEpisodeVisibilityChanged?.invoke(false)
        updateControls()
    }

    override fun setEndOfVideoState(state: SinglePlayerApi.FeedEvent) {
        // Only a change triggers a refresh; the state takes effect only while live is true.
        if (endOfVideoState != state) {
            endOfVideoState = state
            updateControls()
        }
    }

    /**
     * Checked in order: recommendations, then live events, then countdown, then none. For example,
     * Autoplay on demand with watchCreditsPressed false and no seek gives isNextCountdown true,
     * unless the first two flags are set.
     */
    private fun updateControls() {
        // Any seek preview turns off every panel flag, so a seek hides all of them.
        val seekPreview = seekingHelper.isSeeking()
        val isNextEpisode = nextEpisodeEnabled && !skipIntroPressed && !live && !seekPreview
        val isNextCountdown =
            playNextState is PlayNextState.Autoplay && !watchCreditsPressed &&
                !live && !seekPreview
        val isRecommendation =
            playNextState is PlayNextState.Recommendations && !live && !seekPreview
        val isEndOfVideo =
            live && endOfVideoState == SinglePlayerApi.FeedEvent.FEED_ENDED && !seekPreview
        // Unlike the other panel flags, this one does not depend on live.
        val isLiveEvents = playNextState is PlayNextState.LiveEvents && !seekPreview

        if (isRecommendation) {
            onRecommendationVisibilityChanged?.invoke(true)
            binding.lbRecommendationsView.setAssets((playNextState as PlayNextState.Recommendations).recommendations)
            // Expands only when the panel first appears, so a panel the user has collapsed is not
            // expanded again on later refreshes.
            if (binding.lbRecommendationsView.visibility != View.VISIBLE) {
                binding.lbRecommendationsView.visibility = View.VISIBLE
                binding.lbRecommendationsView.setState(LbRecommendationsView.State.EXPANDED)
            }
            if (watchCreditsPressed) {
                binding.btnWatchCreditsLb.setVisible(false)
            } else if (binding.btnWatchCreditsLb.visibility != View.VISIBLE) {
                binding.btnWatchCreditsLb.setVisible(true)
                onVideoEnded()
            }
            binding.nextEpisodeView.setVisible(false)
            binding.btnGoToLiveLb.setVisible(false)
        } else if (isLiveEvents) {
            val state = playNextState as PlayNextState.LiveEvents
            binding.lbRecommendationsView.setAssets(state.liveEvents)
            val isVisible = binding.lbRecommendationsView.visibility == View.VISIBLE
            // Collapses unless the panel is visible and either the controls are shown or it is
            // already collapsed. For example, visible, expanded and with the controls hidden, the
            // panel collapses.
            val canSwitchToCollapsed =
                !(isVisible && (controlsVisible || !binding.lbRecommendationsView.isExpanded()))
            if (canSwitchToCollapsed) {
                binding.lbRecommendationsView.setState(LbRecommendationsView.State.COLLAPSED)
            }
            // The live events panel follows the overlay's visibility, unlike the recommendations
            // panel.
            binding.lbRecommendationsView.visibility = if (controlsVisible) View.VISIBLE else View.GONE
            onRecommendationVisibilityChanged?.invoke(binding.lbRecommendationsView.visibility == View.VISIBLE)
        } else if (isNextCountdown) {
            onNextEpisodeVisibilityChanged?.invoke(true)
            binding.nextEpisodeView.update(playNextState, true)
            // Focus goes to the countdown only when it first appears, so refreshes during the
            // countdown leave focus alone.
            if (binding.nextEpisodeView.visibility != View.VISIBLE) {
                binding.nextEpisodeView.setVisible(true)
                binding.nextEpisodeView.requestFocus()
            }
            if (binding.btnWatchCreditsLb.visibility != View.VISIBLE) {
                binding.btnWatchCreditsLb.setVisible(true)
            }
            binding.lbRecommendationsView.visibility = View.GONE
            binding.btnGoToLiveLb.setVisible(false)
            onVideoEnded()
            // Watch Credits is lined up with the top and bottom of the next-episode view while the
            // countdown runs.
            ConstraintSet().apply {
                clone(this@LbControllerView)
                clear(ViewIds.buttonWatchCredits, ConstraintSet.TOP)
                clear(ViewIds.buttonWatchCredits, ConstraintSet.BOTTOM)
                connect(ViewIds.buttonWatchCredits, ConstraintSet.TOP, ViewIds.nextEpisodeView, ConstraintSet.TOP)
                connect(ViewIds.buttonWatchCredits, ConstraintSet.BOTTOM, ViewIds.nextEpisodeView, ConstraintSet.BOTTOM)
                applyTo(this@LbControllerView)
            }
        } else {
            onRecommendationVisibilityChanged?.invoke(false)
            onNextEpisodeVisibilityChanged?.invoke(false)
            binding.nextEpisodeView.visibility = View.GONE
            binding.btnWatchCreditsLb.visibility = View.GONE
            binding.lbRecommendationsView.visibility = View.GONE
            binding.btnGoToLiveLb.setVisible(false)
        }
        // Focus neighbours are rebuilt after every panel change so the D-pad never targets a
        // hidden view.
        updateFocusLinks()

        // Seeking overlay follows the seek preview state
        if (seekPreview != (binding.seekingOverlayView.visibility == View.VISIBLE)) {
            if (seekPreview) {
                // Show before animation starts
                binding.seekingOverlayView.visibility = View.VISIBLE
            }

            // Dim view
            binding.seekingOverlayView
                .animate()
                .alpha(if (seekPreview) 0.7f else 0f)
                .withEndAction {
                    // Hide at the end
                    if (!seekPreview) binding.seekingOverlayView.visibility = View.GONE
                }

            // Hide the rest of the overlay while seeking
            animateView(binding.logo, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.liveIndicator, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.txtTitle, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.txtSubtitle, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.btnBackLb, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.btnLanguages, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.btnBandwidthSettingsWrapper, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.lbRecommendationsView, 0f, if (seekPreview) 0f else 1f)
            animateView(binding.btnGoToLiveLb, 0f, if (seekPreview) 0f else 1f)
        }

        // While seeking, the steps below are skipped so nothing fades back in over the seek
        // preview.
        if (seekPreview) return

        if (live) {
            binding.nextEpisodeView.setVisible(false)
            binding.btnWatchCreditsLb.setVisible(false)
            // Go To Live appears only behind the live edge and while the feed has not ended; with
            // the overlay hidden it takes focus so one press reaches it.
            binding.btnGoToLiveLb.setVisible(!seekingHelper.isAtEnd() && !isEndOfVideo)
            if (!controlsVisible && binding.btnGoToLiveLb.visibility == View.VISIBLE) {
                if (!binding.btnGoToLiveLb.isFocused) {
                    binding.btnGoToLiveLb.requestFocus()
                }
            }
            // INVISIBLE keeps the label's space at the live edge, so the layout does not move when
            // the live indicator takes its place.
            binding.txtDuration.visibility = if (seekingHelper.isAtEnd()) View.INVISIBLE else View.VISIBLE
            binding.liveIndicator.setVisible(seekingHelper.isAtEnd())
            // The subtitle button sits above the controls row while the overlay shows, and is
            // anchored to the root's top when hidden.
            ConstraintSet().apply {
                clone(this@LbControllerView)
                if (controlsVisible) {
                    connect(ViewIds.subtitleButton, ConstraintSet.BOTTOM, ViewIds.controlsRow, ConstraintSet.TOP)
                } else {
                    connect(ViewIds.subtitleButton, ConstraintSet.BOTTOM, ViewIds.rootLayout, ConstraintSet.TOP)
                }
                applyTo(this@LbControllerView)
            }
        }

        // A live feed that has ended shows its exit button and moves focus there.
        if (isEndOfVideo) {
            binding.txtEndOfVideo.setVisible()
            binding.btnEndOfVideoLb.setVisible()
            binding.btnEndOfVideoLb.requestFocus()
        }

        // Hidden controls slide 200px down and fade out; shown ones return to offset 0 and full
        // alpha.
        val hideTranslation = if (controlsVisible) 0f else 200f
        val visibility = if (controlsVisible) 1f else 0f
        // Logo and titles stay hidden while recommendations are shown
        val liveContentVisible = controlsVisible && playNextState !is PlayNextState.Recommendations

        // Video controls
        animateView(binding.btnPlayPauseLb, hideTranslation, visibility)
        animateView(binding.txtElapsedTime, hideTranslation, visibility)
        animateView(binding.seekBarContainer, hideTranslation, visibility)
        animateView(binding.txtDuration, hideTranslation, visibility)
        animateView(binding.logo, hideTranslation, if (liveContentVisible) 1f else 0f)
        animateView(binding.liveIndicator, hideTranslation, if (liveContentVisible) 1f else 0f)
        animateView(binding.txtTitle, hideTranslation, if (liveContentVisible) 1f else 0f)
        animateView(binding.txtSubtitle, hideTranslation, if (liveContentVisible) 1f else 0f)

        // Top bar
        animateView(binding.btnBackLb, 0f, visibility)
        animateView(binding.btnLanguages, 0f, visibility)
        animateView(binding.btnBandwidthSettingsWrapper, 0f, visibility)

        // Skip intro
        animateView(binding.btnSkipIntroLb, 0f, if (isNextEpisode) 1f else 0f)
        // Hidden Skip Intro cannot take D-pad focus.
        binding.btnSkipIntroLb.isFocusable = isNextEpisode
        // animate() starts on a later frame, so alpha is still 0 here only when the button was
        // hidden before this call; focus is requested as it appears.
        if (isNextEpisode && binding.btnSkipIntroLb.alpha == 0f && !seekingHelper.isSeeking()) {
            binding.btnSkipIntroLb.requestFocus()
        }
    }

    override var bandwidthSettingsAction: (() -> Unit)? = null

    override fun setBandwidthSettingsVisible(visible: Boolean) {
        binding.btnBandwidthSettingsWrapper.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBandwidthDot(bandwidthSettingsConfiguration: BandwidthSettingsConfiguration) {
        // The strings in values and the colours in colors match by index.
        val values = context.resources.getStringArray(bandwidthSettingsConfiguration.values)
        val colors = context.resources.obtainTypedArray(bandwidthSettingsConfiguration.colors)

        var color = 0
        // Picks the colour at the index of the selected value; for example, with values a and b
        // and b selected, index 1 is used. With no match the colour stays 0, and if the value
        // appears twice the last index wins.
        for ((index, value) in values.withIndex()) {
            if (value == bandwidthSettingsConfiguration.selectedBandwidth) {
                color = colors.getColor(index, 0)
            }
        }
        // The typed array has to be recycled after the colour is read.
        colors.recycle()

        binding.imgBandwidthDot.setImageDrawable(
            CircleDrawableFactory.createCircleDrawable(context, color),
        )
    }

    override fun setIsShareEnabled(isEnabled: Boolean) {
        // Not supported
    }

    /**
     * Sets visible state, refreshes and moves focus only when the overlay was hidden. Focus goes
     * to play/pause, or to bandwidth settings when play/pause is not visible.
     */
    private fun revealControls() {
        if (!controlsVisible) {
            controlsVisible = true
            updateControls()
            if (binding.btnPlayPauseLb.visibility == View.VISIBLE) {
                binding.btnPlayPauseLb.requestFocus()
            } else {
                binding.btnBandwidthSettings.requestFocus()
            }
        }
        removeCallbacks(hideControls)
        // Every call restarts the 5000 ms timer, so ongoing key presses keep the overlay up.
        postDelayed(hideControls, 5000L)
    }

    override fun setMediaPlayer(mediaPlayer: PlaybackController) {
        this.mediaPlayer = mediaPlayer
    }

    override fun setVolume(volume: Float) {
        // Not supported
    }

    override fun setPipToggleVisible(isVisible: Boolean) {
        // Not supported
    }

    override fun setPipMode(isInPipMode: Boolean) {
        // Not supported
    }

    override var backAction: (() -> Unit)? = null

    override var onUserInteractionAction: (() -> Unit)? = null

    override var resizeAction: (() -> Boolean)? = null

    override var pinchAction: ((isInPipMode: Boolean, Int) -> Unit)? = null

    override var shareAction: ((playUrl: String) -> Unit)? = null

    override var audioSubtitlesTracksAction: (() -> Unit)? = null

    override var onWatchNextEpisodeAction: (() -> Unit)? = null

    override var onWatchRecommendationAction: ((AssetNetwork) -> Unit)? = null

    override var onWatchCreditsAction: (() -> Unit)? = null

    override var onGoToLiveAction: ((playClicked: Boolean) -> Unit)? = null

    override var pipToggleAction: (() -> Unit)? = null
    override var lineupsAction: (() -> Unit)? = null

    override var togglePlayPauseAction: (() -> Unit)? = null

    override var onSeekOutOfWatchNext: (() -> Unit)? = null

    override var seekAction: ((Long) -> Unit)? = null

    override var onSkipIntroAction: (() -> Unit)? = null

    override fun onTopTouchHolder(enabled: Boolean) {
        // Not supported
    }

    override var onRecommendationVisibilityChanged: ((Boolean) -> Unit)? = null
    override var onNextEpisodeVisibilityChanged: ((Boolean) -> Unit)? = null

    /**
     * Starts a view property animation with the default duration; a later call replaces an
     * animation of the same properties that is still running.
     */
    fun animateView(view: View, translationY: Float, alpha: Float) {
        view.animate().translationY(translationY).alpha(alpha)
    }

    override fun setEpisodesController(controller: EpisodesController) {
        // Not supported
    }

    override fun setRecommendationsController(controller: RecommendationsController) {
        // The recommendations view uses this controller when it loads.
        binding.lbRecommendationsView.setRecommendationsController(controller)
    }

    override fun setThumbnailsLoader(loader: BifLoader?) {
        // A null loader is passed on to the helper as it is.
        seekingHelper.setBifProvider(loader)
    }

    override fun setLeanbackDetector(leanbackDetector: LeanbackDetector) {
        // Not supported
    }

    /**
     * Sets D-pad neighbours from which views are visible now; for example, on live with Go To Live
     * shown and recommendations collapsed, Go To Live moves right into the recommendations list.
     */
    fun updateFocusLinks() {
        val isRecommendationsShowing = binding.lbRecommendationsView.visibility == View.VISIBLE
        val isLiveButtonVisible = binding.btnGoToLiveLb.visibility == View.VISIBLE
        val isRecommendationExpanded = isRecommendationsShowing && binding.lbRecommendationsView.isExpanded()
        val isNextShowing = binding.nextEpisodeView.visibility == VISIBLE
        val isWatchCreditsShowing = binding.btnWatchCreditsLb.visibility == VISIBLE
        val isSkipIntroVisible = binding.btnSkipIntroLb.visibility == VISIBLE
        val isSeekingState = seekingHelper.isSeeking()

        // On live only the Go To Live links are set; on demand the Watch Credits, next-episode and
        // Skip Intro links are set.
        if (live) {
            binding.btnGoToLiveLb.nextFocusUpId = ViewIds.controlsContainer
            if (isRecommendationsShowing && !isRecommendationExpanded) {
                binding.btnGoToLiveLb.nextFocusRightId = ViewIds.recommendationsRecycler
            } else {
                binding.btnGoToLiveLb.nextFocusRightId = View.NO_ID
            }
            binding.btnGoToLiveLb.nextFocusLeftId = View.NO_ID
            // With recommendations expanded, down from Go To Live has no target.
            binding.btnGoToLiveLb.nextFocusDownId = if (isRecommendationExpanded) {
                View.NO_ID
            } else {
                ViewIds.errorOverlay
            }
        } else {
            binding.btnWatchCreditsLb.nextFocusRightId = if (isNextShowing) {
                ViewIds.nextEpisodeView
            } else if (isRecommendationsShowing) {
                ViewIds.recommendationsRecycler
            } else {
                View.NO_ID
            }
            binding.nextEpisodeView.nextFocusLeftId = if (isWatchCreditsShowing) {
                ViewIds.buttonWatchCredits
            } else {
                View.NO_ID
            }
            binding.nextEpisodeView.nextFocusUpId = ViewIds.controlsContainer
            binding.btnSkipIntroLb.nextFocusUpId = ViewIds.controlsContainer
            binding.btnSkipIntroLb.nextFocusDownId = ViewIds.errorOverlay
        }

        binding.lbRecommendationsView.binding.recommendationItemThumbnail.nextFocusLeftId =
            when {
                isWatchCreditsShowing -> ViewIds.buttonWatchCredits
                isLiveButtonVisible && !isRecommendationExpanded -> ViewIds.subtitleButton
                else -> View.NO_ID
            }
        // The first true case wins: a seek sends up to the error overlay, and with recommendations
        // expanded up has no target.
        binding.btnPlayPauseLb.nextFocusUpId = when {
            isSeekingState -> ViewIds.errorOverlay
            isRecommendationExpanded -> View.NO_ID
            isLiveButtonVisible -> ViewIds.subtitleButton
            isWatchCreditsShowing -> ViewIds.buttonWatchCredits
            isRecommendationsShowing -> ViewIds.recommendationsRecycler
            isNextShowing -> ViewIds.nextEpisodeView
            isSkipIntroVisible -> ViewIds.buttonSettings
            else -> ViewIds.controlsContainer
        }

        binding.lbRecommendationsView.binding.recommendationItemThumbnail.apply {
            nextFocusUpId = if (isRecommendationExpanded) {
                // Up from a recommendation goes to the bandwidth control, or to the subtitle
                // button when the panel is expanded and Go To Live shows.
                if (isLiveButtonVisible) ViewIds.subtitleButton else ViewIds.buttonQuality
            } else {
                ViewIds.buttonQuality
            }
            nextFocusLeftId = when {
                !isRecommendationExpanded && isLiveButtonVisible -> ViewIds.subtitleButton
                !isRecommendationExpanded && isWatchCreditsShowing -> ViewIds.buttonWatchCredits
                else -> View.NO_ID
            }
        }

        // Down from Back follows the same order of checks: Go To Live first, then recommendations,
        // then Skip Intro.
        binding.btnBackLb.nextFocusDownId = when {
            isLiveButtonVisible -> ViewIds.subtitleButton
            isRecommendationsShowing -> ViewIds.recommendationsRecycler
            isSkipIntroVisible -> ViewIds.buttonSettings
            else -> ViewIds.errorOverlay
        }

        binding.btnBandwidthSettings.nextFocusDownId = when {
            // Down from bandwidth settings enters the panel only when it is shown collapsed.
            isRecommendationsShowing && !binding.lbRecommendationsView.isExpanded() -> ViewIds.recommendationsRecycler
            else -> View.NO_ID
        }
    }

    /**
     * Hides the overlay; posted by onVideoEnded and after each reveal.
     */
    private class LbAutoHideTask(private val view: LbControllerView) : Runnable {
        /**
         * Does nothing if the overlay is already hidden; otherwise clears the flag and refreshes,
         * which slides the controls out.
         */
        override fun run() {
            if (view.controlsVisible) {
                view.controlsVisible = false
                view.updateControls()
            }
        }
    }

    /**
     * Reports single taps only, so dispatchTouchEvent reveals the overlay on a tap.
     */
    private class ConsumeTapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes onTouchEvent report the tap to dispatchTouchEvent.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    }

    companion object
}
