/*
 * Gives an existing OptionsButton its UserSessionStore. injectMembers resolves the store from the
 * provider and hands it to the static helper, which writes it into the button.
 */
package com.raltemex.app.feature.detail.ui.mobile.continuewatching;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.raltemex.lib.info.UserSessionStore;

public final class OptionsButtonMembersInjector implements MembersInjector<OptionsButton> {
  private final Provider<UserSessionStore> userSessionStoreProvider;

  public OptionsButtonMembersInjector(Provider<UserSessionStore> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(OptionsButton instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

    public static void injectUserSessionStore(OptionsButton instance, UserSessionStore userSessionStore) {
        // Assigns the field directly, so OptionsButton must keep userSessionStore visible to this
        // package.
        instance.userSessionStore = userSessionStore;
    }
}
