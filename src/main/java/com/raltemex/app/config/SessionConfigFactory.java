/*
 * Dagger factory that builds a WhosWatchingService from a context, a user session store and
 * schedulers. create and the constructor store the three providers. get resolves each provider
 * once and passes the values through newInstance to the service constructor.
 */
package com.raltemex.app.config;

import android.content.Context;

import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionConfigFactory implements Factory<WhosWatchingService> {
  public static SessionConfigFactory create(Provider<Context> contextProvider,
      Provider<UserSessionStore> sessionStoreProvider, Provider<AppSchedulers> schedulersProvider) {
    return new SessionConfigFactory(contextProvider, sessionStoreProvider, schedulersProvider);
  }

  public static WhosWatchingService newInstance(Context context, UserSessionStore sessionStore,
      AppSchedulers schedulers) {
    return new WhosWatchingService(context, sessionStore, schedulers);
  }

  @Override
  public WhosWatchingService get() {
    // Every call builds a new service and asks each provider again, so two calls give two separate
    // services.
    return newInstance(contextProvider.get(), sessionStoreProvider.get(), schedulersProvider.get());
  }

  public SessionConfigFactory(Provider<Context> contextProvider,
      Provider<UserSessionStore> sessionStoreProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public final Provider<Context> contextProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<AppSchedulers> schedulersProvider;
}
