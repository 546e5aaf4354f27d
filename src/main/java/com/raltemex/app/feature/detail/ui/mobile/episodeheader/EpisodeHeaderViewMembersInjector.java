/*
 * Sets the user session store on an EpisodeHeaderView, taking a new value from the provider on
 * every injectMembers call.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.raltemex.lib.info.UserSessionStore;

public final class EpisodeHeaderViewMembersInjector implements MembersInjector<EpisodeHeaderView> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public EpisodeHeaderViewMembersInjector(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(EpisodeHeaderView instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  public static void injectUserSessionStore(EpisodeHeaderView instance,
      UserSessionStore userSessionStore) {
    // Plain field assignment, so the view's field must be reachable from this package; the static
    // form lets the store be set without an injector instance.
    instance.userSessionStore = userSessionStore;
  }
}
