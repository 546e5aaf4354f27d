/*
 * Sets the userSessionStore field of a VideoThumbnailView. injectMembers takes one value from the
 * provider per call and passes it to the static setter, which assigns it directly and can be
 * called alone.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import javax.inject.Provider;

import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;

public final class VideoThumbnailViewMembersInjector implements MembersInjector<VideoThumbnailView> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public VideoThumbnailViewMembersInjector(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(VideoThumbnailView instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  public static void injectUserSessionStore(VideoThumbnailView instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
