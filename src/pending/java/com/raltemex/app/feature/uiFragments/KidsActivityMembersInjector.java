package com.raltemex.app.feature.uiFragments;

import com.raltemex.app.feature.navigation.lib.NavigationAnalytics;
import com.raltemex.lib.repository.network.client.ApiUrls;

import dagger.MembersInjector;

/**
 * Sets KidsActivity's apiUrls and navigationAnalytics fields; injectNetworkClient takes ApiUrls,
 * not a client.
 */
public final class KidsActivityMembersInjector implements MembersInjector<KidsActivity> {
  public static void injectNetworkClient(KidsActivity instance, ApiUrls apiUrls) {
    instance.apiUrls = apiUrls;
  }

  public static void injectNavigator(KidsActivity instance, NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }
}
