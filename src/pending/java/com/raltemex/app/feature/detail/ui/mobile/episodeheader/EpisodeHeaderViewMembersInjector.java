package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

import com.raltemex.lib.info.UserSessionStore;

public final class EpisodeHeaderViewMembersInjector implements dagger.MembersInjector<EpisodeHeaderView> {
  public static void injectUserSessionStore(EpisodeHeaderView instance,
      UserSessionStore userSessionStore) {
    // Plain field assignment with no null check, so the field must be reachable from this package.
    instance.userSessionStore = userSessionStore;
  }
}
