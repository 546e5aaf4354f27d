/*
 * Dagger factory for EduBubbleConfig, built from a context, a settings helper, a user session
 * store and a feature flag checker. create and the constructor store the four providers. get asks
 * each provider once and passes the values through newInstance to the EduBubbleConfig constructor,
 * so every call returns a new object.
 */
package com.raltemex.app.config;

import android.content.Context;

import com.raltemex.lib.analytics.governor.FeatureFlagChecker;
import com.raltemex.lib.info.SettingsHelper;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsConfigFactory implements Factory<EduBubbleConfig> {
  public static AppSettingsConfigFactory create(Provider<Context> contextProvider,
      Provider<SettingsHelper> settingsProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<FeatureFlagChecker> governorProvider) {
    return new AppSettingsConfigFactory(contextProvider, settingsProvider, sessionStoreProvider, governorProvider);
  }
  public static EduBubbleConfig newInstance(Context context, SettingsHelper settings,
      UserSessionStore sessionStore, FeatureFlagChecker governor) {
    return new EduBubbleConfig(context, settings, sessionStore, governor);
  }

  @Override
  public EduBubbleConfig get() {
    // No scoping happens here: each call resolves all four providers again, so any sharing has to
    // come from the providers themselves.
    return newInstance(contextProvider.get(), settingsProvider.get(), sessionStoreProvider.get(), governorProvider.get());
  }

  public AppSettingsConfigFactory(Provider<Context> contextProvider,
      Provider<SettingsHelper> settingsProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<FeatureFlagChecker> governorProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.governorProvider = governorProvider;
  }

  public final Provider<Context> contextProvider;

  public final Provider<SettingsHelper> settingsProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  /**
   * The feature flag checker is held as governorProvider and passed to the constructor as its
   * governor argument.
   */
  public final Provider<FeatureFlagChecker> governorProvider;
}
