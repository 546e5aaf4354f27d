/*
 * Fills a KidsActivity's two fields, apiUrls and navigationAnalytics. injectMembers calls get() on
 * the matching stored provider and passes the result to a static setter that assigns the field
 * directly.
 */
package com.raltemex.app.feature.uiFragments;

import javax.inject.Provider;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.MembersInjector;

public final class KidsActivityMembersInjector implements MembersInjector<KidsActivity> {
  private final Provider<ApiUrls> apiUrlsProvider;
  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  public KidsActivityMembersInjector(Provider<ApiUrls> apiUrlsProvider, Provider<NavigationAnalytics> navigationAnalyticsProvider) {
    this.apiUrlsProvider = apiUrlsProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
  }

  @Override
  public void injectMembers(KidsActivity instance) {
    injectNetworkClient(instance, apiUrlsProvider.get());
    injectNavigator(instance, navigationAnalyticsProvider.get());
  }

  /**
   * The setter's name differs from what it sets: an ApiUrls value is stored in apiUrls, not a
   * client object.
   */
  public static void injectNetworkClient(KidsActivity instance, ApiUrls apiUrls) {
    instance.apiUrls = apiUrls;
  }

  public static void injectNavigator(KidsActivity instance, NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
