/*
 * Supplies the UserSessionStore from ClientModule's userSessionStore method, which takes no
 * inputs, and rejects a null result with NullPointerException.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientModule_UserSessionStoreFactory implements Factory<UserSessionStore> {
  private final ClientModule module;

  public ClientModule_UserSessionStoreFactory(ClientModule module) {
    this.module = module;
  }

  public static ClientModule_UserSessionStoreFactory create(ClientModule module) {
    return new ClientModule_UserSessionStoreFactory(module);
  }

  public static UserSessionStore userSessionStore(ClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userSessionStore());
  }

  @Override
  public UserSessionStore get() {
    // Asks the module again on every call.
    return userSessionStore(module);
  }
}
