package com.raltemex.app.feature.detail.ui.mobile.episodedetail;

import com.raltemex.lib.info.UserSessionStore;

import dagger.MembersInjector;

public final class VideoThumbnailViewMembersInjector implements MembersInjector<VideoThumbnailView> {
  /**
   * Writes userSessionStore directly; the field is null until this runs.
   */
  public static void injectUserSessionStore(VideoThumbnailView instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
