/*
 * Plays a downloaded, modular-encoded title in a screen built on BasePlayerActivity. Each resume
 * asks the metadata presenter for saved progress and subtitle preferences. Success and failure
 * both lead to showPlaybackFragment, which hands a PlaybackInitRequest to a PlaybackInitFragment.
 * When that fragment succeeds, the init listener settles the session id and loads subtitles, and
 * the player delegate is initialised only after subtitles arrive or fail. Player events return
 * through DownloadPlaybackListener to switch the loading UI, report errors and finish, while the
 * playerInitialised flag decides whether a later resume rebuilds the player or restarts the
 * metadata request.
 */
package com.raltemex.app.feature.player.lib.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer.text.SubtitleLayout;
import com.raltemex.app.R;
import com.raltemex.app.data.model.playback.PlaybackUrlData;
import com.raltemex.app.feature.apprating.AppRatingManager;
import com.raltemex.app.feature.downloads.lib.expiration.ExpirationUtils;
import com.raltemex.app.feature.errors.ErrorHandler;
import com.raltemex.app.feature.player.lib.PlaybackSessionManager;
import com.raltemex.app.feature.player.lib.metadata.Metadata;
import com.raltemex.app.feature.player.lib.metadata.PlayerType;
import com.raltemex.app.feature.player.lib.playbackmetadata.data.model.LanguageFilter;
import com.raltemex.app.feature.player.lib.playbackmetadata.data.model.PlaybackMetadataRequest;
import com.raltemex.app.feature.player.lib.playbackmetadata.data.model.PlaybackProgress;
import com.raltemex.app.feature.player.lib.playbackmetadata.presentation.PlaybackMetadataContract;
import com.raltemex.app.feature.player.lib.playbackmetadata.presentation.PlaybackMetadataPresenter;
import com.raltemex.app.feature.player.lib.subtitles.entity.model.Subtitle;
import com.raltemex.app.feature.player.lib.subtitles.presentation.SubtitlesContract;
import com.raltemex.app.feature.player.lib.subtitles.presentation.SubtitlesPresenter;
import com.raltemex.app.feature.player.lib.subtitles.state.SubtitlesState;
import com.raltemex.app.feature.player.lib.subtitles.state.SubtitlesStateFactory;
import com.raltemex.app.feature.player.ui.init.PlaybackInitFragment;
import com.raltemex.app.feature.player.ui.init.PlaybackInitRequest;
import com.raltemex.app.feature.player.ui.init.PlaybackInitialisation;
import com.raltemex.app.feature.player.ui.init.PlayerErrorEvent;
import com.raltemex.app.feature.player.ui.init.PlayerErrorReporter;
import com.raltemex.app.feature.player.ui.mobile.BasePlayerActivity;
import com.raltemex.app.util.PlaybackErrorToast;
import com.raltemex.app.util.dialog.ListDialogBuilder;
import com.raltemex.lib.download.DownloadsToolkit;
import com.raltemex.lib.download.client.LocalDownload;
import com.raltemex.lib.errors.ErrorCodeMapper;
import com.raltemex.lib.log.Logger;
import com.raltemex.lib.log.SMLog;
import com.raltemex.lib.pojo.catalogue.VideoNetwork;
import com.raltemex.lib.pojo.media.PlaybackVerifyNetwork;
import com.raltemex.lib.singleplayer.core.info.PlayerInfo;
import com.raltemex.lib.singleplayer.exceptions.DeviceRootedException;
import com.raltemex.lib.utils.TextUtils;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetectorFactory;
import com.raltemex.lib.utils.root.Rootie;

import org.parceler.Parcels;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DownloadsPlayerActivity extends BasePlayerActivity {

  private static final String TAG = DownloadsPlayerActivity.class.getSimpleName();
  /**
   * Static so the static helper logMarkError can use it; tagged with the simple class name.
   */
  private static final Logger logger = new Logger(TAG);
  @Inject public DownloadsToolkit downloadsToolkit;
  @Inject public PlaybackMetadataPresenter playbackPresenter;
  @Inject public ExpirationUtils expirationManager;
  @Inject public AppRatingManager appRatingManager;
  @Inject public PlaybackSessionManager sessionManager;
  @Inject public ErrorHandler errorMapper;
  @Inject public ErrorCodeMapper errorMessageProvider;
  @Inject public PlayerErrorReporter errorReporter;
  @Inject public Rootie rootie;
  @Inject public LeanbackDetectorFactory leanbackDetectorFactory;
  @Inject public SubtitlesPresenter subtitlesPresenter;
  /**
   * Each callback is created once per activity instance, so onResume and onPause attach and detach
   * the same objects every time.
   */
  private final SubtitlesContract.View subtitlesCallback = new SubtitlesCallback();
  private final PlaybackMetadataContract.View metadataCallback = new PlaybackMetadataCallback();
  private final PlaybackInitFragment.Listener playerInitCallback = new PlayerInitListener();

  private SubtitleLayout subtitleLayout;
  private ProgressBar progressBar;
  private ImageButton playPauseButton;
  private PlaybackInitFragment playbackFragment;
  /**
   * Stays null until the metadata presenter succeeds; if it fails, showPlaybackFragment starts
   * with no saved progress and with subtitle download enabled.
   */
  @Nullable
  private LanguageFilter playbackMetadata;
  /**
   * Package-private and assigned in onCreate, always as an ExoDownloadsPlayerDelegate, which is
   * why later player-type checks pick DL_EXO2.
   */
  DownloadsPlayerDelegate playerDelegate;

  /**
   * Creates an intent to start {@code DownloadsPlayerActivity}
   *
   * @param context  Context
   * @param metadata metadata to play
   * @return a newly created intent
   */
  @NonNull
  public static Intent createIntent(@NonNull Context context, @NonNull Metadata metadata) {
    Intent intent = new Intent(context, DownloadsPlayerActivity.class);
    // Parcels.wrap turns the metadata into a Parcelable so it can travel as an intent extra.
    intent.putExtra("com.raltemex.app.args.key.metadata", Parcels.wrap(metadata));
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without metadata the method returns before injection, so injected fields, views and the
    // delegate are left unset.
    if (metadata == null) {
      return;
    }

    getActivityComponent().inject(this);

    setContentView(R.layout.activity_downloads_player);

    // finish() does not return here, so the rest of setup still runs and the fields are
    // initialised before the activity closes.
    if (!metadata.isModular()) {
      finish();
    }

    final DownloadPlaybackListener playbackListener = new DownloadPlaybackListener();
    // The factory receives the localized "off" string for the subtitle states it builds.
    final SubtitlesStateFactory subtitlesFactory = new SubtitlesStateFactory(getString(R.string.off));
    playerDelegate = new ExoDownloadsPlayerDelegate(
        this, playbackListener, subtitlesFactory, logger);
    // savedInstanceState is null on a fresh launch and holds what saveState wrote on recreation.
    playerDelegate.restoreState(savedInstanceState);

    initViews();

    FragmentManager fragmentManager = getSupportFragmentManager();
    // Looking the fragment up by tag first means a recreated activity reuses the existing fragment
    // instead of adding a second one.
    playbackFragment = (PlaybackInitFragment) fragmentManager
        .findFragmentByTag(PlaybackInitFragment.TAG);
    if (playbackFragment == null) {
      playbackFragment = new PlaybackInitFragment();
      // commitAllowingStateLoss avoids the exception a plain commit throws once instance state has
      // been saved.
      fragmentManager.beginTransaction()
          .add(playbackFragment, PlaybackInitFragment.TAG).commitAllowingStateLoss();
    }
    // The listener is set on every create and cleared in onDestroy, so the fragment only calls
    // back into a live activity.
    playbackFragment.listener = playerInitCallback;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The delegate writes into the same bundle that restoreState reads in onCreate.
    playerDelegate.saveState(outState);
  }

  @Override
  protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Presenters
    playbackPresenter.attachView(metadataCallback);
    // Both views are attached before the metadata request below, so its result has a view to land
    // on.
    subtitlesPresenter.attachView(subtitlesCallback);

    // Player
    final SubtitlesState subtitlesState = playerDelegate.getSubtitlesState();
    metadata.setCurrentSubtitles(subtitlesState.getCurrentSubtitles());
    metadata.setCurrentSubtitlesId(subtitlesState.getCurrentSubtitlesId());

    // A non-null string means the device counts as rooted; it becomes the exception message and
    // playback is abandoned through postError.
    final String rooted = rootie.isRooted();
    if (rooted != null) {
      postError(new DeviceRootedException(rooted));
      return;
    }

    // The spinner is shown on both paths; onPlayerReady hides it again.
    scheduleShowLoading();

    // Check whether player was already initialised
    if (playerInitialised) {
      // If yes, just re-initialise it
      scheduleInitializePlayer();
      // Only the rebuild path resumes playback here; the request path plays once the player is
      // ready.
      setPlaying(true);
    } else {
      // If no, get player back to the initialisation state
      requestPlayback(metadata);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Metrics
    final long currentTime = getCurrentPosition();
    // Position and duration are read before the delegate is paused below.
    final long duration = getDuration();

    // Integer division truncates to whole seconds, so 125,999 ms is saved as 125 s.
    final PlaybackProgress playbackTimes =
        PlaybackProgress.of(currentTime / 1000L, duration / 1000L);

    final Subtitle subtitles = playerDelegate.getSubtitlesState().selected;
    // Null is saved when no subtitle is selected or the selected entry is the disabled one.
    String currentSubtitles = subtitles == null || subtitles.disabled ? null : subtitles.id;

    // Example: 5,760,000 of 6,000,000 ms gives 0.96 and counts as watched, while exactly 5,700,000
    // gives 0.95 and does not, because the test is strictly greater.
    final double playbackProgress = currentTime / (double) duration;
    if (playbackProgress > 0.95f) {
      appRatingManager.onContentWatched();
    }

    playbackPresenter
        .saveProgress(metadata.assetData().getAssetId(), metadata.assetData().getVideoId(), currentSubtitles,
            playbackTimes.position, playbackTimes.duration);

    // Player
    playerDelegate.pause();

    // Presenters
    subtitlesPresenter.detachView();
    // Views are detached after saveProgress is issued, so the presenter no longer delivers results
    // to a paused screen.
    playbackPresenter.detachView();
  }

  @Override
  public void onStop() {
    super.onStop();

    // Playing is cleared on stop; onResume sets it again only on the rebuild path.
    setPlaying(false);
  }

  @Override
  public void onDestroy() {
    // Player and subtitle cues are released before the fragment listener is dropped and before
    // super.onDestroy runs.
    releasePlayback();
    playbackFragment.listener = null;
    super.onDestroy();
  }

  /**
   * These getters forward to the delegate so the base class always reads the active player.
   */
  @Override
  public final long getPlayerPosition() {
    return playerDelegate.getPosition();
  }

  @Override
  public final long getPlayerDuration() {
    return playerDelegate.getDuration();
  }

  @Override
  public final String getPlayerState() {
    return playerDelegate.getPlayerState();
  }

  @Override
  public final void playNext(Metadata newMetadata) {
    // A finishing activity ignores next-episode requests.
    if (isFinishing()) {return;}

    // Reaching the next item counts the previous content as watched for app rating.
    appRatingManager.onContentWatched();

    // Any encoding other than "mpd_widevine_modular" closes the player instead of continuing.
    if (!"mpd_widevine_modular".equals(newMetadata.mediaInfo().getEncoding())) {
      finish();
      return;
    }

    // Save all subtitles and current subtitle which was last playing
    final SubtitlesState subtitlesState = playerDelegate.getSubtitlesState();
    newMetadata.setCurrentSubtitles(subtitlesState.getCurrentSubtitles());
    newMetadata.setCurrentSubtitlesId(subtitlesState.getCurrentSubtitlesId());

    releasePlayback();

    // Clearing the session makes the next init success generate a fresh session id unless the new
    // metadata already carries one.
    sessionManager.clearSession();

    // Forcing start-from-beginning makes showPlaybackFragment pass null progress, so the next item
    // never resumes mid-way.
    newMetadata.playbackSettings().setStartFromBeginning(true);
    metadata = newMetadata;

    resetPlayer();

    playerDelegate.reset();

    // The same metadata request path as onResume starts the new item.
    requestPlayback(newMetadata);
  }

  /**
   * Also called on init success, so a previous player and its cues are always torn down before a
   * new one is built.
   */
  final void releasePlayback() {
    playerDelegate.release();
    clearSubtitles();
  }

  @Override
  public final void initViews() {
    super.initViews();
    subtitleLayout = (SubtitleLayout) findViewById(R.id.txtSubtitles);
    progressBar = (ProgressBar) findViewById(R.id.progress);
    playPauseButton = (ImageButton) findViewById(R.id.btnPausePlay);
    final LeanbackDetector leanbackDetector = leanbackDetectorFactory.userDetector();

    final ImageButton rewindButton = (ImageButton) findViewById(R.id.btnRewind);
    final ImageButton forwardButton = (ImageButton) findViewById(R.id.btnForward);
    mediaController.setRewindButton(rewindButton);
    mediaController.setForwardButton(forwardButton);
    // When the detector reports leanback, the back arrow and seek-bar thumb are turned off.
    mediaController.setBackArrowEnabled(!leanbackDetector.isLeanback());
    mediaController.setSeekBarThumbEnabled(!leanbackDetector.isLeanback());
    mediaController.setSeekType(1);
    // Controls stay disabled until onPlayerReady enables them.
    mediaController.setControlsEnabled(false);
    mediaController.setAudiosButtonEnabled(false);
    // Enabled at first; SubtitlesCallback later sets it from the number of subtitles loaded.
    mediaController.setSubtitlesButtonEnabled(true);
    mediaController.setOnSubtitlesClickListener(this::showSubtitlesDialog);
    startProgressUpdates();
  }

  @Override
  public final void onQualityChanged(int quality) {
    // do nothing
  }

  @Override
  public final int getContinuousPlaybackViewId() {
    return R.id.continuousPlaybackView;
  }

  @Override
  public final int getMediaControlsContainerId() {
    return R.id.vgMediaControlsContainer;
  }

  @Override
  public final int getMediaPlayerContainerId() {
    return R.id.vgMediaPlayerContainer;
  }

  @Override
  public final int getRootViewId() {
    return R.id.vgRoot;
  }

  /**
   * Builds the request from the asset ids and playback settings; the answer arrives at
   * PlaybackMetadataCallback.
   */
  private void requestPlayback(Metadata metadata) {
    final PlaybackMetadataRequest.Builder builder = PlaybackMetadataRequest.builder();
    builder.assetId = metadata.assetData().getAssetId();
    builder.tvSeriesId = metadata.assetData().getTvSeriesId();
    builder.subtitles = metadata.playbackSettings().currentSubtitles();
    builder.startFromBeginning = metadata.playbackSettings().isStartFromBeginning();
    builder.forceResume = metadata.playbackSettings().isForceResume();

    playbackPresenter.loadMetadata(builder.build());
  }

  protected final void showPlaybackFragment() {
    // Expiration tracking starts for the asset as soon as playback setup begins.
    expirationManager.startExpiration(metadata.assetData().getAssetId());

    showPlayerView();

    startProgressUpdates();

    // Progress is null when starting from the beginning or when no metadata came back, so the init
    // request resumes nothing.
    final PlaybackProgress progress = metadata.playbackSettings().isStartFromBeginning()
        || this.playbackMetadata == null ? null : this.playbackMetadata.progress;

    final PlaybackInitRequest.Builder builder = new PlaybackInitRequest.Builder();
    builder.assetId = metadata.assetData().getAssetId();
    builder.video = metadata.assetData().getVideo();
    // Quality switching is allowed only when the streaming check is off.
    builder.qualityChangeEnabled = !metadata.playbackSettings().isStreamingCheckEnabled();
    builder.metadata = progress;
    builder.reEncodeEnabled = true;
    // Subtitle download defaults to enabled when the metadata request failed.
    builder.subtitleDownloadEnabled =
        this.playbackMetadata == null || this.playbackMetadata.subtitleDownloadEnabled;
    builder.requestSingleModularChunks = true;
    builder.removeStreamingQualities = false;
    final PlaybackInitRequest request = builder.build();

    // Overwrites the subtitles copied in onResume with the server's value, or null if the request
    // failed.
    metadata.setCurrentSubtitles(this.playbackMetadata != null ? this.playbackMetadata.subtitles : null);

    // The outcome arrives on PlayerInitListener.
    playbackFragment.initialise(request);
  }

  private void scheduleInitializePlayer() {
    // runOnUiThread runs at once on the UI thread and posts otherwise, so presenter callbacks on
    // other threads still touch views safely.
    runOnUiThread(this::initializePlayer);
  }

  private void initializePlayer() {
    // resumePositionMs was set from the init result, converting its seconds to milliseconds.
    playerDelegate.initialize(metadata, getPlaybackEventListener(), resumePositionMs);
    // markAsPlaying ignores a null download.
    markAsPlaying(playerDelegate.getDownload());
    // Reapplies the remembered selection to the freshly built player.
    playerDelegate.selectSubtitles(playerDelegate.getSubtitlesState().selected);
    mediaController.hide();
  }

  public final void postError(final Throwable error) {
    // Callable from any thread; handling always moves to the UI thread.
    runOnUiThread(() -> handleError(error));
  }

  private void handleError(final Throwable error) {
    // Playback stops and the spinner hides before the error is mapped.
    playerDelegate.stop();
    progressBar.setVisibility(View.INVISIBLE);

    final Observable e = errorMapper.handle(error);

    // Only onCompleted finishes the activity; items and errors from the mapped observable are
    // ignored.
    Observable.a(new Subscriber() {
      @Override
      public void onCompleted() {
        finish();
      }

      @Override
      public void onError(Throwable error) {}

      @Override
      public void onNext(Object o) {}
    }, e);
  }

  private void scheduleShowLoading() {
    runOnUiThread(this::showLoading);
  }

  private void showLoading() {
    // Spinner and play/pause button swap visibility; hideLoading is the inverse.
    progressBar.setVisibility(View.VISIBLE);
    setPlayPauseVisible(false);
  }

  private void hideLoading() {
    progressBar.setVisibility(View.INVISIBLE);
    setPlayPauseVisible(true);
  }

  private void clearSubtitles() {
    subtitleLayout.setCues(null);
  }

  private void setPlayPauseVisible(boolean ready) {
    // The button shows only when playback is ready and the controller is visible; when not ready
    // the controller gets null, detaching the button.
    playPauseButton.setVisibility(ready && mediaController.isShowing() ?
        View.VISIBLE :
        View.INVISIBLE);
    mediaController.setPlayPauseButton(ready ?
        playPauseButton :
        null);
  }

  /**
   * Static so it can be passed as a method reference for the observed download; null downloads are
   * skipped.
   */
  private static void markAsPlaying(LocalDownload download) {

    if (download != null) {
      download.markAsPlaying();
    }
  }

  private static void logMarkError(Throwable error) {

    logger.e("Failed to mark as playing", error);
  }

  private void showSubtitlesDialog(View anchor) {
    final SubtitlesState subtitlesState = playerDelegate.getSubtitlesState();
    final ListDialogBuilder<Subtitle> builder = new ListDialogBuilder<>(this);
    builder.title = getString(R.string.player_subtitles_dialog_title);
    // labelProvider returns the builder, and the rest is set on that returned builder.
    final ListDialogBuilder<Subtitle> dialogBuilder = builder.labelProvider(Subtitle::getLabel);
    dialogBuilder.items = subtitlesState.getSubtitles();
    dialogBuilder.selectedItem = subtitlesState.selected;
    dialogBuilder.listener = new ListDialogBuilder.OnItemSelectedListener() {
      @Override
      public void onItemSelected(Object selected) {
        final Subtitle item = (Subtitle) selected;
        // The dialog can outlive setup, so the delegate is checked before applying the selection
        // and reporting the subtitle change.
        if (playerDelegate != null) {
          playerDelegate.selectSubtitles(item);
          getPlaybackEventListener().onPlaybackSubtitlesSet(
              getCurrentPosition(), getDuration(), item.id, item.language);
        }
        // The language callback runs even when no delegate exists.
        onSubtitlesLanguageSelected(item.language);
      }
    };
    dialogBuilder.build().show();
  }

  /**
   * Success and failure both continue to showPlaybackFragment, so a failed metadata load only
   * loses saved progress and subtitle preference.
   */
  final class PlaybackMetadataCallback implements PlaybackMetadataContract.View {

    @Override
    public void showPlaybackMetadata(@NonNull LanguageFilter metadata) {
      SMLog.v("[%s]::[PlaybackMetadataContractView]::[showPlaybackMetadata]::[%s]", TAG, metadata);
      // Stored before showPlaybackFragment reads it.
      playbackMetadata = metadata;
      showPlaybackFragment();
    }

    @Override
    public void handleError(@NonNull Throwable error) {
      SMLog.v("[%s]::[PlaybackMetadataContractView]::[handleError]::[%s]", TAG, error);
      showPlaybackFragment();
    }
  }

  final class PlayerInitListener implements PlaybackInitFragment.Listener {

    @Override
    public void onPlaybackInitialisationSuccess(PlaybackInitialisation.Result config) {
      if (isFinishing()) {return;}

      final long resumeTime = config.resumeTimeSeconds;
      final PlaybackUrlData playbackUrlData = config.playbackUrl;
      final PlaybackVerifyNetwork playbackVerifyNetwork = config.verification;

      SMLog.v(true, "[%s]::[onPlaybackInitialisationSuccess]::[resumeTimeInSeconds: %d]", TAG,
          resumeTime);

      // Makes the next onResume rebuild the player instead of repeating the metadata request.
      playerInitialised = true;

      // Seconds to milliseconds: a 90 s resume point becomes 90,000 ms.
      resumePositionMs = resumeTime * 1000L;
      metadata.setPlayerName(playerDelegate instanceof ExoDownloadsPlayerDelegate ?
          PlayerType.DL_EXO2.value :
          PlayerType.DL_CLASSIC.value);

      if (playbackUrlData != null) {
        metadata.setPlaybackUrl(playbackUrlData);
      }

      if (playbackVerifyNetwork != null) {
        metadata.mediaInfo()
            .setLicenseRequest(playbackVerifyNetwork.licenseRequest);
      }

      // An id already held by the manager wins; otherwise a new id is made if metadata has none;
      // otherwise the manager adopts the id from metadata.
      if (sessionManager.hasSessionId()) {
        metadata.playbackSettings()
            .setSessionId(sessionManager.getSessionId());
      } else if (TextUtils.isEmpty(metadata.playbackSettings().getSessionId())) {
        metadata.playbackSettings()
            .setSessionId(sessionManager.newSessionId());
      } else {
        sessionManager.sessionId = metadata.playbackSettings().getSessionId();
      }

      scheduleShowLoading();

      // Any previous player is released before subtitles load and a new one is built.
      releasePlayback();

      // Download playback gets a VideoNetwork holding only the video id with zero and null fields;
      // other playback uses the asset's own video.
      VideoNetwork video = metadata.playbackSettings().isDownloadPlayback()
          ? new VideoNetwork(metadata.assetData().getVideoId(), 0F, 0F, 0F, 0, null, null, null, null, 0, null, null, null)
          : metadata.assetData().getVideo();

      // Subtitle loading is the step that leads to player initialisation, through
      // SubtitlesCallback.
      subtitlesPresenter.loadSubtitles(video);

      // The download for this asset is observed, with markAsPlaying and logMarkError handed in as
      // its handlers.
      downloadsToolkit.repoApi()
          .observeSingleDownload(downloadsToolkit.queryBuilder().downloadForAsset(metadata.assetData().getAssetId())).h()
          .a(DownloadsPlayerActivity::markAsPlaying, DownloadsPlayerActivity::logMarkError);
    }

    @Override
    public void onPlaybackInitialisationStarted() {
    }

    @Override
    public void onPlaybackInitialisationFailed() {
      if (isFinishing()) {return;}
      // Failure shows a toast and closes; cancellation below closes without one.
      PlaybackErrorToast.show(getApplicationContext());
      finish();
    }

    @Override
    public void onPlaybackInitialisationCancelled() {
      finish();
    }
  }

  /**
   * Both paths end in scheduleInitializePlayer, so playback starts with or without subtitles.
   */
  final class SubtitlesCallback implements SubtitlesContract.View {

    @Override
    public void showSubtitles(@NonNull List<Subtitle> list) {
      final SubtitlesState subtitlesState = playerDelegate.getSubtitlesState();
      playerDelegate.setSubtitles(list);

      final List<Subtitle> subtitles = subtitlesState.getSubtitles();
      // More than one entry is needed for the button, so a list with a single entry disables it.
      final boolean hasSubtitles = !subtitles.isEmpty() && subtitles.size() > 1;
      mediaController.setSubtitlesButtonEnabled(hasSubtitles);

      scheduleInitializePlayer();
    }

    @Override
    public void showSubtitlesError(@NonNull Throwable error) {
      mediaController.setSubtitlesButtonEnabled(false);
      logger.e("Failed to open subtitles", error);
      scheduleInitializePlayer();
    }
  }

  final class DownloadPlaybackListener implements DownloadsPlayerDelegate.Listener {

    @Override
    public void onPlayerReady() {
      if (isFinishing()) {return;}

      // hideLoading is posted to the UI thread; the controller calls that follow run on the
      // caller's thread.
      runOnUiThread(DownloadsPlayerActivity.this::hideLoading);
      mediaController.setEnabled(true);
      mediaController.setProgress();
      mediaController.updatePausePlay();

      onPlaybackReady();

      // Controls are enabled last, after the base class has handled readiness.
      mediaController.setControlsEnabled(true);
    }

    @Override
    public void onPlaybackFinished() {

      if (!isFinishing()) {
        onPlaybackCompleted();
      }
    }

    @Override
    public void onPlayerError(final Throwable error) {
      long lastPosition = playerDelegate.getPosition();
      // A zero position usually means playback never got going, so the resume point is reported
      // instead.
      if (lastPosition == 0) {
        lastPosition = DownloadsPlayerActivity.this.resumePositionMs;
      }

      final String cause;
      // The message is preferred; toString covers exceptions without one.
      if (error.getMessage() != null) {
        cause = error.getMessage();
      } else {
        cause = error.toString();
      }

      final PlayerErrorEvent errorEvent = new PlayerErrorEvent(metadata,
          DownloadsPlayerActivity.class, lastPosition, cause,
          errorMessageProvider.getFor(error), playerDelegate.getDuration(),
          playerDelegate instanceof ExoDownloadsPlayerDelegate ?
              PlayerType.DL_EXO2.value :
              PlayerType.DL_CLASSIC.value, PlayerInfo.INSTANCE.getVersion());

      // Errors are reported even while finishing; only the on-screen handling is skipped.
      errorReporter.report(errorEvent);

      if (!isFinishing()) {
        postError(error);
      }
    }

    @Override
    public void onSubtitleCues(@NonNull SubtitleCues subtitleCues) {
      // Cues can arrive before initViews has set the layout, hence the null check.
      if (subtitleLayout != null) {
        subtitleLayout.setCues(subtitleCues.cues);
      }
    }
  }
}
