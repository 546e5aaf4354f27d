/*
 * Sets the user session store on an EpisodeBannerView, asking the provider for a value on each
 * injectMembers call.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.raltemex.lib.info.UserSessionStore;

public final class KidsEpisodeHeaderViewMembersInjector implements MembersInjector<EpisodeBannerView> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public KidsEpisodeHeaderViewMembersInjector(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(EpisodeBannerView instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  public static void injectUserSessionStore(EpisodeBannerView instance,
      UserSessionStore userSessionStore) {
    // Writes the view's field directly, so it must be visible in this package; being static, it
    // can be called with a store obtained elsewhere.
    instance.userSessionStore = userSessionStore;
  }
}
