/*
 * Sets three dependencies on an already created TombstoneLeanbackActivity through its fields
 * rather than its constructor. One Provider is held per dependency, and injectMembers pulls a
 * value from each and hands it to a static setter that writes the matching activity field. Each
 * static setter can also be called alone to set just that one field.
 */
package com.raltemex.app.feature.tombstone.leanback;

import com.raltemex.app.feature.deeplink.InternalDeepLinkHandler;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TombstoneLeanbackActivity_MembersInjector implements MembersInjector<TombstoneLeanbackActivity> {
  private final Provider<AbTestsProvider> analyticsGovernorProvider;

  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  private final Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public TombstoneLeanbackActivity_MembersInjector(Provider<AbTestsProvider> analyticsGovernorProvider, Provider<ConnectionTypeInfo> connectionTypeInfoProvider, Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider) {
    this.analyticsGovernorProvider = analyticsGovernorProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
    this.deeplinkNavigatorProvider = deeplinkNavigatorProvider;
  }

  public static MembersInjector<TombstoneLeanbackActivity> create(Provider<AbTestsProvider> analyticsGovernorProvider, Provider<ConnectionTypeInfo> connectionTypeInfoProvider, Provider<InternalDeepLinkHandler> deeplinkNavigatorProvider) {
    return new TombstoneLeanbackActivity_MembersInjector(analyticsGovernorProvider, connectionTypeInfoProvider, deeplinkNavigatorProvider);
  }

  @Override
  public void injectMembers(TombstoneLeanbackActivity instance) {
    // Fields are set in this fixed order, each from its own get call. If a provider throws, the
    // fields after it stay unset.
    injectAnalyticsGovernor(instance, analyticsGovernorProvider.get());
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
    injectDeeplinkNavigator(instance, deeplinkNavigatorProvider.get());
  }

  public static void injectAnalyticsGovernor(TombstoneLeanbackActivity instance,
      AbTestsProvider analyticsGovernor) {
    // The value arrives as analyticsGovernor but is written to the abTestsProvider field.
    instance.abTestsProvider = analyticsGovernor;
  }

  public static void injectConnectionTypeInfo(TombstoneLeanbackActivity instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }

  public static void injectDeeplinkNavigator(TombstoneLeanbackActivity instance,
      InternalDeepLinkHandler deeplinkNavigator) {
    // Likewise, the deeplinkNavigator value is written to the internalDeepLinkHandler field.
    instance.internalDeepLinkHandler = deeplinkNavigator;
  }
}
