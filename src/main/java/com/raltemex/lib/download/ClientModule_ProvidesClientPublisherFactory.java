/*
 * Derives a Producer from a ClientChannel: get() takes a channel from its provider, and the
 * module's providesClientPublisher turns it into the Producer that is injected.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.Producer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesClientPublisherFactory implements Factory<Producer> {
  private final ClientModule module;

  /**
   * Queried on every get(); if the channel binding is unscoped, each call may give the module a
   * different channel.
   */
  private final Provider<ClientChannel> clientChannelProvider;

  public ClientModule_ProvidesClientPublisherFactory(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    this.module = module;
    this.clientChannelProvider = clientChannelProvider;
  }

  @Override
  public Producer get() {
    return providesClientPublisher(module, clientChannelProvider.get());
  }

  public static ClientModule_ProvidesClientPublisherFactory create(
      ClientModule module, Provider<ClientChannel> clientChannelProvider) {
    return new ClientModule_ProvidesClientPublisherFactory(module, clientChannelProvider);
  }

  public static Producer providesClientPublisher(
      ClientModule instance, ClientChannel clientChannel) {
    // A null result becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesClientPublisher(clientChannel));
  }
}
