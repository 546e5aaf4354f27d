/*
 * Builds DownloadsImpl from two ClientChannel Providers, a DownloadsFactory Provider and a
 * DownloadsUserApi Provider. get() resolves all four on every call and passes them to newInstance,
 * which calls the DownloadsImpl constructor, so each call returns a new DownloadsImpl.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsImpl_Factory implements Factory<DownloadsImpl> {
  private final Provider<ClientChannel> clientChannelProvider;

  /**
   * Has the same type as clientChannelProvider, so only argument position tells the two channels
   * apart. Swapping them in any call here would still compile.
   */
  private final Provider<ClientChannel> computationChannelProvider;

  private final Provider<DownloadsFactory> downloadsFactoryProvider;

  private final Provider<DownloadsUserApi> downloadsUserApiProvider;

  public DownloadsImpl_Factory(Provider<ClientChannel> clientChannelProvider,
      Provider<ClientChannel> computationChannelProvider,
      Provider<DownloadsFactory> downloadsFactoryProvider,
      Provider<DownloadsUserApi> downloadsUserApiProvider) {
    this.clientChannelProvider = clientChannelProvider;
    this.computationChannelProvider = computationChannelProvider;
    this.downloadsFactoryProvider = downloadsFactoryProvider;
    this.downloadsUserApiProvider = downloadsUserApiProvider;
  }

  public static DownloadsImpl_Factory create(Provider<ClientChannel> clientChannelProvider,
      Provider<ClientChannel> computationChannelProvider,
      Provider<DownloadsFactory> downloadsFactoryProvider,
      Provider<DownloadsUserApi> downloadsUserApiProvider) {
    return new DownloadsImpl_Factory(clientChannelProvider, computationChannelProvider, downloadsFactoryProvider, downloadsUserApiProvider);
  }

  public static DownloadsImpl newInstance(ClientChannel clientChannel,
      ClientChannel computationChannel, DownloadsFactory downloadsFactory,
      DownloadsUserApi downloadsUserApi) {
    return new DownloadsImpl(clientChannel, computationChannel, downloadsFactory, downloadsUserApi);
  }

  @Override
  public DownloadsImpl get() {
    // The client channel comes first and the computation channel second, matching the
    // DownloadsImpl constructor.
    return newInstance(clientChannelProvider.get(), computationChannelProvider.get(), downloadsFactoryProvider.get(), downloadsUserApiProvider.get());
  }
}
