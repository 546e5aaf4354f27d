package com.raltemex.app.feature.tombstone.leanback;

import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a field of the activity. Each call
 * overwrites the value the field held before.
 */
public final class TombstoneLeanbackActivity_MembersInjector implements MembersInjector<TombstoneLeanbackActivity> {
  public static void injectAnalyticsGovernor(TombstoneLeanbackActivity instance,
      AbTestsProvider analyticsGovernor) {
    // The governor is stored in the abTestsProvider field.
    instance.abTestsProvider = analyticsGovernor;
  }

  public static void injectConnectionTypeInfo(TombstoneLeanbackActivity instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  public static void injectDeeplinkNavigator(TombstoneLeanbackActivity instance,
      InternalDeepLinkHandler deeplinkNavigator) {
    instance.internalDeepLinkHandler = deeplinkNavigator;
  }
}
