/*
 * Plays one title at a time with the platform MediaPlayer inside MediaPlayerView, using classic
 * Widevine licences for main videos and downloads. On first resume it loads audio tracks and asks
 * analyticsTracker for playback metadata. The answer, or its failure, reaches
 * playbackMetadataListener, which picks a VideoNetwork in selectAndPlayVideo and hands a
 * ControlsConfig to the headless ControlsFragment. That fragment's success callback stores the
 * resume position and session id, then checkMobileDataAndStart may warn about mobile data before a
 * licence is acquired or the trailer is started directly. startPlayerView sets the video path, and
 * onPrepared seeks, starts or pauses, starts buffering checks and schedules subtitle loading.
 * Playback state such as metadata, currentPosition, playbackInitialized and playWhenReady is
 * inherited and shared by all of these steps, and the audio and subtitle repositories hold the
 * current track choices.
 */
package com.raltemex.app.feature.player.ui.mobile.mediaplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.drm.DrmErrorEvent;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.raltemex.app.R;
import com.raltemex.app.data.model.playback.PlaybackUrlData;
import com.raltemex.app.feature.apprating.AppRatingManager;
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog;
import com.raltemex.app.feature.downloads.lib.expiration.ExpirationUtils;
import com.raltemex.app.feature.error.ErrorRecovery;
import com.raltemex.app.feature.log.factory.constants.PlaybackState;
import com.raltemex.app.feature.player.lib.SessionManager;
import com.raltemex.app.feature.player.lib.audio.entity.AudioTrackItem;
import com.raltemex.app.feature.player.lib.audio.repository.AudioRepository;
import com.raltemex.app.feature.player.lib.metadata.AssetData;
import com.raltemex.app.feature.player.lib.metadata.Metadata;
import com.raltemex.app.feature.player.lib.metadata.PlayerType;
import com.raltemex.app.feature.player.lib.playbackdata.domain.model.LanguageFilter;
import com.raltemex.app.feature.player.lib.playbackdata.domain.model.PlaybackMetadataRequest;
import com.raltemex.app.feature.player.lib.playbackdata.domain.model.PlaybackPosition;
import com.raltemex.app.feature.player.lib.playbackdata.presenter.AnalyticsTracker;
import com.raltemex.app.feature.player.lib.playbackdata.presenter.PlaybackMetadataContract;
import com.raltemex.app.feature.player.lib.subtitles.entity.model.SubtitleTrack;
import com.raltemex.app.feature.player.lib.subtitles.presenter.PlaybackTracker;
import com.raltemex.app.feature.player.lib.subtitles.presenter.SubtitlesContract;
import com.raltemex.app.feature.player.lib.subtitles.repository.SubtitlesRepository;
import com.raltemex.app.feature.player.ui.common.BufferingMonitor;
import com.raltemex.app.feature.player.ui.common.ControlsConfig;
import com.raltemex.app.feature.player.ui.common.ControlsFragment;
import com.raltemex.app.feature.player.ui.common.PlaybackErrorEvent;
import com.raltemex.app.feature.player.ui.common.PlaybackErrorReporter;
import com.raltemex.app.feature.player.ui.common.PlaybackInitializer;
import com.raltemex.app.feature.player.ui.mobile.BasePlayerActivity;
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity;
import com.raltemex.app.util.ContextUtils;
import com.raltemex.app.util.StringUtils;
import com.raltemex.app.util.dialog.SelectionDialogBuilder;
import com.raltemex.lib.download.drm.LicenseAcquisitionException;
import com.raltemex.lib.drm.classic.widevine.DrmLicenceAcquirer;
import com.raltemex.lib.drm.classic.widevine.DrmLicenseRequest;
import com.raltemex.lib.drm.classic.widevine.DrmRequestFactory;
import com.raltemex.lib.drm.classic.widevine.WidevineHelper;
import com.raltemex.lib.error.ErrorCodeMapper;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.player.mediaplayer.MediaPlayerView;
import com.raltemex.lib.player.ui.mediacontroller.MediaControls;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException;
import com.raltemex.lib.singleplayer.exceptions.MediaPlaybackException;
import com.raltemex.lib.singleplayer.reporting.context.ErrorContextProvider;
import com.raltemex.lib.utils.TextUtils;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;
import com.raltemex.lib.utils.root.Rootie;
import com.support.checks.NullChecks;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fields used here but not declared, such as metadata, currentPosition, playbackInitialized,
 * playWhenReady, playerControls and mediaController, are inherited from BasePlayerActivity. The
 * three view-id getters at the end of the class supply that base class with this layout's
 * containers.
 */
public class ActivityPlayer extends BasePlayerActivity {

    private static final Logger LOG = new Logger(ActivityPlayer.class);

    /**
     * Bound in initViews, so it is null until the layout is set; suspendPlayback, the position
     * getters and onSubtitleSelected guard against that.
     */
    private MediaPlayerView mediaPlayerView;
    private TextView subtitlesView;
    private ProgressBar progressBar;
    private ImageButton playPauseButton;

    private ControlsFragment controlsFragment;

    /**
     * A new helper is created for every startWidevinePlayback call, after suspendPlayback has
     * released the previous one.
     */
    private WidevineHelper widevineHelper;
    /**
     * Created anew in each onPrepared; while it is still null, getPlaybackState reports PAUSED.
     */
    private BufferingMonitor bufferingMonitor;

    /**
     * Injected fields are filled by inject in onCreate, which is skipped when metadata is null, so
     * they stay null in that case.
     */
    @Inject public DrmRequestFactory drmRequestFactory;
    @Inject public UserSessionStore userSessionStore;
    @Inject public AppRatingManager appRatingManager;
    @Inject public PlaybackErrorReporter playbackErrorReporter;
    @Inject public Rootie rootie;
    @Inject public LeanbackDetectorFactory leanbackDetectorFactory;
    @Inject public ErrorCodeMapper errorMapper;

    @Inject public AnalyticsTracker analyticsTracker;
    @Inject public PlaybackTracker playbackTracker;

    @Inject public AudioRepository audioRepository;
    @Inject public SubtitlesRepository subtitlesRepository;
    @Inject public StringUtils stringUtils;
    @Inject public SessionManager sessionManager;
    @Inject public ExpirationUtils expirationManager;
    @Inject public ErrorRecovery errorRecovery;

    /**
     * Last result from analyticsTracker. It stays null when the request failed or has not answered
     * yet, and readers then fall back to no resume position, no subtitle support and no preferred
     * subtitle language.
     */
    private LanguageFilter playbackMetadata;

    /**
     * Wraps the metadata with Parceler so it can travel as a Parcelable extra under the given key.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context, @NonNull Metadata metadata) {
        Intent intent = new Intent(context, ActivityPlayer.class);
        intent.putExtra("com.raltemex.app.args.key.metadata", Parcels.wrap(metadata));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without metadata the method stops here, before injection, layout or controls fragment
        // setup.
        if (metadata == null) {
            return;
        }

        getActivityComponent().inject(this);
        setContentView(R.layout.activity_player);
        initViews();

        // The fragment is looked up by tag first, so one that survived a recreation is reused and
        // not added twice. It is added without a container, as a headless fragment.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        FragmentManager fm = getSupportFragmentManager();
        controlsFragment = (ControlsFragment) fm.findFragmentByTag(ControlsFragment.TAG);
        if (controlsFragment == null) {
            controlsFragment = new ControlsFragment();
            fm.beginTransaction().add(controlsFragment, ControlsFragment.TAG).commitAllowingStateLoss();
        }
        // The listener is an instance field of this activity, so it is set again after every
        // creation and cleared in onDestroy.
        controlsFragment.listener = controlsListener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both presenters are attached on every resume and detached in onPause, so their callbacks
        // only arrive while the activity is in the foreground.
        playbackTracker.attachView(subtitlesListener);
        analyticsTracker.attachView(playbackMetadataListener);

        // A non-null message means the device was found rooted. That message is turned into an
        // error dialog, and no loading starts.
        String message = rootie.isRooted();
        if (message != null) {
            onPlaybackError(new DeviceRootedException(message));
            return;
        }

        showLoading();

        // Once ControlsFragment has reported success, a later resume only restarts the player view
        // and skips the metadata round trip. currentPosition is then reused as the seek target in
        // onPrepared.
        if (playbackInitialized) {
            startPlaybackAsync();
            setPlaybackActive(true);
        } else {
            // First start: tracks are loaded and a metadata request is built from the asset, the
            // series, the deep-link audio language and the force-resume flag. The reply continues
            // the flow in playbackMetadataListener.
            loadAudioTracks();
            PlaybackMetadataRequest.Builder builder = PlaybackMetadataRequest.newBuilder();
            AssetData assetData = metadata.assetData();
            String assetId = assetData.getAssetId();
            String seriesId = assetData.getTvSeriesId();
            String deepLinkPreferredLanguage = metadata.playbackSettings().getDeepLinkPreferredLanguage();
            builder.assetId = assetId;
            builder.tvSeriesId = seriesId;
            builder.audioLanguage = deepLinkPreferredLanguage;
            builder.forceResume = metadata.playbackSettings().isForceResume();

            reportPlaybackMetadata(builder.build());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Progress is saved before pausing, so the position sent is the one the viewer actually
        // reached.
        reportProgress();
        if (mediaPlayerView.isPlaying()) {
            mediaPlayerView.pause();
        }

        analyticsTracker.detachView();
        playbackTracker.detachView();
    }

    @Override
    public void onStop() {
        super.onStop();
        setPlaybackActive(false);
    }

    @Override
    public void onDestroy() {
        // Releases the buffering monitor, the DRM helper and the player before the base class
        // tears down. The null listener then stops a retained fragment from calling back into this
        // destroyed activity.
        suspendPlayback(false);
        if (controlsFragment != null) {
            controlsFragment.listener = null;
        }
        super.onDestroy();
    }

    /**
     * The audio button is enabled only for streaming with more than one track for the current
     * video usage; for downloads it is always disabled.
     */
    protected final void checkMobileDataAndStart() {
        playerControls.setAudiosButtonEnabled(metadata.playbackSettings().isDownloadPlayback() ? false : audioRepository
                .getTracks(metadata.assetData().getVideoUsage()).size() > 1);

        if (isMobileDataWarningRequired()) {
            DialogInterface.OnClickListener acceptListener = (dialog, which) -> onMobileDataAccepted(dialog, which);
            DialogInterface.OnClickListener declineListener = (dialog, which) -> onMobileDataDeclined(dialog, which);

            // The positive button is labelled close and finishes the activity. The negative
            // button, play once, continues into startWidevineOrPlayback.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_mobile_data_usage_warning)
                    .setMessage(R.string.dialog_mobile_data_usage_warning)
                    .setPositiveButton(R.string.btn_close, declineListener)
                    .setNegativeButton(R.string.btn_play_once, acceptListener)
                    .show();
        } else {
            startWidevineOrPlayback();
        }
    }

    private void onMobileDataDeclined(DialogInterface dialog, int which) {
        finish();
    }

    private void onMobileDataAccepted(DialogInterface dialog, int which) {
        startWidevineOrPlayback();
    }

    @Override
    public final void onStreamingSuspended(int reason) {
        if (mediaPlayerView != null && mediaPlayerView.isPlaying()) {
            mediaPlayerView.pause();
            mediaController.show();
            Snackbar
                    .make(mediaPlayerView,
                            reason == 0 ? R.string.activity_player_streaming_suspended_offline
                                    : R.string.activity_player_streaming_suspended_mobile,
                            Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final long getPlaybackPosition() {
        // The view reports milliseconds; before the view exists, the stored currentPosition is
        // returned, which is also in milliseconds.
        if (mediaPlayerView != null) {
            return mediaPlayerView.getCurrentPosition();
        } else {
            return currentPosition;
        }
    }

    @Override
    public final long getPlaybackDuration() {
        if (mediaPlayerView != null) {
            return mediaPlayerView.getDuration();
        } else {
            return currentPosition;
        }
    }

    @Override
    public final String getPlaybackState() {
        // Buffering takes priority over playing: while the monitor flags buffering, BUFFERING is
        // reported even if the player is running.
        if (bufferingMonitor != null) {
            if (bufferingMonitor.isBuffering) {
                return PlaybackState.BUFFERING.name();
            } else if (mediaPlayerView.isPlaying()) {
                return PlaybackState.PLAYING.name();
            } else {
                return PlaybackState.PAUSED.name();
            }
        } else {
            return PlaybackState.PAUSED.name();
        }
    }

    @Override
    public final void playNext(Metadata metadata) {
        // Counts the finished item as watched before deciding how to continue.
        appRatingManager.onContentWatched();

        // Downloaded items not encoded as widevine_classic end the activity instead of chaining to
        // the next item.
        if (metadata.playbackSettings().isDownloadPlayback() && !"widevine_classic"
                .equals(metadata.mediaInfo().getEncoding())) {
            finish();
        } else {
            // The current audio and subtitle choices are read before suspendPlayback and
            // sessionManager.reset, so the next item is requested with the same languages. No
            // subtitle track, or the off track, is sent as "off".
            AudioTrackItem selectedAudioTrack = audioRepository.selectedTrack;
            SubtitleTrack selectedSubtitle = subtitlesRepository.selectedTrack;

            PlaybackMetadataRequest.Builder builder = PlaybackMetadataRequest.newBuilder();
            builder.assetId = metadata.assetData().getAssetId();
            builder.tvSeriesId = metadata.assetData().getTvSeriesId();
            builder.audioLanguage = selectedAudioTrack == null ? null : selectedAudioTrack.language;
            builder.subtitlesLanguage = (selectedSubtitle == null || selectedSubtitle.isOff)
                    ? "off" : selectedSubtitle.language;
            PlaybackMetadataRequest reportRequest = builder.build();

            // Skipped when the activity is already finishing, so a closing screen does not start a
            // new load.
            if (!isFinishing()) {
                suspendPlayback(false);
                sessionManager.reset();

                // Forces the next item to start at zero: startPlayback then ignores any resume
                // position from metadata.
                metadata.playbackSettings().setStartFromBeginning(true);
                this.metadata = metadata;

                loadAudioTracks();
                resetPlayerState();
                // The reply arrives in playbackMetadataListener, which starts the next item
                // through selectAndPlayVideo.
                reportPlaybackMetadata(reportRequest);
            }
        }
    }

    /**
     * Called from onCreate after setContentView, so the findViewById lookups resolve against
     * activity_player. Controls stay disabled until onPrepared enables them.
     */
    @Override
    public final void initViews() {
        super.initViews();
        mediaPlayerView = (MediaPlayerView) findViewById(R.id.activity_player_mediaplayerview);
        subtitlesView = (TextView) findViewById(R.id.txtSubs);
        progressBar = (ProgressBar) findViewById(R.id.activity_player_progressbar);
        playPauseButton = (ImageButton) findViewById(R.id.btnPausePlay);

        // Both buttons open selection dialogs; which of them are enabled is decided later, in
        // checkMobileDataAndStart and in subtitlesListener.
        playerControls.setOnSubtitlesClickListener(view -> showSubtitlesDialog(view));
        playerControls.setOnAudiosClickListener(view -> showAudioDialog(view));

        mediaPlayerView.setOnPreparedListener(preparedListener);
        mediaPlayerView.setOnCompletionListener(completionListener);
        mediaPlayerView.setOnErrorListener(errorListener);
        mediaPlayerView.setOnInfoListener(infoListener);
        mediaPlayerView.setOnTimedTextListener(timedTextListener);

        // On a leanback device, the back arrow and the seek bar thumb are hidden.
        LeanbackDetector leanbackDetector = leanbackDetectorFactory.userDetector();
        ImageButton btnRewind = (ImageButton) findViewById(R.id.btnRewind);
        ImageButton btnFastForward = (ImageButton) findViewById(R.id.btnForward);
        playerControls.setRewindButton(btnRewind);
        playerControls.setForwardButton(btnFastForward);
        playerControls.setBackArrowEnabled(!leanbackDetector.isLeanback());
        playerControls.setSeekBarThumbEnabled(!leanbackDetector.isLeanback());
        playerControls.setSeekType(1);
        playerControls.setControlsEnabled(false);

        initPlayerState();
    }

    /**
     * Lists the repository's subtitle tracks, with the current one preselected; a pick goes to
     * onSubtitleSelected.
     */
    private void showSubtitlesDialog(View view) {
        SubtitleTrack selectedSubs = subtitlesRepository.selectedTrack;
        SelectionDialogBuilder<SubtitleTrack> builder = new SelectionDialogBuilder<>(this);
        builder.title = getString(R.string.player_subtitles_dialog_title);
        SelectionDialogBuilder<SubtitleTrack> labelledBuilder = builder.labelledBy(SubtitleTrack::getLabel);
        labelledBuilder.items = subtitlesRepository.getTracks();
        labelledBuilder.selectedItem = selectedSubs;
        labelledBuilder.selectionListener = track -> onSubtitleSelected(track);
        labelledBuilder.build().show();
    }

    private void showAudioDialog(View view) {
        showAudioLanguageDialog(track -> onAudioTrackChosen(track), null);
    }

    /**
     * Switching audio restarts the stream. The choice is stored and announced, progress is saved
     * while the old stream's position is still valid, and then the player is suspended and reset.
     */
    private void onAudioTrackChosen(AudioTrackItem audioTrackItem) {
        VideoNetwork videoNetwork = audioTrackItem.video;
        selectVideoNetwork(videoNetwork);
        getPlaybackEventListener().onPlaybackAudioSwitched(getCurrentPositionMs(), getDurationMs(),
                videoNetwork.getLanguage());
        reportProgress();
        suspendPlayback(true);
        resetPlayerState();

        // A fresh metadata request with forceResume and the new language sends playback back
        // through playbackMetadataListener and selectAndPlayVideo.
        PlaybackMetadataRequest.Builder builder = PlaybackMetadataRequest.newBuilder();
        builder.forceResume = true;
        builder.assetId = metadata.assetData().getAssetId();
        builder.tvSeriesId = metadata.assetData().getTvSeriesId();
        builder.audioLanguage = videoNetwork.getLanguage();
        PlaybackMetadataRequest reportRequest = builder.build();
        reportPlaybackMetadata(reportRequest);
    }

    /**
     * A video usage of "main" goes through licence handling, and "trailer" plays at once. Any
     * other usage only shows the loading indicator.
     */
    private void startWidevineOrPlayback() {
        LOG.i("initWidevineOrPlayback");
        showLoading();

        if (metadata != null) {
            if ("main".equals(metadata.assetData().getVideoUsage())) {
                startWidevinePlayback();
            } else if ("trailer".equals(metadata.assetData().getVideoUsage())) {
                startPlaybackAsync();
            }
        }
    }

    /**
     * Safe to call before the views or helpers exist, since each step is null-checked. The flag is
     * passed straight to MediaPlayerView.suspend, and onAudioTrackChosen is the only caller that
     * passes true.
     */
    private void suspendPlayback(boolean suspend) {
        if (bufferingMonitor != null) {
            bufferingMonitor.stop();
        }
        if (widevineHelper != null) {
            widevineHelper.release();
        }
        if (mediaPlayerView != null) {
            mediaPlayerView.suspend(suspend);
        }
        clearSubtitles();
    }

    /**
     * Saves the position in whole seconds through integer division, so 95500 ms becomes 95 s.
     * Trailers, and calls made without metadata, save nothing.
     */
    private void reportProgress() {
        if (metadata != null) {
            // Progress is not reported for trailers.
            if (!"trailer".equals(metadata.assetData().getVideoUsage())) {
                long duration = getDurationMs(); // in ms
                long position = getCurrentPositionMs(); // in ms
                PlaybackPosition timeLocation = PlaybackPosition.of(position / 1000, duration / 1000);

                AudioTrackItem currentAudioTrack = audioRepository.selectedTrack;
                SubtitleTrack currentSubtitleTrack = subtitlesRepository.selectedTrack;

                // Counts as watched only past 95 percent: 5760000 of 6000000 ms gives 0.96 and
                // counts, but exactly 0.95 does not.
                if (position * 1.0 / duration > 0.95f) {
                    appRatingManager.onContentWatched();
                }

                // Without a selected audio track, the asset's own video id is sent. A subtitle id
                // is sent only for a real track, and null for none or the off track.
                String audioId = currentAudioTrack == null ?
                        metadata.assetData().getVideoId() : currentAudioTrack.video.id;
                String subtitleId = (currentSubtitleTrack != null && !currentSubtitleTrack.isOff)
                        ? currentSubtitleTrack.id : null;

                analyticsTracker.savePlaybackProgress(metadata.assetData().getAssetId(), audioId, subtitleId,
                        timeLocation.positionInSeconds, timeLocation.durationInSeconds);
            }
        }
    }

    /**
     * Audio tracks come from the asset, so downloads skip this and keep whatever the repository
     * held.
     */
    private void loadAudioTracks() {
        if (metadata.playbackSettings().isDownloadPlayback()) {
            // Not related in download/offline mode
            return;
        }

        AssetData assetData = metadata.assetData();
        audioRepository.loadTracks(assetData.getAsset());
    }

    private void selectVideoNetwork(VideoNetwork selectedAudioOption) {
        if (metadata.playbackSettings().isDownloadPlayback()) {
            // Not related in download/offline mode
            return;
        }

        AudioRepository audios = audioRepository;
        // The chosen VideoNetwork is converted into the repository's track type, and that becomes
        // the selection read by dialogs, reportProgress and playNext.
        audios.selectedTrack = audios.trackMapper.toTrack(selectedAudioOption);
    }

    private void reportPlaybackMetadata(PlaybackMetadataRequest reportRequest) {
        analyticsTracker.loadPlaybackMetadata(reportRequest);
    }

    /**
     * Both success and failure continue to selectAndPlayVideo. A failed request therefore still
     * plays, just without a resume point or language preferences, because playbackMetadata keeps
     * its previous value.
     */
    private final PlaybackMetadataContract.View playbackMetadataListener = new PlaybackMetadataContract.View() {

        @Override
        public void showPlaybackMetadata(@NonNull LanguageFilter playbackMetadata) {
            LOG.i("[PlaybackMetadataContractView]::[showPlaybackMetadata]::[%s]", playbackMetadata);

            ActivityPlayer.this.playbackMetadata = playbackMetadata;
            // Copies the repository's current subtitle state into metadata before a video is
            // chosen.
            metadata.setCurrentSubtitles(subtitlesRepository.getCurrentSubtitles());
            metadata.setCurrentSubtitlesId(subtitlesRepository.getCurrentSubtitlesId());
            selectAndPlayVideo();
        }

        @Override
        public void handleError(@NonNull Throwable e) {
            LOG.i("[PlaybackMetadataContractView]::[handleError]::[%s]", e);
            selectAndPlayVideo();
        }
    };

    /**
     * Builds the ControlsConfig for the fragment, which reports back through controlsListener.
     * With a null videoNetwork, used for downloads, the asset's existing video is kept.
     */
    private void startPlayback(@Nullable VideoNetwork videoNetwork) {
        refreshUi();
        initPlayerState();
        selectVideoNetwork(videoNetwork);

        if (videoNetwork != null) {
            metadata.assetData().setVideoId(videoNetwork.id);
            metadata.assetData().setVideo(videoNetwork);
        }

        final boolean supportsSubtitles = (playbackMetadata != null) && playbackMetadata.supportsSubtitles;

        ControlsConfig.Builder builder = new ControlsConfig.Builder();

        boolean startFromBeginning = metadata.playbackSettings().isStartFromBeginning();
        // No resume point when the item must start from the beginning or metadata is missing;
        // otherwise the metadata's resume position is passed on.
        PlaybackPosition resumePosition =
                (startFromBeginning || playbackMetadata == null) ? null : playbackMetadata.resumePosition;
        boolean forceLoadSubtitles = playbackMetadata != null && playbackMetadata.forceLoadSubtitles;

        builder.assetId = metadata.assetData().getAssetId();
        builder.video = metadata.assetData().getVideo();
        // The config stores the inverse of the settings flag: an enabled check gives
        // skipStreamingCheck false.
        builder.skipStreamingCheck = !metadata.playbackSettings().isStreamingCheckEnabled(); // The check DOES NOT have to happen.
        builder.resumePosition = resumePosition;
        builder.supportsSubtitles = supportsSubtitles;
        builder.forceLoadSubtitles = forceLoadSubtitles;
        builder.downloadPlayback = metadata.playbackSettings().isDownloadPlayback();
        builder.requiresAuthentication = metadata.assetData().requiresAuthenticationToPlay();
        ControlsConfig cfg = builder.build();

        controlsFragment.initializePlayback(cfg);
    }

    /**
     * For downloads, expiration is started before a video is chosen, provided there is an asset
     * id.
     */
    protected final void selectAndPlayVideo() {
        if (metadata.isDownloadPlayback()) {
            AssetData assetData = metadata.assetData();
            if (assetData != null) {
                String assetId = assetData.getAssetId();
                if (assetId != null) {
                    expirationManager.startExpiration(assetId);
                }
            }
        }
        // Fallback order: match by language from playback metadata, then the predefined id, then a
        // user dialog when there are several audios, then the predefined type. Failing all of
        // those, downloads start with no video and streams finish. Dismissing the dialog finishes
        // the activity.
        VideoNetwork videoNetwork = metadata.getVideoByLanguage(playbackMetadata);
        if (videoNetwork != null) {
            playVideo(videoNetwork);
        } else {
            videoNetwork = metadata.getPredefinedVideoById();
            if (videoNetwork != null) {
                playVideo(videoNetwork);
            } else if (metadata.hasMultipleAudios()) {
                showAudioLanguageDialog(track -> onAudioTrackSelected(track), this::finish);
            } else {
                videoNetwork = metadata.getPredefinedVideoByType();
                if (videoNetwork != null) {
                    playVideo(videoNetwork);
                } else if (metadata.isDownloadPlayback()) {
                    startPlayback(videoNetwork);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * A track without a video is ignored, so picking it leaves the screen waiting in its loading
     * state.
     */
    private void onAudioTrackSelected(AudioTrackItem audioTrack) {
        VideoNetwork videoNetwork = audioTrack.video;
        if (videoNetwork != null) {
            playVideo(videoNetwork);
        }
    }

    private void playVideo(@NonNull VideoNetwork videoNetwork) {
        selectVideoNetwork(videoNetwork);
        startPlayback(videoNetwork);
    }

    /**
     * Downloads get an empty list, so the audio dialog shows no entries in offline mode.
     */
    private List<AudioTrackItem> getAudioTracks() {
        if (metadata.playbackSettings().isDownloadPlayback()) {
            // Not related in download/offline mode
            return new ArrayList<>();
        }

        String usage = metadata.assetData().getVideoUsage();
        return audioRepository.getTracks(usage);
    }

    /**
     * Shared by the in-playback audio button, which passes no dismiss listener, and by the
     * first-start picker in selectAndPlayVideo, which finishes on dismiss.
     */
    private void showAudioLanguageDialog(SelectionDialogBuilder.SelectionListener<AudioTrackItem> selectionListener,
                                         SelectionDialogBuilder.DismissListener dismissListener) {
        SelectionDialogBuilder<AudioTrackItem> builder = new SelectionDialogBuilder<AudioTrackItem>(this)
                .labelledBy(AudioTrackItem::getLabel);
        builder.items = getAudioTracks();
        builder.selectedItem = audioRepository.selectedTrack;
        builder.title = getString(R.string.dialog_audio_language_title);
        builder.selectionListener = selectionListener;
        builder.dismissListener = dismissListener;
        builder.build().show();
    }

    /**
     * Downloads check the offline licence and start the player at once, without waiting for a
     * callback. Streams request a licence using the licence form of the URI, and playback starts
     * only from onLicenseAcquisitionSuccess.
     */
    private void startWidevinePlayback() {
        suspendPlayback(false);

        widevineHelper = new WidevineHelper(this, widevineListener);

        if (metadata.playbackSettings().isDownloadPlayback()) {
            prepareOfflinePlayback();
            startPlaybackAsync();
        } else {
            widevineHelper.acquireLicense(drmRequestFactory.createStreamingRequest(getPlaybackUri(true),
                    userSessionStore.getCurrent().userId, metadata.mediaInfo().getLicenseRequest()));
        }
    }

    private void prepareOfflinePlayback() {
        // Offline requests carry the raw download URI and no user or licence-request data.
        DrmLicenseRequest request = drmRequestFactory.createOfflineRequest(getPlaybackUri(false), null, null);
        widevineHelper.checkOfflineLicense(request);
    }

    private void startPlaybackAsync() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so licence
        // callbacks and resume can share this entry point.
        runOnUiThread(() -> startPlayerView());
    }

    private final WidevineListener widevineListener = new WidevineListener();

    /**
     * Success starts the player unless the activity is finishing. Failure is wrapped in a
     * ClassicDrmIssue and shown through the error dialog, which ends in finish.
     */
    final class WidevineListener implements DrmLicenceAcquirer.LicenceListener {

        @Override
        public void onLicenseAcquisitionSuccess() {
            LOG.i("[mWidevineListener]::[onLicenseAcquisitionSuccess]");
            if (!isFinishing()) {
                startPlaybackAsync();
            }
        }

        @Override
        public void onLicenseRemovalSuccess() {
            LOG.i("[mWidevineListener]::[onLicenseRemovalSuccess]");
        }

        @Override
        public void onLicenseAcquisitionFailed(DrmErrorEvent error, String message) {
            LOG.e("[mWidevineListener]::[onLicenseAcquisitionFailed]::[%s]", message);
            if (!isFinishing()) {
                String msg = "The license was not acquired: " + message;
                LicenseAcquisitionException.ClassicDrmIssue t = new LicenseAcquisitionException.ClassicDrmIssue(message);
                onPlaybackError(t);
                LOG.e(msg, t);
            }
        }
    }

    /**
     * Runs once the data source is ready. It hides the spinner, schedules subtitles, sets the
     * aspect ratio, replaces the buffering monitor, starts or pauses, seeks to currentPosition and
     * enables the controls.
     */
    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            LOG.i("[mOnPreparedListener]::[onPrepared]");
            if (!isFinishing()) {
                runOnUiThread(() -> hideLoadingIndicator());

                // Load subtitles shortly after the player is prepared.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        VideoNetwork videoNetwork = metadata.playbackSettings().isDownloadPlayback() ?
                                new VideoNetwork(
                                        metadata.assetData().getVideoId(),
                                        0, 0, 0, 0, null, null, null, null, 0, null, null, null)
                                : metadata.assetData().getVideo();

                        playbackTracker.loadSubtitles(videoNetwork);
                    }
                }, 500L);

                final int videoWidth = mp.getVideoWidth();
                final int videoHeight = mp.getVideoHeight();
                LOG.i("[mOnPreparedListener]::[onPrepared]::[width: %d]::[height: %d]", videoWidth,
                        videoHeight);
                // Width over height, so 1920x1080 gives about 1.78. A zero height falls back to
                // 1.0 and no ratio is computed.
                mediaPlayerView.setVideoWidthHeightRatio(videoHeight == 0 ? 1.0f
                        : (float) videoWidth / (float) videoHeight);

                LOG.i("[startPlayback]::[mCurrentPosition: %d]", currentPosition);
                playerControls.setEnabled(true);
                // The previous monitor is stopped first, so only one buffering check keeps running
                // after repeated prepares.
                if (bufferingMonitor != null) {
                    bufferingMonitor.stop();
                }
                bufferingMonitor = new BufferingMonitor(bufferingListener);
                BufferingMonitor monitor = bufferingMonitor;
                monitor.mediaPlayer = mp;
                monitor.checkCount = 0;
                monitor.handler.removeCallbacks(monitor.bufferingCheck);
                // The first buffering check runs 500 ms after prepare, with its counter reset to
                // zero.
                monitor.handler.postDelayed(monitor.bufferingCheck, 500L);

                // playWhenReady is consumed once and then cleared, so later prepares only pause
                // until the user presses play.
                if (playWhenReady) {
                    playWhenReady = false;
                    mediaPlayerView.start();
                } else {
                    mediaPlayerView.pause();
                }
                // currentPosition is in milliseconds, taken from resumeTimeInSeconds * 1000: a 90
                // s resume seeks to 90000. The cast to int is what seekTo accepts.
                mediaPlayerView.seekTo((int) currentPosition);
                playerControls.setProgress();
                playerControls.updatePausePlay();

                onPlaybackStarted();
                playerControls.setControlsEnabled(true);
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer arg0) {
            LOG.i("[mOnCompletionListener]::[onCompletion]");
            if (!isFinishing()) {
                onPlaybackCompleted();

            }
        }
    };

    /**
     * Shows the error dialog unless the activity is finishing, but the report is sent either way.
     * A position of 0 falls back to the stored currentPosition.
     */
    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LOG.e("[mOnErrorListener]::[onError]::[what: %d, extra:%d]", what, extra);
            MediaPlaybackException t = new MediaPlaybackException("error: " + what + ", " + extra);
            if (!isFinishing()) {
                onPlaybackError(t);
            }

            long position = getPlaybackPosition();
            position = position == 0 ? currentPosition : position;
            String errorMessageDetail = String.format(Locale.ENGLISH, "error (%d, %d)", what, extra);
            String errorCode = errorMapper.getFor(t);
            PlaybackErrorEvent event = new PlaybackErrorEvent(
                    metadata,
                    ActivityPlayer.class,
                    position,
                    errorMessageDetail,
                    errorCode,
                    getPlaybackDuration(),
                    PlayerType.CLASSIC.playerName,
                    ErrorContextProvider.INSTANCE.get());

            playbackErrorReporter.report(event);

            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true; // Got error to handle it
        }
    };

    private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LOG.i("[mOnInfoListener]::[onInfo]::[what: %d, extra:%d]", what, extra);
            // Returning false marks info events as unhandled; they are only logged.
            return false;
        }
    };

    private final MediaPlayer.OnTimedTextListener timedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            // Timed text is rendered as HTML, and a missing event or text clears the line.
            subtitlesView.setText((text != null) && (text.getText() != null)
                    ? Html.fromHtml(text.getText()) : "");
        }
    };

    /**
     * Passes on whether the start event was already sent in this session, so the view does not
     * repeat it. setVideoPath begins preparation, which ends in onPrepared.
     */
    private void startPlayerView() {
        mediaPlayerView.setStartEventAlreadySent(sessionManager.startEventSent);
        mediaPlayerView.setEventListener(getPlaybackEventListener());
        mediaPlayerView.setVideoPath(getPlaybackUri(false));
        attachMediaControls((MediaControls) mediaPlayerView);
        playerControls.hide();
    }

    /**
     * Downloads always use the stored URI. For streams, license selects the licence-prepared form,
     * and every non-trailer URI then goes through prepareStreamUri.
     */
    private String getPlaybackUri(boolean license) {
        if (metadata.playbackSettings().isDownloadPlayback()) {
            return metadata.mediaInfo().getUri();
        }

        String uri = license ? stringUtils.prepareLicenseUri(metadata.mediaInfo().getUri())
                : metadata.mediaInfo().getUri();
        return "trailer".equals(metadata.assetData().getVideoUsage()) ? uri : StringUtils.prepareStreamUri(uri);
    }

    /**
     * May be called from player and DRM callbacks, so the dialog work is moved to the UI thread.
     */
    public final void onPlaybackError(final Throwable t) {
        runOnUiThread(() -> showPlaybackError(t));
    }

    /**
     * Hides the player and spinner, then shows the recovery dialog. Emitted actions and errors are
     * dropped, and completion of the dialog stream finishes the activity.
     */
    private void showPlaybackError(final Throwable t) {
        mediaPlayerView.suspend(false);
        mediaPlayerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);

        errorRecovery.showErrorDialog(t)
                .subscribe(action -> onAlertDialogAction(action), error -> ignoreError(error),
                        () -> finishActivity());
    }

    private void finishActivity() {
        finish();
    }

    private void showLoading() {
        runOnUiThread(() -> showLoadingIndicator());
    }

    private void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
        setPlayPauseButtonVisible(false);
    }

    private void hideLoadingIndicator() {
        progressBar.setVisibility(View.INVISIBLE);
        setPlayPauseButtonVisible(true);
    }

    private void clearSubtitles() {
        if (subtitlesView != null) {
            subtitlesView.setText("");
        }
    }

    /**
     * The button is visible only when requested and the controls are on screen. Passing null
     * detaches it from the controls while loading.
     */
    private void setPlayPauseButtonVisible(boolean show) {
        playPauseButton.setVisibility(show && playerControls.isShowing() ? View.VISIBLE : View.INVISIBLE);
        playerControls.setPlayPauseButton(show ? playPauseButton : null);
    }

    /**
     * Registers each loaded track's URI with the player and stores the returned ids in load order.
     * One failing URI throws and aborts the whole batch.
     */
    private final SubtitlesContract.View subtitlesListener = new SubtitlesContract.View() {

        @Override
        public void showSubtitles(@NonNull List<SubtitleTrack> loadedSubtitleTracks) {
            SubtitlesRepository repository = subtitlesRepository;
            MediaPlayerView view = mediaPlayerView;
            NullChecks.checkNotNull(view, "mediaPlayerView == null");
            NullChecks.checkNotNull(loadedSubtitleTracks, "subtitles == null");
            Map<SubtitleTrack, Integer> trackIds = new LinkedHashMap<>(loadedSubtitleTracks.size());
            for (SubtitleTrack track : loadedSubtitleTracks) {
                try {
                    trackIds.put(track, view.addSubtitles(track.uri));
                } catch (Exception e) {
                    String message = String.format("Failed to load subtitles. Uri: %s", track.uri);
                    throw new RuntimeException(message, e);
                }
            }
            repository.setTracks(trackIds);

            List<SubtitleTrack> subtitleTracks = subtitlesRepository.getTracks();
            // Enabled only with more than one track, so a lone track leaves the button off.
            playerControls.setSubtitlesButtonEnabled(!subtitleTracks.isEmpty() && subtitleTracks.size() > 1);
            // Picks the track by the language in playback metadata, or with null when there is
            // none, then mirrors the result into metadata.
            String languageISO639_3 = playbackMetadata == null ? null : playbackMetadata.subtitlesLanguage;
            subtitlesRepository.selectByLanguage(mediaPlayerView, languageISO639_3);
            metadata.setCurrentSubtitles(subtitlesRepository.getCurrentSubtitles());
            metadata.setCurrentSubtitlesId(subtitlesRepository.getCurrentSubtitlesId());
        }

        @Override
        public void handleError(@NonNull Throwable e) {
            // A subtitle load error only disables the button; playback continues.
            playerControls.setSubtitlesButtonEnabled(false);
        }
    };

    private final BufferingMonitor.Listener bufferingListener = new BufferingMonitor.Listener() {
        @Override
        public void onBufferingStateChanged(boolean isBuffering) {
            LOG.i("[mOnBufferingStateChanged]"
                    + "::[onBufferingStateChanged]::[isBuffering: %b]", isBuffering);
            // Buffering shows the spinner and hides play/pause, and the end of buffering restores
            // both, unless the activity is finishing.
            if (!isFinishing()) {
                if (isBuffering) {
                    showLoading();
                } else {
                    runOnUiThread(() -> hideLoadingIndicator());
                }
            }
        }
    };

    private final ControlsFragment.ControlsListener controlsListener = new ControlsFragment.ControlsListener() {
        @Override
        public void onRestartRequested() {
            if (!isFinishing()) {
                // Restarts the whole app from the application context, then closes this screen.
                ContextUtils.restartApp(getApplicationContext());
                finish();
            }
        }

        @Override
        public void onOpenSettings() {
            if (!isFinishing()) {
                startActivity(SettingsActivity.newIntent(ActivityPlayer.this));
            }
        }

        // Ignored once finishing. Otherwise it marks playback as initialised, so later resumes
        // skip the metadata request, and records the player name, URL and licence request.
        @Override
        public void onPlaybackInitialisationSuccess(PlaybackInitializer.Result result) {
            if (isFinishing()) {
                return;
            }

            long resumeTimeInS = result.resumeTimeInSeconds;
            PlaybackUrlData playbackUrlData = result.playbackUrl;
            PlaybackVerifyNetwork playbackVerifyNetwork = result.playbackVerify;

            LOG.i("[onPlaybackInitialisationSuccess]::[resumeTimeInSeconds: %d]", resumeTimeInS);
            playbackInitialized = true;
            // Seconds to milliseconds: a resume time of 90 s stores 90000.
            currentPosition = resumeTimeInS * 1000;
            metadata.setPlayerName(PlayerType.CLASSIC.playerName);

            if (playbackUrlData != null) {
                metadata.setPlaybackUrl(playbackUrlData);
            }
            if (playbackVerifyNetwork != null) {
                metadata.mediaInfo().setLicenseRequest(playbackVerifyNetwork.licenseRequest);
            }

            // Update session id
            if (sessionManager.hasSession()) {
                metadata.playbackSettings().setSessionId(sessionManager.getSessionId());
            } else if (TextUtils.isEmpty(metadata.playbackSettings().getSessionId())) {
                metadata.playbackSettings().setSessionId(sessionManager.createSessionId());
            } else {
                sessionManager.sessionId = metadata.playbackSettings().getSessionId();
            }

            checkMobileDataAndStart();
        }

        @Override
        public void onCancelled() {
            finish();
        }
    };

    private void onSubtitleSelected(SubtitleTrack subtitleTrack) {
        // The off track is recognised by identity with offTrack, and its text is cleared at once
        // because no further timed text will replace it.
        boolean turnOffSubtitles = subtitleTrack == subtitlesRepository.offTrack;
        if (turnOffSubtitles) {
            clearSubtitles();
        }
        // The player-side switch and its event only happen when the view exists, but the language
        // preference is stored in every case.
        if (mediaPlayerView != null) {
            subtitlesRepository
                    .select(mediaPlayerView, subtitleTrack);

            getPlaybackEventListener().onPlaybackSubtitlesSet(
                    getCurrentPositionMs(), getDurationMs(), subtitleTrack.id, subtitleTrack.language
            );
        }
        setSubtitlesLanguage(subtitleTrack.language);
    }

    /**
     * Empty on purpose: dialog actions need no handling here.
     */
    private static void onAlertDialogAction(RxAlertDialog.Action action) {
        // intentionally empty
    }

    /**
     * An explicit error consumer, so errors from the dialog stream are absorbed instead of
     * reaching RxJava's default error handling.
     */
    private static void ignoreError(Throwable e) {
        // intentionally empty
    }

    /**
     * Layout ids handed to the base class so it can find this layout's containers.
     */
    @Override
    public final int getContinuousPlaybackViewId() {
        return R.id.activity_player_continuous_playback_view;
    }

    @Override
    public final int getMediaControllerContainerId() {
        return R.id.activity_player_media_controller_container;
    }

    @Override
    public final int getMediaPlayerViewContainerId() {
        return R.id.activity_player_mediaplayerview_container;
    }

    @Override
    public final int getRootViewId() {
        return R.id.activity_player_root;
    }
}
