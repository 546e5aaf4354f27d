/*
 * Supplies the ClientChannel bound through providesComputationChannel, which receives a
 * ClientChannel from the provider and returns the one to inject.
 */
package com.raltemex.lib.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesComputationChannelFactory
    implements Factory<ClientChannel> {
  private final ClientModule module;

  /**
   * Same input type as the client-channel factory, so both methods start from a ClientChannel
   * binding; any difference between their results comes from the module methods.
   */
  private final Provider<ClientChannel> clientChannelProvider;

  public ClientModule_ProvidesComputationChannelFactory(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    this.module = module;
    this.clientChannelProvider = clientChannelProvider;
  }

  @Override
  public ClientChannel get() {
    return providesComputationChannel(module, clientChannelProvider.get());
  }

  public static ClientModule_ProvidesComputationChannelFactory create(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    return new ClientModule_ProvidesComputationChannelFactory(module, clientChannelProvider);
  }

  public static ClientChannel providesComputationChannel(
      ClientModule instance, ClientChannel channel) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesComputationChannel(channel));
  }
}
