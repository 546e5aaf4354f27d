/*
 * Provides the UserSessionStore binding from a SessionStore through the app module's
 * provideUserSessionStore, resolving the SessionStore only when it is requested.
 */
package com.raltemex.app.injection.module;

import com.raltemex.lib.info.SessionStore;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSessionStoreFactory implements Factory<UserSessionStore> {
  public final AppModule module;

  public final Provider<SessionStore> provider;

  public UserSessionStoreFactory(AppModule module, Provider<SessionStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserSessionStoreFactory create(AppModule module, Provider<SessionStore> provider) {
    return new UserSessionStoreFactory(module, provider);
  }

  /**
   * A null from the module method becomes a NullPointerException.
   */
  public static UserSessionStore provideInstance(AppModule module, SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(module.provideUserSessionStore(sessionStore));
  }

  /**
   * Every call repeats both the provider lookup and the module call.
   */
  @Override
  public UserSessionStore get() {
    return provideInstance(module, provider.get());
  }
}
