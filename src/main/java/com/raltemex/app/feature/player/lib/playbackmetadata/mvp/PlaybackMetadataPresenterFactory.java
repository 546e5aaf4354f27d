/*
 * Supplies PlaybackMetadataPresenter objects for dependency injection from a RecentlyWatchedModel
 * and a UserSessionStore. create and the constructor only keep the two providers. get resolves
 * both and passes them to newInstance, which calls the presenter constructor in the same order.
 */
package com.raltemex.app.feature.player.lib.playbackmetadata.mvp;

import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackMetadataPresenterFactory implements Factory<PlaybackMetadataPresenter> {
  public final Provider<RecentlyWatchedModel> userListsRepositoryProvider;

  public final Provider<UserSessionStore> userSessionStoreProvider;

  public PlaybackMetadataPresenterFactory(
      Provider<RecentlyWatchedModel> userListsRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider) {
    this.userListsRepositoryProvider = userListsRepositoryProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  public static PlaybackMetadataPresenterFactory create(
      Provider<RecentlyWatchedModel> userListsRepositoryProvider,
      Provider<UserSessionStore> userSessionStoreProvider) {
    return new PlaybackMetadataPresenterFactory(userListsRepositoryProvider, userSessionStoreProvider);
  }

  public static PlaybackMetadataPresenter newInstance(RecentlyWatchedModel userListsRepository,
      UserSessionStore userSessionStore) {
    return new PlaybackMetadataPresenter(userListsRepository, userSessionStore);
  }

  @Override
  public PlaybackMetadataPresenter get() {
    // Each get produces a new presenter. The repository and session store it receives are whatever
    // the providers return, so they may be shared by several presenters.
    return newInstance(userListsRepositoryProvider.get(), userSessionStoreProvider.get());
  }
}
