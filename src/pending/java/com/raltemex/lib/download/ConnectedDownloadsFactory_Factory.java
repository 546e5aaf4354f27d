/*
 * Dagger factory for ConnectedDownloadsFactory that combines constructor and field injection.
 * get() first builds the object with the ApiFactory and the DownloadsFactoryImpl delegate taken
 * from their providers, then runs the members injector on it and returns that same instance.
 * create() only wraps the three inputs.
 */
package com.raltemex.lib.download;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConnectedDownloadsFactory_Factory implements Factory<ConnectedDownloadsFactory> {
  private final MembersInjector<ConnectedDownloadsFactory> connectedDownloadsFactoryMembersInjector;

  private final Provider<ApiFactory> apiFactoryProvider;

  private final Provider<DownloadsFactoryImpl> delegateProvider;

  public ConnectedDownloadsFactory_Factory(
      MembersInjector<ConnectedDownloadsFactory> connectedDownloadsFactoryMembersInjector,
      Provider<ApiFactory> apiFactoryProvider,
      Provider<DownloadsFactoryImpl> delegateProvider) {
    assert connectedDownloadsFactoryMembersInjector != null;
    this.connectedDownloadsFactoryMembersInjector = connectedDownloadsFactoryMembersInjector;
    assert apiFactoryProvider != null;
    this.apiFactoryProvider = apiFactoryProvider;
    assert delegateProvider != null;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ConnectedDownloadsFactory get() {
    // Constructor arguments are resolved first, and field injection runs after construction, so
    // the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        connectedDownloadsFactoryMembersInjector,
        new ConnectedDownloadsFactory(apiFactoryProvider.get(), delegateProvider.get()));
  }

  public static Factory<ConnectedDownloadsFactory> create(
      MembersInjector<ConnectedDownloadsFactory> connectedDownloadsFactoryMembersInjector,
      Provider<ApiFactory> apiFactoryProvider,
      Provider<DownloadsFactoryImpl> delegateProvider) {
    return new ConnectedDownloadsFactory_Factory(
        connectedDownloadsFactoryMembersInjector, apiFactoryProvider, delegateProvider);
  }
}
