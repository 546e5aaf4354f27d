/*
 * Builds a new PinProtection from the user session store provider on each get call, or directly
 * from a given store with newInstance.
 */
package com.raltemex.app.feature.auth;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinProtectionFactory implements Factory<PinProtection> {
  public final Provider<UserSessionStore> sessionStoreProvider;

  public PinProtectionFactory(Provider<UserSessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Resolves the session store each time; no PinProtection is cached here.
   */
  @Override
  public PinProtection get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static PinProtectionFactory create(Provider<UserSessionStore> sessionStoreProvider) {
    return new PinProtectionFactory(sessionStoreProvider);
  }

  public static PinProtection newInstance(UserSessionStore sessionStore) {
    return new PinProtection(sessionStore);
  }
}
