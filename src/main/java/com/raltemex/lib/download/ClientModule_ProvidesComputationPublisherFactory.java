/*
 * Produces a Producer by passing a ClientChannel from its provider to providesComputationPublisher
 * and returning the module's result after a null check.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.Producer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesComputationPublisherFactory implements Factory<Producer> {
  private final ClientModule module;

  /**
   * Asked on every get(); this factory keeps neither the channel nor the Producer built from it.
   */
  private final Provider<ClientChannel> clientChannelProvider;

  public ClientModule_ProvidesComputationPublisherFactory(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    this.module = module;
    this.clientChannelProvider = clientChannelProvider;
  }

  @Override
  public Producer get() {
    return providesComputationPublisher(module, clientChannelProvider.get());
  }

  public static ClientModule_ProvidesComputationPublisherFactory create(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    return new ClientModule_ProvidesComputationPublisherFactory(module, clientChannelProvider);
  }

  public static Producer providesComputationPublisher(
      ClientModule instance, ClientChannel clientChannel) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesComputationPublisher(clientChannel));
  }
}
