/*
 * Dagger factory that builds ConsentManagerProviderImpl from six dependencies: a context, a
 * language manager, a user session store, an analytics tracker, and the user and generic leanback
 * detectors. create and the constructor only keep the providers. get resolves all six and passes
 * them through newInstance to the constructor, so each call returns a new instance.
 */
package com.raltemex.app.config;

import android.content.Context;

import com.raltemex.lib.analytics.AnalyticsTracker2;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.utils.language.LanguageManager;
import com.raltemex.lib.utils.leanbackdetection.GenericLeanbackDetector;
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeanbackConfigFactory implements Factory<ConsentManagerProviderImpl> {
  public static LeanbackConfigFactory create(Provider<Context> contextProvider,
      Provider<LanguageManager> languageProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<AnalyticsTracker2> analyticsProvider,
      Provider<UserLeanbackDetector> userDetectorProvider,
      Provider<GenericLeanbackDetector> genericDetectorProvider) {
    // Same as calling the constructor directly, with no added checks.
    return new LeanbackConfigFactory(contextProvider, languageProvider, sessionStoreProvider, analyticsProvider, userDetectorProvider, genericDetectorProvider);
  }

  public static ConsentManagerProviderImpl newInstance(Context context,
      LanguageManager languageManager, UserSessionStore sessionStore, AnalyticsTracker2 analytics,
      UserLeanbackDetector userDetector, GenericLeanbackDetector genericDetector) {
    return new ConsentManagerProviderImpl(context, languageManager, sessionStore, analytics, userDetector, genericDetector);
  }

  @Override
  public ConsentManagerProviderImpl get() {
    // The six providers are called once each, in constructor parameter order, and the two
    // detectors have distinct types, so swapping them would not compile.
    return newInstance(contextProvider.get(), languageProvider.get(), sessionStoreProvider.get(), analyticsProvider.get(), userDetectorProvider.get(), genericDetectorProvider.get());
  }

  public LeanbackConfigFactory(Provider<Context> contextProvider,
      Provider<LanguageManager> languageProvider, Provider<UserSessionStore> sessionStoreProvider,
      Provider<AnalyticsTracker2> analyticsProvider,
      Provider<UserLeanbackDetector> userDetectorProvider,
      Provider<GenericLeanbackDetector> genericDetectorProvider) {
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.analyticsProvider = analyticsProvider;
    // Both leanback detectors are kept separately and reach the constructor as two arguments.
    this.userDetectorProvider = userDetectorProvider;
    this.genericDetectorProvider = genericDetectorProvider;
  }

  public final Provider<Context> contextProvider;

  public final Provider<LanguageManager> languageProvider;

  public final Provider<UserSessionStore> sessionStoreProvider;

  /**
   * Holds AnalyticsTracker2, not AnalyticsTracker, which matches the constructor's analytics
   * parameter.
   */
  public final Provider<AnalyticsTracker2> analyticsProvider;

  public final Provider<UserLeanbackDetector> userDetectorProvider;

  public final Provider<GenericLeanbackDetector> genericDetectorProvider;
}
