package com.raltemex.app.feature.player.lib.playbackmetadata.mvp;

import androidx.annotation.NonNull;

import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.app.feature.userLists.lib.pojo.UserlistEntry;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences;

import io.reactivex.rxjava3.core.Single;

/**
 * {@link PlaybackMetadataPresenter} fetches additional data about playback and saves the
 * watch progress.
 */
public class PlaybackMetadataPresenter {

  public final RecentlyWatchedModel userListsRepository;

  public final UserSessionStore userSessionStore;

  public PlaybackMetadataPresenter(RecentlyWatchedModel userListsRepository,
      UserSessionStore userSessionStore) {
    this.userListsRepository = userListsRepository;
    this.userSessionStore = userSessionStore;
  }

  /**
   * Return the stream with the instance of the {@link PlaybackPreferences} prepared by the
   * evaluation of the given assetId.
   *
   * @param assetId The id of asset of which playback are interested in.
   * @return The stream that emits the instance of the {@link PlaybackPreferences}, combining the
   * watch progress of the asset with the audio and subtitles languages of the current session.
   */
  public Single<PlaybackPreferences> fetchMetadata(@NonNull String assetId) {
    // The requested assetId is handed to buildMetadata, so the result carries the id that was
    // asked for rather than one taken from the entry.
    return userListsRepository.fetchEntry(assetId)
        .map(entry -> buildMetadata(assetId, entry));
  }

  /**
   * Save a given playback progress, unless the current session is anonymous (it has no lists).
   *
   * @param assetId The id of asset which is progress is saving.
   * @param videoId The id of currently played video.
   * @param progressInS The current position that is about to saving.
   * @param percentWatchedProgress The watching state of the given asset.
   */
  public void saveProgress(@NonNull String assetId, @NonNull String videoId, long progressInS,
      float percentWatchedProgress) {
    // The session is read at call time. For an anonymous session the progress is dropped
    // silently and nothing reaches the repository.
    if (!userSessionStore.getCurrent().isAnonymous()) {
      userListsRepository
          .recordWatch(assetId, videoId, progressInS, percentWatchedProgress);
    }
  }

  /**
   * Progress values pass through unchanged. For example, an entry with progress 120 and percent p
   * gives PlaybackPreferences(assetId, audio, subtitles, 120, p).
   */
  private PlaybackPreferences buildMetadata(String assetId, UserlistEntry entry) {
    long progressInS = entry.getProgress();
    float progressPercent = entry.getProgressPercent();
    // Languages come from the session current when this runs, not from the entry.
    String audioLanguage = userSessionStore.getCurrent().getAudioLanguage();
    String subtitlesLanguage = userSessionStore.getCurrent().getSubtitlesLanguage();
    return new PlaybackPreferences(assetId, audioLanguage, subtitlesLanguage, progressInS,
        progressPercent);
  }
}
