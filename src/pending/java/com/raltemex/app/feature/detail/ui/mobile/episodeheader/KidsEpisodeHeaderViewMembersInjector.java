package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

import com.raltemex.lib.info.UserSessionStore;

public final class KidsEpisodeHeaderViewMembersInjector implements dagger.MembersInjector<EpisodeBannerView> {
  public static void injectUserSessionStore(EpisodeBannerView instance,
      UserSessionStore userSessionStore) {
    // Direct field write with no null check, so the field must be visible from this package.
    instance.userSessionStore = userSessionStore;
  }
}
