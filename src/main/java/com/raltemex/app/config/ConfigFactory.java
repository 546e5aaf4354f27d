/*
 * Dagger factory that builds a new SharedPrefsAdIdsProvider from the context each time get is
 * called, while create and the constructor only keep the context provider.
 */
package com.raltemex.app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<SharedPrefsAdIdsProvider> {
  public static ConfigFactory create(Provider<Context> contextProvider) {
    return new ConfigFactory(contextProvider);
  }

  public static SharedPrefsAdIdsProvider newInstance(Context context) {
    return new SharedPrefsAdIdsProvider(context);
  }

  @Override
  public SharedPrefsAdIdsProvider get() {
    // The context provider is asked again on every call.
    return newInstance(contextProvider.get());
  }

  public ConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public final Provider<Context> contextProvider;
}
