/*
 * Assembles a NavigationPresenter from five dependencies: the session store, navigation analytics,
 * the navigation router, the BrazeService and the consent manager provider. create() stores one
 * Provider per dependency, get() resolves them all, and newInstance passes them to the presenter
 * constructor in that fixed order. The analytics and router types are the ones produced by this
 * package's NavigationAnalyticsFactory and LeanbackNavigatorFactory, so those factories can back
 * the matching providers.
 */
package com.raltemex.app.feature.navigation.lib;

import com.raltemex.app.feature.braze.BrazeService;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.info.UserSessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationControllerFactory implements Factory<NavigationPresenter> {
  public final Provider<UserSessionStore> sessionStoreProvider;

  public final Provider<NavigationAnalytics> analyticsProvider;

  /**
   * Named for the leanback navigator but typed as the NavigationRouter that
   * LeanbackNavigatorFactory builds.
   */
  public final Provider<NavigationRouter> leanbackNavigatorProvider;

  public final Provider<BrazeService> brazeServiceProvider;

  public final Provider<ConsentManagerProvider> consentManagerProvider;

  public NavigationControllerFactory(Provider<UserSessionStore> sessionStoreProvider,
      Provider<NavigationAnalytics> analyticsProvider,
      Provider<NavigationRouter> leanbackNavigatorProvider,
      Provider<BrazeService> brazeServiceProvider,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.leanbackNavigatorProvider = leanbackNavigatorProvider;
    this.brazeServiceProvider = brazeServiceProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public NavigationPresenter get() {
    // All five providers are called on every get(), so each call yields a new presenter even if
    // the providers return shared instances.
    return newInstance(sessionStoreProvider.get(), analyticsProvider.get(),
        leanbackNavigatorProvider.get(), brazeServiceProvider.get(), consentManagerProvider.get());
  }

  public static NavigationControllerFactory create(Provider<UserSessionStore> sessionStoreProvider,
      Provider<NavigationAnalytics> analyticsProvider,
      Provider<NavigationRouter> leanbackNavigatorProvider,
      Provider<BrazeService> brazeServiceProvider,
      Provider<ConsentManagerProvider> consentManagerProvider) {
    return new NavigationControllerFactory(sessionStoreProvider, analyticsProvider, leanbackNavigatorProvider, brazeServiceProvider, consentManagerProvider);
  }

  public static NavigationPresenter newInstance(UserSessionStore sessionStore,
      NavigationAnalytics analytics, NavigationRouter leanbackNavigator,
      BrazeService brazeService, ConsentManagerProvider consentManager) {
    return new NavigationPresenter(sessionStore, analytics, leanbackNavigator, brazeService, consentManager);
  }
}
