/*
 * Fills six fields of a DetailActionsView from Dagger providers. injectMembers takes one value
 * from each provider in a fixed order and hands it to a static setter for that field. Each static
 * setter can also be called on its own to set a single field. Every setter is a plain field
 * assignment, so the view's fields must be reachable from this package, and whatever a provider
 * returns is stored as is, null included.
 */
package com.raltemex.app.feature.detail.ui.mobile.detailactions;

import javax.inject.Provider;

import com.raltemex.app.feature.auth.RxAuthenticator;
import com.raltemex.app.feature.userLists.WatchlistManager;
import com.raltemex.lib.analytics.governor.AbTestsProvider;
import com.raltemex.lib.info.UserSessionStore;
import com.raltemex.lib.rx.scheduler.AppSchedulers;
import com.raltemex.lib.utils.DeviceConfiguration;

import dagger.MembersInjector;

public final class DetailActionsViewMembersInjector implements MembersInjector<DetailActionsView> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;
  private final Provider<AbTestsProvider> abTestsProviderProvider;
  private final Provider<RxAuthenticator> authenticatorProvider;
  private final Provider<AppSchedulers> schedulersProvider;
  private final Provider<UserSessionStore> userSessionStoreProvider;
  private final Provider<WatchlistManager> userListsProvider;

  public DetailActionsViewMembersInjector(Provider<DeviceConfiguration> deviceConfigurationProvider, Provider<AbTestsProvider> abTestsProviderProvider, Provider<RxAuthenticator> authenticatorProvider, Provider<AppSchedulers> schedulersProvider, Provider<UserSessionStore> userSessionStoreProvider, Provider<WatchlistManager> userListsProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.abTestsProviderProvider = abTestsProviderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.schedulersProvider = schedulersProvider;
    this.userSessionStoreProvider = userSessionStoreProvider;
    this.userListsProvider = userListsProvider;
  }

  @Override
  public void injectMembers(DetailActionsView instance) {
    // Each provider's get() runs once per injectMembers call, so a provider that creates new
    // objects gives every injected view its own instance.
    injectDeviceConfiguration(instance, deviceConfigurationProvider.get());
    injectAbTestsProvider(instance, abTestsProviderProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserSessionStore(instance, userSessionStoreProvider.get());
    injectUserLists(instance, userListsProvider.get());
  }

  public static void injectDeviceConfiguration(DetailActionsView instance,
      DeviceConfiguration deviceConfiguration) {
    instance.deviceConfiguration = deviceConfiguration;
  }

  /**
   * The provider is stored in abTestsProvider.
   */
  public static void injectAbTestsProvider(DetailActionsView instance,
      AbTestsProvider abTestsProvider) {
    instance.abTestsProvider = abTestsProvider;
  }

  public static void injectAuthenticator(DetailActionsView instance,
      RxAuthenticator authenticator) {
    // The parameter is named authenticator, but the value is stored in the view's rxAuthenticator
    // field.
    instance.rxAuthenticator = authenticator;
  }

  public static void injectSchedulers(DetailActionsView instance, AppSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserSessionStore(DetailActionsView instance,
      UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectUserLists(DetailActionsView instance, WatchlistManager userLists) {
    // The WatchlistManager goes into the field watchlistUserList, not a field named after the
    // parameter, so renaming either side means updating this assignment.
    instance.watchlistUserList = userLists;
  }
}
