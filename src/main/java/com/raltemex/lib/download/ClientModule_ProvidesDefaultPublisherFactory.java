/*
 * Takes a Producer from its provider and passes it through the module's providesDefaultPublisher,
 * so the default publisher is defined in terms of another Producer binding rather than built from
 * scratch.
 */
package com.raltemex.lib.download;

import com.raltemex.lib.bus.Producer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvidesDefaultPublisherFactory implements Factory<Producer> {
  private final ClientModule module;

  /**
   * Resolved on every get() before the module method runs; the factory stores no result.
   */
  private final Provider<Producer> publisherProvider;

  public ClientModule_ProvidesDefaultPublisherFactory(
      ClientModule module, Provider<Producer> publisherProvider) {
    this.module = module;
    this.publisherProvider = publisherProvider;
  }

  @Override
  public Producer get() {
    return providesDefaultPublisher(module, publisherProvider.get());
  }

  public static ClientModule_ProvidesDefaultPublisherFactory create(
      ClientModule module, Provider<Producer> publisherProvider) {
    return new ClientModule_ProvidesDefaultPublisherFactory(module, publisherProvider);
  }

  public static Producer providesDefaultPublisher(ClientModule instance, Producer publisher) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultPublisher(publisher));
  }
}
