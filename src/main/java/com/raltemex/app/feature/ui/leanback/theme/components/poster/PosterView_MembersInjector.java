/*
 * Sets two fields of an existing PosterView. injectMembers fetches a PosterDataSource.Factory and
 * then a ConnectionTypeInfo from their providers and passes each to its own static setter, which
 * can also be called alone.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.poster;

import javax.inject.Provider;

import com.raltemex.lib.info.ConnectionTypeInfo;

import dagger.MembersInjector;

public final class PosterView_MembersInjector implements MembersInjector<PosterView> {
  private final Provider<PosterDataSource.Factory> posterDataLoaderFactoryProvider;
  private final Provider<ConnectionTypeInfo> connectionTypeInfoProvider;

  public PosterView_MembersInjector(Provider<PosterDataSource.Factory> posterDataLoaderFactoryProvider, Provider<ConnectionTypeInfo> connectionTypeInfoProvider) {
    this.posterDataLoaderFactoryProvider = posterDataLoaderFactoryProvider;
    this.connectionTypeInfoProvider = connectionTypeInfoProvider;
  }

  @Override
  public void injectMembers(PosterView instance) {
    // The order is fixed, with the data loader factory assigned before the connection info. If the
    // first provider throws, connectionTypeInfo stays unset.
    injectPosterDataLoaderFactory(instance, posterDataLoaderFactoryProvider.get());
    injectConnectionTypeInfo(instance, connectionTypeInfoProvider.get());
  }

  public static void injectPosterDataLoaderFactory(PosterView instance,
      PosterDataSource.Factory posterDataLoaderFactory) {
    instance.posterDataLoaderFactory = posterDataLoaderFactory;
  }

  public static void injectConnectionTypeInfo(PosterView instance,
      ConnectionTypeInfo connectionTypeInfo) {
    instance.connectionTypeInfo = connectionTypeInfo;
  }
}
