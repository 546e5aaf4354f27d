/*
 * Phone and tablet implementation of the player controls overlay. Child views are looked up lazily
 * by id, and onFinishInflate wires each button to the matching action property, which the player
 * screen sets. The screen pushes state in through the PlayerController methods. Direct commands
 * such as pause and volume go to the PlaybackController given by setMediaPlayer. Touch state gates
 * what those pushes may change: progress updates are ignored while the user drags the seek bar,
 * and the controls stay hidden in picture-in-picture.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.EventLogoData
import com.raltemex.lib.pojo.edububble.ShareMode
import com.raltemex.lib.singleplayer.PlaybackService
import com.raltemex.lib.singleplayer.PlayerViewModel
import com.raltemex.lib.singleplayer.SinglePlayerApi
import com.raltemex.lib.singleplayer.plugin.autoplay.AutoplayState
import com.raltemex.lib.singleplayer.plugin.episodes.EpisodesController
import com.raltemex.lib.singleplayer.ui.BandwidthSettingsConfiguration
import com.raltemex.lib.singleplayer.ui.controller.PlaybackController
import com.raltemex.lib.singleplayer.ui.controller.PlayerController
import com.raltemex.lib.singleplayer.ui.recommendation.RecommendationsController
import com.raltemex.lib.singleplayer.util.DurationFormatter
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible

/**
 * Touch controls of the player on phones and tablets: title, play/pause, seek bar, track and
 * quality buttons, skip intro, go live and next episode.
 */
class MobileControllerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), PlayerController {

    /**
     * Each lookup runs once, on first use, and its result is cached, so the layout must already be
     * inflated into this view when any of these is first read.
     */
    private val controls by lazy { findViewById<View>(R.id.mobileControls) }
    private val titleText by lazy { findViewById<TextView>(R.id.mobileTitle) }
    private val subtitleText by lazy { findViewById<TextView>(R.id.mobileSubtitle) }
    private val playPauseButton by lazy { findViewById<ImageButton>(R.id.mobilePlayPause) }
    private val loadingView by lazy { findViewById<View>(R.id.mobileLoading) }
    val seekbar: SeekBar by lazy { findViewById(R.id.mobileSeekBar) }
    val elapsedTimeText: TextView by lazy { findViewById(R.id.mobileElapsed) }
    val durationText: TextView by lazy { findViewById(R.id.mobileDuration) }
    val skipIntroButton: View by lazy { findViewById(R.id.mobileSkipIntro) }
    val goToLiveButton: View by lazy { findViewById(R.id.mobileGoLive) }
    private val watchNextButton by lazy { findViewById<View>(R.id.mobileWatchNext) }
    private val watchCreditsButton by lazy { findViewById<View>(R.id.mobileWatchCredits) }
    private val settingsButton by lazy { findViewById<View>(R.id.mobileSettings) }
    private val bandwidthDot by lazy { findViewById<View>(R.id.mobileBandwidthDot) }
    private val shareButton by lazy { findViewById<View>(R.id.mobileShare) }
    private val pipButton by lazy { findViewById<View>(R.id.mobilePip) }
    private val lineupsButton by lazy { findViewById<View>(R.id.mobileLineups) }
    private val recommendationsList by lazy { findViewById<RecyclerView>(R.id.mobileRecommendations) }

    /**
     * Null until setMediaPlayer is called. While it is null, setVolume does nothing and
     * stopPlayback only changes the button icon.
     */
    var mediaPlayer: PlaybackController? = null
        private set
    /**
     * Holds the last state passed to bindNextEpisodeState and is cleared by reset(). It is read
     * when a seek-bar drag ends.
     */
    var autoplayState: AutoplayState? = null
        private set
    private var isLive = false
    /**
     * True from the start to the end of a seek-bar drag. While it is set, updateProgress leaves
     * the bar and the time texts alone, so player ticks don't move the thumb under the finger.
     */
    private var isSeeking = false
    /**
     * Set by setPipMode; while it is true, showControls does nothing.
     */
    private var inPipMode = false
    /**
     * Makes checkHdCapping act only once for the life of this view.
     */
    private var hdCappingChecked = false
    private var episodesController: EpisodesController? = null
    private var recommendationsController: RecommendationsController? = null
    private var thumbnailsLoader: BifLoader? = null
    private var leanbackDetector: LeanbackDetector? = null

    override var bandwidthSettingsAction: (() -> Unit)? = null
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
    override var onRecommendationVisibilityChanged: ((Boolean) -> Unit)? = null
    override var onNextEpisodeVisibilityChanged: ((Boolean) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each click calls its action through ?.invoke, so a click made before the screen sets
        // that action is ignored. The action is read at click time, so replacing it later still
        // takes effect.
        findViewById<View>(R.id.mobileBack).setOnClickListener { backAction?.invoke() }
        playPauseButton.setOnClickListener { togglePlayPauseAction?.invoke() }
        settingsButton.setOnClickListener { bandwidthSettingsAction?.invoke() }
        findViewById<View>(R.id.mobileAudioSubtitles).setOnClickListener { audioSubtitlesTracksAction?.invoke() }
        findViewById<View>(R.id.mobileResize).setOnClickListener { resizeAction?.invoke() }
        shareButton.setOnClickListener { shareAction?.invoke("") }
        pipButton.setOnClickListener { pipToggleAction?.invoke() }
        lineupsButton.setOnClickListener { lineupsAction?.invoke() }
        skipIntroButton.setOnClickListener { onSkipIntroAction?.invoke() }
        goToLiveButton.setOnClickListener { onGoToLiveAction?.invoke(true) }
        watchNextButton.setOnClickListener { onWatchNextEpisodeAction?.invoke() }
        watchCreditsButton.setOnClickListener { onWatchCreditsAction?.invoke() }
        // Tapping the controls layer itself hides it.
        controls.setOnClickListener { hideControls() }
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the time texts here. Progress set in code by
                // updateProgress and seekTo calls showTimes itself.
                if (fromUser) showTimes(progress.toLong(), bar.max.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                isSeeking = false
                // Seeking away while the next episode counts down stops the countdown.
                if (autoplayState is AutoplayState.Autoplay) onSeekOutOfWatchNext?.invoke()
                // The seek goes out once, at the position where the finger lifted, not on every
                // progress change during the drag.
                seekAction?.invoke(bar.progress.toLong())
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP acts, so a tap toggles the controls once. Returning true for every event,
        // ACTION_DOWN included, keeps the rest of the gesture coming to this view.
        if (event.action == MotionEvent.ACTION_UP) {
            onUserInteractionAction?.invoke()
            if (isControlsVisible()) hideControls() else showControls()
        }
        return true
    }

    private fun showTimes(positionMs: Long, durationMs: Long) {
        elapsedTimeText.text = DurationFormatter.formatDuration(positionMs)
        // The right-hand text shows the remaining time. For example, position 90 000 ms of 600 000
        // ms gives 510 000 ms, formatted with the extra true flag.
        durationText.text = DurationFormatter.formatDuration(durationMs - positionMs, true)
    }

    override fun updateProgress(positionMs: Long, durationMs: Long) {
        if (isSeeking) return
        // A negative duration is clamped to 0 so the bar's max stays valid. The value is then cut
        // to Int, so the bar holds milliseconds up to Int.MAX_VALUE, about 24.8 days.
        seekbar.max = durationMs.coerceAtLeast(0L).toInt()
        seekbar.progress = positionMs.toInt()
        showTimes(positionMs, durationMs)
    }

    override fun showTitle(title: String, subtitle: String?) {
        titleText.text = title
        subtitleText.text = subtitle
    }

    /**
     * Reports every key event as unhandled by this overlay.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean = false

    override fun showControls() {
        // In picture-in-picture the call is ignored, so the controls never appear over the small
        // window.
        if (!inPipMode) controls.setVisible()
    }

    override fun hideControls() {
        controls.setGone()
    }

    override fun isControlsVisible(): Boolean = controls.visibility == View.VISIBLE

    override fun isInPipMode(): Boolean = inPipMode

    override fun stopPlayback() {
        mediaPlayer?.pause()
        playPauseButton.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onDetached() {
        showControls()
    }

    override fun seekTo(positionMs: Long) {
        seekbar.progress = positionMs.toInt()
        // Keeps the current max, so the remaining time is measured against the last duration from
        // updateProgress. Unlike updateProgress, this runs even during a drag.
        showTimes(positionMs, seekbar.max.toLong())
    }

    override fun requestControlsFocus() {
        playPauseButton.requestFocus()
    }

    override fun bindNextEpisodeState(autoplayState: AutoplayState?) {
        this.autoplayState = autoplayState
        // Only an Autoplay state shows the next-episode and credits buttons; any other state, null
        // included, hides both.
        val hasNext = autoplayState is AutoplayState.Autoplay
        if (hasNext) watchNextButton.setVisible() else watchNextButton.setGone()
        if (hasNext) watchCreditsButton.setVisible() else watchCreditsButton.setGone()
        onNextEpisodeVisibilityChanged?.invoke(hasNext)
        // Recommendations and LiveEvents states supply a list, and every other state leaves it
        // null, which hides the list. The controller still gets a list, empty when null, and
        // rebuilds its models.
        val recommendations = (autoplayState as? AutoplayState.Recommendations)?.recommendations
            ?: (autoplayState as? AutoplayState.LiveEvents)?.liveEvents
        recommendationsController?.recommendations = recommendations.orEmpty()
        recommendationsController?.requestModelBuild()
        if (recommendations != null) recommendationsList.setVisible() else recommendationsList.setGone()
        // Visibility is reported as whether a list was given, so an empty list from a
        // Recommendations state still counts as shown.
        onRecommendationVisibilityChanged?.invoke(recommendations != null)
    }

    override fun updateBufferingState() {
        loadingView.setGone()
    }

    override fun onVideoEnded() {
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause)
    }

    override fun updateAsset(isLive: Boolean, isEvent: Boolean, logoData: EventLogoData?, isOffline: Boolean) {
        this.isLive = isLive
        if (isLive) goToLiveButton.setVisible() else goToLiveButton.setGone()
        // Offline only hides the share button. A later online asset does not bring it back here;
        // only setIsShareEnabled(true) does.
        if (isOffline) shareButton.setGone()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) loadingView.setVisible() else loadingView.setGone()
    }

    override fun reset() {
        autoplayState = null
        // reset leaves the seek bar max, the live flag and the recommendations list as they are.
        // The next updateProgress, updateAsset and bindNextEpisodeState calls set those.
        seekbar.progress = 0
        titleText.text = null
        subtitleText.text = null
        skipIntroButton.setGone()
        watchNextButton.setGone()
        watchCreditsButton.setGone()
    }

    override fun setEndOfVideoState(state: SinglePlayerApi.FeedEvent) {
        hideControls()
    }

    override fun setBandwidthSettingsVisible(visible: Boolean) {
        if (visible) settingsButton.setVisible() else settingsButton.setGone()
    }

    override fun setBandwidthDot(bandwidthSettingsConfiguration: BandwidthSettingsConfiguration) {
        // The selected bandwidth is looked up in the string array, and the colour at the same
        // index in the typed array is used. For example, a selected value at index 2 takes the
        // third colour. When it is not found, the index is -1 and the dot keeps its current
        // colour.
        val values = resources.getStringArray(bandwidthSettingsConfiguration.values)
        val colors = resources.obtainTypedArray(bandwidthSettingsConfiguration.colors)
        val index = values.indexOf(bandwidthSettingsConfiguration.selectedBandwidth)
        if (index >= 0) bandwidthDot.setBackgroundColor(colors.getColor(index, 0))
        // A TypedArray must be recycled after use; here it is released whether or not a colour was
        // applied.
        colors.recycle()
    }

    override fun setIsShareEnabled(isEnabled: Boolean) {
        if (isEnabled) shareButton.setVisible() else shareButton.setGone()
    }

    override fun setMediaPlayer(mediaPlayer: PlaybackController) {
        this.mediaPlayer = mediaPlayer
    }

    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume)
    }

    override fun setPipToggleVisible(isVisible: Boolean) {
        if (isVisible) pipButton.setVisible() else pipButton.setGone()
    }

    override fun setPipMode(isInPipMode: Boolean) {
        inPipMode = isInPipMode
        // Entering picture-in-picture hides the controls at once. Leaving it only clears the flag,
        // so the controls come back on the next showControls.
        if (isInPipMode) hideControls()
    }

    override fun onTopTouchHolder(enabled: Boolean) {
        isClickable = enabled
    }

    override fun setEpisodesController(controller: EpisodesController) {
        episodesController = controller
    }

    override fun setRecommendationsController(controller: RecommendationsController) {
        recommendationsController = controller
        // A tapped recommendation goes out through onWatchRecommendationAction. That action is
        // read at click time, so setting it after this call still takes effect.
        recommendationsList.adapter = controller.adapter
        controller.onClickAction = { asset -> onWatchRecommendationAction?.invoke(asset) }
    }

    override fun setThumbnailsLoader(loader: BifLoader?) {
        thumbnailsLoader = loader
    }

    override fun setLeanbackDetector(leanbackDetector: LeanbackDetector) {
        this.leanbackDetector = leanbackDetector
    }

    /**
     * Once per screen, tells the user through the edu bubble that the chosen quality caps HD.
     */
    fun checkHdCapping(viewModel: PlayerViewModel, activity: Activity, playerManager: PlaybackService) {
        // The flag is set before the check, so even when the automatic quality is selected and no
        // bubble shows, later calls return at once.
        if (hdCappingChecked) return
        hdCappingChecked = true
        // "0" is the automatic quality, which caps nothing.
        if (viewModel.buildQualityDialogState().selectedBandwidth != "0") {
            // The bubble is anchored to the settings button, and its completion callback does
            // nothing.
            playerManager.showEduBubble(ShareMode.HD_CAPPING, activity, settingsButton) { }
        }
    }
}
