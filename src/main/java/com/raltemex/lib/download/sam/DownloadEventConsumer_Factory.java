/*
 * Supplies DownloadEventConsumer instances wired to an ActionFactory. The provider is read on each
 * get(), so each consumer gets whatever ActionFactory that provider yields. When that is
 * ActionFactory_Factory, the factory has already been registered with the state resolvers.
 */
package com.raltemex.lib.download.sam;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadEventConsumer_Factory implements Factory<DownloadEventConsumer> {
  private final Provider<ActionFactory> actionFactoryProvider;

  public DownloadEventConsumer_Factory(Provider<ActionFactory> actionFactoryProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
  }

  public static DownloadEventConsumer_Factory create(
      Provider<ActionFactory> actionFactoryProvider) {
    return new DownloadEventConsumer_Factory(actionFactoryProvider);
  }

  public static DownloadEventConsumer newInstance(ActionFactory actionFactory) {
    return new DownloadEventConsumer(actionFactory);
  }

  @Override
  public DownloadEventConsumer get() {
    return newInstance(actionFactoryProvider.get());
  }
}
