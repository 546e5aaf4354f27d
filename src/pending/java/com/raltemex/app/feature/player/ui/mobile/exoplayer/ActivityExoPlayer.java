/*
 * Runs full-screen video playback of one catalogue asset on the ExoPlayer 1 demo player, from
 * loading the saved resume state to building, driving and releasing the player. Control moves
 * through a chain of callbacks: onResume or a metadata change loads the playback state,
 * AssetListener picks the initial video, PlaybackFragment loads its playback URL and licence data,
 * SubtitlesListener gets the subtitle list, and only then does startPlayback create the player.
 * The player field is shared by every listener and is null between releasePlayer and the next
 * preparePlayer, so the callbacks that touch it check for null first. A player error rebuilds the
 * player through the DRM fallback, retries, or ends the activity through handleError.
 */
package com.raltemex.app.feature.player.ui.mobile.exoplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.common.util.Preconditions;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.demo.player.HlsRendererBuilder;
import com.google.android.exoplayer.drm.KeysExpiredException;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.raltemex.app.R;
import com.raltemex.app.data.DataRepository;
import com.raltemex.app.data.model.catalogue.Video;
import com.raltemex.app.data.model.playback.PlaybackUrl;
import com.raltemex.app.data.model.playback.PlaybackVerify;
import com.raltemex.app.feature.analytics.player.model.PlayerStatus;
import com.raltemex.app.feature.apprating.AppRatingTracker;
import com.raltemex.app.feature.drm.widevine.modular.WidevineDrmCallback;
import com.raltemex.app.feature.error.ErrorHandler;
import com.raltemex.app.feature.player.lib.PlaybackSession;
import com.raltemex.app.feature.player.lib.audio.model.AudioOption;
import com.raltemex.app.feature.player.lib.audio.provider.AudioTrackProvider;
import com.raltemex.app.feature.player.lib.metadata.AssetData;
import com.raltemex.app.feature.player.lib.metadata.Metadata;
import com.raltemex.app.feature.player.lib.metadata.PlayerType;
import com.raltemex.app.feature.player.lib.playbackstate.api.model.PlaybackPosition;
import com.raltemex.app.feature.player.lib.playbackstate.api.model.PlaybackState;
import com.raltemex.app.feature.player.lib.playbackstate.api.model.PlaybackStateRequest;
import com.raltemex.app.feature.player.lib.playbackstate.api.model.PlaybackStateUpdate;
import com.raltemex.app.feature.player.lib.playbackstate.manager.PlaybackStateLoader;
import com.raltemex.app.feature.player.lib.playbackstate.manager.PlaybackStateManager;
import com.raltemex.app.feature.player.lib.subtitles.entity.track.Subtitle;
import com.raltemex.app.feature.player.lib.subtitles.loader.SubtitleLoadTask;
import com.raltemex.app.feature.player.lib.subtitles.loader.SubtitleLoader;
import com.raltemex.app.feature.player.lib.subtitles.selection.SubtitleSelector;
import com.raltemex.app.feature.player.ui.common.ErrorReport;
import com.raltemex.app.feature.player.ui.common.ErrorReporter;
import com.raltemex.app.feature.player.ui.common.PlaybackFragment;
import com.raltemex.app.feature.player.ui.common.PlaybackListenerRegistry;
import com.raltemex.app.feature.player.ui.common.PlaybackLoader;
import com.raltemex.app.feature.player.ui.common.PlaybackRequest;
import com.raltemex.app.feature.player.ui.common.ProgressBarController;
import com.raltemex.app.feature.player.ui.mobile.BasePlayerActivity;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.CaptionListenerAdapter;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.Id3MetadataListenerAdapter;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.InfoListenerAdapter;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.InternalErrorListenerAdapter;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.PlayerListenerAdapter;
import com.raltemex.app.feature.player.ui.mobile.exoplayer.listeners.SurfaceCallbackAdapter;
import com.raltemex.app.feature.player2.PlayerActivity;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;
import com.raltemex.app.util.AppLauncher;
import com.raltemex.app.util.dialog.SelectionDialog;
import com.raltemex.lib.error.ErrorCodeResolver;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.player.exoplayer.renderer.dash.DashRendererBuilderFactory;
import com.raltemex.lib.player.exoplayer.renderer.util.CustomBandwidthMeter;
import com.raltemex.lib.player.ui.mediacontroller.MediaControls;
import com.raltemex.lib.player.ui.widget.VideoSurfaceView;
import com.raltemex.lib.singleplayer.core.device.info.DeviceInfo;
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException;
import com.raltemex.lib.utils.DrmFallbackHelper;
import com.raltemex.lib.utils.ExceptionUtils;
import com.raltemex.lib.utils.TextUtils;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;
import com.raltemex.lib.utils.network.Uri;
import com.raltemex.lib.utils.root.Rootie;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Full Screen player activity
 */
public class ActivityExoPlayer extends BasePlayerActivity {

    public static final String TAG = "ActivityExoPlayer";
    private static final Logger LOG = new Logger(TAG);

    /**
     * These fields are injected in onCreate by getComponent().inject(this), so none of them can be
     * used before that call or after onCreate returned early for null metadata.
     */
    @Inject public SubtitleLoader subtitleLoader;
    @Inject public SubtitleSelector subtitleSelector;
    @Inject public AudioTrackProvider audioTrackProvider;
    @Inject public PlaybackStateManager playbackTracker;
    @Inject public PlaybackSession playerSession;
    @Inject public Rootie rootDetector;
    @Inject public LeanbackDetectorFactory leanbackDetectorFactory;
    @Inject public ErrorReporter errorReporter;
    @Inject public ErrorHandler errorMapper;
    @Inject public ErrorCodeResolver errorMessageResolver;
    @Inject public AppRatingTracker appRatingPrompter;
    @Inject public PlaybackListenerRegistry streamingFactory;
    @Inject public OkHttpClient httpClient;
    @Inject public DataRepository dataRepository;
    @Inject public DrmFallbackHelper drmFallback;
    @Inject public ExceptionUtils exceptionUtils;

    /**
     * Each listener is created once per activity, so every player that preparePlayer builds
     * registers the same instances.
     */
    private final SubtitleLoadTask.Callback subtitlesListener = new SubtitlesListener();
    private final PlaybackStateLoader.Callback assetListener = new AssetListener();
    private final PlaybackFragment.Listener controlsListener = new PlaybackControlsListener();
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback();
    private final DemoPlayer.Listener playerListener = new PlayerStateListener();
    private final DemoPlayer.CaptionListener captionListener = new CaptionListener();
    private final DemoPlayer.Id3MetadataListener id3Listener = new Id3MetadataListenerAdapter();
    private final DemoPlayer.InternalErrorListener internalErrorListener = new PlayerErrorListener();
    private final DemoPlayer.InfoListener infoListener = new InfoListenerAdapter();
    private final AudioCapabilitiesReceiver.Listener audioCapabilitiesListener = new AudioCapabilitiesListener();

    private AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    private PlaybackFragment controlFragment;

    private VideoSurfaceView videoSurface;
    private ImageButton playPauseButton;

    /**
     * Null until preparePlayer builds it and null again after releasePlayer; callbacks that may
     * arrive in between check it first.
     */
    private DemoPlayer player;
    /**
     * True while the current or next player still needs prepare(); releasePlayer and unhandled
     * player errors set it, and preparePlayer clears it right after preparing.
     */
    private boolean needsPrepare;
    private SubtitleLayout subtitleLayout;

    private ProgressBarController progressBarController;

    /**
     * Resume state from the last successful PlaybackStateLoader result; it supplies the preferred
     * language, position, continuous-play and VOD flags and the preselected subtitle language. It
     * is null until the first load succeeds and keeps its old value when a later load fails.
     */
    private PlaybackState pendingPlayback;

    /**
     * @return Intent for new instance of the activity with provided Metadata
     */
    @NonNull
    public static Intent createIntent(@NonNull Context from,
                                      @NonNull Metadata metadata) {
        // The Metadata is wrapped with Parcels so it can travel as a Parcelable extra under this
        // key.
        Intent intent = new Intent(from, ActivityExoPlayer.class);
        intent.putExtra("com.raltemex.app.args.key.metadata", Parcels.wrap(metadata));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class leaves metadata null, injection, layout, the audio receiver and the
        // controls fragment are all skipped.
        if (metadata == null) {
            return;
        }

        getComponent().inject(this);
        setContentView(R.layout.activity_exo_player);
        initViews();

        // The receiver is registered here and unregistered in onDestroy; its listener rebuilds the
        // player when the audio output capabilities change.
        audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(getApplicationContext(), audioCapabilitiesListener);
        audioCapabilitiesReceiver.register();

        FragmentManager fm = getSupportFragmentManager();
        // A PlaybackFragment already added under its tag, as after recreation, is reused rather
        // than added again; either way it gets this instance's listener.
        controlFragment = (PlaybackFragment) fm.findFragmentByTag(PlaybackFragment.TAG);
        if (controlFragment == null) {
            controlFragment = new PlaybackFragment();
            fm.beginTransaction().add(controlFragment, PlaybackFragment.TAG).commitAllowingStateLoss();
        }
        controlFragment.listener = controlsListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loader callbacks are attached only while resumed and detached again in onPause.
        subtitleLoader.setCallback(subtitlesListener);
        playbackTracker.setCallback(assetListener);

        // A non-null result lists the root indicators found; playback is refused and the activity
        // ends through handleError.
        String rootedPaths = rootDetector.isRooted();
        if (rootedPaths != null) {
            handleError(new DeviceRootedException(rootedPaths));
            return;
        }

        // Once the playback data has been loaded the player can start or return to the foreground
        // directly; otherwise the whole load chain starts again from the saved playback state.
        if (playbackReady) {
            startPlayback();
        } else {
            reportAssetLoaded();
            resumePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved before the callbacks are detached and the player is backgrounded, so
        // the stored position matches what was on screen.
        reportPlaybackProgress();
        playbackTracker.clearCallback();
        subtitleLoader.clearCallback();
        if (player != null) {
            player.setBackgrounded(true);
        }
    }


    @Override
    public void onStart() {
        // The video surface is shown here and hidden again in onStop.
        super.onStart();
        videoSurface.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        videoSurface.setVisibility(View.GONE);
        stopPlayback(false);
    }

    @Override
    public void onDestroy() {
        // Detaches the fragment listener from this activity, stops audio capability updates and
        // releases the player without reset.
        super.onDestroy();
        controlFragment.listener = null;
        audioCapabilitiesReceiver.unregister();
        releasePlayer(false);
    }

    private void startPlayback() {
        // While the streaming check dialog is needed, nothing is prepared until the user answers
        // it.
        if (needsStreamingCheck()) {
            // When streaming accepted, we go on with playback and when refused, we finish
            // the activity
            showStreamingCheckDialog(this::onStreamingAccepted, this::onStreamingRejected);
        } else {
            if (player == null) {
                // The pending playWhenReady flag is consumed by the first player built here; later
                // builds on this path get false unless the flag is set again. An existing player
                // is only brought back to the foreground.
                preparePlayer(playWhenReady);
                playWhenReady = false;
            } else {
                player.setBackgrounded(false);
            }
        }
    }

    private void onStreamingAccepted(DialogInterface dialog, int which) {
        // Turning the check off first makes the repeated startPlayback call skip the dialog and go
        // on to prepare the player.
        metadata.playbackSettings().setStreamingCheckEnabled(false);
        startPlayback();
    }

    private void onStreamingRejected(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public final void onStreamingSuspended(int reason) {
        // Acts only on a player that is playing at that moment: it pauses, shows the controls and
        // explains the reason in a Snackbar.
        if (player == null) {
            return;
        }
        MediaControls controls = player.getMediaControls();
        if (controls == null) {
            return;
        }

        if (controls.isPlaying()) {
            controls.pause();
            controlsContainer.show();

            View rootView = findViewById(R.id.activity_exo_player_root);
            if (rootView != null) {
                int reasonText;
                // A reason of 0 selects the offline message; any other value selects the mobile
                // data message.
                if (reason == 0) {
                    reasonText = R.string.activity_player_streaming_suspended_offline;
                } else {
                    reasonText = R.string.activity_player_streaming_suspended_mobile;
                }
                Snackbar.make(rootView, reasonText, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private void initVideoSurface() {
        // A layout without the surface view leaves videoSurface null and registers no surface
        // callback.
        videoSurface = (VideoSurfaceView) findViewById(R.id.activity_exo_player_video_surface);
        if (videoSurface == null) {
            return;
        }
        SurfaceHolder holder = videoSurface.getHolder();
        if (holder != null) {
            holder.addCallback(surfaceCallback);
        }
    }

    /**
     * Wires the shared controls: the subtitle and audio buttons open the selection dialogs, and
     * the rewind and forward buttons are handed to the controls.
     */
    @Override
    public final void initViews() {
        super.initViews();
        initVideoSurface();

        progressBarController = new ProgressBarController((ProgressBar) findViewById(R.id.activity_exo_player_progressbar));
        playPauseButton = (ImageButton) findViewById(R.id.btnPausePlay);

        subtitleLayout = (SubtitleLayout) findViewById(R.id.txtSubtitles);

        controls.setOnSubtitlesClickListener(this::showSubtitlesDialog);
        controls.setOnAudiosClickListener(this::showAudioDialog);

        final LeanbackDetector leanbackDetector = leanbackDetectorFactory.userDetector();
        ImageButton btnRewind = (ImageButton) findViewById(R.id.btnRewind);
        ImageButton btnFFWD = (ImageButton) findViewById(R.id.btnForward);
        controls.setRewindButton(btnRewind);
        controls.setForwardButton(btnFFWD);
        // Hide backArrow for TV devices
        controls.setBackArrowEnabled(!leanbackDetector.isLeanback());
        // Hide progressBarThumb for Leanback Users
        controls.setProgressBarThumbEnabled(!leanbackDetector.isLeanback());

        controls.setSeekType(1);

        // The controls stay disabled until the player first reports STATE_READY to
        // PlayerStateListener.
        controls.setControlsEnabled(false);
        updateControls();
    }

    private void showAudioDialog(View v) {
        // No cancel listener is passed, so dismissing the dialog keeps the current audio.
        showSelectionDialog(this::onAudioSelected, null);
    }

    /**
     * Switching audio rebuilds playback: progress is saved with the old track, the player is
     * released with reset, and the state is reloaded with forceResume and the new language, which
     * leads back through AssetListener to loading the matching video.
     */
    private void onAudioSelected(AudioOption audioOption) {
        final Video video = audioOption.video;
        reportVideoLoaded(video);
        getAnalyticsListener().onPlaybackAudioSwitched(getPlaybackPositionMs(), getTotalDurationMs(), video.getLanguage());
        reportPlaybackProgress();
        releasePlayer(true);
        resetPlaybackState();
        final PlaybackStateRequest.Builder builder = PlaybackStateRequest.builder();
        builder.forceResume = true;
        builder.assetId = metadata.assetData().getAssetId();
        builder.tvSeriesId = metadata.assetData().getTvSeriesId();
        builder.audioLanguage = video.getLanguage();
        loadPlaybackState(builder.build());
    }

    private void updatePlayPauseButton(boolean show) {
        // The button is visible only when allowed and the controls are showing; when not allowed
        // the controls also lose their reference to it, so they cannot show it.
        playPauseButton.setVisibility(show && controls.isShowing() ? View.VISIBLE : View.INVISIBLE);
        controls.setPlayPauseButton(show ? playPauseButton : null);
    }

    public final void handleError(Throwable error) {
        // Hides the video and spinner and passes the error to the error mapper; the activity
        // finishes only when the mapped observable completes, while its items and errors are
        // ignored.
        videoSurface.setVisibility(View.GONE);
        hideProgressBar();
        Observable errorResult = errorMapper.handle(error);
        Observable.a(new rx.Subscriber() {

            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // no-op
            }

            @Override
            public void onNext(Object o) {
                // no-op
            }
        }, errorResult);
    }

    @Override
    public final long getCurrentPosition() {
        // Without a player the last known resume position is reported instead.
        return player != null ? (int) player.getCurrentPosition() : savedPositionMs;
    }

    @Override
    public final long getDuration() {
        return player != null ? player.getDuration() : durationMs;
    }

    @Override
    public final String getPlaybackStateName() {
        // Buffering takes precedence over playing; a player that plays while backgrounded, like
        // the no-player case, counts as paused.
        if (player != null) {
            if (player.getPlaybackState() == ExoPlayer.STATE_BUFFERING) {
                return PlayerStatus.BUFFERING.name();
            } else if (player.getPlayerControl().isPlaying() && !player.getBackgrounded()) {
                return PlayerStatus.PLAYING.name();
            }
        }
        return PlayerStatus.PAUSED.name();
    }

    @Override
    public final void onMetadataLoaded(Metadata withMetadata) {
        final AssetData assetData = withMetadata.assetData();
        // Live assets are handed over to PlayerActivity by asset and video id, and this activity
        // ends.
        if (assetData != null && "live".equals(assetData.getVideoUsage())) {
            startActivity(PlayerActivity.createIntent(
                    this, assetData.getAssetId(), assetData.getVideoId()));
            finish();
            return;
        }

        appRatingPrompter.registerEvent();

        // The current audio and subtitle choices are read before the release and resets below, so
        // the next asset is requested in the same languages; a missing or disabled subtitle is
        // sent as off.
        AudioOption currentAudio = audioTrackProvider.current;
        Subtitle currentSubtitle = subtitleSelector.selected;

        final PlaybackStateRequest.Builder builder = PlaybackStateRequest.builder();
        builder.assetId = withMetadata.assetData().getAssetId();
        builder.tvSeriesId = withMetadata.assetData().getTvSeriesId();
        builder.audioLanguage = currentAudio == null ? null : currentAudio.language;
        builder.subtitlesLanguage = currentSubtitle != null && !currentSubtitle.disabled
                ? currentSubtitle.language
                : "off";

        final PlaybackStateRequest request = builder.build();
        if (isFinishing()) {
            return;
        }
        // The order matters: release the player, reset session and state, then store the new
        // metadata before reportAssetLoaded reads it. Start-from-beginning makes loadVideo ignore
        // any saved position for the new asset.
        releasePlayer(false);
        playerSession.reset();
        resetPlaybackState();
        withMetadata.playbackSettings().setStartFromBeginning(true);
        metadata = withMetadata;
        reportAssetLoaded();
        loadPlaybackState(request);
    }

    private void showProgressBar() {
        ProgressBarController controller = progressBarController;
        SMLog.v(false, "[%s]::[showProgressBar]", new Object[]{ProgressBarController.TAG});
        // Records the requested visibility first, then shows the bar only if it is not shown yet
        // and the controller allows the change.
        controller.requestedVisibility = 0;
        if (!controller.isShown() && controller.canChangeVisibility(0)) {
            controller.show();
        }
        // The play/pause button is hidden while loading and restored by hideProgressBar.
        updatePlayPauseButton(false);
    }

    private void hideProgressBar() {
        progressBarController.hide();
        updatePlayPauseButton(true);
    }

    /**
     * Chooses the renderer builder from the media encoding: both HLS encodings get an
     * HlsRendererBuilder with a bandwidth meter, and the three MPD encodings get a streaming DASH
     * builder whose Widevine callback carries the licence request stored by onPlaybackLoaded.
     * Download playback and any other encoding leave the builder null and end in an
     * IllegalStateException, for example Unsupported type: mp4.
     */
    private DemoPlayer.RendererBuilder createRendererBuilder() {
        final PlaybackDependencies dependencies =
                new PlaybackDependencies(
                        streamingFactory,
                        httpClient,
                        dataRepository,
                        drmFallback);
        Metadata metadata = this.metadata;
        List<Subtitle> subtitles = subtitleSelector.getAll();
        // Subtitle URIs are collected in selector order, and only the DASH builder receives them.
        List<Uri> subtitleUris = new ArrayList<>(subtitles.size());
        for (Subtitle subtitle : subtitles) {
            subtitleUris.add(subtitle.uri);
        }
        DemoPlayer.RendererBuilder builder;
        if (!metadata.playbackSettings().isDownloadPlayback()) {
            String userAgent = new UserAgentProvider(this).get();
            String encoding = metadata.mediaInfo().getEncoding();
            if ("hls_clear".equals(encoding) || "hls_fairplay".equals(encoding)) {
                CustomBandwidthMeter meter = new CustomBandwidthMeter();
                meter.setBitrateSettings(this);
                builder = new HlsRendererBuilder(this, userAgent,
                        dependencies.registry.buildPlaybackUrl(metadata.mediaInfo().getUri()), meter,
                        dependencies.httpClient);
            } else if ("mpd_widevine_modular".equals(encoding) || "mpd_playready".equals(encoding)
                    || "mpd_clear".equals(encoding)) {
                String url = dependencies.registry.buildPlaybackUrl(metadata.mediaInfo().getUri());
                WidevineDrmCallback drmCallback = new WidevineDrmCallback(dependencies.dataRepository,
                        metadata.mediaInfo().getLicenseRequest());
                builder = new DashRendererBuilderFactory(this, dependencies.httpClient, userAgent, this,
                        dependencies.drmFallbackHelper)
                        .createStreamingDashRendererBuilder(url, subtitleUris, drmCallback);
            } else {
                builder = null;
            }
        } else {
            builder = null;
        }
        if (builder == null) {
            String encoding = this.metadata.mediaInfo().getEncoding();
            throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(encoding)));
        }
        return builder;
    }

    /**
     * Builds the player only when none exists, registers every listener on it and seeks to
     * savedPositionMs before prepare, so playback begins at the resume point. For an existing
     * player it only refreshes the start-event flag, surface, playWhenReady and subtitle
     * selection.
     */
    private void preparePlayer(boolean playWhenReady) {
        LOG.e(metadata != null ? metadata.toString() : "metadata is null");
        if (player == null) {
            player = new DemoPlayer(createRendererBuilder());
            player.setEventListener(getAnalyticsListener());
            player.addListener(playerListener);
            player.setCaptionListener(captionListener);
            player.setMetadataListener(id3Listener);
            player.setInfoListener(infoListener);
            player.setInternalErrorListener(internalErrorListener);
            needsPrepare = true;

            player.seekTo(savedPositionMs);
            updateControlsPlayer(player.getMediaControls());
            controls.hide();
        }

        player.setStartEventAlreadySent(playerSession.startEventSent);

        // needsPrepare makes prepare run once per player instance, even if preparePlayer is called
        // again on it.
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }
        player.setSurface(videoSurface.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
        controls.updatePausePlay();

        // The subtitle language from the loaded state is preselected, and the selector's resulting
        // language and id are then stored in metadata.
        final String preselected = pendingPlayback == null ? null : pendingPlayback.subtitlesLanguage;
        subtitleSelector.apply(player, preselected);
        metadata.setCurrentSubtitles(subtitleSelector.getCurrentLanguage());
        metadata.setCurrentSubtitlesId(subtitleSelector.getCurrentId());
    }

    /**
     * reset is passed on to the player's release; needsPrepare is set even when there was no
     * player, so the next preparePlayer always prepares.
     */
    final void releasePlayer(boolean reset) {
        if (player != null) {
            player.release(reset);
            player = null;
        }
        needsPrepare = true;
    }

    private void reportPlaybackProgress() {
        // Missing metadata and trailers save no progress.
        if (metadata == null || "trailer".equals(metadata.assetData().getVideoUsage())) {
            return;
        }
        final long duration = getTotalDurationMs();
        final long position = getPlaybackPositionMs();
        // Milliseconds become whole seconds through integer division, for example 61500 ms becomes
        // 61.
        final PlaybackPosition progress =
                PlaybackPosition.of(position / 1000, duration / 1000);
        final AudioOption currentAudio = audioTrackProvider.current;
        final Subtitle currentSubtitle = subtitleSelector.selected;

        // Doubles keep the fraction: 96000 of 100000 ms gives 0.96, which is past 0.95 and counts
        // as an app rating event.
        if ((double) position / (double) duration > 0.95f) {
            appRatingPrompter.registerEvent();
        }

        // The video id comes from the current audio option and the subtitle id from the selected
        // subtitle; each is null when absent, and the subtitle id is also null when it is
        // disabled.
        String videoId = currentAudio == null ? null : currentAudio.video.getId();
        String subLang = currentSubtitle != null && !currentSubtitle.disabled
                ? currentSubtitle.id
                : null;
        final PlaybackStateUpdate.Builder builder = PlaybackStateUpdate.builder();
        builder.assetId = metadata.assetData().getAssetId();
        builder.position = progress;
        builder.videoId = videoId;
        builder.subtitles = subLang;

        final PlaybackStateUpdate stateRequest = builder.build();
        playbackTracker.save(stateRequest);
    }

    /**
     * The progress bar stays up while the state loads; the result arrives at AssetListener.
     */
    private void loadPlaybackState(PlaybackStateRequest request) {
        showProgressBar();
        playbackTracker.load(request);
    }

    /**
     * Used for the first load and after a DRM fallback rebuild; the preferred language comes from
     * the deep link setting and forceResume from playback settings.
     */
    private void resumePlayback() {
        final PlaybackStateRequest.Builder builder = PlaybackStateRequest.builder();
        AssetData assetData = metadata.assetData();
        builder.assetId = assetData.getAssetId();
        builder.tvSeriesId = assetData.getTvSeriesId();
        builder.audioLanguage = metadata.playbackSettings().getDeepLinkPreferredLanguage();
        builder.forceResume = metadata.playbackSettings().isForceResume();
        final PlaybackStateRequest request = builder.build();
        loadPlaybackState(request);
    }

    /**
     * Records the chosen video in metadata and asks PlaybackFragment to load its playback data;
     * the answer arrives at onPlaybackLoaded or onCancelled.
     */
    private void loadVideo(Video video) {
        clearPlayerState();
        updateControls();
        metadata.assetData().setVideoId(video.getId());
        metadata.assetData().setVideo(video);

        // Continuous play and force-VOD are both false when no state was loaded.
        final boolean continuosPlay = pendingPlayback != null && pendingPlayback.continuousPlay;
        final boolean forceVod = pendingPlayback != null && pendingPlayback.forceVod;
        PlaybackPosition position = null;
        // The saved position is used only when start-from-beginning is off and a state was loaded;
        // otherwise the position stays null.
        if (!metadata.playbackSettings().isStartFromBeginning() && pendingPlayback != null) {
            position = pendingPlayback.position;
        }

        PlaybackRequest.Builder builder = new PlaybackRequest.Builder();
        builder.assetId = metadata.assetData().getAssetId();
        builder.video = metadata.assetData().getVideo();
        // skipStreamingCheck is the inverse of the streaming check setting, so a check the user
        // already accepted is not asked again.
        builder.skipStreamingCheck = !metadata.playbackSettings().isStreamingCheckEnabled();
        builder.continuousPlay = continuosPlay;
        builder.forceVod = forceVod;
        builder.position = position;
        builder.downloadPlayback = metadata.playbackSettings().isDownloadPlayback();
        builder.requiresAuthentication = metadata.assetData().requiresAuthenticationToPlay();
        controlFragment.loadPlayback(builder.build());
    }

    protected final void loadInitialVideo() {
        // Tries in order: the video matching the loaded state's language, the predefined video id,
        // a selection dialog when several audios exist (cancelling it finishes), then the
        // predefined video by type.
        Video video1 = metadata.getVideoByLanguage(pendingPlayback);
        if (video1 != null) {
            playVideo(video1);
            return;
        } else {
            Video videoById = metadata.getPredefinedVideoById();
            if (videoById != null) {
                playVideo(videoById);
                return;
            } else if (metadata.hasMultipleAudios()) {
                showSelectionDialog(this::onAssetSelected, this::finish);
                return;
            } else {
                Video video = metadata.getPredefinedVideoByType();
                if (video != null) {
                    playVideo(video);
                    return;
                }
            }
        }
        // if we did not start any movie yet, no luck - finish the activity
        finish();
    }

    private void onAssetSelected(AudioOption audioOption) {
        // An option without a video is ignored and nothing is loaded.
        Video video = audioOption.video;
        if (video != null) {
            playVideo(video);
        }
    }

    private void playVideo(@NonNull Video video) {
        reportVideoLoaded(video);
        loadVideo(video);
    }

    private List<AudioOption> getAudioOptions() {
        // Downloaded playback offers no audio options, so a dialog opened then lists nothing.
        if (metadata.playbackSettings().isDownloadPlayback()) {
            return new ArrayList<>();
        }
        final String videoUsage = metadata.assetData().getVideoUsage();
        return audioTrackProvider.getOptions(videoUsage);
    }

    private void reportAssetLoaded() {
        // Download playback skips audio provider updates, here and in reportVideoLoaded.
        if (metadata.playbackSettings().isDownloadPlayback()) {
            return;
        }
        audioTrackProvider.setAsset(metadata.assetData().getAsset());
    }

    private void reportVideoLoaded(Video video) {
        if (metadata.playbackSettings().isDownloadPlayback()) {
            return;
        }
        audioTrackProvider.setVideo(video);
    }

    private void showSelectionDialog(
            SelectionDialog.OnItemSelectedListener<AudioOption> listener,
            SelectionDialog.OnCancelListener cancelListener) {
        // Labels come from AudioOption.getLabel, and the provider's current option is shown as
        // selected.
        SelectionDialog<AudioOption> dialog = new SelectionDialog<AudioOption>(this)
                .setLabelProvider(AudioOption::getLabel);
        dialog.items = getAudioOptions();
        dialog.selectedItem = audioTrackProvider.current;
        dialog.title = getString(R.string.dialog_audio_language_title);
        dialog.itemSelectedListener = listener;
        // cancelListener may be null, as it is when called from showAudioDialog.
        dialog.cancelListener = cancelListener;
        dialog.build().show();
    }

    private void onSubtitleSelected(Subtitle subtitle) {
        // Without a player the choice is neither applied nor sent to analytics, but the subtitle
        // state is still updated with its language.
        if (player != null) {
            subtitleSelector.select(player, subtitle);
            getAnalyticsListener().onPlaybackSubtitlesSet(
                    getPlaybackPositionMs(),
                    getTotalDurationMs(),
                    subtitle.id,
                    subtitle.language);
        }
        updateSubtitleState(subtitle.language);
    }

    private void showSubtitlesDialog(View v) {
        // Only the selector's selectable subtitles are listed, with the current one preselected;
        // there is no cancel listener.
        SelectionDialog<Subtitle> dialog = new SelectionDialog<>(this);
        dialog.title = getString(R.string.player_subtitles_dialog_title);
        SelectionDialog<Subtitle> subtitlesDialog = dialog.setLabelProvider(Subtitle::getLabel);
        subtitlesDialog.items = subtitleSelector.getSelectable();
        subtitlesDialog.selectedItem = subtitleSelector.selected;
        subtitlesDialog.itemSelectedListener = this::onSubtitleSelected;
        subtitlesDialog.build().show();
    }

    @Override
    public final int getContinuousPlaybackViewId() {
        return R.id.activity_exo_player_continuous_playback_view;
    }

    @Override
    public final int getMediaControllerContainerId() {
        return R.id.activity_exo_player_media_controller_container;
    }

    @Override
    public final int getMediaPlayerViewContainerId() {
        return R.id.activity_exo_player_mediaplayerview_container;
    }

    @Override
    public final int getRootViewId() {
        return R.id.activity_exo_player_root;
    }

    /**
     * Receives the results of PlaybackFragment's playback load; restart, settings and load results
     * are ignored once the activity is finishing.
     */
    private class PlaybackControlsListener implements PlaybackFragment.Listener {

        @Override
        public void onRestartApp() {
            if (ActivityExoPlayer.this.isFinishing()) {
                return;
            }
            AppLauncher.launch(getApplicationContext());
            ActivityExoPlayer.this.finish();
        }

        @Override
        public void onOpenSettings() {
            if (ActivityExoPlayer.this.isFinishing()) {
                return;
            }

            SettingsActivity.start(ActivityExoPlayer.this);
        }

        @Override
        public void onPlaybackLoaded(PlaybackLoader.Result data) {
            if (ActivityExoPlayer.this.isFinishing()) {
                return;
            }

            // The stop position is in seconds and becomes savedPositionMs, for example 90 becomes
            // 90000; playbackReady makes later onResume calls start playback directly.
            final long stopPos = data.stopPosition;
            final PlaybackUrl url = data.playbackUrl;
            final PlaybackVerify verify = data.playbackVerify;
            playbackReady = true;
            savedPositionMs = stopPos * 1000;
            metadata.setPlayerName(PlayerType.EXO1.playerName);

            // The URL and licence request are replaced only when present, so earlier values
            // survive a result that lacks them.
            if (url != null) {
                metadata.setPlaybackUrl(url);
            }
            if (verify != null) {
                metadata.mediaInfo().setLicenseRequest(verify.getLicenseRequest());
            }

            // Session id: renewed when the session asks for it, created or reused from the session
            // when metadata has none, and otherwise the metadata id is copied into the session.
            if (playerSession.isSessionRenewalNeeded()) {
                metadata.playbackSettings().setSessionId(playerSession.renewSessionId());
            } else if (TextUtils.isEmpty(metadata.playbackSettings().getSessionId())) {
                metadata.playbackSettings().setSessionId(playerSession.getOrCreateSessionId());
            } else {
                playerSession.sessionId = metadata.playbackSettings().getSessionId();
            }

            // Audio selection is not offered for downloaded playback.
            final boolean isDownload = metadata.playbackSettings().isDownloadPlayback();
            final boolean hasMultipleAudio = isDownload
                    ? false
                    : audioTrackProvider.getOptions(metadata.assetData().getVideoUsage()).size() > 1;
            controls.setAudiosButtonEnabled(!isDownload && hasMultipleAudio);
            // Downloaded playback loads subtitles for a bare Video carrying only the id; the
            // subtitle result then triggers startPlayback.
            final Video initialVideo = metadata.playbackSettings().isDownloadPlayback()
                    ? new Video().setId(metadata.assetData().getVideoId())
                    : metadata.assetData().getVideo();
            subtitleLoader.load(initialVideo);
        }

        @Override
        public void onCancelled() {
            ActivityExoPlayer.this.finish();
        }
    }

    /**
     * Passes the loaded resume state on to video selection; a failed load still goes on to select
     * a video.
     */
    private class AssetListener implements PlaybackStateLoader.Callback {

        @Override
        public void onPlaybackStateLoaded(@NonNull PlaybackState assetState) {
            // The state is kept for loadInitialVideo, loadVideo and preparePlayer.
            pendingPlayback = assetState;
            loadInitialVideo();
        }

        @Override
        public void onError(@NonNull Throwable error) {
            // pendingPlayback is left unchanged, so selection uses the previous state or null.
            loadInitialVideo();
        }
    }

    private class SubtitlesListener implements SubtitleLoadTask.Callback {

        @Override
        public void onSubtitlesLoaded(@NonNull List<Subtitle> subtitles) {
            SubtitleSelector selector = subtitleSelector;
            Preconditions.checkNotNull(subtitles, "subtitles == null");
            // Each subtitle maps to its list index in list order; if two entries are equal, the
            // key keeps its first position but takes the later index.
            Map<Subtitle, Integer> indexes = new LinkedHashMap<>(subtitles.size());
            for (int i = 0; i < subtitles.size(); i++) {
                indexes.put(subtitles.get(i), i);
            }
            selector.setSubtitles(indexes);

            // Subtitles picker is only available with more than one option.
            List<Subtitle> selectable = subtitleSelector.getSelectable();
            boolean isSubControlsEnabled = !selectable.isEmpty() && selectable.size() > 1;
            controls.setSubtitlesButtonEnabled(isSubControlsEnabled);
            // Playback starts once the subtitle load finishes. The onError path below also
            // starts it, without subtitles.
            startPlayback();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            controls.setSubtitlesButtonEnabled(false); // Subtitles loader failed
            startPlayback();
        }
    }

    private class SurfaceCallback extends SurfaceCallbackAdapter {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The player is pointed at the holder's surface again whenever its format or size
            // changes.
            super.surfaceChanged(holder, format, width, height);
            if (player != null) {
                player.setSurface(holder.getSurface());
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            super.surfaceDestroyed(holder);
            if (player != null) {
                // The player's surface is cleared before the holder's surface is destroyed.
                player.blockingClearSurface();
            }
        }
    }

    private class PlayerStateListener extends PlayerListenerAdapter {

        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            super.onStateChanged(playWhenReady, playbackState);
            // STATE_READY enables the controls and falls through to STATE_IDLE, so both hide the
            // progress bar.
            switch (playbackState) {
                case ExoPlayer.STATE_READY:
                    controls.setControlsEnabled(true);
                case ExoPlayer.STATE_IDLE:
                    hideProgressBar();
                    break;
                case ExoPlayer.STATE_PREPARING:
                case ExoPlayer.STATE_BUFFERING:
                    showProgressBar();
                    break;
                case ExoPlayer.STATE_ENDED:
                    onPlaybackEnded();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Exception e) {
            super.onError(e);
            // Unsupported DRM: the fallback helper records the error, and unless it now forces the
            // classic path, the player is rebuilt from the saved state. When forced classic, the
            // error goes on to the handling below.
            if (e instanceof UnsupportedDrmException) {
                drmFallback.handleDrmError();
                if (!drmFallback.isForceClassic()) {
                    releasePlayer(true);
                    resetPlaybackState();
                    resumePlayback();
                    return;
                }
            } else {
                // Expired keys and HTTP response code errors retry instead of ending playback.
                if (e instanceof KeysExpiredException) {
                    retryPlayback();
                    return;
                }
                if (e instanceof ExoPlaybackException
                        && e.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
                    retryPlayback();
                    return;
                }
            }

            // Any other error marks the player for preparing again, ends the activity through
            // handleError and is reported.
            needsPrepare = true;
            handleError(e);
            long usePosition = getCurrentPosition();
            // A position of 0, such as a failure before playback moved, is replaced with
            // savedPositionMs in the report.
            if (usePosition == 0) {
                usePosition = savedPositionMs;
            }

            final String msg = errorMessageResolver.getFor(e);
            final ErrorReport report = new ErrorReport(
                    metadata, ActivityExoPlayer.class, usePosition,
                    exceptionUtils.stackTrace(e), msg,
                    getDuration(),
                    PlayerType.EXO1.playerName,
                    DeviceInfo.describe());
            errorReporter.report(report);
        }

        @Override
        public void onVideoSizeChanged(
                int width,
                int height,
                int unappliedRotationDegrees,
                float pixelWidthHeightRatio) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            // Width is scaled by the pixel aspect ratio: 1440 by 1080 with a ratio of 4/3 gives
            // 1920/1080, about 1.78; a zero height gives 1.
            float videoWidthHeightRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            videoSurface.setVideoWidthHeightRatio(videoWidthHeightRatio);
        }
    }

    private class CaptionListener extends CaptionListenerAdapter {
        @Override
        public void onCues(List<Cue> cues) {
            super.onCues(cues);
            // Cues from the player are drawn on the subtitle layout.
            subtitleLayout.setCues(cues);
        }
    }

    private class PlayerErrorListener extends InternalErrorListenerAdapter {
        @Override
        public void onRendererInitializationError(Exception e) {
            super.onRendererInitializationError(e);
            // IllegalStateException and unsupported DRM trigger the DRM fallback; if it forces the
            // classic path the error is dropped without logging, otherwise playback is rebuilt
            // from the saved state. Other errors are only logged.
            if (e instanceof IllegalStateException || e instanceof UnsupportedDrmException) {
                drmFallback.handleDrmError();
                if (drmFallback.isForceClassic()) {
                    return;
                }
                releasePlayer(true);
                resetPlaybackState();
                resumePlayback();
                return;
            }
            LOG.e(metadata != null ? metadata.toString() : "metadata is null");
            LOG.e("Renderer initialization error", e);
        }

        @Override
        public void onDrmSessionManagerError(Exception e) {
            super.onDrmSessionManagerError(e);
            // Only IllegalStateException triggers the fallback here; other session manager errors
            // are only logged with the metadata.
            if (e instanceof IllegalStateException) {
                drmFallback.handleDrmError();
                if (drmFallback.isForceClassic()) {
                    return;
                }
                releasePlayer(true);
                resetPlaybackState();
                resumePlayback();
                return;
            }
            LOG.e("DRM session manager error" + (metadata != null ? metadata.toString() : "metadata is null"), e);
        }
    }

    private class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {

        @Override
        public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
            // Rebuilds the player for the new audio output while keeping its playWhenReady and
            // backgrounded state; like any new player it seeks to savedPositionMs.
            if (player == null) {
                return;
            }
            boolean backgrounded = player.getBackgrounded();
            boolean playWhenReady = player.getPlayWhenReady();
            ActivityExoPlayer.this.releasePlayer(false);
            preparePlayer(playWhenReady);
            player.setBackgrounded(backgrounded);
        }
    }
}
