/*
 * Dagger factory that produces a WelcomeViewModel from a NavigationAnalytics, a
 * ConsentManagerProvider and an ApiUrls. get reads each provider once and forwards the three
 * values to newInstance, which passes them to the constructor in the same order. create and the
 * constructor only store the providers, so no dependency is resolved until get runs.
 */
package com.raltemex.app.feature.welcome.leanback;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.lib.info.ConsentManagerProvider;
import com.raltemex.lib.repository.network.client.ApiUrls;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WelcomeLeanbackPresenterFactory implements Factory<WelcomeViewModel> {
  public final Provider<NavigationAnalytics> navigatorProvider;

  public final Provider<ConsentManagerProvider> consentManagerProvider;

  public final Provider<ApiUrls> networkClientProvider;

  public WelcomeLeanbackPresenterFactory(Provider<NavigationAnalytics> navigatorProvider,
      Provider<ConsentManagerProvider> consentManagerProvider,
      Provider<ApiUrls> networkClientProvider) {
    this.navigatorProvider = navigatorProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Builds a new view model on every call, because nothing here holds on to a previous instance.
    return newInstance(navigatorProvider.get(), consentManagerProvider.get(), networkClientProvider.get());
  }

  public static WelcomeLeanbackPresenterFactory create(
      Provider<NavigationAnalytics> navigatorProvider,
      Provider<ConsentManagerProvider> consentManagerProvider,
      Provider<ApiUrls> networkClientProvider) {
    return new WelcomeLeanbackPresenterFactory(navigatorProvider, consentManagerProvider, networkClientProvider);
  }

  public static WelcomeViewModel newInstance(NavigationAnalytics navigator,
      ConsentManagerProvider consentManagerProvider, ApiUrls networkClient) {
    return new WelcomeViewModel(navigator, consentManagerProvider, networkClient);
  }
}
