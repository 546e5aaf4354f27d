/*
 * Passes a ClientChannel through the module's providesClientChannel: the channel comes from a
 * Provider, and whatever the module returns is injected.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesClientChannelFactory implements Factory<ClientChannel> {
  private final ClientModule module;

  /**
   * Input and output are both ClientChannel, so the module method receives one channel and may
   * return it or another; this factory only null-checks.
   */
  private final Provider<ClientChannel> clientChannelProvider;

  public ClientModule_ProvidesClientChannelFactory(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    this.module = module;
    this.clientChannelProvider = clientChannelProvider;
  }

  @Override
  public ClientChannel get() {
    return providesClientChannel(module, clientChannelProvider.get());
  }

  public static ClientModule_ProvidesClientChannelFactory create(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    return new ClientModule_ProvidesClientChannelFactory(module, clientChannelProvider);
  }

  public static ClientChannel providesClientChannel(ClientModule instance, ClientChannel channel) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesClientChannel(channel));
  }
}
